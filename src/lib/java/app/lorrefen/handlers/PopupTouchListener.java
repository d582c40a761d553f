/*
 * Touch listener that treats finger lifts on a GestureState target as taps and tracks whether each
 * one closely follows the previous lift. Every lift calls handleTap, then marks the tap quick and
 * records its time, so the next lift is judged against this one. Every mode takes the same path,
 * and the event is never consumed.
 */
package app.lorrefen.handlers;

import android.view.MotionEvent;
import android.view.View;

import gesture.GestureState;

/**
 * يغلق نوافذ منبثقة عند لمسة خارجها، أو يمرّر رفع الإصبع إلى {@link GestureState}، موحّدة كمستمع لمس واحد.
 */
public final class PopupTouchListener implements View.OnTouchListener {
    /**
     * Modes 0, 1 and 2 expect a MainActivity target and any other mode a GestureState; a target of
     * the wrong type fails the cast with ClassCastException on the first touch.
     */
    public final int mode;
    /**
     * Cast to GestureState on every touch, before the action is checked, whatever the mode.
     */
    public final Object target;

    public PopupTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean done;
        switch (mode) {
            default: {
                GestureState gestureState = (GestureState) target;
                // Action 1 is MotionEvent.ACTION_UP; only finger lifts count as taps.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A clock set backwards gives a negative gap, which is treated like a slow
                    // tap.
                    long elapsed = System.currentTimeMillis() - gestureState.lastTapTime;
                    // نقرة خارج نافذة 0–300 ملّي ثانية لا تُعدّ نقرة سريعة
                    if (elapsed < 0L || elapsed > 300L) {
                        gestureState.quickTap = false;
                    }
                    // handleTap sees quickTap false when the previous lift was over 300 ms ago
                    // (for example 450 ms). Otherwise it sees the true left by the previous tap.
                    gestureState.handleTap();
                    gestureState.quickTap = true;
                    // The timestamp is taken after handleTap returns, so time spent inside
                    // handleTap is not counted in the next gap.
                    gestureState.lastTapTime = System.currentTimeMillis();
                }
                // Always false, even after a tap, so the view still handles the lift itself.
                done = false;
                return done;
            }
        }
    }
}
