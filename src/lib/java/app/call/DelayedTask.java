/*
 * Defers one state change as a Runnable, so it can be posted to a view or run at once. The
 * constructor stores value, type and target. run picks the path by type: 1 sends value to the
 * SideSheetBehavior's current sheet view through u, and every other type, including 0, casts
 * target to SheetController and calls applyState.
 */
package app.call;

import android.view.View;

import app.widget.SheetController;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Runs one deferred action chosen by type: 0 starts audio capture for a CallManager, 1 applies a
 * state to a SideSheetBehavior, any other type goes to a SheetController. What value means depends
 * on the type.
 */
public final class DelayedTask implements Runnable
{
    public final int type;
    public final Object target;
    public final int value;
    
    /**
     * The argument order (value, type, target) differs from the field order, so check call sites
     * when adding new ones.
     */
    public DelayedTask(int value, int type, Object target)
    {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
            // Any type other than 1 needs a SheetController target, or the cast throws.
            default:
                ((SheetController) target).applyState(value);
                break;
            case 1:
                SideSheetBehavior behavior = ((SideSheetBehavior) target);
                View sheet = (View) behavior.p.get();
                
                // If the view reference has been cleared, the state is dropped.
                if (sheet != null) {
                    behavior.u(sheet, value, false);
                }
                break;
        }
    }
}
