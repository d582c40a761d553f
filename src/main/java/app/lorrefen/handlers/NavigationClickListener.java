/*
 * Handles two navigation taps on MainActivity. Mode 0 hides the overlays and main panels, shows
 * the detail panel and sets its header. Any other mode hides the overlay layer and calls
 * closeOverlay.
 */
package app.lorrefen.handlers;

import android.view.View;

import com.lightt.lorrefen2.MainActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public NavigationClickListener(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (mode) {
            case 0:
                MainActivity.overlayLayer.setVisibility(View.GONE);
                MainActivity.secondaryOverlay.setVisibility(View.GONE);
                MainActivity.topPanel.setVisibility(View.GONE);
                this.activity.contentPanel.setVisibility(View.GONE);
                this.activity.footerPanel.setVisibility(View.GONE);
                MainActivity.bottomPanel.setVisibility(View.GONE);
                this.activity.detailPanel.setVisibility(View.VISIBLE);
                // bringToFront moves the detail panel to the end of its parent's drawing order, so
                // it draws above its siblings.
                this.activity.detailPanel.bringToFront();
                // The header uses titles[20], so the array must hold at least 21 entries.
                this.activity.setHeaderTitle(this.activity.titles[20]);
                return;
            default:
                MainActivity.overlayLayer.setVisibility(View.GONE);
                activity.closeOverlay();
                return;
        }
    }
}
