/*
 * Runnable that sends one room command granting the chosen status, then hides and resets the
 * add-admin panel. Every mode takes the same path. The member name is read from memberNameText
 * when the task runs, so the popup must still show that member at that moment.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.RadioGroup;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

/**
 * Posted by RadioCheckListener when a status is picked in the add-admin panel. Every mode gives
 * the member shown in the member popup that status ("Master", "Master(Girl)" or "Admin") in the
 * current room, then closes the panel.
 */
public final class StatusTask implements Runnable {
    public final MainActivity activity;
    public final String status;
    public final int mode;

    public StatusTask(MainActivity activity, String status, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.status = status;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                // Same field order as 004: own name, member name, role (016 takes a role back).
                MainActivity.sendRoomCommand("015" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.memberNameText.getText().toString() + "~" + status + "~");
                // addAdminPanel is an instance field, reached through this task's activity
                // reference rather than statically.
                activity.addAdminPanel.setVisibility(View.GONE);
                // Unchecked again, so the same status can be picked for the next member.
                ((RadioGroup) activity.findViewById(R.id.adminStatusGroup)).clearCheck();
                return;
        }
    }
}
