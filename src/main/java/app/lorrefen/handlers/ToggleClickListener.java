/*
 * One listener class serves two unrelated buttons. target and data are typed Object and cast
 * according to mode, so a wrong pairing throws ClassCastException on click. Mode 0 sends a command
 * and updates its icon locally. Any other mode only shows the preview panel and starts a Glide
 * load.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

/**
 * Mode 0 is the follow toggle on a user row: target is the row's state icon and data its '¦'
 * fields (field 0 the user id). Any other mode shows a chat image in the shared preview: target
 * is the MessageItem and data the image URL.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;

    public ToggleClickListener(Object target, int mode, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                ImageView icon = (ImageView) target;
                String[] fields = (String[]) data;
                // The tag holds the state ChatListAdapter drew: "nouser" follows, "okuser" and
                // "okMy" unfollow. The icon and tag flip at once, without waiting for a reply.
                if ("nouser".equals(icon.getTag())) {
                    // For example, user 5 following user 9 sends "SetUserLike~5~9~".
                    MainActivity.sendCommand("SetUserLike~" + MainActivity.userId + "~" + fields[0] + "~");
                    icon.setImageResource(R.drawable.follow_state_followed);
                    icon.setTag("okuser");
                } else {
                    // Any tag other than "nouser", including null or a tag not yet set, takes this
                    // branch and unfollows.
                    MainActivity.sendCommand("DelUserLike~" + MainActivity.userId + "~" + fields[0] + "~");
                    icon.setImageResource(R.drawable.follow_state_none);
                    icon.setTag("nouser");
                }
                return;
            }
            default: {
                MessageItem item = (MessageItem) target;
                MainActivity.imagePreviewPanel.setVisibility(View.VISIBLE);
                // Glide is scoped to item.context, so that field must be set before the image is
                // clicked. data must be a String URL.
                Glide.with(item.context).load((String) data).into(MainActivity.imagePreview);
                return;
            }
        }
    }
}
