package app.lorrefen.handlers;

import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;
import com.stripe.android.view.CardBrandView;

import app.profile.DispatchRunnable;
import common.StringUtils;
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

    public ClickDispatcher(int action, Object obj) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                MainActivity.commentsPanel.setVisibility(8);
                // hide the profile actions when viewing one's own profile
                if (MainActivity.currentUser.equals(((ChatItem) obj).nickname)) {
                    MainActivity.profileActionBar.setVisibility(8);
                } else {
                    MainActivity.profileActionBar.setVisibility(0);
                }
                // The profile request goes out before the panel is shown; the delayed runnable
                // follows 1000 ms later.
                StringUtils.appendAndSend(new StringBuilder("GetProfileUser~").append(((ChatItem) obj).nickname).append("~"), MainActivity.currentUser, "~");
                MainActivity.profilePanel.setVisibility(0);
                MainActivity.profilePanel.bringToFront();
                new Handler().postDelayed(new DispatchRunnable(5, (ChatItem) obj), 1000L);
                return;
            case 1:
                // Sends the agency id and the target TextView's text, each followed by "~".
                MainActivity.sendMessage("DeleteNmInAgency~" + MainActivity.agencyIdText.getText().toString() + "~" + ((TextView) obj).getText().toString() + "~");
                return;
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
                        toggleDelegate.editText.setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshToggleIcon();
                    return;
                }
                return;
            default:
                CardBrandView cardBrandView = (CardBrandView) obj;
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
