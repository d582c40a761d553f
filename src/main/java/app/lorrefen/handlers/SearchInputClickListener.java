/*
 * Reads an EditText on click and sends its text: mode 0 sends a SearchId lookup, and any other
 * mode sends a room chat message built from the sender's profile values.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.EditText;

import com.lightt.lorrefen2.MainActivity;

import util.MessageBuilder;
import util.StringUtils;

public final class SearchInputClickListener implements View.OnClickListener {
    public final int mode;
    public final EditText input;

    public SearchInputClickListener(EditText editText, int i) {
        mode = i;
        input = editText;
    }

    @Override
    public final void onClick(View view) {
        EditText field = input;
        switch (mode) {
            default:
                String s = field.getText().toString();
                field.setText("");
                // The field is cleared before this check, so the text is dropped even when nothing
                // is sent; spaces-only text is not trimmed and is sent.
                if (!s.equals("") && s.length() > 0) {
                    // The 001 prefix runs straight into the room id, followed by name, id, image
                    // and rank. MessageBuilder.appendAll then adds colour, the text and the no
                    // markers, and frame, badge, vip and country follow, each ending in '~'.
                    StringBuilder content = new StringBuilder("001");
                    content.append(MainActivity.roomId).append('~');
                    content.append(MainActivity.userName).append("~");
                    content.append(MainActivity.userId).append("~");
                    content.append(MainActivity.userImage).append("~");
                    content.append(MainActivity.userRank).append("~");
                    MessageBuilder.appendAll(content, MainActivity.userColor, "~", s, "~no~no~no~");
                    StringUtils.sendRoomCommand(content.append(MainActivity.userFrame).append("~").append(MainActivity.userBadge).append("~").append(MainActivity.userVip).append("~"), MainActivity.userCountry, "~");
                }
                break;
            case 0:
                String token = field.getText().toString().trim();
                // Needs at least two characters after trimming, e.g. " 7 " sends nothing; this
                // mode leaves the field's text in place.
                if (token.length() > 1) {
                    StringBuilder lookup = new StringBuilder("SearchId~");
                    lookup.append(MainActivity.roomId).append("~");
                    lookup.append(token).append("~");
                    MainActivity.sendCommand(lookup.toString());
                }
                break;
        }
    }
}
