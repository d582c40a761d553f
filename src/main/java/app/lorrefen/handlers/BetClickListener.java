/*
 * Handles the bet panel's clicks, choosing behaviour by the mode fixed at construction: 0 hides
 * the overlay, 1 pays for a play, 2 doubles the multiplier and any other mode halves it. Every
 * branch works on the shared BetPanel state. Modes 2 and up keep price equal to multiplier times
 * 40 and refresh both labels.
 */
package app.lorrefen.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import app.profile.DispatchRunnable;

/**
 * مستمعات نقر نافذة الرهان «المقامرة»، موحّدة كمستمع نقر واحد.
 */
public final class BetClickListener implements View.OnClickListener {
    public final BetPanel owner;
    public final int mode;

    public BetClickListener(BetPanel owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        BetPanel panel = owner;
        switch (mode) {
            case 0:
                panel.overlay.setVisibility(View.GONE);
                return;
            case 1:
                // busy blocks a second play while one is in progress; on the paid path this method
                // sets it and does not clear it.
                if (panel.busy) {
                    return;
                }
                panel.busy = true;
                // The balance is read from the static balanceText, so its text must parse as an
                // int or parseInt throws NumberFormatException.
                int current = Integer.parseInt(BetPanel.balanceText.getText().toString());
                int price = panel.price;
                if (current < price) {
                    Toast.makeText(panel.context, "\u0644\u064a\u0633 \u0644\u062f\u064a\u0643 \u0631\u0635\u064a\u062f \u0643\u0627\u0641\u064a", Toast.LENGTH_SHORT).show(); // ليس لديك رصيد كافي
                    panel.busy = false;
                } else {
                    BetPanel.balanceText.setText(Integer.toString(current - price));
                    Handler handler = panel.handler;
                    handler.post(panel.refreshTask);
                    // The refresh task runs on the handler's next turn, and DispatchRunnable mode
                    // 6 follows five seconds later.
                    handler.postDelayed(new DispatchRunnable(6, panel), 5000L);
                }
                return;
            case 2: {
                int bet = Integer.parseInt(BetPanel.balanceText.getText().toString());
                int mult = panel.multiplier;
                // Doubling steps 1, 2, 4 up to 512 and then wraps back to 1; for example, 256
                // becomes multiplier 512 with price 20480.
                if (mult == 512) {
                    panel.multiplier = 1;
                } else if (mult >= 1) {
                    panel.multiplier = mult * 2;
                }
                panel.price = panel.multiplier * 40;
                panel.multiplierText.setText(Integer.toString(40) + " x " + Integer.toString(panel.multiplier));
                panel.priceText.setText(Integer.toString(panel.price));
                return;
            }
            default: {
                int mult = panel.multiplier;
                // Halving stops at 1: 8 becomes 4 with price 160, while 1 stays 1 with price 40.
                if (mult > 1) {
                    panel.multiplier = mult / 2;
                }
                if (panel.multiplier <= 1) {
                    panel.multiplier = 1;
                }
                panel.price = panel.multiplier * 40;
                panel.multiplierText.setText(Integer.toString(40) + " x " + Integer.toString(panel.multiplier));
                panel.priceText.setText(Integer.toString(panel.price));
                return;
            }
        }
    }
}
