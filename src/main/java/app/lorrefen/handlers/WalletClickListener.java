/*
 * Routes wallet-screen clicks to the ActivityWallte held at construction. Actions 0 to 4 choose
 * packages "1" to "5", so the string is always the action plus one; any other action closes the
 * activity with finish().
 */
package app.lorrefen.handlers;

import android.view.View;

import com.lightt.lorrefen2.ActivityWallte;

public final class WalletClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityWallte wallet;

    public WalletClickListener(ActivityWallte activityWallte, int action) {
        this.action = action;
        this.wallet = activityWallte;
    }

    @Override
    public final void onClick(View view) {
        ActivityWallte activityWallte = this.wallet;
        switch (this.action) {
            case 0:
                activityWallte.choosePackage("1");
                return;
            case 1:
                activityWallte.choosePackage("2");
                return;
            case 2:
                activityWallte.choosePackage("3");
                return;
            case 3:
                activityWallte.choosePackage("4");
                return;
            case 4:
                activityWallte.choosePackage("5");
                return;
            // Any unlisted code, including negative values, closes the screen rather than being
            // ignored.
            default:
                activityWallte.finish();
                return;
        }
    }
}
