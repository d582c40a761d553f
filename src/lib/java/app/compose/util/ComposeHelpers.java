package app.compose.util;

import B.L;
import B.d0_2;

import D6.ProfileViews;

import H7.z_2;

import I7.F_2;

import K.g1_2;

import L6.v0;

import N6.P_2;

import O.B0_2;
import O.Z_2;
import O.c0_2;
import O.k;
import O.n0_2;
import O.r0_2;
import O.w_2;
import O.x_2;

import V7.j_2;

import Z.i_2;
import Z.l;

import actionbar.ActionItemViews;

import android.view.View;

import app.support.ActionController;
import app.support.ActionItem;
import app.support.ActionListener;

import e0.H_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.compose.util.a_2;

import app.form.ui.h0_2;

import r0.C_2;

import sheet.DismissEffect;
import sheet.DismissibleSheetState;
import sheet.SheetLayoutInfo;
import sheet.SheetSingletons;

import t0.M;
import t0.o_2;

import theme.AppTheme;

import x.X_2;
import x.Y_2;
import x.b0_2;
import x.e0_2;
import x.f0_2;
import x.i0_2;
import x.p_2;

import y.A0_2;
import y.x0_2;

import y8.h;
import y8.q_2;

import z0.u_2;

/**
 * Subclasses supply the abstract drag callbacks; the static helpers are called without any
 * instance.
 */
public abstract class ComposeHelpers
{

    // Packs the value into the high 32 bits, leaving the low 32 bits zero.
    public static final long BaseProgressIndicator(int value) {
        int unusedConstant = a_2.l;
        // The int is widened before the shift, so its sign carries into the high half: 1 gives
        // 0x100000000 and -1 gives 0xFFFFFFFF00000000.
        return (long) value << 32 | 0 & 0xffffffffL;
    }

