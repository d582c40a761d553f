/*
 * Holds one gift row's views for a RecyclerView; the constructor only hands the row view to the
 * superclass, leaving every view field null until something assigns it.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GiftViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView priceView;
    public TextView titleView;
    public ImageView photoView,badgeView,arrowView;
    public ImageView iconView,checkView,thumbView;
    public TextView countView,subtitleView;
    public GiftViewHolder(View view) {
        super(view);
    }
}
