/*
 * Turns '~'- and ','-delimited records from the chat room into the room screen: the helpers split
 * each record, write seat users, mic states and member data into MainActivity's static fields, and
 * update its views, list adapters and Glide image loads. updateMemberList stores the cleaned
 * member string in MainActivity.memberRecords, and the lookup helpers rescan that string on every
 * call, so updateSeatState only resolves names, colors and frames after a member list has arrived.
 * The seat ids stored by updateSeatState are what updateEmojiImages, isSeatKey and indexOfSeatKey
 * later compare against. The rest are stateless utilities for raw DEFLATE inflation, dp
 * conversion, character XOR, big-endian ints, timestamps, number and duration formatting and
 * Base64. Methods that touch views or create a plain Handler are meant for the main thread.
 */
package app.chat;

import app.profile.DispatchRunnable;
import app.profile.IndexedCallback;

import app.lorrefen.handlers.ChatListAdapter;
import app.lorrefen.handlers.ConfirmSendListener;
import app.lorrefen.handlers.DelayedAction;
import app.lorrefen.handlers.DialogChoiceListener;
import app.lorrefen.handlers.RequestState;
import app.lorrefen.handlers.SmileyAdapter;
import app.lorrefen.handlers.ViewUtils;

import util.StringUtils;
import media.MediaLoader;
import util.MessageBuilder;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Abstract with only static members, so it is never instantiated; every helper works on arguments
 * or on MainActivity's static state.
 */
public abstract class ChatUiHelper {

    /**
     * Shows an animated emoji on the mic indicator of each seat whose user id equals element 2 of
     * the record, with element 5 naming the GIF file. Seats are checked independently rather than
     * with else-if, so an id found on several seats updates every matching indicator. The record
     * needs at least six elements or the array access throws.
     */
    public static void updateEmojiImages(final MainActivity activity, String emoji) {

        String[] EMARC = StringUtils.splitFields(emoji, 1, 0, "~", -1);

        String emoReferID = EMARC[2];
        String imageURL = StringUtils.concat("file:///android_asset/smily/", EMARC[5]);

        if (emoReferID.equals(MainActivity.mic0User)) {
            // asGif forces GIF decoding so the emoji animates, and circleCropTransform crops it to
            // the round indicator shape.
            Glide.with(activity).asGif().load(imageURL).apply(RequestOptions.circleCropTransform()).into(MainActivity.micIndicator0);
        }

        if (emoReferID.equals(MainActivity.mic1User)) {
            Glide.with(activity).asGif().load(imageURL).apply(RequestOptions.circleCropTransform()).into(MainActivity.micIndicator1);
        }

        if (emoReferID.equals(MainActivity.mic2User)) {
            Glide.with(activity).asGif().load(imageURL).apply(RequestOptions.circleCropTransform()).into(MainActivity.micIndicator2);
        }

        if (emoReferID.equals(MainActivity.mic3User)) {
            Glide.with(activity).asGif().load(imageURL).apply(RequestOptions.circleCropTransform()).into(MainActivity.micIndicator3);
        }

        if (emoReferID.equals(MainActivity.mic4User)) {
            Glide.with(activity).asGif().load(imageURL).apply(RequestOptions.circleCropTransform()).into(MainActivity.micIndicator4);
        }

        if (emoReferID.equals(MainActivity.mic5User)) {
            Glide.with(activity).asGif().load(imageURL).apply(RequestOptions.circleCropTransform()).into(MainActivity.micIndicator5);
        }

        if (emoReferID.equals(MainActivity.mic6User)) {
            Glide.with(activity).asGif().load(imageURL).apply(RequestOptions.circleCropTransform()).into(MainActivity.micIndicator6);
        }

        if (emoReferID.equals(MainActivity.mic7User)) {
            Glide.with(activity).asGif().load(imageURL).apply(RequestOptions.circleCropTransform()).into(MainActivity.micIndicator7);
        }

        if (emoReferID.equals(MainActivity.mic8User)) {
            Glide.with(activity).asGif().load(imageURL).apply(RequestOptions.circleCropTransform()).into(MainActivity.micIndicator8);
        }

        // Clears everything pending on emojiHandler, not just an earlier DelayedAction(17), so each
        // new emoji restarts the 4000 ms timer.
        MainActivity.emojiHandler.removeCallbacksAndMessages(null);

        MainActivity.emojiHandler.postDelayed(new DelayedAction(17), 4000);
    }

    /**
     * inviteSeat is set before the dialog shows and keeps the seat index even if the user cancels.
     * The dialog is not cancelable, so only its two buttons dismiss it.
     */
    public static void showConfirmDialog(MainActivity activity, String seatIndex, String msg) {
        MainActivity.inviteSeat = seatIndex;

        AlertDialog.Builder popup1 = new AlertDialog.Builder(activity);
        popup1.setTitle("");
        popup1.setMessage(msg);
        popup1.setCancelable(false);
        popup1.setPositiveButton(activity.getString(R.string.clearpmchat), new ConfirmSendListener(seatIndex));
        popup1.setNegativeButton(activity.getString(R.string.cancelobutton), new DialogChoiceListener(2));
        popup1.show();
    }

