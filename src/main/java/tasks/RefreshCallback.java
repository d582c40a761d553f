/*
 * Each instance is one job tied to a mode and an owner object. run() casts target to the type that
 * mode expects, so a mismatched pairing fails with ClassCastException. The repeating modes depend
 * on the owner's handler, or for the banner on MainActivity's static pager, handler and delay.
 * Mode 7 runs once each time it is posted.
 */
package tasks;

import app.lorrefen.handlers.BetPanel;
import app.lorrefen.handlers.ChatSocketListener;
import app.lorrefen.handlers.TalkPanel;

import com.lightt.lorrefen2.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Repeating and UI-thread jobs, picked by mode. 4 spins the bet grid (BetPanel), 5 counts the
 * seconds of a voice note (TalkPanel), 7 hands the room socket's queued messages to the activity
 * (ChatSocketListener) and 8 moves the lobby banner pager on (the banner list). Modes 4, 5 and 8
 * post themselves again until their owner removes them.
 */
public final class RefreshCallback implements Runnable {
    public final int mode;
    public final Object target;

    public RefreshCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 4: {
                // Shows a random grid icon every 100 ms; the last slot shown is the one
                // DispatchRunnable type 6 sends when it stops the spin.
                BetPanel panel = (BetPanel) target;
                // nextInt(15) + 1 gives 1 to 15, so iconResources needs at least 16 entries, and
                // index 0 is never shown.
                panel.slot = panel.random.nextInt(15) + 1;
                BetPanel.previewImage.setImageResource(panel.iconResources[panel.slot]);
                panel.handler.postDelayed(this, 100L);
                return;
            }
            case 5: {
                // One tick per second while recording; PraiseRunnable stops it and resets the
                // count to 0.
                TalkPanel panel = (TalkPanel) target;
                // Here retryCount holds the elapsed seconds, so after three ticks the hint reads
                // "3".
                panel.retryCount++;
                panel.hintText.setText(Integer.toString(panel.retryCount));
                panel.handler.postDelayed(this, 1000L);
                return;
            }
            case 7: {
                // Takes everything queued so far under the queue's lock, then handles it in order.
                MainActivity activity = ((ChatSocketListener) target).activity;
                List<String> messages;
                // Copying and clearing inside the lock lets the socket thread keep queuing while
                // the copies are handled outside it. A message that arrives after the copy waits
                // for the next run.
                synchronized (activity.receivedMessages) {
                    messages = new ArrayList<>(activity.receivedMessages);
                    activity.receivedMessages.clear();
                }
                for (String message : messages) {
                    activity.handleRoomMessage(message);
                }
                return;
            }
            default: {
                // Next banner, back to the first after the last one.
                List words = (List) target;
                // With three banners and item 2 showing, (2 + 1) % 3 gives 0, so the pager wraps
                // to the first banner.
                int next = (MainActivity.bannerPager.getCurrentItem() + 1) % words.size();
                MainActivity.bannerPager.setCurrentItem(next);
                MainActivity.bannerHandler.postDelayed(this, MainActivity.bannerDelay);
                return;
            }
        }
    }
}
