package app.chat;

import A6.s_2;

import B.Y_2;
import B.b0_2;
import B.c0_2;
import B.d0_2;
import B.v_2;

import D.y_2;

import G0.I_2;

import H0.z_2;

import I7.F_2;

import K.F0_2;
import K.N_2;
import K.P_2;
import K.m1_2;
import K.m2_2;
import K.n2_2;
import K.o2_2;
import K.p1_2;

import L6.W0_2;

import N6.D_2;

import O.B0_2;
import O.L;
import O.U0_2;
import O.Z_2;
import O.r0_2;
import O.w_2;

import U5.A_2;
import U5.E_2;
import U5.G_2;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts$StartActivityForResult;
import androidx.lifecycle.q0_2;

import c6.M0_2;
import c6.W2;

import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

import d1.o_2;

import e0.C_2;
import e0.p_2;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import app.form.ui.H_2;

import app.support.P0_2;
import app.support.V0_2;
import app.support.q1_2;

import org.json.JSONArray;

import r0.B_2;

import s6.B1_2;
import s6.H1_2;
import s6.V1;
import s6.s2;
import s6.y1_2;

import u0.W_2;
import u0.h0_2;

public abstract class RoomUiHelper implements x5.b_2 {

    public static final Application requireApplication(I1.c_2 extras) {
        Object value = extras.a(q0_2.a);
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return (Application) value;
    }

    public static final Y_2 createMeasurePolicy(int orientation, U7.g_2 arrangement, float spacing,
            k3.d_2 crossAxisAlignment) {
        return new Y_2(orientation, arrangement, spacing, crossAxisAlignment);
    }

