/*
 * Opens MainActivity's shared web overlay, brings it to the front and loads the URL at item[5]
 * through WebLoader with the adapter's context. Every mode does the same.
 */
package app.lorrefen.handlers;

import android.view.View;

import com.lightt.lorrefen2.MainActivity;

import web.WebLoader;

public final class OverlayClickListener implements View.OnClickListener {
    public final int mode;
    public final MessageItem adapter;
    /**
     * Needs at least six elements, since index 5 is read.
     */
    public final String[] item;

    public OverlayClickListener(MessageItem adapter, String[] item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The GONE check makes a tap do nothing while the overlay is visible or INVISIBLE,
                // so a second load never starts over the first.
                if (MainActivity.webOverlay.getVisibility() == View.GONE) {
                    MainActivity.webOverlay.setVisibility(View.VISIBLE);
                    MainActivity.webOverlay.bringToFront();
                    WebLoader.loadUrlSafely(adapter.context, item[5]);
                }
                break;
            case 1:
                if (MainActivity.webOverlay.getVisibility() == View.GONE) {
                    MainActivity.webOverlay.setVisibility(View.VISIBLE);
                    MainActivity.webOverlay.bringToFront();
                    WebLoader.loadUrlSafely(adapter.context, item[5]);
                }
                break;
            default:
                if (MainActivity.webOverlay.getVisibility() == View.GONE) {
                    MainActivity.webOverlay.setVisibility(View.VISIBLE);
                    MainActivity.webOverlay.bringToFront();
                    WebLoader.loadUrlSafely(adapter.context, item[5]);
                }
                break;
        }
    }
}
