/*
 * Runnable that opens or closes the soft keyboard for one EditText, chosen by mode when it runs.
 * It reads the InputMethodManager from the activity each time it runs.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lightt.lorrefen2.MainActivity;

/**
 * Posted by FocusChangeListener. Mode 0 (focus gained) opens the soft keyboard for the input; any
 * other mode (focus lost) closes it.
 */
public final class InputFocusTask implements Runnable {
    public final MainActivity activity;
    public final EditText input;
    public final int mode;

    public InputFocusTask(MainActivity activity, EditText input, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (mode) {
            case 0:
                // showSoftInput acts only on a view that has focus and is attached to a window, so
                // it is run for the focus-gained case.
                imm.showSoftInput(this.input, 0);
                return;
            default:
                // Hiding needs the input's window token, so the input must still be attached to a
                // window when this runs. Flag 0 asks for no special hide behaviour.
                imm.hideSoftInputFromWindow(this.input.getWindowToken(), 0);
                return;
        }
    }
}
