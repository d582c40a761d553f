/*
 * Click handler with two actions. Mode 0 closes the mic menu and sends a command naming the mic
 * slot the current user holds, along with the stored value. Any other mode shows the SVGA overlay
 * and loads the animation named by value into the player through SvgaLoader.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;
import com.opensource.svgaplayer.SVGAImageView;

import util.MessageBuilder;
import svga.SvgaLoader;
import util.StringUtils;

public final class MicClickListener implements View.OnClickListener {
    public final String value;

    public MicClickListener(String value, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 0:
                this.value = value;
                break;
            default:
                this.value = value;
        }
    }

    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                MainActivity.micMenu.setVisibility(View.GONE);
                String[] slots = {MainActivity.mic0User, MainActivity.mic1User, MainActivity.mic2User, MainActivity.mic3User, MainActivity.mic4User,
                        MainActivity.mic5User, MainActivity.mic6User, MainActivity.mic7User, MainActivity.mic8User};
                String mic = "Mic";
                // Scans slots 0 to 8. Each slot longer than two characters that equals userId
                // appends its index. A user only in mic4 gives "Mic4", a user in no slot leaves
                // plain "Mic", and a match in slots 2 and 5 gives "Mic25".
                for (int i = 0; i < 9; i++) {
                    if (slots[i].length() > 2 && slots[i].equals(MainActivity.userId)) {
                        mic = StringUtils.newBuilder(mic).append(String.valueOf(i)).toString();
                    }
                }
                StringBuilder message = new StringBuilder("064");
                message.append(MainActivity.roomId);
                message.append('~');
                MessageBuilder.appendAll(message, MainActivity.userName, "~", mic, "~");
                // The builder holds the prefix, roomId, userName, the mic text and userId, each
                // followed by '~'. value and "~" are passed alongside to
                // StringUtils.sendRoomCommand.
                StringUtils.sendRoomCommand(message.append(MainActivity.userId).append("~"), this.value, "~");
                break;
            default:
                MainActivity.svgaOverlay.setVisibility(View.VISIBLE);
                Context context = MainActivity.svgaPlayerView.getContext();
                SVGAImageView imageView = MainActivity.svgaPlayerView;
                SvgaLoader.load(context, this.value, imageView);
        }
    }
}
