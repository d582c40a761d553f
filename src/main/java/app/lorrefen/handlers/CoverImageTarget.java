package app.lorrefen.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import image.ImageTarget;

/**
 * Sets the loaded bitmap as the bubble background. Every mode does the same thing.
 */
public final class CoverImageTarget extends ImageTarget {
    public final int mode;
    public final MediaListAdapter adapter;
    public final MediaViewHolder holder;

    public CoverImageTarget(MediaListAdapter adapter, MediaViewHolder holder, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    private final void onLoadFailed(Drawable errorDrawable) {
    }

    private final void onLoadStarted(Drawable placeholderDrawable) {
    }

    private final void onLoadPaused(Drawable placeholderDrawable) {
    }

    /**
     * Clearing does nothing, so the last bitmap stays on the bubble after the load is cleared.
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
    public final void onResourceReady(Object obj) {
        switch (mode) {
            case 0:
                {
                    Bitmap resource = (Bitmap) obj;
                    BitmapDrawable drawable = new BitmapDrawable(adapter.context.getResources(), resource);
                    holder.bubbleLayout.setBackground(drawable);
                    return;
                }
            case 1:
                {
                    Bitmap resource = (Bitmap) obj;
                    BitmapDrawable drawable = new BitmapDrawable(adapter.context.getResources(), resource);
                    holder.bubbleLayout.setBackground(drawable);
                    return;
                }
            default:
                {
                    Bitmap resource = (Bitmap) obj;
                    BitmapDrawable drawable = new BitmapDrawable(adapter.context.getResources(), resource);
                    holder.bubbleLayout.setBackground(drawable);
                    return;
                }
        }
    }
}
