package app.lorrefen.handlers;

import android.view.View;

import com.bumptech.glide.Glide;
import com.lightt.lorrefen2.MainActivity;

/**
 * Shows the profile records the main server sends back (RoomUiHelper.handleServerMessage).
 */
public final class ProfileRenderer {

    /**
     * GetProfileUser reply: the profile screen shows another user's record (name 2, id 0, level 5,
     * image 41), without the own profile's edit buttons.
     */
    public static void showProfile(MainActivity activity, String record) {
        String[] fields = record.split("\u037a", -1);
        MainActivity.profileNameText.setText(fields[2]);
        MainActivity.profileIdText.setText(fields[0]);
        MainActivity.levelText.setText("Lv." + fields[5]);
        Glide.with(activity).load(fields[41]).into(MainActivity.avatarImageView);
        MainActivity.editProfileButton.setVisibility(View.GONE);
        MainActivity.editPhotoButton.setVisibility(View.GONE);
        MainActivity.profileHeader.setVisibility(View.VISIBLE);
        MainActivity.profileScreen.setVisibility(View.VISIBLE);
        MainActivity.profileScreen.bringToFront();
    }

    /**
     * SetWinProfileUser reply: the win-profile card shows the record's id (field 0) and name
     * (field 2).
     */
    public static void showWinProfile(MainActivity activity, String record) {
        String[] fields = record.split("\u037a", -1);
        MainActivity.winProfileIdText.setText(fields[0]);
        MainActivity.winProfileName.setText(fields[2]);
    }
}
