/*
 * Runs a small action chosen by kind: kind 0 closes MainActivity.waitDialog if it is showing, and
 * kind 1 returns without doing anything.
 */
package app.lorrefen.handlers;

import com.lightt.lorrefen2.MainActivity;

public final class EmojiInitTask implements Runnable {
    public final int kind;

    public EmojiInitTask(int i) {
        this.kind = i;
    }
    private final void clearState() { }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {

                // waitDialog must already exist; the isShowing check skips dismissing a dialog
                // that is not on screen.
                if (MainActivity.waitDialog.isShowing()) {
                    MainActivity.waitDialog.dismiss();
                }
                break;
            }
            case 1: {
                break;
            }
            case 2: {
                throw null;
            }
        }
    }
}
