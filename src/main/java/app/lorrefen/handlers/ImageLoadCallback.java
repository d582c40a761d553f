package app.lorrefen.handlers;

import android.graphics.Bitmap;

import com.lightt.lorrefen2.MainActivity;

public final class ImageLoadCallback {
    public final int mode;

    public final MainActivity activity;

    public ImageLoadCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

	/**
	 * The bitmap is set on the picked-image view before the upload because the upload reads from
	 * that view. Every mode does the same.
	 */
	public void showImage(Bitmap resource) {
		switch (this.mode) {
			default:
                MainActivity.pickedImageView.setImageBitmap(resource);
                MainActivity.uploadImage(MainActivity.pickedImageView, activity);
				return;
		}
	}
}
