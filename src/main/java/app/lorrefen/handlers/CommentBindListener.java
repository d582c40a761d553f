/*
 * Fills the shared post-detail header from one PostItem, opens the comments panel above its
 * siblings, then requests that post's comment list. It reuses MainActivity.postDetailHolder's item
 * view, so every click overwrites whatever post was shown there before. The text passed at
 * construction does two jobs: it is shown as the user comment and it is also loaded as the post
 * image source. The GetListComment request carries the post owner's id, the post id, the current
 * user id and the password, in that order.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.StringUtils;

public final class CommentBindListener implements View.OnClickListener {
    public final int action;
    public final PostItem item;
    public final String text;

    public CommentBindListener(PostItem postItem, String str, int action) {
        this.action = action;
        this.item = postItem;
        this.text = str;
    }

    @Override
    public final void onClick(View view) {
        // Both branches run identical steps, so the action code does not change the result; keep
        // them alike when editing either one.
        switch (this.action) {
            case 0: {
                MainActivity.commentsPanel.setVisibility(View.VISIBLE);
                // bringToFront moves the panel to the top of its parent's drawing order so it
                // covers the sibling views.
                MainActivity.commentsPanel.bringToFront();
                // Views are looked up by id under the holder's root on every click;
                // postDetailHolder must already be set, or this line throws NullPointerException.
                View root = MainActivity.postDetailHolder.itemView;
                ImageView avatarView = (ImageView) root.findViewById(R.id.ivAvtarSet);
                TextView titleView = (TextView) root.findViewById(R.id.tvPostTitle);
                TextView descriptionView = (TextView) root.findViewById(R.id.tvPostDescription);
                ImageView postImageView = (ImageView) root.findViewById(R.id.ivPostImage);
                TextView labelView = (TextView) root.findViewById(R.id.tvPostLabel);
                ImageView commentIconView = (ImageView) root.findViewById(R.id.ivCommentIcon);
                TextView commentCountView = (TextView) root.findViewById(R.id.tvCommentCount);
                ImageView likeIconView = (ImageView) root.findViewById(R.id.ivLikeIcon);
                TextView likeCountView = (TextView) root.findViewById(R.id.tvLikeCount);
                TextView likesNameView = (TextView) root.findViewById(R.id.tvlikesname);
                TextView userNameView = (TextView) root.findViewById(R.id.tvCarUserName);
                TextView postTimeView = (TextView) root.findViewById(R.id.tvCarUserPostTime);
                TextView userCommentView = (TextView) root.findViewById(R.id.tvUserComment);
                // The avatar load applies the cache options; the post image load applies no
                // options.
                Glide.with(avatarView.getContext()).load(this.item.avatarUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(avatarView);
                // The mapping follows the code, not the view ids: username goes to the title,
                // postId to tvlikesname, userId to tvCarUserName and mediaUrl to the label.
                titleView.setText(this.item.username);
                likesNameView.setText(this.item.postId);
                userNameView.setText(this.item.userId);
                userCommentView.setText(this.text);
                descriptionView.setText(this.item.content);
                // Glide loads asynchronously, so this returns at once and the ImageView is filled
                // when the load completes.
                Glide.with(postImageView.getContext()).load(this.text).into(postImageView);
                labelView.setText(this.item.mediaUrl);
                // Counts are ints turned to text with String.valueOf, so 12 becomes "12"; passing
                // the int straight to setText would be read as a string resource id.
                commentCountView.setText(String.valueOf(this.item.commentCount));
                likeCountView.setText(String.valueOf(this.item.likeCount));
                postTimeView.setText(this.item.timestamp);
                // The password goes in as the last argument, so it ends the message after the
                // current user id.
                StringUtils.appendAndSend(new StringBuilder("GetListComment~").append(this.item.userId).append("~").append(this.item.postId).append("~").append(MainActivity.userId).append("~"), MainActivity.userPassword, "~");
                return;
            }
            // Any action other than 0 lands here.
            default: {
                MainActivity.commentsPanel.setVisibility(View.VISIBLE);
                MainActivity.commentsPanel.bringToFront();
                View root = MainActivity.postDetailHolder.itemView;
                ImageView avatarView = (ImageView) root.findViewById(R.id.ivAvtarSet);
                TextView titleView = (TextView) root.findViewById(R.id.tvPostTitle);
                TextView descriptionView = (TextView) root.findViewById(R.id.tvPostDescription);
                ImageView postImageView = (ImageView) root.findViewById(R.id.ivPostImage);
                TextView labelView = (TextView) root.findViewById(R.id.tvPostLabel);
                ImageView commentIconView = (ImageView) root.findViewById(R.id.ivCommentIcon);
                TextView commentCountView = (TextView) root.findViewById(R.id.tvCommentCount);
                ImageView likeIconView = (ImageView) root.findViewById(R.id.ivLikeIcon);
                TextView likeCountView = (TextView) root.findViewById(R.id.tvLikeCount);
                TextView likesNameView = (TextView) root.findViewById(R.id.tvlikesname);
                TextView userNameView = (TextView) root.findViewById(R.id.tvCarUserName);
                TextView postTimeView = (TextView) root.findViewById(R.id.tvCarUserPostTime);
                TextView userCommentView = (TextView) root.findViewById(R.id.tvUserComment);
                Glide.with(avatarView.getContext()).load(this.item.avatarUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(avatarView);
                titleView.setText(this.item.username);
                likesNameView.setText(this.item.postId);
                userNameView.setText(this.item.userId);
                userCommentView.setText(this.text);
                descriptionView.setText(this.item.content);
                Glide.with(postImageView.getContext()).load(this.text).into(postImageView);
                labelView.setText(this.item.mediaUrl);
                commentCountView.setText(String.valueOf(this.item.commentCount));
                likeCountView.setText(String.valueOf(this.item.likeCount));
                postTimeView.setText(this.item.timestamp);
                StringUtils.appendAndSend(new StringBuilder("GetListComment~").append(this.item.userId).append("~").append(this.item.postId).append("~").append(MainActivity.userId).append("~"), MainActivity.userPassword, "~");
                return;
            }
        }
    }
}
