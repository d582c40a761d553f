/*
 * Runnable whose type code selects one action on its target: presenting a payment sheet, watching
 * microphone level, sending like-check or slot requests, stopping an SVGA animation, polling a
 * feature switch, or re-enabling a view. The target must be the class the chosen case casts to, or
 * run throws ClassCastException; a type without a case does nothing. Cases 4 and 8 loop, blocking
 * the calling thread until a flag on their target is cleared elsewhere.
 */
package app.profile;

import app.callbacks.ImageLoadRequest;
import app.call.SheetStateListener;
import app.lorrefen.handlers.BetPanel;
import app.lorrefen.handlers.ChatItem;
import app.lorrefen.handlers.DelayedAction;
import app.lorrefen.handlers.GiftViewHolder;
import app.lorrefen.handlers.PostItem;
import app.lorrefen.handlers.RequestState;
import util.MessageBuilder;
import util.StringUtils;

import android.media.AudioRecord;
import android.os.Handler;
import android.widget.ImageView;

import com.lightt.lorrefen2.ActivityWallte;
import com.lightt.lorrefen2.MainActivity;
import com.opensource.svgaplayer.SVGAImageView;
import com.stripe.android.paymentsheet.PaymentSheet;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 3:
                ActivityWallte activityWallte = (ActivityWallte) this.target;
                // Presents the payment sheet for the activity's client secret with a fixed
                // merchant display name.
                activityWallte.paymentHelper.presentWithPaymentIntent(activityWallte.clientSecret, new PaymentSheet.Configuration("Example, Inc."));
                break;
            case 4:
                // Reads the microphone until stopped and reports once when the level gets loud
                byte[] buffer = new byte[1024];
                AudioRecord audioRecord;
                // The target's recorder and recording flag are read again on each pass, so
                // clearing recording from another thread ends the loop, after which the recorder
                // is stopped and released.
                while (true) {
                    ImageLoadRequest imageLoadRequest = (ImageLoadRequest) this.target;
                    audioRecord = (AudioRecord) imageLoadRequest.audioRecord;
                    if (!imageLoadRequest.recording) {
                        break;
                    }
                    int read = audioRecord.read(buffer, 0, 1024);
                    if (read > 0) {
                        double sum = 0.0;
                        for (int i = 0; i < read; i++) {
                            sum += (double) (buffer[i] * buffer[i]);
                        }
                        // Level is the root mean square of the signed bytes read: if all 1024
                        // bytes are 50, the mean square is 2500 and the level is 50, above the 44
                        // threshold.
                        double level = Math.sqrt(sum / read);
                        SheetStateListener sheetStateListener = (SheetStateListener) imageLoadRequest.listener;
                        // soundAlertSent is static, so one alert covers all instances until it is
                        // reset elsewhere; the message is "068" followed by room id, user id and
                        // listener state, each ended by "~", and a DelayedAction(19) is posted one
                        // second later.
                        if (level > 44.0d && !MainActivity.soundAlertSent) {
                            MainActivity.soundAlertSent = true;
                            MainActivity.sendRoomCommand("068" + MainActivity.roomId + "~" + MainActivity.userId + "~" + sheetStateListener.state + "~");
                            ((Handler) sheetStateListener.owner).postDelayed(new DelayedAction(19), 1000L);
                        }
                    }
                }
                audioRecord.stop();
                audioRecord.release();
                break;
            case 5:
                ChatItem chatItem = (ChatItem) this.target;
                // The prefix "CheackUserLike~", own user id and "~" go with the chat item's user
                // id and a trailing "~" to StringUtils.appendAndSend.
                StringUtils.appendAndSend(new StringBuilder("CheackUserLike~").append(MainActivity.userId).append("~"), chatItem.userId, "~");
                break;
            case 6:
                BetPanel betPanel = (BetPanel) this.target;
                // The busy flag is cleared and the pending refresh cancelled; the request carries
                // user, room, slot and multiplier in that order, each followed by "~".
                betPanel.busy = false;
                String slot = Integer.toString(betPanel.slot);
                String multiplier = String.valueOf(betPanel.multiplier);
                StringBuilder sb = new StringBuilder("SetGameSlots~");
                sb.append(MainActivity.userId);
                sb.append("~");
                MessageBuilder.appendAll(sb, MainActivity.roomId, "~", slot, "~");
                StringUtils.appendAndSend(sb, multiplier, "~");
                // Removes any queued refreshTask from the panel's handler once the request has
                // been built.
                betPanel.handler.removeCallbacks(betPanel.refreshTask);
                break;
            case 7:
                SVGAImageView sVGAImageView = (SVGAImageView) this.target;
                sVGAImageView.stopAnimation();
                break;
            case 8:
                // Every 5 s turns the feature off once when its switch is missing or not "on"
                RequestState requestState = (RequestState) this.target;
                // running is checked before each pass, so clearing it ends the loop after at most
                // one 5 s sleep.
                while (requestState.running) {
                    boolean enabled = false;
                    int i3 = 0;
                    while (true) {
                        // commandNames and pendingArgs are parallel arrays: the first name equal
                        // to pendingCommand selects its argument, and no match counts as off.
                        if (i3 >= requestState.commandNames.length) {
                            enabled = false;
                            break;
                        }
                        if (requestState.pendingCommand.equals(requestState.commandNames[i3])) {
                            enabled = requestState.pendingArgs[i3].equals("on");
                            break;
                        }
                        i3++;
                    }
                    // hasPending latches the off state so the mic is turned off once per change to
                    // off; a later "on" pass clears it and re-arms the next switch-off.
                    if (!enabled && !requestState.hasPending) {
                        requestState.hasPending = true;
                        MainActivity.micActive = false;
                        MainActivity.callManager.setMicActive(false);
                    } else if (enabled && requestState.hasPending) {
                        requestState.hasPending = false;
                    }
                    // An interrupt is only printed; polling continues while running stays true.
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException e2) {
                        e2.printStackTrace();
                    }
                }
                break;
            case 9:
                PostItem postItem = (PostItem) this.target;
                // Same request as type 5, using the post's user id.
                StringUtils.appendAndSend(new StringBuilder("CheackUserLike~").append(MainActivity.userId).append("~"), postItem.userId, "~");
                break;
            case 10:
                ((GiftViewHolder) this.target).badgeView.setEnabled(true);
                break;
            case 11:
                ((ImageView) this.target).setEnabled(true);
                break;
        }
    }
}
