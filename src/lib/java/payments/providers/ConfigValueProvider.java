/*
 * Reads the x_2 from configProvider on every m call and returns part of it by kind. Kind 0 gives a
 * Boolean from q_2.w0 applied to field a and "pk_live", kind 1 gives field a, and any other kind
 * gives field b.
 */
package payments.providers;

import C7.h;

import V7.k;

import e8.q_2;

import j5.x_2;

public final class ConfigValueProvider extends k implements U7.a_2 {
    public final int kind;
    public final h configProvider;

    public ConfigValueProvider(h configProvider, int kind) {
        super(0);
        this.kind = kind;
        this.configProvider = configProvider;
    }

    @Override 
    public final Object m() {
        switch (kind) {
            case 0:
                return Boolean.valueOf(q_2.w0(((x_2) configProvider.get()).a, "pk_live", false));
            case 1:
                return ((x_2) configProvider.get()).a;
            case 2:
                // Case 2 and the fallback return the same field, so every kind above 1 yields
                // field b.
                return ((x_2) configProvider.get()).b;
        }

        return ((x_2) configProvider.get()).b;
    }
}
