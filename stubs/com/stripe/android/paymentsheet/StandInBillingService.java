// Stand-in billing service for the stand-in Stripe PaymentSheet (own code; no Stripe class of this name).
package com.stripe.android.paymentsheet;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in billing service behind the stand-in PaymentSheet (not a Stripe class). The app's
 * server creates a PaymentIntent (createIntent) and later asks whether it was paid (isPaid). It
 * answers unpaid: Failed for a blank client secret, else Canceled. Only a test's own call to
 * setPaidForTest(true) makes it answer Completed, which marks the intent paid; nothing else sets it.
 */
public final class StandInBillingService {
    private static volatile boolean paid;
    // PaymentIntents by client secret: paid or not.
    private static final Map<String, Boolean> intents = new ConcurrentHashMap<>();
    private static int next;

    private StandInBillingService() {
    }

    /** For tests only: true makes every payment answer Completed, false restores unpaid. */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /** The server's side: a new unpaid PaymentIntent for the amount; returns its client secret. */
    public static synchronized String createIntent(int amountCents) {
        String secret = "pi_" + (++next) + "_" + amountCents + "_secret_" + Long.toHexString(System.nanoTime());
        intents.put(secret, false);
        return secret;
    }

    /** The server's side: whether the sheet completed a payment for this client secret. */
    public static boolean isPaid(String clientSecret) {
        return intents.getOrDefault(clientSecret, false);
    }

    static PaymentSheetResult answer(String clientSecret) {
        if (clientSecret == null || clientSecret.trim().isEmpty()) {
            return new PaymentSheetResult.Failed(new IllegalArgumentException("The PaymentIntent client_secret cannot be an empty string."));
        }
        if (paid && intents.containsKey(clientSecret)) {
            intents.put(clientSecret, true);
            return PaymentSheetResult.Completed.INSTANCE;
        }
        return PaymentSheetResult.Canceled.INSTANCE;
    }
}
