/*
 * Focus listener for an EditText that posts an InputFocusTask to the activity's UI thread, with
 * type 0 when focus is gained and type 1 when it is lost.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.EditText;

import com.lightt.lorrefen2.MainActivity;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final MainActivity activity;
    public final EditText editText;

    public FocusChangeListener(MainActivity act, EditText et) {
        this.activity = act;
        this.editText = et;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        MainActivity act = activity;
        EditText editText1 = editText;
        if (hasFocus) {
            // runOnUiThread runs the task at once when it is already called on the UI thread.
            act.runOnUiThread(new InputFocusTask(act, editText1, 0));
        } else {
            act.runOnUiThread(new InputFocusTask(act, editText1, 1));
        }
    }
}
