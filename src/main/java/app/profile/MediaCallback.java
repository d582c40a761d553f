/*
 * Ties a loaded SVGA animation to the view it was made for, so each list row plays its own frame
 * once loading finishes. The mode is stored, but every value takes the same single branch.
 */
package app.profile;

import app.lorrefen.handlers.ResultCallback;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Plays a loaded SVGA animation in the view it was made for. ChatListAdapter uses mode 8 for a
 * row's animated frame; every mode does the same.
 */
public final class MediaCallback implements ResultCallback {
    public final int mode;
    public final SVGAImageView view;

    public MediaCallback(int mode, SVGAImageView view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onResult(SVGAVideoEntity data) {
        switch (mode) {
            default:
                // The drawable is set before startAnimation, so the view plays this entity and not
                // whatever it held before.
                view.setImageDrawable(new SVGADrawable(data));
                view.startAnimation();
                return;
        }
    }
}
