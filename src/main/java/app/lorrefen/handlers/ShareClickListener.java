/*
 * Sends a share command after turning the share icon green and disabling it. Mode 0 shares into
 * the current room: roomId sits after the user's image, and appendAndSend gets the builder with
 * endpoint and a "~Share~" suffix. Any other mode shares to an agency: the text typed in
 * agencyInput takes roomId's place, and the whole string, ending in endpoint and "~ShareAgency~",
 * goes straight to sendCommand.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.StringUtils;

public final class ShareClickListener implements View.OnClickListener {

    public final int mode;
    public final ImageView view;
    public final String partA, partB, endpoint;

    public ShareClickListener(ImageView view, String partA, String partB, String endpoint, int mode) {
        this.mode = mode;
        this.view = view;
        this.partA = partA;
        this.partB = partB;
        this.endpoint = endpoint;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The view is disabled before the command is sent, so further taps on it are
                // ignored and the share goes out once per bound view.
                this.view.setImageResource(R.drawable.sharegreenmini);
                this.view.setEnabled(false);
                StringBuilder command = new StringBuilder()
                        .append("sdPraUser~").append(MainActivity.userId).append("~").append(MainActivity.userName)
                        .append("~").append(MainActivity.userImage).append("~").append(MainActivity.roomId)
                        .append("~").append(partA).append("~").append(partB)
                        .append("~");
                StringUtils.appendAndSend(command, endpoint, "~Share~");
                return;
            default:
                this.view.setImageResource(R.drawable.sharegreenmini);
                this.view.setEnabled(false);
                // The agency text is read at tap time and inserted as typed, so a "~" in it adds
                // an extra field to the command.
                String text = MainActivity.agencyInput.getText().toString();
                MainActivity.sendCommand("sdPraUser~" + MainActivity.userId + "~" + MainActivity.userName + "~" + MainActivity.userImage + "~" + text + "~" + partA + "~" + partB + "~" + endpoint + "~ShareAgency~");
                return;
        }
    }
}
