/*
 * Holds the state and views of a betting overlay: the current multiplier and price, a busy flag,
 * and a handler with the RefreshCallback that BetClickListener posts after a paid play. Construct
 * the panel first, then call setupView. setupView inflates panel_bet into
 * MainActivity.overlayContainer, binds the view fields, fills the fifteen grid icons and attaches
 * one BetClickListener per control. Until setupView runs the view fields are null. previewImage
 * and balanceText are static, so the latest setupView call replaces them for every instance.
 */
package app.lorrefen.handlers;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import java.util.Random;

import tasks.RefreshCallback;

/**
 * واجهة رهان «المقامرة»: عارض الرهان فوق صفحة الغرفة.
 */
public final class BetPanel {
    /**
     * Set by BetClickListener mode 1 to stop a second play from starting; the constructor starts
     * it false.
     */
    public boolean busy;
    public RelativeLayout overlay;
    /**
     * Seventeen drawables at indices 0 to 16; setupView uses only indices 1 to 15.
     */
    public final int[] iconResources = {R.drawable.bet_icon_0, R.drawable.bet_icon_1, R.drawable.bet_icon_2, R.drawable.bet_icon_3, R.drawable.bet_icon_4, R.drawable.bet_icon_5, R.drawable.bet_icon_6, R.drawable.bet_icon_7, R.drawable.bet_icon_8, R.drawable.bet_icon_9, R.drawable.bet_icon_10, R.drawable.bet_icon_11, R.drawable.bet_icon_12, R.drawable.bet_icon_13, R.drawable.bet_icon_14, R.drawable.bet_icon_15, R.drawable.bet_icon_16};
    public TextView label;
    public ImageView badge;
    public final Handler handler;
    public final Random random;
    /**
     * Created once with mode 4 and this panel, and posted again on each paid play.
     */
    public final RefreshCallback refreshTask;
    public ImageView gridIcon1;
    public ImageView gridIcon2;
    public ImageView gridIcon3;
    public ImageView gridIcon4;
    public ImageView gridIcon5;
    public ImageView gridIcon6;
    public ImageView gridIcon7;
    public ImageView gridIcon8;
    public ImageView gridIcon9;
    public ImageView gridIcon10;
    public ImageView gridIcon11;
    public ImageView gridIcon12;
    public ImageView gridIcon13;
    public ImageView gridIcon14;
    public ImageView gridIcon15;
    public TextView titleText;
    public TextView subtitleText;
    public static ImageView previewImage;
    /**
     * Static and reassigned by each setupView; BetClickListener reads it through the class, not
     * through an instance.
     */
    public static TextView balanceText;
    public TextView multiplierText;
    public TextView priceText;
    /**
     * Kept equal to multiplier times 40 by BetClickListener modes 2 and 3; the starting 40 matches
     * multiplier 1.
     */
    public int price = 40;
    /**
     * Stepped between 1 and 512 in powers of two by BetClickListener.
     */
    public int multiplier = 1;
    /**
     * Grid slot the spin stopped on (RefreshCallback mode 4), sent with SetGameSlots.
     */
    public int slot;
    public View root;
    public final MainActivity context;
    public final MainActivity activity;

    public BetPanel(MainActivity context, MainActivity activity) {
        // new Handler() binds to the looper of the constructing thread, so the panel must be built
        // on a thread with a Looper, normally the main thread, for posted tasks to touch views.
        this.handler = new Handler();
        this.random = new Random();
        this.busy = false;
        this.refreshTask = new RefreshCallback(4, this);
        this.activity = activity;
        this.context = context;
    }

