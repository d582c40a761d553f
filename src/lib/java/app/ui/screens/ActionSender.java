/*
 * Maps a fixed integer chosen at construction to one sheet action, and passes that action to the
 * stored handler when m() runs. Each instance is bound to one classId, so a single class serves
 * many separate callbacks. m() reads classId on every call and keeps no other state of its own.
 */
package app.ui.screens;

import actions.CollapseAction;
import actions.ExpandAction;

import payment.sheet.CancelAction;
import payment.sheet.CloseAction;
import payment.sheet.ImageItemClickListener;
import payment.sheet.NavigateBackAction;
import payment.sheet.RetryAction;
import payment.sheet.SubmitAction;

import H7.z_2;

import K.t0_2;
import K.u0_2;

import V7.k;

import kotlin.jvm.functions.Function1;

import t0.V_2;

public final class ActionSender extends k implements U7.a_2 {
    /**
     * Chosen once by the caller. Values 0 through 9 pick a named case in m(), and every other
     * value, including negatives, falls to the default branch.
     */
    public final int classId;
    public final Function1 $handler;

    public ActionSender(int classId, Function1 $handler) {
        super(0);
        this.classId = classId;
        this.$handler = $handler;
    }

    @Override
    public final Object m() {
        // Most cases pass a singleton action to $handler through O and return z_2.a. Cases 2 and 6
        // both send ImageItemClickListener.INSTANCE, so either id behaves the same.
        switch (classId) {
            case 0:
                NavigateBackAction event = NavigateBackAction.INSTANCE;
                this.$handler.O(event);
                return z_2.a;
            case 1:
                CloseAction closeAction = CloseAction.INSTANCE;
                this.$handler.O(closeAction);
                return z_2.a;
            case 2:
                ImageItemClickListener imageItemClickListener = ImageItemClickListener.INSTANCE;
                this.$handler.O(imageItemClickListener);
                return z_2.a;
            case 3:
                RetryAction retryAction = RetryAction.INSTANCE;
                this.$handler.O(retryAction);
                return z_2.a;
            case 4:
                SubmitAction submitAction = SubmitAction.INSTANCE;
                this.$handler.O(submitAction);
                return z_2.a;
            case 5:
                CancelAction cancelAction = CancelAction.INSTANCE;
                this.$handler.O(cancelAction);
                return z_2.a;
            case 6:
                ImageItemClickListener imageItemClickListener2 = ImageItemClickListener.INSTANCE;
                this.$handler.O(imageItemClickListener2);
                return z_2.a;
            case 7:
                // Case 7 is the only branch that does not call $handler: it returns a new t0_2
                // built from u0_2.Closed, with the handler passed along instead.
                return new t0_2(u0_2.Closed, this.$handler);
            case 8:
                ExpandAction expandAction = ExpandAction.INSTANCE;
                this.$handler.O(expandAction);
                return z_2.a;
            case 9:
                CollapseAction collapseAction = CollapseAction.INSTANCE;
                this.$handler.O(collapseAction);
                return z_2.a;
            default:
                // Any classId outside 0 to 9, for example 12, sends V_2.H to the handler and
                // returns z_2.a.
                e0.E_2 value = V_2.H;
                this.$handler.O(value);
                return z_2.a;
        }
    }
}
