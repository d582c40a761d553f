/*
 * Checks a requested side sheet state and applies it to the SideSheetBehavior stored in owner. If
 * the behavior's p reference holds no sheet view, the state goes straight to s. Otherwise it is
 * wrapped in a type 1 DelayedTask, which is posted to the view when its parent is waiting for
 * layout, or run at once.
 */
package app.call;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import app.form.ui.ViewRegistry;

import app.view.ViewAction;

public final class SheetStateListener implements ViewAction
{
    public final Object owner;
    public final int state;

    public SheetStateListener(SideSheetBehavior behavior, int state)
    {
        this.owner = behavior;
        this.state = state;
    }
    
    /**
     * Dragging (1) and settling (2) are rejected outright. Any other state is applied now when no
     * view exists yet. It is posted when the parent still has a layout pending and the view is
     * attached, and otherwise run at once. The result is always true.
     */
    @Override
    public boolean onStateRequested(View view)
    {
        SideSheetBehavior behavior = ((SideSheetBehavior) this.owner);
        int state = this.state;
        
        if (state == 1 || state == 2) {
            throw
                    new IllegalArgumentException(
                    "STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally."
            );
        }
        
        View viewRef;

        // A null reference and one whose view has been collected both take the direct path.
        Reference reference = behavior.p;
        if (reference == null || reference.get() == null) {
            behavior.s(state);
        } else {
            viewRef = (View) behavior.p.get();
            final DelayedTask task = new DelayedTask(state, 1, behavior);
            
            ViewParent parent = viewRef.getParent();

            // Posting defers the change until after the pending layout pass.
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap views = ViewRegistry.views;

                if (viewRef.isAttachedToWindow()) {
                    viewRef.post(task);
                    return true;
                }
            }
            // Reached with no parent, no pending layout, or a detached view, so the state is
            // applied before this method returns.
            task.run();
        }
        return true;
    }
}
