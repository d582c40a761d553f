// Stand-in (own code, not the library) for Stripe Android SDK: com.stripe.android.paymentsheet.PaymentSheet.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;

/**
 * Stand-in for Stripe's PaymentSheet. It shows no sheet: presenting asks the stand-in billing
 * service (StandInBillingService) and hands its answer to the callback on the main thread.
 */
public final class PaymentSheet {
    private final PaymentSheetResultCallback callback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * activity is ignored; Stripe registers a result launcher on it, so it must be built before
     * the activity starts.
     */
    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        PaymentSheetResult result = StandInBillingService.answer(paymentIntentClientSecret);
        mainHandler.post(() -> callback.onPaymentSheetResult(result));
    }

    /** The sheet's settings; the stand-in shows no sheet, so it keeps none. */
    public static final class Configuration {
        public Configuration(String merchantDisplayName) {
        }
    }
}
