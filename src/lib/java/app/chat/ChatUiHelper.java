/*
 * Holds static helpers: Compose functions for payment screens and text, small value helpers such
 * as a range binary search, char spacing and one-decimal rounding, and an instant-app check cached
 * in static fields. The composables share one shape. Each opens a group, builds a dirty mask from
 * changed by comparing the parameters the caller gave no bits for, and skips the body when every
 * slot reads unchanged and F() allows it. Each then stores a restart object on the scope from x().
 * Every group opened with e0 is closed by a matching t or MessageBuilder.j, and calls between
 * composables shift each argument's three bits into the callee's slot.
 */
package app.chat;

import B.S_2;
import B.t_2;
import B.v_2;

import app.layout.StringUtils;
import app.text.MessageBuilder;

import D6.F_2;
import D6.M;

import G0.A_2;

import H7.z_2;

import J5.I_2;

import K.A1_2;
import K.B1_2;
import K.F0_2;
import K.N_2;
import K.P_2;
import K.d0_2;
import K.m2_2;

import K6.O_2;

import L6.D1_2;
import L6.R0_2;
import L6.T0_2;
import L6.U0_2;
import L6.i1_2;
import L6.s0_2;

import N6.B_2;

import O.B0_2;
import O.V0_2;
import O.Z_2;
import O.c0_2;
import O.n0_2;
import O.r0_2;
import O.w_2;
import O.x_2;

import U5.y_2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;

import c6.L0_2;
import c6.M0_2;
import c6.W1_2;
import c6.W2;
import c6.h1;

import com.stripe.android.model.StripeIntent$Usage;

import e0.H_2;
import e0.p_2;

import g7.C1_2;
import g7.E1_2;

import java.io.BufferedReader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.form.ui.f0_2;

import app.support.P0_2;

import org.json.JSONObject;

import r0.C_2;

import t0.o_2;

import u0.W_2;

/**
 * Static helpers for the chat room screen, plus composable payment UI pieces. Room state lives in
 * MainActivity statics, and methods that touch views must run on the main thread.
 */
public abstract class ChatUiHelper implements x5.b_2 {

    /**
     * instantAppCache is valid only together with instantAppContext. isInstantApp resets or
     * replaces both at once.
     */
    public static Boolean instantAppCache;
    public static Context instantAppContext;
    /**
     * Set and rebuilt only by isInstantApp, which replaces it whenever the application context
     * differs from instantAppContext.
     */
    public static F4.c_2 packageManagerWrapper;
    public static i0.e_2 sharedState;

