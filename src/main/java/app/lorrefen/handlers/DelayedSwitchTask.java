/*
 * When run, calls MainActivity.switchMode on the stored activity with mode 2 if flag is set and
 * mode 3 otherwise.
 */
package app.lorrefen.handlers;

import android.view.KeyEvent;

import com.lightt.lorrefen2.MainActivity;

public final class DelayedSwitchTask implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;
    /**
     * The field is not final, and its value is read when run executes, so changing it before a
     * posted run changes the chosen mode.
     */
    public boolean flag;

    public DelayedSwitchTask(MainActivity target, boolean flag) {
        this.kind = 0;
        this.target = target;
        this.flag = flag;
    }






    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                if (flag) {
                    MainActivity.switchMode(activity, 2);
                } else {
                    MainActivity.switchMode(activity, 3);
                }
                return;
            }
        }
    }
}
