/*
 * Handles clicks on several room controls, chosen by the mode fixed at construction. Modes 0, 2, 4
 * and any other value hide the prizes bar, profile panel, comments panel and leaders panel. Mode 3
 * ignores the click, and mode 1 toggles the user's microphone. The toggle reads static room state
 * on MainActivity, finds the user's seat, switches callManager and the mic button background, and
 * sends a 060 room command.
 */
package app.lorrefen.handlers;

import android.view.View;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.MessageBuilder;
import util.StringUtils;

/**
 * مستمعات نقر الأزرار الإضافية، موحّدة كمستمع نقر واحد.
 */
public final class MicClickListener2 implements View.OnClickListener {
    public final int mode;

    public MicClickListener2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                MainActivity.prizesBar.setVisibility(View.GONE);
                return;
            }
            case 1: {
                // The nine seat occupants in seat order; each must be non-null or the length check
                // throws NullPointerException.
                String[] seatUsers = {MainActivity.mic0User, MainActivity.mic1User, MainActivity.mic2User, MainActivity.mic3User, MainActivity.mic4User, MainActivity.mic5User, MainActivity.mic6User, MainActivity.mic7User, MainActivity.mic8User};
                String micName = "Mic";
                for (int i = 0; i < 9; i++) {
                    // Seats whose user is two characters or shorter are skipped before the
                    // comparison with userId.
                    if (seatUsers[i].length() > 2 && seatUsers[i].equals(MainActivity.userId)) {
                        // Each matching seat appends its index, so seat 3 gives Mic3, matches at
                        // seats 0 and 5 give Mic05, and no match leaves Mic.
                        micName = StringUtils.newBuilder(micName).append(String.valueOf(i)).toString();
                        // roomPort needs at least four characters or these substring calls throw
                        // StringIndexOutOfBoundsException.
                        MainActivity.roomPort.substring(0, 1);
                        MainActivity.roomPort.substring(1, 2);
                        MainActivity.roomPort.substring(2, 3);
                        MainActivity.roomPort.substring(3, 4);
                    }
                }
                // Both branches send a 060 message built from roomPort, userId, micName and
                // userName. They differ only in the trailing off or on state.
                if (MainActivity.micActive) {
                    // Turning off updates callManager and micActive before sending, then switches
                    // to the off background.
                    MainActivity.callManager.setMicActive(false);
                    MainActivity.micActive = false;
                    StringBuilder sb = new StringBuilder("060");
                    sb.append(MainActivity.roomPort);
                    sb.append('~');
                    MessageBuilder.appendAll(sb, MainActivity.userId, "~", micName, "~");
                    StringUtils.sendRoomCommand(sb, MainActivity.userName, "~off~");
                    MainActivity.micButton.setBackgroundResource(R.drawable.mic_off_bg);
                    return;
                }
                // Turning on sets the on background and enables the mic in callManager before
                // sending.
                MainActivity.micButton.setBackgroundResource(R.drawable.mic_on_bg);
                MainActivity.callManager.setMicActive(true);
                StringBuilder sb = new StringBuilder("060");
                sb.append(MainActivity.roomPort);
                sb.append('~');
                MessageBuilder.appendAll(sb, MainActivity.userId, "~", micName, "~");
                StringUtils.sendRoomCommand(sb, MainActivity.userName, "~on~");
                return;
            }
            case 2:
                MainActivity.profilePanel.setVisibility(View.GONE);
                return;
            case 3:
                // يستهلك النقرة دون أي إجراء.
                return;
            case 4:
                MainActivity.commentsPanel.setVisibility(View.GONE);
                return;
            default:
                MainActivity.leadersPanel.setVisibility(View.GONE);
                return;
        }
    }
}
