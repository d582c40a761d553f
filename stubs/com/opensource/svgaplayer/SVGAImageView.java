// Stand-in (own code, not the library) for SVGAPlayer: com.opensource.svgaplayer.SVGAImageView.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView: an ImageView that holds an SVGADrawable and a
 * playing flag. Nothing is drawn (see SVGADrawable).
 */
public class SVGAImageView extends ImageView {
    private boolean isAnimating;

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

    /** Starts playing the SVGADrawable set on the view, if any. */
    public void startAnimation() {
        isAnimating = getDrawable() instanceof SVGADrawable;
    }

    public void stopAnimation() {
        isAnimating = false;
    }

    /** Stops playing and drops the animation. */
    public void clear() {
        isAnimating = false;
        setImageDrawable(null);
    }

    public boolean getIsAnimating() {
        return isAnimating;
    }
}
