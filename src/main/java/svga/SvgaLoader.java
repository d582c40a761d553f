/*
 * Parsing and playback are left to SVGAParser, which reports to a SvgaLoadCallback bound to the
 * given view.
 */
package svga;

import android.content.Context;

import app.lorrefen.handlers.SvgaLoadCallback;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Fetches the SVGA file at a URL and plays it in the view (SvgaLoadCallback mode 0).
 */
public final class SvgaLoader {
    public static void load(Context context, String url, SVGAImageView view) {
        try {
            new SVGAParser(context).decodeFromURL(new URL(url), new SvgaLoadCallback(view, 0));
        } catch (MalformedURLException error) {
            // A malformed url is only logged, so the view keeps whatever it showed before.
            error.printStackTrace();
        }
    }
}
