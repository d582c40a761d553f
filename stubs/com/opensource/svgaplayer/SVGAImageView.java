// Stand-in (own code, not the library) for SVGAPlayer: com.opensource.svgaplayer.SVGAImageView.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView: an ImageView that holds an SVGADrawable. Nothing is
 * drawn or played (see SVGADrawable).
 */
public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the animation; null drops the current one. */
    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    // A renderer: there is nothing to play or stop.
    public void startAnimation() {
    }

    public void stopAnimation() {
    }

    /** Drops the animation. */
    public void clear() {
        setImageDrawable(null);
    }
}