    public static final void FilteredItemList(boolean enabled, ActionController controller, Set set, ActionListener itemListener, w_2 composer, int i) {
        j_2.f(controller, "controller");
        composer.f0(652994833);
        // Keeps only the items whose key() is absent from set, in their original order, so set
        // works as an exclusion list.
        List actions = (List) controller.items;
        ArrayList arrayList = new ArrayList();
        for (Object obj : actions) {
            ActionItem action = (ActionItem) obj;
            if (!set.contains(action.key())) {
                arrayList.add(obj);
            }
        }
        composer.e0(1628104230);
        Object rememberedValue = composer.H();
        Z_2 empty = k.a;
        // The holder starts at N0.d_2(0) and is built only while the slot still holds k.a. The
        // same holder is then read by every divider and passed to every item's size callback.
        if (rememberedValue == empty) {
            rememberedValue = x_2.L(new N0.d_2(0), Z_2.g);
            composer.r0(rememberedValue);
        }
        c0_2 weightStateHolder = (c0_2) rememberedValue;
        composer.t(false);
        // With every item excluded, no row is emitted at all, though the restart record at the end
        // is still stored.
        if (!arrayList.isEmpty()) {
            i_2 modifier = i_2.b;
            l rowModifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f);
            composer.e0(693286680);
            C_2 rowMeasurePolicy = B.c0_2.a(B.j_2.a, Z.a_2.p, composer);
            composer.e0(-1323940314);
            int compositeKeyHash = composer.N;
            n0_2 currentLocalMap = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 materializer = n5.b_2.r(rowModifier);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, t0.j_2.e, rowMeasurePolicy);
            x_2.S(composer, t0.j_2.d, currentLocalMap);
            t0.i_2 setCompositeKeyHash = t0.j_2.f;
            // The key hash is written through h only when M is set or the stored value differs
            // from compositeKeyHash, so an unchanged hash is not written again.
            if (composer.M || !j_2.a(composer.H(), Integer.valueOf(compositeKeyHash))) {
                w.a_2.h(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            w.a_2.i(0, materializer, new B0_2(composer), composer, 2058660585);
            d0_2 rowScope = d0_2.a;
            composer.e0(985624882);
            int index = 0;
            for (Object obj2 : arrayList) {
                int nextIndex = index + 1;
                // The running index is checked for going negative before use; in that case o0 is
                // called and a NullPointerException is thrown.
                if (index < 0) {
                    I7.o_2.o0();
                    throw null;
                }
                ActionItem action = (ActionItem) obj2;
                // Edge codes come from the item's place in the list. With three items, index 0
                // gets start 5 and end 4, index 1 gets 3 and 4, and index 2 gets 3 and 6. A single
                // item gets both 5 and 6.
                int endPosition = index == I7.o_2.l0(arrayList) ? 6 : 4;
                int startPosition = index == 0 ? 5 : 3;
                // Each item gets an equal share, 1/size of the row, so four items take 0.25 each.
                l itemLayoutModifier = rowScope.a(modifier, 1.0f / arrayList.size(), true);
                composer.e0(-1578013810);
                Object rememberedValue3 = composer.H();
                // The size callback wraps the shared weightStateHolder and is remembered once, so
                // every item receives the same Function1 instance.
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new H.l(weightStateHolder, 6);
                    composer.r0(rememberedValue3);
                }
                Function1 onSizeChanged = (Function1) rememberedValue3;
                composer.t(false);
                // Bits 1–3 of i pass through unchanged, 0x1000 is always set, and bits 13–15 come
                // from i shifted left by three. For example, i = 6 yields 0x1006.
                ActionItemViews.ActionItemView(enabled, action, m1.d_2.p(itemLayoutModifier, onSizeChanged), set, itemListener, endPosition, startPosition, composer, i & 0xe | 0x1000 | i << 3 & 0xe000, 0);
                composer.e0(985660022);
                // A divider follows every item except the last, so n items produce n-1 dividers.
                // Each divider takes its dimension from the value now held in weightStateHolder
                // and its width from the theme's dividerWidth.
                if (index != I7.o_2.l0(arrayList)) {
                    F_2.i(androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.f(modifier,
                            ((N0.d_2) weightStateHolder.getValue()).a), AppTheme.sizes(composer).dividerWidth),
                            AppTheme.colors(composer).divider, 0.0f, 0.0f, composer, 0, 12);
                }
                composer.t(false);
                index = nextIndex;
            }
            w.a_2.j(composer, false, false, true, false);
            composer.t(false);
        }
        r0_2 endRestartGroup = composer.x();
        if (endRestartGroup != null) {
            // Stores a ProfileViews holding this call's arguments plus the tag 12, so the same
            // inputs can be replayed into this function later.
            endRestartGroup.d = new ProfileViews(enabled, controller, set, itemListener, i, 12);
        }
    }

    public static final void DismissibleSheet(DismissibleSheetState state, SheetLayoutInfo layoutInfo, l modifier, U7.a_2 onDismissed, V.a_2 content, w_2 composer, int i) {
        j_2.f(state, "state");
        j_2.f(layoutInfo, "layoutInfo");
        j_2.f(onDismissed, "onDismissed");
        composer.f0(217685577);
        z_2 unit = z_2.a;
        // The effect is keyed on the constant z_2.a, not on state or onDismissed.
        x_2.e(composer, new DismissEffect(state, onDismissed, null), unit);
        j_2.f(modifier, "<this>");
        l modifier2 = a.a_2.M(F_2.y(modifier, u0.n_2.y, new L(3, 10)));
        // The caller's content is wrapped in a v0 with tag 3 before it is handed over as the sheet
        // body.
        V.a_2 bottomSheet = F_2.w(composer, 1959122039, new v0(content, 3));
        V.a_2 scrim = SheetSingletons.body;
        G.e_2 shape = layoutInfo.shape;
        long scrimColor = layoutInfo.scrimColor;
        // The shape, background color and scrim color all come from layoutInfo, while
        // state.modalState drives the sheet itself.
        g1_2.a(bottomSheet, modifier2, state.modalState, false, shape, 0, layoutInfo.backgroundColor, 0L, scrimColor, scrim, composer, 805506566);
        r0_2 endRestartGroup = composer.x();
        if (endRestartGroup != null) {
            endRestartGroup.d = new P_2(state, layoutInfo, modifier, onDismissed, content, i, 4);
        }
    }

    public static final Y_2 rememberDeferredAnimation(e0_2 transition, i0_2 typeConverter, String str, w_2 composer, int i) {
        j_2.f(typeConverter, "typeConverter");
        composer.e0(-1714122528);
        // Bit 2 of i marks the label as defaulted, so the passed str is replaced with
        // "DeferredAnimation".
        if ((i & 2) != 0) {
            str = "DeferredAnimation";
        }
        composer.e0(1157296644);
        boolean transitionChanged = composer.f(transition);
        Object rememberedValue = composer.H();
        // The Y_2 is rebuilt whenever f reports a different transition, so a new transition never
        // reuses an animation bound to the old one.
        if (transitionChanged || rememberedValue == k.a) {
            rememberedValue = new Y_2(transition, typeConverter, str);
            composer.r0(rememberedValue);
        }
        composer.t(false);
        Y_2 deferredAnimation = (Y_2) rememberedValue;
        x_2.d(deferredAnimation, new H_2(transition, 29, deferredAnimation), composer);
        // Only when transition.d() is true and data has been attached to deferredAnimation.c are
        // values pushed. Both endpoints then come from the animation's own transition d, not the
        // parameter. The mapping in animationData.c is applied to the a() and c() states, and
        // animationData.b supplies the spec.
        if (transition.d()) {
            X_2 animationData = (X_2) deferredAnimation.c.getValue();
            if (animationData != null) {
                V7.k targetValueByState = animationData.c;
                e0_2 ownerTransition = deferredAnimation.d;
                Object initialValue = ((Function1) targetValueByState).O(ownerTransition.c().a());
                Object targetValue = ((Function1) animationData.c).O(ownerTransition.c().c());
                x.z_2 animationSpec = (x.z_2) ((Function1) animationData.b).O(ownerTransition.c());
                animationData.a.c(initialValue, targetValue, animationSpec);
            }
        }
        composer.t(false);
        return deferredAnimation;
    }

    public static final b0_2 rememberAnimatedValue(e0_2 transition, Object initialValue, Object targetValue, x.z_2 animationSpec, i0_2 typeConverter, String label, w_2 composer) {
        j_2.f(animationSpec, "animationSpec");
        j_2.f(typeConverter, "typeConverter");
        j_2.f(label, "label");
        composer.e0(-304821198);
        composer.e0(1157296644);
        boolean transitionChanged = composer.f(transition);
        Object rememberedValue = composer.H();
        Z_2 empty = k.a;
        if (transitionChanged || rememberedValue == empty) {
            // The initial vector comes from converting targetValue through typeConverter.a and
            // then h0_2.l, not from initialValue.
            rememberedValue = new b0_2(transition, initialValue, h0_2.l((p_2) typeConverter.a.O(targetValue)), typeConverter, label);
            composer.r0(rememberedValue);
        }
        composer.t(false);
        b0_2 animation = (b0_2) rememberedValue;
        // With transition.d() true, both endpoints are set through c. Otherwise only the target is
        // passed to d, keeping whatever start the animation already has.
        if (transition.d()) {
            animation.c(initialValue, targetValue, animationSpec);
        } else {
            animation.d(targetValue, animationSpec);
        }
        composer.e0(511388516);
        // The bitwise | makes both f calls run on every pass. The f0_2 is then rebuilt if either
        // the transition or the animation changed.
        boolean inputsChanged = composer.f(transition) | composer.f(animation);
        Object rememberedValue2 = composer.H();
        if (inputsChanged || rememberedValue2 == empty) {
            rememberedValue2 = new f0_2(transition, 0, animation);
            composer.r0(rememberedValue2);
        }
        composer.t(false);
        x_2.d(animation, (Function1) rememberedValue2, composer);
        composer.t(false);
        return animation;
    }

    public static final Object getElementValue(z0.j_2 holder, u_2 key) {
        j_2.f(holder, "<this>");
        j_2.f(key, "key");
        // Returns whatever holder.a maps key to, with no fallback of its own.
        return holder.a.get(key);
    }

    public static final M findRootCoordinator(M coordinator) {
        j_2.f(coordinator, "<this>");
        androidx.compose.ui.node.a_2 node = coordinator.p.p;
        while (true) {
            androidx.compose.ui.node.a_2 parent = node.r();
            androidx.compose.ui.node.a_2 parentLookahead = null;
            // While the current node's parent has a non-null c, the walk moves to that parent's c.
            // The first node whose parent is null, or whose parent's c is null, ends the walk.
            if ((parent != null ? parent.c : null) != null) {
                androidx.compose.ui.node.a_2 parent2 = node.r();
                if (parent2 != null) {
                    parentLookahead = parent2.c;
                }
                j_2.c(parentLookahead);
                androidx.compose.ui.node.a_2 parent3 = node.r();
                j_2.c(parent3);
                node = parent3.c;
                j_2.c(node);
            } else {
                // The coordinator is taken from the final node's E.c through L0() and asserted
                // non-null, so a missing coordinator fails here rather than returning null.
                M root = node.E.c.L0();
                j_2.c(root);
                return root;
            }
        }
    }

    public static final String toErrorReason(Throwable th) {
        j_2.f(th, "<this>");
        // The u5.e_2 check comes first, so such an instance reports its own a() even if it is also
        // an IOException.
        if (th instanceof u5.e_2) {
            return ((u5.e_2) th).a();
        }
        return th instanceof IOException ? "ioException" : "unknown";
    }

    // Parses the Cache-Control and Pragma headers into their directives.
    public static h parseCacheControl(q_2 headers) {
        int size = headers.size();
        int canUseHeaderValue = 1;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        int next;
        for (int i = 0; i < size; i = next) {
            next = i + 1;
            String name = headers.f(i);
            String value = headers.i(i);
            if (e8.q_2.p0(name, "Cache-Control")) {
                if (headerValue == null) {
                    headerValue = value;
                } else {
                    canUseHeaderValue = 0;
                }
            } else {
                if (!e8.q_2.p0(name, "Pragma")) {
                    continue;
                }
                canUseHeaderValue = 0;
            }
            int pos = 0;
            // Each pass reads one directive from value and then moves pos past its parameter or
            // separator. Unknown directives are ignored, and a repeated directive overwrites the
            // earlier result.
            while (pos < value.length()) {
                int length = value.length();
                int tokenEnd = pos;
                while (true) {
                    if (tokenEnd >= length) {
                        tokenEnd = value.length();
                        break;
                    }
                    int nextTokenPos = tokenEnd + 1;
                    // A directive ends at the first '=', ',' or ';', or at the end of the value.
                    if (e8.i_2.y0("=,;", value.charAt(tokenEnd))) {
                        break;
                    }
                    tokenEnd = nextTokenPos;
                }
                String rawDirective = value.substring(pos, tokenEnd);
                j_2.e(rawDirective, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String directive = e8.i_2.c1(rawDirective).toString();
                String parameter;
                // Only an '=' terminator introduces a parameter. After ',' or ';', or at the end
                // of the value, the parameter is null and pos moves one past the terminator.
                if (tokenEnd != value.length() && value.charAt(tokenEnd) != ',' && value.charAt(tokenEnd) != ';') {
                    int parameterStart = tokenEnd + 1;
                    byte[] emptyBytes = z8.b_2.a_3;
                    int length1 = value.length();
                    // Skip whitespace before the parameter.
                    while (true) {
                        if (parameterStart >= length1) {
                            parameterStart = value.length();
                            break;
                        }
                        int nextParameterPos = parameterStart + 1;
                        char charAt = value.charAt(parameterStart);
                        if (charAt != ' ' && charAt != '\t') {
                            break;
                        }
                        parameterStart = nextParameterPos;
                    }
                    // A quoted parameter runs to the next '"' and pos lands just after that quote.
                    // In max-age="60", public the parameter is 60, and the comma then yields an
                    // empty directive that matches nothing.
                    if (parameterStart < value.length() && value.charAt(parameterStart) == '"') {
                        int quotedStart = parameterStart + 1;
                        int closingQuote = e8.i_2.E0(value, '"', quotedStart, false, 4);
                        parameter = value.substring(quotedStart, closingQuote);
                        j_2.e(parameter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        pos = closingQuote + 1;
                    } else {
                        int length2 = value.length();
                        pos = parameterStart;
                        while (true) {
                            if (pos >= length2) {
                                pos = value.length();
                                break;
                            }
                            int nextPos = pos + 1;
                            if (e8.i_2.y0(",;", value.charAt(pos))) {
                                break;
                            }
                            pos = nextPos;
                        }
                        String rawParameter = value.substring(parameterStart, pos);
                        j_2.e(rawParameter, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        parameter = e8.i_2.c1(rawParameter).toString();
                    }
                } else {
                    pos = tokenEnd + 1;
                    parameter = null;
                }
                // Directive names are matched with equalsIgnoreCase, so MAX-AGE and max-age set
                // the same field.
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                } else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                } else if ("max-age".equalsIgnoreCase(directive)) {
                    maxAgeSeconds = z8.b_2.y(-1, parameter);
                } else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = z8.b_2.y(-1, parameter);
                } else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                } else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                } else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                } else if ("max-stale".equalsIgnoreCase(directive)) {
                    // max-stale passes Integer.MAX_VALUE to y as the first argument, while
                    // max-age, s-maxage and min-fresh pass -1. Fields whose directive never
                    // appears keep -1.
                    maxStaleSeconds = z8.b_2.y(Integer.MAX_VALUE, parameter);
                } else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = z8.b_2.y(-1, parameter);
                } else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                } else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                } else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }
        return new h(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, canUseHeaderValue == 0 ? null : headerValue);
    }

    public static final A0_2 rememberScrollState(w_2 composer) {
        Object[] inputs;
        composer.e0(-1464256199);
        inputs = new Object[0];
        W.l saver = A0_2.i;
        Integer num = 0;
        composer.e0(1157296644);
        boolean initialChanged = composer.f(num);
        Object rememberedValue = composer.H();
        // The builder is keyed on the constant 0, so it is created once and reused. It is passed
        // to a.a_2.U together with the empty inputs and the saver A0_2.i.
        if (initialChanged || rememberedValue == k.a) {
            rememberedValue = new x0_2(0);
            composer.r0(rememberedValue);
        }
        composer.t(false);
        A0_2 scrollState = (A0_2) a.a_2.U(inputs, saver, (U7.a_2) rememberedValue, composer, 4);
        composer.t(false);
        return scrollState;
    }

    public static final e0_2 rememberMutableTransition(Object targetState, String str, w_2 composer, int i, int defaults) {
        composer.e0(2029166765);
        // Bit 2 of defaults marks the label as defaulted, which leaves it null.
        if ((defaults & 2) != 0) {
            str = null;
        }
        composer.e0(-492369756);
        Object rememberedValue = composer.H();
        Z_2 empty = k.a;
        // The transition is built once with the first targetState wrapped in x.L. Later targets
        // reach it only through the a call below.
        if (rememberedValue == empty) {
            rememberedValue = new e0_2(new x.L(targetState), str);
            composer.r0(rememberedValue);
        }
        composer.t(false);
        e0_2 transition = (e0_2) rememberedValue;
        // Keeps bits 1–3 of i and always sets 48, so i = 6 gives 54.
        transition.a(targetState, composer, (i & 14) | 48 | (i & 8));
        composer.e0(1157296644);
        boolean transitionChanged = composer.f(transition);
        Object rememberedValue2 = composer.H();
        // The w.u_2 is rebuilt only when f reports a different transition, and it is registered
        // through x_2.d keyed on that transition.
        if (transitionChanged || rememberedValue2 == empty) {
            rememberedValue2 = new w.u_2(transition, 1);
            composer.r0(rememberedValue2);
        }
        composer.t(false);
        x_2.d(transition, (Function1) rememberedValue2, composer);
        composer.t(false);
        return transition;
    }

    public static l withScrollState(l modifier, A0_2 state) {
        j_2.f(modifier, "<this>");
        j_2.f(state, "state");
        // Builds a new foundation d_2 around state with the flags false and true and no further
        // argument, and attaches it to modifier through F_2.y.
        return F_2.y(modifier, u0.n_2.y, new androidx.compose.foundation.d_2(false, state, true, null));
    }

    /**
     * Subclasses must return a clamped horizontal position for the view, given the int passed in.
     */
    public abstract int clampViewPositionHorizontal(View view, int i);

    public abstract int clampViewPositionVertical(View view, int i);

    /**
     * The default of 0 applies to every view unless a subclass overrides it.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    /**
     * The default returns 0 and, unlike the horizontal version, takes no view.
     */
    public int getViewVerticalDragRange() {
        return 0;
    }

    /**
     * The default ignores edge touches.
     */
    public void onEdgeTouched(int i) {
    }

    public abstract void onViewDragStateChanged(int i);

    public abstract void onViewPositionChanged(View view, int i, int i7);

    public abstract void onViewReleased(View view, float f8, float f9);

    /**
     * The default does nothing when a view is captured; subclasses override it to react.
     */
    public void onViewCaptured(View view, int i) {
    }

    /**
     * Subclasses must decide, for the given view and int, whether it may be captured.
     */
    public abstract boolean tryCaptureView(View view, int i);
}
