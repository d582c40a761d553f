// Stand-in billing service for the stand-in Stripe PaymentSheet (own code; no Stripe class of this name).
package com.stripe.android.paymentsheet;

/**
 * The stand-in billing service behind the stand-in PaymentSheet (not a Stripe class). It
 * answers unpaid: Failed for a blank client secret, else Canceled. Only a test's own call to
 * setPaidForTest(true) makes it answer Completed; nothing else sets it.
 */
public final class StandInBillingService {
    private static volatile boolean paid;

    private StandInBillingService() {
    }

    /** For tests only: true makes every payment answer Completed, false restores unpaid. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    static PaymentSheetResult answer(String clientSecret) {
        if (clientSecret == null || clientSecret.trim().isEmpty()) {
            return new PaymentSheetResult.Failed(new IllegalArgumentException("The PaymentIntent client_secret cannot be an empty string."));
        }
        return paid ? PaymentSheetResult.Completed.INSTANCE : PaymentSheetResult.Canceled.INSTANCE;
    }
}
