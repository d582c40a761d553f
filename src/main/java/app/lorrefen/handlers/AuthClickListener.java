/*
 * Handles the buttons of the authentication screens with one listener class for login, password
 * change and registration, chosen by the action code passed at construction. Each click reads the
 * name and password fields and checks their lengths. If the checks pass, it builds a
 * tilde-separated message from those values plus static state held on MainActivity, such as the
 * user id, the stored password and the four login parameters. Login and registration hand the
 * message to sendAuthMessage, while password change goes through MessageBuilder and
 * StringUtils.appendAndSend.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.StringUtils;
import util.MessageBuilder;

public final class AuthClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final EditText nameField;
    public final EditText passwordField;

    public AuthClickListener(MainActivity mainActivity, EditText nameInput, EditText passwordInput, int action) {
        this.action = action;
        this.activity = mainActivity;
        this.nameField = nameInput;
        this.passwordField = passwordInput;
    }

    @Override
    public final void onClick(View view) {
        EditText passwordInput = this.passwordField;
        EditText nameInput = this.nameField;
        MainActivity mainActivity = this.activity;
        // Action 0 is login and 1 is password change; every other value falls to the registration
        // branch.
        switch (this.action) {
            case 0: {
                String name = nameInput.getText().toString();
                String password = passwordInput.getText().toString();
                // The typed password is stored before validation, so it is kept even when the
                // length check fails.
                MainActivity.loginPassword = password;
                // Failing lengths are dropped silently with no toast; for example a 5-character
                // name such as "abcde" fails name.length() > 5.
                if (name.length() > 5 && password.length() > 1) {
                    mainActivity.sendAuthMessage("LogUsr~" + name + "~" + password + "~" + MainActivity.loginParamFirst + "~" + MainActivity.loginParamSecond + "~" + MainActivity.loginParamThird + "~" + MainActivity.loginParamFourth + "~");
                    // The MainActivityTask thread is started only after a login message, never for
                    // registration.
                    new Thread(new MainActivityTask(mainActivity, 0)).start();
                    break;
                }
                break;
            }
            case 1: {
                String name = nameInput.getText().toString();
                String password = passwordInput.getText().toString();
                // The name check runs first, so when both fields are too short only the name toast
                // appears.
                if (name.length() > 2) {
                    if (password.length() > 2) {
                        StringBuilder message = new StringBuilder("ChangePasswordUser~");
                        message.append(MainActivity.userId);
                        message.append("~");
                        MessageBuilder.appendAll(message, MainActivity.userPassword, "~", name, "~");
                        StringUtils.appendAndSend(message, password, "~");
                        // The panel is hidden only on success; a failed check leaves it open and
                        // shows a toast.
                        MainActivity.changePasswordPanel.setVisibility(View.GONE);
                        break;
                    } else {
                        Toast.makeText(mainActivity, mainActivity.getString(R.string.password_too_short), Toast.LENGTH_SHORT).show();
                        break;
                    }
                } else {
                    Toast.makeText(mainActivity, mainActivity.getString(R.string.name_too_short), Toast.LENGTH_SHORT).show();
                    break;
                }
            }
            default: {
                String name = nameInput.getText().toString();
                String password = passwordInput.getText().toString();
                MainActivity.registerPassword = password;
                if (name.length() > 5 && password.length() > 1) {
                    mainActivity.sendAuthMessage("RegUsr~" + name + "~" + password + "~" + MainActivity.loginParamFirst + "~" + MainActivity.loginParamSecond + "~" + MainActivity.loginParamThird + "~" + MainActivity.loginParamFourth + "~");
                    break;
                }
                break;
            }
        }
    }
}
