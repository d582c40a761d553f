/*
 * Pairs DelayedTask's mic slot index with a Handler stored as Object.
 */
package app.call;

import android.os.Handler;

public final class SheetStateListener
{
    public final Object owner;
    public final int state;

    public SheetStateListener(int state, Handler owner)
    {
        this.state = state;
        this.owner = owner;
    }
}
