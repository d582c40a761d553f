/*
 * Three click actions share one class, chosen by mode, with loosely typed fields that onClick
 * casts per mode. Mode 0 highlights a list row and records the item's id, name, price and URL in
 * MainActivity's static selection fields. Mode 1 fills the shared purchase panel for an effect
 * item, in the same way DetailClickListener does for cover images. Any other mode opens the
 * edit-profile panel and fills four EditTexts from MainActivity.profileFields. The arguments must
 * have the types the chosen mode casts to, or a ClassCastException follows.
 */
package app.lorrefen.handlers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import svga.SvgaLoader;

public final class SelectMediaClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final View anchorView;
    public final Object first;
    public final Object second;
    public final View extraView;

    public SelectMediaClickListener(Object owner, View anchorView, Object first, Object second, View extraView, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.anchorView = anchorView;
        this.first = first;
        this.second = second;
        this.extraView = extraView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                {
                    // The highlight goes on anchorView. The clear below targets the
                    // broadcast_button child of the stored previous selection, so the old
                    // highlight is removed only when anchorView is that child of extraView.
                    Drawable drawable = ContextCompat.getDrawable(((ChatListAdapter) this.owner).activity, R.drawable.row_highlight_bg);
                    ((RelativeLayout) anchorView).setBackground(drawable);
                    MainActivity.selectedItemId = (String) this.first;
                    // The item row needs at least five elements: index 2 holds the name, 3 the
                    // price and 4 the URL.
                    String[] item = (String[]) this.second;
                    MainActivity.selectedItemName = item[2];
                    MainActivity.selectedItemPrice = item[3];
                    MainActivity.selectedItemUrl = item[4];
                    View previous = MainActivity.selectedItemView;
                    // On the first selection no previous view exists, so nothing is cleared.
                    if (previous != null) {
                        ((RelativeLayout) previous.findViewById(R.id.broadcast_button)).setBackground(null);
                    }
                    // extraView is stored as the previous selection for the next click.
                    MainActivity.selectedItemView = this.extraView;
                    return;
                }
            case 1:
                {
                    ChatListAdapter adapter = (ChatListAdapter) this.owner;
                    MainActivity.purchasePanel.setVisibility(View.VISIBLE);
                    MainActivity.purchaseItemName.setText(((TextView) anchorView).getText().toString());
                    // Only the exact text "svga" shows the SVGA view and loads url into it.
                    boolean isSvga = ((String) this.first).equals("svga");
                    String url = (String) this.second;
                    if (isSvga) {
                        MainActivity.purchaseImage.setVisibility(View.GONE);
                        MainActivity.purchaseSvga.setVisibility(View.VISIBLE);
                        SvgaLoader.load(MainActivity.purchaseSvga.getContext(), url, MainActivity.purchaseSvga);
                    } else {
                        MainActivity.purchaseImage.setVisibility(View.VISIBLE);
                        MainActivity.purchaseSvga.setVisibility(View.GONE);
                    }
                    FragmentActivity activity = adapter.activity;
                    // Glide loads url into purchaseImage in both branches, even when the SVGA view
                    // is the one shown.
                    Glide.with(activity).load(url).into(MainActivity.purchaseImage);
                    TextView priceView = MainActivity.purchasePrice;
                    TextView valueView = (TextView) this.extraView;
                    priceView.setText(valueView.getText().toString());
                    MainActivity.purchasePriceTotal.setText(valueView.getText().toString());
                    String oneLabel = valueView.getText().toString() + " /1 " + activity.getResources().getString(R.string.price_unit_days);
                    MainActivity.priceOneLabel.setText(oneLabel);
                    MainActivity.purchaseItemType.setText("LogEffct");
                    // Same tiering as the cover-image panel: a price of 5 gives "15 /3 …", "35 /7
                    // …" and "75 /15 …". Non-integer price text throws NumberFormatException after
                    // the earlier fields are set.
                    String threeLabel = Integer.toString(Integer.parseInt(valueView.getText().toString()) * 3) + " /3 "
                            + activity.getResources().getString(R.string.price_unit_days);
                    MainActivity.priceThreeLabel.setText(threeLabel);
                    String sevenLabel = Integer.toString(Integer.parseInt(valueView.getText().toString()) * 7) + " /7 "
                            + activity.getResources().getString(R.string.price_unit_days);
                    MainActivity.priceSevenLabel.setText(sevenLabel);
                    String fifteenLabel = Integer.toString(Integer.parseInt(valueView.getText().toString()) * 15) + " /15 "
                            + activity.getResources().getString(R.string.price_unit_days);
                    MainActivity.priceFifteenLabel.setText(fifteenLabel);
                    return;
                }
            default:
                {
                    // owner must be the MainActivity instance, because editProfilePanel is an
                    // instance field rather than a static one.
                    MainActivity instance = (MainActivity) this.owner;
                    instance.editProfilePanel.setVisibility(View.VISIBLE);
                    instance.editProfilePanel.bringToFront();
                    ((EditText) anchorView).setText(MainActivity.profileFields[2]);
                    ((EditText) this.first).setText(MainActivity.profileFields[18]);
                    ((EditText) this.second).setText(MainActivity.profileFields[24]);
                    ((EditText) this.extraView).setText(MainActivity.profileFields[23]);
                    return;
                }
        }
    }
}
