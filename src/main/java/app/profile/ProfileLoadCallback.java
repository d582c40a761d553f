/*
 * Binds one chat row and its message item to an SVGA load, so the finished animation lands in that
 * row's svgaView and the item records that it was shown. The mode is kept, but every value runs
 * the same branch.
 */
package app.profile;

import app.lorrefen.handlers.MediaViewHolder;
import app.lorrefen.handlers.MessageItem;
import app.lorrefen.handlers.ResultCallback;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAVideoEntity;

/**
 * Plays a chat line's SVGA effect in its row's svgaView (MessageAdapter, mode 4) and marks the
 * line cached, so a later bind of the same line does not load it again.
 */
public final class ProfileLoadCallback implements ResultCallback {
    public final MediaViewHolder holder;
    public final MessageItem item;
    public final int mode;

    public ProfileLoadCallback(MediaViewHolder holder, int mode, MessageItem item) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onResult(SVGAVideoEntity data) {
        switch (mode) {
            default:
                holder.svgaView.setImageDrawable(new SVGADrawable(data));
                holder.svgaView.startAnimation();
                // Set only after the animation has started, so cached means the effect reached the
                // row at least once.
                item.cached = true;
                return;
        }
    }
}
