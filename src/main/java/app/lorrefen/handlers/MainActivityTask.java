/*
 * Runnable posted for MainActivity whose type selects one action: sending the FCM token once it is
 * ready, hiding the loading view, opening tab 3 and checking an owner like, or showing the
 * mic-locked view. Unknown types also hide the loading view.
 */
package app.lorrefen.handlers;

import android.view.View;

import com.lightt.lorrefen2.MainActivity;

/**
 * Runnables posted from MainActivity; the action is selected by {@code type}.
 */
public final class MainActivityTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    public MainActivityTask(MainActivity act, int t) {
        this.type = t;
        this.activity = act;
    }

    @Override
    public void run() {
        MainActivity act = activity;
        switch (type) {
            case 0: {
                // wait until the FCM token is available, then send it
                try {
                    // Polls once a second with no timeout, so this case must run off the UI
                    // thread; an interrupt ends the wait without sending the token.
                    while (act.tokenReady == false) {
                        Thread.sleep(1000);
                    }
                    MainActivity.sendCommand("FCMToken~" + MainActivity.userId + "~" + act.fcmToken + "~");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                act.loadingView.setVisibility(View.GONE);
                break;
            }
            case 2: {
                MainActivity.selectTab(act, 3);
                // A CheackOwnerLike command with the user id is sent only when the like target
                // text is not empty.
                if (!MainActivity.likeTargetText.getText().equals("")) {
                    MainActivity.sendCommand("CheackOwnerLike~" + MainActivity.userId + "~" + MainActivity.likeTargetText.getText() + "~");
                }
                break;
            }
            case 3: {
                // Index 8 of roomSettings equal to OFF shows the mic-locked view; any other value
                // leaves that view unchanged.
                if (act.roomSettings[8].equals("OFF")) {
                    MainActivity.micLockedView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                act.loadingView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
