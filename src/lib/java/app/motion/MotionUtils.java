/*
 * Holds shared interpolator instances and small numeric helpers; lerp delegates to V_2.u, and
 * clampedLerp clamps its input range before calling lerp.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.V_2;

import bezier.BezierInterpolator;

public abstract class MotionUtils {
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public static final BezierInterpolator fastOutSlowInInterpolator = new BezierInterpolator(1);
    public static final BezierInterpolator easeInInterpolator = new BezierInterpolator(0);
    public static final BezierInterpolator easeOutInterpolator = new BezierInterpolator(BezierInterpolator.MODE_OUT);
    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        return V_2.u(f2, f, f3, f);
    }

    public static float clampedLerp(float f, float f2, float f3, float f4, float f5) {
        // At or below f3 gives f, at or above f4 gives f2, otherwise lerp gets (f5 - f3) / (f4 -
        // f3), e.g. 0.5 for f3 = 0, f4 = 10, f5 = 5.
        return f5 <= f3 ? f : f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpRounded(int i, float f, int i2) {
        // For i = 10, i2 = 20, f = 0.25: round(2.5) = 3, giving 13.
        return Math.round(f * (i2 - i)) + i;
    }
}