    public static final void renderLabel(String text, Integer iconRes, w_2 composer, int changed) {
        composer.f0(606920128);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x70) == 0 ? dirty | (composer.f(iconRes) ? 32 : 16) : dirty) & 0x5b) == 18
                && composer.F()) {
            composer.Y();
        } else {
            l7.k.a(null, null, null, F_2.w(composer, 2100448978, new C5.k(iconRes, 12, text)), composer, 3072);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new v_2(text, iconRes, changed, 29);
        }
    }

    public static final void renderItem(C.m_2 itemProvider, W.b_2 saveableHolder, int index, Object key,
            w_2 composer, int changed) {
        composer.f0(1439843069);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(itemProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(saveableHolder) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.d(index) ? 256 : 128;
        }
        int fullDirty = (changed & 0x1c00) == 0 ? dirty | (composer.f(key) ? 2048 : 1024) : dirty;
        if ((fullDirty & 0x16db) == 1170 && composer.F()) {
            composer.Y();
        } else {
            saveableHolder.d(key, F_2.w(composer, 980966366, new C.l(itemProvider, index, key, fullDirty, 1)),
                    composer, 568);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new y_2(itemProvider, saveableHolder, index, key, changed);
        }
    }

    public static final void checkElementIndex(int index, List list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    // Adds up the elevation of all parent views and applies it to the drawable when elevation overlay is on.
    public static void updateParentElevation(View view, a4.g_2 drawable) {
        R3.a_2 overlay = drawable.a.b;
        if (overlay != null && overlay.a) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                elevation += H_2.i(parentView);
            }
            a4.f_2 state = drawable.a;
            if (state.l != elevation) {
                state.l = elevation;
                drawable.r();
            }
        }
    }

    public static final void checkRangeIndexes(List list, int fromIndex, int toIndex) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex
                    + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than 0.");
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }

    public static final int computeIntrinsicSize(List measurables, U7.d_2 childSize, U7.d_2 childMainSize,
            int availableSize, int spacing, int layoutOrientation, int sizeOrientation) {
        int index = 0;
        int result;
        if (layoutOrientation == sizeOrientation) {
            int size = measurables.size();
            float totalWeight = 0.0F;
            int maxWeightUnitSize = 0;
            int fixedSpace = 0;
            for (; index < size; index++) {
                B_2 child = (B_2) measurables.get(index);
                float weight = weightOf(getRowColumnData(child));
                int measured = ((Number) childSize.K(child, availableSize)).intValue();
                if (weight == 0.0F) {
                    fixedSpace += measured;
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                    maxWeightUnitSize = Math.max(maxWeightUnitSize, X7.a_2.T(measured / weight));
                }
            }
            int weightedSpace = X7.a_2.T(maxWeightUnitSize * totalWeight) + fixedSpace;
            result = (measurables.size() - 1) * spacing + weightedSpace;
        } else {
            int usedSpace = Math.min((measurables.size() - 1) * spacing, availableSize);
            int size = measurables.size();
            float totalWeight = 0.0F;
            result = 0;
            for (int i = 0; i < size; i++) {
                B_2 child = (B_2) measurables.get(i);
                float weight = weightOf(getRowColumnData(child));
                if (weight == 0.0F) {
                    int mainSize = Math.min(((Number) childMainSize.K(child, Integer.valueOf(Integer.MAX_VALUE))).intValue(),
                            availableSize - usedSpace);
                    usedSpace += mainSize;
                    result = Math.max(result, ((Number) childSize.K(child, Integer.valueOf(mainSize))).intValue());
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                }
            }
            int weightUnitSpace;
            if (totalWeight == 0.0F) {
                weightUnitSpace = 0;
            } else if (availableSize == Integer.MAX_VALUE) {
                weightUnitSpace = Integer.MAX_VALUE;
            } else {
                weightUnitSpace = X7.a_2.T(Math.max(availableSize - usedSpace, 0) / totalWeight);
            }
            int count = measurables.size();
            for (; index < count; index++) {
                B_2 child = (B_2) measurables.get(index);
                float weight = weightOf(getRowColumnData(child));
                if (weight > 0.0F) {
                    result = Math.max(result,
                            ((Number) childSize.K(child,
                            Integer.valueOf(weightUnitSpace != Integer.MAX_VALUE ? X7.a_2.T(weightUnitSpace * weight) : Integer.MAX_VALUE)))
                            .intValue());
                }
            }
        }
        return result;
    }

    public static final Typeface loadTypeface(Context context, G0.H_2 font) {
        Typeface typeface;
        if (Build.VERSION.SDK_INT >= 26) {
            typeface = I_2.a.a(context, font);
        } else {
            typeface = o_2.a(context, font.a);
        }
        return typeface;
    }

    public static int bitsForSize(int size) {
        int bits;
        if (size < 8191) {
            bits = 13;
        } else if (size < 32767) {
            bits = 15;
        } else if (size < 65535) {
            bits = 16;
        } else {
            if (size >= 262143) {
                throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
            }
            bits = 18;
        }
        return bits;
    }

    public static G5.c_2 combineFunctions(Function1... functions) {
        if (functions.length <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return new G5.c_2(1, functions);
    }

    public static String toRgbaString(int color) {
        Object[] args = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0};
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", args);
    }

    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static float contentAlpha(float highContrastAlpha, float lowContrastAlpha, w_2 composer) {
        composer.e0(-1528360391);
        long contentColor = ((p_2) composer.l(K.X_2.a)).a;
        float alpha = (((N_2) composer.l(P_2.a)).g() ? !(C_2.p(contentColor) > 0.5) : !(C_2.p(contentColor) < 0.5))
                ? lowContrastAlpha : highContrastAlpha;
        composer.t(false);
        return alpha;
    }

    public static D6.m_2 createFormArguments(O6.f_2 viewModel, Z5.j_2 paymentMethodMetadata,
            String selectedPaymentMethodCode) {
        boolean metadataFlag = paymentMethodMetadata.t;
        Z5.p_2 customerConfig = paymentMethodMetadata.w_3;
        W2 stripeIntent = paymentMethodMetadata.a;
        boolean saveAllowed = FileUtils.isSaveAllowed(selectedPaymentMethodCode, customerConfig, stripeIntent, metadataFlag);
        boolean isLink = selectedPaymentMethodCode.equals("link");
        s2 sheetViewModel;
        if (viewModel instanceof s2) {
            sheetViewModel = (s2) viewModel;
        } else {
            sheetViewModel = null;
        }
        V1 args;
        B1_2 initialization;
        if (sheetViewModel != null && (args = sheetViewModel.A) != null) {
            initialization = args.a;
        } else {
            initialization = null;
        }
        y1_2 deferredInitialization;
        if (initialization instanceof y1_2) {
            deferredInitialization = (y1_2) initialization;
        } else {
            deferredInitialization = null;
        }
        H1_2 intentConfiguration;
        String onBehalfOf;
        if (deferredInitialization != null && (intentConfiguration = deferredInitialization.a) != null) {
            onBehalfOf = intentConfiguration.d;
        } else {
            onBehalfOf = null;
        }
        boolean showSave = saveAllowed && !isLink;
        boolean isSetupIntent = stripeIntent instanceof M0_2;
        String intentId = stripeIntent.a();
        String clientSecret = stripeIntent.b();
        t6.b_2 billingConfiguration = viewModel.d.n;
        s6.q0_2 selection = viewModel.g();
        s_2 selectionDetails = selection != null ? selection.b() : null;
        s6.n0_2 mandateHandler = viewModel.r;
        D6.k updateMandate = new D6.k(2, mandateHandler, s6.n0_2.class, "updateMandateText",
                "updateMandateText(Lcom/stripe/android/core/strings/ResolvableString;Z)V", 0, 0);
        C5.j_2 confirmBankAccount = new C5.j_2(1, viewModel, O6.f_2.class, "handleConfirmUSBankAccount",
                "handleConfirmUSBankAccount(Lcom/stripe/android/paymentsheet/model/PaymentSelection$New$USBankAccount;)V",
                0, 3);
        C5.j_2 updateButtonState = new C5.j_2(1, viewModel, O6.f_2.class, "updatePrimaryButtonState",
                "updatePrimaryButtonState(Lcom/stripe/android/paymentsheet/ui/PrimaryButton$State;)V", 0, 4);
        C5.j_2 handleError = new C5.j_2(1, viewModel, O6.f_2.class, "onError",
                "onError(Lcom/stripe/android/core/strings/ResolvableString;)V", 0, 5);
        D6.l updateButton = new D6.l(viewModel, 0);
        boolean isCompleteFlow = viewModel.j;
        return new D6.m_2(isLink, onBehalfOf, showSave, isCompleteFlow, isSetupIntent, intentId, clientSecret,
                "payment_element", billingConfiguration, selectionDetails, updateMandate, confirmBankAccount, null,
                updateButton, updateButtonState, handleError);
    }

    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int heightValue;
        if (maxHeight == Integer.MAX_VALUE) {
            heightValue = minHeight;
        } else {
            heightValue = maxHeight;
        }
        int heightBits = bitsForSize(heightValue);
        int widthValue;
        if (maxWidth == Integer.MAX_VALUE) {
            widthValue = minWidth;
        } else {
            widthValue = maxWidth;
        }
        int widthBits = bitsForSize(widthValue);
        if (heightBits + widthBits > 31) {
            throw new IllegalArgumentException("Can't represent a width of " + widthValue + " and height of " + heightValue
                    + " in Constraints");
        }
        long focus;
        if (widthBits != 13) {
            if (widthBits != 18) {
                if (widthBits != 15) {
                    if (widthBits != 16) {
                        throw new IllegalStateException("Should only have the provided constants.");
                    }
                    focus = 0L;
                } else {
                    focus = 2L;
                }
            } else {
                focus = 1L;
            }
        } else {
            focus = 3L;
        }
        int maxWidthValue = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + 1;
        int maxHeightValue = maxHeight != Integer.MAX_VALUE ? maxHeight + 1 : 0;
        int heightOffset = N0.a_2.b[(int) focus];
        return (long) maxWidthValue << 33 | (focus | (long) minWidth << 2) | (long) minHeight << heightOffset
                | (long) maxHeightValue << heightOffset + 31;
    }

    public static FileUtils createCornerTreatment(int cornerFamily) {
        if (cornerFamily != 0) {
            if (cornerFamily != 1) {
                return new a4.i_2();
            }
            return new a4.d_2();
        }
        return new a4.i_2();
    }

    public static final void renderProgressIndicator(Z.l modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, w_2 composer, int changed) {
        composer.f0(-1612004165);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.e(color) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.c(strokeWidth) ? 256 : 128;
        }
        int dirtyWithDefaults = dirty | 0xc00;
        if ((changed & 0xe000) == 0) {
            dirtyWithDefaults = dirty | 0x2c00;
        }
        if ((0xb6db & dirtyWithDefaults) == 9362 && composer.F()) {
            composer.Y();
        } else {
            composer.a0();
            int resolved;
            if ((changed & 1) != 0 && !composer.D()) {
                composer.Y();
                resolved = dirtyWithDefaults & ~0xe000;
            } else {
                trackColor = p_2.h;
                resolved = dirtyWithDefaults & ~0xe000;
                strokeCap = 0;
            }
            composer.u();
            if ((Boolean) composer.l(h0_2.a)) {
                composer.e0(624878673);
                int shifted = resolved << 3;
                p1_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer,
                        shifted & 0x70 | 6 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000);
                composer.t(false);
            } else {
                composer.e0(625159223);
                p1_2.b(modifier, color, strokeWidth, trackColor, strokeCap, composer, resolved & 0xfffe, 0);
                composer.t(false);
            }
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new m1_2(modifier, color, strokeWidth, trackColor, strokeCap, changed, 1);
        }
    }

    public static final boolean isSameValue(int first, int second) {
        return first == second;
    }

    public static final void renderEmailSection(boolean enabled, V0_2 emailController, V5.a_2 signUpState,
            int imeAction, c0.m_2 focusRequester, boolean secondaryFlag, U7.d_2 trailingContent, w_2 composer,
            int changed, int defaults) {
        composer.f0(1243429650);
        U7.d_2 content;
        if ((defaults & 0x40) != 0) {
            content = null;
        } else {
            content = trailingContent;
        }
        Z.i_2 baseModifier = Z.i_2.b;
        Z.l rowModifier = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0F);
        Z.c_2 alignment = Z.a_2.q;
        composer.e0(693286680);
        r0.C_2 measurePolicy = c0_2.a(B.j_2.a, alignment, composer);
        composer.e0(-1323940314);
        int compositeKey = composer.N;
        O.n0_2 localMap = composer.o();
        t0.o_2 nodeFactory = t0.j_2.b;
        V.a_2 skippableContent = n5.b_2.r(rowModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        O.x_2.S(composer, t0.j_2.e, measurePolicy);
        O.x_2.S(composer, t0.j_2.d, localMap);
        t0.i_2 setCompositeKey = t0.j_2.f;
        if (composer.M || !V7.j_2.a(composer.H(), compositeKey)) {
            w.a_2.h(compositeKey, composer, compositeKey, setCompositeKey);
        }
        w.a_2.i(0, skippableContent, new B0_2(composer), composer, 2058660585);
        q1_2.b(emailController, enabled, imeAction,
                androidx.compose.ui.focus.a_2.b(d0_2.a.a(baseModifier, 1.0F, true), focusRequester), null, 0, 0, null,
                composer, changed << 3 & 0x70 | 8 | changed >> 3 & 0x380, 240);
        composer.e0(-1293866320);
        if (signUpState == V5.a_2.VerifyingEmail) {
            Z.l indicatorModifier = androidx.compose.foundation.layout.d_2.l(baseModifier, 32);
            float verticalPadding = 8;
            renderProgressIndicator(z0.k.a(androidx.compose.foundation.layout.a_2.l(indicatorModifier, 0,
                    verticalPadding, 16, verticalPadding), false, U5.g_2.n),
                    ((N_2) composer.l(P_2.a)).e(), 2, 0L, 0, composer, 384);
        }
        composer.t(false);
        composer.e0(-1293851067);
        if (content != null) {
            content.K(composer, changed >> 18 & 0xe);
        }
        w.a_2.j(composer, false, false, true, false);
        composer.t(false);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new E_2(enabled, emailController, signUpState, imeAction, focusRequester, false, content,
                    changed, defaults);
        }
    }

    public static long fixedConstraints(int width, int height) {
        if (width < 0 || height < 0) {
            String message = "width(" + width + ") and height(" + height + ") must be >= 0";
            throw new IllegalArgumentException(message);
        }
        return createConstraints(width, width, height, height);
    }

    public static final void renderGooglePayButton(boolean allowCreditCards, A6.b_2 buttonType,
            j5.k billingAddressParameters, boolean enabled, U7.a_2 onPressed, Z.l modifier, w_2 composer,
            int changed) {
        W0_2 defaultInstance = W0_2.a;
        composer.f0(-1165951964);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(defaultInstance) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(allowCreditCards) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(buttonType) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.f(billingAddressParameters) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composer.g(enabled) ? 16384 : 8192;
        }
        int fullDirty = ((changed & 0x70000) == 0 ? dirty | (composer.h(onPressed) ? 131072 : 65536) : dirty) | 0x180000;
        Z.l resultModifier;
        if ((0x2db6db & fullDirty) == 599186 && composer.F()) {
            composer.Y();
            resultModifier = modifier;
        } else {
            Z.i_2 baseModifier = Z.i_2.b;
            Context context = (Context) composer.l(u0.I_2.b);
            boolean isInspection = (Boolean) composer.l(h0_2.a);
            composer.e0(792238464);
            boolean inputsChanged = composer.f(context) | composer.g(isInspection);
            int one = 1;
            boolean paymentMethodsChanged = (fullDirty & 0x70) == 32
                    | (((fullDirty & 0x1c00) == 2048 || (fullDirty & 0x1000) != 0 && composer.f(billingAddressParameters))
                    | inputsChanged);
            Object cachedMethods = composer.H();
            Z_2 empty = O.k.a;
            if (paymentMethodsChanged || cachedMethods == empty) {
                String methodsJson;
                if (isInspection) {
                    methodsJson = "";
                } else {
                    methodsJson = new JSONArray()
                            .put(new j5.p_2(context).a(billingAddressParameters, Boolean.valueOf(allowCreditCards)))
                            .toString();
                }
                cachedMethods = methodsJson;
                composer.r0(cachedMethods);
            }
            String allowedPaymentMethods = (String) cachedMethods;
            composer.t(false);
            H4.a_2 theme = n1.h0_2.j(composer) ? H4.a_2.Light : H4.a_2.Dark;
            composer.e0(-1209745541);
            Z.l fillModifier = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0F);
            composer.e0(792262770);
            int onPressedChanged = (0x70000 & fullDirty) != 131072 ? 0 : one;
            Object cachedSemantics = composer.H();
            if (onPressedChanged != 0 || cachedSemantics == empty) {
                cachedSemantics = new G6.x_2(1, onPressed);
                composer.r0(cachedSemantics);
            }
            Function1 semantics = (Function1) cachedSemantics;
            composer.t(false);
            Z.l taggedModifier = u0.Z_2.A(z0.k.a(fillModifier, false, semantics), "google-pay-button");
            H4.b_2 payButtonType;
            switch (buttonType.ordinal()) {
                case 0:
                    payButtonType = H4.b_2.Buy;
                    break;
                case 1:
                    payButtonType = H4.b_2.Book;
                    break;
                case 2:
                    payButtonType = H4.b_2.Checkout;
                    break;
                case 3:
                    payButtonType = H4.b_2.Donate;
                    break;
                case 4:
                    payButtonType = H4.b_2.Order;
                    break;
                case 5:
                    payButtonType = H4.b_2.Pay;
                    break;
                case 6:
                    payButtonType = H4.b_2.Subscribe;
                    break;
                case 7:
                    payButtonType = H4.b_2.Plain;
                    break;
                default:
                    throw new H7.d_2(0);
            }
            F_2.m(onPressed, allowedPaymentMethods, taggedModifier, theme, payButtonType, F_2.R(composer).a, enabled,
                    composer, fullDirty << 6 & 0x380000 | fullDirty >> 15 & 0xe);
            composer.t(false);
            resultModifier = baseModifier;
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D6.o_2(allowCreditCards, buttonType, billingAddressParameters, enabled, onPressed,
                    resultModifier, changed);
        }
    }

    public static long fixedHeightConstraints(int height) {
        if (height < 0) {
            String message = "height(" + height + ") must be >= 0";
            throw new IllegalArgumentException(message);
        }
        return createConstraints(0, Integer.MAX_VALUE, height, height);
    }

    public static final void renderBrandIcon(int changed, w_2 composer) {
        composer.f0(-2039774832);
        if (changed == 0 && composer.F()) {
            composer.Y();
        } else {
            F0_2.a(m5.n_2.i(l7.k.m(l7.k.i(composer).a) ? 2131231585 : 2131231586, composer),
                    m8.a_2.x(2131954589, composer),
                    z0.k.a(androidx.compose.foundation.layout.a_2.m(Z.i_2.b, 0.0F, 0.0F, 16, 0.0F, 11), false,
                            U5.g_2.o),
                    p_2.i, composer, 3080, 0);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new G6.y_2(changed, 6);
        }
    }

    public static float disabledAlpha(int changed, w_2 composer) {
        composer.e0(621183615);
        float alpha = contentAlpha(0.38F, 0.38F, composer);
        composer.t(false);
        return alpha;
    }

    public static final void renderInlineSignup(U5.o_2 viewModel, boolean enabled, Function1 onStateChanged,
            Z.l modifier, w_2 composer, int changed) {
        composer.f0(-1868616687);
        O.c0_2 viewState = m7.c_2.d(viewModel.j, composer);
        U0_2 errorMessage = m7.c_2.d(viewModel.u, composer);
        U5.q_2 state = (U5.q_2) viewState.getValue();
        composer.e0(-233533584);
        boolean effectChanged = ((changed & 0x380 ^ 0x180) > 256 && composer.f(onStateChanged)
                || (changed & 0x180) == 256) | composer.f(viewState);
        Object cachedEffect = composer.H();
        if (effectChanged || cachedEffect == O.k.a) {
            cachedEffect = new U5.F_2(null, viewState, onStateChanged);
            composer.r0(cachedEffect);
        }
        U7.d_2 stateEffect = (U7.d_2) cachedEffect;
        composer.t(false);
        O.x_2.e(composer, stateEffect, state);
        c0.f_2 focusManager = (c0.f_2) composer.l(W_2.f);
        z_2 keyboardController = (z_2) composer.l(W_2.l);
        V5.a_2 signUpState = ((U5.q_2) viewState.getValue()).h;
        O.x_2.e(composer, new G_2(focusManager, keyboardController, viewState, null), signUpState);
        V5.a_2 currentSignUpState = ((U5.q_2) viewState.getValue()).h;
        boolean phoneFirst = I7.n_2.B0(((U5.q_2) viewState.getValue()).d) == U5.I_2.Phone;
        boolean requiresNameCollection = viewModel.h.d.contains(U5.I_2.Name);
        T5.e_2 error = (T5.e_2) errorMessage.getValue();
        o7.d0_2 phoneNumberController = viewModel.n;
        P0_2 nameController = viewModel.o;
        renderSignupFields(viewModel.p, viewModel.m, phoneNumberController, nameController, phoneFirst,
                currentSignUpState, enabled, requiresNameCollection, error, modifier, composer,
                changed << 15 & 0x380000 | 0x1248 | changed << 18 & 0x70000000);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new A_2(viewModel, enabled, onStateChanged, modifier, changed, 1);
        }
    }

    public static final void renderSignupFields(o7.d_2 sectionController, V0_2 emailController,
            o7.d0_2 phoneNumberController, V0_2 nameController, boolean phoneFirst, V5.a_2 signUpState,
            boolean enabled, boolean requiresNameCollection, T5.e_2 errorMessage, Z.l modifier, w_2 composer,
            int changed) {
        composer.f0(-198300985);
        composer.e0(-483455358);
        r0.C_2 measurePolicy = B.z_2.a(B.j_2.c, Z.a_2.s, composer);
        composer.e0(-1323940314);
        int compositeKey = composer.N;
        O.n0_2 localMap = composer.o();
        t0.o_2 nodeFactory = t0.j_2.b;
        V.a_2 skippableContent = n5.b_2.r(modifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        O.x_2.S(composer, t0.j_2.e, measurePolicy);
        O.x_2.S(composer, t0.j_2.d, localMap);
        t0.i_2 setCompositeKey = t0.j_2.f;
        if (composer.M || !V7.j_2.a(composer.H(), compositeKey)) {
            w.a_2.h(compositeKey, composer, compositeKey, setCompositeKey);
        }
        w.a_2.i(0, skippableContent, new B0_2(composer), composer, 2058660585);
        composer.e0(726211115);
        Object cachedRequester = composer.H();
        Z_2 empty = O.k.a;
        if (cachedRequester == empty) {
            cachedRequester = new E.f_2();
            composer.r0(cachedRequester);
        }
        E.f_2 bringIntoViewRequester = (E.f_2) cachedRequester;
        composer.t(false);
        composer.e0(726213411);
        Object cachedFirstFocus = composer.H();
        if (cachedFirstFocus == empty) {
            cachedFirstFocus = new c0.m_2();
            composer.r0(cachedFirstFocus);
        }
        c0.m_2 firstFocus = (c0.m_2) cachedFirstFocus;
        composer.t(false);
        composer.e0(726215459);
        Object cachedSecondFocus = composer.H();
        if (cachedSecondFocus == empty) {
            cachedSecondFocus = new c0.m_2();
            composer.r0(cachedSecondFocus);
        }
        c0.m_2 secondFocus = (c0.m_2) cachedSecondFocus;
        composer.t(false);
        composer.e0(726217475);
        Object cachedThirdFocus = composer.H();
        if (cachedThirdFocus == empty) {
            cachedThirdFocus = new c0.m_2();
            composer.r0(cachedThirdFocus);
        }
        c0.m_2 thirdFocus = (c0.m_2) cachedThirdFocus;
        composer.t(false);
        O.c0_2 didShowAllFields = (O.c0_2) a.a_2.U(new Object[0], null, U5.d_2.n, composer, 6);
        U0_2 sectionError = m7.c_2.d((x7.c_2) sectionController.c, composer);
        composer.e0(726224087);
        Integer errorRes;
        if (signUpState == V5.a_2.InputtingRemainingFields) {
            errorRes = null;
            O.x_2.e(composer, new U5.H_2(bringIntoViewRequester, emailController, phoneFirst, firstFocus, secondFocus,
                    thirdFocus, requiresNameCollection, null), signUpState);
        } else {
            errorRes = null;
        }
        composer.t(false);
        o7.G_2 error = (o7.G_2) sectionError.getValue();
        if (error != null) {
            errorRes = error.a;
        }
        boolean showAllFields = (Boolean) didShowAllFields.getValue();
        composer.e0(726270241);
        boolean stateChanged = composer.f(didShowAllFields);
        Object cachedCallback = composer.H();
        if (stateChanged || cachedCallback == empty) {
            cachedCallback = new C.o_2(didShowAllFields, 12);
            composer.r0(cachedCallback);
        }
        U7.a_2 onShowAllFields = (U7.a_2) cachedCallback;
        composer.t(false);
        int shifted = changed >> 3;
        m0.c_2.h(errorRes, emailController, phoneNumberController, nameController, signUpState, enabled, phoneFirst,
                requiresNameCollection, errorMessage, showAllFields, onShowAllFields, null, firstFocus, secondFocus,
                thirdFocus, composer,
                changed & 0x380 | 0x1240 | 0xe000 & shifted | shifted & 0x70000 | changed << 6 & 0x380000
                        | 0x1c00000 & changed | 0xe000000 & changed,
                28032, 2048);
        com.bumptech.glide.c_2.n(5, changed >> 9 & 0x70 | 6, composer,
                androidx.compose.foundation.relocation.a_2.a(androidx.compose.foundation.layout.a_2.m(Z.i_2.b, 0.0F, 8,
                0.0F, 0.0F, 13), bringIntoViewRequester), true, phoneFirst);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new U5.x_2(sectionController, emailController, phoneNumberController, nameController, phoneFirst,
                    signUpState, enabled, requiresNameCollection, errorMessage, modifier, changed);
        }
    }

    public static float highAlpha(int changed, w_2 composer) {
        composer.e0(629162431);
        float alpha = contentAlpha(1.0F, 0.87F, composer);
        composer.t(false);
        return alpha;
    }

    public static final void renderPaymentMethodRow(boolean isEnabled, boolean isSelected, int iconRes,
            String iconUrl, u7.s_2 imageLoader, String title, String subtitle, boolean iconRequiresTinting,
            B0.a_2 onClick, Z.l modifier, w_2 composer, int changed) {
        composer.f0(-2072739375);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.g(isEnabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(isSelected) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.d(iconRes) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.f(iconUrl) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composer.f(imageLoader) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= composer.f(title) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= composer.f(subtitle) ? 1048576 : 524288;
        }
        if ((0x1c00000 & changed) == 0) {
            dirty |= composer.g(iconRequiresTinting) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            dirty |= composer.h(onClick) ? 67108864 : 33554432;
        }
        int fullDirty = (0x70000000 & changed) == 0 ? dirty | (composer.f(modifier) ? 536870912 : 268435456) : dirty;
        if ((fullDirty & 0x5b6db6db) == 306783378 && composer.F()) {
            composer.Y();
        } else {
            V.a_2 icon = F_2.w(composer, -213494546, new N6.C_2(iconRes, iconUrl, imageLoader, iconRequiresTinting, modifier));
            int shifted = fullDirty >> 3;
            X7.a_2.n(isEnabled, isSelected, false, icon, title, subtitle, onClick, null, modifier, null, composer,
                    fullDirty & 0xe | 0xc00 | fullDirty & 0x70 | shifted & 0xe000 | 0x70000 & shifted
                            | fullDirty >> 6 & 0x380000 | shifted & 0xe000000,
                    644);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D_2(isEnabled, isSelected, iconRes, iconUrl, imageLoader, title, subtitle,
                    iconRequiresTinting, onClick, modifier, changed);
        }
    }

    public static float mediumAlpha(w_2 composer) {
        composer.e0(1999054879);
        float alpha = contentAlpha(0.74F, 0.6F, composer);
        composer.t(false);
        return alpha;
    }

    public static final void renderNewPaymentMethodRow(boolean isEnabled, boolean isSelected,
            N6.s_2 displayablePaymentMethod, u7.s_2 imageLoader, Z.l modifier, w_2 composer, int changed) {
        composer.f0(-585829252);
        Z.i_2 baseModifier = Z.i_2.b;
        String iconUrl;
        if (!n1.h0_2.j(composer) || (iconUrl = displayablePaymentMethod.e) == null) {
            iconUrl = displayablePaymentMethod.d;
        }
        String title = m8.a_2.u(displayablePaymentMethod.b, composer);
        composer.e0(-1560062597);
        z5.c_2 subtitleText = displayablePaymentMethod.g;
        String subtitle = subtitleText == null ? null : m8.a_2.u(subtitleText, composer);
        composer.t(false);
        B0.a_2 onClick = new B0.a_2(22, displayablePaymentMethod);
        Z.l taggedModifier = u0.Z_2.A(baseModifier,
                "TEST_TAG_NEW_PAYMENT_METHOD_ROW_BUTTON_" + displayablePaymentMethod.a);
        renderPaymentMethodRow(isEnabled, isSelected, displayablePaymentMethod.c, iconUrl, imageLoader, title,
                subtitle, displayablePaymentMethod.f, onClick, taggedModifier, composer,
                changed & 0x7e | 0x8000 | changed << 3 & 0xe000);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new K.K_2(isEnabled, isSelected, displayablePaymentMethod, imageLoader, baseModifier, changed);
        }
    }

    public static final b0_2 getRowColumnData(B_2 measurable) {
        Object data = measurable.g();
        return data instanceof b0_2 ? (b0_2) data : null;
    }

    public static final long packFloats(float first, float second) {
        long firstBits = Float.floatToIntBits(first);
        return Float.floatToIntBits(second) & 0xffffffffL | firstBits << 32;
    }

    public static final B0.g_2 selectedText(H0.y_2 value) {
        B0.g_2 text = value.a;
        long selection = value.b;
        return text.subSequence(B0.E_2.d(selection), B0.E_2.c(selection));
    }

    public static final boolean isSpanishNonEs() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ROOT);
        if (language.equals("es")) {
            String country = locale.getCountry().toLowerCase(Locale.ROOT);
            if (!country.equals("es")) {
                return true;
            }
        }
        return false;
    };

    public static final void renderScanCardButton(boolean enabled, g7.d0_2 onResult, w_2 composer, int changed) {
        composer.f0(1242685780);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.g(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onResult) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.F()) {
            composer.Y();
        } else {
            Context context = (Context) composer.l(u0.I_2.b);
            ActivityResultContracts$StartActivityForResult contract = new ActivityResultContracts$StartActivityForResult();
            composer.e0(1696785139);
            int resultChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedCallback = composer.H();
            Z_2 empty = O.k.a;
            if (resultChanged != 0 || cachedCallback == empty) {
                cachedCallback = new P0.b_2(12, onResult);
                composer.r0(cachedCallback);
            }
            Function1 onActivityResult = (Function1) cachedCallback;
            composer.t(false);
            composer.e0(-1408504823);
            O.x_2.O(contract, composer);
            O.c0_2 currentOnResult = O.x_2.O(onActivityResult, composer);
            String registryKey = (String) a.a_2.U(new Object[0], null, e.b_2.c, composer, 6);
            g.j_2 registryOwner = e.e_2.a(composer);
            if (registryOwner == null) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            ActivityResultRegistry registry = registryOwner.f();
            composer.e0(-1672765924);
            Object cachedLauncherHolder = composer.H();
            if (cachedLauncherHolder == empty) {
                cachedLauncherHolder = new e.a_2();
                composer.r0(cachedLauncherHolder);
            }
            e.a_2 launcherHolder = (e.a_2) cachedLauncherHolder;
            composer.t(false);
            composer.e0(-1672765850);
            Object cachedLauncher = composer.H();
            if (cachedLauncher == empty) {
                cachedLauncher = new e.g_2(launcherHolder);
                composer.r0(cachedLauncher);
            }
            e.g_2 launcher = (e.g_2) cachedLauncher;
            composer.t(false);
            composer.e0(-1672765582);
            boolean registrationChanged = composer.f(launcherHolder) | composer.f(registry) | composer.f(registryKey)
                    | composer.f(contract) | composer.f(currentOnResult);
            Object cachedEffect = composer.H();
            if (registrationChanged || cachedEffect == empty) {
                cachedEffect = new H.n0_2(launcherHolder, registry, registryKey, contract, currentOnResult, 4);
                composer.r0(cachedEffect);
            }
            Function1 registerEffect = (Function1) cachedEffect;
            composer.t(false);
            composer.e0(-1239538271);
            composer.e0(1618982084);
            boolean keysChanged = composer.f(registry) | composer.f(registryKey) | composer.f(contract);
            Object cachedDisposable = composer.H();
            if (keysChanged || cachedDisposable == empty) {
                composer.r0(new L(registerEffect));
            }
            composer.t(false);
            composer.t(false);
            composer.t(false);
            Z.c_2 alignment = Z.a_2.q;
            Z.i_2 baseModifier = Z.i_2.b;
            composer.e0(1696792073);
            Object cachedInteraction = composer.H();
            if (cachedInteraction == empty) {
                cachedInteraction = new A.l();
                composer.r0(cachedInteraction);
            }
            A.l interactionSource = (A.l) cachedInteraction;
            composer.t(false);
            Z.l clickableModifier = androidx.compose.foundation.a_2.c(baseModifier, interactionSource, null, enabled, null,
                    new B6.e_2(launcher, 26, context), 24);
            composer.e0(693286680);
            r0.C_2 measurePolicy = c0_2.a(B.j_2.a, alignment, composer);
            composer.e0(-1323940314);
            int compositeKey = composer.N;
            O.n0_2 localMap = composer.o();
            t0.o_2 nodeFactory = t0.j_2.b;
            V.a_2 skippableContent = n5.b_2.r(clickableModifier);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            O.x_2.S(composer, t0.j_2.e, measurePolicy);
            O.x_2.S(composer, t0.j_2.d, localMap);
            t0.i_2 setCompositeKey = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), compositeKey)) {
                w.a_2.h(compositeKey, composer, compositeKey, setCompositeKey);
            }
            w.a_2.i(0, skippableContent, new B0_2(composer), composer, 2058660585);
            h0.b_2 iconPainter = m5.n_2.i(2131231573, composer);
            String label = m8.a_2.x(2131954710, composer);
            O.V0_2 colorsLocal = P_2.a;
            long iconColor = ((N_2) composer.l(colorsLocal)).e();
            ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? e0.j_2.a.a(iconColor, 5)
                    : new PorterDuffColorFilter(C_2.v(iconColor), C_2.x(5));
            e0.q_2 colorFilter = new e0.q_2(filter);
            float iconSize = 18;
            n5.b_2.a(iconPainter, label,
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.o(baseModifier, iconSize), iconSize),
                    null, null, 0.0F, colorFilter, composer, 392, 56);
            m2_2.b(m8.a_2.x(2131954710, composer), androidx.compose.foundation.layout.a_2.m(baseModifier, 4, 0.0F, 0.0F, 0.0F, 14),
                    ((N_2) composer.l(colorsLocal)).e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((n2_2) composer.l(o2_2.b)).f, composer, 48, 0, 65528);
            w.a_2.j(composer, false, true, false, false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new H.I_2(enabled, onResult, changed, 6);
        }
    }

    public static final B0.g_2 textAfterSelection(H0.y_2 value, int maxChars) {
        long selection = value.b;
        int start = B0.E_2.c(selection);
        int end = B0.E_2.c(selection) + maxChars;
        B0.g_2 text = value.a;
        return text.subSequence(start, Math.min(end, text.a.length()));
    }

    public static final B0.g_2 textBeforeSelection(H0.y_2 value, int maxChars) {
        long selection = value.b;
        int start = Math.max(0, B0.E_2.d(selection) - maxChars);
        int end = B0.E_2.d(selection);
        return value.a.subSequence(start, end);
    }

    public static final float weightOf(b0_2 data) {
        return data != null ? data.a : 0.0F;
    }

    public static final boolean isSpecified(long value) {
        return value != d0.c_2.d;
    }

    public static final String getDeclineMessage(Context context, String code) {
        Number messageRes;
        if (code != null) {
            switch (code) {
                case "generic_decline":
                    messageRes = 2131954560;
                    break;
                case "invalid_expiry_month":
                    messageRes = 2131954579;
                    break;
                case "invalid_cvc":
                    messageRes = 2131954577;
                    break;
                case "incorrect_number":
                    messageRes = 2131954576;
                    break;
                case "invalid_owner_name":
                    messageRes = 2131954581;
                    break;
                case "processing_error":
                    messageRes = 2131954703;
                    break;
                case "invalid_number":
                    messageRes = 2131954576;
                    break;
                case "card_declined":
                    messageRes = 2131954526;
                    break;
                case "invalid_expiry_year":
                    messageRes = 2131954580;
                    break;
                case "expired_card":
                    messageRes = 2131954550;
                    break;
                case "invalid_bank_account_iban":
                    messageRes = 2131954574;
                    break;
                case "incorrect_cvc":
                    messageRes = 2131954577;
                    break;
                default:
                    messageRes = null;
                    break;
            }
        } else {
            messageRes = null;
        }
        return messageRes != null ? context.getString(messageRes.intValue()) : null;
    }

    public void onResumeHook() {
    }

    public boolean onKeyDownHook(KeyEvent event) {
        return false;
    }

    public boolean shouldShowHeader() {
        return false;
    }

    public boolean isTouchEnabled() {
        return false;
    }

    public n.a_2 createActionMode(Z4.f_2 caller) {
        return null;
    }

    public boolean hasPendingAction() {
        return false;
    }

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void setFullscreen(boolean fullscreen);

    public abstract void setBackgroundColor(ColorDrawable drawable);

    public abstract void bindButton(ThreeDS2Button button, j.a_2 customization);

    public abstract void setVisibleState(boolean visible);

    public abstract void setEnabledState(boolean enabled);

    public abstract void clearState();

    public abstract void resetView();

    public abstract void setPlaying(boolean playing);

    public abstract void setSelectable(boolean selectable);

    public abstract void refreshView();

    public abstract void setHeaderText(CharSequence text);

    public abstract void setTitleText(CharSequence text);

    public abstract boolean isLoading();

    public abstract TransformationMethod wrapTransformation(TransformationMethod method);

    public abstract void setShowing(boolean showing);

    public abstract void reportError(String message, Throwable error);

    public abstract int getCurrentMode();

    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    public abstract Context getHostContext();

    public abstract void dismissDialog();

    public abstract boolean isActive();

    public abstract void startAnimation();

    public static void paymentConfigurationInit(Context varTalk, String publishableKey) {
                j5.x_2.c = new j5.x_2(publishableKey, null);
                new j5.w_2(varTalk).a.edit().putString("key_publishable_key", publishableKey)
                        .putString("key_account_id", null).apply();
                j5.f_2 analytics = new j5.f_2(varTalk, g8.J_2.c);
                if (j5.N_2.f) {
                    g8.B_2.u(g8.B_2.a(analytics.e), null, 0, new j5.e_2(analytics, null), 3);
                }
    }
}
