/*
 * Sends a 055-prefixed room command when a dialog button is pressed. It carries the room id, user
 * name, the action text given at construction, user id, field 41 of the profile data and the user
 * image.
 */
package app.lorrefen.handlers;

import android.content.DialogInterface;

import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

public final class ConfirmSendListener implements DialogInterface.OnClickListener {
    public final String action;

    public ConfirmSendListener(String str) {
        action = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String[] profileFields = StringUtils.splitFields(MainActivity.profileData,1, 0, "\u037a",-1);
        // The profile data must split into at least 42 fields, or indexing throws and nothing is
        // sent.
        String avatarUrl = profileFields[41];
        StringBuilder stringBuilder = new StringBuilder("055");
        stringBuilder.append(MainActivity.roomId).append('~');
        stringBuilder.append(MainActivity.userName).append("~");
        stringBuilder.append(action).append("~");
        stringBuilder.append(MainActivity.userId).append("~");
        stringBuilder.append(avatarUrl).append("~");
        StringUtils.sendRoomCommand(stringBuilder, MainActivity.userImage, "~");
    }
}
