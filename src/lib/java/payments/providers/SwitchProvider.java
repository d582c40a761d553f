/*
 * Returns a value chosen by kind for 0 to 18, using no stored dependencies; any other kind falls
 * through to a set built from "PaymentSheet". Kinds 3, 4, 5, 15 and 18 return Boolean.FALSE, and
 * kinds 6, 8, 9 and 13 construct a new object on every call. The other kinds return static fields
 * (some passed through m0.c_2.x first), a set from F_2.g0, or the first default locale.
 */
package payments.providers;

import F6.A_2;

import I7.F_2;

import L6.v_2;

import Y6.Q_2;

import android.os.LocaleList;

import com.stripe.android.paymentsheet.analytics.EventReporter;

import g8.J_2;

import i1.h;
import i1.j_2;

import j5.s_2;

import java.util.Locale;
import java.util.Set;

import l8.n_2;

import n6.g_2;

import t6.i_2;

public final class SwitchProvider implements C7.d_2 {
    public SwitchProvider(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                n8.c_2 delegate = J_2.c;
                m0.c_2.x(delegate);
                return delegate;
            }

            case 1: {
                // Calls THIRD_FACTORY, which returns Boolean.FALSE, and discards the result. The
                // test that follows is constant false, so the result is always s5.e_2.b.
                FactoryRegistry.THIRD_FACTORY.get();
                return Boolean.FALSE.booleanValue()
                        ? s5.e_2.a
                        : s5.e_2.b;
            }

            case 2: {
                // Same as the fallback at the end, but built from "CustomerSheet".
                return (Set) F_2.g0("CustomerSheet");
            }

            case 3: {
                return Boolean.FALSE;
            }

            case 4: {
                return Boolean.FALSE;
            }

            case 5: {
                return Boolean.FALSE;
            }

            case 6: {
                return new g_2();
            }

            case 7: {
                s_2 instance = s_2.b;
                m0.c_2.x(instance);
                return instance;
            }

            case 8: {
                return new Q_2();
            }

            case 9: {
                return new i_2();
            }

            case 10: {
                i1.i_2 localeListCompat = i1.i_2.b;
                // Wraps the list from h.b. An empty list gives null instead of calling b(0), so
                // callers must accept a null Locale.
                LocaleList localeList = h.b();
                localeListCompat = new i1.i_2(new j_2(localeList));
                boolean empty = localeList.isEmpty();
                i1.i_2 adjusted = null;
                if (!empty) {
                    adjusted = localeListCompat;
                }
                Locale locale = null;
                if (adjusted != null) {
                    locale = adjusted.b(0);
                }
                return locale;
            }

            case 11: {
                n8.d_2 delegate = J_2.a;
                // Returns n_2.a after passing it through m0.c_2.x.
                h8.d_2 dispatcher = n_2.a;
                m0.c_2.x(dispatcher);
                return dispatcher;
            }

            case 12: {
                return A_2.a;
            }

            case 13: {
                return new w6.a_2();
            }

            case 14: {
                B5.a_2 instance = B5.a_2.b;
                m0.c_2.x(instance);
                return instance;
            }

            case 15: {
                return Boolean.FALSE;
            }

            case 16: {
                return v_2.a;
            }

            case 17: {
                return EventReporter.Mode.Complete;
            }

            case 18: {
                return Boolean.FALSE;
            }

        }

        // Reached by any kind not listed above, for example 19 or -1.
        return (Set) F_2.g0("PaymentSheet");
    }

    // The second argument is not used.
    public SwitchProvider(int n, Object ignored) {
        this.kind = n;
    }

    /**
     * Fixed at construction. FactoryRegistry shares instances for kinds 0, 2 and 3.
     */
    public final int kind;
}
