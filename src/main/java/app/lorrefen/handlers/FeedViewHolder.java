package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * None of these views are assigned here. Each stays null until set from outside.
 */
public final class FeedViewHolder extends P1.g0_2 {
    public LinearLayout container;
    public ImageView avatarView;
    public TextView nameView,timeView;
    public TextView textView;
    public FeedViewHolder(View view) {
        super(view);
    }
}
