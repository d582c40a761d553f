/*
 * Runs one of sixteen three-argument bodies, chosen by the branch number fixed at construction,
 * and casts p1, p2, p3 and the captured object to whatever that body needs. Branches 0, 4, 6, 12
 * and 14 turn sheet, selection and card-number inputs into view values. Branches 1 and 15 measure
 * a child and hand its placement off. Branches 2, 3, 5, 7 and 13 work through the composer passed
 * as p2. Branches 8 to 11 add to or act on the p1, p2 or p3 objects. Branch 2 builds a branch-1
 * instance that shares its size state, so that measurement reads whatever size branch 2 last
 * stored.
 */
package payment.sheet;

import O.U0_2;

import c6.W1_2;
import c6.a1_2;
import c6.p1_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import app.support.W0_2;
import app.support.X0_2;
import app.support.Y0_2;
import app.support.Z0_2;

import s6.h1;
import s6.i1_2;
import s6.s2;

/**
 * One class serves many call sites: the branch picks the body in J, and the single captured object
 * is cast to a different type in each body, so a wrong pairing of branch and captured object only
 * fails with a ClassCastException inside J.
 */
public final class PaymentSheetLambda extends V7.k implements U7.e_2 {
    /**
     * Any value other than 0 to 14 falls through to the default body, which measures with
     * unchanged constraints.
     */
    public final int branch;
    public final Object captured;

    /**
     * The 3 passed to the superclass matches the three arguments J takes.
     */
    public PaymentSheetLambda(int branch, Object captured) {
        super(3);
        this.branch = branch;
        this.captured = captured;
    }

