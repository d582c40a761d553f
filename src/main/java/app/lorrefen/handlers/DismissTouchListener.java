package app.lorrefen.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;

/**
 * يغلق النافذة المنبثقة عند لمسة خارجها ({@code ACTION_OUTSIDE})؛ أي حدث آخر يُعيد
 * {@code false}.
 */
public final class DismissTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean done;
        // Action 4 is MotionEvent.ACTION_OUTSIDE. Only that event dismisses messagePopup and is
        // consumed, and every other event returns false.
        if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
            MainActivity.messagePopup.dismiss();
            done = true;
        } else {
            done = false;
        }
        return done;
    }
}
