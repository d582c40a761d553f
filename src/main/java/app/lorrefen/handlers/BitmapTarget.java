/*
 * Receives a Bitmap from a Glide load and shows it twice: as the image of the request's imageView
 * and, wrapped in a BitmapDrawable, as the background of the request's layout.
 */
package app.lorrefen.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lightt.lorrefen2.MainActivity;

import app.callbacks.ImageLoadRequest;

public final class BitmapTarget extends CustomTarget<Bitmap> {
    /**
     * holder.imageView must be an ImageView and holder.layout a ConstraintLayout, or
     * onResourceReady throws ClassCastException.
     */
    public final ImageLoadRequest holder;
    public final MainActivity activity;

    public BitmapTarget(ImageLoadRequest holder, MainActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Log.e("Bitmap>>>>>>", bitmap.toString());
        ((ImageView) holder.imageView).setImageBitmap(bitmap);
        // Passing the activity's Resources gives the drawable the screen density used for scaling.
        BitmapDrawable backgroundDrawable = new BitmapDrawable(activity.getResources(), bitmap);
        // Set the background drawable to the ConstraintLayout
        ((ConstraintLayout) holder.layout).setBackground(backgroundDrawable);
    }

    /**
     * Nothing is reset here, so both views keep the last bitmap when Glide clears the target.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
