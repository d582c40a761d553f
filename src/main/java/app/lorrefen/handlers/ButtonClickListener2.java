/*
 * Handles clicks for many shared panels, and the action code given at construction picks the
 * behaviour. Most actions only hide, show or raise static layouts held on MainActivity. The list
 * actions also send a "~"-separated request through MainActivity.sendCommand or
 * StringUtils.appendAndSend. Any action outside 0 to 28 opens the notification and praise list
 * panels.
 */
package app.lorrefen.handlers;

import android.os.Handler;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.StringUtils;

public final class ButtonClickListener2 implements View.OnClickListener {
    /**
     * Fixed per listener instance, so each view this listener is attached to always gets the same
     * behaviour on every click.
     */
    public final int action;

    public ButtonClickListener2(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        // Action 0 is wired to the talk panel's back button, and it hides the whole host rather
        // than one page.
        switch (action) {
            case 0:
                MainActivity.talkPanelHost.setVisibility(View.GONE);
                break;
            case 1:
                break;
            case 2:
                MainActivity.svgaLayout.setVisibility(View.GONE);
                MainActivity.svgaPlayer.setVideoItem(null);
                break;
            case 3:
                MainActivity.secondSvgaLayout.setVisibility(View.GONE);
                MainActivity.secondSvgaPlayer.setVideoItem(null);
                break;
            case 4:
                int i = JalaliSettings.JALALI_MODE;
                break;
            case 5:
                MainActivity.blockListLayout.setVisibility(View.GONE);
                break;
            case 6:
                MainActivity.visitorListLayout.setVisibility(View.GONE);
                break;
            case 7:
                MainActivity.userListLayout.setVisibility(View.GONE);
                break;
            // Closes the profile and hides the action row when the shown profile id is the user's
            // own, showing it otherwise. It shows the owner row when the shown name is the user's
            // own, then re-requests that profile and covers the screen with the loading layout.
            case 8:
                MainActivity.profileLayout.setVisibility(View.GONE);
                if (MainActivity.userId.equals(MainActivity.profileIdText.getText().toString()))
                    MainActivity.profileActionsLayout.setVisibility(View.GONE);
                else
                    MainActivity.profileActionsLayout.setVisibility(View.VISIBLE);

                if (MainActivity.userName.equals(MainActivity.profileNameText.getText().toString()))
                    MainActivity.ownerActionsLayout.setVisibility(View.VISIBLE);
                // Fields are joined by "~" and the builder ends with "~" after the id. The user id
                // and the separator go to appendAndSend as separate arguments.
                StringUtils.appendAndSend(new StringBuilder("GetProfileUser~").append(MainActivity.profileIdText.getText().toString()).append("~"), MainActivity.userId, "~");
                MainActivity.loadingLayout.setVisibility(View.VISIBLE);
                MainActivity.loadingLayout.bringToFront();
                // The no-argument Handler binds to the current thread's looper, which for a click
                // is the UI thread; DelayedAction(2) runs one second later.
                new Handler().postDelayed(new DelayedAction(2), 1 * 1000);
                break;
            case 9:
                MainActivity.profileLayout.setVisibility(View.GONE);
                break;
            case 10:
                MainActivity.profileLayout.setVisibility(View.GONE);
                break;
            case 11:
                MainActivity.profileLayout.setVisibility(View.GONE);
                // buildPrefixed receives the user list layout, 0 and the "getListLike~" prefix and
                // returns a builder. The profile id and "~" are appended to it, so id 42 adds
                // "42~" before sendCommand sends it. Action 12 differs only in its "getListFanz~"
                // prefix.
                MainActivity.sendCommand(StringUtils.buildPrefixed(MainActivity.userListLayout, 0, "getListLike~").append(MainActivity.profileIdText.getText().toString()).append("~").toString());
                break;
            case 12:
                MainActivity.profileLayout.setVisibility(View.GONE);
                MainActivity.sendCommand(StringUtils.buildPrefixed(MainActivity.userListLayout, 0, "getListFanz~").append(MainActivity.profileIdText.getText().toString()).append("~").toString());
                break;
            case 13:
                MainActivity.popupLayout.setVisibility(View.GONE);
                break;
            case 14:
                MainActivity.menuLayout.setVisibility(View.VISIBLE);
                break;
            case 15:
                MainActivity.menuLayout.setVisibility(View.GONE);
                break;

            case 16:
                // Unlike actions 11 and 12, the id comes from selectedUserIdText, and the profile
                // layout stays as it is.
                MainActivity.sendCommand(StringUtils.buildPrefixed(MainActivity.userListLayout, 0, "getListFanz~").append(MainActivity.selectedUserIdText.getText().toString()).append("~").toString());
                break;
            case 17:
                MainActivity.sendCommand(StringUtils.buildPrefixed(MainActivity.userListLayout, 0, "getListLike~").append(MainActivity.selectedUserIdText.getText().toString()).append("~").toString());
                break;
            case 18:
                // Works like action 8 but uses the win profile id, and the profile layout is
                // opened instead of closed.
                if (MainActivity.userId.equals(MainActivity.winProfileIdText.getText().toString()))
                    MainActivity.profileActionsLayout.setVisibility(View.GONE);
                else
                    MainActivity.profileActionsLayout.setVisibility(View.VISIBLE);
                StringUtils.appendAndSend(new StringBuilder("GetWinProfileUser~").append(MainActivity.winProfileIdText.getText().toString()).append("~"), MainActivity.userId, "~");
                // Only a GONE layout is shown and raised; an INVISIBLE or already visible one
                // keeps its state and z order.
                if (MainActivity.profileLayout.getVisibility() == View.GONE) {
                    MainActivity.profileLayout.setVisibility(View.VISIBLE);
                    MainActivity.profileLayout.bringToFront();
                }
                break;

            case 19:
                MainActivity.sendCommand(StringUtils.buildPrefixed(MainActivity.visitorListLayout, 0, "GetListVistor~").append(MainActivity.selectedUserIdText.getText().toString()).append("~").toString());
                break;
            case 20:
                MainActivity.optionsLayout.setVisibility(View.VISIBLE);
                break;
            case 21:
                MainActivity.optionsLayout.setVisibility(View.GONE);
                break;
            case 22:
                MainActivity.blockListLayout.setVisibility(View.VISIBLE);
                MainActivity.blockListLayout.bringToFront();
                // The request carries the user id in the builder and passes the user name as the
                // separate argument, whereas the profile requests pass the user id there.
                StringUtils.appendAndSend(new StringBuilder("GetListBlockList~").append(MainActivity.userId).append("~"), MainActivity.userName, "~");
                break;
            case 23:
                MainActivity.sheetLayout.setVisibility(View.GONE);
                break;
            case 24:
                MainActivity.panelLayout.setVisibility(View.VISIBLE);
                MainActivity.panelLayout.bringToFront();
                break;
            case 25:
                MainActivity.panelLayout.setVisibility(View.GONE);
                break;
            case 26:
                MainActivity.momentsLayout.setVisibility(View.VISIBLE);
                MainActivity.momentsLayout.bringToFront();
                // Builds "GtMomentList~<id>~<name>~" and passes the password as the separate
                // argument; the default branch sends its praise list request the same way.
                StringUtils.appendAndSend(new StringBuilder("GtMomentList~").append(MainActivity.userId).append("~").append(MainActivity.userName).append("~"), MainActivity.userPassword, "~");
                break;
            case 27:
                MainActivity.overlayLayout.setVisibility(View.GONE);
                break;
            case 28:
                MainActivity.dialogLayout.setVisibility(View.GONE);
                break;
            // Reached for any action not listed, including negative values. It switches the bell
            // icon and shows the notification and praise list layouts, raising each in turn, so
            // the praise list ends up on top.
            default:
                MainActivity.notificationIcon.setImageResource(R.drawable.bell_icon);
                MainActivity.notificationLayout.setVisibility(View.VISIBLE);
                MainActivity.notificationLayout.bringToFront();
                MainActivity.praiseListLayout.setVisibility(View.VISIBLE);
                MainActivity.praiseListLayout.bringToFront();
                StringUtils.appendAndSend(new StringBuilder("GtPraList~").append(MainActivity.userId).append("~").append(MainActivity.userName).append("~"), MainActivity.userPassword, "~");
                break;
        }
    }
}