    @Override
    public final Object J(Object p1, Object p2, Object p3) {
        switch (this.branch) {
            case 0: {
                final CustomerState customerState = (CustomerState) p1;
                final SelectionState selectionState = (SelectionState) p2;
                final boolean booleanValue = ((Boolean) p3).booleanValue();
                V7.j_2.f(customerState, "customerState");
                V7.j_2.f(selectionState, "selectionConfirmationState");
                // flagSet needs both p3 and customerState.enabled. A true flagSet forces
                // selectionChanged to false on the next line.
                boolean flagSet = booleanValue && customerState.enabled;
                final ToggleCheckListener toggleCheckListener = (ToggleCheckListener) this.captured;
                A6.s_2 selection = customerState.selection;
                // Example: if p3 is false and lastSelection differs from customerState.selection,
                // this is true. If the two are equal (V7.j_2.a is given nulls on both sides too),
                // it is false.
                boolean selectionChanged = !flagSet && !V7.j_2.a(toggleCheckListener.lastSelection, selection);
                String str = toggleCheckListener.configuration.c;
                boolean booleanValue2 = ((Boolean) toggleCheckListener.flagSource.m()).booleanValue();
                Z5.j_2 details = customerState.details;
                // A null details object yields false instead of a null dereference.
                boolean detailsFlag = details != null && details.u;
                boolean typeMatches = customerState.result instanceof e7.a_2;
                z5.c_2 label;
                // The label is kept only when selection is non-null, h returns non-null and
                // selectionChanged is true. h is still called before selectionChanged is tested,
                // so it runs even when the label ends up null.
                if (selection == null || (label = selection.h(toggleCheckListener.configuration.n, false)) == null || !selectionChanged) {
                    label = null;
                }
                return new SheetViewState(str, customerState.paymentMethods, selection, booleanValue2, selectionState.inProgress, flagSet, detailsFlag, selectionChanged, customerState.enabled, customerState.allowed, selectionState.message, label, typeMatches);
            }
            case 1: {
                r0.F_2 layoutScope = (r0.F_2) p1;
                r0.B_2 measurable = (r0.B_2) p2;
                // The packed constraints value is unwrapped from field a of the third argument.
                long constraints = ((N0.a_2) p3).a;
                V7.j_2.f(layoutScope, "$this$layout");
                V7.j_2.f(measurable, "measurable");
                androidx.compose.foundation.layout.d_2.b(Z.i_2.b, 0.0F, 3);
                // The high 32 bits of f are the first dimension and the low 32 bits the second.
                // For example, (120L << 32) | 40 gives 120 and 40. Each is passed to A together
                // with two bounds read from constraints, and the results replace two fields of
                // constraints before b measures the child.
                long minSize = ((H.F0_2) this.captured).f;
                // Coerce the measured min size into the incoming constraints
                r0.M placeable = measurable.b(N0.a_2.a(constraints, android.support.v4.media.session.b_2.A((int) (minSize >> 32), N0.a_2.j(constraints), N0.a_2.h(constraints)), 0, android.support.v4.media.session.b_2.A((int) (4294967295L & minSize), N0.a_2.i(constraints), N0.a_2.g(constraints)), 0, 10));
                // The layout is reported at the placeable's own two dimensions, and placement is
                // delegated to B.k with tag 6.
                return layoutScope.I(placeable.a_3, placeable.b, I7.w_2.a, new B.k(placeable, 6));
            }
            case 2: {
                Z.l modifier = (Z.l) p1;
                O.w_2 composer = (O.w_2) p2;
                ((Number) p3).intValue();
                V7.j_2.f(modifier, "$this$composed");
                composer.e0(1582736677);
                B0.F_2 style = (B0.F_2) this.captured;
                N0.b_2 density = (N0.b_2) composer.l(u0.W_2.e);
                G0.o_2 fontFamilyResolver = (G0.o_2) composer.l(u0.W_2.h);
                N0.j_2 layoutDirection = (N0.j_2) composer.l(u0.W_2.k);
                composer.e0(511388516);
                // The bitwise | makes sure both f calls run, rather than stopping after the first
                // true one.
                boolean styleChanged = composer.f(style) | composer.f(layoutDirection);
                Object resolved = composer.H();
                O.Z_2 empty = O.k.a;
                // The resolved style is recomputed when style or layoutDirection report a change
                // or the slot still holds the O.k.a sentinel. Otherwise the stored value is
                // reused.
                if (styleChanged || resolved == empty) {
                    resolved = m0.c_2.U(style, layoutDirection);
                    composer.r0(resolved);
                }
                composer.t(false);
                B0.F_2 resolvedStyle = (B0.F_2) resolved;
                composer.e0(511388516);
                boolean resolverChanged = composer.f(fontFamilyResolver) | composer.f(resolvedStyle);
                Object typefaceResult = composer.H();
                if (resolverChanged || typefaceResult == empty) {
                    B0.z_2 spanStyle = resolvedStyle.a;
                    G0.p_2 fontFamily = spanStyle.f;
                    G0.A_2 weight = spanStyle.c;
                    // Defaults when the span style leaves a field null: weight G0.A_2.n, style
                    // value 0, synthesis value 1.
                    G0.A_2 fontWeight = weight == null ? G0.A_2.n : weight;
                    G0.w_2 fontStyle = spanStyle.d;
                    int fontStyleValue = fontStyle != null ? fontStyle.a : 0;
                    G0.x_2 fontSynthesis = spanStyle.e;
                    int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.a : 1;
                    typefaceResult = ((G0.q_2) fontFamilyResolver).b(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
                    composer.r0(typefaceResult);
                }
                composer.t(false);
                U0_2 typefaceState = (U0_2) typefaceResult;
                composer.e0(-492369756);
                Object cached = composer.H();
                // This state object is created only when the slot is empty and has no change keys.
                // Later input changes are applied to the same object in place further down instead
                // of replacing it.
                if (cached == empty) {
                    Object value = typefaceState.getValue();
                    V7.j_2.f(layoutDirection, "layoutDirection");
                    V7.j_2.f(density, "density");
                    V7.j_2.f(fontFamilyResolver, "fontFamilyResolver");
                    V7.j_2.f(value, "typeface");
                    H.F0_2 newState = new H.F0_2();
                    newState.a = layoutDirection;
                    cached = newState;
                    newState.b = density;
                    newState.c = fontFamilyResolver;
                    newState.d = style;
                    newState.e = value;
                    // The size in f is derived from style, density and fontFamilyResolver at
                    // creation.
                    newState.f = H.q0_2.b(style, density, fontFamilyResolver);
                    composer.r0(cached);
                }
                composer.t(false);
                H.F0_2 sizeState = (H.F0_2) cached;
                Object value2 = typefaceState.getValue();
                sizeState.getClass();
                V7.j_2.f(layoutDirection, "layoutDirection");
                V7.j_2.f(density, "density");
                V7.j_2.f(fontFamilyResolver, "fontFamilyResolver");
                V7.j_2.f(resolvedStyle, "resolvedStyle");
                V7.j_2.f(value2, "typeface");
                // Layout direction is compared by identity and the other four inputs with equals.
                // Any one difference rewrites all five fields and recomputes f from resolvedStyle.
                boolean inputsChanged = layoutDirection != sizeState.a || !density.equals(sizeState.b) || !fontFamilyResolver.equals(sizeState.c) || !resolvedStyle.equals(sizeState.d) || !value2.equals(sizeState.e);
                if (inputsChanged) {
                    sizeState.a = layoutDirection;
                    sizeState.b = density;
                    sizeState.c = fontFamilyResolver;
                    sizeState.d = resolvedStyle;
                    sizeState.e = value2;
                    sizeState.f = H.q0_2.b(resolvedStyle, density, fontFamilyResolver);
                }
                // The new branch-1 instance captures this same sizeState, so its measurement reads
                // the f updated just above.
                Z.l result = androidx.compose.ui.layout.a_2.b(Z.i_2.b, new PaymentSheetLambda(1, sizeState));
                composer.t(false);
                return result;
            }
            case 3: {
                Z.l modifier = (Z.l) p1;
                O.w_2 composer = (O.w_2) p2;
                ((Number) p3).intValue();
                V7.j_2.f(modifier, "$this$composed");
                composer.e0(1980580247);
                N0.b_2 density = (N0.b_2) composer.l(u0.W_2.e);
                composer.e0(-492369756);
                Object remembered = composer.H();
                O.Z_2 empty = O.k.a;
                // The holder starting at N0.i_2(0L) is created only on the first pass and then
                // kept for later ones.
                if (remembered == empty) {
                    Object sizeHolder = O.x_2.L(new N0.i_2(0L), O.Z_2.g);
                    composer.r0(sizeHolder);
                    remembered = sizeHolder;
                }
                composer.t(false);
                O.c0_2 sizeState = (O.c0_2) remembered;
                J.z_2 magnifierSource = (J.z_2) this.captured;
                B6.e_2 centerLambda = new B6.e_2(magnifierSource, 9, sizeState);
                composer.e0(511388516);
                boolean changed = composer.f(sizeState) | composer.f(density);
                Object factory = composer.H();
                // The factory is rebuilt whenever sizeState or density report a change, so J.D_2
                // always holds the current pair.
                if (changed || factory == empty) {
                    factory = new J.D_2(density, sizeState, 1);
                    composer.r0(factory);
                }
                composer.t(false);
                Function1 platformMagnifier = (Function1) factory;
                x.n_2 magnifierKey = J.r_2.a;
                V7.j_2.f(platformMagnifier, "platformMagnifier");
                // centerLambda and the platform factory are combined with mode 1 and attached to
                // the incoming modifier through I7.F_2.y under u0.n_2.y.
                H.z0_2 magnifierFactory = new H.z0_2(centerLambda, 1, platformMagnifier);
                Z.l result = I7.F_2.y(modifier, u0.n_2.y, magnifierFactory);
                composer.t(false);
                return result;
            }
            case 4: {
                final A6.s_2 selection = (A6.s_2) p1;
                final p1_2 paymentMethod = (p1_2) p2;
                final List list = (List) p3;
                V7.j_2.f(list, "paymentOptionsItems");
                ((L6.J_2) this.captured).getClass();
                return L6.J_2.a(selection, paymentMethod, list);
            }
            case 5: {
                w.q_2 visibilityScope = (w.q_2) p1;
                O.w_2 composer = (O.w_2) p2;
                ((Number) p3).intValue();
                V7.j_2.f(visibilityScope, "$this$AnimatedVisibility");
                // Renders with the fixed L6.A0_2.Complete value and flag 56. The visibility scope
                // is only null-checked.
                k3.d_2.q((s2) this.captured, L6.A0_2.Complete, null, composer, 56);
                return H7.z_2.a;
            }
            case 6: {
                List paymentMethods = (List) p1;
                s6.k methodSelection = (s6.k) p2;
                final boolean booleanValue3 = ((Boolean) p3).booleanValue();
                V7.j_2.f(paymentMethods, "paymentMethods");
                final N6.o_2 owner = (N6.o_2) this.captured;
                owner.getClass();
                // A null selection gives NONE whatever the list holds.
                if (methodSelection == null) {
                    return N6.F_2.NONE;
                }
                int size = paymentMethods.size();
                // Zero methods give NONE and two or more give MANAGE_ALL. With exactly one, the
                // result is EDIT_CARD_BRAND if b() is true, otherwise MANAGE_ONE if p3 is true,
                // otherwise NONE. Example: one method, b() false, p3 true gives MANAGE_ONE.
                return size != 0 ? size != 1 ? N6.F_2.MANAGE_ALL : methodSelection.b() ? N6.F_2.EDIT_CARD_BRAND : booleanValue3 ? N6.F_2.MANAGE_ONE : N6.F_2.NONE : N6.F_2.NONE;
            }
            case 7: {
                B.d0_2 rowScope = (B.d0_2) p1;
                O.w_2 composer = (O.w_2) p2;
                int changedFlags = ((Number) p3).intValue();
                V7.j_2.f(rowScope, "$this$PaymentMethodRowButton");
                // Only bits 0, 4 and 6 of the flags are tested. For example, 18 & 81 is 16, so
                // when F() is also true the body is skipped and Y() is called instead.
                if ((changedFlags & 81) == 16 && composer.F()) {
                    composer.Y();
                } else {
                    p1_2 paymentMethod = ((s6.k) this.captured).b;
                    a1_2 card = paymentMethod.p;
                    // With no card object the description passed to K.E0_2 is null.
                    String description = card != null ? card.t : null;
                    int iconRes = i3.a_2.Q(paymentMethod, true);
                    Z.d_2 alignment = Z.a_2.d;
                    Z.l iconModifier = androidx.compose.foundation.layout.d_2.o(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.i(Z.i_2.b, 4), N6.S_2.a), N6.S_2.b);
                    c8.c_2[] properties = M6.c_2.a;
                    com.bumptech.glide.e_2.h(iconRes, null, alignment, z0.k.a(iconModifier, false, new K.E0_2(description, 2)), composer, 432);
                }
                return H7.z_2.a;
            }
            case 8: {
                O.a_2 applier = (O.a_2) p1;
                O.G0_2 slots = (O.G0_2) p2;
                O.B_2 rememberManager = (O.B_2) p3;
                V7.j_2.f(applier, "<anonymous parameter 0>");
                V7.j_2.f(slots, "<anonymous parameter 1>");
                V7.j_2.f(rememberManager, "rememberManager");
                O.i_2 instance = (O.i_2) this.captured;
                V7.j_2.f(instance, "instance");
                ArrayList arrayList = rememberManager.e;
                // The list in e is created lazily on first use, then this instance is appended.
                // Repeated calls append duplicates.
                if (arrayList == null) {
                    arrayList = new ArrayList();
                    rememberManager.e = arrayList;
                }
                arrayList.add(instance);
                return H7.z_2.a;
            }
            case 9: {
                O.a_2 applier = (O.a_2) p1;
                O.G0_2 slots = (O.G0_2) p2;
                O.B_2 rememberManager = (O.B_2) p3;
                V7.j_2.f(applier, "applier");
                V7.j_2.f(slots, "<anonymous parameter 1>");
                V7.j_2.f(rememberManager, "<anonymous parameter 2>");
                Object[] nodes = (Object[]) this.captured;
                // Each node is passed to applier.b in array order. An empty array does nothing.
                for (Object node : nodes) {
                    applier.b(node);
                }
                return H7.z_2.a;
            }
            case 10: {
                O.a_2 applier = (O.a_2) p1;
                O.G0_2 slots = (O.G0_2) p2;
                O.B_2 rememberManager = (O.B_2) p3;
                V7.j_2.f(applier, "<anonymous parameter 0>");
                V7.j_2.f(slots, "<anonymous parameter 1>");
                V7.j_2.f(rememberManager, "rememberManager");
                U7.a_2 effect = (U7.a_2) this.captured;
                V7.j_2.f(effect, "effect");
                // The effect is appended to d without a null or duplicate check beyond the
                // argument check.
                rememberManager.d.add(effect);
                return H7.z_2.a;
            }
            case 11: {
                O.a_2 applier = (O.a_2) p1;
                O.G0_2 slots = (O.G0_2) p2;
                O.B_2 rememberManager = (O.B_2) p3;
                V7.j_2.f(applier, "<anonymous parameter 0>");
                V7.j_2.f(slots, "slots");
                V7.j_2.f(rememberManager, "<anonymous parameter 2>");
                O.d_2 anchor = (O.d_2) this.captured;
                V7.j_2.f(anchor, "anchor");
                // The anchor is converted to a position by c and that position is handed to l.
                slots.l(slots.c(anchor));
                return H7.z_2.a;
            }
            case 12: {
                final String number = (String) p1;
                final List brands = (List) p2;
                c6.i_2 chosen = (c6.i_2) p3;
                V7.j_2.f(number, "number");
                V7.j_2.f(brands, "brands");
                V7.j_2.f(chosen, "chosen");
                final g7.v0 controller = (g7.v0) this.captured;
                o7.a1_2 state;
                // The brand-choice state is built only when r is set and a number has been typed.
                // Otherwise a card from y wins, and failing that, icons guessed from the number.
                if (controller.r && number.length() > 0) {
                    c6.i_2 unknownBrand = c6.i_2.Unknown;
                    W0_2 unknownItem = new W0_2(unknownBrand.a, m5.n_2.g(2131954524), unknownBrand.c);
                    W0_2 selectedItem;
                    // With exactly one brand, that brand is the selection. With several, chosen is
                    // used unless it is Unknown, in which case selectedItem stays null and
                    // unknownItem is shown below.
                    if (brands.size() == 1) {
                        c6.i_2 onlyBrand = (c6.i_2) brands.get(0);
                        selectedItem = new W0_2(onlyBrand.a, m5.n_2.h(onlyBrand.b), onlyBrand.c);
                    } else {
                        switch (chosen) {
                            case Unknown:
                                selectedItem = null;
                                break;
                            default:
                                selectedItem = new W0_2(chosen.a, m5.n_2.h(chosen.b), chosen.c);
                                break;
                        }
                    }
                    ArrayList items = new ArrayList<>(I7.p_2.p0(brands, 10));
                    for (c6.i_2 brand : (List<c6.i_2>) brands) {
                        items.add(new W0_2(brand.a, m5.n_2.h(brand.b), brand.c));
                    }
                    z5.b_2 title = m5.n_2.g(2131954525);
                    // The second argument is true only for zero or one brand. The items list holds
                    // every brand in the given order.
                    state = new X0_2(title, brands.size() < 2, selectedItem != null ? selectedItem : unknownItem, items);
                } else if (controller.y.a() != null) {
                    c6.b_2 knownCard = controller.y.a();
                    // a() is called a second time here, so it must keep returning the same
                    // non-null card it returned in the check above.
                    V7.j_2.c(knownCard);
                    state = new Z0_2(knownCard.c.b.c, false, null, 10);
                } else {
                    c6.i_2.u.getClass();
                    // possibleBrands is iterated twice below, so it must support more than one
                    // pass.
                    Iterable possibleBrands = Z2.g_2.q(number);
                    ArrayList icons = new ArrayList<>(I7.p_2.p0(possibleBrands, 10));
                    for (c6.i_2 brand : (Iterable<c6.i_2>) possibleBrands) {
                        icons.add(new Z0_2(brand.c, false, null, 10));
                    }
                    List visible = I7.n_2.R0(3, icons);
                    ArrayList allIcons = new ArrayList<>(I7.p_2.p0(possibleBrands, 10));
                    for (c6.i_2 brand : (Iterable<c6.i_2>) possibleBrands) {
                        allIcons.add(new Z0_2(brand.c, false, null, 10));
                    }
                    // Everything past the first three icons goes to the overflow list
                    int overflowCount = allIcons.size() - 3;
                    List overflow;
                    // Example: five brands give three visible icons and an overflowCount of 2, so
                    // icons 3 and 4 are copied into rest. One extra icon is wrapped alone by
                    // H8.d_2.c0. Three or fewer give the empty I7.v_2.a.
                    if (overflowCount <= 0) {
                        overflow = I7.v_2.a;
                    } else if (overflowCount == 1) {
                        overflow = H8.d_2.c0(I7.n_2.I0(allIcons));
                    } else {
                        ArrayList rest = new ArrayList<>(overflowCount);
                        int size = allIcons.size();
                        for (int i = 3; i < size; i++) {
                            rest.add(allIcons.get(i));
                        }
                        overflow = rest;
                    }
                    state = new Y0_2(visible, overflow);
                }
                return state;
            }
            case 13: {
                O.w_2 updater = ((O.B0_2) p1).a;
                O.w_2 composer = (O.w_2) p2;
                ((Number) p3).intValue();
                V7.j_2.f(updater, "$this$null");
                // The composer's N value is read before materializing the captured modifier and is
                // then used as the stored hash.
                int hash = composer.N;
                Z.l materialized = I7.F_2.X(composer, (Z.l) this.captured);
                updater.e0(509942095);
                t0.k.m.getClass();
                O.x_2.S(updater, t0.j_2.c, materialized);
                t0.i_2 setHash = t0.j_2.f;
                // The hash setter runs when updater.M is true or the value read by H differs from
                // the hash. For example, a stored 7 and a hash of 7 with M false skips it.
                if (updater.M || !V7.j_2.a(updater.H(), Integer.valueOf(hash))) {
                    w.a_2.h(hash, updater, hash, setHash);
                }
                updater.t(false);
                return H7.z_2.a;
            }
            case 14: {
                Boolean isLinkEnabled = (Boolean) p1;
                final String linkEmail = (String) p2;
                final boolean buttonsEnabled = ((Boolean) p3).booleanValue();
                final i1_2 sheetViewModel = (i1_2) this.captured;
                Z5.j_2 details = sheetViewModel.A.a.n;
                // Details come from A.a.n on the view model. The two h1 callbacks differ only by
                // index 0 and 1, and the last argument is whether details.a is a W1_2.
                return H8.d_2.P(isLinkEnabled, linkEmail, details.u, A6.b_2.Pay, buttonsEnabled, details.M(), null, new h1(sheetViewModel, 0), new h1(sheetViewModel, 1), details.a instanceof W1_2);
            }
            default: {
                r0.F_2 layoutScope = (r0.F_2) p1;
                r0.B_2 measurable = (r0.B_2) p2;
                long constraints = ((N0.a_2) p3).a;
                V7.j_2.f(layoutScope, "$this$layout");
                V7.j_2.f(measurable, "measurable");
                // Unlike branch 1, the child is measured with the incoming constraints unchanged.
                // Placement goes to e0.H_2 with tag 22 and the captured transition.
                r0.M placeable = measurable.b(constraints);
                w.t_2 transition = (w.t_2) this.captured;
                return layoutScope.I(placeable.a_3, placeable.b, I7.w_2.a, new e0.H_2(placeable, 22, transition));
            }
        }
    }
}
