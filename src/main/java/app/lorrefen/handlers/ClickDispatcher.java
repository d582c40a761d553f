/*
 * Routes two clicks through one listener keyed by an action code, and the target's type depends on
 * that code. Action 0 opens a ChatItem user's profile: it hides comments, requests the profile,
 * shows and raises the profile panel, and posts DispatchRunnable(5) a second later. Action 1 sends
 * DeleteNmInAgency with the agency id field and the clicked TextView's text.
 */
package app.lorrefen.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;

import app.profile.DispatchRunnable;
import util.StringUtils;

public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    /**
     * Must be a ChatItem for action 0 and a TextView for action 1; any other type makes the cast
     * throw ClassCastException, and other action codes do nothing.
     */
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MainActivity.commentsPanel.setVisibility(View.GONE);
                // hide the profile actions when viewing one's own profile
                if (MainActivity.userId.equals(((ChatItem) target).userId)) {
                    MainActivity.profileActionBar.setVisibility(View.GONE);
                } else {
                    MainActivity.profileActionBar.setVisibility(View.VISIBLE);
                }
                StringUtils.appendAndSend(new StringBuilder("GetProfileUser~").append(((ChatItem) target).userId).append("~"), MainActivity.userId, "~");
                MainActivity.profilePanel.setVisibility(View.VISIBLE);
                MainActivity.profilePanel.bringToFront();
                // new Handler() binds to the calling thread's looper, which for a click is the
                // main thread, so the delayed runnable runs there.
                new Handler().postDelayed(new DispatchRunnable(5, (ChatItem) target), 1000L);
                return;
            case 1:
                MainActivity.sendCommand("DeleteNmInAgency~" + MainActivity.agencyIdText.getText().toString() + "~" + ((TextView) target).getText().toString() + "~");
                return;
        }
    }
}
