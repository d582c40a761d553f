package app.chat;

import B.S_2;
import B.t_2;
import B.v_2;

import app.profile.DispatchRunnable;
import app.profile.IndexedCallback;

import app.lorrefen.handlers.ChatListAdapter;
import app.lorrefen.handlers.ConfirmSendListener;
import app.lorrefen.handlers.DelayedAction;
import app.lorrefen.handlers.DialogChoiceListener;
import app.lorrefen.handlers.RequestState;
import app.lorrefen.handlers.SmileyAdapter;
import app.lorrefen.handlers.ViewUtils;

import app.layout.StringUtils;
import app.media.MediaLoader;
import app.text.MessageBuilder;

import D6.F_2;
import D6.M;

import G0.A_2;

import H7.z_2;

import J5.I_2;

import K.A1_2;
import K.B1_2;
import K.F0_2;
import K.N_2;
import K.P_2;
import K.d0_2;
import K.m2_2;

import K6.O_2;

import L6.D1_2;
import L6.R0_2;
import L6.T0_2;
import L6.U0_2;
import L6.i1_2;
import L6.s0_2;

import N6.B_2;

import O.B0_2;
import O.V0_2;
import O.Z_2;
import O.c0_2;
import O.n0_2;
import O.r0_2;
import O.w_2;
import O.x_2;

import U5.y_2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.util.Base64;
import android.view.View;

import c6.L0_2;
import c6.M0_2;
import c6.W1_2;
import c6.W2;
import c6.h1;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;
import com.stripe.android.model.StripeIntent$Usage;

import e0.H_2;
import e0.p_2;

import g7.C1_2;
import g7.E1_2;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import kotlin.jvm.functions.Function1;

import app.form.ui.f0_2;

import app.support.P0_2;

import org.json.JSONObject;

import r0.C_2;

import t0.o_2;

import u0.W_2;

/**
 * Static helpers for the chat room screen, plus composable payment UI pieces. Room state lives in
 * MainActivity statics, and methods that touch views must run on the main thread.
 */
public abstract class ChatUiHelper implements x5.b_2 {

    /**
     * instantAppCache is valid only together with instantAppContext. isInstantApp resets or
     * replaces both at once.
     */
    public static Boolean instantAppCache;
    public static Context instantAppContext;
    public static F4.c_2 packageManagerWrapper;
    public static i0.e_2 sharedState;

    /**
     * Shows an emoji on every seat whose user id equals field 2 of the '~'-delimited record,
     * loading field 5 as a file from the app's smily assets. More than one seat can match.
     */
    public static void updateEmojiImages(final MainActivity activity, String emoji) {

        String[] EMARC = StringUtils.v(emoji, 1, 0, "~", -1);

        String emoReferID = EMARC[2];
        String imageURL = StringUtils.w("file:///android_asset/smily/", EMARC[5]);

        if (emoReferID.equals(MainActivity.i6)) {
            com.bumptech.glide.b_2.c(activity).b(activity).m().A(imageURL).a(y2.e_2.t()).y(MainActivity.T6);
        }

        if (emoReferID.equals(MainActivity.j6)) {
            com.bumptech.glide.b_2.c(activity).b(activity).m().A(imageURL).a(y2.e_2.t()).y(MainActivity.Y6);
        }

        if (emoReferID.equals(MainActivity.k6)) {
            com.bumptech.glide.b_2.c(activity).b(activity).m().A(imageURL).a(y2.e_2.t()).y(MainActivity.d7);
        }

        if (emoReferID.equals(MainActivity.l6)) {
            com.bumptech.glide.b_2.c(activity).b(activity).m().A(imageURL).a(y2.e_2.t()).y(MainActivity.i7);
        }

        if (emoReferID.equals(MainActivity.m6)) {
            com.bumptech.glide.b_2.c(activity).b(activity).m().A(imageURL).a(y2.e_2.t()).y(MainActivity.n7);
        }

        if (emoReferID.equals(MainActivity.n6)) {
            com.bumptech.glide.b_2.c(activity).b(activity).m().A(imageURL).a(y2.e_2.t()).y(MainActivity.q7);
        }

        if (emoReferID.equals(MainActivity.o6)) {
            com.bumptech.glide.b_2.c(activity).b(activity).m().A(imageURL).a(y2.e_2.t()).y(MainActivity.x7);
        }

        if (emoReferID.equals(MainActivity.p6)) {
            com.bumptech.glide.b_2.c(activity).b(activity).m().A(imageURL).a(y2.e_2.t()).y(MainActivity.C7);
        }

        if (emoReferID.equals(MainActivity.q6)) {
            com.bumptech.glide.b_2.c(activity).b(activity).m().A(imageURL).a(y2.e_2.t()).y(MainActivity.H7);
        }

        // Clears everything pending on R2, not just an earlier DelayedAction(17), so each new
        // emoji restarts the 4000 ms timer.
        MainActivity.R2.removeCallbacksAndMessages(null);

        MainActivity.R2.postDelayed(new DelayedAction(17), 4000);
    }

