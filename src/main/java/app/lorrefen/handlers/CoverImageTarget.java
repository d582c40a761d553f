/*
 * A Glide target that receives a loaded Bitmap, wraps it in a BitmapDrawable using the adapter
 * context's Resources, and sets it as the background of the holder's bubbleLayout. Every mode does
 * the same thing. The failed, started and cleared callbacks leave the view untouched, so a failed
 * load keeps the background that was there before.
 */
package app.lorrefen.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CoverImageTarget extends CustomTarget<Bitmap> {
    public final int mode;
    public final MessageItem adapter;
    public final MediaViewHolder holder;

    public CoverImageTarget(MessageItem adapter, MediaViewHolder holder, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
    }

    @Override
    public final void onLoadStarted(Drawable placeholderDrawable) {
    }

    private final void onLoadPaused(Drawable placeholderDrawable) {
    }

    /**
     * Both mode branches and the default are empty, so clearing the request does not remove a
     * background that was set earlier.
     */
    @Override
    public final void onLoadCleared(Drawable errorDrawable) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            default:
        }
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        switch (mode) {
            case 0:
                {
                    // Passing the context's Resources gives the drawable the display density, so
                    // the bitmap is scaled to match the screen. Building it with no Resources
                    // would not apply that density.
                    BitmapDrawable drawable = new BitmapDrawable(adapter.context.getResources(), resource);
                    holder.bubbleLayout.setBackground(drawable);
                    return;
                }
            case 1:
                {
                    BitmapDrawable drawable = new BitmapDrawable(adapter.context.getResources(), resource);
                    holder.bubbleLayout.setBackground(drawable);
                    return;
                }
            default:
                {
                    BitmapDrawable drawable = new BitmapDrawable(adapter.context.getResources(), resource);
                    holder.bubbleLayout.setBackground(drawable);
                    return;
                }
        }
    }
}