    /**
     * Composes the US bank account form. It reads the view model's z and A as state holders and
     * starts three D6 effect objects, each passed the shared z_2.a as its key. It then adds one
     * effect tied to the current form value and mandate flag, and one built with the back-pressed
     * dispatcher.
     */
    public static final void UsBankAccountFormContent(M viewModel, D6.m_2 usBankAccountFormArgs, w_2 composer, int changed) {
        V7.j_2.f(usBankAccountFormArgs, "usBankAccountFormArgs");
        composer.f0(356178850);
        c0_2 screenState = m7.c_2.d(viewModel.z, composer);
        c0_2 mandateAccepted = m7.c_2.d(viewModel.A, composer);
        g.j_2 onBackPressedDispatcher = e.e_2.a(composer);
        z_2 unit = z_2.a;
        x_2.e(composer, new D6.e_2(viewModel, usBankAccountFormArgs, null), unit);
        x_2.e(composer, new D6.f_2(viewModel, usBankAccountFormArgs, null), unit);
        x_2.e(composer, new D6.h(viewModel, usBankAccountFormArgs, null), unit);
        // The form value and accepted flag read here are handed to x_2.f as keys, while the D6.i_2
        // effect object gets the state holders themselves.
        F_2 formValue = (F_2) screenState.getValue();
        Boolean accepted = (Boolean) mandateAccepted.getValue();
        // Unboxing throws NullPointerException when mandateAccepted holds null.
        accepted.booleanValue();
        x_2.f(formValue, accepted, new D6.i_2(usBankAccountFormArgs, viewModel, screenState, mandateAccepted, null), composer);
        x_2.d(unit, new S_2(viewModel, onBackPressedDispatcher, usBankAccountFormArgs, 6), composer);
        // When x() returns a scope, d gets an object built from this call's arguments. Keep that
        // argument list in step with the signature.
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new v_2(viewModel, usBankAccountFormArgs, changed, 14);
        }
    }

    /**
     * Shows the buttons for one saved payment method. showLoading is consulted only when neither
     * editing branch applies.
     */
    public static final void SavedPaymentButtons(boolean showLoading, boolean isEditing, boolean canUpdate, boolean canRemove, s6.k paymentMethod, N6.e_2 onRemoveClick, N6.e_2 onUpdateClick, w_2 composer, int changed) {
        composer.f0(-176682203);
        // Editing with update allowed shows the update button in a row, plus the remove button if
        // removal is allowed. Editing with only removal allowed shows the remove button alone.
        // Otherwise showLoading chooses the loading indicator, and if it is false nothing is
        // shown. Each branch opens and closes its own group with a distinct key, including the
        // empty branch.
        if (isEditing && canUpdate) {
            composer.e0(-959522877);
            B.d_2 start = B.j_2.a;
            // Children of the row are spaced 12 apart through the B.g_2 passed to the row policy.
            B.g_2 spacing = new B.g_2(12);
            composer.e0(693286680);
            Z.i_2 base = Z.i_2.b;
            C_2 rowPolicy = B.c0_2.a(spacing, Z.a_2.p, composer);
            composer.e0(-1323940314);
            int rowHash = composer.N;
            // N is read before h0 opens the node, and the hash setter below compares against that
            // value.
            n0_2 rowLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 rowContent = n5.b_2.r(base);
            composer.h0();
            // M chooses between creating a node through nodeFactory and reusing the existing one
            // with t0. The setters below run in either case.
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, t0.j_2.e, rowPolicy);
            x_2.S(composer, t0.j_2.d, rowLocals);
            t0.i_2 setHash = t0.j_2.f;
            // The hash is written only for a new node or when the stored value differs from
            // rowHash.
            if (composer.M || !V7.j_2.a(composer.H(), rowHash)) {
                MessageBuilder.h(rowHash, composer, rowHash, setHash);
            }
            MessageBuilder.i(0, rowContent, new B0_2(composer), composer, 2058660585);
            // onUpdateClick's bits sit at 0x380000 as the seventh parameter and move to the
            // callee's second slot 0x70 by >> 15. onRemoveClick, used below, moves from 0x70000 by
            // >> 12.
            k3.d_2.f(paymentMethod, onUpdateClick, composer, changed >> 15 & 0x70 | 8);
            composer.e0(114380678);
            if (canRemove) {
                k3.d_2.d(paymentMethod, onRemoveClick, composer, changed >> 12 & 0x70 | 8);
            }
            // These closing calls pair with the groups opened above, in reverse order. Adding or
            // removing an e0 above needs a matching change here.
            MessageBuilder.j(composer, false, false, true, false);
            composer.t(false);
            composer.t(false);
        } else if (isEditing && canRemove) {
            composer.e0(-959251782);
            k3.d_2.d(paymentMethod, onRemoveClick, composer, changed >> 12 & 0x70 | 8);
            composer.t(false);
        } else if (showLoading) {
            composer.e0(-959169415);
            com.bumptech.glide.d_2.g(null, composer, 0, 1);
            composer.t(false);
        } else {
            composer.e0(-959139624);
            composer.t(false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new B_2(showLoading, isEditing, canUpdate, canRemove, paymentMethod, onRemoveClick, onUpdateClick, changed);
        }
    }

    /**
     * Returns the index of the last entry in sortedRanges.a whose start a is at or below value. It
     * assumes the entries are sorted ascending by a and that sortedRanges.c of them are in use.
     * Example with starts 10, 20, 30: value 25 gives 1, value 35 gives 2, and value 20 gives 1. A
     * value below the first start gives 0, and so does an empty list, so a caller cannot tell
     * either case from a real hit on index 0.
     */
    public static final int binarySearchIndex(int value, P.g_2 sortedRanges) {
        // With c of 0 or 1, high is at most 0 and the loop never runs, so 0 comes back without
        // reading a.
        int high = sortedRanges.c - 1;
        int low = 0;
        // Example trace with starts 10, 20, 30 and value 25: high is 2 and mid is 1. Start 20 is
        // below 25, so low becomes 2. Start 30 is above 25, so low falls back to mid and 1 is
        // returned.
        while (low < high) {
            int mid = ((high - low) / 2) + low;
            Object[] items = sortedRanges.a;
            int midStart = ((D.f_2) items[mid]).a;
            // An exact match stops the search on mid.
            if (midStart != value) {
                if (midStart >= value) {
                    // mid's start is above value, so every candidate lies left of mid.
                    high = mid - 1;
                    continue;
                }
                // mid is always below high here, so low = mid + 1 stays within the used entries
                // and the read on the next line cannot go past c - 1.
                low = mid + 1;
                // If the next start is still at or below value, the search moves right. Otherwise
                // mid holds the last start not above value, so the loop stops on it.
                if (value >= ((D.f_2) items[low]).a) {
                    continue;
                }
            }
            low = mid;
            break;
        }
        return low;
    }

    /**
     * Puts one space between adjacent chars, so "abc" becomes "a b c" and "" stays "". It works
     * per UTF-16 char, so a character outside the Basic Multilingual Plane is split by a space
     * between its two surrogate halves.
     */
    public static final String spaceOutChars(String value) {
        V7.j_2.f(value, "<this>");
        char[] array = value.toCharArray();
        V7.j_2.e(array, "toCharArray(...)");
        StringBuilder sb = new StringBuilder();
        int count = 0;
        sb.append((CharSequence) "");
        for (char charValue : array) {
            count++;
            // count > 1 puts a space before every char but the first, so no space is added at
            // either end.
            if (count > 1) {
                sb.append((CharSequence) " ");
            }
            sb.append(charValue);
        }
        sb.append((CharSequence) "");
        String sb2 = sb.toString();
        V7.j_2.e(sb2, "toString(...)");
        return sb2;
    }

    public static J7.b_2 markBuilderComplete(J7.b_2 builder) {
        // Throws IllegalStateException if the builder's g is already set.
        if (builder.g != null) {
            throw new IllegalStateException();
        }
        builder.l();
        // d is set before the size check, so builder is marked even when the shared o is returned.
        builder.d = true;
        // Callers must use the return value, because when c <= 0 the shared J7.b_2.o is returned
        // instead of builder.
        return builder.c <= 0 ? J7.b_2.o : builder;
    }

    /**
     * Keeps one boolean state that starts false and an effect object tied to toggleableState and
     * that state, then returns the state holder.
     */
    public static final c0_2 rememberCheckedState(A.l toggleableState, w_2 checkboxState, int explicitItem) {
        V7.j_2.f(toggleableState, "<this>");
        checkboxState.e0(-1805515472);
        checkboxState.e0(-492369756);
        Object item = checkboxState.H();
        Z_2 companion = O.k.a;
        // On the first pass the empty marker O.k.a is found, so a new state initialised to false
        // is stored. Later passes reuse it.
        if (item == companion) {
            item = x_2.L(Boolean.FALSE, Z_2.g);
            checkboxState.r0(item);
        }
        checkboxState.t(false);
        c0_2 checked = (c0_2) item;
        checkboxState.e0(511388516);
        // The effect object is rebuilt when either toggleableState or the checked state has
        // changed.
        boolean refreshNeeded = checkboxState.f(toggleableState) | checkboxState.f(checked);
        Object refreshCached = checkboxState.H();
        if (refreshNeeded || refreshCached == companion) {
            refreshCached = new A.g_2(toggleableState, checked, null);
            checkboxState.r0(refreshCached);
        }
        checkboxState.t(false);
        // toggleableState is the key handed to x_2.e with the cached effect object.
        x_2.e(checkboxState, (U7.d_2) refreshCached, toggleableState);
        checkboxState.t(false);
        return checked;
    }

    /**
     * Builds a d0_2 color set from three input colors, each of which can fall back to a theme
     * color, plus two colors derived with the alpha from l.i0(6, ...). The set is cached until any
     * of the five changes.
     */
    public static d0_2 rememberTextFieldColors(long j, long j2, long j3, w_2 textFieldColors, int i) {
        textFieldColors.e0(469524104);
        // Bits 1, 2 and 4 of i say which of j, j2 and j3 take their defaults from the theme
        // colors. j2's default is the theme color at 0.6 alpha.
        if ((i & 1) != 0) {
            j = ((p_2) ((N_2) textFieldColors.l(P_2.a)).c.getValue()).a;
        }
        if ((i & 2) != 0) {
            j2 = p_2.b(0.6f, ((N_2) textFieldColors.l(P_2.a)).d());
        }
        if ((i & 4) != 0) {
            j3 = ((N_2) textFieldColors.l(P_2.a)).f();
        }
        Object[] arr = new Object[5];
        long j4 = ((N_2) textFieldColors.l(P_2.a)).d();
        // j5 is the theme's d color and j6 is j, each given the alpha from l.i0(6, ...).
        long j5 = p_2.b(l.i0(6, textFieldColors), j4);
        long j6 = p_2.b(l.i0(6, textFieldColors), j);
        arr[0] = new p_2(j);
        arr[1] = new p_2(j2);
        arr[2] = new p_2(j3);
        arr[3] = new p_2(j5);
        arr[4] = new p_2(j6);
        textFieldColors.e0(-568225417);
        boolean invalid = false;
        // The cached colors object is rebuilt when any of the five colors differs from the stored
        // ones, or when nothing is stored yet.
        for (Object put : arr) {
            invalid |= textFieldColors.f(put);
        }
        Object obj = textFieldColors.H();
        if (invalid || obj == O.k.a) {
            // j3, j and j5 each appear next to a copy at alpha 0. The argument order must follow
            // d0_2's constructor.
            Object result = new d0_2(j3, p_2.b(0.0f, j3), j, p_2.b(0.0f, j), j5, p_2.b(0.0f, j5), j6, j, j2, j5, j6);
            textFieldColors.r0(result);
            obj = result;
        }
        textFieldColors.t(false);
        d0_2 result2 = (d0_2) obj;
        textFieldColors.t(false);
        return result2;
    }

    /**
     * Returns null when neither the link button nor the Google Pay button is enabled. A null
     * isLinkEnabled counts as false. Without a configuration, credit cards are not allowed and no
     * billing settings are passed.
     */
    public static O_2 buildPaymentSheetOption(Boolean isLinkEnabled, String linkEmail, boolean isGooglePayEnabled, A6.b_2 googlePayButtonType, boolean buttonsEnabled, List list, J5.J_2 configuration, U7.a_2 onGooglePaySelected, U7.a_2 onPaymentSelected, boolean isSetupMode) {
        V7.j_2.f(googlePayButtonType, "googlePayButtonType");
        // Each button is built first and then set to null when its flag is off, so the null test
        // below sees only enabled buttons.
        K6.N_2 linkButton = new K6.N_2(linkEmail);
        boolean linkEnabled = V7.j_2.a(isLinkEnabled, Boolean.TRUE);
        O_2 option = null;
        if (!linkEnabled) {
            linkButton = null;
        }
        boolean allowCreditCards = configuration != null ? configuration.o : false;
        j5.k billingConfig;
        if (configuration != null) {
            I_2 billingAddress = configuration.g;
            boolean required = billingAddress.a;
            // Ordinal 0 maps to Min and ordinal 1 to Full. Any other billing format throws.
            int ordinal = billingAddress.b.ordinal();
            j5.j_2 format;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new H7.d_2(0);
                }
                format = j5.j_2.Full;
            } else {
                format = j5.j_2.Min;
            }
            boolean phoneRequired = billingAddress.c;
            billingConfig = new j5.k(required, format, phoneRequired);
        } else {
            billingConfig = null;
        }
        K6.M googlePayButton = new K6.M(googlePayButtonType, allowCreditCards, billingConfig);
        if (!isGooglePayEnabled) {
            googlePayButton = null;
        }
        if (linkButton != null || googlePayButton != null) {
            Object firstType = I7.n_2.P0(list);
            u4.d_2 savedPM = h1.o;
            // The title depends on whether the first list entry is "card" or absent, and on setup
            // mode. "card" without setup mode, absent without setup mode, and "card" in setup mode
            // each get their own title; every other case gets the last one.
            int titleResId = V7.j_2.a(firstType, "card") && !isSetupMode ? 2131954639
                    : I7.n_2.P0(list) == null && !isSetupMode ? 2131954638
                    : V7.j_2.a(I7.n_2.P0(list), "card") && isSetupMode ? 2131954641 : 2131954640;
            // The option carries whichever buttons survived, so one of the two may be null.
            option = new O_2(linkButton, googlePayButton, buttonsEnabled, titleResId, onGooglePaySelected, onPaymentSelected);
        }
        return option;
    }

    /**
     * z picks both the checkbox drawable and its label resource, and z2 true disables the
     * checkbox.
     */
    public static U0_2 buildCheckboxState(boolean z, boolean z2, T0_2 saveFeedbackState) {
        int checkboxResId = z ? 2131231519 : 2131231530;
        int checkboxLabelResId = z ? 2131954497 : 2131954627;
        boolean enabled = !z2;
        // Feedback fields are read only from an R0_2 state. Any other state shows no feedback, and
        // a missing click handler falls back to s0_2.g.
        boolean feedbackShown = saveFeedbackState instanceof R0_2 ? ((R0_2) saveFeedbackState).b : false;
        boolean feedbackMessageShown = saveFeedbackState instanceof R0_2 ? ((R0_2) saveFeedbackState).a : false;
        U7.a_2 onFeedbackClicked = saveFeedbackState instanceof R0_2 && ((R0_2) saveFeedbackState).c != null ? ((R0_2) saveFeedbackState).c : s0_2.g;
        return new U0_2(checkboxResId, checkboxLabelResId, enabled, feedbackShown, feedbackMessageShown, onFeedbackClicked);
    }

    public static final boolean intEquals(int value, int value2) {
        return value == value2;
    }

    /**
     * Both argument checks throw before any static field is read or written.
     */
    public static boolean isInstantApp(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must be non-null");
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalStateException("Application context is null!");
        }
        // A cached answer is reused only for the same application context it was computed for.
        if (instantAppCache != null && applicationContext.equals(instantAppContext)) {
            return instantAppCache;
        }
        Boolean result = null;
        // The cache is cleared before recomputing so a failure below cannot leave a value paired
        // with an older context.
        instantAppCache = null;
        // Below API 26 the wrapper is never created and result stays null, so the class loader
        // check decides.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            // The wrapper is rebuilt when the application context changes, so it never queries
            // another context's PackageManager.
            if (packageManagerWrapper == null || !applicationContext.equals(instantAppContext)) {
                packageManagerWrapper = new F4.c_2(applicationContext.getPackageManager());
            }
            F4.c_2 wrapper = packageManagerWrapper;
            wrapper.getClass();
            if (sdkInt >= 26) {
                try {
                    // The reflected method is looked up once and kept in a static field shared by
                    // all wrapper instances.
                    if (F4.c_2.c == null) {
                        F4.c_2.c = PackageManager.class.getDeclaredMethod("isInstantApp", new Class[0]);
                    }
                    // The cached Method is invoked on the wrapper's a, cast to PackageManager. Any
                    // of the three caught exceptions leaves result null.
                    result = (Boolean) F4.c_2.c.invoke((PackageManager) wrapper.a, new Object[0]);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException unused) {
                }
            }
        }
        // instantAppContext is updated before the cache is filled, so on return both belong to the
        // same context.
        instantAppContext = applicationContext;
        // A null result means the API level is below 26 or reflection failed. In that case, the
        // presence of the instant apps runtime class on the class loader decides the answer.
        if (result != null) {
            instantAppCache = result;
        } else {
            try {
                applicationContext.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException unused2) {
                instantAppCache = Boolean.FALSE;
            }
        }
        return instantAppCache.booleanValue();
    }

    /**
     * Collects the view model's f as a state and renders it through BacsMandateContent. Each view
     * action is forwarded to the view model's handleViewAction by a function reference.
     */
    public static final void BacsMandateConfirmationScreen(F6.w_2 viewModel, w_2 composer, int changed) {
        composer.f0(-2134028887);
        composer.a0();
        if ((changed & 1) != 0 && !composer.D()) {
            composer.Y();
        }
        composer.u();
        BacsMandateContent((F6.x_2) m7.c_2.d(viewModel.f, composer).getValue(),
                new C5.j_2(1, viewModel, F6.w_2.class, "handleViewAction",
                "handleViewAction(Lcom/stripe/android/paymentsheet/paymentdatacollection/bacs/BacsMandateConfirmationViewAction;)V",
                0, 8), null, composer, 8);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new C.k(changed, 1, viewModel);
        }
    }

    /**
     * Returns false when setup future usage is found on a payment intent, when the intent is a
     * W1_2, and when the behavior is Z5.m_2. Returns z for a Z5.n_2 behavior and for a payment
     * intent without setup future usage. Unknown behaviors and unknown intent types throw.
     */
    public static final boolean isSaveConsentSuppressed(String code, Z5.p_2 paymentMethodSaveConsentBehavior, W2 intent, boolean z) {
        // The try covers the whole method, so checked exceptions thrown inside leave through
        // sneakyThrow without being declared.
        try {
            V7.j_2.f(code, "code");
            V7.j_2.f(paymentMethodSaveConsentBehavior, "paymentMethodSaveConsentBehavior");
            V7.j_2.f(intent, "intent");
            // A Z5.m_2 behavior skips every check and reaches the final return false.
            if (!(paymentMethodSaveConsentBehavior instanceof Z5.m_2)) {
                if (paymentMethodSaveConsentBehavior instanceof Z5.n_2) {
                    return z;
                }
                if (!(paymentMethodSaveConsentBehavior instanceof Z5.o_2)) {
                    throw new H7.d_2(0);
                }
                if (intent instanceof M0_2) {
                    M0_2 paymentIntent = (M0_2) intent;
                    StripeIntent$Usage usage = paymentIntent.z;
                    boolean hasSetupFutureUsage;
                    // A null usage maps to -1 and is handled like case 3: the per-method options
                    // JSON in F is searched for a setup_future_usage key under code. Cases 1 and 2
                    // count as set without looking at the JSON. Any other case throws.
                    switch (usage == null ? -1 : L0_2.$SwitchMap$com$stripe$android$model$StripeIntent$Usage[usage.ordinal()]) {
                        case -1:
                        case 3:
                            String str = paymentIntent.F;
                            // Malformed JSON in F throws a JSONException, which sneakyThrow
                            // rethrows unchecked. A missing entry for code counts as no setup
                            // future usage.
                            JSONObject optJSONObject = str != null ? new JSONObject(str).optJSONObject(code) : null;
                            hasSetupFutureUsage = optJSONObject != null ? optJSONObject.has("setup_future_usage") : false;
                            break;
                        case 1:
                        case 2:
                            hasSetupFutureUsage = true;
                            break;
                        default:
                            throw new H7.d_2(0);
                    }
                    if (!hasSetupFutureUsage) {
                        return z;
                    }
                } else if (!(intent instanceof W1_2)) {
                    throw new H7.d_2(0);
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Lays out the Bacs mandate screen in a column spaced 16 apart. It holds a title, the account
     * details box, two SmallText lines built from state.a and state.e, a row that splits a
     * SmallText and a tinted image 0.6 to 0.4, a final bold SmallText from state.f, and the two
     * action buttons.
     */
    public static final void BacsMandateContent(F6.x_2 state, C5.j_2 onViewAction, Z.l modifier, w_2 composer, int changed) {
        V7.j_2.f(state, "state");
        composer.f0(-1180186540);
        Z.i_2 base = Z.i_2.b;
        // horizontalPadding comes from a dimension resource through m6.b_2.k and goes into the
        // column modifier.
        float horizontalPadding = m6.b_2.k(2131166350, composer);
        V0_2 localColors = P_2.a;
        Z.l screenModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(base, ((N_2) composer.l(localColors)).f(),
                e0.C_2.a), horizontalPadding, 0.0F, 2);
        B.d_2 top = B.j_2.a;
        B.g_2 spacing = new B.g_2(16);
        composer.e0(-483455358);
        C_2 columnPolicy = B.z_2.a(spacing, Z.a_2.s, composer);
        composer.e0(-1323940314);
        int columnHash = composer.N;
        n0_2 columnLocals = composer.o();
        t0.k.m.getClass();
        o_2 nodeFactory = t0.j_2.b;
        V.a_2 columnContent = n5.b_2.r(screenModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        t0.i_2 setPolicy = t0.j_2.e;
        x_2.S(composer, setPolicy, columnPolicy);
        t0.i_2 setLocals = t0.j_2.d;
        x_2.S(composer, setLocals, columnLocals);
        t0.i_2 setHash = t0.j_2.f;
        if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
            MessageBuilder.h(columnHash, composer, columnHash, setHash);
        }
        MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
        k3.d_2.h(m8.a_2.x(2131954615, composer), androidx.compose.foundation.layout.a_2.m(base, 0.0F, 0.0F, 0.0F, 2, 7), composer, 48,
                0);
        String sortCode = state.c;
        String accountNumber = state.d;
        // Passing 0 gives BACSPaymentSection no bits for any argument, so it compares all four
        // itself.
        BACSPaymentSection(state.a, state.b, sortCode, accountNumber, composer, 0);
        SmallText(m8.a_2.y(2131954611, new Object[]{state.a}, composer), null, false, composer, 0, 6);
        SmallText(m8.a_2.y(2131954618, new Object[]{m8.a_2.u(state.e, composer)}, composer), null, false, composer, 0, 6);
        composer.e0(693286680);
        C_2 rowPolicy = B.c0_2.a(B.j_2.a, Z.a_2.p, composer);
        composer.e0(-1323940314);
        int rowHash = composer.N;
        n0_2 rowLocals = composer.o();
        V.a_2 rowContent = n5.b_2.r(base);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        x_2.S(composer, setPolicy, rowPolicy);
        x_2.S(composer, setLocals, rowLocals);
        if (composer.M || !V7.j_2.a(composer.H(), rowHash)) {
            MessageBuilder.h(rowHash, composer, rowHash, setHash);
        }
        MessageBuilder.i(0, rowContent, new B0_2(composer), composer, 2058660585);
        B.d0_2 rowScope = B.d0_2.a;
        // 384 is 0x180, the same fixed-bits pattern SmallText uses for an omitted bold, here
        // marking the constant true as unchanged.
        SmallText(m8.a_2.y(2131954619, new Object[]{m8.a_2.u(state.g, composer)}, composer), rowScope.a(base, 0.6F, true), true, composer, 384, 0);
        Z.l logoModifier = rowScope.a(base, 0.4F, true);
        Z.d_2 endAlignment = Z.a_2.g;
        composer.e0(733328855);
        C_2 boxPolicy = t_2.c(endAlignment, false, composer);
        composer.e0(-1323940314);
        int boxHash = composer.N;
        n0_2 boxLocals = composer.o();
        V.a_2 boxContent = n5.b_2.r(logoModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        x_2.S(composer, setPolicy, boxPolicy);
        x_2.S(composer, setLocals, boxLocals);
        if (composer.M || !V7.j_2.a(composer.H(), boxHash)) {
            MessageBuilder.h(boxHash, composer, boxHash, setHash);
        }
        MessageBuilder.i(0, boxContent, new B0_2(composer), composer, 2058660585);
        // The tint is p_2.b or p_2.e, depending on l7.k.m applied to the theme's f() color, and
        // the image draws it at half alpha.
        long tint = l7.k.m(((N_2) composer.l(localColors)).f()) ? p_2.b : p_2.e;
        F0_2.a(m5.n_2.i(2131231442, composer), null, null, p_2.b(0.5F, tint), composer, 56, 4);
        // These two calls close the box and then the row opened above.
        MessageBuilder.j(composer, false, true, false, false);
        MessageBuilder.j(composer, false, true, false, false);
        SmallText(m8.a_2.u(state.f, composer), null, true, composer, 384, 2);
        // onViewAction's bits move from this function's 0x70 slot to PaymentActionButtons' first
        // slot 0xe by >> 3.
        PaymentActionButtons(onViewAction, composer, changed >> 3 & 0xe);
        i3.a_2.h(0, composer);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D.J_2(changed, 4, state, onViewAction, base);
        }
    }

    public static final void BACSPaymentSection(String email, String nameOnAccount, String sortCode, String accountNumber, w_2 composer, int changed) {
        V7.j_2.f(email, "email");
        V7.j_2.f(nameOnAccount, "nameOnAccount");
        V7.j_2.f(accountNumber, "accountNumber");
        composer.f0(1563055350);
        int dirty;
        if ((changed & 0xe) == 0) {
            // When the caller passed no change bits for email, email is compared with the stored
            // value: 4 marks it changed and 2 marks it unchanged. The same is done for each later
            // parameter, with the bit values shifted left by three per slot.
            dirty = (composer.f(email) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(nameOnAccount) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(sortCode) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.f(accountNumber) ? 2048 : 1024;
        }
        // Each parameter takes three bits of changed: email 0xe, nameOnAccount 0x70, sortCode
        // 0x380, accountNumber 0x1c00. 1170 is 2 | 16 | 128 | 1024, the pattern where all four
        // report unchanged. The body is skipped only in that case, and only when F() allows it.
        if ((dirty & 0x16db) == 1170 && composer.F()) {
            composer.Y();
        } else {
            Z.i_2 base = Z.i_2.b;
            V0_2 localShapes = B1_2.a;
            Z.l boxModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(m8.b_2.k(i3.a_2.y(base,
                    ((A1_2) composer.l(localShapes)).a), m9.c_2.b(1, l7.k.i(composer).b), ((A1_2) composer.l(localShapes)).a), l7.k.i(composer).a, e0.C_2.a), 12),
                    1.0F);
            composer.e0(733328855);
            C_2 boxPolicy = t_2.c(Z.a_2.a, false, composer);
            composer.e0(-1323940314);
            int boxHash = composer.N;
            n0_2 boxLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 boxContent = n5.b_2.r(boxModifier);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            t0.i_2 setPolicy = t0.j_2.e;
            x_2.S(composer, setPolicy, boxPolicy);
            t0.i_2 setLocals = t0.j_2.d;
            x_2.S(composer, setLocals, boxLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), boxHash)) {
                MessageBuilder.h(boxHash, composer, boxHash, setHash);
            }
            MessageBuilder.i(0, boxContent, new B0_2(composer), composer, 2058660585);
            B.d_2 top = B.j_2.a;
            B.g_2 spacing = new B.g_2(10);
            composer.e0(-483455358);
            C_2 columnPolicy = B.z_2.a(spacing, Z.a_2.s, composer);
            composer.e0(-1323940314);
            int columnHash = composer.N;
            n0_2 columnLocals = composer.o();
            V.a_2 columnContent = n5.b_2.r(base);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, setPolicy, columnPolicy);
            x_2.S(composer, setLocals, columnLocals);
            if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
                MessageBuilder.h(columnHash, composer, columnHash, setHash);
            }
            MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
            // The shifts move each argument's three bits into LabeledValueRow's value slot 0x70.
            // Email moves up from 0xe by << 3, nameOnAccount is already there, sortCode moves down
            // from 0x380 by >> 3, and accountNumber moves down from 0x1c00 by >> 6. The label slot
            // gets no bits, so LabeledValueRow compares labels itself.
            LabeledValueRow(m8.a_2.x(2131954545, composer), email, null, composer, dirty << 3 & 0x70);
            LabeledValueRow(m8.a_2.x(2131954494, composer), nameOnAccount, null, composer, dirty & 0x70);
            LabeledValueRow(m8.a_2.x(2131954502, composer), sortCode, null, composer, dirty >> 3 & 0x70);
            LabeledValueRow(m8.a_2.x(2131954498, composer), accountNumber, null, composer, dirty >> 6 & 0x70);
            MessageBuilder.j(composer, false, true, false, false);
            MessageBuilder.j(composer, false, true, false, false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            // The restart object stores changed, not dirty, so a restart compares the arguments
            // again from the caller's original bits.
            scope.d = new D.B_2(email, nameOnAccount, sortCode, accountNumber, changed, 2);
        }
    }

    /**
     * Returns an immutable one-element list. A null element is allowed.
     */
    public static List singletonListOf(Object value) {
        List list = Collections.singletonList(value);
        V7.j_2.e(list, "singletonList(...)");
        return list;
    }

    /**
     * Shows label and value side by side in a vertically centered row, both in the theme's d
     * color, each with its own A_2 built from l7.k.k's b or a.
     */
    public static final void LabeledValueRow(String label, String value, Z.l modifier, w_2 composer, int changed) {
        V7.j_2.f(value, "value");
        composer.f0(1498693175);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.f(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // OR-ing 0x180 marks the modifier slot as unchanged, so the 0x2db skip check depends only
        // on label and value. 146 is 2 | 16 | 128.
        int dirtyAll = ((changed & 0x70) == 0 ? dirty | (composer.f(value) ? 32 : 16) : dirty) | 0x180;
        Z.l resolvedModifier;
        if ((dirtyAll & 0x2db) == 146 && composer.F()) {
            composer.Y();
            resolvedModifier = modifier;
        } else {
            Z.i_2 base = Z.i_2.b;
            Z.c_2 centerVertically = Z.a_2.q;
            composer.e0(693286680);
            C_2 rowPolicy = B.c0_2.a(B.j_2.a, centerVertically, composer);
            composer.e0(-1323940314);
            int rowHash = composer.N;
            n0_2 rowLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 rowContent = n5.b_2.r(base);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, t0.j_2.e, rowPolicy);
            x_2.S(composer, t0.j_2.d, rowLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), rowHash)) {
                MessageBuilder.h(rowHash, composer, rowHash, setHash);
            }
            MessageBuilder.i(0, rowContent, new B0_2(composer), composer, 2058660585);
            B.d0_2 rowScope = B.d0_2.a;
            // The label gets 0.4 and the value 0.6 of the row's width through rowScope.a.
            Z.l labelModifier = rowScope.a(base, 0.4F, true);
            A_2 labelWeight = new A_2(l7.k.k(composer).b);
            // Both texts go to m2_2.b's first slot. Label bits stay at 0xe, and value bits move
            // down from 0x70 by >> 3.
            m2_2.b(label, labelModifier, l7.k.i(composer).d, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirtyAll & 0xe, 0, 131032);
            Z.l valueModifier = rowScope.a(base, 0.6F, true);
            A_2 valueWeight = new A_2(l7.k.k(composer).a);
            m2_2.b(value, valueModifier, l7.k.i(composer).d, 0L, null, valueWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirtyAll >> 3 & 0xe, 0, 131032);
            MessageBuilder.j(composer, false, true, false, false);
            // A full pass hands base to the restart object in place of the modifier argument,
            // while a skipped pass keeps the argument.
            resolvedModifier = base;
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D.J_2(changed, 5, label, value, resolvedModifier);
        }
    }

    /**
     * Copies the reader into a string in 8192-char chunks until read returns -1. The reader is not
     * closed here. I/O errors are rethrown unchecked.
     */
    public static final String readAllText(BufferedReader text) {
        try {
            StringWriter stringWriter = new StringWriter();
            char[] arr = new char[8192];
            int read = text.read(arr);
            while (true) {
                // Example: a 10000-char reader gives reads of 8192, then 1808, then -1, so two
                // writes happen before the string is returned.
                int size = read;
                if (size >= 0) {
                    stringWriter.write(arr, 0, size);
                    read = text.read(arr);
                } else {
                    String stringWriter2 = stringWriter.toString();
                    V7.j_2.e(stringWriter2, "toString(...)");
                    return stringWriter2;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Draws text in the theme's e color with the l text style. When bold, it goes through m8.b_2.c
     * with an extra span style; otherwise it goes through m2_2.b.
     */
    public static final void SmallText(String text, Z.l modifier, boolean bold, w_2 composer, int changed, int defaults) {
        V7.j_2.f(text, "text");
        composer.f0(1677633983);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Z.l resolvedModifier;
        // Bit 2 of defaults means modifier was omitted, and bit 4 means bold was omitted. Their
        // slots are marked unchanged, and the defaults Z.i_2.b and false apply below.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int boldDefault = defaults & 4;
        if (boldDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.g(bold) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composer.F()) {
            composer.Y();
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Z.i_2.b;
            }
            if (boldDefault != 0) {
                bold = false;
            }
            if (bold) {
                composer.e0(1606787885);
                B0.F_2 textStyle = B0.F_2.a(K.M0_2.c(composer).l, 0L, 0L, A_2.n, null, 0L, null, 0L, null, null, 16777211);
                m8.b_2.c(text, resolvedModifier, null, l7.k.i(composer).e, textStyle, false,
                        new B0.z_2(K.M0_2.b(composer).e(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65534), 0, null, composer, dirty & 0x7e, 420);
                composer.t(false);
            } else if (!bold) {
                composer.e0(1607125847);
                B0.F_2 textStyle_1 = B0.F_2.a(K.M0_2.c(composer).l, 0L, 0L, A_2.n, null, 0L, null, 0L, null, null, 16777211);
                m2_2.b(text, resolvedModifier, l7.k.i(composer).e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle_1, composer,
                        dirty & 0x7e, 0, 65528);
                composer.t(false);
            } else {
                composer.e0(1607343219);
                composer.t(false);
            }
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            // The restart object gets the resolved modifier and bold together with the original
            // defaults, so a restart applies the same defaults again.
            scope.d = new F6.i_2(text, resolvedModifier, bold, changed, defaults, 0);
        }
    }

    public static void setDrawableTint(Drawable drawable, int color) {
        f1.a_2.g(drawable, color);
    }

    public static final long orientedSize(int orientation, long j) {
        StringUtils.t(orientation, "orientation");
        // Orientation 1 passes the four parts of j in the order j, h, i, g. Any other orientation
        // swaps the two pairs, giving i, g, j, h.
        return orientation == 1 ? I7.F_2.f(N0.a_2.j(j), N0.a_2.h(j), N0.a_2.i(j), N0.a_2.g(j)) : I7.F_2.f(N0.a_2.i(j), N0.a_2.g(j), N0.a_2.j(j), N0.a_2.h(j));
    }

    public static String formatTextUnit(int value) {
        // Codes 0 to 3 map to names. Any other value, including negatives, gives "Invalid".
        return intEquals(value, 0) ? "None" : intEquals(value, 1) ? "Characters" : intEquals(value, 2) ? "Words" : intEquals(value, 3) ? "Sentences" : "Invalid";
    }

    /**
     * Pairs the display density with the font scale, both read from the context's resources at
     * call time.
     */
    public static final N0.c_2 getDensityInfo(Context context) {
        V7.j_2.f(context, "context");
        return new N0.c_2(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
    }

    public static final String roundToOneDecimal(float f) {
        // digits is always 1, so factor is 10 and the result keeps one decimal place.
        int digits = Math.max(1, 0);
        double factor = Math.pow(10.0d, digits);

        float scaledValue = f * ((float) factor);
        // (int) stops at Integer.MAX_VALUE once f * 10 passes it, so inputs above about 2.1E8 all
        // come back as about 2.14748365E8.
        int whole = (int) scaledValue;
        float fraction = scaledValue - whole;

        // Rounds half up for positive input. For negative input, (int) truncates toward zero and
        // fraction is never >= 0.5, so negatives are truncated. Examples: 1.25f gives "1.3" and
        // -1.25f gives "-1.2".
        float rounded = whole + (fraction >= 0.5f ? 1 : 0);

        float roundedValue = rounded / (float) factor;

        return digits > 0 ? String.valueOf(roundedValue) : String.valueOf((int) roundedValue);
    }

    /**
     * Draws error in the theme's b color, with a typeface and a font size derived from the
     * typography. Each is cached separately and refreshed when the typography changes.
     */
    public static final void ErrorText(String error, Z.l modifier, w_2 composer, int changed) {
        V7.j_2.f(error, "error");
        composer.f0(228805126);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(error) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        // 18 is 2 | 16, which means error and modifier are both unchanged.
        if ((dirty & 0x5b) == 18 && composer.F()) {
            composer.Y();
        } else {
            Context context = (Context) composer.l(u0.I_2.b);
            N0.b_2 density = (N0.b_2) composer.l(W_2.e);
            l7.l typography = l7.k.k(composer);
            composer.e0(72783655);
            boolean typefaceChanged = composer.f(typography);
            Object cachedTypeface = composer.H();
            Z_2 empty = O.k.a;
            if (typefaceChanged || cachedTypeface == empty) {
                Number fontResId = typography.k_2;
                Typeface loaded;
                // Falls back to Typeface.DEFAULT when the typography has no font resource or the
                // font fails to load.
                if (fontResId == null || (loaded = d1.o_2.a(context, fontResId.intValue())) == null) {
                    loaded = Typeface.DEFAULT;
                }
                cachedTypeface = loaded;
                composer.r0(cachedTypeface);
            }
            Typeface typeface = (Typeface) cachedTypeface;
            composer.t(false);
            composer.e0(72788996);
            boolean sizeChanged = composer.f(typography);
            Object cachedSize = composer.H();
            if (sizeChanged || cachedSize == empty) {
                // The size is the base text size scaled by typography.d and converted with the
                // current density. It stays cached until typography changes.
                long scaledSize = density.v(N0.k.c(l7.h.d.g) * typography.d);
                cachedSize = new N0.k(scaledSize);
                composer.r0(cachedSize);
            }
            long fontSize = ((N0.k) cachedSize).a;
            composer.t(false);
            long color = K.M0_2.b(composer).b();
            V7.j_2.c(typeface);
            // The cached Typeface is wrapped anew in F4.c_2 and G0.C_2 on every pass for the text
            // call.
            F4.c_2 fontFamily = new F4.c_2(typeface);
            m2_2.b(error, modifier, color, fontSize, null, null, new G0.C_2(fontFamily), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0x7e, 0, 130992);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new L6.M(error, modifier, changed, 1);
        }
    }

    /**
     * Draws a clickable row in which n1.l.d takes expanded and enabled. A column beside it shows a
     * title whose color carries alpha and a subtitle formatted with merchantName.
     */
    public static final void AmountSection(String merchantName, boolean expanded, boolean enabled, float alpha, U7.a_2 onClick, w_2 composer, int changed) {
        composer.f0(136966845);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(merchantName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(expanded) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            // alpha is compared by c, and onClick below by h. As with f and g, a true result marks
            // the slot changed.
            dirty |= composer.c(alpha) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        // Five parameter slots are checked. 9362 is 2 | 16 | 128 | 1024 | 8192, which means all
        // five are unchanged.
        if ((0xb6db & dirty) == 9362 && composer.F()) {
            composer.Y();
        } else {
            Z.i_2 base = Z.i_2.b;
            composer.e0(-1521076051);
            // onClick's bits equal 16384 only when it was reported or found changed. That forces a
            // new click wrapper; otherwise the cached one is reused.
            int clickChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object cachedClick = composer.H();
            if (clickChanged != 0 || cachedClick == O.k.a) {
                cachedClick = new G6.w_2(7, onClick);
                composer.r0(cachedClick);
            }
            U7.a_2 clickAction = (U7.a_2) cachedClick;
            composer.t(false);
            Z.l rowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.d(6, clickAction, base, null, enabled),
                    16);
            composer.e0(693286680);
            C_2 rowPolicy = B.c0_2.a(B.j_2.a, Z.a_2.p, composer);
            composer.e0(-1323940314);
            int rowHash = composer.N;
            n0_2 rowLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 rowContent = n5.b_2.r(rowModifier);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            t0.i_2 setPolicy = t0.j_2.e;
            x_2.S(composer, setPolicy, rowPolicy);
            t0.i_2 setLocals = t0.j_2.d;
            x_2.S(composer, setLocals, rowLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), rowHash)) {
                MessageBuilder.h(rowHash, composer, rowHash, setHash);
            }
            MessageBuilder.i(0, rowContent, new B0_2(composer), composer, 2058660585);
            // expanded's bits move from 0x70 to 0xe by >> 3, and enabled's move from 0x380 to
            // 0x1c00 by << 3. 0x1b0 fills the two slots in between with fixed bits.
            n1.l.d(dirty << 3 & 0x1c00 | (dirty >> 3 & 0xe | 0x1b0), 0, composer,
                    androidx.compose.foundation.layout.a_2.m(base, 0.0F, 0.0F, 8, 0.0F, 11), expanded, enabled);
            composer.e0(-483455358);
            C_2 columnPolicy = B.z_2.a(B.j_2.c, Z.a_2.s, composer);
            composer.e0(-1323940314);
            int columnHash = composer.N;
            n0_2 columnLocals = composer.o();
            V.a_2 columnContent = n5.b_2.r(base);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, setPolicy, columnPolicy);
            x_2.S(composer, setLocals, columnLocals);
            if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
                MessageBuilder.h(columnHash, composer, columnHash, setHash);
            }
            MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
            String title = m8.a_2.x(2131954572, composer);
            B0.F_2 titleStyle = B0.F_2.a(K.M0_2.c(composer).i, 0L, 0L, A_2.q, null, 0L, null, 0L, null, null, 16777211);
            // alpha is applied only to the title color; the subtitle keeps the theme's e color.
            m2_2.b(title, null, p_2.b(alpha, K.M0_2.b(composer).d()), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65530);
            String subtitle = m8.a_2.y(2131954717, new Object[]{merchantName}, composer);
            Z.l subtitleModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.e(base, 1.0F), 0.0F,
                    4, 0.0F, 0.0F, 13);
            B0.F_2 subtitleStyle = K.M0_2.c(composer).i;
            m2_2.b(subtitle, subtitleModifier, l7.k.i(composer).e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0,
                    65528);
            MessageBuilder.j(composer, false, true, false, false);
            MessageBuilder.j(composer, false, true, false, false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D1_2(merchantName, expanded, enabled, alpha, onClick, changed);
        }
    }

    /**
     * Hands expanded to f0_2.L and puts the fields in a content lambda built from the controllers,
     * sign-up state, flags, error message, focus requester and both saved states.
     */
    public static final void SignUpForm(boolean expanded, boolean enabled, V5.a_2 signUpState, boolean requiresNameCollection, T5.e_2 errorMessage,
            o7.d_2 sectionController, o7.V0_2 emailController, o7.d0_2 phoneNumberController, o7.V0_2 nameController,
            c0.m_2 emailFocusRequester, w_2 composer, int changed) {
        V7.j_2.f(signUpState, "signUpState");
        V7.j_2.f(sectionController, "sectionController");
        V7.j_2.f(emailController, "emailController");
        V7.j_2.f(phoneNumberController, "phoneNumberController");
        V7.j_2.f(nameController, "nameController");
        V7.j_2.f(emailFocusRequester, "emailFocusRequester");
        composer.f0(1587095792);
        c0_2 savedFieldState = (c0_2) a.a_2.U(new Object[0], null, U5.d_2.g, composer, 6);
        c0_2 sectionState = m7.c_2.d((x7.c_2) sectionController.c, composer);
        // changed & 0xe keeps only expanded's bits. 0x30000 sets fixed bits in the sixth slot,
        // where the content lambda sits, and 30 marks the four null arguments as defaults.
        f0_2.L(expanded, null, null, null, null,
                I7.F_2.w(composer, -195510504,
                new U5.w_2(emailController, phoneNumberController, nameController, signUpState, enabled, requiresNameCollection, errorMessage, savedFieldState,
                emailFocusRequester, sectionState)), composer, changed & 0xe | 0x30000, 30);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new U5.x_2(expanded, enabled, signUpState, requiresNameCollection, errorMessage, sectionController, emailController, phoneNumberController,
                    nameController, emailFocusRequester, changed);
        }
    }

    /**
     * Collects the view model's j and u as states and runs onStateChanged through an effect tied
     * to the current state. It then renders MerchantSection from the state's b, h and f fields
     * plus the view model's controllers.
     */
    public static final void PaymentContent(U5.o_2 viewModel, boolean enabled, Function1 onStateChanged, Z.l modifier, w_2 composer, int changed) {
        V7.j_2.f(onStateChanged, "onStateChanged");
        composer.f0(762633745);
        c0_2 viewState = m7.c_2.d(viewModel.j, composer);
        O.U0_2 errorState = m7.c_2.d(viewModel.u, composer);
        U5.q_2 currentState = (U5.q_2) viewState.getValue();
        composer.e0(-98379888);
        // This covers onStateChanged's slot 0x380. XOR with 0x180 exceeds 256 only when the bits
        // were 0 (unknown), and then f() compares the value. Bits equal to 256 mean it is already
        // known to have changed. Example: 0 ^ 0x180 = 384 > 256, which triggers a compare. 0x80 ^
        // 0x180 = 256, which does not.
        boolean effectChanged = ((changed & 0x380 ^ 0x180) > 256 && composer.f(onStateChanged) || (changed & 0x180) == 256) | composer.f(viewState);
        Object cachedEffect = composer.H();
        if (effectChanged || cachedEffect == O.k.a) {
            cachedEffect = new y_2(null, viewState, onStateChanged);
            composer.r0(cachedEffect);
        }
        U7.d_2 stateEffect = (U7.d_2) cachedEffect;
        composer.t(false);
        // The effect is keyed on currentState, which is read before the cached effect is checked.
        x_2.e(composer, stateEffect, currentState);
        c0.f_2 focusManager = (c0.f_2) composer.l(W_2.f);
        H0.z_2 keyboardController = (H0.z_2) composer.l(W_2.l);
        V5.a_2 signUpStateKey = ((U5.q_2) viewState.getValue()).h;
        // This effect is keyed on the sign-up state h and gets the focus manager and keyboard
        // controller along with the state holder.
        x_2.e(composer, new U5.z_2(focusManager, keyboardController, viewState, null), signUpStateKey);
        String merchantName = ((U5.q_2) viewState.getValue()).b;
        V5.a_2 signUpState = ((U5.q_2) viewState.getValue()).h;
        boolean expanded = ((U5.q_2) viewState.getValue()).f;
        // The name field is collected only when the view model's required fields include
        // U5.I_2.Name.
        boolean requiresNameCollection = viewModel.h.d.contains(U5.I_2.Name);
        T5.e_2 errorMessage = (T5.e_2) errorState.getValue();
        // toggleExpanded is a function reference to the view model's toggleExpanded method.
        H6.n_2 toggleExpanded = new H6.n_2(0, viewModel, U5.o_2.class, "toggleExpanded", "toggleExpanded()V", 0, 7);
        o7.d0_2 phoneNumberController = viewModel.n;
        P0_2 nameController = viewModel.o;
        // The bits are remapped to MerchantSection's parameter order. enabled moves from 0x70 here
        // to slot 6 (0x380000) by << 15. modifier moves from 0x1c00 to the second slot of changed1
        // (0x70) by >> 6.
        MerchantSection(merchantName, viewModel.p, viewModel.m, phoneNumberController, nameController, signUpState, enabled, expanded, requiresNameCollection,
                errorMessage, toggleExpanded, modifier, composer, 0x9240 | changed << 15 & 0x380000, changed >> 6 & 0x70, 0);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new U5.A_2(viewModel, enabled, onStateChanged, modifier, changed, 0);
        }
    }

    /**
     * Renders the merchant box: a column holding AmountSection and SignUpForm, dimmed by
     * contentAlpha. A coroutine scope, a focus requester and a bring-into-view requester are
     * remembered across passes.
     */
    public static final void MerchantSection(String merchantName, o7.d_2 sectionController, o7.V0_2 emailController,
            o7.d0_2 phoneNumberController, o7.V0_2 nameController, V5.a_2 signUpState, boolean enabled, boolean expanded,
            boolean requiresNameCollection, T5.e_2 errorMessage, U7.a_2 toggleExpanded, Z.l modifier, w_2 composer, int changed, int changed1, int defaults) {
        V7.j_2.f(merchantName, "merchantName");
        V7.j_2.f(sectionController, "sectionController");
        V7.j_2.f(emailController, "emailController");
        V7.j_2.f(phoneNumberController, "phoneNumberController");
        V7.j_2.f(nameController, "nameController");
        V7.j_2.f(signUpState, "signUpState");
        composer.f0(27226494);
        Z.i_2 base = Z.i_2.b;
        Z.l resolvedModifier;
        // Bit 0x800 of defaults means modifier was omitted, so Z.i_2.b is used.
        if ((defaults & 0x800) != 0) {
            resolvedModifier = base;
        } else {
            resolvedModifier = modifier;
        }
        composer.e0(773894976);
        composer.e0(-492369756);
        Object cachedScope = composer.H();
        Z_2 empty = O.k.a;
        // The coroutine scope, focus requester and bring-into-view requester are created once on
        // the first pass and reused afterwards.
        if (cachedScope == empty) {
            l8.e_2 createdScope = x_2.A(composer);
            O.F_2 scopeHolder = new O.F_2(createdScope);
            composer.r0(scopeHolder);
            cachedScope = scopeHolder;
        }
        composer.t(false);
        l8.e_2 coroutineScope = ((O.F_2) cachedScope).a;
        composer.t(false);
        composer.e0(-98328252);
        Object cachedFocus = composer.H();
        if (cachedFocus == empty) {
            cachedFocus = new c0.m_2();
            composer.r0(cachedFocus);
        }
        c0.m_2 emailFocusRequester = (c0.m_2) cachedFocus;
        composer.t(false);
        composer.e0(-98325908);
        Object cachedRequester = composer.H();
        if (cachedRequester == empty) {
            cachedRequester = new E.f_2();
            composer.r0(cachedRequester);
        }
        E.f_2 bringIntoViewRequester = (E.f_2) cachedRequester;
        composer.t(false);
        Boolean expandedKey = expanded;
        composer.e0(-98323681);
        // This is the same test for expanded's slot 0x1c00000. Unknown bits trigger a comparison,
        // and bits equal to 0x800000 mean the value is known to have changed. Only in those cases
        // is the focus effect rebuilt.
        int expandedChanged = (changed & 0x1c00000 ^ 0xc00000) > 8388608 && composer.g(expanded) || (changed & 0xc00000) == 8388608 ? 1 : 0;
        Object cachedEffect = composer.H();
        if (expandedChanged != 0 || cachedEffect == empty) {
            cachedEffect = new U5.B_2(expanded, emailFocusRequester, null);
            composer.r0(cachedEffect);
        }
        U7.d_2 expandEffect = (U7.d_2) cachedEffect;
        composer.t(false);
        // Moves expanded's bits from 0x1c00000 down to slot 0 (0xe), because expanded is
        // SignUpForm's first parameter.
        int expandedBits = changed >> 21 & 0xe;
        x_2.e(composer, expandEffect, expandedKey);
        float contentAlpha;
        // Content alpha comes from l.l0 when enabled and from l.i0 when disabled, and it applies
        // to the whole column.
        if (enabled) {
            composer.e0(-98319317);
            contentAlpha = l.l0(0, composer);
        } else {
            composer.e0(-98318577);
            contentAlpha = l.i0(0, composer);
        }
        composer.t(false);
        Z.l boxModifier = androidx.compose.foundation.relocation.a_2.a(androidx.compose.ui.focus.a_2.d(androidx.compose.foundation.a_2.a(m8.b_2.k(resolvedModifier,
                l7.k.d(48, composer, false), G.f_2.a(l7.k.j(composer).a)), l7.k.i(composer).a, G.f_2.a(l7.k.j(composer).a)),
                new M1.n_2(expanded, coroutineScope, bringIntoViewRequester, 1)), bringIntoViewRequester);
        composer.e0(733328855);
        C_2 boxPolicy = t_2.c(Z.a_2.a, false, composer);
        composer.e0(-1323940314);
        int boxHash = composer.N;
        n0_2 boxLocals = composer.o();
        t0.k.m.getClass();
        o_2 nodeFactory = t0.j_2.b;
        V.a_2 boxContent = n5.b_2.r(boxModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        t0.i_2 setPolicy = t0.j_2.e;
        x_2.S(composer, setPolicy, boxPolicy);
        t0.i_2 setLocals = t0.j_2.d;
        x_2.S(composer, setLocals, boxLocals);
        t0.i_2 setHash = t0.j_2.f;
        if (composer.M || !V7.j_2.a(composer.H(), boxHash)) {
            MessageBuilder.h(boxHash, composer, boxHash, setHash);
        }
        MessageBuilder.i(0, boxContent, new B0_2(composer), composer, 2058660585);
        Z.l columnModifier = com.bumptech.glide.e_2.l(i3.a_2.y(androidx.compose.foundation.layout.d_2.e(base, 1.0F),
                G.f_2.a(l7.k.j(composer).a)), contentAlpha);
        composer.e0(-483455358);
        C_2 columnPolicy = B.z_2.a(B.j_2.c, Z.a_2.s, composer);
        composer.e0(-1323940314);
        int columnHash = composer.N;
        n0_2 columnLocals = composer.o();
        V.a_2 columnContent = n5.b_2.r(columnModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        x_2.S(composer, setPolicy, columnPolicy);
        x_2.S(composer, setLocals, columnLocals);
        if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
            MessageBuilder.h(columnHash, composer, columnHash, setHash);
        }
        MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
        // The bits are remapped to AmountSection's slots. merchantName stays in 0xe. expanded
        // moves from 0x1c00000 to 0x70 by >> 18, and enabled moves from 0x380000 to 0x380 by >>
        // 12. toggleExpanded moves from changed1's 0xe to 0xe000 by << 12. alpha gets no bits and
        // is compared inside.
        AmountSection(merchantName, expanded, enabled, contentAlpha, toggleExpanded, composer,
                changed & 0xe | changed >> 18 & 0x70 | changed >> 12 & 0x380 | changed1 << 12 & 0xe000);
        int shiftedRight = changed >> 15;
        int shiftedLeft = changed << 12;
        // SignUpForm's slots are filled by shifting. enabled moves from 0x380000 to 0x70 by >> 15,
        // and signUpState from 0x70000 to 0x380 by >> 9. requiresNameCollection moves from
        // 0xe000000 to 0x1c00 by >> 15, sectionController from 0x70 to 0x70000 by << 12, and
        // phoneNumberController from 0x1c00 to 0x1c00000 by << 12.
        SignUpForm(expanded, enabled, signUpState, requiresNameCollection, errorMessage, sectionController, emailController, phoneNumberController, nameController,
                emailFocusRequester, composer,
                0x38200000 | expandedBits | shiftedRight & 0x70 | changed >> 9 & 0x380 | shiftedRight & 0x1c00 | shiftedRight & 0xe000 | 0x40000
                | 0x70000 & shiftedLeft | 0x1000000 | shiftedLeft & 0x1c00000);
        MessageBuilder.j(composer, false, true, false, false);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new U5.D_2(merchantName, sectionController, emailController, phoneNumberController, nameController,
                    signUpState, enabled, expanded, requiresNameCollection, errorMessage, toggleExpanded, resolvedModifier, changed, changed1, defaults);
        }
    }

    /**
     * Lists each saved payment method from the state of interactor.c in a tagged column spaced 12
     * apart.
     */
    public static final void SavedPaymentMethodList(N6.g_2 interactor, w_2 composer, int changed) {
        composer.f0(-655977581);
        // This is the same skip rule applied to one parameter: interactor bits equal to 2 mean
        // unchanged.
        if ((((changed & 0xe) == 0 ? (composer.f(interactor) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.F()) {
            composer.Y();
        } else {
            float horizontalPadding = m6.b_2.k(2131166350, composer);
            O.U0_2 listState = m7.c_2.d((x7.c_2) interactor.c, composer);
            Z.l listModifier = u0.Z_2.A(androidx.compose.foundation.layout.a_2.k(Z.i_2.b, horizontalPadding, 0.0F, 2),
                    "manage_screen_saved_pms_list");
            B.d_2 top = B.j_2.a;
            B.g_2 itemSpacing = new B.g_2(12);
            composer.e0(-483455358);
            C_2 columnPolicy = B.z_2.a(itemSpacing, Z.a_2.s, composer);
            composer.e0(-1323940314);
            int columnHash = composer.N;
            n0_2 columnLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 columnContent = n5.b_2.r(listModifier);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, t0.j_2.e, columnPolicy);
            x_2.S(composer, t0.j_2.d, columnLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
                MessageBuilder.h(columnHash, composer, columnHash, setHash);
            }
            MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
            composer.e0(-648129373);
            // An item is selected when it equals the state's b. The third argument passed for each
            // item is the inverse of the state's c.
            for (s6.k savedPm : (List<s6.k>) ((N6.w_2) listState.getValue()).a) {
                boolean isSelected = V7.j_2.a(savedPm, ((N6.w_2) listState.getValue()).b);
                android.support.v4.media.session.b_2.k(savedPm, true, !((N6.w_2) listState.getValue()).c, isSelected, null,
                        new B6.e_2(interactor, 19, savedPm), I7.F_2.w(composer, 77758085, new i1_2(isSelected, savedPm, listState, interactor, 2)), composer, 1572920, 16);
            }
            MessageBuilder.j(composer, false, false, true, false);
            composer.t(false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new C.k(changed, 12, interactor);
        }
    }

    /**
     * Shows two stacked buttons spaced 8 apart, whose clicks reach onViewAction through F6.j_2
     * wrappers numbered 0 and 1.
     */
    public static final void PaymentActionButtons(C5.j_2 onViewAction, w_2 composer, int changed) {
        composer.f0(1347696627);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.h(onViewAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A value of 2 means onViewAction is unchanged. With F() true, the whole body is skipped.
        if ((dirty & 0xb) == 2 && composer.F()) {
            composer.Y();
        } else {
            B.d_2 top = B.j_2.a;
            B.g_2 itemSpacing = new B.g_2(8);
            composer.e0(-483455358);
            Z.i_2 base = Z.i_2.b;
            C_2 columnPolicy = B.z_2.a(itemSpacing, Z.a_2.s, composer);
            composer.e0(-1323940314);
            int columnHash = composer.N;
            n0_2 columnLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 columnContent = n5.b_2.r(base);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, t0.j_2.e, columnPolicy);
            x_2.S(composer, t0.j_2.d, columnLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
                MessageBuilder.h(columnHash, composer, columnHash, setHash);
            }
            MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
            F6.b_2 primaryStyle = F6.b_2.Primary;
            String primaryText = m8.a_2.x(2131954628, composer);
            composer.e0(899775585);
            // actionBits is 4 when onViewAction was reported or found changed, and 2 when
            // unchanged. Only 4 rebuilds the wrappers.
            int actionBits = dirty & 0xe;
            // The click wrappers are rebuilt only when onViewAction's bits report a change.
            // Otherwise the cached ones are kept.
            int primaryChanged = actionBits == 4 ? 1 : 0;
            Object cachedPrimary = composer.H();
            Z_2 empty = O.k.a;
            if (primaryChanged != 0 || cachedPrimary == empty) {
                // The 0 and 1 given to F6.j_2 tell the two wrappers apart; both wrap the same
                // onViewAction.
                cachedPrimary = new F6.j_2(onViewAction, 0);
                composer.r0(cachedPrimary);
            }
            U7.a_2 onPrimaryClick = (U7.a_2) cachedPrimary;
            composer.t(false);
            m0.c_2.a(primaryStyle, primaryText, onPrimaryClick, composer, 6);
            F6.b_2 secondaryStyle = F6.b_2.Secondary;
            String secondaryText = m8.a_2.x(2131954616, composer);
            composer.e0(899785799);
            int secondaryChanged = actionBits == 4 ? 1 : 0;
            Object cachedSecondary = composer.H();
            if (secondaryChanged != 0 || cachedSecondary == empty) {
                cachedSecondary = new F6.j_2(onViewAction, 1);
                composer.r0(cachedSecondary);
            }
            U7.a_2 onSecondaryClick = (U7.a_2) cachedSecondary;
            composer.t(false);
            m0.c_2.a(secondaryStyle, secondaryText, onSecondaryClick, composer, 6);
            MessageBuilder.j(composer, false, true, false, false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new C.k(changed, 2, onViewAction);
        }
    }

    /**
     * Shows a checkbox bound to the checked and label states of element.c. Its change handler H_2
     * gets the controller and the checked state.
     */
    public static final void SaveForFutureCheckbox(boolean enabled, g7.D1_2 element, Z.l modifier, w_2 composer, int changed, int defaults) {
        V7.j_2.f(element, "element");
        composer.f0(1061070076);
        // Bit 4 of defaults means no modifier was passed, so plain Z.i_2.b is used.
        if ((defaults & 4) != 0) {
            modifier = Z.i_2.b;
        }
        C1_2 controller = element.c;
        O.U0_2 checkboxIsChecked = m7.c_2.d(controller.c, composer);
        O.U0_2 checkboxLabelResId = m7.c_2.d(controller.a, composer);
        // In the call below, modifier's bits move from 0x380 to the callee's first slot by >> 6,
        // and enabled's move from 0xe to its fifth slot 0xe000 by << 12. 0x30 fills the test tag's
        // slot.
        Resources res = ((Context) composer.l(u0.I_2.b)).getResources();
        // The label resource is formatted with element.b as its argument.
        m7.c_2.a(modifier, "SAVE_FOR_FUTURE_CHECKBOX_TEST_TAG", (Boolean) checkboxIsChecked.getValue(),
                res.getString(((Number) checkboxLabelResId.getValue()).intValue(), element.b), enabled, new H_2(controller, 5, checkboxIsChecked), composer,
                changed >> 6 & 0xe | 0x30 | changed << 12 & 0xe000, 0);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new E1_2(enabled, element, modifier, changed, defaults);
        }
    }

    public abstract void update(a4.t_2 target, float x, float y);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable, checked or not, propagates unchanged.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

    public static boolean isFeatureEnabled() {
        return e_2.d;
    }
}