    /**
     * h6 is set before the dialog shows and keeps the seat index even if the user cancels. The
     * dialog is not cancelable, so only its two buttons dismiss it.
     */
    public static void showConfirmDialog(MainActivity activity, String seatIndex, String msg) {
        MainActivity.h6 = seatIndex;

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
     * record needs at least 37 fields. Names, colors and frames are looked up in h4, so
     * updateMemberList must run first for them to resolve. This method changes views and must run
     * on the main thread.
     */
    public static void updateSeatState(final MainActivity activity, String Users) {

        String[] SeatRecord = StringUtils.v(Users, 1, 0, "~", -1);

        MainActivity.i6 = SeatRecord[1];
        MainActivity.j6 = SeatRecord[2];
        MainActivity.k6 = SeatRecord[3];
        MainActivity.l6 = SeatRecord[4];
        MainActivity.m6 = SeatRecord[5];
        MainActivity.n6 = SeatRecord[6];
        MainActivity.o6 = SeatRecord[7];
        MainActivity.p6 = SeatRecord[8];
        MainActivity.q6 = SeatRecord[9];

        String[] indexArray = {MainActivity.i6, MainActivity.j6, MainActivity.k6, MainActivity.l6, MainActivity.m6, MainActivity.n6, MainActivity.o6, MainActivity.p6, MainActivity.q6};

        // Q6 is hidden first and shown again only when the current user K3 holds seat 0.
        MainActivity.Q6.setVisibility(View.GONE);
        if (MainActivity.i6.equals(MainActivity.K3)) {
            MainActivity.Q6.setVisibility(View.VISIBLE);
        }

        MainActivity.r6 = SeatRecord[28];
        MainActivity.s6 = SeatRecord[29];
        MainActivity.t6 = SeatRecord[30];
        MainActivity.u6 = SeatRecord[31];
        MainActivity.v6 = SeatRecord[32];
        MainActivity.w6 = SeatRecord[33];
        MainActivity.x6 = SeatRecord[34];
        MainActivity.y6 = SeatRecord[35];
        MainActivity.z6 = SeatRecord[36];

        // Gift backgrounds for "off" seats are reset before the image loads below. "on" seats get
        // their background later, and only when no gift image is given.
        if (MainActivity.r6.equals("off")) {
            MainActivity.P6.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.s6.equals("off")) {
            MainActivity.V6.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.t6.equals("off")) {
            MainActivity.a7.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.u6.equals("off")) {
            MainActivity.f7.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.v6.equals("off")) {
            MainActivity.k7.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.w6.equals("off")) {
            MainActivity.p7.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.x6.equals("off")) {
            MainActivity.u7.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.y6.equals("off")) {
            MainActivity.z7.setImageResource(R.drawable.gift_bg_default);
        }
        if (MainActivity.z6.equals("off")) {
            MainActivity.E7.setImageResource(R.drawable.gift_bg_default);
        }

        final String[] SeatData = {SeatRecord[19], SeatRecord[20], SeatRecord[21], SeatRecord[22], SeatRecord[23], SeatRecord[24], SeatRecord[25], SeatRecord[26], SeatRecord[27]};

        RequestState seatState = MainActivity.L8;
        // The first call creates the shared request state and starts its worker thread. Later
        // calls only swap its arrays and client id.
        if (seatState == null) {
            String clientID = MainActivity.K3;

            seatState = new RequestState();
            seatState.d = true;
            seatState.e = true;
            seatState.a = indexArray;
            seatState.b = SeatData;
            seatState.c = clientID;

            MainActivity.L8 = seatState;
            Thread thread = new Thread(new DispatchRunnable(8, seatState));
            thread.start();
        } else {
            String clientID = MainActivity.K3;

            // The fields are replaced under the state's own lock, so a reader holding that lock
            // sees all three from the same update.
            synchronized (seatState) {
                seatState.a = indexArray;
                seatState.b = SeatData;
                seatState.c = clientID;
            }
        }

        boolean seated = false;
        for (int i = 0; i < 9; i++) {
            // Ids of two chars or fewer are treated as empty seats and never count as the current
            // user's seat.
            if (indexArray[i].length() > 2 && indexArray[i].equals(MainActivity.K3)) {
                MainActivity.N6.setVisibility(View.VISIBLE);
                MainActivity.M6.setVisibility(View.VISIBLE);
                seated = true;
                break;
            }
        }
        if (!seated) {
            MainActivity.N6.setVisibility(View.GONE);
            MainActivity.M6.setVisibility(View.GONE);
        }

        // For each seat, "off" shows the seat's indicator, and if the current user sits there it
        // also clears j4 and calls J8.e(false). "on" hides the indicator, and only while j4 is
        // false it calls J8.e(true) and plays the mic sound. Any other value leaves the seat as it
        // was. The same block repeats for seats 1 to 8.
        if (SeatData[0].equals("off")) {

            MainActivity.A6.setVisibility(View.VISIBLE);

            if (MainActivity.i6.equals(MainActivity.K3)) {
                MainActivity.j4 = false;
                MainActivity.J8.e(false);
            }

        } else if (SeatData[0].equals("on")) {

            MainActivity.A6.setVisibility(View.GONE);

            if (MainActivity.i6.equals(MainActivity.K3)) {
                if (!MainActivity.j4) {
                    MainActivity.J8.e(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.start();
                }
            }
        }

        if (SeatData[1].equals("off")) {

            MainActivity.B6.setVisibility(View.VISIBLE);

            if (MainActivity.j6.equals(MainActivity.K3)) {
                MainActivity.j4 = false;
                MainActivity.J8.e(false);
            }

        } else if (SeatData[1].equals("on")) {

            MainActivity.B6.setVisibility(View.GONE);

            if (MainActivity.j6.equals(MainActivity.K3)) {
                if (!MainActivity.j4) {
                    MainActivity.J8.e(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.start();
                }
            }
        }

        if (SeatData[2].equals("off")) {

            MainActivity.C6.setVisibility(View.VISIBLE);

            if (MainActivity.k6.equals(MainActivity.K3)) {
                MainActivity.j4 = false;
                MainActivity.J8.e(false);
            }

        } else if (SeatData[2].equals("on")) {

            MainActivity.C6.setVisibility(View.GONE);

            if (MainActivity.k6.equals(MainActivity.K3)) {
                if (!MainActivity.j4) {
                    MainActivity.J8.e(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.start();
                }
            }
        }

        if (SeatData[3].equals("off")) {

            MainActivity.D6.setVisibility(View.VISIBLE);

            if (MainActivity.l6.equals(MainActivity.K3)) {
                MainActivity.j4 = false;
                MainActivity.J8.e(false);
            }

        } else if (SeatData[3].equals("on")) {

            MainActivity.D6.setVisibility(View.GONE);

            if (MainActivity.l6.equals(MainActivity.K3)) {
                if (!MainActivity.j4) {
                    MainActivity.J8.e(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.start();
                }
            }
        }

        if (SeatData[4].equals("off")) {

            MainActivity.E6.setVisibility(View.VISIBLE);

            if (MainActivity.m6.equals(MainActivity.K3)) {
                MainActivity.j4 = false;
                MainActivity.J8.e(false);
            }

        } else if (SeatData[4].equals("on")) {

            MainActivity.E6.setVisibility(View.GONE);

            if (MainActivity.m6.equals(MainActivity.K3)) {
                if (!MainActivity.j4) {
                    MainActivity.J8.e(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.start();
                }
            }
        }

        if (SeatData[5].equals("off")) {

            MainActivity.F6.setVisibility(View.VISIBLE);

            if (MainActivity.n6.equals(MainActivity.K3)) {
                MainActivity.j4 = false;
                MainActivity.J8.e(false);
            }

        } else if (SeatData[5].equals("on")) {

            MainActivity.F6.setVisibility(View.GONE);

            if (MainActivity.n6.equals(MainActivity.K3)) {
                if (!MainActivity.j4) {
                    MainActivity.J8.e(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.start();
                }
            }
        }

        if (SeatData[6].equals("off")) {

            MainActivity.G6.setVisibility(View.VISIBLE);

            if (MainActivity.o6.equals(MainActivity.K3)) {
                MainActivity.j4 = false;
                MainActivity.J8.e(false);
            }

        } else if (SeatData[6].equals("on")) {

            MainActivity.G6.setVisibility(View.GONE);

            if (MainActivity.o6.equals(MainActivity.K3)) {
                if (!MainActivity.j4) {
                    MainActivity.J8.e(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.start();
                }
            }
        }

        if (SeatData[7].equals("off")) {

            MainActivity.H6.setVisibility(View.VISIBLE);

            if (MainActivity.p6.equals(MainActivity.K3)) {
                MainActivity.j4 = false;
                MainActivity.J8.e(false);
            }

        } else if (SeatData[7].equals("on")) {

            MainActivity.H6.setVisibility(View.GONE);

            if (MainActivity.p6.equals(MainActivity.K3)) {
                if (!MainActivity.j4) {
                    MainActivity.J8.e(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.start();
                }
            }
        }

        if (SeatData[8].equals("off")) {

            MainActivity.I6.setVisibility(View.VISIBLE);

            if (MainActivity.q6.equals(MainActivity.K3)) {
                MainActivity.j4 = false;
                MainActivity.J8.e(false);
            }

        } else if (SeatData[8].equals("on")) {

            MainActivity.I6.setVisibility(View.GONE);

            if (MainActivity.q6.equals(MainActivity.K3)) {
                if (!MainActivity.j4) {
                    MainActivity.J8.e(true);

                    MediaPlayer mp = MediaPlayer.create(activity, R.raw.newmic);
                    mp.start();
                }
            }
        }

        MainActivity.O6.setText(SeatRecord[1]);

        String resultText = roleTextColor(SeatRecord[1]);
        MainActivity.O6.setTextColor(Color.parseColor(resultText));

        String vipResult = buildSeatInfo(SeatRecord[1]);

        String[] vipInfo = StringUtils.v(vipResult, 1, 0, "~", -1);

        String userLevel = vipInfo[0];
        String vipFramePath = vipInfo[1];

        // "v0" means no VIP level, so the name keeps only its role color.
        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.O6, resultText, vipLevelColor(userLevel));
        }

        String effectURL = MessageBuilder.f(new StringBuilder(), MainActivity.z3, vipFramePath);

        String imageNature = fileExtension(vipFramePath);

        // The frame's extension picks the view. Static formats load into the image view, "svga"
        // loads into the animation view, and "img" (no extension) stops the animation and shows
        // the default frame. Any other extension changes nothing, so the previous frame stays
        // visible. This repeats below for seats 1 to 8.
        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.R6.setVisibility(View.VISIBLE);
            MainActivity.S6.setVisibility(View.GONE);

            com.bumptech.glide.b_2.c(activity).b(activity).o(effectURL).y(MainActivity.R6);

        } else if (imageNature.equals("svga")) {

            MainActivity.R6.setVisibility(View.GONE);
            MainActivity.S6.setVisibility(View.VISIBLE);

            MediaLoader.L(activity, vipFramePath, effectURL, new IndexedCallback(8));

        } else if (imageNature.equals("img")) {

            MainActivity.R6.setVisibility(View.VISIBLE);
            MainActivity.S6.setVisibility(View.GONE);

            MainActivity.S6.d();
            MainActivity.R6.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.U6.setText(SeatRecord[2]);

        resultText = roleTextColor(SeatRecord[2]);
        MainActivity.U6.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[2]);

        vipInfo = StringUtils.v(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.U6, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.i(MainActivity.z3, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.W6.setVisibility(View.VISIBLE);
            MainActivity.X6.setVisibility(View.GONE);

            com.bumptech.glide.b_2.c(activity).b(activity).o(effectURL).y(MainActivity.W6);

        } else if (imageNature.equals("svga")) {

            MainActivity.W6.setVisibility(View.GONE);
            MainActivity.X6.setVisibility(View.VISIBLE);

            MediaLoader.L(activity, vipFramePath, effectURL, new IndexedCallback(9));

        } else if (imageNature.equals("img")) {

            MainActivity.W6.setVisibility(View.VISIBLE);
            MainActivity.X6.setVisibility(View.GONE);

            MainActivity.X6.d();
            MainActivity.W6.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.Z6.setText(SeatRecord[3]);

        resultText = roleTextColor(SeatRecord[3]);
        MainActivity.Z6.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[3]);

        vipInfo = StringUtils.v(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.Z6, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.i(MainActivity.z3, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.b7.setVisibility(View.VISIBLE);
            MainActivity.c7.setVisibility(View.GONE);

            com.bumptech.glide.b_2.c(activity).b(activity).o(effectURL).y(MainActivity.b7);

        } else if (imageNature.equals("svga")) {

            MainActivity.b7.setVisibility(View.GONE);
            MainActivity.c7.setVisibility(View.VISIBLE);

            MediaLoader.L(activity, vipFramePath, effectURL, new IndexedCallback(10));

        } else if (imageNature.equals("img")) {

            MainActivity.b7.setVisibility(View.VISIBLE);
            MainActivity.c7.setVisibility(View.GONE);

            MainActivity.c7.d();
            MainActivity.b7.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.e7.setText(SeatRecord[4]);

        resultText = roleTextColor(SeatRecord[4]);
        MainActivity.e7.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[4]);

        vipInfo = StringUtils.v(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.e7, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.i(MainActivity.z3, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.g7.setVisibility(View.VISIBLE);
            MainActivity.h7.setVisibility(View.GONE);

            com.bumptech.glide.b_2.c(activity).b(activity).o(effectURL).y(MainActivity.g7);

        } else if (imageNature.equals("svga")) {

            MainActivity.g7.setVisibility(View.GONE);
            MainActivity.h7.setVisibility(View.VISIBLE);

            MediaLoader.L(activity, vipFramePath, effectURL, new IndexedCallback(11));

        } else if (imageNature.equals("img")) {

            MainActivity.g7.setVisibility(View.VISIBLE);
            MainActivity.h7.setVisibility(View.GONE);

            MainActivity.h7.d();
            MainActivity.g7.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.j7.setText(SeatRecord[5]);

        resultText = roleTextColor(SeatRecord[5]);
        MainActivity.j7.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[5]);

        vipInfo = StringUtils.v(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.j7, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.i(MainActivity.z3, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.l7.setVisibility(View.VISIBLE);
            MainActivity.m7.setVisibility(View.GONE);

            com.bumptech.glide.b_2.c(activity).b(activity).o(effectURL).y(MainActivity.l7);

        } else if (imageNature.equals("svga")) {

            MainActivity.l7.setVisibility(View.GONE);
            MainActivity.m7.setVisibility(View.VISIBLE);

            MediaLoader.L(activity, vipFramePath, effectURL, new IndexedCallback(12));

        } else if (imageNature.equals("img")) {

            MainActivity.l7.setVisibility(View.VISIBLE);
            MainActivity.m7.setVisibility(View.GONE);

            MainActivity.m7.d();
            MainActivity.l7.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.o7.setText(SeatRecord[6]);

        resultText = roleTextColor(SeatRecord[6]);
        MainActivity.o7.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[6]);

        vipInfo = StringUtils.v(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.o7, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.i(MainActivity.z3, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.r7.setVisibility(View.VISIBLE);
            MainActivity.s7.setVisibility(View.GONE);

            com.bumptech.glide.b_2.c(activity).b(activity).o(effectURL).y(MainActivity.r7);

        } else if (imageNature.equals("svga")) {

            MainActivity.r7.setVisibility(View.GONE);
            MainActivity.s7.setVisibility(View.VISIBLE);

            MediaLoader.L(activity, vipFramePath, effectURL, new IndexedCallback(13));

        } else if (imageNature.equals("img")) {

            MainActivity.r7.setVisibility(View.VISIBLE);
            MainActivity.s7.setVisibility(View.GONE);

            MainActivity.s7.d();
            MainActivity.r7.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.t7.setText(SeatRecord[7]);

        resultText = roleTextColor(SeatRecord[7]);
        MainActivity.t7.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[7]);

        vipInfo = StringUtils.v(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.t7, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.i(MainActivity.z3, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.v7.setVisibility(View.VISIBLE);
            MainActivity.w7.setVisibility(View.GONE);

            com.bumptech.glide.b_2.c(activity).b(activity).o(effectURL).y(MainActivity.v7);

        } else if (imageNature.equals("svga")) {

            MainActivity.v7.setVisibility(View.GONE);
            MainActivity.w7.setVisibility(View.VISIBLE);

            MediaLoader.L(activity, vipFramePath, effectURL, new IndexedCallback(14));

        } else if (imageNature.equals("img")) {

            MainActivity.v7.setVisibility(View.VISIBLE);
            MainActivity.w7.setVisibility(View.GONE);

            MainActivity.w7.d();
            MainActivity.v7.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.y7.setText(SeatRecord[8]);

        resultText = roleTextColor(SeatRecord[8]);
        MainActivity.y7.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[8]);

        vipInfo = StringUtils.v(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.y7, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.i(MainActivity.z3, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.A7_2.setVisibility(View.VISIBLE);
            MainActivity.B7.setVisibility(View.GONE);

            com.bumptech.glide.b_2.c(activity).b(activity).o(effectURL).y(MainActivity.A7_2);

        } else if (imageNature.equals("svga")) {

            MainActivity.A7_2.setVisibility(View.GONE);
            MainActivity.B7.setVisibility(View.VISIBLE);

            MediaLoader.L(activity, vipFramePath, effectURL, new IndexedCallback(15));

        } else if (imageNature.equals("img")) {

            MainActivity.A7_2.setVisibility(View.VISIBLE);
            MainActivity.B7.setVisibility(View.GONE);

            MainActivity.B7.d();
            MainActivity.A7_2.setImageResource(R.drawable.vipdefault);
        }

        MainActivity.D7.setText(SeatRecord[9]);

        resultText = roleTextColor(SeatRecord[9]);
        MainActivity.D7.setTextColor(Color.parseColor(resultText));

        vipResult = buildSeatInfo(SeatRecord[9]);

        vipInfo = StringUtils.v(vipResult, 1, 0, "~", -1);

        userLevel = vipInfo[0];
        vipFramePath = vipInfo[1];

        if (!userLevel.equals("v0")) {
            ViewUtils.loadAsync(MainActivity.D7, resultText, vipLevelColor(userLevel));
        }

        effectURL = StringUtils.i(MainActivity.z3, vipFramePath);

        imageNature = fileExtension(vipFramePath);

        if (imageNature.equals("gif") || imageNature.equals("jpg") || imageNature.equals("png") || imageNature.equals("webp")) {

            MainActivity.F7.setVisibility(View.VISIBLE);
            MainActivity.G7.setVisibility(View.GONE);

            com.bumptech.glide.b_2.c(activity).b(activity).o(effectURL).y(MainActivity.F7);

        } else if (imageNature.equals("svga")) {

            MainActivity.F7.setVisibility(View.GONE);
            MainActivity.G7.setVisibility(View.VISIBLE);

            MediaLoader.L(activity, vipFramePath, effectURL, new IndexedCallback(16));

        } else if (imageNature.equals("img")) {

            MainActivity.F7.setVisibility(View.VISIBLE);
            MainActivity.G7.setVisibility(View.GONE);

            MainActivity.G7.d();
            MainActivity.F7.setImageResource(R.drawable.vipdefault);
        }

        // The query suffix changes once per i4 milliseconds. Within each window the image URLs
        // stay the same, so cached copies are reused.
        String timeStamp = String.valueOf(System.currentTimeMillis() / MainActivity.i4);

        // Each gift field has its own "no image" marker: "-" for seat 0, and the seat's digit "1"
        // to "8" for the others. When the marker is present, the "on" background is set only if
        // the seat's gift flag is "on".
        if (!SeatRecord[10].equals("-")) {
            ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.d(activity).o(SeatRecord[10] + "?v=" + timeStamp), R.drawable.giftthumbs_iv))
                    .y(MainActivity.P6);
        } else {

            if (MainActivity.r6.equals("on")) {
                MainActivity.P6.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[11].equals("1")) {
            ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.d(activity).o(SeatRecord[11] + "?v=" + timeStamp), R.drawable.giftthumbs_iv))
                    .y(MainActivity.V6);
        } else {

            if (MainActivity.s6.equals("on")) {
                MainActivity.V6.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[12].equals("2")) {
            ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.d(activity).o(SeatRecord[12] + "?v=" + timeStamp), R.drawable.giftthumbs_iv))
                    .y(MainActivity.a7);
        } else {

            if (MainActivity.t6.equals("on")) {
                MainActivity.a7.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[13].equals("3")) {
            ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.d(activity).o(SeatRecord[13] + "?v=" + timeStamp), R.drawable.giftthumbs_iv))
                    .y(MainActivity.f7);
        } else {

            if (MainActivity.u6.equals("on")) {
                MainActivity.f7.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[14].equals("4")) {
            ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.d(activity).o(SeatRecord[14] + "?v=" + timeStamp), R.drawable.giftthumbs_iv))
                    .y(MainActivity.k7);
        } else {

            if (MainActivity.v6.equals("on")) {
                MainActivity.k7.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[15].equals("5")) {
            ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.d(activity).o(SeatRecord[15] + "?v=" + timeStamp), R.drawable.giftthumbs_iv))
                    .y(MainActivity.p7);
        } else {

            if (MainActivity.w6.equals("on")) {
                MainActivity.p7.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[16].equals("6")) {
            ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.d(activity).o(SeatRecord[16] + "?v=" + timeStamp), R.drawable.giftthumbs_iv))
                    .y(MainActivity.u7);
        } else {

            if (MainActivity.x6.equals("on")) {
                MainActivity.u7.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[17].equals("7")) {
            ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.d(activity).o(SeatRecord[17] + "?v=" + timeStamp), R.drawable.giftthumbs_iv))
                    .y(MainActivity.z7);
        } else {

            if (MainActivity.y6.equals("on")) {
                MainActivity.z7.setImageResource(R.drawable.gift_bg_on);
            }
        }

        if (!SeatRecord[18].equals("8")) {
            ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.d(activity).o(SeatRecord[18] + "?v=" + timeStamp), R.drawable.giftthumbs_iv))
                    .y(MainActivity.E7);
        } else {

            if (MainActivity.z6.equals("on")) {
                MainActivity.E7.setImageResource(R.drawable.gift_bg_on);
            }
        }
    }

    public static void showUserList(final MainActivity activity, String records) {
        // All double quotes are stripped before splitting on commas, so no field can contain one.
        records = records.toString().replace("\"", "");

        String[] CaseList = StringUtils.v(records, 1, 0, ",", -1);

        ChatListAdapter usersData;
        usersData = new ChatListAdapter(activity, CaseList, 1);
        MainActivity.J7.setAdapter(usersData);
    }

    public static void showSeatList(final MainActivity activity, String records) {
        records = records.toString().replace("\"", "");

        String[] CaseList = StringUtils.v(records, 1, 0, ",", -1);

        ChatListAdapter usersData;
        usersData = new ChatListAdapter(activity, CaseList, 10);
        MainActivity.I7_2.setAdapter(usersData);
    }

    public static void updateRoomHeader(final MainActivity activity, String records) {
        records = records.toString().replace("\"", "");

        String[] CaseList = StringUtils.v(records, 1, 0, ",", -1);

        // The first comma-separated entry is the room itself, split on "¦". Fields 0 and 1 are
        // text labels, 2 is the image URL, and 4 is the member count, which must parse as an int.
        // So the list needs at least one entry, and the room entry needs at least five fields.
        String[] RoomData = CaseList[0].split("¦", -1);

        String roomImageURL = RoomData[2];

        MainActivity.Z5.setText(RoomData[1]);

        MainActivity.a6.setText(RoomData[0]);

        MainActivity.c6.setText(MainActivity.g6.getText().toString());

        int MEM_COUNT = Integer.parseInt(RoomData[4]);

        String memCount = formatCount(MEM_COUNT);

        MainActivity.b6.setText(memCount);

        ((com.bumptech.glide.l) StringUtils.s(com.bumptech.glide.b_2.c(activity).b(activity).o(roomImageURL), R.drawable.giftthumbs_iv))
                .y(MainActivity.Y5);

        // Every entry after the room entry goes to the adapter.
        String[] slicedData = new String[CaseList.length - 1];
        System.arraycopy(CaseList, 1, slicedData, 0, slicedData.length);
        ChatListAdapter mstAdapter = new ChatListAdapter(activity, slicedData, 26);

        MainActivity.X5.setAdapter(mstAdapter);
    }

    /**
     * Rebuilds the member list and stores the cleaned string in h4. buildSeatInfo, findUserRecord,
     * findUserPhoto, roleTextColor and findUserRole all read h4.
     */
    public static void updateMemberList(final MainActivity activity, String records) {
        int MEM_COUNT = 0;

        String BAGSTORE = "";

        MainActivity.h4 = records.toString().replace("\"", "");

        // Hidden up front, and shown again only if the current user's entry has a level other than
        // "v0".
        MainActivity.P5.setVisibility(View.GONE);

        String[] CaseList = StringUtils.v(MainActivity.h4, 1, 0, ",", -1);

        for (int i = 0; i < CaseList.length; i++) {
            // Entries of five chars or fewer are skipped as empty. Every longer entry counts
            // toward MEM_COUNT, including those flagged "999".
            if (CaseList[i].toString().length() > 5) {
                MEM_COUNT = MEM_COUNT + 1;

                // Each entry ends in one terminator char, which is dropped before splitting. The
                // nested list in field 20 is trimmed the same way.
                String cleanData = CaseList[i].toString().substring(0, CaseList[i].toString().length() - 1);

                String[] fieldCount = cleanData.split("¦", -1);

                // Members whose field 13 is "999" are left out of the bag list. For everyone else,
                // an entry built from fields 19, 1 and 8 plus entry 41 of field 20 is added.
                if (!fieldCount[13].equals("999")) {
                    String cleanCase = fieldCount[20].toString().substring(0, fieldCount[20].toString().length() - 1);

                    String[] MaterialCase = cleanCase.split("ͺ", -1);

                    String transferID = MaterialCase[41];

                    StringBuilder sd = StringUtils.n(BAGSTORE);

                    sd.append(fieldCount[19]).append("¦");
                    sd.append(fieldCount[1]).append("¦");
                    sd.append(fieldCount[8]).append("¦");

                    BAGSTORE = MessageBuilder.f(sd, transferID, "¦,");
                }

                // Only the current user's own entry updates role, level and the related flags, and
                // toggles the admin controls.
                if (MainActivity.K3.equals(fieldCount[1])) {
                    MainActivity.b4 = fieldCount[7];

                    String MATISLESC = fieldCount[22];

                    MainActivity.I3 = fieldCount[19];

                    MainActivity.c4 = fieldCount[8];

                    if (!MainActivity.c4.equals("v0")) {
                        MainActivity.P5.setVisibility(View.VISIBLE);
                    }

                    if (MainActivity.b4.equals("g")) {
                        MainActivity.L7.setVisibility(View.GONE);

                        MainActivity.N7.setVisibility(View.GONE);
                    } else if (MainActivity.b4.equals("Member")) {
                        MainActivity.L7.setVisibility(View.GONE);

                        MainActivity.N7.setVisibility(View.GONE);
                    } else if (MainActivity.b4.equals("Admin") || MainActivity.b4.equals("SuperAdmin") || MainActivity.b4.equals("Master") || MainActivity.b4.equals("Master(Girl)") || MainActivity.b4.equals("rootmaster")) {
                        MainActivity.L7.setVisibility(View.VISIBLE);
                        MainActivity.M7.setVisibility(View.VISIBLE);
                        MainActivity.N7.setVisibility(View.VISIBLE);
                        MainActivity.O7.setVisibility(View.VISIBLE);
                    } else {
                        MainActivity.L7.setVisibility(View.GONE);

                        MainActivity.N7.setVisibility(View.GONE);
                    }
                }
            }
        }

        ChatListAdapter usersData;
        usersData = new ChatListAdapter(activity, CaseList, 5);
        MainActivity.f6.setAdapter(usersData);

        String memCount = Integer.toString(MEM_COUNT);
        MainActivity.e6.setText(memCount);

        // Cleared first, so an empty bag list does not leave a stale adapter behind.
        MainActivity.R7.setAdapter(null);

        if (!BAGSTORE.equals("")) {
            String[] EMARC = StringUtils.v(BAGSTORE, 1, 0, ",", -1);

            SmileyAdapter smilyAdapter = new SmileyAdapter(activity, EMARC);

            MainActivity.R7.setAdapter(smilyAdapter);
        }
    }

    /**
     * Shows the mic-on image for seat "0" to "8" and posts DelayedAction(seat + 8) after one
     * second. Any other value does nothing. new Handler() binds to the calling thread's Looper, so
     * this must run on a thread that has one, such as the main thread.
     */
    public static void flashSeatIndicator(String seatIndex) {
        if (seatIndex.equals("0")) {
            MainActivity.A6.setVisibility(View.VISIBLE);
            MainActivity.A6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(8), 1000);
        } else if (seatIndex.equals("1")) {
            MainActivity.B6.setVisibility(View.VISIBLE);
            MainActivity.B6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(9), 1000);
        } else if (seatIndex.equals("2")) {
            MainActivity.C6.setVisibility(View.VISIBLE);
            MainActivity.C6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(10), 1000);
        } else if (seatIndex.equals("3")) {
            MainActivity.D6.setVisibility(View.VISIBLE);
            MainActivity.D6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(11), 1000);
        } else if (seatIndex.equals("4")) {
            MainActivity.E6.setVisibility(View.VISIBLE);
            MainActivity.E6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(12), 1000);
        } else if (seatIndex.equals("5")) {
            MainActivity.F6.setVisibility(View.VISIBLE);
            MainActivity.F6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(13), 1000);
        } else if (seatIndex.equals("6")) {
            MainActivity.G6.setVisibility(View.VISIBLE);
            MainActivity.G6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(14), 1000);
        } else if (seatIndex.equals("7")) {
            MainActivity.H6.setVisibility(View.VISIBLE);
            MainActivity.H6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(15), 1000);
        } else if (seatIndex.equals("8")) {
            MainActivity.I6.setVisibility(View.VISIBLE);
            MainActivity.I6.setImageResource(R.drawable.onmic);
            new Handler().postDelayed(new DelayedAction(16), 1000);
        }
    }

    public static final void UsBankAccountFormContent(M viewModel, D6.m_2 usBankAccountFormArgs, w_2 composer, int changed) {
        V7.j_2.f(usBankAccountFormArgs, "usBankAccountFormArgs");
        composer.f0(356178850);
        c0_2 screenState = m7.c_2.d(viewModel.z, composer);
        c0_2 mandateAccepted = m7.c_2.d(viewModel.A, composer);
        g.j_2 onBackPressedDispatcher = e.e_2.a(composer);
        z_2 unit = z_2.a;
        x_2.e(composer, new D6.e_2(viewModel, usBankAccountFormArgs, null), unit);
        x_2.e(composer, new D6.f_2(viewModel, usBankAccountFormArgs, null), unit);
        x_2.e(composer, new D6.h(viewModel, usBankAccountFormArgs, null), unit);
        F_2 formValue = (F_2) screenState.getValue();
        Boolean accepted = (Boolean) mandateAccepted.getValue();
        // Unboxing throws NullPointerException when mandateAccepted holds null.
        accepted.booleanValue();
        x_2.f(formValue, accepted, new D6.i_2(usBankAccountFormArgs, viewModel, screenState, mandateAccepted, null), composer);
        x_2.d(unit, new S_2(viewModel, onBackPressedDispatcher, usBankAccountFormArgs, 6), composer);
        // When x() returns a scope, d gets an object built from this call's arguments. Keep that
        // argument list in step with the signature.
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new v_2(viewModel, usBankAccountFormArgs, changed, 14);
        }
    }

    public static final void SavedPaymentButtons(boolean showLoading, boolean isEditing, boolean canUpdate, boolean canRemove, s6.k paymentMethod, N6.e_2 onRemoveClick, N6.e_2 onUpdateClick, w_2 composer, int changed) {
        composer.f0(-176682203);
        // Editing with update allowed shows the update button in a row, plus the remove button if
        // removal is allowed. Editing with only removal allowed shows the remove button alone.
        // Otherwise showLoading chooses the loading indicator, and if it is false nothing is
        // shown. Each branch opens and closes its own group with a distinct key, including the
        // empty branch.
        if (isEditing && canUpdate) {
            composer.e0(-959522877);
            B.d_2 start = B.j_2.a;
            B.g_2 spacing = new B.g_2(12);
            composer.e0(693286680);
            Z.i_2 base = Z.i_2.b;
            C_2 rowPolicy = B.c0_2.a(spacing, Z.a_2.p, composer);
            composer.e0(-1323940314);
            int rowHash = composer.N;
            n0_2 rowLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 rowContent = n5.b_2.r(base);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, t0.j_2.e, rowPolicy);
            x_2.S(composer, t0.j_2.d, rowLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), rowHash)) {
                MessageBuilder.h(rowHash, composer, rowHash, setHash);
            }
            MessageBuilder.i(0, rowContent, new B0_2(composer), composer, 2058660585);
            // onUpdateClick's bits sit at 0x380000 as the seventh parameter and move to the
            // callee's second slot 0x70 by >> 15. onRemoveClick, used below, moves from 0x70000 by
            // >> 12.
            k3.d_2.f(paymentMethod, onUpdateClick, composer, changed >> 15 & 0x70 | 8);
            composer.e0(114380678);
            if (canRemove) {
                k3.d_2.d(paymentMethod, onRemoveClick, composer, changed >> 12 & 0x70 | 8);
            }
            MessageBuilder.j(composer, false, false, true, false);
            composer.t(false);
            composer.t(false);
        } else if (isEditing && canRemove) {
            composer.e0(-959251782);
            k3.d_2.d(paymentMethod, onRemoveClick, composer, changed >> 12 & 0x70 | 8);
            composer.t(false);
        } else if (showLoading) {
            composer.e0(-959169415);
            com.bumptech.glide.d_2.g(null, composer, 0, 1);
            composer.t(false);
        } else {
            composer.e0(-959139624);
            composer.t(false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new B_2(showLoading, isEditing, canUpdate, canRemove, paymentMethod, onRemoveClick, onUpdateClick, changed);
        }
    }

    /**
     * Returns the index of the last entry in sortedRanges.a whose start a is at or below value. It
     * assumes the entries are sorted ascending by a and that sortedRanges.c of them are in use.
     * Example with starts 10, 20, 30: value 25 gives 1, value 35 gives 2, and value 20 gives 1. A
     * value below the first start gives 0, and so does an empty list, so a caller cannot tell
     * either case from a real hit on index 0.
     */
    public static final int binarySearchIndex(int value, P.g_2 sortedRanges) {
        int high = sortedRanges.c - 1;
        int low = 0;
        while (low < high) {
            int mid = ((high - low) / 2) + low;
            Object[] items = sortedRanges.a;
            int midStart = ((D.f_2) items[mid]).a;
            if (midStart != value) {
                if (midStart >= value) {
                    high = mid - 1;
                    continue;
                }
                // mid is always below high here, so low = mid + 1 stays within the used entries
                // and the read on the next line cannot go past c - 1.
                low = mid + 1;
                // If the next start is still at or below value, the search moves right. Otherwise
                // mid holds the last start not above value, so the loop stops on it.
                if (value >= ((D.f_2) items[low]).a) {
                    continue;
                }
            }
            low = mid;
            break;
        }
        return low;
    }

    /**
     * Puts one space between adjacent chars, so "abc" becomes "a b c" and "" stays "". It works
     * per UTF-16 char, so a character outside the Basic Multilingual Plane is split by a space
     * between its two surrogate halves.
     */
    public static final String spaceOutChars(String value) {
        V7.j_2.f(value, "<this>");
        char[] array = value.toCharArray();
        V7.j_2.e(array, "toCharArray(...)");
        StringBuilder sb = new StringBuilder();
        int count = 0;
        sb.append((CharSequence) "");
        for (char charValue : array) {
            count++;
            if (count > 1) {
                sb.append((CharSequence) " ");
            }
            sb.append(charValue);
        }
        sb.append((CharSequence) "");
        String sb2 = sb.toString();
        V7.j_2.e(sb2, "toString(...)");
        return sb2;
    }

    public static J7.b_2 markBuilderComplete(J7.b_2 builder) {
        // Throws IllegalStateException if the builder's g is already set.
        if (builder.g != null) {
            throw new IllegalStateException();
        }
        builder.l();
        builder.d = true;
        // Callers must use the return value, because when c <= 0 the shared J7.b_2.o is returned
        // instead of builder.
        return builder.c <= 0 ? J7.b_2.o : builder;
    }

    public static final c0_2 rememberCheckedState(A.l toggleableState, w_2 checkboxState, int explicitItem) {
        V7.j_2.f(toggleableState, "<this>");
        checkboxState.e0(-1805515472);
        checkboxState.e0(-492369756);
        Object item = checkboxState.H();
        Z_2 companion = O.k.a;
        // On the first pass the empty marker O.k.a is found, so a new state initialised to false
        // is stored. Later passes reuse it.
        if (item == companion) {
            item = x_2.L(Boolean.FALSE, Z_2.g);
            checkboxState.r0(item);
        }
        checkboxState.t(false);
        c0_2 checked = (c0_2) item;
        checkboxState.e0(511388516);
        // The effect object is rebuilt when either toggleableState or the checked state has
        // changed.
        boolean refreshNeeded = checkboxState.f(toggleableState) | checkboxState.f(checked);
        Object refreshCached = checkboxState.H();
        if (refreshNeeded || refreshCached == companion) {
            refreshCached = new A.g_2(toggleableState, checked, null);
            checkboxState.r0(refreshCached);
        }
        checkboxState.t(false);
        x_2.e(checkboxState, (U7.d_2) refreshCached, toggleableState);
        checkboxState.t(false);
        return checked;
    }

    public static d0_2 rememberTextFieldColors(long j, long j2, long j3, w_2 textFieldColors, int i) {
        textFieldColors.e0(469524104);
        // Bits 1, 2 and 4 of i say which of j, j2 and j3 take their defaults from the theme
        // colors. j2's default is the theme color at 0.6 alpha.
        if ((i & 1) != 0) {
            j = ((p_2) ((N_2) textFieldColors.l(P_2.a)).c.getValue()).a;
        }
        if ((i & 2) != 0) {
            j2 = p_2.b(0.6f, ((N_2) textFieldColors.l(P_2.a)).d());
        }
        if ((i & 4) != 0) {
            j3 = ((N_2) textFieldColors.l(P_2.a)).f();
        }
        Object[] arr = new Object[5];
        long j4 = ((N_2) textFieldColors.l(P_2.a)).d();
        long j5 = p_2.b(l.i0(6, textFieldColors), j4);
        long j6 = p_2.b(l.i0(6, textFieldColors), j);
        arr[0] = new p_2(j);
        arr[1] = new p_2(j2);
        arr[2] = new p_2(j3);
        arr[3] = new p_2(j5);
        arr[4] = new p_2(j6);
        textFieldColors.e0(-568225417);
        boolean invalid = false;
        // The cached colors object is rebuilt when any of the five colors differs from the stored
        // ones, or when nothing is stored yet.
        for (Object put : arr) {
            invalid |= textFieldColors.f(put);
        }
        Object obj = textFieldColors.H();
        if (invalid || obj == O.k.a) {
            Object result = new d0_2(j3, p_2.b(0.0f, j3), j, p_2.b(0.0f, j), j5, p_2.b(0.0f, j5), j6, j, j2, j5, j6);
            textFieldColors.r0(result);
            obj = result;
        }
        textFieldColors.t(false);
        d0_2 result2 = (d0_2) obj;
        textFieldColors.t(false);
        return result2;
    }

    /**
     * Returns null when neither the link button nor the Google Pay button is enabled. A null
     * isLinkEnabled counts as false. Without a configuration, credit cards are not allowed and no
     * billing settings are passed.
     */
    public static O_2 buildPaymentSheetOption(Boolean isLinkEnabled, String linkEmail, boolean isGooglePayEnabled, A6.b_2 googlePayButtonType, boolean buttonsEnabled, List list, J5.J_2 configuration, U7.a_2 onGooglePaySelected, U7.a_2 onPaymentSelected, boolean isSetupMode) {
        V7.j_2.f(googlePayButtonType, "googlePayButtonType");
        K6.N_2 linkButton = new K6.N_2(linkEmail);
        boolean linkEnabled = V7.j_2.a(isLinkEnabled, Boolean.TRUE);
        O_2 option = null;
        if (!linkEnabled) {
            linkButton = null;
        }
        boolean allowCreditCards = configuration != null ? configuration.o : false;
        j5.k billingConfig;
        if (configuration != null) {
            I_2 billingAddress = configuration.g;
            boolean required = billingAddress.a;
            // Ordinal 0 maps to Min and ordinal 1 to Full. Any other billing format throws.
            int ordinal = billingAddress.b.ordinal();
            j5.j_2 format;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new H7.d_2(0);
                }
                format = j5.j_2.Full;
            } else {
                format = j5.j_2.Min;
            }
            boolean phoneRequired = billingAddress.c;
            billingConfig = new j5.k(required, format, phoneRequired);
        } else {
            billingConfig = null;
        }
        K6.M googlePayButton = new K6.M(googlePayButtonType, allowCreditCards, billingConfig);
        if (!isGooglePayEnabled) {
            googlePayButton = null;
        }
        if (linkButton != null || googlePayButton != null) {
            Object firstType = I7.n_2.P0(list);
            u4.d_2 savedPM = h1.o;
            // The title depends on whether the first list entry is "card" or absent, and on setup
            // mode. "card" without setup mode, absent without setup mode, and "card" in setup mode
            // each get their own title; every other case gets the last one.
            int titleResId = V7.j_2.a(firstType, "card") && !isSetupMode ? 2131954639
                    : I7.n_2.P0(list) == null && !isSetupMode ? 2131954638
                    : V7.j_2.a(I7.n_2.P0(list), "card") && isSetupMode ? 2131954641 : 2131954640;
            option = new O_2(linkButton, googlePayButton, buttonsEnabled, titleResId, onGooglePaySelected, onPaymentSelected);
        }
        return option;
    }

    public static U0_2 buildCheckboxState(boolean z, boolean z2, T0_2 saveFeedbackState) {
        int checkboxResId = z ? 2131231519 : 2131231530;
        int checkboxLabelResId = z ? 2131954497 : 2131954627;
        boolean enabled = !z2;
        // Feedback fields are read only from an R0_2 state. Any other state shows no feedback, and
        // a missing click handler falls back to s0_2.g.
        boolean feedbackShown = saveFeedbackState instanceof R0_2 ? ((R0_2) saveFeedbackState).b : false;
        boolean feedbackMessageShown = saveFeedbackState instanceof R0_2 ? ((R0_2) saveFeedbackState).a : false;
        U7.a_2 onFeedbackClicked = saveFeedbackState instanceof R0_2 && ((R0_2) saveFeedbackState).c != null ? ((R0_2) saveFeedbackState).c : s0_2.g;
        return new U0_2(checkboxResId, checkboxLabelResId, enabled, feedbackShown, feedbackMessageShown, onFeedbackClicked);
    }

    public static byte[] inflateRaw(byte[] compressed) throws IOException {
        InflaterInputStream iis = null;
        Inflater decompresser = null;
        ByteArrayOutputStream baos = null;
        try {
            // nowrap = true expects raw DEFLATE data with no zlib header and no trailer checksum.
            // Input that carries the zlib wrapper is rejected.
            decompresser = new Inflater(true);
            iis = new InflaterInputStream(new ByteArrayInputStream(compressed), decompresser);
            baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (true) {
                int byteRead = iis.read(buf);
                if (byteRead > 0) {
                    baos.write(buf, 0, byteRead);
                } else {
                    // read returns -1 at the end of the data, which ends the copy and returns
                    // every byte seen so far.
                    return baos.toByteArray();
                }
            }
        } finally {
            if (iis != null) {
                iis.close();
            }
            if (decompresser != null) {
                // Closing an InflaterInputStream built with a caller-supplied Inflater does not
                // end that Inflater, so this end() call is what releases its native memory.
                decompresser.end();
            }
        }
    }

    public static int dpToPx(Context context, int dp) {
        float f = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which becomes 28.
        return Math.round(dp * f);
    }

    public static final boolean intEquals(int value, int value2) {
        return value == value2;
    }

    /**
     * XOR with the same repeating key both encodes and decodes, so applying this twice returns the
     * input. The key repeats every KEY.length chars.
     */
    public static String xorWithKey(String input) {
        char[] KEY = {'?', '?'};
        StringBuilder output = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            output.append((char) (input.charAt(i) ^ KEY[i % KEY.length]));
        }
        return output.toString();
    }

    public static int bytesToInt(byte[] b) {
        // Reads b[0..3] as a big-endian 32-bit int. Bytes past index 3 are ignored, and fewer than
        // four bytes throw. b[0] needs no mask because its sign bits are shifted out past bit 31.
        // The other bytes are masked so sign extension cannot fill the high bits. Example: {0x00,
        // 0x00, 0x01, 0x02} gives 258, and {0xFF, 0xFF, 0xFF, 0xFE} gives -2.
        return (b[0] << 24) | ((b[1] & 0xFF) << 16) | ((b[2] & 0xFF) << 8) | (b[3] & 0xFF);
    }

    public static String currentDateTimeStamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss", Locale.getDefault());
        // Both formats read the same Date, so the date part and the time part cannot fall on
        // opposite sides of midnight.
        Date currentDate = new Date();

        return StringUtils.i(dateFormat.format(currentDate), timeFormat.format(currentDate));
    }

    /**
     * Returns the lowercased text after the last dot, or "img" when there is no dot. A name ending
     * in a dot gives "". A dot that appears only in a directory name returns the rest of the path,
     * so "a.b/c" gives "b/c". The "img" result is what makes seat frames fall back to the default
     * image.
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

    public static boolean isInstantApp(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context must be non-null");
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new IllegalStateException("Application context is null!");
        }
        // A cached answer is reused only for the same application context it was computed for.
        if (instantAppCache != null && applicationContext.equals(instantAppContext)) {
            return instantAppCache;
        }
        Boolean result = null;
        // The cache is cleared before recomputing so a failure below cannot leave a value paired
        // with an older context.
        instantAppCache = null;
        int i = Build.VERSION.SDK_INT;
        if (i >= 26) {
            // The wrapper is rebuilt when the application context changes, so it never queries
            // another context's PackageManager.
            if (packageManagerWrapper == null || !applicationContext.equals(instantAppContext)) {
                packageManagerWrapper = new F4.c_2(applicationContext.getPackageManager());
            }
            F4.c_2 cVar = packageManagerWrapper;
            cVar.getClass();
            if (i >= 26) {
                try {
                    // The reflected method is looked up once and kept in a static field shared by
                    // all wrapper instances.
                    if (F4.c_2.c == null) {
                        F4.c_2.c = PackageManager.class.getDeclaredMethod("isInstantApp", new Class[0]);
                    }
                    result = (Boolean) F4.c_2.c.invoke((PackageManager) cVar.a, new Object[0]);
                } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException unused) {
                }
            }
        }
        instantAppContext = applicationContext;
        // A null result means the API level is below 26 or reflection failed. In that case, the
        // presence of the instant apps runtime class on the class loader decides the answer.
        if (result != null) {
            instantAppCache = result;
        } else {
            try {
                applicationContext.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                instantAppCache = Boolean.TRUE;
            } catch (ClassNotFoundException unused2) {
                instantAppCache = Boolean.FALSE;
            }
        }
        return instantAppCache.booleanValue();
    }

    public static final void BacsMandateConfirmationScreen(F6.w_2 viewModel, w_2 composer, int changed) {
        composer.f0(-2134028887);
        composer.a0();
        if ((changed & 1) != 0 && !composer.D()) {
            composer.Y();
        }
        composer.u();
        BacsMandateContent((F6.x_2) m7.c_2.d(viewModel.f, composer).getValue(),
                new C5.j_2(1, viewModel, F6.w_2.class, "handleViewAction",
                "handleViewAction(Lcom/stripe/android/paymentsheet/paymentdatacollection/bacs/BacsMandateConfirmationViewAction;)V",
                0, 8), null, composer, 8);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new C.k(changed, 1, viewModel);
        }
    }

    /**
     * Returns false when setup future usage is found on a payment intent, when the intent is a
     * W1_2, and when the behavior is Z5.m_2. Returns z for a Z5.n_2 behavior and for a payment
     * intent without setup future usage. Unknown behaviors and unknown intent types throw.
     */
    public static final boolean isSaveConsentSuppressed(String code, Z5.p_2 paymentMethodSaveConsentBehavior, W2 intent, boolean z) {
        try {
            V7.j_2.f(code, "code");
            V7.j_2.f(paymentMethodSaveConsentBehavior, "paymentMethodSaveConsentBehavior");
            V7.j_2.f(intent, "intent");
            if (!(paymentMethodSaveConsentBehavior instanceof Z5.m_2)) {
                if (paymentMethodSaveConsentBehavior instanceof Z5.n_2) {
                    return z;
                }
                if (!(paymentMethodSaveConsentBehavior instanceof Z5.o_2)) {
                    throw new H7.d_2(0);
                }
                if (intent instanceof M0_2) {
                    M0_2 paymentIntent = (M0_2) intent;
                    StripeIntent$Usage usage = paymentIntent.z;
                    boolean hasSetupFutureUsage;
                    // A null usage maps to -1 and is handled like case 3: the per-method options
                    // JSON in F is searched for a setup_future_usage key under code. Cases 1 and 2
                    // count as set without looking at the JSON. Any other case throws.
                    switch (usage == null ? -1 : L0_2.$SwitchMap$com$stripe$android$model$StripeIntent$Usage[usage.ordinal()]) {
                        case -1:
                        case 3:
                            String str = paymentIntent.F;
                            // Malformed JSON in F throws a JSONException, which sneakyThrow
                            // rethrows unchecked. A missing entry for code counts as no setup
                            // future usage.
                            JSONObject optJSONObject = str != null ? new JSONObject(str).optJSONObject(code) : null;
                            hasSetupFutureUsage = optJSONObject != null ? optJSONObject.has("setup_future_usage") : false;
                            break;
                        case 1:
                        case 2:
                            hasSetupFutureUsage = true;
                            break;
                        default:
                            throw new H7.d_2(0);
                    }
                    if (!hasSetupFutureUsage) {
                        return z;
                    }
                } else if (!(intent instanceof W1_2)) {
                    throw new H7.d_2(0);
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void BacsMandateContent(F6.x_2 state, C5.j_2 onViewAction, Z.l modifier, w_2 composer, int changed) {
        V7.j_2.f(state, "state");
        composer.f0(-1180186540);
        Z.i_2 base = Z.i_2.b;
        float horizontalPadding = m6.b_2.k(2131166350, composer);
        V0_2 localColors = P_2.a;
        Z.l screenModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(base, ((N_2) composer.l(localColors)).f(),
                e0.C_2.a), horizontalPadding, 0.0F, 2);
        B.d_2 top = B.j_2.a;
        B.g_2 spacing = new B.g_2(16);
        composer.e0(-483455358);
        C_2 columnPolicy = B.z_2.a(spacing, Z.a_2.s, composer);
        composer.e0(-1323940314);
        int columnHash = composer.N;
        n0_2 columnLocals = composer.o();
        t0.k.m.getClass();
        o_2 nodeFactory = t0.j_2.b;
        V.a_2 columnContent = n5.b_2.r(screenModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        t0.i_2 setPolicy = t0.j_2.e;
        x_2.S(composer, setPolicy, columnPolicy);
        t0.i_2 setLocals = t0.j_2.d;
        x_2.S(composer, setLocals, columnLocals);
        t0.i_2 setHash = t0.j_2.f;
        if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
            MessageBuilder.h(columnHash, composer, columnHash, setHash);
        }
        MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
        k3.d_2.h(m8.a_2.x(2131954615, composer), androidx.compose.foundation.layout.a_2.m(base, 0.0F, 0.0F, 0.0F, 2, 7), composer, 48,
                0);
        String sortCode = state.c;
        String accountNumber = state.d;
        BACSPaymentSection(state.a, state.b, sortCode, accountNumber, composer, 0);
        SmallText(m8.a_2.y(2131954611, new Object[]{state.a}, composer), null, false, composer, 0, 6);
        SmallText(m8.a_2.y(2131954618, new Object[]{m8.a_2.u(state.e, composer)}, composer), null, false, composer, 0, 6);
        composer.e0(693286680);
        C_2 rowPolicy = B.c0_2.a(B.j_2.a, Z.a_2.p, composer);
        composer.e0(-1323940314);
        int rowHash = composer.N;
        n0_2 rowLocals = composer.o();
        V.a_2 rowContent = n5.b_2.r(base);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        x_2.S(composer, setPolicy, rowPolicy);
        x_2.S(composer, setLocals, rowLocals);
        if (composer.M || !V7.j_2.a(composer.H(), rowHash)) {
            MessageBuilder.h(rowHash, composer, rowHash, setHash);
        }
        MessageBuilder.i(0, rowContent, new B0_2(composer), composer, 2058660585);
        B.d0_2 rowScope = B.d0_2.a;
        SmallText(m8.a_2.y(2131954619, new Object[]{m8.a_2.u(state.g, composer)}, composer), rowScope.a(base, 0.6F, true), true, composer, 384, 0);
        Z.l logoModifier = rowScope.a(base, 0.4F, true);
        Z.d_2 endAlignment = Z.a_2.g;
        composer.e0(733328855);
        C_2 boxPolicy = t_2.c(endAlignment, false, composer);
        composer.e0(-1323940314);
        int boxHash = composer.N;
        n0_2 boxLocals = composer.o();
        V.a_2 boxContent = n5.b_2.r(logoModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        x_2.S(composer, setPolicy, boxPolicy);
        x_2.S(composer, setLocals, boxLocals);
        if (composer.M || !V7.j_2.a(composer.H(), boxHash)) {
            MessageBuilder.h(boxHash, composer, boxHash, setHash);
        }
        MessageBuilder.i(0, boxContent, new B0_2(composer), composer, 2058660585);
        long tint = l7.k.m(((N_2) composer.l(localColors)).f()) ? p_2.b : p_2.e;
        F0_2.a(m5.n_2.i(2131231442, composer), null, null, p_2.b(0.5F, tint), composer, 56, 4);
        MessageBuilder.j(composer, false, true, false, false);
        MessageBuilder.j(composer, false, true, false, false);
        SmallText(m8.a_2.u(state.f, composer), null, true, composer, 384, 2);
        PaymentActionButtons(onViewAction, composer, changed >> 3 & 0xe);
        i3.a_2.h(0, composer);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D.J_2(changed, 4, state, onViewAction, base);
        }
    }

    public static boolean isFeatureEnabled() {
        return e_2.d;
    }

    public static final void BACSPaymentSection(String email, String nameOnAccount, String sortCode, String accountNumber, w_2 composer, int changed) {
        V7.j_2.f(email, "email");
        V7.j_2.f(nameOnAccount, "nameOnAccount");
        V7.j_2.f(accountNumber, "accountNumber");
        composer.f0(1563055350);
        int dirty;
        if ((changed & 0xe) == 0) {
            // When the caller passed no change bits for email, email is compared with the stored
            // value: 4 marks it changed and 2 marks it unchanged. The same is done for each later
            // parameter, with the bit values shifted left by three per slot.
            dirty = (composer.f(email) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(nameOnAccount) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(sortCode) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.f(accountNumber) ? 2048 : 1024;
        }
        // Each parameter takes three bits of changed: email 0xe, nameOnAccount 0x70, sortCode
        // 0x380, accountNumber 0x1c00. 1170 is 2 | 16 | 128 | 1024, the pattern where all four
        // report unchanged. The body is skipped only in that case, and only when F() allows it.
        if ((dirty & 0x16db) == 1170 && composer.F()) {
            composer.Y();
        } else {
            Z.i_2 base = Z.i_2.b;
            V0_2 localShapes = B1_2.a;
            Z.l boxModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(m8.b_2.k(i3.a_2.y(base,
                    ((A1_2) composer.l(localShapes)).a), m9.c_2.b(1, l7.k.i(composer).b), ((A1_2) composer.l(localShapes)).a), l7.k.i(composer).a, e0.C_2.a), 12),
                    1.0F);
            composer.e0(733328855);
            C_2 boxPolicy = t_2.c(Z.a_2.a, false, composer);
            composer.e0(-1323940314);
            int boxHash = composer.N;
            n0_2 boxLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 boxContent = n5.b_2.r(boxModifier);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            t0.i_2 setPolicy = t0.j_2.e;
            x_2.S(composer, setPolicy, boxPolicy);
            t0.i_2 setLocals = t0.j_2.d;
            x_2.S(composer, setLocals, boxLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), boxHash)) {
                MessageBuilder.h(boxHash, composer, boxHash, setHash);
            }
            MessageBuilder.i(0, boxContent, new B0_2(composer), composer, 2058660585);
            B.d_2 top = B.j_2.a;
            B.g_2 spacing = new B.g_2(10);
            composer.e0(-483455358);
            C_2 columnPolicy = B.z_2.a(spacing, Z.a_2.s, composer);
            composer.e0(-1323940314);
            int columnHash = composer.N;
            n0_2 columnLocals = composer.o();
            V.a_2 columnContent = n5.b_2.r(base);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, setPolicy, columnPolicy);
            x_2.S(composer, setLocals, columnLocals);
            if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
                MessageBuilder.h(columnHash, composer, columnHash, setHash);
            }
            MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
            // The shifts move each argument's three bits into LabeledValueRow's value slot 0x70.
            // Email moves up from 0xe by << 3, nameOnAccount is already there, sortCode moves down
            // from 0x380 by >> 3, and accountNumber moves down from 0x1c00 by >> 6. The label slot
            // gets no bits, so LabeledValueRow compares labels itself.
            LabeledValueRow(m8.a_2.x(2131954545, composer), email, null, composer, dirty << 3 & 0x70);
            LabeledValueRow(m8.a_2.x(2131954494, composer), nameOnAccount, null, composer, dirty & 0x70);
            LabeledValueRow(m8.a_2.x(2131954502, composer), sortCode, null, composer, dirty >> 3 & 0x70);
            LabeledValueRow(m8.a_2.x(2131954498, composer), accountNumber, null, composer, dirty >> 6 & 0x70);
            MessageBuilder.j(composer, false, true, false, false);
            MessageBuilder.j(composer, false, true, false, false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D.B_2(email, nameOnAccount, sortCode, accountNumber, changed, 2);
        }
    }

    /**
     * Returns an immutable one-element list. A null element is allowed.
     */
    public static List singletonListOf(Object value) {
        List list = Collections.singletonList(value);
        V7.j_2.e(list, "singletonList(...)");
        return list;
    }

    public static final void LabeledValueRow(String label, String value, Z.l modifier, w_2 composer, int changed) {
        V7.j_2.f(value, "value");
        composer.f0(1498693175);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.f(label) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // OR-ing 0x180 marks the modifier slot as unchanged, so the 0x2db skip check depends only
        // on label and value. 146 is 2 | 16 | 128.
        int dirtyAll = ((changed & 0x70) == 0 ? dirty | (composer.f(value) ? 32 : 16) : dirty) | 0x180;
        Z.l resolvedModifier;
        if ((dirtyAll & 0x2db) == 146 && composer.F()) {
            composer.Y();
            resolvedModifier = modifier;
        } else {
            Z.i_2 base = Z.i_2.b;
            Z.c_2 centerVertically = Z.a_2.q;
            composer.e0(693286680);
            C_2 rowPolicy = B.c0_2.a(B.j_2.a, centerVertically, composer);
            composer.e0(-1323940314);
            int rowHash = composer.N;
            n0_2 rowLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 rowContent = n5.b_2.r(base);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, t0.j_2.e, rowPolicy);
            x_2.S(composer, t0.j_2.d, rowLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), rowHash)) {
                MessageBuilder.h(rowHash, composer, rowHash, setHash);
            }
            MessageBuilder.i(0, rowContent, new B0_2(composer), composer, 2058660585);
            B.d0_2 rowScope = B.d0_2.a;
            Z.l labelModifier = rowScope.a(base, 0.4F, true);
            A_2 labelWeight = new A_2(l7.k.k(composer).b);
            m2_2.b(label, labelModifier, l7.k.i(composer).d, 0L, null, labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirtyAll & 0xe, 0, 131032);
            Z.l valueModifier = rowScope.a(base, 0.6F, true);
            A_2 valueWeight = new A_2(l7.k.k(composer).a);
            m2_2.b(value, valueModifier, l7.k.i(composer).d, 0L, null, valueWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirtyAll >> 3 & 0xe, 0, 131032);
            MessageBuilder.j(composer, false, true, false, false);
            resolvedModifier = base;
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D.J_2(changed, 5, label, value, resolvedModifier);
        }
    }

    /**
     * Copies the reader into a string in 8192-char chunks until read returns -1. The reader is not
     * closed here. I/O errors are rethrown unchecked.
     */
    public static final String readAllText(BufferedReader text) {
        try {
            StringWriter stringWriter = new StringWriter();
            char[] arr = new char[8192];
            int read = text.read(arr);
            while (true) {
                int size = read;
                if (size >= 0) {
                    stringWriter.write(arr, 0, size);
                    read = text.read(arr);
                } else {
                    String stringWriter2 = stringWriter.toString();
                    V7.j_2.e(stringWriter2, "toString(...)");
                    return stringWriter2;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final void SmallText(String text, Z.l modifier, boolean bold, w_2 composer, int changed, int defaults) {
        V7.j_2.f(text, "text");
        composer.f0(1677633983);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Z.l resolvedModifier;
        // Bit 2 of defaults means modifier was omitted, and bit 4 means bold was omitted. Their
        // slots are marked unchanged, and the defaults Z.i_2.b and false apply below.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x70) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.f(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int boldDefault = defaults & 4;
        if (boldDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.g(bold) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composer.F()) {
            composer.Y();
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = Z.i_2.b;
            }
            if (boldDefault != 0) {
                bold = false;
            }
            if (bold) {
                composer.e0(1606787885);
                B0.F_2 textStyle = B0.F_2.a(K.M0_2.c(composer).l, 0L, 0L, A_2.n, null, 0L, null, 0L, null, null, 16777211);
                m8.b_2.c(text, resolvedModifier, null, l7.k.i(composer).e, textStyle, false,
                        new B0.z_2(K.M0_2.b(composer).e(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                        null, 65534), 0, null, composer, dirty & 0x7e, 420);
                composer.t(false);
            } else if (!bold) {
                composer.e0(1607125847);
                B0.F_2 textStyle_1 = B0.F_2.a(K.M0_2.c(composer).l, 0L, 0L, A_2.n, null, 0L, null, 0L, null, null, 16777211);
                m2_2.b(text, resolvedModifier, l7.k.i(composer).e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle_1, composer,
                        dirty & 0x7e, 0, 65528);
                composer.t(false);
            } else {
                composer.e0(1607343219);
                composer.t(false);
            }
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new F6.i_2(text, resolvedModifier, bold, changed, defaults, 0);
        }
    }

    public static void setDrawableTint(Drawable drawable, int color) {
        f1.a_2.g(drawable, color);
    }

    /**
     * True when seatKey equals any of the nine seat ids MainActivity.i6 to q6. A null seatKey
     * throws.
     */
    public static boolean isSeatKey(String seatKey) {
        String[] EMARC = {MainActivity.i6, MainActivity.j6, MainActivity.k6, MainActivity.l6, MainActivity.m6, MainActivity.n6, MainActivity.o6, MainActivity.p6, MainActivity.q6};

        for (int i = 0; i < 9; i++) {
            if (seatKey.equals(EMARC[i])) {
                return true;
            }
        }
        return false;
    }

    public static final long orientedSize(int orientation, long j) {
        StringUtils.t(orientation, "orientation");
        // Orientation 1 passes the four parts of j in the order j, h, i, g. Any other orientation
        // swaps the two pairs, giving i, g, j, h.
        return orientation == 1 ? I7.F_2.f(N0.a_2.j(j), N0.a_2.h(j), N0.a_2.i(j), N0.a_2.g(j)) : I7.F_2.f(N0.a_2.i(j), N0.a_2.g(j), N0.a_2.j(j), N0.a_2.h(j));
    }

    public static String formatDuration(String duration) {
        new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));

        // The input is whole seconds as text, and non-numeric input throws NumberFormatException.
        // Minutes are not capped at 60, so 3725 gives "62:05".
        long seconds = Long.parseLong(duration);
        long minutes = seconds / 60;
        long remainingSeconds = seconds % 60;

        return String.format(Locale.US, "%02d:%02d", minutes, remainingSeconds);
    }

    public static String formatTextUnit(int value) {
        // Codes 0 to 3 map to names. Any other value, including negatives, gives "Invalid".
        return intEquals(value, 0) ? "None" : intEquals(value, 1) ? "Characters" : intEquals(value, 2) ? "Words" : intEquals(value, 3) ? "Sentences" : "Invalid";
    }

    public static final N0.c_2 getDensityInfo(Context context) {
        V7.j_2.f(context, "context");
        return new N0.c_2(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
    }

    public static final String roundToOneDecimal(float f) {
        // digits is always 1, so factor is 10 and the result keeps one decimal place.
        int digits = Math.max(1, 0);
        double factor = Math.pow(10.0d, digits);

        float scaledValue = f * ((float) factor);
        int whole = (int) scaledValue;
        float fraction = scaledValue - whole;

        // Rounds half up for positive input. For negative input, (int) truncates toward zero and
        // fraction is never >= 0.5, so negatives are truncated. Examples: 1.25f gives "1.3" and
        // -1.25f gives "-1.2".
        float rounded = whole + (fraction >= 0.5f ? 1 : 0);

        float roundedValue = rounded / (float) factor;

        return digits > 0 ? String.valueOf(roundedValue) : String.valueOf((int) roundedValue);
    }

    public static final void ErrorText(String error, Z.l modifier, w_2 composer, int changed) {
        V7.j_2.f(error, "error");
        composer.f0(228805126);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(error) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        // 18 is 2 | 16, which means error and modifier are both unchanged.
        if ((dirty & 0x5b) == 18 && composer.F()) {
            composer.Y();
        } else {
            Context context = (Context) composer.l(u0.I_2.b);
            N0.b_2 density = (N0.b_2) composer.l(W_2.e);
            l7.l typography = l7.k.k(composer);
            composer.e0(72783655);
            boolean typefaceChanged = composer.f(typography);
            Object cachedTypeface = composer.H();
            Z_2 empty = O.k.a;
            if (typefaceChanged || cachedTypeface == empty) {
                Number fontResId = typography.k_2;
                Typeface loaded;
                // Falls back to Typeface.DEFAULT when the typography has no font resource or the
                // font fails to load.
                if (fontResId == null || (loaded = d1.o_2.a(context, fontResId.intValue())) == null) {
                    loaded = Typeface.DEFAULT;
                }
                cachedTypeface = loaded;
                composer.r0(cachedTypeface);
            }
            Typeface typeface = (Typeface) cachedTypeface;
            composer.t(false);
            composer.e0(72788996);
            boolean sizeChanged = composer.f(typography);
            Object cachedSize = composer.H();
            if (sizeChanged || cachedSize == empty) {
                // The size is the base text size scaled by typography.d and converted with the
                // current density. It stays cached until typography changes.
                long scaledSize = density.v(N0.k.c(l7.h.d.g) * typography.d);
                cachedSize = new N0.k(scaledSize);
                composer.r0(cachedSize);
            }
            long fontSize = ((N0.k) cachedSize).a;
            composer.t(false);
            long color = K.M0_2.b(composer).b();
            V7.j_2.c(typeface);
            F4.c_2 fontFamily = new F4.c_2(typeface);
            m2_2.b(error, modifier, color, fontSize, null, null, new G0.C_2(fontFamily), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0x7e, 0, 130992);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new L6.M(error, modifier, changed, 1);
        }
    }

    public static String formatCount(int count) {
        NumberFormat formatter = NumberFormat.getInstance(Locale.US);

        // 1500 gives "1.5k" and 2500000 gives "2.5m". Values from 999950 to 999999 become
        // "1000.0k", because the k branch covers everything below 1000000. Counts under 1000,
        // including negatives, go through the US formatter, so -1500 gives "-1,500".
        if (count >= 1000 && count < 1000000) {
            return String.format(Locale.US, "%.1fk", count / 1000.0);
        } else if (count >= 1000000) {
            return String.format(Locale.US, "%.1fm", count / 1000000.0);
        } else {
            return formatter.format(count);
        }
    }

    public static String base64Encode(String mAuthCode) {
        byte[] data = null;

        try {
            data = mAuthCode.getBytes("UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }

        // NO_WRAP keeps the output on a single line with no trailing newline, so "ab" encodes to
        // "YWI=".
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * Any level not listed here, including "v0", falls back to white.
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
     * Returns "level~frame~x" for the last member entry in h4 whose id matches. With no match it
     * returns "img~ximg~x". "ximg" has no dot, so fileExtension maps it to "img" and the seat
     * shows the default frame. The level comes from field 8, and the frame from entry 31 of the
     * "ͺ"-separated list in field 20. Shorter records throw.
     */
    public static String buildSeatInfo(String userID) {
        String vipFrame = "ximg";

        String userLevel = "img";

        String[] CaseList = StringUtils.v(MainActivity.h4, 1, 0, ",", -1);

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
     * Returns the raw matching entry, including the trailing char that the field lookups strip, or
     * "" when there is no match.
     */
    public static String findUserRecord(String userID) {
        String userRecord = "";

        String[] CaseList = StringUtils.v(MainActivity.h4, 1, 0, ",", -1);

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
     * Defaults to "img" when the id is not found. Otherwise it returns entry 41 of field 20's
     * "ͺ"-separated list, the same entry updateMemberList stores as transferID.
     */
    public static String findUserPhoto(String userID) {
        String userPhoto = "img";

        String[] CaseList = StringUtils.v(MainActivity.h4, 1, 0, ",", -1);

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
     * Returns the position 0 to 8 of seatKey among the seat ids. It also returns 0 when seatKey is
     * absent, which looks the same as seat 0, so call isSeatKey first when the difference matters.
     */
    public static int indexOfSeatKey(String seatKey) {
        String[] EMARC = {MainActivity.i6, MainActivity.j6, MainActivity.k6, MainActivity.l6, MainActivity.m6, MainActivity.n6, MainActivity.o6, MainActivity.p6, MainActivity.q6};
        int SText = 0;

        for (int i = 0; i < 9; i++) {
            if (seatKey.equals(EMARC[i])) {
                SText = i;
                break;
            }
        }

        return SText;
    }

    /**
     * Unknown roles fall back to the same black as "g". roleTextColor relies on that value to
     * substitute its light color.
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
     * Returns #EFEAEA both for users not in h4 and for roles whose color is black, so names here
     * never use black. If several entries share the id, the last one wins.
     */
    public static String roleTextColor(String userID) {
        String textColor = "#EFEAEA";

        String[] CaseList = StringUtils.v(MainActivity.h4, 1, 0, ",", -1);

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
     * Defaults to "g" when the id is not in h4. The last matching entry wins.
     */
    public static String findUserRole(String userID) {
        String userRole = "g";

        String[] CaseList = StringUtils.v(MainActivity.h4, 1, 0, ",", -1);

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

    public static final void AmountSection(String merchantName, boolean expanded, boolean enabled, float alpha, U7.a_2 onClick, w_2 composer, int changed) {
        composer.f0(136966845);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(merchantName) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(expanded) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.c(alpha) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composer.h(onClick) ? 16384 : 8192;
        }
        // Five parameter slots are checked. 9362 is 2 | 16 | 128 | 1024 | 8192, which means all
        // five are unchanged.
        if ((0xb6db & dirty) == 9362 && composer.F()) {
            composer.Y();
        } else {
            Z.i_2 base = Z.i_2.b;
            composer.e0(-1521076051);
            // onClick's bits equal 16384 only when it was reported or found changed. That forces a
            // new click wrapper; otherwise the cached one is reused.
            int clickChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object cachedClick = composer.H();
            if (clickChanged != 0 || cachedClick == O.k.a) {
                cachedClick = new G6.w_2(7, onClick);
                composer.r0(cachedClick);
            }
            U7.a_2 clickAction = (U7.a_2) cachedClick;
            composer.t(false);
            Z.l rowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.d(6, clickAction, base, null, enabled),
                    16);
            composer.e0(693286680);
            C_2 rowPolicy = B.c0_2.a(B.j_2.a, Z.a_2.p, composer);
            composer.e0(-1323940314);
            int rowHash = composer.N;
            n0_2 rowLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 rowContent = n5.b_2.r(rowModifier);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            t0.i_2 setPolicy = t0.j_2.e;
            x_2.S(composer, setPolicy, rowPolicy);
            t0.i_2 setLocals = t0.j_2.d;
            x_2.S(composer, setLocals, rowLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), rowHash)) {
                MessageBuilder.h(rowHash, composer, rowHash, setHash);
            }
            MessageBuilder.i(0, rowContent, new B0_2(composer), composer, 2058660585);
            n1.l.d(dirty << 3 & 0x1c00 | (dirty >> 3 & 0xe | 0x1b0), 0, composer,
                    androidx.compose.foundation.layout.a_2.m(base, 0.0F, 0.0F, 8, 0.0F, 11), expanded, enabled);
            composer.e0(-483455358);
            C_2 columnPolicy = B.z_2.a(B.j_2.c, Z.a_2.s, composer);
            composer.e0(-1323940314);
            int columnHash = composer.N;
            n0_2 columnLocals = composer.o();
            V.a_2 columnContent = n5.b_2.r(base);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, setPolicy, columnPolicy);
            x_2.S(composer, setLocals, columnLocals);
            if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
                MessageBuilder.h(columnHash, composer, columnHash, setHash);
            }
            MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
            String title = m8.a_2.x(2131954572, composer);
            B0.F_2 titleStyle = B0.F_2.a(K.M0_2.c(composer).i, 0L, 0L, A_2.q, null, 0L, null, 0L, null, null, 16777211);
            m2_2.b(title, null, p_2.b(alpha, K.M0_2.b(composer).d()), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composer, 0, 0, 65530);
            String subtitle = m8.a_2.y(2131954717, new Object[]{merchantName}, composer);
            Z.l subtitleModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.e(base, 1.0F), 0.0F,
                    4, 0.0F, 0.0F, 13);
            B0.F_2 subtitleStyle = K.M0_2.c(composer).i;
            m2_2.b(subtitle, subtitleModifier, l7.k.i(composer).e, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0,
                    65528);
            MessageBuilder.j(composer, false, true, false, false);
            MessageBuilder.j(composer, false, true, false, false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D1_2(merchantName, expanded, enabled, alpha, onClick, changed);
        }
    }

    public static final void SignUpForm(boolean expanded, boolean enabled, V5.a_2 signUpState, boolean requiresNameCollection, T5.e_2 errorMessage,
            o7.d_2 sectionController, o7.V0_2 emailController, o7.d0_2 phoneNumberController, o7.V0_2 nameController,
            c0.m_2 emailFocusRequester, w_2 composer, int changed) {
        V7.j_2.f(signUpState, "signUpState");
        V7.j_2.f(sectionController, "sectionController");
        V7.j_2.f(emailController, "emailController");
        V7.j_2.f(phoneNumberController, "phoneNumberController");
        V7.j_2.f(nameController, "nameController");
        V7.j_2.f(emailFocusRequester, "emailFocusRequester");
        composer.f0(1587095792);
        c0_2 savedFieldState = (c0_2) a.a_2.U(new Object[0], null, U5.d_2.g, composer, 6);
        c0_2 sectionState = m7.c_2.d((x7.c_2) sectionController.c, composer);
        f0_2.L(expanded, null, null, null, null,
                I7.F_2.w(composer, -195510504,
                new U5.w_2(emailController, phoneNumberController, nameController, signUpState, enabled, requiresNameCollection, errorMessage, savedFieldState,
                emailFocusRequester, sectionState)), composer, changed & 0xe | 0x30000, 30);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new U5.x_2(expanded, enabled, signUpState, requiresNameCollection, errorMessage, sectionController, emailController, phoneNumberController,
                    nameController, emailFocusRequester, changed);
        }
    }

    public static final void PaymentContent(U5.o_2 viewModel, boolean enabled, Function1 onStateChanged, Z.l modifier, w_2 composer, int changed) {
        V7.j_2.f(onStateChanged, "onStateChanged");
        composer.f0(762633745);
        c0_2 viewState = m7.c_2.d(viewModel.j, composer);
        O.U0_2 errorState = m7.c_2.d(viewModel.u, composer);
        U5.q_2 currentState = (U5.q_2) viewState.getValue();
        composer.e0(-98379888);
        // This covers onStateChanged's slot 0x380. XOR with 0x180 exceeds 256 only when the bits
        // were 0 (unknown), and then f() compares the value. Bits equal to 256 mean it is already
        // known to have changed. Example: 0 ^ 0x180 = 384 > 256, which triggers a compare. 0x80 ^
        // 0x180 = 256, which does not.
        boolean effectChanged = ((changed & 0x380 ^ 0x180) > 256 && composer.f(onStateChanged) || (changed & 0x180) == 256) | composer.f(viewState);
        Object cachedEffect = composer.H();
        if (effectChanged || cachedEffect == O.k.a) {
            cachedEffect = new y_2(null, viewState, onStateChanged);
            composer.r0(cachedEffect);
        }
        U7.d_2 stateEffect = (U7.d_2) cachedEffect;
        composer.t(false);
        x_2.e(composer, stateEffect, currentState);
        c0.f_2 focusManager = (c0.f_2) composer.l(W_2.f);
        H0.z_2 keyboardController = (H0.z_2) composer.l(W_2.l);
        V5.a_2 signUpStateKey = ((U5.q_2) viewState.getValue()).h;
        x_2.e(composer, new U5.z_2(focusManager, keyboardController, viewState, null), signUpStateKey);
        String merchantName = ((U5.q_2) viewState.getValue()).b;
        V5.a_2 signUpState = ((U5.q_2) viewState.getValue()).h;
        boolean expanded = ((U5.q_2) viewState.getValue()).f;
        // The name field is collected only when the view model's required fields include
        // U5.I_2.Name.
        boolean requiresNameCollection = viewModel.h.d.contains(U5.I_2.Name);
        T5.e_2 errorMessage = (T5.e_2) errorState.getValue();
        H6.n_2 toggleExpanded = new H6.n_2(0, viewModel, U5.o_2.class, "toggleExpanded", "toggleExpanded()V", 0, 7);
        o7.d0_2 phoneNumberController = viewModel.n;
        P0_2 nameController = viewModel.o;
        // The bits are remapped to MerchantSection's parameter order. enabled moves from 0x70 here
        // to slot 6 (0x380000) by << 15. modifier moves from 0x1c00 to the second slot of changed1
        // (0x70) by >> 6.
        MerchantSection(merchantName, viewModel.p, viewModel.m, phoneNumberController, nameController, signUpState, enabled, expanded, requiresNameCollection,
                errorMessage, toggleExpanded, modifier, composer, 0x9240 | changed << 15 & 0x380000, changed >> 6 & 0x70, 0);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new U5.A_2(viewModel, enabled, onStateChanged, modifier, changed, 0);
        }
    }

    public static final void MerchantSection(String merchantName, o7.d_2 sectionController, o7.V0_2 emailController,
            o7.d0_2 phoneNumberController, o7.V0_2 nameController, V5.a_2 signUpState, boolean enabled, boolean expanded,
            boolean requiresNameCollection, T5.e_2 errorMessage, U7.a_2 toggleExpanded, Z.l modifier, w_2 composer, int changed, int changed1, int defaults) {
        V7.j_2.f(merchantName, "merchantName");
        V7.j_2.f(sectionController, "sectionController");
        V7.j_2.f(emailController, "emailController");
        V7.j_2.f(phoneNumberController, "phoneNumberController");
        V7.j_2.f(nameController, "nameController");
        V7.j_2.f(signUpState, "signUpState");
        composer.f0(27226494);
        Z.i_2 base = Z.i_2.b;
        Z.l resolvedModifier;
        // Bit 0x800 of defaults means modifier was omitted, so Z.i_2.b is used.
        if ((defaults & 0x800) != 0) {
            resolvedModifier = base;
        } else {
            resolvedModifier = modifier;
        }
        composer.e0(773894976);
        composer.e0(-492369756);
        Object cachedScope = composer.H();
        Z_2 empty = O.k.a;
        // The coroutine scope, focus requester and bring-into-view requester are created once on
        // the first pass and reused afterwards.
        if (cachedScope == empty) {
            l8.e_2 createdScope = x_2.A(composer);
            O.F_2 scopeHolder = new O.F_2(createdScope);
            composer.r0(scopeHolder);
            cachedScope = scopeHolder;
        }
        composer.t(false);
        l8.e_2 coroutineScope = ((O.F_2) cachedScope).a;
        composer.t(false);
        composer.e0(-98328252);
        Object cachedFocus = composer.H();
        if (cachedFocus == empty) {
            cachedFocus = new c0.m_2();
            composer.r0(cachedFocus);
        }
        c0.m_2 emailFocusRequester = (c0.m_2) cachedFocus;
        composer.t(false);
        composer.e0(-98325908);
        Object cachedRequester = composer.H();
        if (cachedRequester == empty) {
            cachedRequester = new E.f_2();
            composer.r0(cachedRequester);
        }
        E.f_2 bringIntoViewRequester = (E.f_2) cachedRequester;
        composer.t(false);
        Boolean expandedKey = expanded;
        composer.e0(-98323681);
        // This is the same test for expanded's slot 0x1c00000. Unknown bits trigger a comparison,
        // and bits equal to 0x800000 mean the value is known to have changed. Only in those cases
        // is the focus effect rebuilt.
        int expandedChanged = (changed & 0x1c00000 ^ 0xc00000) > 8388608 && composer.g(expanded) || (changed & 0xc00000) == 8388608 ? 1 : 0;
        Object cachedEffect = composer.H();
        if (expandedChanged != 0 || cachedEffect == empty) {
            cachedEffect = new U5.B_2(expanded, emailFocusRequester, null);
            composer.r0(cachedEffect);
        }
        U7.d_2 expandEffect = (U7.d_2) cachedEffect;
        composer.t(false);
        // Moves expanded's bits from 0x1c00000 down to slot 0 (0xe), because expanded is
        // SignUpForm's first parameter.
        int expandedBits = changed >> 21 & 0xe;
        x_2.e(composer, expandEffect, expandedKey);
        float contentAlpha;
        // Content alpha comes from l.l0 when enabled and from l.i0 when disabled, and it applies
        // to the whole column.
        if (enabled) {
            composer.e0(-98319317);
            contentAlpha = l.l0(0, composer);
        } else {
            composer.e0(-98318577);
            contentAlpha = l.i0(0, composer);
        }
        composer.t(false);
        Z.l boxModifier = androidx.compose.foundation.relocation.a_2.a(androidx.compose.ui.focus.a_2.d(androidx.compose.foundation.a_2.a(m8.b_2.k(resolvedModifier,
                l7.k.d(48, composer, false), G.f_2.a(l7.k.j(composer).a)), l7.k.i(composer).a, G.f_2.a(l7.k.j(composer).a)),
                new M1.n_2(expanded, coroutineScope, bringIntoViewRequester, 1)), bringIntoViewRequester);
        composer.e0(733328855);
        C_2 boxPolicy = t_2.c(Z.a_2.a, false, composer);
        composer.e0(-1323940314);
        int boxHash = composer.N;
        n0_2 boxLocals = composer.o();
        t0.k.m.getClass();
        o_2 nodeFactory = t0.j_2.b;
        V.a_2 boxContent = n5.b_2.r(boxModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        t0.i_2 setPolicy = t0.j_2.e;
        x_2.S(composer, setPolicy, boxPolicy);
        t0.i_2 setLocals = t0.j_2.d;
        x_2.S(composer, setLocals, boxLocals);
        t0.i_2 setHash = t0.j_2.f;
        if (composer.M || !V7.j_2.a(composer.H(), boxHash)) {
            MessageBuilder.h(boxHash, composer, boxHash, setHash);
        }
        MessageBuilder.i(0, boxContent, new B0_2(composer), composer, 2058660585);
        Z.l columnModifier = com.bumptech.glide.e_2.l(i3.a_2.y(androidx.compose.foundation.layout.d_2.e(base, 1.0F),
                G.f_2.a(l7.k.j(composer).a)), contentAlpha);
        composer.e0(-483455358);
        C_2 columnPolicy = B.z_2.a(B.j_2.c, Z.a_2.s, composer);
        composer.e0(-1323940314);
        int columnHash = composer.N;
        n0_2 columnLocals = composer.o();
        V.a_2 columnContent = n5.b_2.r(columnModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        x_2.S(composer, setPolicy, columnPolicy);
        x_2.S(composer, setLocals, columnLocals);
        if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
            MessageBuilder.h(columnHash, composer, columnHash, setHash);
        }
        MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
        // The bits are remapped to AmountSection's slots. merchantName stays in 0xe. expanded
        // moves from 0x1c00000 to 0x70 by >> 18, and enabled moves from 0x380000 to 0x380 by >>
        // 12. toggleExpanded moves from changed1's 0xe to 0xe000 by << 12. alpha gets no bits and
        // is compared inside.
        AmountSection(merchantName, expanded, enabled, contentAlpha, toggleExpanded, composer,
                changed & 0xe | changed >> 18 & 0x70 | changed >> 12 & 0x380 | changed1 << 12 & 0xe000);
        int shiftedRight = changed >> 15;
        int shiftedLeft = changed << 12;
        SignUpForm(expanded, enabled, signUpState, requiresNameCollection, errorMessage, sectionController, emailController, phoneNumberController, nameController,
                emailFocusRequester, composer,
                0x38200000 | expandedBits | shiftedRight & 0x70 | changed >> 9 & 0x380 | shiftedRight & 0x1c00 | shiftedRight & 0xe000 | 0x40000
                | 0x70000 & shiftedLeft | 0x1000000 | shiftedLeft & 0x1c00000);
        MessageBuilder.j(composer, false, true, false, false);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new U5.D_2(merchantName, sectionController, emailController, phoneNumberController, nameController,
                    signUpState, enabled, expanded, requiresNameCollection, errorMessage, toggleExpanded, resolvedModifier, changed, changed1, defaults);
        }
    }

    public static final void SavedPaymentMethodList(N6.g_2 interactor, w_2 composer, int changed) {
        composer.f0(-655977581);
        // This is the same skip rule applied to one parameter: interactor bits equal to 2 mean
        // unchanged.
        if ((((changed & 0xe) == 0 ? (composer.f(interactor) ? 4 : 2) | changed : changed) & 0xb) == 2 && composer.F()) {
            composer.Y();
        } else {
            float horizontalPadding = m6.b_2.k(2131166350, composer);
            O.U0_2 listState = m7.c_2.d((x7.c_2) interactor.c, composer);
            Z.l listModifier = u0.Z_2.A(androidx.compose.foundation.layout.a_2.k(Z.i_2.b, horizontalPadding, 0.0F, 2),
                    "manage_screen_saved_pms_list");
            B.d_2 top = B.j_2.a;
            B.g_2 itemSpacing = new B.g_2(12);
            composer.e0(-483455358);
            C_2 columnPolicy = B.z_2.a(itemSpacing, Z.a_2.s, composer);
            composer.e0(-1323940314);
            int columnHash = composer.N;
            n0_2 columnLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 columnContent = n5.b_2.r(listModifier);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, t0.j_2.e, columnPolicy);
            x_2.S(composer, t0.j_2.d, columnLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
                MessageBuilder.h(columnHash, composer, columnHash, setHash);
            }
            MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
            composer.e0(-648129373);
            // An item is selected when it equals the state's b. The third argument passed for each
            // item is the inverse of the state's c.
            for (s6.k savedPm : (List<s6.k>) ((N6.w_2) listState.getValue()).a) {
                boolean isSelected = V7.j_2.a(savedPm, ((N6.w_2) listState.getValue()).b);
                android.support.v4.media.session.b_2.k(savedPm, true, !((N6.w_2) listState.getValue()).c, isSelected, null,
                        new B6.e_2(interactor, 19, savedPm), I7.F_2.w(composer, 77758085, new i1_2(isSelected, savedPm, listState, interactor, 2)), composer, 1572920, 16);
            }
            MessageBuilder.j(composer, false, false, true, false);
            composer.t(false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new C.k(changed, 12, interactor);
        }
    }

    public static final void PaymentActionButtons(C5.j_2 onViewAction, w_2 composer, int changed) {
        composer.f0(1347696627);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.h(onViewAction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // A value of 2 means onViewAction is unchanged. With F() true, the whole body is skipped.
        if ((dirty & 0xb) == 2 && composer.F()) {
            composer.Y();
        } else {
            B.d_2 top = B.j_2.a;
            B.g_2 itemSpacing = new B.g_2(8);
            composer.e0(-483455358);
            Z.i_2 base = Z.i_2.b;
            C_2 columnPolicy = B.z_2.a(itemSpacing, Z.a_2.s, composer);
            composer.e0(-1323940314);
            int columnHash = composer.N;
            n0_2 columnLocals = composer.o();
            t0.k.m.getClass();
            o_2 nodeFactory = t0.j_2.b;
            V.a_2 columnContent = n5.b_2.r(base);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            x_2.S(composer, t0.j_2.e, columnPolicy);
            x_2.S(composer, t0.j_2.d, columnLocals);
            t0.i_2 setHash = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), columnHash)) {
                MessageBuilder.h(columnHash, composer, columnHash, setHash);
            }
            MessageBuilder.i(0, columnContent, new B0_2(composer), composer, 2058660585);
            F6.b_2 primaryStyle = F6.b_2.Primary;
            String primaryText = m8.a_2.x(2131954628, composer);
            composer.e0(899775585);
            int actionBits = dirty & 0xe;
            // The click wrappers are rebuilt only when onViewAction's bits report a change.
            // Otherwise the cached ones are kept.
            int primaryChanged = actionBits == 4 ? 1 : 0;
            Object cachedPrimary = composer.H();
            Z_2 empty = O.k.a;
            if (primaryChanged != 0 || cachedPrimary == empty) {
                cachedPrimary = new F6.j_2(onViewAction, 0);
                composer.r0(cachedPrimary);
            }
            U7.a_2 onPrimaryClick = (U7.a_2) cachedPrimary;
            composer.t(false);
            m0.c_2.a(primaryStyle, primaryText, onPrimaryClick, composer, 6);
            F6.b_2 secondaryStyle = F6.b_2.Secondary;
            String secondaryText = m8.a_2.x(2131954616, composer);
            composer.e0(899785799);
            int secondaryChanged = actionBits == 4 ? 1 : 0;
            Object cachedSecondary = composer.H();
            if (secondaryChanged != 0 || cachedSecondary == empty) {
                cachedSecondary = new F6.j_2(onViewAction, 1);
                composer.r0(cachedSecondary);
            }
            U7.a_2 onSecondaryClick = (U7.a_2) cachedSecondary;
            composer.t(false);
            m0.c_2.a(secondaryStyle, secondaryText, onSecondaryClick, composer, 6);
            MessageBuilder.j(composer, false, true, false, false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new C.k(changed, 2, onViewAction);
        }
    }

    public static final void SaveForFutureCheckbox(boolean enabled, g7.D1_2 element, Z.l modifier, w_2 composer, int changed, int defaults) {
        V7.j_2.f(element, "element");
        composer.f0(1061070076);
        // Bit 4 of defaults means no modifier was passed, so plain Z.i_2.b is used.
        if ((defaults & 4) != 0) {
            modifier = Z.i_2.b;
        }
        C1_2 controller = element.c;
        O.U0_2 checkboxIsChecked = m7.c_2.d(controller.c, composer);
        O.U0_2 checkboxLabelResId = m7.c_2.d(controller.a, composer);
        Resources res = ((Context) composer.l(u0.I_2.b)).getResources();
        // The label resource is formatted with element.b as its argument.
        m7.c_2.a(modifier, "SAVE_FOR_FUTURE_CHECKBOX_TEST_TAG", (Boolean) checkboxIsChecked.getValue(),
                res.getString(((Number) checkboxLabelResId.getValue()).intValue(), element.b), enabled, new H_2(controller, 5, checkboxIsChecked), composer,
                changed >> 6 & 0xe | 0x30 | changed << 12 & 0xe000, 0);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new E1_2(enabled, element, modifier, changed, defaults);
        }
    }

    public abstract void update(a4.t_2 target, float x, float y);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable, checked or not, propagates unchanged.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }
}
