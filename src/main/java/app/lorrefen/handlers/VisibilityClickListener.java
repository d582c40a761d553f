/*
 * Shows or hides one RelativeLayout on click, with the mode fixed when the listener is built.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.RelativeLayout;

public final class VisibilityClickListener implements View.OnClickListener {
    /**
     * 0 shows the target and every other value hides it. CommentPopup passes 2.
     */
    public final int mode;
    /**
     * Each click changes this same view; the clicked view passed to onClick is ignored.
     */
    public final RelativeLayout target;

    public VisibilityClickListener(RelativeLayout target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout targetView = target;
        switch (mode) {
            case 0:
                targetView.setVisibility(View.VISIBLE);
                break;
            case 1:
                targetView.setVisibility(View.GONE);
                break;
            default:
                targetView.setVisibility(View.GONE);
                break;
        }
    }
}
