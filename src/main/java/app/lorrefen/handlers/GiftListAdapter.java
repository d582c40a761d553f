/*
 * ArrayAdapter whose closed row and drop-down rows share one builder, bindRow. A row is a
 * horizontal LinearLayout made in code. It is reused whenever Android passes it back as
 * convertView, then rebound with the item's name and a circle-cropped Glide load of its photo. The
 * GiftItem list passed to the constructor backs the adapter, so getItem reads from it.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.chat.ChatUiHelper;

import java.util.List;

/**
 * Gift recipients for the gift panel's spinner: a round avatar and the name on each row. The
 * selected GiftItem is read back by SpinnerSelectionListener.
 */
public final class GiftListAdapter extends ArrayAdapter<GiftItem> {
    public final Context context;

    public GiftListAdapter(Context context, List<GiftItem> items) {
        // Resource id 0 is never inflated, because both view methods are overridden to build rows
        // themselves.
        super(context, 0, items);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView);
    }

    /**
     * The row is built in code: avatar (child 0) then name (child 1).
     */
    private View bindRow(int position, View convertView) {
        LinearLayout row = (LinearLayout) convertView;
        // A recycled row already has both children, so a new row is built only when convertView is
        // null. This relies on every convertView being a row that bindRow made.
        if (row == null) {
            row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // The avatar is a 36 dp square converted to pixels, and the name is padded 8 dp from
            // it. For example, on a density-2 screen that is 72 px and 16 px.
            int size = ChatUiHelper.dpToPx(context, 36);
            row.addView(new ImageView(context), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setPadding(ChatUiHelper.dpToPx(context, 8), 0, 0, 0);
            row.addView(name);
        }
        GiftItem item = getItem(position);
        ((TextView) row.getChildAt(1)).setText(item.text);
        // into(ImageView) cancels any earlier Glide request on that view, so a recycled row does
        // not later receive another item's avatar.
        Glide.with(context).load(item.photo).apply(RequestOptions.circleCropTransform()).into((ImageView) row.getChildAt(0));
        return row;
    }
}
