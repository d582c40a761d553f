/*
 * Checked-change listener that casts its stored target to MainActivity for type 0. Only a
 * rootmaster user sees an effect: checking shows the details panel, and unchecking sends a 061
 * room command with the room id, the user name and ON.
 */
package app.lorrefen.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

/**
 * CompoundButton.OnCheckedChangeListener whose target is either MainActivity or a Chip,
 * selected by {@code type}.
 */
public final class CheckedChangeDelegate implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final KeyEvent.Callback target;

    public CheckedChangeDelegate(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0: {
                // The cast runs before the role check, so type 0 needs a MainActivity target even
                // when the role is not rootmaster.
                MainActivity act = (MainActivity) target;
                if (MainActivity.userRole.equals("rootmaster")) {
                    if (isChecked) {
                        act.detailsPanel.setVisibility(View.VISIBLE);
                    } else {
                        StringUtils.sendRoomCommand(new StringBuilder("061").append(MainActivity.roomId).append("~"), MainActivity.userName, "~ON~");
                    }
                }
                break;
            }
        }
    }
}
