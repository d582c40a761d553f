/*
 * Closes one of three MainActivity popups when a touch lands outside it, choosing the popup by
 * mode: 0 is the suggestions popup, 1 the ban popup and 2 the slides popup. Returning true
 * consumes the outside touch. Any other action, or any other mode, returns false, so the event is
 * not consumed.
 */
package app.lorrefen.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;

/**
 * يغلق نوافذ منبثقة عند لمسة خارجها، أو يمرّر رفع الإصبع إلى {@link GestureState}، موحّدة كمستمع لمس واحد.
 */
public final class PopupTouchListener implements View.OnTouchListener {
    public final int mode;
    /**
     * Cast to MainActivity in modes 0 to 2 before the action is checked, so any other object
     * throws ClassCastException on the first touch.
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
            case 0: {
                MainActivity mainActivity = (MainActivity) target;
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mainActivity.suggestionsPopup.dismiss();
                    done = true;
                } else {
                    done = false;
                }
                return done;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) target;
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mainActivity.banPopup.dismiss();
                    done = true;
                } else {
                    done = false;
                }
                return done;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) target;
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mainActivity.slidesPopup.dismiss();
                    done = true;
                } else {
                    done = false;
                }
                return done;
            }
            default:
                return false;
        }
    }
}
