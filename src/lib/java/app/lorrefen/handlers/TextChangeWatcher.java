/*
 * Text watcher that acts only after a change and dispatches on mode to one of five payment input
 * widgets. Modes 1 to 4 clear an error indicator on the widget. Mode 3 also calls the completion
 * callback when E.c accepts the value from e(cvcEditText).b. Any other mode forwards the new text
 * to the widget's input callback, and beforeTextChanged and onTextChanged do nothing in any mode.
 */
package app.lorrefen.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.stripe.android.view.BecsDebitAccountNumberEditText;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.PostalCodeEditText;
import com.stripe.android.view.StripeEditText;

import input.InputCallback;

/**
 * The mode decides which type target is cast to. A mode that does not match the target throws
 * ClassCastException on the first edit.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final Object target;
    public final int mode;

    public TextChangeWatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            // Cases 1 to 4 turn off the error display as soon as the text changes, so an error
            // shows again only after the widget sets it.
            case 1:
                ((BecsDebitAccountNumberEditText) target).setShouldShowError(false);
                break;

            case 2:
                ((CardMultilineWidget) target).setShouldShowErrorIcon$payments_core_release(false);
                break;

            case 3:
                CvcEditText cvcEditText = (CvcEditText) target;
                cvcEditText.setShouldShowError(false);
                // The error is hidden before the test, so it stays hidden whether or not the
                // completion callback is called.
                if (cvcEditText.E.c(CvcEditText.e(cvcEditText).b)) {
                    cvcEditText.getCompletionCallback$payments_core_release().m();
                }
                break;

            case 4:
                ((PostalCodeEditText) target).setShouldShowError(false);
                break;

            default:
                StripeEditText stripeEditText = (StripeEditText) target;
                // The callback is read from r on every edit, so one set later takes effect on the
                // next change.
                InputCallback callback = stripeEditText.r;
                // A null editable reaches the callback as "", so onInput never gets null. Nothing
                // is called when no callback is set.
                if (callback != null) {
                    String text = (editable != null) ? editable.toString() : null;
                    callback.onInput(text == null ? "" : text);
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0: {
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                break;
            }
            default:
                break;
        }
    }
}
