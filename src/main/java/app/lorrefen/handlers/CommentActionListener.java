/*
 * Handles the like and delete buttons of a comment row held by a GiftViewHolder. Action 0 disables
 * the row's badgeView and sends AddLikeComment with the post owner, the post id and the current
 * user's credentials. It then schedules DispatchRunnable(10) three seconds later. Any other action
 * opens a Yes/No dialog, but only when the post's userId matches the current user; Yes hands the
 * post to ConfirmActionListener(1).
 */
package app.lorrefen.handlers;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;

import app.profile.DispatchRunnable;

public final class CommentActionListener implements View.OnClickListener {
    public final int action;
    public final PostItem comment;
    public final GiftViewHolder holder;

    public CommentActionListener(GiftViewHolder giftViewHolder, PostItem postItem, int action) {
        this.action = action;
        this.holder = giftViewHolder;
        this.comment = postItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GiftViewHolder giftViewHolder = this.holder;
                // Disabling the view before sending blocks repeat taps until the delayed runnable
                // runs.
                giftViewHolder.badgeView.setEnabled(false);
                PostItem postItem = this.comment;
                MainActivity.sendCommand("AddLikeComment~" + postItem.userId + "~" + postItem.postId + "~" + MainActivity.userId + "~" + MainActivity.userPassword + "~");
                // re-enable the like button later
                new Handler().postDelayed(new DispatchRunnable(10, giftViewHolder), 3000L);
                return;
            default:
                GiftViewHolder ownerHolder = this.holder;
                PostItem ownPost = this.comment;
                // only the author may delete
                if (ownPost.userId.equals(MainActivity.userId)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ownerHolder.checkView.getContext());
                    builder.setTitle("");
                    builder.setMessage("هل تريد حذف المنشور");
                    builder.setNegativeButton("No", new DialogActionListener(1));
                    builder.setPositiveButton("Yes", new ConfirmActionListener(1, ownPost));
                    builder.show();
                    return;
                }
                // Non-authors get no dialog and no feedback.
                return;
        }
    }
}
