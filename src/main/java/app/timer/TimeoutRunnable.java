/*
 * Pairs a ValueHolder slot with an action, so a scheduled timeout marks itself as done when it
 * fires.
 */
package app.timer;

import app.action.TimeoutAction;
import app.holder.ValueHolder;

/**
 * A pending timeout kept in holder.current: when it fires it clears the holder and runs the action.
 */
public final class TimeoutRunnable implements Runnable
{
    public final ValueHolder holder;
    public final TimeoutAction action;

    public TimeoutRunnable(ValueHolder holder, TimeoutAction action)
    {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public void run()
    {
        // The holder is cleared before the action runs, so the action can store a new pending
        // timeout in the same holder without it being wiped afterwards.
        holder.current = null;
        action.run();
    }
}
