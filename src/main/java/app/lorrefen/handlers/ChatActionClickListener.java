/*
 * Turns a click on a chat or user-list action into tilde-separated text commands built from
 * MainActivity's static session fields and the String args given at construction, with mode
 * choosing the branch. Modes 0 and 1 each send two commands back to back, modes 2 and 3 append
 * args[0] to a message, mode 4 uses args[1], and mode 5 picks a mic slot. Any other mode opens the
 * profile panel. Mode 5 and the profile branch also schedule a LikeCheckTask one second later on a
 * Handler bound to the calling thread's Looper.
 */
package app.lorrefen.handlers;

import android.os.Handler;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

public final class ChatActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own branches in onClick; every other value falls to the profile
     * branch.
     */
    public final int mode;
    /**
     * Modes 4 and 5 read args[1], so they need at least two elements; the other modes read only
     * args[0].
     */
    public final String[] args;

    public ChatActionClickListener(String[] args, int mode) {
        this.mode = mode;
        this.args = args;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The first command joins the prefix, room id, user name, user code and args[0],
                // each followed by '~'. The second command is handed to StringUtils right after,
                // with no wait between the two.
                MainActivity.sendRoomCommand("019" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.userCode + "~" + this.args[0]
                        + "~");
                StringUtils.sendRoomCommand(new StringBuilder("050").append(MainActivity.roomId).append("~"), MainActivity.userName, "~");
                return;
            case 1:
                MainActivity.sendRoomCommand("016" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.userCode + "~" + this.args[0]
                        + "~");
                StringUtils.sendRoomCommand(new StringBuilder("049").append(MainActivity.roomId).append("~"), MainActivity.userName, "~");
                return;
            case 2:
                // The builder holds userId, userName and userRole, each followed by '~'.
                // StringUtils.appendAndSend also receives args[0] and "~".
                StringUtils.appendAndSend(new StringBuilder("DlPraUser~").append(MainActivity.userId).append("~").append(MainActivity.userName)
                        .append("~").append(MainActivity.userRole).append("~"), this.args[0], "~");
                return;
            case 3:
                StringUtils.appendAndSend(new StringBuilder("DeleteUserBlockList~").append(MainActivity.userId).append("~"), this.args[0], "~");
                return;
            case 4:
                StringUtils.sendRoomCommand(new StringBuilder("024").append(MainActivity.roomId).append('~'), this.args[1], "~");
                return;
            case 5:
                {
                    // Looks for the first mic slot whose value is shorter than two characters
                    String[] slots = {MainActivity.mic1User, MainActivity.mic2User, MainActivity.mic3User, MainActivity.mic4User,
                            MainActivity.mic5User, MainActivity.mic6User, MainActivity.mic7User, MainActivity.mic8User};
                    int i = 0;
                    String slot;
                    // Only mic1 to mic8 are checked. If all eight are two or more characters long,
                    // slot falls back to "1", so the command names Mic1.
                    while (true) {
                        if (i >= 8) {
                            slot = "1";
                            break;
                        }
                        // A slot of length 0 or 1 wins, and its own text becomes the suffix.
                        // Example: mic1User is "abc" and mic2User is "7", so slot is "7" and the
                        // command ends "~Mic7~". A null slot value throws NullPointerException
                        // here.
                        if (slots[i].length() < 2) {
                            slot = slots[i];
                            break;
                        }
                        i++;
                    }
                    String roomId = MainActivity.roomId;
                    String userName = MainActivity.userName;
                    String[] args = this.args;
                    MainActivity.sendRoomCommand("058" + roomId + "~" + userName + "~" + args[1] + "~Mic" + slot + "~");
                    // The task gets the same args array with mode 0 and runs one second after the
                    // command has been handed off.
                    new Handler().postDelayed(new LikeCheckTask(args, 0), 1000L);
                    return;
                }
            default:
                {
                    String userId = MainActivity.userId;
                    String[] args = this.args;
                    // The actions view is hidden when args[0] is the current user's own id and
                    // shown for anyone else.
                    if (userId.equals(args[0])) {
                        MainActivity.profileActionsView.setVisibility(View.GONE);
                    } else {
                        MainActivity.profileActionsView.setVisibility(View.VISIBLE);
                    }
                    // Asks for the profile of args[0], with the current user's id added after it,
                    // before the panel is brought to the front.
                    StringUtils.appendAndSend(new StringBuilder("GetProfileUser~").append(args[0]).append("~"), MainActivity.userId, "~");
                    MainActivity.profilePanel.setVisibility(View.VISIBLE);
                    MainActivity.profilePanel.bringToFront();
                    MainActivity.userListPanel.setVisibility(View.GONE);
                    // The same delayed check as mode 5, but built with mode 6.
                    new Handler().postDelayed(new LikeCheckTask(args, 6), 1000L);
                    return;
                }
        }
    }
}
