/*
 * Runs one of several small UI or network steps on MainActivity, chosen by an id fixed when the
 * Runnable is built. Depending on the id, it hides the animation layers, clears seat reactions or
 * indicators, hides the banner, sends like checks or a room command, resets an alert flag, or
 * hands the room connection to a background thread. All the state it touches is static on
 * MainActivity, so the cases that change views must run on the UI thread.
 */
package app.lorrefen.handlers;

import android.view.View;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import tasks.TaskRunnable;

/**
 * Runnable for small delayed MainActivity UI actions, selected by action id.
 */
public final class DelayedAction implements Runnable {

    /**
     * Selects the case in run. Id 4 and any id without a case, such as 20 or a negative, do
     * nothing.
     */
    public final int actionId;

    public DelayedAction(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final void run() {
        switch (actionId) {
            // Cases 0 and 1 both stop and clear the shared svgaView. They differ only in which
            // layer they hide: animationContainer or animationOverlay.
            case 0:
                MainActivity.svgaView.stopAnimation();
                MainActivity.svgaView.clear();
                MainActivity.animationContainer.setVisibility(View.GONE);
                break;
            case 1:
                MainActivity.svgaView.stopAnimation();
                MainActivity.svgaView.clear();
                MainActivity.animationOverlay.setVisibility(View.GONE);
                break;
            case 2:
                // Case 2 checks the id shown in profileIdText, and case 3 checks userIdText and
                // then re-enables likeButton. For userId "u1" and a shown id "77", the message is
                // "CheackUserLike~u1~77~".
                MainActivity.sendCommand("CheackUserLike~" + MainActivity.userId + "~" + MainActivity.profileIdText.getText().toString() + "~");
                break;
            case 3:
                MainActivity.sendCommand("CheackUserLike~" + MainActivity.userId + "~" + MainActivity.userIdText.getText().toString() + "~");
                MainActivity.likeButton.setEnabled(true);
                break;
            case 5:
                // Hides the overlay without stopping svgaView, unlike case 1.
                MainActivity.animationOverlay.setVisibility(View.GONE);
                break;
            case 6:
                // Reads the connection once into a local, starts TaskRunnable(connection, 2) on a
                // new thread and then clears roomConnection. Running this case again finds null
                // and does nothing.
                ChatSocketListener connection = MainActivity.roomConnection;
                if (connection != null) {
                    new Thread(new TaskRunnable(connection, 2)).start();
                    MainActivity.roomConnection = null;
                }
                break;
            case 7:
                // For roomId 5 and userId "u1", the command is "0125~u1~".
                MainActivity.sendRoomCommand("012" + MainActivity.roomId + "~" + MainActivity.userId + "~");
                break;
            case 8:
                // Cases 8 to 16 map to seats 0 to 8, where the seat is the id minus 8: id 11, for
                // example, hides micReaction3 and restores its heart image.
                MainActivity.micReaction0.setVisibility(View.GONE);
                MainActivity.micReaction0.setImageResource(R.drawable.ic_heart);
                break;
            case 9:
                MainActivity.micReaction1.setVisibility(View.GONE);
                MainActivity.micReaction1.setImageResource(R.drawable.ic_heart);
                break;
            case 10:
                MainActivity.micReaction2.setVisibility(View.GONE);
                MainActivity.micReaction2.setImageResource(R.drawable.ic_heart);
                break;
            case 11:
                MainActivity.micReaction3.setVisibility(View.GONE);
                MainActivity.micReaction3.setImageResource(R.drawable.ic_heart);
                break;
            case 12:
                MainActivity.micReaction4.setVisibility(View.GONE);
                MainActivity.micReaction4.setImageResource(R.drawable.ic_heart);
                break;
            case 13:
                MainActivity.micReaction5.setVisibility(View.GONE);
                MainActivity.micReaction5.setImageResource(R.drawable.ic_heart);
                break;
            case 14:
                MainActivity.micReaction6.setVisibility(View.GONE);
                MainActivity.micReaction6.setImageResource(R.drawable.ic_heart);
                break;
            case 15:
                MainActivity.micReaction7.setVisibility(View.GONE);
                MainActivity.micReaction7.setImageResource(R.drawable.ic_heart);
                break;
            case 16:
                MainActivity.micReaction8.setVisibility(View.GONE);
                MainActivity.micReaction8.setImageResource(R.drawable.ic_heart);
                break;
            case 17:
                // Resets all nine seat indicators at once, whatever their individual states.
                MainActivity.micIndicator0.setImageResource(R.drawable.empty_image);
                MainActivity.micIndicator1.setImageResource(R.drawable.empty_image);
                MainActivity.micIndicator2.setImageResource(R.drawable.empty_image);
                MainActivity.micIndicator3.setImageResource(R.drawable.empty_image);
                MainActivity.micIndicator4.setImageResource(R.drawable.empty_image);
                MainActivity.micIndicator5.setImageResource(R.drawable.empty_image);
                MainActivity.micIndicator6.setImageResource(R.drawable.empty_image);
                MainActivity.micIndicator7.setImageResource(R.drawable.empty_image);
                MainActivity.micIndicator8.setImageResource(R.drawable.empty_image);
                break;
            case 18:
                MainActivity.bannerView.setVisibility(View.GONE);
                break;
            case 19:
                // Clears soundAlertSent so the level monitor may report again.
                MainActivity.soundAlertSent = false;
                break;
            case 4:
                // no-op
                break;
        }
    }
}
