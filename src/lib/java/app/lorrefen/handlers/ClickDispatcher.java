/*
 * Routes a click by action. 2 invokes a primary button's onClick, 3 calls O on a date picker
 * object, 4 clears a text field, 5 forwards an icon click, and 6 toggles password visibility. Any
 * other value, 0 and 1 included, toggles a card brand popup. Each branch casts the stored target
 * to the type it needs, and the clicked view is never read.
 */
package app.lorrefen.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import com.stripe.android.view.CardBrandView;

import payment.PrimaryButtonConfig;
import textfield.ClearTextDelegate;
import textfield.IconClickDelegate;
import textfield.PasswordToggleDelegate;

/**
 * One listener for unrelated targets. The action fixes which type the target must be, and a
 * mismatch throws ClassCastException.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * The target is kept as given. Its type is checked only by the cast in onClick.
     */
    public ClickDispatcher(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 2:
                ((PrimaryButtonConfig) obj).onClick.invoke();
                return;
            case 3:
                ((com.google.android.material.datepicker.l) obj).O();
                throw null;
            case 4:
                ClearTextDelegate clearDelegate = (ClearTextDelegate) obj;
                EditText input = clearDelegate.editText;
                if (input != null) {
                    // Clearing the Editable in place keeps the same text object. The icon refresh
                    // runs only when an EditText exists.
                    Editable text = input.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.refreshClearIcon();
                    return;
                }
                return;
            case 5:
                ((IconClickDelegate) obj).onIconClick();
                return;
            case 6:
                PasswordToggleDelegate toggleDelegate = (PasswordToggleDelegate) obj;
                if (toggleDelegate.editText != null) {
                    // Read first because swapping the transformation method can move the cursor.
                    // -1 means no selection, and then nothing is restored.
                    int selectionEnd = toggleDelegate.editText.getSelectionEnd();
                    EditText field = toggleDelegate.editText;
                    // switch between hidden and visible password, keeping the cursor
                    if (field == null || !(field.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        // A null transformation shows the password as plain text.
                        toggleDelegate.editText.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        // Example: with the cursor at 5 in an 8-character password, toggling puts
                        // the cursor back at 5, not wherever swapping the transformation left it.
                        toggleDelegate.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed after the new transformation is set, so it shows the
                    // state just chosen.
                    toggleDelegate.refreshToggleIcon();
                    return;
                }
                return;
            default:
                CardBrandView cardBrandView = (CardBrandView) obj;
                // The popup is read from the CardBrandView's c field. If it is null, the isShowing
                // call throws a NullPointerException.
                ListPopupWindow listPopupWindow = cardBrandView.c;
                // Each tap toggles the card brand list between shown and dismissed.
                if (listPopupWindow.isShowing()) {
                    listPopupWindow.dismiss();
                    return;
                } else {
                    listPopupWindow.show();
                    return;
                }
        }
    }
}
