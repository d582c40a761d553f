/*
 * Slides a text view's gradient shader sideways on each frame of the animator started by
 * DeferredTask.
 */
package app.lorrefen.handlers;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.widget.TextView;

public final class GradientShiftListener implements ValueAnimator.AnimatorUpdateListener {
    public final int width;

    public final LinearGradient gradient;

    public final TextView view;

    public GradientShiftListener(int width, LinearGradient gradient, TextView view) {
        this.width = width;
        this.gradient = gradient;
        this.view = view;
    }

    // Moves the gradient horizontally with the animation progress.
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float progress = (Float)animator.getAnimatedValue();
        Matrix matrix = new Matrix();
        // The offset runs from -width/2 to +width/2: with width 400, progress 0 gives -200, 0.5
        // gives 0 and 1 gives 200.
        matrix.setTranslate((progress - 0.5F) * (this.width), 0.0F);
        this.gradient.setLocalMatrix(matrix);
        // Changing the shader's matrix does not redraw the view by itself, so invalidate forces
        // the redraw.
        this.view.invalidate();
    }
}
