/*
 * Handles taps for three kinds of screen, and `mode` chooses which. Modes 0, 1 and 2 fill and show
 * the shared purchase panel from one shop row. Mode 3 marks one plan layout as selected among
 * four. Every other mode submits a wallet transfer. What `target` and the three views hold changes
 * with `mode`, and each case casts them to the types it needs, so the constructor and arguments
 * used must match the mode. Results go to views held by MainActivity, mostly static ones, and to
 * MainActivity.sendCommand rather than to state in this object.
 */
package app.lorrefen.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Cast by mode: a ChatListAdapter for modes 0 to 2, a RelativeLayout for mode 3 and a
     * MainActivity for every other mode.
     */
    public final Object target;
    /**
     * Item name TextView in modes 0 to 2, a plan RelativeLayout in mode 3, and the wallet id
     * EditText otherwise.
     */
    public final View firstView;
    /**
     * Price TextView in modes 0 to 2, whose text must parse as an int; a plan layout in mode 3;
     * the amount EditText otherwise.
     */
    public final View secondView;
    /**
     * ImageView in modes 0 to 2, whose drawable must be a BitmapDrawable; a plan layout in mode 3;
     * the note EditText otherwise.
     */
    public final View thirdView;
    /**
     * Selects the branch in onClick; any value outside 0 to 3 takes the wallet branch.
     */
    public final int mode;

    /**
     * Takes a KeyEvent.Callback, so either a View (the mode 3 layout) or an Activity (the wallet
     * branch) can be passed as target.
     */
    public ActionClickListener(final KeyEvent.Callback target, final View firstView, final View secondView, final View thirdView, final int mode) {
        this.mode = mode;
        this.target = target;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                ChatListAdapter adapter = (ChatListAdapter) this.target;
                adapter.getClass();
                // The panel is made visible before its fields are filled, so a failure further
                // down leaves it showing with partly updated values.
                MainActivity.purchasePanel.setVisibility(View.VISIBLE);

                MainActivity.purchaseItemName.setText(((TextView) this.firstView).getText().toString());
                // The image is the Bitmap behind the row's ImageView, so a drawable that is not a
                // BitmapDrawable throws ClassCastException here.
                Bitmap bitmap = ((BitmapDrawable) ((ImageView) this.thirdView).getDrawable()).getBitmap();
                MainActivity.purchaseImage.setImageBitmap(bitmap);

                MainActivity.purchasePrice.setText(((TextView) this.secondView).getText().toString());
                // The total starts at the single-unit price, the same value that priceOneLabel
                // shows.
                MainActivity.purchasePriceTotal.setText(((TextView) this.secondView).getText().toString());
                MainActivity.priceOneLabel.setText(((TextView) this.secondView).getText().toString() + " /1 " + adapter.activity.getResources().getString(R.string.price_unit_days));
                // Marks the panel with this mode's item kind; modes 1 and 2 write Ribbon and
                // TextBubble into the same view.
                MainActivity.purchaseItemType.setText("BackImage");

                // Each multi-day label multiplies the parsed price. For price text 20 the labels
                // read 60 /3, 140 /7 and 300 /15, each followed by the price_unit_days string.
                // Non-numeric price text makes Integer.parseInt throw NumberFormatException after
                // the panel has already been shown and partly filled.
                MainActivity.priceThreeLabel.setText(Integer.toString((Integer.parseInt(((TextView) this.secondView).getText().toString()) * 3)) + " /3 " + adapter.activity.getResources().getString(R.string.price_unit_days));
                MainActivity.priceSevenLabel.setText(Integer.toString((Integer.parseInt(((TextView) this.secondView).getText().toString()) * 7)) + " /7 " + adapter.activity.getResources().getString(R.string.price_unit_days));
                MainActivity.priceFifteenLabel.setText(Integer.toString((Integer.parseInt(((TextView) this.secondView).getText().toString()) * 15)) + " /15 " + adapter.activity.getResources().getString(R.string.price_unit_days));
                return;
            case 1:
                // Same steps as mode 0, but the item kind written is Ribbon.
                ChatListAdapter adapter2 = (ChatListAdapter) this.target;
                adapter2.getClass();
                MainActivity.purchasePanel.setVisibility(View.VISIBLE);
                MainActivity.purchaseItemName.setText(((TextView) this.firstView).getText().toString());
                Bitmap ribbonBitmap = ((BitmapDrawable) ((ImageView) this.thirdView).getDrawable()).getBitmap();
                MainActivity.purchaseImage.setImageBitmap(ribbonBitmap);

                MainActivity.purchasePrice.setText(((TextView) this.secondView).getText().toString());
                MainActivity.purchasePriceTotal.setText(((TextView) this.secondView).getText().toString());
                MainActivity.priceOneLabel.setText(((TextView) this.secondView).getText().toString() + " /1 " + adapter2.activity.getResources().getString(R.string.price_unit_days));
                MainActivity.purchaseItemType.setText("Ribbon");

                MainActivity.priceThreeLabel.setText(Integer.toString((Integer.parseInt(((TextView) this.secondView).getText().toString()) * 3)) + " /3 " + adapter2.activity.getResources().getString(R.string.price_unit_days));
                MainActivity.priceSevenLabel.setText(Integer.toString((Integer.parseInt(((TextView) this.secondView).getText().toString()) * 7)) + " /7 " + adapter2.activity.getResources().getString(R.string.price_unit_days));
                MainActivity.priceFifteenLabel.setText(Integer.toString((Integer.parseInt(((TextView) this.secondView).getText().toString()) * 15)) + " /15 " + adapter2.activity.getResources().getString(R.string.price_unit_days));

                return;
            case 2:
                // Same steps as mode 0, but the item kind written is TextBubble.
                ChatListAdapter adapter3 = (ChatListAdapter) this.target;
                adapter3.getClass();
                MainActivity.purchasePanel.setVisibility(View.VISIBLE);
                MainActivity.purchaseItemName.setText(((TextView) this.firstView).getText().toString());
                Bitmap bubbleBitmap = ((BitmapDrawable) ((ImageView) this.thirdView).getDrawable()).getBitmap();
                MainActivity.purchaseImage.setImageBitmap(bubbleBitmap);

                MainActivity.purchasePrice.setText(((TextView) this.secondView).getText().toString());
                MainActivity.purchasePriceTotal.setText(((TextView) this.secondView).getText().toString());
                MainActivity.priceOneLabel.setText(((TextView) this.secondView).getText().toString() + " /1 " + adapter3.activity.getResources().getString(R.string.price_unit_days));
                MainActivity.purchaseItemType.setText("TextBubble");

                MainActivity.priceThreeLabel.setText(Integer.toString((Integer.parseInt(((TextView) this.secondView).getText().toString()) * 3)) + " /3 " + adapter3.activity.getResources().getString(R.string.price_unit_days));
                MainActivity.priceSevenLabel.setText(Integer.toString((Integer.parseInt(((TextView) this.secondView).getText().toString()) * 7)) + " /7 " + adapter3.activity.getResources().getString(R.string.price_unit_days));
                MainActivity.priceFifteenLabel.setText(Integer.toString((Integer.parseInt(((TextView) this.secondView).getText().toString()) * 15)) + " /15 " + adapter3.activity.getResources().getString(R.string.price_unit_days));

                return;
            // target is the tapped plan and the three views are the other plans, so exactly one of
            // the four ends up with the selected background. The purchase panel is hidden as part
            // of the same tap.
            case 3:
                ((RelativeLayout) this.target).setBackgroundResource(R.drawable.plan_bg_selected);
                ((RelativeLayout) this.firstView).setBackgroundResource(R.drawable.plan_bg_normal);
                ((RelativeLayout) this.secondView).setBackgroundResource(R.drawable.plan_bg_normal);
                ((RelativeLayout) this.thirdView).setBackgroundResource(R.drawable.plan_bg_normal);
                MainActivity.purchasePanel.setVisibility(View.GONE);
                return;
            default:
                // Wallet branch: the three views are EditTexts for id, amount and note.
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.getClass();
                String walletID = ((EditText) this.firstView).getText().toString();
                String walletAmount = ((EditText) this.secondView).getText().toString();
                String walletNote = ((EditText) this.thirdView).getText().toString();
                // Nothing is sent, and the panel stays open, unless all three fields are
                // non-empty. Whitespace-only text counts as non-empty.
                if (walletID.length() > 0 && walletAmount.length() > 0 && walletNote.length() > 0) {
                    // Builds a '~'-separated command that ends with '~'. For example, id 77,
                    // amount 10 and note hi give
                    // WalletTransferring~<userId>~<userPassword>~77~10~hi~. Field text is appended
                    // as typed, with no escaping and no number checks.
                    StringBuilder sb = new StringBuilder();
                    sb.append("WalletTransferring");
                    sb.append("~");
                    sb.append(MainActivity.userId);
                    sb.append("~");
                    sb.append(MainActivity.userPassword);
                    sb.append("~");
                    sb.append(walletID);
                    sb.append("~");
                    sb.append(walletAmount);
                    sb.append("~");
                    sb.append(walletNote);
                    sb.append("~");
                    MainActivity.sendCommand(sb.toString());
                    // The panel is hidden only after the command has been passed to sendCommand.
                    mainActivity.walletTransferPanel.setVisibility(View.GONE);
                }
        }
    }

    /**
     * The parameter order is firstView, thirdView, secondView: the ImageView passed third lands in
     * thirdView, and the TextView passed fourth (the price) lands in secondView, which is what
     * modes 0 to 2 read. For those modes, target must be a ChatListAdapter.
     */
    public ActionClickListener(final ArrayAdapter target, final TextView firstView, final ImageView thirdView, final TextView secondView, final int mode) {
        this.mode = mode;
        this.target = target;
        this.firstView = firstView;
        this.thirdView = thirdView;
        this.secondView = secondView;
    }
}
