/*
 * Handles taps on buttons of the main screen's panels, choosing the action by the mode fixed at
 * construction; most actions read the shared EditText. The modes append an @ mention of the shown
 * profile name, post a moment, confirm account deletion, close the input layout, refocus the
 * field, change the name and, as the default, send an admin room message. Commands are
 * '~'-separated text built from MainActivity's static user and room fields and sent through
 * MainActivity or StringUtils.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import notice.Notifier;
import util.MessageBuilder;
import util.StringUtils;

public final class MainDialogClickListener implements View.OnClickListener {

    /**
     * Values 0 to 6 have their own case; any other value runs the admin message branch.
     */
    public final int mode ;
    public final MainActivity activity;
    public final EditText editText;

    public MainDialogClickListener(MainActivity activity, EditText editText, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.editText = editText;

    }
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Appends two spaces, '@' and the name shown in the win profile panel to the
                // existing text, then swaps that panel for the input layout.
                this.editText.setText(this.editText.getText().toString() + "  @" + MainActivity.winProfileName.getText().toString());
                MainActivity.winProfileLayout.setVisibility(View.GONE);
                activity.inputLayout.setVisibility(View.VISIBLE);
                this.editText.requestFocus();
                // Besides the immediate requestFocus, a DelayedFocusTask in its mode 2 is posted
                // to run 200 ms later on the EditText's message queue.
                this.editText.postDelayed(new DelayedFocusTask(this.activity, this.editText, 2), 200);
                return;
            case 1:
                // The moment panel closes before the length check, so text of 2 characters or
                // fewer just closes it without sending or a message.
                MainActivity.addMomentLayout.setVisibility(View.GONE);
                String momentText = this.editText.getText().toString();
                if (momentText.length() > 2) {
                    // A moment needs both text longer than 2 characters and a nonempty image path;
                    // the path is cleared after sending, so the next moment needs a new image.
                    if (!this.activity.momentImagePath.equals("")) {
                        StringBuilder sb = new StringBuilder("AddMoment~");
                        sb.append(MainActivity.userId);
                        sb.append("~");
                        sb.append(MainActivity.userName);
                        sb.append("~");
                        // Field order is user id, user name, user image, text, then the image path
                        // appended last by appendAndSend.
                        MessageBuilder.appendAll(sb, MainActivity.userImage, "~", momentText, "~");
                        StringUtils.appendAndSend(sb, this.activity.momentImagePath, "~");
                        this.activity.momentImagePath = "";
                        Notifier.show(activity, this.activity.getString(R.string.moment_posted));
                    } else {
                        Notifier.show(activity, this.activity.getString(R.string.moment_needs_image));
                    }
                    return;
                }
                return;
            case 2:
                String confirmText = this.editText.getText().toString();
                if (confirmText.length() > 2) {
                    // The typed text goes as the last field after user id and name; the panel
                    // hides only after sending, so a short entry keeps it open and shows a toast.
                    MainActivity.sendCommand("DeleteAcountUser~" + MainActivity.userId + "~" + MainActivity.userName + "~" + confirmText + "~");
                    MainActivity.deleteAccountLayout.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(this.activity, this.activity.getString(R.string.delete_confirm_too_short), Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // Modes 3 and 4 run the same steps: close the emoji popup if open, show the chat
                // input bar, hide the input layout and pass the EditText to restoreInput.
                if (this.activity.emojiPopup.isShowing()) {
                    this.activity.emojiPopup.dismiss();
                }
                this.activity.chatInputBar.setVisibility(View.VISIBLE);
                this.activity.inputLayout.setVisibility(View.GONE);
                this.activity.restoreInput(this.editText);
                return;
            case 4:

                if (this.activity.emojiPopup.isShowing()) {
                    this.activity.emojiPopup.dismiss();
                }
                this.activity.chatInputBar.setVisibility(View.VISIBLE);
                this.activity.inputLayout.setVisibility(View.GONE);
                this.activity.restoreInput(this.editText);
                return;
            case 5:
                this.editText.requestFocus();
                this.editText.requestFocus();
                this.editText.postDelayed(new DelayedFocusTask(this.activity, this.editText, 2), 200);
                return;
            case 6:
                String newName = this.editText.getText().toString();
                if (newName.length() > 2) {
                    // Fields are user id, the current user name, the new name and then the
                    // password appended by appendAndSend; a name of 2 characters or fewer shows a
                    // fixed toast and keeps the panel open.
                    StringBuilder sb4 = new StringBuilder("stChangeName~");
                    sb4.append(MainActivity.userId);
                    sb4.append("~");
                    MessageBuilder.appendAll(sb4, MainActivity.userName, "~", newName, "~");
                    StringUtils.appendAndSend(sb4, MainActivity.userPassword, "~");
                    MainActivity.changeNameLayout.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(this.activity, "الاسم قصير", Toast.LENGTH_SHORT).show();
                return;
            default:
                // Sent only when the field is nonempty and userRole equals 'rootmaster'; otherwise
                // nothing happens and the admin message panel stays visible. Command '061' is
                // followed directly by the room id.
                if (this.editText.getText().length() > 0 && MainActivity.userRole.equals("rootmaster")) {
                    MainActivity.sendRoomCommand("061" + MainActivity.roomId + "~" + MainActivity.userName + "~" + this.editText.getText() + "~");
                    this.activity.adminMessageLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
