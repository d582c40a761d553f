/*
 * Checked-change listener that acts only for the rootmaster role, sending a 062 room command with
 * the room id and user name that ends in ON when checked and OFF when unchecked; other roles
 * change nothing.
 */
package app.lorrefen.handlers;

import android.widget.CompoundButton;

import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

/**
 * CheckedChange listener sending the root-mode 062 ON/OFF toggle.
 */
public final class RootModeCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (MainActivity.userRole.equals("rootmaster")) {
            if (isChecked) {
                StringUtils.sendRoomCommand(new StringBuilder("062").append(MainActivity.roomId).append("~"), MainActivity.userName, "~ON~");
            } else {
                StringUtils.sendRoomCommand(new StringBuilder("062").append(MainActivity.roomId).append("~"), MainActivity.userName, "~OFF~");
            }
        }
    }
}
