// Stand-in (own code, not the library) for Stripe Android SDK: com.stripe.android.PaymentConfiguration.
package com.stripe.android;

import android.content.Context;

/**
 * Stand-in for Stripe's PaymentConfiguration: keeps the publishable key that init stores for
 * the process. Nothing is sent anywhere.
 */
public final class PaymentConfiguration {
    private static String publishableKey;

    public static synchronized void init(Context context, String publishableKey) {
        // Kept in memory; Stripe saves it to preferences.
        PaymentConfiguration.publishableKey = publishableKey;
    }
}
