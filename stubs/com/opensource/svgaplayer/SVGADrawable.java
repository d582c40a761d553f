// Stand-in (own code, not the library) for SVGAPlayer: com.opensource.svgaplayer.SVGADrawable.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for SVGAPlayer's SVGADrawable: carries the animation to an SVGAImageView. It is a
 * renderer the host has no use for, so it draws nothing (transparent).
 */
public class SVGADrawable extends Drawable {
    /**
     * dynamicItem is ignored; the library applies its image and text replacements when drawing.
     */
    public SVGADrawable(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
    }

    public SVGADrawable(SVGAVideoEntity videoItem) {
    }

    @Override
    public void draw(Canvas canvas) {
        // draws nothing
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
