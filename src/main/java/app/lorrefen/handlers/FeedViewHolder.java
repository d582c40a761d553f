/*
 * Holds one feed row's views for a RecyclerView; the constructor only passes the row to the
 * superclass, so every field starts null until assigned.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView avatarView;
    public TextView nameView,timeView;
    public TextView textView;
    public FeedViewHolder(View view) {
        super(view);
    }
}
