/*
 * Builds per-property animation timings from an animator resource or from a list of animators.
 * createFromResource inflates the resource and hands its animators to createFromAnimators. That
 * method reads each ObjectAnimator's property name, values, delay, duration, interpolator and
 * repeat settings into two maps keyed by property name. Equality and hashing use only the timings
 * map, so two specs with equal timings but different property values compare equal.
 */
package app.motion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

import collections.ArrayMap;

public final class MotionSpec {
    /**
     * Maps property name to Timing; a later animator for the same property replaces the earlier
     * entry.
     */
    public final ArrayMap timings = new ArrayMap();
    public final ArrayMap propertyValues = new ArrayMap();

    /**
     * Returns null when inflation yields null or throws, and also when createFromAnimators rejects
     * a child, so callers must handle a missing spec.
     */
    public static MotionSpec createFromResource(Context context, int i) {
        try {
            Animator loadAnimator = AnimatorInflater.loadAnimator(context, i);
            // Only the set's direct children are used; a nested AnimatorSet among them is not an
            // ObjectAnimator, so the whole load returns null.
            if (loadAnimator instanceof AnimatorSet) {
                return createFromAnimators(((AnimatorSet) loadAnimator).getChildAnimations());
            }
            if (loadAnimator != null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(loadAnimator);
                return createFromAnimators(arrayList);
            }
            return null;
        } catch (Exception e) {
            Log.w("MotionSpec", "Can't load animation resource ID #0x" + Integer.toHexString(i), e);
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException at the first element that is not an ObjectAnimator,
     * discarding the partly filled spec; an empty list gives a spec with empty maps.
     */
    public static MotionSpec createFromAnimators(ArrayList arrayList) {
        MotionSpec motionSpec = new MotionSpec();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            if (animator instanceof ObjectAnimator) {
                ObjectAnimator objectAnimator = (ObjectAnimator) animator;
                motionSpec.propertyValues.put(objectAnimator.getPropertyName(), objectAnimator.getValues());
                String propertyName = objectAnimator.getPropertyName();
                long startDelay = objectAnimator.getStartDelay();
                long duration = objectAnimator.getDuration();
                TimeInterpolator interpolator = objectAnimator.getInterpolator();
                // Null and AccelerateDecelerate become fast-out-slow-in, Accelerate becomes
                // ease-in, Decelerate becomes ease-out, and any other interpolator is kept
                // unchanged.
                if (!(interpolator instanceof AccelerateDecelerateInterpolator) && interpolator != null) {
                    if (interpolator instanceof AccelerateInterpolator) {
                        interpolator = MotionUtils.easeInInterpolator;
                    } else if (interpolator instanceof DecelerateInterpolator) {
                        interpolator = MotionUtils.easeOutInterpolator;
                    }
                } else {
                    interpolator = MotionUtils.fastOutSlowInInterpolator;
                }
                Timing timing = new Timing();
                timing.repeatCount = 0;
                timing.repeatMode = 1;
                timing.startDelay = startDelay;
                timing.duration = duration;
                timing.interpolator = interpolator;
                // The animator's own repeat count and mode replace the defaults set just above.
                timing.repeatCount = objectAnimator.getRepeatCount();
                timing.repeatMode = objectAnimator.getRepeatMode();
                motionSpec.timings.put(propertyName, timing);
            } else {
                throw new IllegalArgumentException("Animator must be an ObjectAnimator: " + animator);
            }
        }
        return motionSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MotionSpec)) {
            return false;
        }
        return this.timings.equals(((MotionSpec) obj).timings);
    }

    @Override
    public final int hashCode() {
        return this.timings.hashCode();
    }

    @Override
    public final String toString() {
        return "\n" + MotionSpec.class.getName() + "{" + Integer.toHexString(System.identityHashCode(this)) + " timings: " + this.timings + "}\n";
    }
}
