/*
 * Watches global layout passes and detects the soft keyboard from how much of the root view lies
 * below the visible window frame. When the keyboard is up, it swaps the header and footer bars for
 * the keyboard bar and rewrites the chat layout's constraints. It does nothing while
 * MainActivity.keyboardTracking is false. It runs on every layout pass and reapplies the same
 * state when nothing has changed.
 */
package app.lorrefen.handlers;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MainActivity activity;
    public final View rootView;

    public KeyboardLayoutListener(MainActivity activity, final View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void onGlobalLayout() {
        final Rect rect = new Rect();
        final View view = this.rootView;
        view.getWindowVisibleDisplayFrame(rect);
        // This static flag is read on each pass, so tracking can be switched off without removing
        // the listener.
        if (MainActivity.keyboardTracking) {
            int height = view.getRootView().getHeight();
            // Pixels hidden below the visible frame. With root height 2000 and frame bottom 1200,
            // d is 800 against a limit of 300, so the keyboard branch runs.
            double d = (height - rect.bottom);
            double d2 = height * 0.15d;
            // the keyboard is taken as shown when it covers more than 15% of the screen
            if (d > d2) {
                this.activity.headerBar.setVisibility(View.GONE);
                this.activity.keyboardBar.setVisibility(View.VISIBLE);
                this.activity.footerBar.setVisibility(View.GONE);

                ConstraintLayout layout = this.activity.findViewById(R.id.room_chat_layout);
                // clone copies the layout's current constraints, clear drops every constraint of
                // the given view, and applyTo writes the set back to the layout.
                ConstraintSet constraintSet = new ConstraintSet();
                // The two branches differ only in bar visibility and the id passed to
                // constraintSet.clear.
                constraintSet.clone(layout);
                constraintSet.clear(R.id.room_chat_upper);
                constraintSet.applyTo(layout);
            } else {
                this.activity.headerBar.setVisibility(View.VISIBLE);
                this.activity.keyboardBar.setVisibility(View.GONE);
                this.activity.footerBar.setVisibility(View.VISIBLE);

                ConstraintLayout layout = this.activity.findViewById(R.id.room_chat_layout);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(layout);
                constraintSet.clear(R.id.room_chat_lower);
                constraintSet.applyTo(layout);
            }
        }
    }
}
