/*
 * Lets the user drag a view around its ConstraintLayout parent by rewriting its margins, and
 * counts touch-downs so that every third one also fires a click. The drag start and finger offset
 * live in fields on MainActivity; they are written on ACTION_DOWN and read on each ACTION_MOVE, so
 * one drag's state spans several calls. Only mode 0 handles touches. Other modes return false and
 * leave events to the view.
 */
package app.lorrefen.handlers;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lightt.lorrefen2.MainActivity;

public final class ViewTouchListener implements View.OnTouchListener {
    /**
     * 0 enables dragging; every other value makes the listener a no-op.
     */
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
            case 0:
                MainActivity activity = (MainActivity) target;
                activity.getClass();
                // The view must be a direct child of a ConstraintLayout, or these casts throw
                // ClassCastException.
                ConstraintLayout parent = (ConstraintLayout) view.getParent();
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                int action = event.getActionMasked();
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action == MotionEvent.ACTION_MOVE) {
                            int x = (int) (event.getRawX() - activity.dragOffsetX);
                            // Movement is scaled by 1.2. With start margin 0, offset 100 and raw x
                            // 300, x is 200, so the margin becomes 240.
                            int i = (int) (activity.dragStartX + (x - activity.dragStartX) * 1.2);
                            int y = (int) (event.getRawY() - activity.dragOffsetY);
                            int j = (int) (activity.dragStartY + (y - activity.dragStartY) * 1.2);
                            // The left margin is clamped to between 0 and parent width minus view
                            // width. With parent 1080 and view 200, a computed 950 becomes 880 and
                            // -30 becomes 0. The top margin has no clamp.
                            int maxLeft = parent.getWidth() - view.getWidth();
                            layoutParams.leftMargin = Math.min(Math.max(0, i), maxLeft);
                            layoutParams.topMargin = j;
                            view.setLayoutParams(layoutParams);
                        }
                        // Redraws the parent for every action other than down and up, including
                        // moves and cancels.
                        parent.invalidate();
                    }
                } else {
                    // The offset is taken from the unscaled margins at touch-down, which are kept
                    // as the start of the movement.
                    activity.dragStartX = layoutParams.leftMargin;
                    activity.dragStartY = layoutParams.topMargin;
                    int x = (int) (event.getRawX() - layoutParams.leftMargin);
                    activity.dragOffsetX = x;
                    int y = (int) (event.getRawY() - layoutParams.topMargin);
                    activity.dragOffsetY = y;
                    // every third touch-down counts as a click
                    activity.tapCount++;
                    if (activity.tapCount == 3) {
                        activity.tapCount = 0;
                        if (view.isClickable() == true) {
                            // Because onTouch returns true for every mode 0 event, the view's own
                            // click handling never sees the gesture, so this call is its only
                            // click path.
                            view.performClick();
                        }
                    }
                }
                return true;
            default:
                return false;
        }

    }
}
