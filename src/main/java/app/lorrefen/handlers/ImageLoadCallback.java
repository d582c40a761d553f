/*
 * A Picasso Target that shows a loaded bitmap in MainActivity.pickedImageView and passes that view
 * and the activity to MainActivity.uploadImage. mode does not change this behaviour. Failed and
 * preparing loads do nothing. Picasso keeps targets only weakly, so the caller must hold a
 * reference until the load finishes.
 */
package app.lorrefen.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lightt.lorrefen2.MainActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class ImageLoadCallback implements Target {
    public final int mode;

    public final MainActivity activity;

    public ImageLoadCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

	@Override
	public void onBitmapLoaded(Bitmap resource, Picasso.LoadedFrom from) {
		switch (this.mode) {
			default:
                MainActivity.pickedImageView.setImageBitmap(resource);
                MainActivity.uploadImage(MainActivity.pickedImageView, activity);
				return;
		}
	}

	// A failed load leaves the view as it was; no placeholder is shown.
	@Override
	public void onBitmapFailed(Exception e, Drawable errorDrawable) {
	}

	/**
	 * No placeholder is set while loading, so the view keeps its current image.
	 */
	@Override
	public void onPrepareLoad(Drawable placeHolderDrawable) {
	}
}
