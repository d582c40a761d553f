/*
 * Runnable bound to an AspectRatioFrameLayout that clears its own flag when run. The only
 * constructor sets kind to 1, and every kind takes the same branch.
 */
package app.lorrefen.handlers;

import android.view.KeyEvent;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class DelayedSwitchTask implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;
    public boolean flag;

    public DelayedSwitchTask(AspectRatioFrameLayout target) {
        this.kind = 1;
        this.target = target;
    }






    @Override
    public void run() {
        switch (this.kind) {
            default: {
                this.flag = false;
                int constant = AspectRatioFrameLayout.d;
                return;
            }
        }
    }
}
