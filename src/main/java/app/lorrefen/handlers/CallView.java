/*
 * Builds a vertical column (avatar, id text, name text) in code and appends it to
 * MainActivity.callLayout when constructed. callLayout must therefore be set before a CallView is
 * created, or the cast and addView fail. The text views start empty. startCall only stores the
 * string and updates no view.
 */
package app.lorrefen.handlers;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;

/**
 * The call screen inside callLayout: the other user's id, name and avatar. startCall keeps the
 * call record ("id~name~avatar~") for the call that MainClickListener 6 starts.
 */
public final class CallView {
    public final TextView userIdText;
    public final TextView userNameText;
    public final ImageView avatarImage;
    public String record = "";

    public CallView(MainActivity activity) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        this.avatarImage = new ImageView(activity);
        this.userIdText = new TextView(activity);
        this.userNameText = new TextView(activity);
        // Here 96 by 96 are raw pixel sizes passed as width and height, not dp.
        column.addView(this.avatarImage, 96, 96);
        column.addView(this.userIdText);
        column.addView(this.userNameText);
        ((ViewGroup) MainActivity.callLayout).addView(column);
    }

    public void startCall(String record) {
        this.record = record;
    }
}
