package app.lorrefen.handlers;

import com.opensource.svgaplayer.SVGAVideoEntity;

public interface ResultCallback {
    /**
     * Called with one SVGAVideoEntity per result.
     */
    void onResult(SVGAVideoEntity data);
}
