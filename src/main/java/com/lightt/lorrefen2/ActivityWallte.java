/*
 * Sells coin packages through the Stripe PaymentSheet. A tap on a package records its number and
 * fetches a PaymentIntent client secret over HTTP on a background thread; the result comes back to
 * the UI thread through DispatchRunnable, which presents the sheet. The sheet's result arrives in
 * onPaymentResult, which on success reports the package and secret over the main socket and closes
 * the screen.
 */
package com.lightt.lorrefen2;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import app.lorrefen.handlers.WalletClickListener;
import app.profile.DispatchRunnable;

import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Coin packages paid by card: five package views choose "1".."5" (WalletClickListener 0..4), a
 * close view finishes. The chosen package gets a PaymentIntent client secret from the server,
 * then DispatchRunnable(3) presents paymentHelper with it.
 */
public class ActivityWallte extends ComponentActivity {
    private static final String TAG = "ActivityWallte";

    public PaymentSheet paymentHelper;
    /**
     * Empty until fetch returns, and stays empty when the request fails.
     */
    public String clientSecret = "";
    public String selectedPackage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallte);
        // PaymentSheet is built in onCreate because it registers for an activity result, which has
        // to happen before the activity starts.
        paymentHelper = new PaymentSheet(this, this::onPaymentResult);
        int[] packages = {R.id.walletPackage1, R.id.walletPackage2, R.id.walletPackage3, R.id.walletPackage4,
                R.id.walletPackage5};
        for (int i = 0; i < packages.length; i++) {
            // Package view i gets listener mode i, so the first view is mode 0, which by the class
            // note chooses "1".
            findViewById(packages[i]).setOnClickListener(new WalletClickListener(this, i));
        }
        findViewById(R.id.walletClose).setOnClickListener(new WalletClickListener(this, 5));
    }

    /** Asks the server for this package's client secret (off the UI thread), then presents the sheet. */
    public void choosePackage(String pkg) {
        selectedPackage = pkg;
        // Values go into the query as they are: package "2" and user id 15 make the URL end in
        // "/payment?package=2&user=15".
        String url = MainActivity.serverUrl + "/payment?package=" + pkg + "&user=" + MainActivity.userId;
        new Thread(() -> {
            // clientSecret is written on this worker thread and read by the runnable that is
            // posted to the UI thread right after.
            clientSecret = fetch(url);
            runOnUiThread(new DispatchRunnable(3, this));
        }).start();
    }

    private static String fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                // read returns -1 at the end of the stream, which ends the loop; each chunk of up
                // to 1024 bytes is appended as it arrives.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                // trim removes surrounding whitespace, such as a trailing newline, from the body.
                return out.toString(StandardCharsets.UTF_8.name()).trim();
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            // Any failure, from a malformed URL to an HTTP error status (getInputStream throws for
            // those), yields an empty secret instead of an exception.
            Log.w(TAG, "no client secret", e);
            return "";
        }
    }

    /** Paid: the server confirms (PaymentCheckok) and the profile refresh shows the coins. */
    private void onPaymentResult(PaymentSheetResult result) {
        if (result instanceof PaymentSheetResult.Completed) {
            // Fields are "~"-separated with a trailing "~", the layout of the other main-channel
            // commands.
            MainActivity.sendCommand("PaymentCheck~" + MainActivity.userId + "~" + selectedPackage + "~" + clientSecret + "~");
            finish();
        } else if (result instanceof PaymentSheetResult.Failed) {
            // A cancelled sheet matches neither branch and leaves the screen open with no message.
            Toast.makeText(this, String.valueOf(((PaymentSheetResult.Failed) result).getError().getMessage()),
                    Toast.LENGTH_LONG).show();
        }
    }
}
