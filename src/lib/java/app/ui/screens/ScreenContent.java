/*
 * Holds the arguments for one of five composable calls and makes that call from K, selected by
 * classId. The first constructor always selects form content, and the other two let the caller
 * pass classId directly. Each case casts the two Object fields to the types its callee expects. It
 * then passes the boolean and a flags value derived from val$errors.
 */
package app.ui.screens;

import payment.sheet.FormState;

import H7.z_2;

import O.w_2;
import O.x_2;

import V7.k;

import layouts.LayoutBody;

import kotlin.jvm.functions.Function1;

import app.support.HeaderData;
import app.support.SupportState;
import app.support.SupportComposables;

import pager.PagerModel;

import sheet.SheetComposables;

public final class ScreenContent extends k implements U7.d_2 {
    /**
     * Values 0 to 3 select a named case. Any other value passed to the general constructors runs
     * supportContent.
     */
    public final int classId;
    public final Object val$childStates;
    public final boolean val$errorGroups;
    public final Object val$model;
    public final int val$errors;

    public ScreenContent(FormState value, Function1 function1, boolean enabled, int errors) {
        super(2);
        this.classId = 0;
        this.val$childStates = value;
        this.val$model = function1;
        this.val$errorGroups = enabled;
        this.val$errors = errors;
    }

    @Override
    public final Object K(Object p0, Object p1) {
        switch (classId) {
            case 0:
                w_2 composer = (w_2) p0;
                ((Number) p1).intValue();
                // The flags come from val$errors with the low bit set, for example 4 becomes 5,
                // rather than from p1.
                int changed = x_2.V(this.val$errors | 1);
                FormState model = (FormState) this.val$childStates;
                Function1 callback = (Function1) this.val$model;
                boolean enabled = this.val$errorGroups;
                SheetComposables.formContent(model, callback, enabled, composer, changed);
                return z_2.a;
            case 1:
                w_2 composer2 = (w_2) p0;
                ((Number) p1).intValue();
                int changed2 = x_2.V(this.val$errors | 1);
                M0.k errorText = (M0.k) this.val$childStates;
                J.z_2 onValueChange = (J.z_2) this.val$model;
                // Cases 1 and 3 pass the boolean first, matching their callees' argument order.
                // Cases 0 and 2 and the default pass it after the state object.
                com.bumptech.glide.d_2.h(this.val$errorGroups, errorText, onValueChange, composer2, changed2);
                return z_2.a;
            case 2:
                w_2 composer3 = (w_2) p0;
                ((Number) p1).intValue();
                int changed3 = x_2.V(this.val$errors | 1);
                PagerModel pagerState = (PagerModel) this.val$childStates;
                SheetComposables.pagerContent(pagerState, this.val$errorGroups, (V.a_2) this.val$model, composer3, changed3);
                return z_2.a;
            case 3:
                w_2 composer4 = (w_2) p0;
                ((Number) p1).intValue();
                int changed4 = x_2.V(this.val$errors | 1);
                LayoutBody layoutBody = (LayoutBody) this.val$childStates;
                HeaderData headerData = (HeaderData) this.val$model;
                com.bumptech.glide.e_2.b(this.val$errorGroups, layoutBody, headerData, composer4, changed4);
                return z_2.a;
            default:
                w_2 composer5 = (w_2) p0;
                ((Number) p1).intValue();
                int changed5 = x_2.V(this.val$errors | 1);
                Function1 onAction = (Function1) this.val$model;
                SupportComposables.supportContent((SupportState) this.val$childStates, this.val$errorGroups, onAction, composer5, changed5);
                return z_2.a;
        }
    }

    /**
     * Accepts the model as H7.c_2 but stores it as Object, so K casts it to whatever its case
     * needs. If classId and argument types do not match, that shows up only as a
     * ClassCastException when K runs.
     */
    public ScreenContent(Object childStates, boolean errorGroups, H7.c_2 model, int errors, int classId) {
        super(2);
        this.classId = classId;
        this.val$childStates = childStates;
        this.val$errorGroups = errorGroups;
        this.val$model = model;
        this.val$errors = errors;
    }

    /**
     * Fills the same fields as the previous constructor, but takes the boolean first and leaves
     * the model untyped.
     */
    public ScreenContent(boolean errorGroups, Object childStates, Object model, int errors, int classId) {
        super(2);
        this.classId = classId;
        this.val$errorGroups = errorGroups;
        this.val$childStates = childStates;
        this.val$model = model;
        this.val$errors = errors;
    }
}
