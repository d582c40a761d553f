/*
 * Moves focus to a text input and opens the keyboard in steps chosen by mode. Mode 0 dismisses a
 * showing popup, focuses the input and posts mode 2 to the input 200 ms later. Mode 1 dismisses
 * the popup and defers to activity.focusInput. Any other mode asks InputMethodManager to show the
 * keyboard for the input.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lightt.lorrefen2.MainActivity;

public final class DelayedFocusTask implements Runnable {
    public final MainActivity activity;
    public final EditText input;
    public final int mode;

    public DelayedFocusTask(MainActivity activity, EditText input, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity activity = this.activity;
                if (activity.popupWindow.isShowing()) {
                    activity.popupWindow.dismiss();
                }

                EditText input = this.input;
                input.requestFocus();
                // The delay lets the focus change be handled before the keyboard is requested.
                input.postDelayed(new DelayedFocusTask(activity, input, 2), 200);
                break;

            case 1:
                MainActivity activity2 = this.activity;
                if (activity2.popupWindow.isShowing()) {
                    activity2.popupWindow.dismiss();
                }
                activity2.focusInput(this.input);
                break;

            default:
                InputMethodManager imm = (InputMethodManager)
                        this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(this.input, 0);
                break;
        }
    }
}
