/*
 * Renders one of two column layouts, chosen by which constructor built the instance. classId 0
 * shows the sheet body for a SheetState, and classId 1 shows a header row, a text input and a
 * submit button. Both paths in K run the same column setup sequence and differ only in what they
 * place inside it. The four fields mean different things per classId, so each path casts them back
 * to the types its constructor stored. Callbacks in the classId 1 path are cached in the composer
 * and rebuilt only when the stored handler object changes.
 */
package app.ui.screens;

import B.z_2;

import O.B0_2;
import O.n0_2;
import O.w_2;
import O.x_2;

import V7.k;

import Z.l;

import app.form.ui.ComposeHelpers;

import components.CommonComponents;

import input.ActionInvoker;
import input.InputState;
import input.ValueForwarder;

import kotlin.jvm.functions.Function1;

import layout.MessageBuilder;

import loading.LoadingComposables;

import payment.sheet.ContentState;
import payment.sheet.ErrorState;
import payment.sheet.FormState;
import payment.sheet.LoadingState;
import payment.sheet.MessageItem;
import payment.sheet.SheetState;

import r0.C_2;

import sheet.SheetComposables;

import t0.i_2;
import t0.o_2;

import theme.AppTheme;

public final class ComposeContent extends k implements U7.d_2 {
    /**
     * Holds the SheetState for classId 0 but the handler Function1 for classId 1. That is why the
     * second path hands it to ActionInvoker and ValueForwarder.
     */
    public final Object state;
    /**
     * Holds the handler Function1 for classId 0 and the input text String for classId 1.
     */
    public final Object modifier;
    /**
     * Holds a MessageItem for classId 0 and an InputState for classId 1.
     */
    public final Object items;
    /**
     * Carries the hasError flag in both constructors. classId 0 forwards it to formContent and
     * classId 1 to headerRow.
     */
    public final boolean tabId;
    public final int classId;

    public ComposeContent(SheetState sheetState, Function1 function1, MessageItem messageItem, boolean hasError) {
        super(2);
        this.classId = 0;
        this.state = sheetState;
        this.modifier = function1;
        this.items = messageItem;
        this.tabId = hasError;
    }

