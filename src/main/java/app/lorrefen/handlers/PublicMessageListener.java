/*
 * Dialog button handler that sends the same single command in every mode, so mode only picks a
 * switch branch that is always the default. Nothing joins here; the join follows from the server's
 * reply.
 */
package app.lorrefen.handlers;

import android.content.DialogInterface;

import com.lightt.lorrefen2.MainActivity;

/**
 * Positive button of a public message from another room (RoomUiHelper.showPublicMessageDialog).
 * parts is the message split on '~'; parts[2] is that room's id. Every mode asks the server for
 * that room's record (GtDataOneRoom), and StDataOneRoom joins it, listed or not (a room banner
 * joins the same way).
 */
public final class PublicMessageListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String[] parts;
    public final int mode;

    public PublicMessageListener(MainActivity activity, int mode, String[] parts) {
        this.mode = mode;
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (mode) {
            default:
                // parts needs at least three entries. For example, parts {"a", "b", "42"} sends
                // "GtDataOneRoom~42~", and the trailing '~' ends the last field.
                MainActivity.sendCommand("GtDataOneRoom~" + parts[2] + "~");
                return;
        }
    }
}
