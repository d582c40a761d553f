/*
 * Runs deferred work chosen by kind. Only kind 0, built by the gradient constructor, does
 * anything: it applies a LinearGradient as the text paint's shader and starts an endlessly
 * repeating 3-second animator. GradientShiftListener uses that animator to slide the gradient. The
 * animator is stored in ViewUtils.cache, keyed by the TextView.
 */
package app.lorrefen.handlers;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.widget.TextView;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;
    public final int id;

    public DeferredTask(int width, LinearGradient data, TextView target) {
        this.kind = 0;
        this.target = target;
        this.data = data;
        // The width is stored as id and becomes the distance GradientShiftListener slides the
        // gradient over one animation cycle.
        this.id = width;
    }

    @Override
    public void run() {
        switch (this.kind) {


            case 0: {
                // Starts an endless gradient shift on the text.
                TextView targetView = (TextView) target;
                Paint paint = targetView.getPaint();
                LinearGradient gradient = (LinearGradient) data;
                paint.setShader(gradient);

                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
                animator.setDuration(3000);
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.addUpdateListener(new GradientShiftListener(id, gradient, targetView));
                animator.start();
                // The map is keyed by the view, so a later run for the same view replaces the
                // stored animator.
                ViewUtils.cache.put(targetView, animator);
                return;
            }
        }
    }

    /**
     * General constructor; with any kind other than 0, run returns without doing anything.
     */
    public DeferredTask(Object target, int id, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
        this.data = data;
    }

}