    public final void setupView() {
        // Inflating with a null parent and attachToRoot false yields the bare layout, which is
        // then added to the shared overlay container; each call adds another copy.
        View inflated = LayoutInflater.from(this.context).inflate(R.layout.panel_bet, null, false);
        this.root = inflated;
        MainActivity.overlayContainer.addView(inflated);
        this.titleText = (TextView) this.root.findViewById(R.id.cup_title);
        this.subtitleText = (TextView) this.root.findViewById(R.id.cup_times);
        previewImage = (ImageView) this.root.findViewById(R.id.backgroundImage);
        balanceText = (TextView) this.root.findViewById(R.id.coinCount);
        this.priceText = (TextView) this.root.findViewById(R.id.cup_price);
        this.multiplierText = (TextView) this.root.findViewById(R.id.cup_multiplier);
        this.overlay = (RelativeLayout) this.root.findViewById(R.id.cup_overlay);
        this.label = (TextView) this.root.findViewById(R.id.lbl_coinPackage);
        this.badge = (ImageView) this.root.findViewById(R.id.hot_icon);
        this.gridIcon1 = (ImageView) this.root.findViewById(R.id.price_icon1);
        this.gridIcon2 = (ImageView) this.root.findViewById(R.id.price_icon2);
        this.gridIcon3 = (ImageView) this.root.findViewById(R.id.price_icon3);
        this.gridIcon4 = (ImageView) this.root.findViewById(R.id.price_icon4);
        this.gridIcon5 = (ImageView) this.root.findViewById(R.id.price_icon5);
        this.gridIcon6 = (ImageView) this.root.findViewById(R.id.price_icon6);
        this.gridIcon7 = (ImageView) this.root.findViewById(R.id.price_icon7);
        this.gridIcon8 = (ImageView) this.root.findViewById(R.id.price_icon8);
        this.gridIcon9 = (ImageView) this.root.findViewById(R.id.price_icon9);
        this.gridIcon10 = (ImageView) this.root.findViewById(R.id.price_icon10);
        this.gridIcon11 = (ImageView) this.root.findViewById(R.id.price_icon11);
        this.gridIcon12 = (ImageView) this.root.findViewById(R.id.price_icon12);
        this.gridIcon13 = (ImageView) this.root.findViewById(R.id.price_icon13);
        this.gridIcon14 = (ImageView) this.root.findViewById(R.id.price_icon14);
        this.gridIcon15 = (ImageView) this.root.findViewById(R.id.price_icon15);
        // The grid shows icons in a fixed order rather than index order: slot 1 gets icon 2, slot
        // 2 gets icon 5, and slot 11 gets icon 15.
        this.gridIcon1.setImageResource(this.iconResources[2]);
        this.gridIcon2.setImageResource(this.iconResources[5]);
        this.gridIcon3.setImageResource(this.iconResources[3]);
        this.gridIcon4.setImageResource(this.iconResources[1]);
        this.gridIcon5.setImageResource(this.iconResources[4]);
        this.gridIcon6.setImageResource(this.iconResources[6]);
        this.gridIcon7.setImageResource(this.iconResources[9]);
        this.gridIcon8.setImageResource(this.iconResources[8]);
        this.gridIcon9.setImageResource(this.iconResources[7]);
        this.gridIcon10.setImageResource(this.iconResources[10]);
        this.gridIcon11.setImageResource(this.iconResources[15]);
        this.gridIcon12.setImageResource(this.iconResources[11]);
        this.gridIcon13.setImageResource(this.iconResources[12]);
        this.gridIcon14.setImageResource(this.iconResources[14]);
        this.gridIcon15.setImageResource(this.iconResources[13]);
        // The overlay, back button, fast-cart and fast-pay controls get listener modes 0 to 3. In
        // that order, these hide the overlay, pay for a play, double the multiplier and halve it.
        this.overlay.setOnClickListener(new BetClickListener(this, 0));
        ((RelativeLayout) this.root.findViewById(R.id.buttonBack)).setOnClickListener(new BetClickListener(this, 1));
        ((TextView) this.root.findViewById(R.id.btn_fastCart)).setOnClickListener(new BetClickListener(this, 2));
        ((TextView) this.root.findViewById(R.id.btn_fastPay)).setOnClickListener(new BetClickListener(this, 3));
    }
}
