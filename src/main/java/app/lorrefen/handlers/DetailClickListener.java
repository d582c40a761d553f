/*
 * Handles two unrelated clicks, chosen by which constructor built the listener. The
 * ChatListAdapter constructor (mode 0) fills MainActivity's shared purchase panel for a
 * cover-image item with its name, its picture or SVGA animation, and price tiers. The MainActivity
 * constructor (mode 1) reads four EditTexts and sends a profile-change command. The fields are
 * loosely typed so that one set serves both constructors, and onClick casts them back according to
 * mode.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;
import com.opensource.svgaplayer.SVGAImageView;

import app.chat.RoomUiHelper;
import util.MessageBuilder;
import svga.SvgaLoader;

import java.io.Serializable;

public final class DetailClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final TextView titleView;
    /**
     * An ImageView in mode 0 and an EditText in mode 1.
     */
    public final View mediaView;
    /**
     * In mode 0 a String that is compared with "svga"; in mode 1 an EditText.
     */
    public final Object kind;
    /**
     * In mode 0 the SVGA source string passed to SvgaLoader; in mode 1 a String[] whose first
     * element goes into the command.
     */
    public final Serializable payload;
    public final TextView valueView;

    /**
     * Fixes mode at 0, so onClick takes the purchase-panel branch.
     */
    public DetailClickListener(ChatListAdapter owner, TextView titleView, ImageView mediaView, String kind, String payload, TextView valueView) {
        mode = 0;
        this.owner = owner;
        this.titleView = titleView;
        this.mediaView = mediaView;
        this.kind = kind;
        this.payload = payload;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(View view) {
        Serializable payload = this.payload;
        Object kind = this.kind;
        View mediaView = this.mediaView;
        TextView valueView = this.valueView;
        TextView titleView = this.titleView;
        Object owner = this.owner;
        switch (mode) {
            case 0:
                {
                    ChatListAdapter adapter = (ChatListAdapter) owner;
                    MainActivity.purchasePanel.setVisibility(View.VISIBLE);
                    MainActivity.purchaseItemName.setText(titleView.getText().toString());
                    // The cast expects a BitmapDrawable or null. The bitmap is copied only when
                    // one is present; otherwise purchaseImage keeps its previous picture.
                    BitmapDrawable drawable = (BitmapDrawable) ((ImageView) mediaView).getDrawable();
                    if (drawable != null && drawable.getBitmap() != null) {
                        Bitmap bitmap = drawable.getBitmap();
                        MainActivity.purchaseImage.setImageBitmap(bitmap);
                    }
                    // Only the exact text "svga" swaps the static image for the SVGA view and
                    // starts loading payload into it.
                    if (((String) kind).equals("svga")) {
                        MainActivity.purchaseImage.setVisibility(View.GONE);
                        MainActivity.purchaseSvga.setVisibility(View.VISIBLE);
                        Context context = MainActivity.purchaseSvga.getContext();
                        SVGAImageView svgaView = MainActivity.purchaseSvga;
                        SvgaLoader.load(context, (String) payload, svgaView);
                    } else {
                        MainActivity.purchaseImage.setVisibility(View.VISIBLE);
                        MainActivity.purchaseSvga.setVisibility(View.GONE);
                    }
                    MainActivity.purchasePrice.setText(valueView.getText().toString());
                    MainActivity.purchasePriceTotal.setText(valueView.getText().toString());
                    String price = valueView.getText().toString();
                    FragmentActivity activity = adapter.activity;
                    String oneLabel = price + " /1 " + activity.getResources().getString(R.string.price_unit_days);
                    MainActivity.priceOneLabel.setText(oneLabel);
                    // SelectMediaClickListener writes "LogEffct" into this same field for its
                    // items.
                    MainActivity.purchaseItemType.setText("CoverImage");
                    // Each tier parses the price text as an int and multiplies it. A price of 20
                    // gives "60 /3 …", "140 /7 …" and "300 /15 …". Text that is not an integer
                    // makes parseInt throw NumberFormatException after the earlier panel fields
                    // are already set.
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
                    Context context = (MainActivity) owner;
                    String name = ((EditText) titleView).getText().toString();
                    String second = ((EditText) valueView).getText().toString();
                    String third = ((EditText) mediaView).getText().toString();
                    String fourth = ((EditText) kind).getText().toString();
                    // A name of two characters or fewer sends nothing and shows a short toast. The
                    // profile_updated dialog below is shown in both cases.
                    if (name.length() > 2) {
                        StringBuilder message = new StringBuilder("stChangeDatProf~");
                        message.append(MainActivity.userId);
                        message.append("~");
                        MessageBuilder.appendAll(message, MainActivity.userName, "~", name, "~");
                        MessageBuilder.appendAll(message, MainActivity.userStatus, "~", second, "~");
                        // The command order is userId, userName, name, userStatus, the second
                        // field, the third field, payload[0] and the fourth field, each followed
                        // by '~'. payload must hold at least one element.
                        MainActivity.sendCommand(message.append(third).append("~").append(((String[]) payload)[0]).append("~").append(fourth)
                                .append("~").toString());
                    } else {
                        Toast.makeText(context, "الاسم قصير", Toast.LENGTH_SHORT).show();
                    }
                    RoomUiHelper.showInfoDialog(context, context.getString(R.string.profile_updated));
                    return;
                }
        }
    }

    /**
     * Here valueView comes before mediaView and kind. Mode is fixed at 1, which routes onClick to
     * the default branch.
     */
    public DetailClickListener(MainActivity owner, EditText titleView, EditText valueView, EditText mediaView, EditText kind, String[] payload) {
        mode = 1;
        this.owner = owner;
        this.titleView = titleView;
        this.valueView = valueView;
        this.mediaView = mediaView;
        this.kind = kind;
        this.payload = payload;
    }
}
