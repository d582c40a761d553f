/*
 * A Runnable that sets the given RelativeLayout enabled when it runs. Both mode values store the
 * layout and enable it the same way, so mode makes no difference to the result.
 */
package app.lorrefen.handlers;

import android.widget.RelativeLayout;

public final class EnableLayoutRunnable implements java.lang.Runnable {
    public EnableLayoutRunnable(RelativeLayout layout, int mode) {
        super();
        this.mode = mode;
        switch (mode) {
            case 0:
                this.layout = layout;
                break;
            default:
                this.layout = layout;
        }
    }

    public final int mode;
    public final RelativeLayout layout;

    /**
     * Like any view change, this must run on the thread that owns the layout.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.layout.setEnabled(true);
                break;
            default:
                this.layout.setEnabled(true);
        }
    }
}
