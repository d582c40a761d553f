/*
 * Sends one server command when a confirmation dialog button is pressed, choosing it by kind and
 * filling it from data. Kind 0 sends DeleteComment and takes the commenter name and id text from
 * the comment popup's views. Kind 1 sends DeletMoment, and any other kind sends PayCoinsStore from
 * a '¦'-separated string. Each message is '~'-separated, begins with the command name, and is
 * completed and sent by StringUtils.appendAndSend.
 */
package app.lorrefen.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.StringUtils;

public final class ConfirmActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Its type must match kind, or the cast in onClick throws: a ChatItem for 0, a PostItem for 1
     * and a String for any other kind.
     */
    public final Object data;

    public ConfirmActionListener(int i, Object obj) {
        kind = i;
        data = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String payload;

        switch (kind) {
            case 0:
                View view = MainActivity.commentPopup.rootView;
                TextView commentUserNameView = (TextView) view.findViewById(R.id.tvCarUserName);
                TextView commentUserIdView = (TextView) view.findViewById(R.id.tvlikesname);
                // Field order is the popup user name, the item's userId, the password and the
                // popup id text, and then the item's commentId is handed to appendAndSend.
                StringBuilder msg = new StringBuilder("DeleteComment~")
                        .append(commentUserNameView.getText().toString())
                        .append("~")
                        .append(((ChatItem) data).userId)
                        .append("~")
                        .append(MainActivity.userPassword)
                        .append("~")
                        .append(commentUserIdView.getText().toString())
                        .append("~");
                StringUtils.appendAndSend(msg, ((ChatItem) data).commentId, "~");
                break;
            case 1:
                StringUtils.appendAndSend(new StringBuilder("DeletMoment~")
                        .append(MainActivity.userId)
                        .append("~")
                        .append(MainActivity.userPassword)
                        .append("~"), ((PostItem) data).postId, "~");
                break;
            default:
                payload = (String) data;
                // Only parts[1] and parts[2] are used, so the split must yield at least three
                // elements or indexing throws before anything is sent.
                String[] parts = StringUtils.splitFields(payload, 1, 0, "¦", -1);
                StringUtils.appendAndSend(new StringBuilder("PayCoinsStore~")
                        .append(MainActivity.userId)
                        .append("~")
                        .append(MainActivity.userName)
                        .append("~")
                        .append(MainActivity.userPassword)
                        .append("~")
                        .append(parts[1])
                        .append("~"), parts[2], "~");
                break;
        }
    }

}
