/*
 * Handles taps on rows of the main screen's lists, where each row is a string of fields, and picks
 * the action by the mode fixed at construction. Mode 0 fills the static profile dialog from the
 * row, mode 1 opens the win profile panel, mode 2 requests a user's profile from the users list,
 * and any other mode does the same from the mentions list. The profile-requesting branches post a
 * LikeCheckTask on a new Handler, so its request goes out one second after the profile request.
 */
package app.lorrefen.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

public final class MainItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode ;
    public final MainActivity activity;

    public MainItemClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
        switch (mode) {
            case 0: {
                // The code reads indexes 0 to 2 as name, info and image, so the returned array
                // must hold at least three entries.
                String[] fields = StringUtils.splitFields((String) parent.getItemAtPosition(position), 1, 0, "¦", -1);
                    String name = fields[0];
                    String info = fields[1];
                    MainActivity.profileDialog.nameText.setText(name);
                    MainActivity.profileDialog.infoText.setText(info);
                    MainActivity.profileDialogLayout.setVisibility(View.VISIBLE);
                    // Disk caching is turned off for this load, so Glide does not serve the avatar
                    // from its disk cache.
                    Glide.with(this.activity).load(fields[2]).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(MainActivity.profileDialog.avatarImage);
                    // The same three fields are passed on as one string, each followed by '~'.
                    MainActivity.profileDialog.setUserData(name + "~" + info + "~" + fields[2] + "~");
                    return;
            }
            case 1: {
                String item = (String) parent.getItemAtPosition(position);
                // A tap while the panel is already visible does nothing, leaving the sliding pane
                // and the shown profile unchanged.
                if (MainActivity.winProfileLayout.getVisibility() == View.GONE) {
                    MainActivity.winProfileLayout.setVisibility(View.VISIBLE);
                    MainActivity.winProfileLayout.bringToFront();
                    // Close the sliding pane
                    activity.slidingPane.closePane();
                    activity.openWinProfile(item);
                    return;
                }
                return;
            }
            case 2: {
                String[] parts = ((String) parent.getItemAtPosition(position)).split("¦", -1);
                // The actions panel is hidden when the tapped user is the current user and shown
                // otherwise.
                if (MainActivity.userId.equals(parts[0])) {
                    MainActivity.profileActionsLayout.setVisibility(View.GONE);
                } else {
                    MainActivity.profileActionsLayout.setVisibility(View.VISIBLE);
                }
                StringUtils.appendAndSend(new StringBuilder().append("GetProfileUser~").append(parts[0]).append("~"), MainActivity.userId, "~");
                MainActivity.profileLayout.setVisibility(View.VISIBLE);
                MainActivity.profileLayout.bringToFront();
                // Mode 3 makes LikeCheckTask send 'CheackUserLike' with the current user id and
                // this row's first field.
                new Handler().postDelayed(new LikeCheckTask(parts, 3), 1000);
                activity.usersListLayout.setVisibility(View.GONE);
                activity.usersListOverlay.setVisibility(View.GONE);
                return;
            }
            default: {

                String entry = (String) parent.getItemAtPosition(position);
                // Rows of 5 characters or fewer skip the request but still close the mentions
                // panel.
                if (entry.length() > 5) {
                    try {
                        // Drops the row's last character, then splits on the character given by
                        // that escape; the first field is the user named in the profile request.
                        String[] parts = entry.substring(0, entry.length() - 1).split("\u037a", -1);
                        MainActivity.sendCommand("GetProfileUser~" + parts[0] + "~" + MainActivity.userId + "~");
                        MainActivity.profileLayout.setVisibility(View.VISIBLE);
                        MainActivity.profileLayout.bringToFront();
                        new Handler().postDelayed(new LikeCheckTask(parts, 7), 1000);
                    } catch (Exception e) {
                        // Any exception in these steps is rethrown unchecked, so the line that
                        // hides the mentions panel is not reached.
                        throw new RuntimeException(e);
                    }
                }
                activity.mentionsLayout.setVisibility(View.GONE);
                return;
            }
        }
    }
}
