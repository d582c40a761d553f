/*
 * Acts on a post's author when clicked: tab 0 reports the post and any other tab opens the
 * author's profile. Both build '~'-separated commands from the PostItem and send them through
 * StringUtils.appendAndSend.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import app.chat.RoomUiHelper;
import app.profile.DispatchRunnable;
import util.StringUtils;

public final class ProfileClickListener implements View.OnClickListener {
    public final int tab;
    public final PostItem post;

    public ProfileClickListener(PostItem post, int tab) {
        this.tab = tab;
        this.post = post;
    }

    @Override
    public final void onClick(View view) {
        switch (tab) {
            case 0:
                // The report carries the author id and then the post id, and the dialog shows at
                // once without waiting for any reply.
                StringBuilder alertMoment = new StringBuilder("SetReport~");
                alertMoment.append(post.userId).append("~");
                StringUtils.appendAndSend(alertMoment, post.postId, "~");
                // The post's activity hosts the dialog and supplies its text.
                Context context = post.activity;
                RoomUiHelper.showInfoDialog(context, context.getString(R.string.texten));
                break;
            default:
                MainActivity.momentsLayout.setVisibility(View.GONE);
                // The actions bar is hidden only when the author id equals MainActivity.userId.
                if (MainActivity.userId.equals(post.userId)) {
                    MainActivity.profileActionsBar.setVisibility(View.GONE);
                } else {
                    MainActivity.profileActionsBar.setVisibility(View.VISIBLE);
                }
                StringBuilder rcPost = new StringBuilder("GetProfileUser~");
                rcPost.append(post.userId).append("~");
                StringUtils.appendAndSend(rcPost, MainActivity.userId, "~");
                MainActivity.profilePanel.setVisibility(View.VISIBLE);
                MainActivity.profilePanel.bringToFront();
                // DispatchRunnable mode 9 runs with this post 1000 ms after the profile request
                // and panel are shown.
                new Handler().postDelayed(new DispatchRunnable(9, post), 1000);
                break;
        }
    }
}
