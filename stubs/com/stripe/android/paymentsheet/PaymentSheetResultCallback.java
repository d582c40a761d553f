// Stand-in (own code, not the library) for Stripe Android SDK: com.stripe.android.paymentsheet.PaymentSheetResultCallback.
package com.stripe.android.paymentsheet;

/**
 * Stand-in for Stripe's PaymentSheetResultCallback: gets the sheet's result.
 */
public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
}