    /**
     * Applies a full seat update from one '~'-delimited record. Positions 1 to 9 are the seat user
     * ids, 10 to 18 the gift images, 19 to 27 the mic states, and 28 to 36 the gift flags, so the
     * record needs at least 37 fields. Names, colors and frames are looked up in memberRecords, so
     * updateMemberList must run first for them to resolve. This method changes views and must run
     * on the main thread.
     */
    public static void updateSeatState(final MainActivity activity, String Users) {

        // Element 0 of the split record is never read here; seat data starts at element 1.
        String[] SeatRecord = StringUtils.splitFields(Users, 1, 0, "~", -1);

        // The nine seat ids are stored first because every later step and the other helpers
        // (updateEmojiImages, isSeatKey, indexOfSeatKey) compare against these fields.
        MainActivity.mic0User = SeatRecord[1];
        MainActivity.mic1User = SeatRecord[2];
        MainActivity.mic2User = SeatRecord[3];
        MainActivity.mic3User = SeatRecord[4];
        MainActivity.mic4User = SeatRecord[5];
        MainActivity.mic5User = SeatRecord[6];
        MainActivity.mic6User = SeatRecord[7];
        MainActivity.mic7User = SeatRecord[8];
        MainActivity.mic8User = SeatRecord[9];

        String[] indexArray = {MainActivity.mic0User, MainActivity.mic1User, MainActivity.mic2User, MainActivity.mic3User, MainActivity.mic4User, MainActivity.mic5User, MainActivity.mic6User, MainActivity.mic7User, MainActivity.mic8User};

        // ownerSeatView is hidden first and shown again only when the current user holds seat 0.
        MainActivity.ownerSeatView.setVisibility(View.GONE);
        if (MainActivity.mic0User.equals(MainActivity.userId)) {
            MainActivity.ownerSeatView.setVisibility(View.VISIBLE);
        }

        // Flag "off" resets the seat's gift image to the default right away; the "on" background
        // is applied only near the end, and only when the seat's gift field holds its no-gift
        // marker.
        MainActivity.seatFlag0 = SeatRecord[28];
        MainActivity.seatFlag1 = SeatRecord[29];
        MainActivity.seatFlag2 = SeatRecord[30];
        MainActivity.seatFlag3 = SeatRecord[31];
        MainActivity.seatFlag4 = SeatRecord[32];
        MainActivity.seatFlag5 = SeatRecord[33];
        MainActivity.seatFlag6 = SeatRecord[34];
        MainActivity.seatFlag7 = SeatRecord[35];
        MainActivity.seatFlag8 = SeatRecord[36];

        // This reset runs before the gift images are loaded, so a seat whose flag is "off" but
        // whose gift field holds a URL still ends with the loaded gift image.
        if (MainActivity.seatFlag0.equals("off")) {
            MainActivity.seatImage0.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.seatFlag1.equals("off")) {
            MainActivity.seatImage1.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.seatFlag2.equals("off")) {
            MainActivity.seatImage2.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.seatFlag3.equals("off")) {
            MainActivity.seatImage3.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.seatFlag4.equals("off")) {
            MainActivity.seatImage4.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.seatFlag5.equals("off")) {
            MainActivity.seatImage5.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.seatFlag6.equals("off")) {
            MainActivity.seatImage6.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.seatFlag7.equals("off")) {
            MainActivity.seatImage7.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.seatFlag8.equals("off")) {
            MainActivity.seatImage8.setImageResource(R.drawable.gift_bg_default);
        }

        // Mic states for seats 0 to 8 come from elements 19 to 27, in the same order as
        // indexArray.
        final String[] SeatData = {SeatRecord[19], SeatRecord[20], SeatRecord[21], SeatRecord[22], SeatRecord[23], SeatRecord[24], SeatRecord[25], SeatRecord[26], SeatRecord[27]};

        // The first call, while MainActivity.seatState is null, builds a RequestState, marks it
        // running with work pending, stores it and starts one background thread running
        // DispatchRunnable(8, ...). Later calls reuse the stored object and start no new thread.
        RequestState seatState = MainActivity.seatState;
        if (seatState == null) {
            String clientID = MainActivity.userId;

            seatState = new RequestState();
            seatState.running = true;
            seatState.hasPending = true;
            seatState.commandNames = indexArray;
            seatState.pendingArgs = SeatData;
            seatState.pendingCommand = clientID;

            MainActivity.seatState = seatState;
            Thread thread = new Thread(new DispatchRunnable(8, seatState));
            thread.start();
        } else {
            String clientID = MainActivity.userId;

            // The three fields are replaced together inside a lock on the shared object, so code
            // that synchronizes on the same object reads a consistent ids/args/command set.
            synchronized (seatState) {
                seatState.commandNames = indexArray;
                seatState.pendingArgs = SeatData;
                seatState.pendingCommand = clientID;
            }
        }

        // seatedView0 and seatedView1 become visible only when the current user holds some seat.
        // Ids of two characters or fewer never count: if userId were "7" and sat on seat 3, the
        // length check fails and both views are hidden.
        boolean seated = false;
        for (int i = 0; i < 9; i++) {
            if (indexArray[i].length() > 2 && indexArray[i].equals(MainActivity.userId)) {
                MainActivity.seatedView0.setVisibility(View.VISIBLE);
                MainActivity.seatedView1.setVisibility(View.VISIBLE);
                seated = true;
                break;
            }
        }
        if (!seated) {
            MainActivity.seatedView0.setVisibility(View.GONE);
            MainActivity.seatedView1.setVisibility(View.GONE);
        }

        // For each seat, "off" shows the seat's indicator, and if the current user sits there it
        // also clears micActive and calls setMicActive(false). "on" hides the indicator, and only
        // while micActive is false it calls setMicActive(true) and plays the mic sound. Any other
        // value leaves the seat as it was. The same block repeats for seats 1 to 8.
        if (SeatData[0].equals("off")) {

            MainActivity.micReaction0.setVisibility(View.VISIBLE);

            if (MainActivity.mic0User.equals(MainActivity.userId)) {
                MainActivity.micActive = false;
                MainActivity.callManager.setMicActive(false);
            }

        } else if (SeatData[0].equals("on")) {

            MainActivity.micReaction0.setVisibility(View.GONE);

            if (MainActivity.mic0User.equals(MainActivity.userId)) {
                if (!MainActivity.micActive) {
                    MainActivity.callManager.setMicActive(true);

                    // Each "on" transition for the current user plays the clip once; releasing the
                    // player from its completion listener frees each MediaPlayer when its clip
                    // ends.
                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        }

        if (SeatData[1].equals("off")) {

            MainActivity.micReaction1.setVisibility(View.VISIBLE);

            if (MainActivity.mic1User.equals(MainActivity.userId)) {
                MainActivity.micActive = false;
                MainActivity.callManager.setMicActive(false);
            }

        } else if (SeatData[1].equals("on")) {

            MainActivity.micReaction1.setVisibility(View.GONE);

            if (MainActivity.mic1User.equals(MainActivity.userId)) {
                if (!MainActivity.micActive) {
                    MainActivity.callManager.setMicActive(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        }

        if (SeatData[2].equals("off")) {

            MainActivity.micReaction2.setVisibility(View.VISIBLE);

            if (MainActivity.mic2User.equals(MainActivity.userId)) {
                MainActivity.micActive = false;
                MainActivity.callManager.setMicActive(false);
            }

        } else if (SeatData[2].equals("on")) {

            MainActivity.micReaction2.setVisibility(View.GONE);

            if (MainActivity.mic2User.equals(MainActivity.userId)) {
                if (!MainActivity.micActive) {
                    MainActivity.callManager.setMicActive(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        }

        if (SeatData[3].equals("off")) {

            MainActivity.micReaction3.setVisibility(View.VISIBLE);

            if (MainActivity.mic3User.equals(MainActivity.userId)) {
                MainActivity.micActive = false;
                MainActivity.callManager.setMicActive(false);
            }

        } else if (SeatData[3].equals("on")) {

            MainActivity.micReaction3.setVisibility(View.GONE);

            if (MainActivity.mic3User.equals(MainActivity.userId)) {
                if (!MainActivity.micActive) {
                    MainActivity.callManager.setMicActive(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        }

        if (SeatData[4].equals("off")) {

            MainActivity.micReaction4.setVisibility(View.VISIBLE);

            if (MainActivity.mic4User.equals(MainActivity.userId)) {
                MainActivity.micActive = false;
                MainActivity.callManager.setMicActive(false);
            }

        } else if (SeatData[4].equals("on")) {

            MainActivity.micReaction4.setVisibility(View.GONE);

            if (MainActivity.mic4User.equals(MainActivity.userId)) {
                if (!MainActivity.micActive) {
                    MainActivity.callManager.setMicActive(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        }

        if (SeatData[5].equals("off")) {

            MainActivity.micReaction5.setVisibility(View.VISIBLE);

            if (MainActivity.mic5User.equals(MainActivity.userId)) {
                MainActivity.micActive = false;
                MainActivity.callManager.setMicActive(false);
            }

        } else if (SeatData[5].equals("on")) {

            MainActivity.micReaction5.setVisibility(View.GONE);

            if (MainActivity.mic5User.equals(MainActivity.userId)) {
                if (!MainActivity.micActive) {
                    MainActivity.callManager.setMicActive(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        }

        if (SeatData[6].equals("off")) {

            MainActivity.micReaction6.setVisibility(View.VISIBLE);

            if (MainActivity.mic6User.equals(MainActivity.userId)) {
                MainActivity.micActive = false;
                MainActivity.callManager.setMicActive(false);
            }

        } else if (SeatData[6].equals("on")) {

            MainActivity.micReaction6.setVisibility(View.GONE);

            if (MainActivity.mic6User.equals(MainActivity.userId)) {
                if (!MainActivity.micActive) {
                    MainActivity.callManager.setMicActive(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        }

        if (SeatData[7].equals("off")) {

            MainActivity.micReaction7.setVisibility(View.VISIBLE);

            if (MainActivity.mic7User.equals(MainActivity.userId)) {
                MainActivity.micActive = false;
                MainActivity.callManager.setMicActive(false);
            }

        } else if (SeatData[7].equals("on")) {

            MainActivity.micReaction7.setVisibility(View.GONE);

            if (MainActivity.mic7User.equals(MainActivity.userId)) {
                if (!MainActivity.micActive) {
                    MainActivity.callManager.setMicActive(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        }

        if (SeatData[8].equals("off")) {

            MainActivity.micReaction8.setVisibility(View.VISIBLE);

            if (MainActivity.mic8User.equals(MainActivity.userId)) {
                MainActivity.micActive = false;
                MainActivity.callManager.setMicActive(false);
            }

        } else if (SeatData[8].equals("on")) {

            MainActivity.micReaction8.setVisibility(View.GONE);

            if (MainActivity.mic8User.equals(MainActivity.userId)) {
                if (!MainActivity.micActive) {
                    MainActivity.callManager.setMicActive(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }
        }

        // The seat label shows the raw seat id from the record; its color comes from the member's
        // role via roleTextColor, which always returns a "#RRGGBB" string that Color.parseColor
        // accepts.
        MainActivity.txt_mic0.setText(SeatRecord[1]);

        String resultText = roleTextColor(SeatRecord[1]);
        MainActivity.txt_mic0.setTextColor(Color.parseColor(resultText));

        // buildSeatInfo returns "level~frame~x", so after splitting, element 0 is the VIP level
        // and element 1 is the frame path.
        String vipResult = buildSeatInfo(SeatRecord[1]);

        String[] vipInfo = StringUtils.splitFields(vipResult, 1, 0, "~", -1);

        String userLevel = vipInfo[0];
        String vipFramePath = vipInfo[1];

        // Any level other than "v0" gets the extra styling, including "img", which buildSeatInfo
        // returns for ids not in memberRecords; for such a seat loadAsync receives "#EFEAEA" and
        // vipLevelColor's default "#FFFFFF".
        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.txt_mic0, resultText, vipLevelColor(userLevel));
        }

        // The frame URL is MainActivity.frameUrlPrefix followed by the member's frame path.
        String effectURL = MessageBuilder.appendAndBuild(new StringBuilder(), MainActivity.frameUrlPrefix, vipFramePath);

        // The extension picks the renderer. For example "frames/Gold.PNG" gives "png" and a Glide
        // load into the image view, "wing.svga" shows the SVGA view loaded by MediaLoader, and a
        // path with no dot gives "img" and the bundled default frame. Any other extension, or a
        // path ending in a dot (which yields ""), matches no branch and leaves both views as they
        // were.
        String imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.seatFrame0.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga0.setVisibility(View.GONE);

            Glide.with(activity).load(effectURL).into(MainActivity.seatFrame0);

        } else if (imageNature.equals("svga")) {

            MainActivity.seatFrame0.setVisibility(View.GONE);
            MainActivity.seatFrameSvga0.setVisibility(View.VISIBLE);

            // The IndexedCallback index runs from 8 to 16 for seats 0 to 8, so each callback can
            // be told apart by seat.
            MediaLoader.load(activity, vipFramePath, effectURL, new IndexedCallback(8));

        } else if (imageNature.equals("img")) {

            MainActivity.seatFrame0.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga0.setVisibility(View.GONE);

            // The SVGA view is cleared as well as hidden, so a previous animated frame does not
            // keep running behind the default image.
            MainActivity.seatFrameSvga0.clear();
            MainActivity.seatFrame0.setImageResource(R.drawable.vipdefault);
        }

        // Seat 1 repeats the seat 0 steps using record element 2 and callback 9; the same pattern
        // continues through seat 8, which uses element 9 and callback 16.
        MainActivity.txt_mic1.setText(SeatRecord[2]);

        resultText = roleTextColor(SeatRecord[2]);
        MainActivity.txt_mic1.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[2]);

        vipInfo = StringUtils.splitFields(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.txt_mic1, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.concat(MainActivity.frameUrlPrefix, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.seatFrame1.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga1.setVisibility(View.GONE);

            Glide.with(activity).load(effectURL).into(MainActivity.seatFrame1);

        } else if (imageNature.equals("svga")) {

            MainActivity.seatFrame1.setVisibility(View.GONE);
            MainActivity.seatFrameSvga1.setVisibility(View.VISIBLE);

            MediaLoader.load(activity, vipFramePath, effectURL, new IndexedCallback(9));

        } else if (imageNature.equals("img")) {

            MainActivity.seatFrame1.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga1.setVisibility(View.GONE);

            MainActivity.seatFrameSvga1.clear();
            MainActivity.seatFrame1.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.txt_mic2.setText(SeatRecord[3]);

        resultText = roleTextColor(SeatRecord[3]);
        MainActivity.txt_mic2.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[3]);

        vipInfo = StringUtils.splitFields(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.txt_mic2, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.concat(MainActivity.frameUrlPrefix, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.seatFrame2.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga2.setVisibility(View.GONE);

            Glide.with(activity).load(effectURL).into(MainActivity.seatFrame2);

        } else if (imageNature.equals("svga")) {

            MainActivity.seatFrame2.setVisibility(View.GONE);
            MainActivity.seatFrameSvga2.setVisibility(View.VISIBLE);

            MediaLoader.load(activity, vipFramePath, effectURL, new IndexedCallback(10));

        } else if (imageNature.equals("img")) {

            MainActivity.seatFrame2.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga2.setVisibility(View.GONE);

            MainActivity.seatFrameSvga2.clear();
            MainActivity.seatFrame2.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.txt_mic3.setText(SeatRecord[4]);

        resultText = roleTextColor(SeatRecord[4]);
        MainActivity.txt_mic3.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[4]);

        vipInfo = StringUtils.splitFields(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.txt_mic3, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.concat(MainActivity.frameUrlPrefix, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.seatFrame3.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga3.setVisibility(View.GONE);

            Glide.with(activity).load(effectURL).into(MainActivity.seatFrame3);

        } else if (imageNature.equals("svga")) {

            MainActivity.seatFrame3.setVisibility(View.GONE);
            MainActivity.seatFrameSvga3.setVisibility(View.VISIBLE);

            MediaLoader.load(activity, vipFramePath, effectURL, new IndexedCallback(11));

        } else if (imageNature.equals("img")) {

            MainActivity.seatFrame3.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga3.setVisibility(View.GONE);

            MainActivity.seatFrameSvga3.clear();
            MainActivity.seatFrame3.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.txt_mic4.setText(SeatRecord[5]);

        resultText = roleTextColor(SeatRecord[5]);
        MainActivity.txt_mic4.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[5]);

        vipInfo = StringUtils.splitFields(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.txt_mic4, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.concat(MainActivity.frameUrlPrefix, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.seatFrame4.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga4.setVisibility(View.GONE);

            Glide.with(activity).load(effectURL).into(MainActivity.seatFrame4);

        } else if (imageNature.equals("svga")) {

            MainActivity.seatFrame4.setVisibility(View.GONE);
            MainActivity.seatFrameSvga4.setVisibility(View.VISIBLE);

            MediaLoader.load(activity, vipFramePath, effectURL, new IndexedCallback(12));

        } else if (imageNature.equals("img")) {

            MainActivity.seatFrame4.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga4.setVisibility(View.GONE);

            MainActivity.seatFrameSvga4.clear();
            MainActivity.seatFrame4.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.txt_mic5.setText(SeatRecord[6]);

        resultText = roleTextColor(SeatRecord[6]);
        MainActivity.txt_mic5.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[6]);

        vipInfo = StringUtils.splitFields(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.txt_mic5, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.concat(MainActivity.frameUrlPrefix, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.seatFrame5.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga5.setVisibility(View.GONE);

            Glide.with(activity).load(effectURL).into(MainActivity.seatFrame5);

        } else if (imageNature.equals("svga")) {

            MainActivity.seatFrame5.setVisibility(View.GONE);
            MainActivity.seatFrameSvga5.setVisibility(View.VISIBLE);

            MediaLoader.load(activity, vipFramePath, effectURL, new IndexedCallback(13));

        } else if (imageNature.equals("img")) {

            MainActivity.seatFrame5.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga5.setVisibility(View.GONE);

            MainActivity.seatFrameSvga5.clear();
            MainActivity.seatFrame5.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.txt_mic6.setText(SeatRecord[7]);

        resultText = roleTextColor(SeatRecord[7]);
        MainActivity.txt_mic6.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[7]);

        vipInfo = StringUtils.splitFields(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.txt_mic6, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.concat(MainActivity.frameUrlPrefix, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.seatFrame6.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga6.setVisibility(View.GONE);

            Glide.with(activity).load(effectURL).into(MainActivity.seatFrame6);

        } else if (imageNature.equals("svga")) {

            MainActivity.seatFrame6.setVisibility(View.GONE);
            MainActivity.seatFrameSvga6.setVisibility(View.VISIBLE);

            MediaLoader.load(activity, vipFramePath, effectURL, new IndexedCallback(14));

        } else if (imageNature.equals("img")) {

            MainActivity.seatFrame6.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga6.setVisibility(View.GONE);

            MainActivity.seatFrameSvga6.clear();
            MainActivity.seatFrame6.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.txt_mic7.setText(SeatRecord[8]);

        resultText = roleTextColor(SeatRecord[8]);
        MainActivity.txt_mic7.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[8]);

        vipInfo = StringUtils.splitFields(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.txt_mic7, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.concat(MainActivity.frameUrlPrefix, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.seatFrame7.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga7.setVisibility(View.GONE);

            Glide.with(activity).load(effectURL).into(MainActivity.seatFrame7);

        } else if (imageNature.equals("svga")) {

            MainActivity.seatFrame7.setVisibility(View.GONE);
            MainActivity.seatFrameSvga7.setVisibility(View.VISIBLE);

            MediaLoader.load(activity, vipFramePath, effectURL, new IndexedCallback(15));

        } else if (imageNature.equals("img")) {

            MainActivity.seatFrame7.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga7.setVisibility(View.GONE);

            MainActivity.seatFrameSvga7.clear();
            MainActivity.seatFrame7.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.txt_mic8.setText(SeatRecord[9]);

        resultText = roleTextColor(SeatRecord[9]);
        MainActivity.txt_mic8.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[9]);

        vipInfo = StringUtils.splitFields(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.txt_mic8, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.concat(MainActivity.frameUrlPrefix, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.seatFrame8.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga8.setVisibility(View.GONE);

            Glide.with(activity).load(effectURL).into(MainActivity.seatFrame8);

        } else if (imageNature.equals("svga")) {

            MainActivity.seatFrame8.setVisibility(View.GONE);
            MainActivity.seatFrameSvga8.setVisibility(View.VISIBLE);

            MediaLoader.load(activity, vipFramePath, effectURL, new IndexedCallback(16));

        } else if (imageNature.equals("img")) {

            MainActivity.seatFrame8.setVisibility(View.VISIBLE);
            MainActivity.seatFrameSvga8.setVisibility(View.GONE);

            MainActivity.seatFrameSvga8.clear();
            MainActivity.seatFrame8.setImageResource(R.drawable.vipdefault);
        }

        // The query suffix changes once per cacheBustInterval milliseconds. Within each window the
        // image URLs stay the same, so cached copies are reused.
        String timeStamp = String.valueOf(System.currentTimeMillis() / MainActivity.cacheBustInterval);

        // Gift images sit in elements 10 to 18. Each seat compares against its own no-gift marker:
        // "-" for seat 0 and the seat's digit, "1" to "8", for seats 1 to 8. A marker match shows
        // gift_bg_on only when the seat flag is "on"; with "off" the default set earlier stays.
        if (!SeatRecord[10].equals("-")) {
            // The "?v=" suffix holds the time window from above; if cacheBustInterval were 60000,
            // a clock reading of 125000 ms would give "?v=2", the same for every load until 180000
            // ms. giftthumbs_iv shows while the image loads.
            Glide.with(activity).load(SeatRecord[10] + "?v=" + timeStamp).placeholder(R.drawable.giftthumbs_iv)
                    .into(MainActivity.seatImage0);
        } else {

            if (MainActivity.seatFlag0.equals("on")) {
                MainActivity.seatImage0.setImageResource(R.drawable.gift_bg_on);
            }
        }

        // Same rule as seat 0, with "1" as this seat's no-gift marker.
        if (!SeatRecord[11].equals("1")) {
            Glide.with(activity).load(SeatRecord[11] + "?v=" + timeStamp).placeholder(R.drawable.giftthumbs_iv)
                    .into(MainActivity.seatImage1);
        } else {

            if (MainActivity.seatFlag1.equals("on")) {
                MainActivity.seatImage1.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[12].equals("2")) {
            Glide.with(activity).load(SeatRecord[12] + "?v=" + timeStamp).placeholder(R.drawable.giftthumbs_iv)
                    .into(MainActivity.seatImage2);
        } else {

            if (MainActivity.seatFlag2.equals("on")) {
                MainActivity.seatImage2.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[13].equals("3")) {
            Glide.with(activity).load(SeatRecord[13] + "?v=" + timeStamp).placeholder(R.drawable.giftthumbs_iv)
                    .into(MainActivity.seatImage3);
        } else {

            if (MainActivity.seatFlag3.equals("on")) {
                MainActivity.seatImage3.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[14].equals("4")) {
            Glide.with(activity).load(SeatRecord[14] + "?v=" + timeStamp).placeholder(R.drawable.giftthumbs_iv)
                    .into(MainActivity.seatImage4);
        } else {

            if (MainActivity.seatFlag4.equals("on")) {
                MainActivity.seatImage4.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[15].equals("5")) {
            Glide.with(activity).load(SeatRecord[15] + "?v=" + timeStamp).placeholder(R.drawable.giftthumbs_iv)
                    .into(MainActivity.seatImage5);
        } else {

            if (MainActivity.seatFlag5.equals("on")) {
                MainActivity.seatImage5.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[16].equals("6")) {
            Glide.with(activity).load(SeatRecord[16] + "?v=" + timeStamp).placeholder(R.drawable.giftthumbs_iv)
                    .into(MainActivity.seatImage6);
        } else {

            if (MainActivity.seatFlag6.equals("on")) {
                MainActivity.seatImage6.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[17].equals("7")) {
            Glide.with(activity).load(SeatRecord[17] + "?v=" + timeStamp).placeholder(R.drawable.giftthumbs_iv)
                    .into(MainActivity.seatImage7);
        } else {

            if (MainActivity.seatFlag7.equals("on")) {
                MainActivity.seatImage7.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[18].equals("8")) {
            Glide.with(activity).load(SeatRecord[18] + "?v=" + timeStamp).placeholder(R.drawable.giftthumbs_iv)
                    .into(MainActivity.seatImage8);
        } else {

            if (MainActivity.seatFlag8.equals("on")) {
                MainActivity.seatImage8.setImageResource(R.drawable.gift_bg_on);
            }
        }
    }

    /**
     * Double quotes are stripped and the rest split on ',' into one adapter entry per element;
     * ChatListAdapter gets mode 1 here, 10 in showSeatList, 5 in updateMemberList and 26 in
     * updateRoomHeader.
     */
    public static void showUserList(final MainActivity activity, String records) {
        // Calling toString on a String returns the same text; a null records argument throws here.
        records = records.toString().replace("\"", "");

        String[] CaseList = StringUtils.splitFields(records, 1, 0, ",", -1);

        ChatListAdapter usersData;
        usersData = new ChatListAdapter(activity, CaseList, 1);
        MainActivity.roomUserList.setAdapter(usersData);
    }

    /**
     * Same cleaning and splitting as showUserList, but the entries go to roomRoleList with adapter
     * mode 10.
     */
    public static void showSeatList(final MainActivity activity, String records) {
        records = records.toString().replace("\"", "");

        String[] CaseList = StringUtils.splitFields(records, 1, 0, ",", -1);

        ChatListAdapter usersData;
        usersData = new ChatListAdapter(activity, CaseList, 10);
        MainActivity.roomRoleList.setAdapter(usersData);
    }

    /**
     * The first ','-element holds the room header as '¦'-separated fields (0 and 1 are header
     * texts, 2 the image URL, 4 the member count); every later element becomes a row of
     * roomTopList.
     */
    public static void updateRoomHeader(final MainActivity activity, String records) {
        records = records.toString().replace("\"", "");

        String[] CaseList = StringUtils.splitFields(records, 1, 0, ",", -1);

        // The -1 limit keeps empty fields, so positions stay fixed even when a header value is
        // blank.
        String[] RoomData = CaseList[0].split("¦", -1);

        String roomImageURL = RoomData[2];

        MainActivity.roomHeaderText1.setText(RoomData[1]);

        MainActivity.roomHeaderText0.setText(RoomData[0]);

        // roomHeaderCopyText mirrors whatever roomHeaderSourceText currently shows; it is not
        // taken from the record.
        MainActivity.roomHeaderCopyText.setText(MainActivity.roomHeaderSourceText.getText().toString());

        // Field 4 must be a plain integer; text such as "12k" throws NumberFormatException and
        // stops the header update before the image and list are set.
        int MEM_COUNT = Integer.parseInt(RoomData[4]);

        // formatCount shortens large counts, for example 1530 becomes "1.5k" and 2400000 becomes
        // "2.4m".
        String memCount = formatCount(MEM_COUNT);

        MainActivity.roomCountText.setText(memCount);

        Glide.with(activity).load(roomImageURL).placeholder(R.drawable.giftthumbs_iv)
                .into(MainActivity.roomImage);

        // The top list skips the header element: with three elements the adapter gets elements 1
        // and 2, and with one element it gets an empty array.
        String[] slicedData = new String[CaseList.length - 1];
        System.arraycopy(CaseList, 1, slicedData, 0, slicedData.length);
        ChatListAdapter mstAdapter = new ChatListAdapter(activity, slicedData, 26);

        MainActivity.roomTopList.setAdapter(mstAdapter);
    }

    /**
     * Rebuilds the member list and stores the cleaned string in memberRecords. buildSeatInfo,
     * findUserRecord, findUserPhoto, roleTextColor and findUserRole all read memberRecords.
     */
    public static void updateMemberList(final MainActivity activity, String records) {
        // Counts only entries longer than five characters, the same filter used when reading
        // fields, so empty or stub elements do not add to the shown total.
        int MEM_COUNT = 0;

        String BAGSTORE = "";

        MainActivity.memberRecords = records.toString().replace("\"", "");

        // Hidden first so it is shown only when the current user's entry in this list has a level
        // other than "v0".
        MainActivity.vipView.setVisibility(View.GONE);

        String[] CaseList = StringUtils.splitFields(MainActivity.memberRecords, 1, 0, ",", -1);

        for (int i = 0; i < CaseList.length; i++) {
            // Entries of five characters or fewer are skipped for counting and field reading, but
            // they still reach the list adapter below.
            if (CaseList[i].toString().length() > 5) {
                MEM_COUNT = MEM_COUNT + 1;

                // The entry's last character is dropped before splitting on '¦'; every lookup
                // helper in this class trims the same way, so field positions agree between them.
                String cleanData = CaseList[i].toString().substring(0, CaseList[i].toString().length() - 1);

                String[] fieldCount = cleanData.split("¦", -1);

                // Entries whose field 13 is "999" are left out of the strip grid but are still
                // counted and still listed. Other entries must have field 20 and, after its last
                // character is dropped, at least 42 "ͺ"-separated elements, or the access throws.
                if (!fieldCount[13].equals("999")) {
                    String cleanCase = fieldCount[20].toString().substring(0, fieldCount[20].toString().length() - 1);

                    String[] MaterialCase = cleanCase.split("ͺ", -1);

                    String transferID = MaterialCase[41];

                    // The builder starts from the current BAGSTORE and the result is assigned
                    // back, so each included entry adds one segment
                    // "field19¦field1¦field8¦element41¦,". For example "k2", "u1", "v3" and
                    // "p.png" add "k2¦u1¦v3¦p.png¦,".
                    StringBuilder sd = StringUtils.newBuilder(BAGSTORE);

                    sd.append(fieldCount[19]).append("¦");
                    sd.append(fieldCount[1]).append("¦");
                    sd.append(fieldCount[8]).append("¦");

                    BAGSTORE = MessageBuilder.appendAndBuild(sd, transferID, "¦,");
                }

                // Only the current user's entry sets userRole, userStripKey and userVipLevel; for
                // it the record must also have field 22.
                if (MainActivity.userId.equals(fieldCount[1])) {
                    MainActivity.userRole = fieldCount[7];

                    String MATISLESC = fieldCount[22];

                    MainActivity.userStripKey = fieldCount[19];

                    MainActivity.userVipLevel = fieldCount[8];

                    if (!MainActivity.userVipLevel.equals("v0")) {
                        MainActivity.vipView.setVisibility(View.VISIBLE);
                    }

                    // "g", "Member" and any unlisted role hide adminView0 and adminView2, while
                    // the five staff roles show all four admin views.
                    if (MainActivity.userRole.equals("g")) {
                        MainActivity.adminView0.setVisibility(View.GONE);

                        MainActivity.adminView2.setVisibility(View.GONE);
                    } else if (MainActivity.userRole.equals("Member")) {
                        MainActivity.adminView0.setVisibility(View.GONE);

                        MainActivity.adminView2.setVisibility(View.GONE);
                    } else if (MainActivity.userRole.equals("Admin") || MainActivity.userRole.equals("SuperAdmin") || MainActivity.userRole.equals("Master") || MainActivity.userRole.equals("Master(Girl)") || MainActivity.userRole.equals("rootmaster")) {
                        MainActivity.adminView0.setVisibility(View.VISIBLE);
                        MainActivity.adminView1.setVisibility(View.VISIBLE);
                        MainActivity.adminView2.setVisibility(View.VISIBLE);
                        MainActivity.adminView3.setVisibility(View.VISIBLE);
                    } else {
                        MainActivity.adminView0.setVisibility(View.GONE);

                        MainActivity.adminView2.setVisibility(View.GONE);
                    }
                }
            }
        }

        ChatListAdapter usersData;
        usersData = new ChatListAdapter(activity, CaseList, 5);
        MainActivity.roomMemberList.setAdapter(usersData);

        // The displayed count includes "999" entries, since they are counted before that check.
        String memCount = Integer.toString(MEM_COUNT);
        MainActivity.memberCountText.setText(memCount);

        // The grid adapter is cleared first, so when no entry qualifies the grid ends empty
        // instead of keeping the previous members.
        MainActivity.memberStripGrid.setAdapter(null);

        // Splitting BAGSTORE on ',' gives one '¦'-separated item per included member for the
        // SmileyAdapter.
        if (!BAGSTORE.equals("")) {
            String[] EMARC = StringUtils.splitFields(BAGSTORE, 1, 0, ",", -1);

            SmileyAdapter smilyAdapter = new SmileyAdapter(activity, EMARC);

            MainActivity.memberStripGrid.setAdapter(smilyAdapter);
        }
    }

    /**
     * Shows the "onmic" image on the indicator of the given seat and posts DelayedAction(8) to
     * DelayedAction(16), for seats "0" to "8", one second later. Any other index string does
     * nothing. new Handler() with no argument binds to the calling thread's Looper, so this must
     * run on a thread that has one, such as the main thread.
     */
    public static void flashSeatIndicator(String seatIndex) {
        if (seatIndex.equals("0")) {
            MainActivity.micReaction0.setVisibility(View.VISIBLE);
            MainActivity.micReaction0.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(8), 1000);
        } else if (seatIndex.equals("1")) {
            MainActivity.micReaction1.setVisibility(View.VISIBLE);
            MainActivity.micReaction1.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(9), 1000);
        } else if (seatIndex.equals("2")) {
            MainActivity.micReaction2.setVisibility(View.VISIBLE);
            MainActivity.micReaction2.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(10), 1000);
        } else if (seatIndex.equals("3")) {
            MainActivity.micReaction3.setVisibility(View.VISIBLE);
            MainActivity.micReaction3.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(11), 1000);
        } else if (seatIndex.equals("4")) {
            MainActivity.micReaction4.setVisibility(View.VISIBLE);
            MainActivity.micReaction4.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(12), 1000);
        } else if (seatIndex.equals("5")) {
            MainActivity.micReaction5.setVisibility(View.VISIBLE);
            MainActivity.micReaction5.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(13), 1000);
        } else if (seatIndex.equals("6")) {
            MainActivity.micReaction6.setVisibility(View.VISIBLE);
            MainActivity.micReaction6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(14), 1000);
        } else if (seatIndex.equals("7")) {
            MainActivity.micReaction7.setVisibility(View.VISIBLE);
            MainActivity.micReaction7.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(15), 1000);
        } else if (seatIndex.equals("8")) {
            MainActivity.micReaction8.setVisibility(View.VISIBLE);
            MainActivity.micReaction8.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(16), 1000);
        }
    }

    /**
     * Inflates raw DEFLATE data; Inflater(true) expects no zlib header or trailing checksum.
     * Corrupt input surfaces as a ZipException, an IOException, from the read.
     */
    public static byte[] inflateRaw(byte[] compressed) throws IOException {
        InflaterInputStream iis = null;
        Inflater decompresser = null;
        ByteArrayOutputStream baos = null;
        try {
            decompresser = new Inflater(true);
            iis = new InflaterInputStream(new ByteArrayInputStream(compressed), decompresser);
            baos = new ByteArrayOutputStream();
            // Output is copied in 1 KB chunks and collected in memory, so the whole result is held
            // at once.
            byte[] buf = new byte[1024];
            while (true) {
                int byteRead = iis.read(buf);
                // The loop ends at the first read that returns no bytes; at end of stream read
                // returns -1.
                if (byteRead > 0) {
                    baos.write(buf, 0, byteRead);
                } else {
                    return baos.toByteArray();
                }
            }
        } finally {
            // The finally block runs even after the return inside the loop. An InflaterInputStream
            // given its own Inflater does not end that Inflater on close, so end() is called
            // explicitly to release its native memory.
            if (iis != null) {
                iis.close();
            }
            if (decompresser != null) {
                decompresser.end();
            }
        }
    }

    /**
     * Scales by the screen density and rounds to the nearest pixel: 16 dp at density 2.625 gives
     * 42.0, so 42 px, and 3 dp at 1.5 gives 4.5, which rounds to 5 px.
     */
    public static int dpToPx(Context context, int dp) {
        float f = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * f);
    }

    /**
     * XORs each character with the key character chosen by index parity, even positions with the
     * first and odd with the second. Output length equals input length, and applying the method
     * twice returns the original text, since (c ^ k) ^ k == c.
     */
    public static String xorWithKey(String input) {
        char[] KEY = {'?', '?'};
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            output.append((char) (input.charAt(i) ^ KEY[i % KEY.length]));
        }
        return output.toString();
    }

    /**
     * Reads the first four bytes as a big-endian int and needs at least four bytes. The 0xFF masks
     * stop the sign extension of bytes 1 to 3; byte 0 needs none because shifting by 24 leaves
     * only its own bits. {0,0,1,2} gives 258, and {0xFF,0xFF,0xFF,0xFE} gives -2.
     */
    public static int bytesToInt(byte[] b) {
        return (b[0] << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
    }

    /**
     * Produces a 14-character stamp, eight date digits then six 24-hour time digits, in the
     * device's default time zone. Both parts format the same Date, so they cannot straddle a
     * second boundary.
     */
    public static String currentDateTimeStamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
        Date currentDate = new Date();

        return StringUtils.concat(dateFormat.format(currentDate), timeFormat.format(currentDate));
    }

    /**
     * Returns the lowercased text after the last dot anywhere in the path, so "a/B.GIF" gives
     * "gif", "x." gives "", and "dir.v2/file" gives "v2/file". A path with no dot gives "img",
     * which updateSeatState treats as the default frame.
     */
    public static String fileExtension(String filePath) {
        // Get the position of the last dot
        int dotIndex = filePath.lastIndexOf(".");

        // Check if the dot exists
        if (dotIndex != -1) {

            // Extract the extension
            String extension = filePath.substring(dotIndex + 1).toLowerCase();

            return extension;
        }
        return "img";
    }

    /**
     * True when seatKey equals any of the nine seat ids MainActivity.mic0User to mic8User. A null
     * seatKey throws.
     */
    public static boolean isSeatKey(String seatKey) {
        String[] EMARC = {MainActivity.mic0User, MainActivity.mic1User, MainActivity.mic2User, MainActivity.mic3User, MainActivity.mic4User, MainActivity.mic5User, MainActivity.mic6User, MainActivity.mic7User, MainActivity.mic8User};

        for (int i = 0; i < 9; i++) {
            if (seatKey.equals(EMARC[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts whole seconds to "MM:SS" with no hour part: "125" gives "02:05" and "3725" gives
     * "62:05". Non-numeric input throws NumberFormatException.
     */
    public static String formatDuration(String duration) {
        long seconds = Long.parseLong(duration);
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;

        return String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds);
    }

    /**
     * Counts from 1000 to 999999 get one decimal and "k", larger ones one decimal and "m";
     * Locale.US keeps the decimal point a dot. For example 999 gives "999", 1000 gives "1.0k",
     * 1999999 gives "2.0m", and -1500 falls through to the grouped "-1,500".
     */
    public static String formatCount(int count) {
        NumberFormat formatter = NumberFormat.getInstance(Locale.US);

        if (count >= 1000 && count < 1000000) {
            return String.format(Locale.US, "%.1fk", count / 1000.0);
        } else if (count >= 1000000) {
            return String.format(Locale.US, "%.1fm", count / 1000000.0);
        } else {
            return formatter.format(count);
        }
    }

    /**
     * Encodes the UTF-8 bytes as Base64 without line breaks (NO_WRAP), so the result is one line:
     * "abc" gives "YWJj". UTF-8 is a charset every Java platform must support, so the catch is not
     * reached in practice.
     */
    public static String base64Encode(String mAuthCode) {
        byte[] data = null;

        try {
            data = mAuthCode.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Only the exact strings "vip1" to "vip10" get their own color; every other value, including
     * "v0" and the "img" default from buildSeatInfo, gets white.
     */
    public static String vipLevelColor(String userLevel) {
        if (userLevel.equals("vip1")) {
            return "#8B4513"; //BROWN
        } else if (userLevel.equals("vip2")) {
            return "#FFFFFF"; //WHITE
        } else if (userLevel.equals("vip3")) {
            return "#008000"; //GREEN
        } else if (userLevel.equals("vip4")) {
            return "#008000"; //GREEN
        } else if (userLevel.equals("vip5")) {
            return "#0000FF"; //BLUE
        } else if (userLevel.equals("vip6")) {
            return "#D2691E"; //CHOCOLATE
        } else if (userLevel.equals("vip7")) {
            return "#800080"; //PURPLE
        } else if (userLevel.equals("vip8")) {
            return "#00FFFF"; //CYAN
        } else if (userLevel.equals("vip9")) {
            return "#FF4500"; //ORANGERED
        } else if (userLevel.equals("vip10")) {
            return "#FFD700"; //GOLD
        }

        return "#FFFFFF"; //WHITE
    }

    /**
     * Returns "level~frame~x" for the last member entry in memberRecords whose id matches. With no
     * match it returns "img~ximg~x". "ximg" has no dot, so fileExtension maps it to "img" and the
     * seat shows the default frame. The level comes from field 8, and the frame from entry 31 of
     * the "ͺ"-separated list in field 20. Shorter records throw.
     */
    public static String buildSeatInfo(String userID) {
        // These defaults are returned when no member entry matches the id.
        String vipFrame = "ximg";

        String userLevel = "img";

        String[] CaseList = StringUtils.splitFields(MainActivity.memberRecords, 1, 0, ",", -1);

        for (int i = 0; i < CaseList.length; i++) {

            if (CaseList[i].toString().length() > 5) {
                String cleanData = CaseList[i].toString().substring(0, CaseList[i].toString().length() - 1);
                String[] fieldCount = cleanData.split("¦", -1);

                if (userID.equals(fieldCount[1])) {
                    userLevel = fieldCount[8];
                    String cleanCase = fieldCount[20].toString().substring(0, fieldCount[20].toString().length() - 1);

                    String[] MaterialCase = cleanCase.split("ͺ", -1);

                    vipFrame = MaterialCase[31];
                }
            }
        }

        return userLevel + "~" + vipFrame + "~x";
    }

    /**
     * Returns the whole matching entry as it appears in memberRecords, including the final
     * character the other helpers trim, or "" when no entry matches. The scan does not stop, so
     * the last match wins.
     */
    public static String findUserRecord(String userID) {
        String userRecord = "";

        String[] CaseList = StringUtils.splitFields(MainActivity.memberRecords, 1, 0, ",", -1);

        for (int i = 0; i < CaseList.length; i++) {
            if (CaseList[i].toString().length() > 5) {
                String cleanData = CaseList[i].toString().substring(0, CaseList[i].toString().length() - 1);

                String[] fieldCount = cleanData.split("¦", -1);
                if (userID.equals(fieldCount[1])) {
                    userRecord = CaseList[i].toString();
                }
            }
        }

        return userRecord;
    }

    /**
     * Returns element 41 of the "ͺ"-separated field 20 for the last matching member, the same
     * element updateMemberList puts in the strip grid, or "img" when no entry matches.
     */
    public static String findUserPhoto(String userID) {
        String userPhoto = "img";

        String[] CaseList = StringUtils.splitFields(MainActivity.memberRecords, 1, 0, ",", -1);

        for (int i = 0; i < CaseList.length; i++) {
            if (CaseList[i].toString().length() > 5) {
                String cleanData = CaseList[i].toString().substring(0, CaseList[i].toString().length() - 1);

                String[] fieldCount = cleanData.split("¦", -1);

                if (userID.equals(fieldCount[1])) {
                    String cleanCase = fieldCount[20].toString().substring(0, fieldCount[20].toString().length() - 1);

                    String[] MaterialCase = cleanCase.split("ͺ", -1);

                    userPhoto = MaterialCase[41];
                }
            }
        }

        return userPhoto;
    }

    /**
     * Returns the first seat whose id equals seatKey, so a key on seats 2 and 5 gives 2. A key on
     * no seat also gives 0, the same as seat 0, so callers that need the difference check
     * isSeatKey first.
     */
    public static int indexOfSeatKey(String seatKey) {
        String[] EMARC = {MainActivity.mic0User, MainActivity.mic1User, MainActivity.mic2User, MainActivity.mic3User, MainActivity.mic4User, MainActivity.mic5User, MainActivity.mic6User, MainActivity.mic7User, MainActivity.mic8User};
        int index = 0;

        for (int i = 0; i < 9; i++) {
            if (seatKey.equals(EMARC[i])) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Maps the seven known role names to colors; any other role gets black, the same as "g".
     * roleTextColor swaps that black for a light color.
     */
    public static String roleColor(String userRole) {
        if (userRole.equals("g")) {
            return "#000000";
        } else if (userRole.equals("Member")) {
            return "#454545";
        } else if (userRole.equals("Admin")) {
            return "#0283D7";
        } else if (userRole.equals("SuperAdmin")) {
            return "#008000";
        } else if (userRole.equals("Master")) {
            return "#F93A3A";
        } else if (userRole.equals("Master(Girl)")) {
            return "#FF00FF";
        } else if (userRole.equals("rootmaster")) {
            return "#FF9900";
        }

        return "#000000";
    }

    /**
     * Returns #EFEAEA both for users not in memberRecords and for roles whose color is black, so
     * names here never use black. If several entries share the id, the last one wins.
     */
    public static String roleTextColor(String userID) {
        String textColor = "#EFEAEA";

        String[] CaseList = StringUtils.splitFields(MainActivity.memberRecords, 1, 0, ",", -1);

        for (int i = 0; i < CaseList.length; i++) {
            if (CaseList[i].toString().length() > 5) {
                String cleanData = CaseList[i].toString().substring(0, CaseList[i].toString().length() - 1);

                String[] fieldCount = cleanData.split("¦", -1);

                if (userID.equals(fieldCount[1])) {
                    textColor = roleColor(fieldCount[7]);
                    if (textColor.equals("#000000")) {
                        textColor = "#EFEAEA";
                    }
                }
            }
        }

        return textColor;
    }

    /**
     * Defaults to "g" when the id is not in memberRecords. The last matching entry wins.
     */
    public static String findUserRole(String userID) {
        String userRole = "g";

        String[] CaseList = StringUtils.splitFields(MainActivity.memberRecords, 1, 0, ",", -1);

        for (int i = 0; i < CaseList.length; i++) {
            if (CaseList[i].toString().length() > 5) {
                String cleanData = CaseList[i].toString().substring(0, CaseList[i].toString().length() - 1);

                String[] fieldCount = cleanData.split("¦", -1);
                if (userID.equals(fieldCount[1])) {
                    userRole = fieldCount[7];
                }
            }
        }

        return userRole;
    }
}
