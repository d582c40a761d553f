// Stand-in (own code, not the library) for Stripe Android SDK: com.stripe.android.PaymentConfiguration.
package com.stripe.android;

import android.content.Context;

/**
 * Stand-in for Stripe's PaymentConfiguration: keeps the publishable key that init stores for
 * the process. Nothing is sent anywhere.
 */
public final class PaymentConfiguration {
    private static PaymentConfiguration instance;

    private final String publishableKey;

    private PaymentConfiguration(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public static synchronized void init(Context context, String publishableKey) {
        instance = new PaymentConfiguration(publishableKey);
    }

    /** The configuration set by init; IllegalStateException before it. */
    public static synchronized PaymentConfiguration getInstance(Context context) {
        if (instance == null) {
            throw new IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().");
        }
        return instance;
    }

    public String getPublishableKey() {
        return publishableKey;
    }
}
