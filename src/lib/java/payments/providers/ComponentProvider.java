/*
 * Builds one of four objects on each get call, chosen by kind: 0, 1 and 2 have their own cases,
 * and any other value reaches the final block, which the six-argument constructor targets by
 * fixing kind at 3. Each case reads values from the six stored dependency slots, casts them to the
 * types it expects, and passes them to one constructor. Nothing is cached, so every call builds a
 * new object.
 */
package payments.providers;

import C7.h;

import D5.n_2;

import F6.A_2;

import J6.q_2;

import L7.i_2;

import Q5.l;

import V7.j_2;

import androidx.lifecycle.SavedStateHandle;

import f6.S_2;

import java.util.Set;

import app.ui.g_2;

import r6.C_2;

import s6.x_2;

import y5.k;
import y5.m_2;

public final class ComponentProvider implements C7.d_2 {
    /**
     * Picks the branch in get. It is set once by a constructor and never changes.
     */
    public final int kind;
    /**
     * The six slots mean different things per kind: for example, kind 2 calls get on the first
     * slot directly, while kind 3 casts it to h first.
     */
    public final D7.a_2 firstDependency;
    public final D7.a_2 secondDependency;
    public final D7.a_2 thirdDependency;
    public final D7.a_2 fourthDependency;
    public final D7.a_2 fifthDependency;
    public final D7.a_2 sixthDependency;

    public ComponentProvider(D7.a_2 firstDependency, D7.a_2 secondDependency, D7.a_2 thirdDependency,
                             D7.a_2 fourthDependency, D7.a_2 fifthDependency, D7.a_2 sixthDependency, int kind) {
        this.kind = kind;
        this.firstDependency = firstDependency;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
        this.fifthDependency = fifthDependency;
        this.sixthDependency = sixthDependency;
    }

    @Override public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 expects the first slot to be an h, the third and fourth to be C7.e_2
                // (whose field a is read instead of calling get), the fifth a q_2 and the sixth a
                // ServiceProvider. Any other type throws ClassCastException.
                SavedStateHandle savedStateHandle = (SavedStateHandle) ((h) firstDependency).get();
                A_2 sharedInstance = A_2.a;
                C_2 stripePaymentLauncherFactory = (C_2) ((C7.e_2) thirdDependency).a;
                Integer boundInteger = (Integer) ((C7.e_2) fourthDependency).a;
                s6.e_2 state = (s6.e_2) ((q_2) fifthDependency).get();
                g_2 analyticsReporter = (g_2) ((ServiceProvider) sixthDependency).get();
                j_2.f(savedStateHandle, "savedStateHandle");
                // The second slot is passed on unresolved, with no get call, so x_2 receives the
                // provider itself rather than its value.
                h paymentConfigurationProvider = (h) this.secondDependency;
                j_2.f(paymentConfigurationProvider, "paymentConfigurationProvider");
                j_2.f(stripePaymentLauncherFactory, "stripePaymentLauncherAssistedFactory");
                // Positions five and nine receive null, and boundInteger reaches x_2 only wrapped
                // inside a B0.a_2.
                return new x_2(
                        state, paymentConfigurationProvider, sharedInstance, stripePaymentLauncherFactory,
                         null, savedStateHandle, new B0.a_2(7, boundInteger), analyticsReporter, null);
            }

            case 1: {
                // Kind 1 resolves five slots, but passes the second slot itself, cast to B5.g_2,
                // without calling get on it.
                S_2 repository = (S_2) ((l)firstDependency).get();
                s5.d_2 options = (s5.d_2)thirdDependency.get();
                g_2 analyticsReporter = (g_2)((n_2)fourthDependency).get();
                i_2 workContext = (i_2)fifthDependency.get();
                Set productUsage = (Set)sixthDependency.get();

                return new J6.i_2(repository, (B5.g_2)secondDependency, options, analyticsReporter, workContext, productUsage);
            }

            case 2: {
                // Kind 2 calls get on all six slots in order without casting the slots, so only
                // the returned values must match the types below.
                k analyticsRequestExecutor = (k)firstDependency.get();
                f6.d_2 client = (f6.d_2)secondDependency.get();
                g_2 analyticsReporter = (g_2)thirdDependency.get();
                i_2 workContext = (i_2)fourthDependency.get();
                s5.d_2 options = (s5.d_2)fifthDependency.get();
                B5.c_2 tracker = (B5.c_2)sixthDependency.get();

                return new N5.b_2(analyticsRequestExecutor, client, analyticsReporter, workContext, options, tracker);
            }
        }

        // Reached for kind 3 and for any kind not handled above. The casts match the typed
        // six-argument constructor, so a provider built with the seven-argument constructor and an
        // unlisted kind throws ClassCastException here unless its slots have these types.
        S_2 repository = (S_2)((l)secondDependency).get();
        k analyticsRequestExecutor = (k)((O5.b_2)thirdDependency).get();
        f6.d_2 client = (f6.d_2)((q_2)fourthDependency).get();
        m_2 analyticsSettings = (m_2)((h)firstDependency).get();
        s5.d_2 options = (s5.d_2)fifthDependency.get();
        i_2 workContext = (i_2)sixthDependency.get();

        return new o6.d_2(repository, analyticsRequestExecutor, client, analyticsSettings, options, workContext);
    }

    /**
     * Fixes kind at 3 and takes its arguments in the order second, third, fourth, first, fifth,
     * sixth, which matches the casts in the final block of get.
     */
    public ComponentProvider(l secondDependency, O5.b_2 thirdDependency, q_2 fourthDependency, h firstDependency,
                             D7.a_2 fifthDependency, D7.a_2 sixthDependency) {
        this.kind = 3;
        this.secondDependency = secondDependency;
        this.thirdDependency = thirdDependency;
        this.fourthDependency = fourthDependency;
        this.firstDependency = firstDependency;
        this.fifthDependency = fifthDependency;
        this.sixthDependency = sixthDependency;
    }
}
