// Stand-in (own code, not the library) for SVGAPlayer: com.opensource.svgaplayer.SVGAImageView.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for SVGAPlayer's SVGAImageView: an ImageView that holds an SVGADrawable and starts,
 * stops and clears it as the app asks. Nothing is drawn (see SVGADrawable).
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

    private boolean animating;

    /** Plays the animation it holds (nothing is drawn). */
    public void startAnimation() {
        // Only a flag changes; the library's view also runs an animator that steps through the
        // frames.
        animating = getDrawable() instanceof SVGADrawable;
    }

    public void stopAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Stops and drops the animation. */
    public void clear() {
        animating = false;
        setImageDrawable(null);
    }
}
