/*
 * Holds an optional root view and uses it to hide or show the soft keyboard. hideKeyboard asks the
 * input method service to hide input for the root view's window. showKeyboard picks a view to act
 * on and posts S3.l to it: the root itself if it is a text editor, else the focused view in its
 * hierarchy, else the content view. Both methods read rootView on every call, so replacing it
 * redirects later calls.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Wraps the comment layout's root view. The keyboard helpers do nothing while rootView is null, as
 * after the no-argument constructor.
 */
public class CommentPopup {

    public View rootView;



    public CommentPopup(View v) {
        this.rootView = v;
    }

    public CommentPopup() {
    }

    // Hide keyboard, for all the editors in popup.
    public void hideKeyboard() {
        View currentFocus = this.rootView;
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager)
                    currentFocus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses rootView's window token, so the keyboard is only hidden while the popup is
            // attached.
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }


    // Show keyboard, for one editor in popup
    public void showKeyboard()
    {
        View rootView = this.rootView;
        // Starts as the root, so an editor root, which skips the focus lookup below, is the view
        // the task is posted to.
        View focusedView = rootView;

        if(rootView == null){
            return;
        }

        // isInEditMode is true only in layout tools, so at runtime this turns on
        // onCheckIsTextEditor. A non-editor root defers to whatever holds focus in its window.
        if (!rootView.isInEditMode() && !rootView.onCheckIsTextEditor()) {
            focusedView = rootView.getRootView().findFocus();
        } else {
            // An editor root asks for focus itself rather than searching the hierarchy for another
            // focused view.
            rootView.requestFocus();
        }

        // Fall back to the content view when nothing has focus.
        if (focusedView == null) {
            focusedView = rootView.getRootView().findViewById(android.R.id.content);
        }

        // Posted only when the window has focus, so nothing is queued while another window is in
        // front. post runs it on a later loop turn.
        if (focusedView != null && focusedView.hasWindowFocus()) {
            // Passes the chosen view and the constant 1 to S3.l. The hasWindowFocus test only
            // gates the post, so focus can change before the task runs.
            focusedView.post(new S3.l(focusedView, 1));
        }
    }
}
