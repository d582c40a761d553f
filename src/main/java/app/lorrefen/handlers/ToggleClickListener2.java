/*
 * Handles taps on the timer controls, choosing the action by the constructor's mode and swapping
 * the given icon between timer_icon_a and timer_icon_b. Mode 0 sends the chosen duration as
 * command '065' and closes the duration panel; mode 1 flips the activity's iconToggled flag and
 * the icon locally. The default sends '066' when the timer layout is visible and otherwise opens
 * the duration panel. Mode 0 and the default act only when userRole equals 'rootmaster'.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.StringUtils;

public final class ToggleClickListener2 implements View.OnClickListener {

    /**
     * Values 0 and 1 have their own case; any other value runs the default branch.
     */
    public final int mode;
    public final MainActivity activity;
    public final ImageView icon;


    public ToggleClickListener2(MainActivity activity, ImageView icon, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.icon = icon;
    }


    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Command "065" carries room, user name, selectedDuration and the room id again.
                // It is sent only while userRole equals "rootmaster".
                if (MainActivity.userRole.equals("rootmaster")) {
                    this.activity.durationLayout.setVisibility(View.GONE);
                    MainActivity.sendRoomCommand("065" + MainActivity.roomId + "~" + MainActivity.userName + "~" + this.activity.selectedDuration + "~" + MainActivity.roomId + "~");
                    this.icon.setImageResource(R.drawable.timer_icon_b);
                    return;
                }
                return;
            case 1:
                // The flag and the icon change together here, so the flag tracks which image this
                // mode last set; mode 0 and the default change the icon without touching the flag.
                if (this.activity.iconToggled) {
                    this.icon.setImageResource(R.drawable.timer_icon_b);
                    this.activity.iconToggled = false;
                    return;
                }
                this.icon.setImageResource(R.drawable.timer_icon_a);
                this.activity.iconToggled = true;
                return;
            default:
                if (MainActivity.userRole.equals("rootmaster")) {
                    // With the timer layout visible, '066' is sent and the icon returns to
                    // timer_icon_a; otherwise the duration panel opens so a duration can be
                    // picked. The admin menu closes in both cases.
                    if (this.activity.timerLayout.getVisibility() == View.VISIBLE) {
                        this.icon.setImageResource(R.drawable.timer_icon_a);
                        // Command '066' is followed directly by the room id, then '~' and the user
                        // name appended by sendRoomCommand.
                        StringUtils.sendRoomCommand(new StringBuilder().append("066").append(MainActivity.roomId).append('~'), MainActivity.userName, "~");
                        this.activity.adminMenuLayout.setVisibility(View.GONE);
                        return;
                    }
                    this.activity.durationLayout.setVisibility(View.VISIBLE);
                    this.activity.adminMenuLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
