/*
 * Touch listener that arms a delayed task when a press lands inside the showing PopupWindow of a
 * p.z0_2 target, and cancels it when the finger lifts. Both the post and the cancel go through the
 * target's D handler with its z runnable. Every mode takes the same branch, and the event is never
 * consumed.
 */
package app.lorrefen.handlers;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Mode 0 drags a view inside its ConstraintLayout parent, with a MainActivity as target. Any other
 * mode watches touches for a p.z0_2 popup.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object target;

    public ViewTouchListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Object target = this.target;
        switch (mode) {
            default:
                int eventaction = event.getAction();
                // Coordinates are local to the touched view and are compared against the popup
                // window's size.
                int X = (int) event.getX();
                int Y = (int) event.getY();
                p.z0_2 popup = (p.z0_2) target;
                if (eventaction == MotionEvent.ACTION_DOWN) {
                    PopupWindow window = popup.H;
                    // The bounds are half-open: for a window 200 px wide, X from 0 to 199 counts
                    // as inside and 200 does not.
                    if (window != null && window.isShowing() && (X >= 0 && X < popup.H.getWidth() && Y >= 0 && Y < popup.H.getHeight())) {
                        // A down inside the showing popup schedules popup.z after 250 ms. An up
                        // removes it, so it runs only if the press lasts that long.
                        popup.D.postDelayed(popup.z, 250);
                        return false;
                    }
                }
                if (eventaction == MotionEvent.ACTION_UP) {
                    // An up anywhere, inside or outside the window, cancels the task, and
                    // removeCallbacks drops every queued copy of z at once.
                    popup.D.removeCallbacks(popup.z);
                }
                // Always false, so the view's normal touch handling still runs.
                return false;
        }

    }
}