    @Override
    public final Object K(Object p0, Object p1) {
        switch (classId) {
            case 0:
                w_2 composer = (w_2) p0;
                // p1 is masked with 11 and compared with 2. A value of 2 gives 2 & 11 = 2, and if
                // F() also returns true the body only calls Y() and draws nothing. A value such as
                // 3 gives 3, so the content is built.
                if ((((Number) p1).intValue() & 11) == 2 && composer.F()) {
                    composer.Y();
                } else {
                    l composable = ComposeHelpers.createModifier();
                    // The classId 1 path repeats this same setup sequence: measure policy,
                    // keyHash, applier and content are read before h0(), and M then chooses
                    // between n(factory) and t0(). Both paths finish with
                    // MessageBuilder.endContent.
                    composer.e0(-483455358);
                    C_2 measurePolicy = z_2.a(B.j_2.c, Z.a_2.s, composer);
                    composer.e0(-1323940314);
                    int keyHash = composer.N;
                    n0_2 nodeApplier = composer.o();
                    t0.k.m.getClass();
                    o_2 factory = t0.j_2.b;
                    V.a_2 content = n5.b_2.r(composable);
                    composer.h0();
                    if (composer.M) {
                        composer.n(factory);
                    } else {
                        composer.t0();
                    }
                    x_2.S(composer, t0.j_2.e, measurePolicy);
                    x_2.S(composer, t0.j_2.d, nodeApplier);
                    i_2 setHash = t0.j_2.f;
                    // setCompositeKeyHash runs when M is true or when H() no longer returns a
                    // value equal to keyHash. An unchanged hash skips the call.
                    if (composer.M || !V7.j_2.a(composer.H(), Integer.valueOf(keyHash))) {
                        MessageBuilder.setCompositeKeyHash(keyHash, composer, keyHash, setHash);
                    }
                    MessageBuilder.startContent(0, content, new B0_2(composer), composer, 2058660585);
                    // Exactly one branch runs per call, chosen by the runtime type of the stored
                    // state. Each branch passes its own constant to e0 and closes with t(false). A
                    // state of any other type still makes that pair of calls, with nothing drawn
                    // between them. Only the content, form and error branches add a bottomSpacer.
                    SheetState sheetState = (SheetState) this.state;
                    if (sheetState instanceof LoadingState) {
                        composer.e0(-387418812);
                        LoadingComposables.loadingIndicator(null, composer, 0, 1);
                        composer.t(false);
                    } else if (sheetState instanceof ContentState) {
                        composer.e0(-387264587);
                        // contentView receives both the handler and the stored MessageItem.
                        // formContent receives the hasError flag instead of the MessageItem.
                        SheetComposables.contentView((ContentState) sheetState, (Function1) this.modifier, (MessageItem) this.items, null, composer, 8);
                        CommonComponents.bottomSpacer(0, composer);
                        composer.t(false);
                    } else if (sheetState instanceof FormState) {
                        composer.e0(-386853775);
                        SheetComposables.formContent((FormState) sheetState, (Function1) this.modifier, this.tabId, composer, 8);
                        CommonComponents.bottomSpacer(0, composer);
                        composer.t(false);
                    } else if (sheetState instanceof ErrorState) {
                        composer.e0(-386472723);
                        SheetComposables.errorView((ErrorState) sheetState, null, composer, 0);
                        CommonComponents.bottomSpacer(0, composer);
                        composer.t(false);
                    } else {
                        composer.e0(-386266511);
                        composer.t(false);
                    }
                    MessageBuilder.endContent(composer, false, true, false, false);
                }
                return H7.z_2.a;
            default:
                w_2 composer2 = (w_2) p0;
                if ((((Number) p1).intValue() & 11) == 2 && composer2.F()) {
                    composer2.Y();
                } else {
                    // Unlike classId 0, this column's modifier carries the theme background color
                    // read from AppTheme.colors for this composer.
                    l columnModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(Z.i_2.b, AppTheme.colors(composer2).background.getColor(), e0.C_2.a), 20, 0.0f, 2);
                    composer2.e0(-483455358);
                    C_2 measurePolicy2 = z_2.a(B.j_2.c, Z.a_2.s, composer2);
                    composer2.e0(-1323940314);
                    int keyHash2 = composer2.N;
                    n0_2 nodeApplier2 = composer2.o();
                    t0.k.m.getClass();
                    o_2 factory2 = t0.j_2.b;
                    V.a_2 content2 = n5.b_2.r(columnModifier);
                    composer2.h0();
                    if (composer2.M) {
                        composer2.n(factory2);
                    } else {
                        composer2.t0();
                    }
                    x_2.S(composer2, t0.j_2.e, measurePolicy2);
                    x_2.S(composer2, t0.j_2.d, nodeApplier2);
                    i_2 setHash2 = t0.j_2.f;
                    if (composer2.M || !V7.j_2.a(composer2.H(), Integer.valueOf(keyHash2))) {
                        MessageBuilder.setCompositeKeyHash(keyHash2, composer2, keyHash2, setHash2);
                    }
                    // Here content2.J is called directly, whereas classId 0 goes through
                    // MessageBuilder.startContent with the same B0_2 wrapper.
                    content2.J(new B0_2(composer2), composer2, 0);
                    composer2.e0(2058660585);
                    composer2.e0(161246301);
                    // The header callback is cached. A new ActionInvoker with index 0 wraps the
                    // handler only when f reports the handler changed or the slot still holds
                    // O.k.a. r0 stores it, so later passes reuse the same instance.
                    boolean changedInstance = composer2.f(this.state);
                    Object remembered = composer2.H();
                    if (changedInstance || remembered == O.k.a) {
                        remembered = new ActionInvoker(0, this.state);
                        composer2.r0(remembered);
                    }
                    U7.a_2 headerAction = (U7.a_2) remembered;
                    composer2.t(false);
                    CommonComponents.headerRow(this.tabId, headerAction, composer2, 0);
                    CommonComponents.sectionSpacer(0, composer2);
                    composer2.e0(161256097);
                    // The ValueForwarder given to textInput follows the same caching rule, keyed
                    // on the same handler object.
                    boolean changedInstance2 = composer2.f(this.state);
                    Object remembered2 = composer2.H();
                    if (changedInstance2 || remembered2 == O.k.a) {
                        remembered2 = new ValueForwarder(0, this.state);
                        composer2.r0(remembered2);
                    }
                    Function1 function1 = (Function1) remembered2;
                    composer2.t(false);
                    InputState part = (InputState) this.items;
                    // The text field always gets true as its second argument and 48 as its final
                    // flag value. The same InputState also drives the submit button below.
                    CommonComponents.textInput((String) this.modifier, true, part, function1, composer2, 48);
                    composer2.e0(161261472);
                    boolean changedInstance3 = composer2.f(this.state);
                    Object remembered3 = composer2.H();
                    // Index 1 separates the submit callback from the header's index 0. The
                    // button's enabled state comes from part.submitEnabled.
                    if (changedInstance3 || remembered3 == O.k.a) {
                        remembered3 = new ActionInvoker(1, this.state);
                        composer2.r0(remembered3);
                    }
                    composer2.t(false);
                    CommonComponents.submitButton(part.submitEnabled, (U7.a_2) remembered3, composer2, 0);
                    MessageBuilder.endContent(composer2, false, true, false, false);
                }
                return H7.z_2.a;
        }
    }

    /**
     * Fixes classId to 1 and stores the handler in state and the text in modifier. For classId 0,
     * by contrast, state holds the SheetState and modifier holds the handler.
     */
    public ComposeContent(boolean hasError, Function1 function1, String text, InputState inputState) {
        super(2);
        this.classId = 1;
        this.tabId = hasError;
        this.state = function1;
        this.modifier = text;
        this.items = inputState;
    }
}
