/*
 * Pairs a kind tag with one mutable slot and a Handler bound to the main looper. Runnables posted
 * through it always run on the UI thread, whichever thread posts them.
 */
package app.holder;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds one current value (a socket, a pending timeout) and a main-thread handler to post it on.
 */
public final class ValueHolder
{
    public final int kind;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Object current;

    public ValueHolder(int kind)
    {
        this.kind = kind;
    }
}
