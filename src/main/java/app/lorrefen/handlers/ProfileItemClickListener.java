/*
 * Handles taps on rows of the profile-related lists, each row a '¦'-separated string whose first
 * field is a user id, choosing the action by the constructor's mode. Every branch except mode 4
 * shows or hides the profile actions panel depending on whether that id is the current user's,
 * then sends a profile request with the id and the current user id. Modes 0, 1 and the default
 * request the full profile, open the profile panel, close their source list and post a
 * LikeCheckTask one second later; modes 2 and 3 request the win profile and open that panel if it
 * is hidden.
 */
package app.lorrefen.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

public final class ProfileItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Values 0 to 4 have their own case; any other value runs the friends list branch.
     */
    public final int mode ;

    public ProfileItemClickListener(int mode) {
        this.mode = mode;

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0: {
                // A limit of -1 keeps trailing empty fields, and even an empty row yields one
                // entry, so parts[0] always exists.
                String[] parts = ((String) parent.getItemAtPosition(position)).split("¦", -1);
                if (MainActivity.userId.equals(parts[0])) {
                    MainActivity.profileActionsLayout.setVisibility(View.GONE);
                } else {
                    MainActivity.profileActionsLayout.setVisibility(View.VISIBLE);
                }
                // The request is 'GetProfileUser~', the tapped id and '~', with the current user
                // id appended as a further field by appendAndSend.
                StringUtils.appendAndSend(new StringBuilder().append("GetProfileUser~").append(parts[0]).append("~"), MainActivity.userId, "~");
                MainActivity.profileLayout.setVisibility(View.VISIBLE);
                MainActivity.profileLayout.bringToFront();
                // LikeCheckTask mode 1 sends 'CheackUserLike' with the current user id and
                // parts[0]; the no-argument Handler posts to the looper of the calling thread, the
                // main thread for a click.
                new Handler().postDelayed(new LikeCheckTask(parts, 1), 1000);
                // The likers list closes after the profile panel is brought to front.
                MainActivity.likersLayout.setVisibility(View.GONE);
                return;
            }
            case 1: {
                String[] parts = ((String) parent.getItemAtPosition(position)).split(  "¦", -1);
                if (MainActivity.userId.equals(parts[0])) {
                    MainActivity.profileActionsLayout.setVisibility(View.GONE);
                } else {
                    MainActivity.profileActionsLayout.setVisibility(View.VISIBLE);
                }
                StringUtils.appendAndSend(new StringBuilder().append("GetProfileUser~").append(parts[0]).append("~"), MainActivity.userId, "~");
                MainActivity.profileLayout.setVisibility(View.VISIBLE);
                MainActivity.profileLayout.bringToFront();
                // Same steps as mode 0, but with LikeCheckTask mode 4, which sends the same
                // command, and the visitors list closes instead.
                new Handler().postDelayed(new LikeCheckTask(parts, 4), 1000);
                MainActivity.visitorsLayout.setVisibility(View.GONE);
                return;
            }
            case 2: {
                String[] parts = ((String) parent.getItemAtPosition(position)).split("¦", -1);
                if (MainActivity.userId.equals(parts[0])) {
                    MainActivity.profileActionsLayout.setVisibility(View.GONE);
                } else {
                    MainActivity.profileActionsLayout.setVisibility(View.VISIBLE);
                }
                // Modes 2 and 3 send 'GetWinProfileUser' instead, post no LikeCheckTask and leave
                // their source list open.
                StringUtils.appendAndSend(new StringBuilder().append("GetWinProfileUser~").append(parts[0]).append("~"), MainActivity.userId, "~");
                // A tap while the win profile panel is already shown still sends the request but
                // does not show or raise the panel again.
                if (MainActivity.winProfileLayout.getVisibility() == View.GONE) {
                    MainActivity.winProfileLayout.setVisibility(View.VISIBLE);
                    MainActivity.winProfileLayout.bringToFront();
                    return;
                }
                return;
            }
            case 3: {
                String[] parts = ((String) parent.getItemAtPosition(position)).split("¦", -1);
                if (MainActivity.userId.equals(parts[0])) {
                    MainActivity.profileActionsLayout.setVisibility(View.GONE);
                } else {
                    MainActivity.profileActionsLayout.setVisibility(View.VISIBLE);
                }
                StringUtils.appendAndSend(new StringBuilder().append("GetWinProfileUser~").append(parts[0]).append("~"), MainActivity.userId, "~");
                if (MainActivity.winProfileLayout.getVisibility() == View.GONE) {
                    MainActivity.winProfileLayout.setVisibility(View.VISIBLE);
                    MainActivity.winProfileLayout.bringToFront();
                    return;
                }
                return;
            }
            // Mode 4 ignores taps, sending nothing and changing no view.
            case 4:
                return;
            default: {

                String[] parts = ((String) parent.getItemAtPosition(position)).split("¦", -1);
                if (MainActivity.userId.equals(parts[0])) {
                    MainActivity.profileActionsLayout.setVisibility(View.GONE);
                } else {
                    MainActivity.profileActionsLayout.setVisibility(View.VISIBLE);
                }
                StringUtils.appendAndSend(new StringBuilder().append("GetProfileUser~").append(parts[0]).append("~"), MainActivity.userId, "~");
                MainActivity.profileLayout.setVisibility(View.VISIBLE);
                MainActivity.profileLayout.bringToFront();
                // Here the friends list closes before the LikeCheckTask, with mode 5, is posted.
                MainActivity.friendsLayout.setVisibility(View.GONE);
                new Handler().postDelayed(new LikeCheckTask(parts, 5), 1000);
                return;
            }
        }
    }
}
