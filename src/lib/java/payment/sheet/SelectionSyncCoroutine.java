/*
 * Merges one updated payment method into the customer state held in ToggleCheckListener's flow and
 * into its remembered selection. K builds a fresh instance through a and runs h immediately with
 * unit. h finishes without suspending, so one call completes the whole update.
 */
package payment.sheet;

import c6.p1_2;

import java.util.ArrayList;

public final class SelectionSyncCoroutine extends N7.i_2 implements U7.d_2 {
    public final p1_2 selectedItem;
    public final ToggleCheckListener stateHolder;

    public SelectionSyncCoroutine(ToggleCheckListener toggleCheckListener, p1_2 paymentMethod, L7.d_2 continuation) {
        super(2, continuation);
        this.stateHolder = toggleCheckListener;
        this.selectedItem = paymentMethod;
    }

    @Override
    public final Object K(Object scope, Object continuation) {
        g8.A_2 coroutineScope = (g8.A_2) scope;
        // a ignores the scope value and always copies the two captured fields into a new instance
        // bound to the given continuation.
        SelectionSyncCoroutine coroutine = (SelectionSyncCoroutine) a((L7.d_2) continuation, coroutineScope);
        H7.z_2 unit = H7.z_2.a;
        coroutine.h(unit);
        return unit;
    }

    @Override
    public final L7.d_2 a(L7.d_2 continuation, Object value) {
        return new SelectionSyncCoroutine(this.stateHolder, this.selectedItem, continuation);
    }

    @Override
    public final Object h(Object result) {
        M7.a_2 suspended = M7.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.c_2.U(result);
        final ToggleCheckListener toggleCheckListener = this.stateHolder;
        final p1_2 paymentMethod = this.selectedItem;
        j8.W_2 stateFlow = toggleCheckListener.customerStateFlow;
        final CustomerState customerState = (CustomerState) stateFlow.getValue();
        Iterable<p1_2> iterable = customerState.paymentMethods;
        ArrayList arrayList = new ArrayList(I7.p_2.p0(iterable, 10));
        final String selectedId = paymentMethod.a;
        // Replace the entry whose id matches the updated payment method
        for (p1_2 existing : iterable) {
            String existingId = existing.a;
            // An entry is replaced only when both ids are non-null and equal. A null id on either
            // side keeps the old entry, so an update without an id changes nothing in the list.
            if (!(selectedId == null || existingId == null || !selectedId.equals(existingId))) {
                existing = paymentMethod;
            }
            arrayList.add(existing);
        }
        A6.s_2 selectedPaymentMethod = toggleCheckListener.lastSelection;
        A6.s_2 selectedPaymentMethod2 = customerState.selection;
        if (selectedPaymentMethod instanceof A6.r_2) {
            A6.r_2 savedPaymentSelection = (A6.r_2) selectedPaymentMethod;
            // lastSelection is refreshed when it is a saved method that carries this id.
            if (V7.j_2.a(savedPaymentSelection.a.a, selectedId)) {
                selectedPaymentMethod = A6.r_2.m(savedPaymentSelection, paymentMethod, null, 6);
            }
        }
        // The flow's own selection gets the same treatment as lastSelection. The two are checked
        // independently, so either one, both or neither may be refreshed.
        if (selectedPaymentMethod2 instanceof A6.r_2) {
            A6.r_2 savedPaymentSelection2 = (A6.r_2) selectedPaymentMethod2;
            if (V7.j_2.a(savedPaymentSelection2.a.a, selectedId)) {
                selectedPaymentMethod2 = A6.r_2.m(savedPaymentSelection2, paymentMethod, null, 6);
            }
        }
        toggleCheckListener.lastSelection = selectedPaymentMethod;
        // The state is read again so the copy keeps the latest remaining fields. The list and
        // selection written, however, were derived from the first read.
        CustomerState currentState = (CustomerState) stateFlow.getValue();
        V7.j_2.f(currentState, "state");
        stateFlow.l(null, CustomerState.copy$default(currentState, arrayList, selectedPaymentMethod2, 12));
        return H7.z_2.a;
    }
}
