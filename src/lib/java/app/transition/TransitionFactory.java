/*
 * Builds a TransitionHolder from a Duration of the given int, the listener, and one shared
 * Interpolator(2) reused by every holder.
 */
package app.transition;

import checkout.Duration;

import holder.TransitionHolder;

import interpolation.Interpolator;

public abstract class TransitionFactory {
    public static final Interpolator defaultInterpolator = new Interpolator(2);

    public static TransitionHolder createTransition(int i, TransitionListener transitionListener) {
        Duration duration = new Duration(i);
        return new TransitionHolder(duration, transitionListener, defaultInterpolator);
    }
}
