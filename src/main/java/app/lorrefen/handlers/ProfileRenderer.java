/*
 * Two static methods each split a server record on the U+037A character and copy fields into
 * MainActivity's static views. showProfile also switches which profile panels are visible, while
 * showWinProfile only writes texts. Both touch views, so they must run on the UI thread. Views
 * shared between them, profileIdText, profileNameText and selectedUserIdText, hold whichever reply
 * came last.
 */
package app.lorrefen.handlers;

import android.view.View;

import com.bumptech.glide.Glide;
import com.lightt.lorrefen2.MainActivity;

import app.chat.RoomUiHelper;

/**
 * Shows the profile records the main server sends back (RoomUiHelper.handleServerMessage).
 */
public final class ProfileRenderer {

    /**
     * GetProfileUser reply: the profile screen shows another user's record (id 0, name 2, level 5,
     * texts 10-17, image 41), without the own profile's edit buttons. The views the profile's
     * buttons read get the record too: profileDataText (gift, call), userIdText (like re-check),
     * selectedUserIdText (visitors list). The follow row (follow, report, visitors) is offered on
     * other users' profiles only.
     */
    public static void showProfile(MainActivity activity, String record) {
        // The -1 limit keeps trailing empty fields. A 42-field record whose last fields are empty
        // still gives an array of length 42, so fields[41] is valid. The default split would drop
        // those fields, and a record with fewer than 42 fields throws
        // ArrayIndexOutOfBoundsException here.
        String[] fields = record.split("\u037a", -1);
        MainActivity.profileDataText.setText(record);
        MainActivity.profileNameText.setText(fields[2]);
        MainActivity.profileIdText.setText(fields[0]);
        MainActivity.userIdText.setText(fields[0]);
        MainActivity.selectedUserIdText.setText(fields[0]);
        // Field 5 drives both the label and the badge drawable. For example, "12" shows "Lv.12"
        // with the drawable getLevelDrawable picks for "12".
        MainActivity.levelText.setText("Lv." + fields[5]);
        MainActivity.levelBadge.setBackgroundResource(RoomUiHelper.getLevelDrawable(fields[5]));
        MainActivity.profileField10Text.setText(fields[10]);
        MainActivity.profileField11Text.setText(fields[11]);
        MainActivity.profileField15Text.setText(fields[15]);
        MainActivity.profileField16Text.setText(fields[16]);
        MainActivity.profileField17Text.setText(fields[17]);
        // Glide.with(activity) ties the avatar request to the activity's lifecycle.
        Glide.with(activity).load(fields[41]).into(MainActivity.avatarImageView);
        MainActivity.editProfileButton.setVisibility(View.GONE);
        MainActivity.editPhotoButton.setVisibility(View.GONE);
        // Compares the record's id with the signed-in userId, so the button hides on one's own
        // profile. userId must not be null here.
        MainActivity.profileFollowButton.setVisibility(MainActivity.userId.equals(fields[0]) ? View.GONE : View.VISIBLE);
        // The card the tap opened (profileLayout, with its loading row) gives way to the profile.
        MainActivity.loadingLayout.setVisibility(View.GONE);
        MainActivity.profileLayout.setVisibility(View.GONE);
        MainActivity.profileHeader.setVisibility(View.VISIBLE);
        MainActivity.profileScreen.setVisibility(View.VISIBLE);
        // bringToFront moves profileScreen above its siblings in the parent, so it draws over the
        // card that was shown before.
        MainActivity.profileScreen.bringToFront();
    }

    /**
     * SetWinProfileUser reply: the win-profile card shows the record's id (field 0) and name
     * (field 2); its list buttons read the id from selectedUserIdText, its step to the full profile
     * (ButtonClickListener2 8) the id and name from profileIdText and profileNameText.
     */
    public static void showWinProfile(MainActivity activity, String record) {
        // Only fields 0 and 2 are read, so a record needs at least two separators here.
        String[] fields = record.split("\u037a", -1);
        MainActivity.winProfileIdText.setText(fields[0]);
        MainActivity.selectedUserIdText.setText(fields[0]);
        MainActivity.winProfileName.setText(fields[2]);
        MainActivity.profileIdText.setText(fields[0]);
        MainActivity.profileNameText.setText(fields[2]);
    }
}
