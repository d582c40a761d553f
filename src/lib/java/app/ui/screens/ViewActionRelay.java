/*
 * Adapts a Function1 view-action handler to the Callback interface, forwarding
 * DismissAction.INSTANCE to it each time onEvent fires.
 */
package app.ui.screens;

import callbacks.Callback;

import payment.sheet.DismissAction;

import V7.j_2;

import kotlin.jvm.functions.Function1;

public final class ViewActionRelay implements Callback {
    public final Function1 viewActionHandler;

    public ViewActionRelay(Function1 viewActionHandler) {
        // The handler is passed to j_2.f together with its parameter name before it is stored.
        j_2.f(viewActionHandler, "viewActionHandler");
        this.viewActionHandler = viewActionHandler;
    }

    @Override
    public final void onEvent() {
        DismissAction dismissAction = DismissAction.INSTANCE;
        this.viewActionHandler.O(dismissAction);
    }
}
