package app.lorrefen.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lightt.lorrefen2.MainActivity;

import app.callbacks.ImageLoadRequest;

/**
 * Shows a loaded Bitmap twice for one ImageLoadRequest: in its imageView and as its layout's
 * background.
 */
public final class BitmapTarget extends z2.a_2 {
    public final ImageLoadRequest holder;
    public final MainActivity activity;

    public BitmapTarget(ImageLoadRequest holder, MainActivity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public final void b(y2.f_2 callback) {
        // Both dimensions are Integer.MIN_VALUE. The check and the callback below must get the
        // same pair.
        if (!C2.n_2.h(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException(
                    "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
                            + " width: "
                            + Integer.MIN_VALUE
                            + " and height: "
                            + Integer.MIN_VALUE
                            + ", either provide dimensions in the constructor or call override()");
        }
        callback.m(Integer.MIN_VALUE, Integer.MIN_VALUE);

    }

    @Override
    public final void d(y2.f_2 cb) {

    }

    @Override
    public final void i(Object resourceB) {
        // holder.imageView must be an ImageView and holder.layout a ConstraintLayout, or the casts
        // throw.
        Bitmap bitmap = (Bitmap) resourceB;
        Log.e("Bitmap>>>>>>", bitmap.toString());
        ((ImageView) holder.imageView).setImageBitmap(bitmap);
        // The same Bitmap backs both the ImageView and this background drawable.
        BitmapDrawable backgroundDrawable = new BitmapDrawable(activity.getResources(), bitmap);
        // Set the background drawable to the ConstraintLayout
        ((ConstraintLayout) holder.layout).setBackground(backgroundDrawable);
    }
}
