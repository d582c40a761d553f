/*
 * Runnable that calls d() on the instance from y1.i_2.a() inside a named trace section, but only
 * when y1.i_2.c() is true. The section is ended in finally, so it closes even when the call
 * throws, and kind does not change the outcome.
 */
package app.lorrefen.handlers;

import android.os.Trace;

public final class EmojiInitTask implements Runnable {
    public final int kind;

    public EmojiInitTask(int i) {
        this.kind = i;
    }
    private final void clearState() { }

    @Override
    public void run() {
        switch (this.kind) {
            default: {

                try {
                    int traceState = i1.k.a;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (y1.i_2.c()) {
                        y1.i_2.a().d();
                    }
                } finally {
                    int traceStateOnExit = i1.k.a;
                    Trace.endSection();
                }
            }
        }
    }
}
