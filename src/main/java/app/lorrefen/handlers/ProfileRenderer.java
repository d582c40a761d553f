package app.lorrefen.handlers;

import com.lightt.lorrefen2.MainActivity;

/**
 * Shows the profile records the main server sends back (RoomUiHelper.handleServerMessage).
 */
public final class ProfileRenderer {

    /**
     * GetProfileUser reply: the profile screen is filled from record the same way the own-profile
     * button fills it (MainClickListener2 action 0). profileData keeps the user's own record
     * afterwards.
     */
    public static void showProfile(MainActivity activity, String record) {
        String own = MainActivity.profileData;
        MainActivity.profileData = record;
        new MainClickListener2(activity, 0).onClick(null);
        MainActivity.profileData = own;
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
