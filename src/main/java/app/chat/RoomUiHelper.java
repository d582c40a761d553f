package app.chat;

import A6.s_2;

import B.Y_2;
import B.b0_2;
import B.c0_2;
import B.d0_2;
import B.v_2;

import D.y_2;

import G0.I_2;

import H0.z_2;

import I7.F_2;

import J4.K_2;
import J4.X_2;
import J4.n0_2;
import J4.q_2;

import app.lorrefen.handlers.BannerAdapter;
import app.lorrefen.handlers.ChatListAdapter;
import app.lorrefen.handlers.CommentItem;
import app.lorrefen.handlers.MessageAdapter;
import app.lorrefen.handlers.MomentItem;
import app.lorrefen.handlers.TalkPanel;
import app.lorrefen.handlers.UserPanel;

import K.F0_2;
import K.N_2;
import K.P_2;
import K.m1_2;
import K.m2_2;
import K.n2_2;
import K.o2_2;
import K.p1_2;

import L6.W0_2;

import N6.D_2;

import O.B0_2;
import O.L;
import O.U0_2;
import O.Z_2;
import O.r0_2;
import O.w_2;

import U5.A_2;
import U5.E_2;
import U5.G_2;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts$StartActivityForResult;
import androidx.lifecycle.q0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c6.M0_2;
import c6.W2;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

import d1.o_2;

import e0.C_2;
import e0.p_2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import kotlin.jvm.functions.Function1;

import app.form.ui.H_2;

import app.support.P0_2;
import app.support.V0_2;
import app.support.q1_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r0.B_2;

import s6.B1_2;
import s6.H1_2;
import s6.V1;
import s6.s2;
import s6.y1_2;

import u0.W_2;
import u0.h0_2;

public abstract class RoomUiHelper implements x5.b_2 {

    public static void showTagList(MainActivity mainActivity, String TagList) {
        String[] PraList = TagList.toString().replace("\"", "").split(",", -1);
        ChatListAdapter ChatListAdapter = new ChatListAdapter(mainActivity, PraList, 23, false, false);
        MainActivity.agencyLikeList.setAdapter(ChatListAdapter);
    };

    public static void showMomentList(MainActivity mainActivity, String MomentList) {
        ArrayList<MomentItem> items = parseMomentItems(mainActivity, MomentList);

        MessageAdapter adapter = new MessageAdapter(2, items);
        MainActivity.momentList.setAdapter(adapter);
        MainActivity.momentList.setLayoutManager(new LinearLayoutManager(1));
    }

    public static void showMyMomentList(MainActivity mainActivity, String MomentList) {
        ArrayList<MomentItem> items = parseMomentItems(mainActivity, MomentList);

        MessageAdapter adapter = new MessageAdapter(2, items);
        MainActivity.myMomentList.setAdapter(adapter);
        MainActivity.myMomentList.setLayoutManager(new LinearLayoutManager(1));
    }

    public static void showPerformanceList(MainActivity mainActivity, String UserList, String UsrSal_info) {
        if (UserList.length() > 10) {
            String replace = UserList.toString().replace("\"", "");
// تقسيم البيانات وعكس ترتيبها
            List<String> PraList = Arrays.asList(replace.substring(0, replace.length() - 1).split(",", -1));
            Collections.reverse(PraList);
            String[] PraListArray = PraList.toArray(new String[0]);
            ChatListAdapter adapter;
            adapter = new ChatListAdapter(mainActivity, PraListArray, 16);
            MainActivity.performanceList.setAdapter(adapter);
        } else {
            Toast.makeText(mainActivity, "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0641\u0627\u0631\u063a\u0629", Toast.LENGTH_SHORT).show();
        }
        String[] SplitStr = UsrSal_info.split("\u00a6", -1);
        MainActivity.performanceSalaryText.setText(SplitStr[2]);
        MainActivity.performanceIdText.setText(SplitStr[0]);
        MainActivity.performanceNameText.setText(MainActivity.userName);
        com.bumptech.glide.b_2.d(mainActivity).o(MainActivity.userImage).a(y2.e_2.t()).y(MainActivity.performanceImage);
    };

    public static void updatePrivateUsers(String privateUsers) {
// مسح كل المستخدمين الحاليين قبل الإضافة
        MainActivity.talkPanel.users.clear();

        String replaced = privateUsers.replace("\"", "");
        String[] PraList = {};

        try {
            String trimmed = replaced.substring(0, replaced.length() - 1);
            PraList = trimmed.split(",", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < PraList.length; i++) {
            try {
                String data = PraList[i].toString();
                String trimmed = data.substring(0, data.length() - 1);
                String[] UsrSal_info = trimmed.split("\u00a6", -1);

                if (UsrSal_info[0].equals("Txt")) {
                    if (UsrSal_info[1].equals(MainActivity.userId)) {
                        MainActivity.talkPanel.addEntry("sdPraUser~" + UsrSal_info[1] + "~" + UsrSal_info[2] + "~" + UsrSal_info[3] + "~" + UsrSal_info[4] + "~" + UsrSal_info[5] + "~" + UsrSal_info[6] + "~", false);
                    } else {
                        MainActivity.talkPanel.addEntry("sdPraUser~" + UsrSal_info[1] + "~" + UsrSal_info[2] + "~" + UsrSal_info[3] + "~" + UsrSal_info[4] + "~" + UsrSal_info[5] + "~" + UsrSal_info[6] + "~", true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static ArrayList<MomentItem> parseMomentItems(MainActivity mainActivity, String MomentList) {
        ArrayList<MomentItem> items = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(MomentList);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jo = jsonArray.getJSONObject(i);
                String userId = jo.getString("user_id");
                String username = jo.getString("username");
                String imageLink = jo.getString("imageLink");
                String timestamp = jo.getString("timestamp");
                String content = jo.getString("content");
                String mediaUrl = jo.getString("media_url");
                String postId = jo.getString("post_id");
                int likesCount = jo.getJSONArray("likes").length();
                int commentsCount = jo.getJSONArray("comments").length();
                MomentItem item = new MomentItem();
                item.activity = mainActivity;
                item.userId = userId;
                item.username = username;
                item.timestamp = timestamp;
                item.content = content;
                item.mediaUrl = mediaUrl;
                item.likesCount = likesCount;
                item.commentsCount = commentsCount;
                item.imageLink = imageLink;
                item.postId = postId;
                items.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    public static void showReportList(MainActivity mainActivity, String UserList) {
        if (UserList.length() > 10) {
            String replace = UserList.toString().replace("\"", "");
// تقسيم البيانات وعكس ترتيبها
            List<String> PraList = Arrays.asList(replace.substring(0, replace.length() - 1).split(",", -1));
            Collections.reverse(PraList);
            String[] PraListArray = PraList.toArray(new String[0]);
            ChatListAdapter papter = new ChatListAdapter(mainActivity, PraListArray, 18);
            MainActivity.walletReportList.setAdapter(papter);
        } else {
            Toast.makeText(mainActivity, "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0641\u0627\u0631\u063a\u0629", Toast.LENGTH_SHORT).show();
        }
    };

    public static final Application requireApplication(I1.c_2 extras) {
        Object value = extras.a(q0_2.a);
        if (value == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return (Application) value;
    }

    public static void showSearchRoomList(MainActivity mainActivity, String UserList) {
        String[] PraList = UserList.toString().replace("\"", "").split(",", -1);
        if (PraList.length > 0) {
            MainActivity.roomSearchList.setVisibility(View.VISIBLE);
        }
        ChatListAdapter papter = new ChatListAdapter(mainActivity, PraList, 21, (short) 0);
        MainActivity.roomSearchList.setAdapter(papter);

    };

    public static final Y_2 createMeasurePolicy(int orientation, U7.g_2 arrangement, float spacing,
            k3.d_2 crossAxisAlignment) {
        return new Y_2(orientation, arrangement, spacing, crossAxisAlignment);
    }

    public static void showSearchIdList(MainActivity mainActivity, String UserList) {
        String[] PraList = UserList.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(mainActivity, PraList, 20, (short) 0);
        MainActivity.idSearchList.setAdapter(papter);

    };

    public static void showShippingAgentList(MainActivity context, String AgentList) {
        MainActivity.shippingAgentList.setAdapter(null);

        if (!AgentList.equals("")) {
            String[] params = AgentList.toString().replace("\"", "").split(",", -1);
            ChatListAdapter adapter = new ChatListAdapter(context, params, 24);
            MainActivity.shippingAgentList.setAdapter(adapter);
        }

    };

    public static void showBlockedList(MainActivity mainActivity, String UserList) {
        MainActivity.blockList.setAdapter(null);
        if (!UserList.equals("")) {
            String[] params = UserList.toString().replace("\"", "").split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(mainActivity, params, 27);
            MainActivity.blockList.setAdapter(papter);
        }
    };

    public static void showVisitorList(MainActivity mainActivity, String UserList) {
        String[] params = UserList.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(mainActivity, params, 28);
        MainActivity.visitorList.setAdapter(papter);

    };

    public static void showGiftMessage(MainActivity mainActivity, String mUserList) {
        String[] GiftMessage = mUserList.split("~", -1);
        String mId = GiftMessage[1];
        String mName = GiftMessage[2];
        String mSendId = GiftMessage[3];
        String mSendName = GiftMessage[4];
        String mGiftAlsm = GiftMessage[5];
        String mGiftType = GiftMessage[6];
        String mGiftSvgFile = GiftMessage[7];
        String mPrice = GiftMessage[8];
        String mCount = GiftMessage[9];
        String serverUrl = MainActivity.serverUrl;
        String imageUrl = serverUrl + "/gtUmg" + mId;
        ((com.bumptech.glide.l) B.f_2.s(com.bumptech.glide.b_2.d(mainActivity).o(imageUrl), R.drawable.name))
                .y(MainActivity.giftUserImage);
        imageUrl = serverUrl + "/gtUmg" + mSendId;
        ((com.bumptech.glide.l) B.f_2.s(com.bumptech.glide.b_2.c(mainActivity).b(mainActivity).o(imageUrl),
                R.drawable.name)).y(MainActivity.giftTargetImage);
        MainActivity.giftBanner.setVisibility(View.VISIBLE);
        MainActivity.giftBanner.bringToFront();
        MainActivity.giftUserNameText.setText(mName);
        MainActivity.giftTargetNameText.setText(mSendName);
        String Path = MainActivity.giftBaseUrl + mGiftSvgFile;
        String url = MainActivity.giftBaseUrl + mPrice;
        String type = "";
        type = FileUtils.getFileExtension(mGiftSvgFile);
        if (type.equals("gif") || type.equals("jpg") || type.equals("png") || type.equals("webp")) {
            MainActivity.giftAnimationView.setVisibility(View.VISIBLE);
            com.bumptech.glide.b_2.c(mainActivity).b(mainActivity).o(Path).y(MainActivity.giftAnimationView);
        } else if (type.equals("svga")) {
            MainActivity.giftAnimationView.setVisibility(View.VISIBLE);
            com.bumptech.glide.b_2.c(mainActivity).b(mainActivity).o(url).y(MainActivity.giftAnimationView);
        }
        long x = 8000L;
        final Handler handler = new Handler();
        final Runnable countdownRunnable = new q_2(18);
        handler.postDelayed(countdownRunnable, x);

    }

    public static void showTopRankList(MainActivity context, String cmd) {
        String[] PraList = cmd.toString().replace("\"", "").split(",", -1);
        String[] UsrSal_info = PraList[0].split("\u00a6", -1);
        String ImagePath = UsrSal_info[2];

        View dialogView = MainActivity.topRankDialog.contentView;
        ImageView txt_uesr_image = (ImageView) dialogView.findViewById(R.id.Imguser);
        ((ImageView) dialogView.findViewById(R.id.giftImg)).setVisibility(View.GONE);
        TextView dialogTextLike = (TextView) dialogView.findViewById(R.id.gift_text_1);
        TextView dialogTextLikeSalary = (TextView) dialogView.findViewById(R.id.gift_text_2);
        ((TextView) dialogView.findViewById(R.id.gift_img_2)).setVisibility(View.GONE);
        TextView dialogImageLike = (TextView) dialogView.findViewById(R.id.gift_img_0);
        ((ImageView) dialogView.findViewById(R.id.closeiconmsg)).setOnClickListener(new n0_2(5));

        ListView giftGridView = (ListView) dialogView.findViewById(R.id.gridView1);
        giftGridView.setOnItemClickListener(new X_2(5));
        txt_uesr_image.setOnClickListener(new K_2(UsrSal_info, 6));
        dialogTextLike.setText(UsrSal_info[1]);
        dialogImageLike.setText(UsrSal_info[0]);
        dialogTextLikeSalary.setText(FileUtils.formatNumber(Integer.parseInt(UsrSal_info[4])));
        ((com.bumptech.glide.l) B.f_2.s(com.bumptech.glide.b_2.d(context).o(ImagePath), R.drawable.name))
                .y(txt_uesr_image);

// PraList[0] is the header entry; the remaining entries fill the list
        int giftCount = PraList.length - 1;
        String[] giftPaths = new String[giftCount];
        System.arraycopy(PraList, 1, giftPaths, 0, giftCount);
        giftGridView.setAdapter(new ChatListAdapter(context, giftPaths, 26));
    };

    public static final void renderLabel(String text, Integer iconRes, w_2 composer, int changed) {
        composer.f0(606920128);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x70) == 0 ? dirty | (composer.f(iconRes) ? 32 : 16) : dirty) & 0x5b) == 18
                && composer.F()) {
            composer.Y();
        } else {
            l7.k.a(null, null, null, F_2.w(composer, 2100448978, new C5.k(iconRes, 12, text)), composer, 3072);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new v_2(text, iconRes, changed, 29);
        }
    }

    public static final void renderItem(C.m_2 itemProvider, W.b_2 saveableHolder, int index, Object key,
            w_2 composer, int changed) {
        composer.f0(1439843069);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(itemProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.f(saveableHolder) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.d(index) ? 256 : 128;
        }
        int fullDirty = (changed & 0x1c00) == 0 ? dirty | (composer.f(key) ? 2048 : 1024) : dirty;
        if ((fullDirty & 0x16db) == 1170 && composer.F()) {
            composer.Y();
        } else {
            saveableHolder.d(key, F_2.w(composer, 980966366, new C.l(itemProvider, index, key, fullDirty, 1)),
                    composer, 568);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new y_2(itemProvider, saveableHolder, index, key, changed);
        }
    }

    public static final void checkElementIndex(int index, List list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    // Adds up the elevation of all parent views and applies it to the drawable when elevation overlay is on.
    public static void updateParentElevation(View view, a4.g_2 drawable) {
        R3.a_2 overlay = drawable.a.b;
        if (overlay != null && overlay.a) {
            ViewParent parent = view.getParent();
            float elevation = 0.0F;
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                elevation += H_2.i(parentView);
            }
            a4.f_2 state = drawable.a;
            if (state.l != elevation) {
                state.l = elevation;
                drawable.r();
            }
        }
    }

    public static final void checkRangeIndexes(List list, int fromIndex, int toIndex) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex
                    + ") is greater than toIndex (" + toIndex + ").");
        }
        if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than 0.");
        }
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }

    public static final int computeIntrinsicSize(List measurables, U7.d_2 childSize, U7.d_2 childMainSize,
            int availableSize, int spacing, int layoutOrientation, int sizeOrientation) {
        int index = 0;
        int result;
        if (layoutOrientation == sizeOrientation) {
            int size = measurables.size();
            float totalWeight = 0.0F;
            int maxWeightUnitSize = 0;
            int fixedSpace = 0;
            for (; index < size; index++) {
                B_2 child = (B_2) measurables.get(index);
                float weight = weightOf(getRowColumnData(child));
                int measured = ((Number) childSize.K(child, availableSize)).intValue();
                if (weight == 0.0F) {
                    fixedSpace += measured;
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                    maxWeightUnitSize = Math.max(maxWeightUnitSize, X7.a_2.T(measured / weight));
                }
            }
            int weightedSpace = X7.a_2.T(maxWeightUnitSize * totalWeight) + fixedSpace;
            result = (measurables.size() - 1) * spacing + weightedSpace;
        } else {
            int usedSpace = Math.min((measurables.size() - 1) * spacing, availableSize);
            int size = measurables.size();
            float totalWeight = 0.0F;
            result = 0;
            for (int i = 0; i < size; i++) {
                B_2 child = (B_2) measurables.get(i);
                float weight = weightOf(getRowColumnData(child));
                if (weight == 0.0F) {
                    int mainSize = Math.min(((Number) childMainSize.K(child, Integer.valueOf(Integer.MAX_VALUE))).intValue(),
                            availableSize - usedSpace);
                    usedSpace += mainSize;
                    result = Math.max(result, ((Number) childSize.K(child, Integer.valueOf(mainSize))).intValue());
                } else if (weight > 0.0F) {
                    totalWeight += weight;
                }
            }
            int weightUnitSpace;
            if (totalWeight == 0.0F) {
                weightUnitSpace = 0;
            } else if (availableSize == Integer.MAX_VALUE) {
                weightUnitSpace = Integer.MAX_VALUE;
            } else {
                weightUnitSpace = X7.a_2.T(Math.max(availableSize - usedSpace, 0) / totalWeight);
            }
            int count = measurables.size();
            for (; index < count; index++) {
                B_2 child = (B_2) measurables.get(index);
                float weight = weightOf(getRowColumnData(child));
                if (weight > 0.0F) {
                    result = Math.max(result,
                            ((Number) childSize.K(child,
                            Integer.valueOf(weightUnitSpace != Integer.MAX_VALUE ? X7.a_2.T(weightUnitSpace * weight) : Integer.MAX_VALUE)))
                            .intValue());
                }
            }
        }
        return result;
    }

    public static final Typeface loadTypeface(Context context, G0.H_2 font) {
        Typeface typeface;
        if (Build.VERSION.SDK_INT >= 26) {
            typeface = I_2.a.a(context, font);
        } else {
            typeface = o_2.a(context, font.a);
        }
        return typeface;
    }

    public static int bitsForSize(int size) {
        int bits;
        if (size < 8191) {
            bits = 13;
        } else if (size < 32767) {
            bits = 15;
        } else if (size < 65535) {
            bits = 16;
        } else {
            if (size >= 262143) {
                throw new IllegalArgumentException("Can't represent a size of " + size + " in Constraints");
            }
            bits = 18;
        }
        return bits;
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16 & 0xff), (byte) (value >>> 8 & 0xff), (byte) (value & 0xff)};
    }

    public static G5.c_2 combineFunctions(Function1... functions) {
        if (functions.length <= 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        return new G5.c_2(1, functions);
    }

    public static String toRgbaString(int color) {
        Object[] args = {Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0};
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", args);
    }

    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static float contentAlpha(float highContrastAlpha, float lowContrastAlpha, w_2 composer) {
        composer.e0(-1528360391);
        long contentColor = ((p_2) composer.l(K.X_2.a)).a;
        float alpha = (((N_2) composer.l(P_2.a)).g() ? !(C_2.p(contentColor) > 0.5) : !(C_2.p(contentColor) < 0.5))
                ? lowContrastAlpha : highContrastAlpha;
        composer.t(false);
        return alpha;
    }

    public static D6.m_2 createFormArguments(O6.f_2 viewModel, Z5.j_2 paymentMethodMetadata,
            String selectedPaymentMethodCode) {
        boolean metadataFlag = paymentMethodMetadata.t;
        Z5.p_2 customerConfig = paymentMethodMetadata.w_3;
        W2 stripeIntent = paymentMethodMetadata.a;
        boolean saveAllowed = FileUtils.isSaveAllowed(selectedPaymentMethodCode, customerConfig, stripeIntent, metadataFlag);
        boolean isLink = selectedPaymentMethodCode.equals("link");
        s2 sheetViewModel;
        if (viewModel instanceof s2) {
            sheetViewModel = (s2) viewModel;
        } else {
            sheetViewModel = null;
        }
        V1 args;
        B1_2 initialization;
        if (sheetViewModel != null && (args = sheetViewModel.A) != null) {
            initialization = args.a;
        } else {
            initialization = null;
        }
        y1_2 deferredInitialization;
        if (initialization instanceof y1_2) {
            deferredInitialization = (y1_2) initialization;
        } else {
            deferredInitialization = null;
        }
        H1_2 intentConfiguration;
        String onBehalfOf;
        if (deferredInitialization != null && (intentConfiguration = deferredInitialization.a) != null) {
            onBehalfOf = intentConfiguration.d;
        } else {
            onBehalfOf = null;
        }
        boolean showSave = saveAllowed && !isLink;
        boolean isSetupIntent = stripeIntent instanceof M0_2;
        String intentId = stripeIntent.a();
        String clientSecret = stripeIntent.b();
        t6.b_2 billingConfiguration = viewModel.d.n;
        s6.q0_2 selection = viewModel.g();
        s_2 selectionDetails = selection != null ? selection.b() : null;
        s6.n0_2 mandateHandler = viewModel.r;
        D6.k updateMandate = new D6.k(2, mandateHandler, s6.n0_2.class, "updateMandateText",
                "updateMandateText(Lcom/stripe/android/core/strings/ResolvableString;Z)V", 0, 0);
        C5.j_2 confirmBankAccount = new C5.j_2(1, viewModel, O6.f_2.class, "handleConfirmUSBankAccount",
                "handleConfirmUSBankAccount(Lcom/stripe/android/paymentsheet/model/PaymentSelection$New$USBankAccount;)V",
                0, 3);
        C5.j_2 updateButtonState = new C5.j_2(1, viewModel, O6.f_2.class, "updatePrimaryButtonState",
                "updatePrimaryButtonState(Lcom/stripe/android/paymentsheet/ui/PrimaryButton$State;)V", 0, 4);
        C5.j_2 handleError = new C5.j_2(1, viewModel, O6.f_2.class, "onError",
                "onError(Lcom/stripe/android/core/strings/ResolvableString;)V", 0, 5);
        D6.l updateButton = new D6.l(viewModel, 0);
        boolean isCompleteFlow = viewModel.j;
        return new D6.m_2(isLink, onBehalfOf, showSave, isCompleteFlow, isSetupIntent, intentId, clientSecret,
                "payment_element", billingConfiguration, selectionDetails, updateMandate, confirmBankAccount, null,
                updateButton, updateButtonState, handleError);
    }

    public static void showGiftList(MainActivity ac, String Msg) {
        String[] PraList = Msg.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(ac, PraList, 4);
        MainActivity.giftListView.setAdapter(papter);
    };

    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int heightValue;
        if (maxHeight == Integer.MAX_VALUE) {
            heightValue = minHeight;
        } else {
            heightValue = maxHeight;
        }
        int heightBits = bitsForSize(heightValue);
        int widthValue;
        if (maxWidth == Integer.MAX_VALUE) {
            widthValue = minWidth;
        } else {
            widthValue = maxWidth;
        }
        int widthBits = bitsForSize(widthValue);
        if (heightBits + widthBits > 31) {
            throw new IllegalArgumentException("Can't represent a width of " + widthValue + " and height of " + heightValue
                    + " in Constraints");
        }
        long focus;
        if (widthBits != 13) {
            if (widthBits != 18) {
                if (widthBits != 15) {
                    if (widthBits != 16) {
                        throw new IllegalStateException("Should only have the provided constants.");
                    }
                    focus = 0L;
                } else {
                    focus = 2L;
                }
            } else {
                focus = 1L;
            }
        } else {
            focus = 3L;
        }
        int maxWidthValue = maxWidth == Integer.MAX_VALUE ? 0 : maxWidth + 1;
        int maxHeightValue = maxHeight != Integer.MAX_VALUE ? maxHeight + 1 : 0;
        int heightOffset = N0.a_2.b[(int) focus];
        return (long) maxWidthValue << 33 | (focus | (long) minWidth << 2) | (long) minHeight << heightOffset
                | (long) maxHeightValue << heightOffset + 31;
    }

    public static void showMeteorHtml(String UserList) {
        String[] Objects = UserList.split(",", -1);
        for (int i = 0; i < Objects.length; i++) {
            if (Objects[i].toString().length() > 5) {
                String[] ObjectData = Objects[i].toString().replace("\"", "").split("\u00a6", -1);

                String itemHtml = "<div class=\"column\" " +
                    " onclick=\"Android.SetImageData('" + Objects[i]
                    + "');\" " +
                    "style=\"background-image: url('" + MainActivity.imageBaseUrl + ObjectData[1] + "');";

                itemHtml += "<div  style=\"margin: auto;width: 50%;text-align: center;font-weight:bold;\"><p><font color=\"#FFFFFF\"> "
                        + ObjectData[1]
                        + "</font></p></div>";

                itemHtml += " <div " +
                    "style=\"clear: both;text-align: center;height:38px;font-weight:bold; cursor: hand;direction:ltr;margin-top:200px;vertical-align:middle;padding:1px;font-weight:bold;background-color: #f1f1f1;border: 1px solid #d7d7d7;border-left:0px solid  #008029;padding-right:5px;background: rgba(65, 65, 65, 0.3);\">" +
                    "<img border=\"0\" src=file:///android_asset/icon_coin_game_check_in.png width=\"21\" height=\"22\"><font color=\"#FFFFFF\"> " +
                     ObjectData[2] + "</font></div> </div>";
            }
        }
        MainActivity.rootLayout.setVisibility(View.GONE);
    };

    public static FileUtils createCornerTreatment(int cornerFamily) {
        if (cornerFamily != 0) {
            if (cornerFamily != 1) {
                return new a4.i_2();
            }
            return new a4.d_2();
        }
        return new a4.i_2();
    }

    public static void showSpecialHtml(String UserList) {
        String[] Objects = UserList.split(",", -1);
        for (int i = 0; i < Objects.length; i++) {
            if (Objects[i].toString().length() > 5) {
                String[] ObjectData = Objects[i].toString().replace("\"", "").split("\u00a6", -1);

                String itemHtml = "<div class=\"column\" " +
                    " onclick=\"Android.SetImageData('" + Objects[i]
                    + "');\" " +
                    "style=\"background-image: url('" + MainActivity.imageBaseUrl + ObjectData[1] + "');";

                itemHtml += "<div  style=\"margin: auto;width: 50%;text-align: center;font-weight:bold;\"><p><font color=\"#FFFFFF\"> "
                        + ObjectData[1]
                        + "</font></p></div>";

                itemHtml += " <div " +
                    "style=\"clear: both;text-align: center;height:38px;font-weight:bold; cursor: hand;direction:ltr;margin-top:200px;vertical-align:middle;padding:1px;font-weight:bold;background-color: #f1f1f1;border: 1px solid #d7d7d7;border-left:0px solid  #008029;padding-right:5px;background: rgba(65, 65, 65, 0.3);\">" +
                    "<img border=\"0\" src=file:///android_asset/icon_coin_game_check_in.png width=\"21\" height=\"22\"><font color=\"#FFFFFF\"> " +
                     ObjectData[2] + "</font></div>  </div>";
            }
        }
        MainActivity.rootLayout.setVisibility(View.GONE);
    }

    public static int getLevelDrawable(String level) {
        return level.equals("1") ? 2131231277
                : level.equals("2") ? 2131231279
                : level.equals("3") ? 2131231280
                : level.equals("4") ? 2131231281
                : level.equals("5") ? 2131231282
                : level.equals("6") ? 2131231283
                : level.equals("7") ? 2131231284
                : level.equals("8") ? 2131231285
                : level.equals("9") ? 2131231286 : level.equals("10") ? 2131231278 : 1;
    }

    public static void showCommentList(String commentListJson) {
        ArrayList<CommentItem> items = new ArrayList<>();

        try {
            JSONArray commentArray = new JSONArray(commentListJson);
            for (int i = 0; i < commentArray.length(); i++) {
                JSONObject commentObj = commentArray.getJSONObject(i);

                String commentId = commentObj.getString("comment_id");
                String userId = commentObj.getString("user_id");
                String username = commentObj.getString("username");
                String commentText = commentObj.getString("comment_text");
                String timestamp = commentObj.getString("timestamp");

                String comment_imguser = "";
                if (commentObj.has("comment_imguser")) {
                    comment_imguser = commentObj.getString("comment_imguser");
                }
                CommentItem item = new CommentItem();
                item.commentId = commentId;
                item.userId = userId;
                item.username = username;
                item.commentText = commentText;
                item.timestamp = timestamp;
                item.userImage = comment_imguser;

                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MessageAdapter adapter = new MessageAdapter();
        adapter.items = items;

        RecyclerView recyclerView = (RecyclerView) MainActivity.commentDialog.contentView.findViewById(R.id.recyclerview);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
    };

    public static final void renderProgressIndicator(Z.l modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, w_2 composer, int changed) {
        composer.f0(-1612004165);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.e(color) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.c(strokeWidth) ? 256 : 128;
        }
        int dirtyWithDefaults = dirty | 0xc00;
        if ((changed & 0xe000) == 0) {
            dirtyWithDefaults = dirty | 0x2c00;
        }
        if ((0xb6db & dirtyWithDefaults) == 9362 && composer.F()) {
            composer.Y();
        } else {
            composer.a0();
            int resolved;
            if ((changed & 1) != 0 && !composer.D()) {
                composer.Y();
                resolved = dirtyWithDefaults & ~0xe000;
            } else {
                trackColor = p_2.h;
                resolved = dirtyWithDefaults & ~0xe000;
                strokeCap = 0;
            }
            composer.u();
            if ((Boolean) composer.l(h0_2.a)) {
                composer.e0(624878673);
                int shifted = resolved << 3;
                p1_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer,
                        shifted & 0x70 | 6 | shifted & 0x380 | shifted & 0x1c00 | shifted & 0xe000);
                composer.t(false);
            } else {
                composer.e0(625159223);
                p1_2.b(modifier, color, strokeWidth, trackColor, strokeCap, composer, resolved & 0xfffe, 0);
                composer.t(false);
            }
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new m1_2(modifier, color, strokeWidth, trackColor, strokeCap, changed, 1);
        }
    }

    public static final boolean isSameValue(int first, int second) {
        return first == second;
    }

    public static final void renderEmailSection(boolean enabled, V0_2 emailController, V5.a_2 signUpState,
            int imeAction, c0.m_2 focusRequester, boolean secondaryFlag, U7.d_2 trailingContent, w_2 composer,
            int changed, int defaults) {
        composer.f0(1243429650);
        U7.d_2 content;
        if ((defaults & 0x40) != 0) {
            content = null;
        } else {
            content = trailingContent;
        }
        Z.i_2 baseModifier = Z.i_2.b;
        Z.l rowModifier = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0F);
        Z.c_2 alignment = Z.a_2.q;
        composer.e0(693286680);
        r0.C_2 measurePolicy = c0_2.a(B.j_2.a, alignment, composer);
        composer.e0(-1323940314);
        int compositeKey = composer.N;
        O.n0_2 localMap = composer.o();
        t0.o_2 nodeFactory = t0.j_2.b;
        V.a_2 skippableContent = n5.b_2.r(rowModifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        O.x_2.S(composer, t0.j_2.e, measurePolicy);
        O.x_2.S(composer, t0.j_2.d, localMap);
        t0.i_2 setCompositeKey = t0.j_2.f;
        if (composer.M || !V7.j_2.a(composer.H(), compositeKey)) {
            w.a_2.h(compositeKey, composer, compositeKey, setCompositeKey);
        }
        w.a_2.i(0, skippableContent, new B0_2(composer), composer, 2058660585);
        q1_2.b(emailController, enabled, imeAction,
                androidx.compose.ui.focus.a_2.b(d0_2.a.a(baseModifier, 1.0F, true), focusRequester), null, 0, 0, null,
                composer, changed << 3 & 0x70 | 8 | changed >> 3 & 0x380, 240);
        composer.e0(-1293866320);
        if (signUpState == V5.a_2.VerifyingEmail) {
            Z.l indicatorModifier = androidx.compose.foundation.layout.d_2.l(baseModifier, 32);
            float verticalPadding = 8;
            renderProgressIndicator(z0.k.a(androidx.compose.foundation.layout.a_2.l(indicatorModifier, 0,
                    verticalPadding, 16, verticalPadding), false, U5.g_2.n),
                    ((N_2) composer.l(P_2.a)).e(), 2, 0L, 0, composer, 384);
        }
        composer.t(false);
        composer.e0(-1293851067);
        if (content != null) {
            content.K(composer, changed >> 18 & 0xe);
        }
        w.a_2.j(composer, false, false, true, false);
        composer.t(false);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new E_2(enabled, emailController, signUpState, imeAction, focusRequester, false, content,
                    changed, defaults);
        }
    }

    public static String[] findRoomById(String roomId) {
        String rooms = MainActivity.roomsData.toString().replace("\"", "");
        String[] found = null;
        if (rooms != null) {
            String[] RoomArray = rooms.split(",", -1);
            for (int i = 0; i < RoomArray.length; i++) {
                if (RoomArray[i].length() > 5) {
                    String[] RoomData = RoomArray[i].toString().replace("\"", "").split("\u00a6", -1);
                    if (roomId.equals(RoomData[0])) {
                        found = RoomData;
                    }
                }
            }
        }
        return found;
    }

    public static long fixedConstraints(int width, int height) {
        if (width < 0 || height < 0) {
            String message = "width(" + width + ") and height(" + height + ") must be >= 0";
            throw new IllegalArgumentException(message);
        }
        return createConstraints(width, width, height, height);
    }

    public static final void renderGooglePayButton(boolean allowCreditCards, A6.b_2 buttonType,
            j5.k billingAddressParameters, boolean enabled, U7.a_2 onPressed, Z.l modifier, w_2 composer,
            int changed) {
        W0_2 defaultInstance = W0_2.a;
        composer.f0(-1165951964);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.f(defaultInstance) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(allowCreditCards) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.f(buttonType) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.f(billingAddressParameters) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composer.g(enabled) ? 16384 : 8192;
        }
        int fullDirty = ((changed & 0x70000) == 0 ? dirty | (composer.h(onPressed) ? 131072 : 65536) : dirty) | 0x180000;
        Z.l resultModifier;
        if ((0x2db6db & fullDirty) == 599186 && composer.F()) {
            composer.Y();
            resultModifier = modifier;
        } else {
            Z.i_2 baseModifier = Z.i_2.b;
            Context context = (Context) composer.l(u0.I_2.b);
            boolean isInspection = (Boolean) composer.l(h0_2.a);
            composer.e0(792238464);
            boolean inputsChanged = composer.f(context) | composer.g(isInspection);
            int one = 1;
            boolean paymentMethodsChanged = (fullDirty & 0x70) == 32
                    | (((fullDirty & 0x1c00) == 2048 || (fullDirty & 0x1000) != 0 && composer.f(billingAddressParameters))
                    | inputsChanged);
            Object cachedMethods = composer.H();
            Z_2 empty = O.k.a;
            if (paymentMethodsChanged || cachedMethods == empty) {
                String methodsJson;
                if (isInspection) {
                    methodsJson = "";
                } else {
                    methodsJson = new JSONArray()
                            .put(new j5.p_2(context).a(billingAddressParameters, Boolean.valueOf(allowCreditCards)))
                            .toString();
                }
                cachedMethods = methodsJson;
                composer.r0(cachedMethods);
            }
            String allowedPaymentMethods = (String) cachedMethods;
            composer.t(false);
            H4.a_2 theme = n1.h0_2.j(composer) ? H4.a_2.Light : H4.a_2.Dark;
            composer.e0(-1209745541);
            Z.l fillModifier = androidx.compose.foundation.layout.d_2.e(baseModifier, 1.0F);
            composer.e0(792262770);
            int onPressedChanged = (0x70000 & fullDirty) != 131072 ? 0 : one;
            Object cachedSemantics = composer.H();
            if (onPressedChanged != 0 || cachedSemantics == empty) {
                cachedSemantics = new G6.x_2(1, onPressed);
                composer.r0(cachedSemantics);
            }
            Function1 semantics = (Function1) cachedSemantics;
            composer.t(false);
            Z.l taggedModifier = u0.Z_2.A(z0.k.a(fillModifier, false, semantics), "google-pay-button");
            H4.b_2 payButtonType;
            switch (buttonType.ordinal()) {
                case 0:
                    payButtonType = H4.b_2.Buy;
                    break;
                case 1:
                    payButtonType = H4.b_2.Book;
                    break;
                case 2:
                    payButtonType = H4.b_2.Checkout;
                    break;
                case 3:
                    payButtonType = H4.b_2.Donate;
                    break;
                case 4:
                    payButtonType = H4.b_2.Order;
                    break;
                case 5:
                    payButtonType = H4.b_2.Pay;
                    break;
                case 6:
                    payButtonType = H4.b_2.Subscribe;
                    break;
                case 7:
                    payButtonType = H4.b_2.Plain;
                    break;
                default:
                    throw new H7.d_2(0);
            }
            F_2.m(onPressed, allowedPaymentMethods, taggedModifier, theme, payButtonType, F_2.R(composer).a, enabled,
                    composer, fullDirty << 6 & 0x380000 | fullDirty >> 15 & 0xe);
            composer.t(false);
            resultModifier = baseModifier;
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D6.o_2(allowCreditCards, buttonType, billingAddressParameters, enabled, onPressed,
                    resultModifier, changed);
        }
    }

    public static long fixedHeightConstraints(int height) {
        if (height < 0) {
            String message = "height(" + height + ") must be >= 0";
            throw new IllegalArgumentException(message);
        }
        return createConstraints(0, Integer.MAX_VALUE, height, height);
    }

    public static final void renderBrandIcon(int changed, w_2 composer) {
        composer.f0(-2039774832);
        if (changed == 0 && composer.F()) {
            composer.Y();
        } else {
            F0_2.a(m5.n_2.i(l7.k.m(l7.k.i(composer).a) ? 2131231585 : 2131231586, composer),
                    m8.a_2.x(2131954589, composer),
                    z0.k.a(androidx.compose.foundation.layout.a_2.m(Z.i_2.b, 0.0F, 0.0F, 16, 0.0F, 11), false,
                            U5.g_2.o),
                    p_2.i, composer, 3080, 0);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new G6.y_2(changed, 6);
        }
    }

    public static float disabledAlpha(int changed, w_2 composer) {
        composer.e0(621183615);
        float alpha = contentAlpha(0.38F, 0.38F, composer);
        composer.t(false);
        return alpha;
    }

    public static final void renderInlineSignup(U5.o_2 viewModel, boolean enabled, Function1 onStateChanged,
            Z.l modifier, w_2 composer, int changed) {
        composer.f0(-1868616687);
        O.c0_2 viewState = m7.c_2.d(viewModel.j, composer);
        U0_2 errorMessage = m7.c_2.d(viewModel.u, composer);
        U5.q_2 state = (U5.q_2) viewState.getValue();
        composer.e0(-233533584);
        boolean effectChanged = ((changed & 0x380 ^ 0x180) > 256 && composer.f(onStateChanged)
                || (changed & 0x180) == 256) | composer.f(viewState);
        Object cachedEffect = composer.H();
        if (effectChanged || cachedEffect == O.k.a) {
            cachedEffect = new U5.F_2(null, viewState, onStateChanged);
            composer.r0(cachedEffect);
        }
        U7.d_2 stateEffect = (U7.d_2) cachedEffect;
        composer.t(false);
        O.x_2.e(composer, stateEffect, state);
        c0.f_2 focusManager = (c0.f_2) composer.l(W_2.f);
        z_2 keyboardController = (z_2) composer.l(W_2.l);
        V5.a_2 signUpState = ((U5.q_2) viewState.getValue()).h;
        O.x_2.e(composer, new G_2(focusManager, keyboardController, viewState, null), signUpState);
        V5.a_2 currentSignUpState = ((U5.q_2) viewState.getValue()).h;
        boolean phoneFirst = I7.n_2.B0(((U5.q_2) viewState.getValue()).d) == U5.I_2.Phone;
        boolean requiresNameCollection = viewModel.h.d.contains(U5.I_2.Name);
        T5.e_2 error = (T5.e_2) errorMessage.getValue();
        o7.d0_2 phoneNumberController = viewModel.n;
        P0_2 nameController = viewModel.o;
        renderSignupFields(viewModel.p, viewModel.m, phoneNumberController, nameController, phoneFirst,
                currentSignUpState, enabled, requiresNameCollection, error, modifier, composer,
                changed << 15 & 0x380000 | 0x1248 | changed << 18 & 0x70000000);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new A_2(viewModel, enabled, onStateChanged, modifier, changed, 1);
        }
    }

    public static final void renderSignupFields(o7.d_2 sectionController, V0_2 emailController,
            o7.d0_2 phoneNumberController, V0_2 nameController, boolean phoneFirst, V5.a_2 signUpState,
            boolean enabled, boolean requiresNameCollection, T5.e_2 errorMessage, Z.l modifier, w_2 composer,
            int changed) {
        composer.f0(-198300985);
        composer.e0(-483455358);
        r0.C_2 measurePolicy = B.z_2.a(B.j_2.c, Z.a_2.s, composer);
        composer.e0(-1323940314);
        int compositeKey = composer.N;
        O.n0_2 localMap = composer.o();
        t0.o_2 nodeFactory = t0.j_2.b;
        V.a_2 skippableContent = n5.b_2.r(modifier);
        composer.h0();
        if (composer.M) {
            composer.n(nodeFactory);
        } else {
            composer.t0();
        }
        O.x_2.S(composer, t0.j_2.e, measurePolicy);
        O.x_2.S(composer, t0.j_2.d, localMap);
        t0.i_2 setCompositeKey = t0.j_2.f;
        if (composer.M || !V7.j_2.a(composer.H(), compositeKey)) {
            w.a_2.h(compositeKey, composer, compositeKey, setCompositeKey);
        }
        w.a_2.i(0, skippableContent, new B0_2(composer), composer, 2058660585);
        composer.e0(726211115);
        Object cachedRequester = composer.H();
        Z_2 empty = O.k.a;
        if (cachedRequester == empty) {
            cachedRequester = new E.f_2();
            composer.r0(cachedRequester);
        }
        E.f_2 bringIntoViewRequester = (E.f_2) cachedRequester;
        composer.t(false);
        composer.e0(726213411);
        Object cachedFirstFocus = composer.H();
        if (cachedFirstFocus == empty) {
            cachedFirstFocus = new c0.m_2();
            composer.r0(cachedFirstFocus);
        }
        c0.m_2 firstFocus = (c0.m_2) cachedFirstFocus;
        composer.t(false);
        composer.e0(726215459);
        Object cachedSecondFocus = composer.H();
        if (cachedSecondFocus == empty) {
            cachedSecondFocus = new c0.m_2();
            composer.r0(cachedSecondFocus);
        }
        c0.m_2 secondFocus = (c0.m_2) cachedSecondFocus;
        composer.t(false);
        composer.e0(726217475);
        Object cachedThirdFocus = composer.H();
        if (cachedThirdFocus == empty) {
            cachedThirdFocus = new c0.m_2();
            composer.r0(cachedThirdFocus);
        }
        c0.m_2 thirdFocus = (c0.m_2) cachedThirdFocus;
        composer.t(false);
        O.c0_2 didShowAllFields = (O.c0_2) a.a_2.U(new Object[0], null, U5.d_2.n, composer, 6);
        U0_2 sectionError = m7.c_2.d((x7.c_2) sectionController.c, composer);
        composer.e0(726224087);
        Integer errorRes;
        if (signUpState == V5.a_2.InputtingRemainingFields) {
            errorRes = null;
            O.x_2.e(composer, new U5.H_2(bringIntoViewRequester, emailController, phoneFirst, firstFocus, secondFocus,
                    thirdFocus, requiresNameCollection, null), signUpState);
        } else {
            errorRes = null;
        }
        composer.t(false);
        o7.G_2 error = (o7.G_2) sectionError.getValue();
        if (error != null) {
            errorRes = error.a;
        }
        boolean showAllFields = (Boolean) didShowAllFields.getValue();
        composer.e0(726270241);
        boolean stateChanged = composer.f(didShowAllFields);
        Object cachedCallback = composer.H();
        if (stateChanged || cachedCallback == empty) {
            cachedCallback = new C.o_2(didShowAllFields, 12);
            composer.r0(cachedCallback);
        }
        U7.a_2 onShowAllFields = (U7.a_2) cachedCallback;
        composer.t(false);
        int shifted = changed >> 3;
        m0.c_2.h(errorRes, emailController, phoneNumberController, nameController, signUpState, enabled, phoneFirst,
                requiresNameCollection, errorMessage, showAllFields, onShowAllFields, null, firstFocus, secondFocus,
                thirdFocus, composer,
                changed & 0x380 | 0x1240 | 0xe000 & shifted | shifted & 0x70000 | changed << 6 & 0x380000
                        | 0x1c00000 & changed | 0xe000000 & changed,
                28032, 2048);
        com.bumptech.glide.c_2.n(5, changed >> 9 & 0x70 | 6, composer,
                androidx.compose.foundation.relocation.a_2.a(androidx.compose.foundation.layout.a_2.m(Z.i_2.b, 0.0F, 8,
                0.0F, 0.0F, 13), bringIntoViewRequester), true, phoneFirst);
        composer.t(false);
        composer.t(true);
        composer.t(false);
        composer.t(false);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new U5.x_2(sectionController, emailController, phoneNumberController, nameController, phoneFirst,
                    signUpState, enabled, requiresNameCollection, errorMessage, modifier, changed);
        }
    }

    public static float highAlpha(int changed, w_2 composer) {
        composer.e0(629162431);
        float alpha = contentAlpha(1.0F, 0.87F, composer);
        composer.t(false);
        return alpha;
    }

    public static final void renderPaymentMethodRow(boolean isEnabled, boolean isSelected, int iconRes,
            String iconUrl, u7.s_2 imageLoader, String title, String subtitle, boolean iconRequiresTinting,
            B0.a_2 onClick, Z.l modifier, w_2 composer, int changed) {
        composer.f0(-2072739375);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.g(isEnabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.g(isSelected) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.d(iconRes) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composer.f(iconUrl) ? 2048 : 1024;
        }
        if ((changed & 0xe000) == 0) {
            dirty |= composer.f(imageLoader) ? 16384 : 8192;
        }
        if ((changed & 0x70000) == 0) {
            dirty |= composer.f(title) ? 131072 : 65536;
        }
        if ((changed & 0x380000) == 0) {
            dirty |= composer.f(subtitle) ? 1048576 : 524288;
        }
        if ((0x1c00000 & changed) == 0) {
            dirty |= composer.g(iconRequiresTinting) ? 8388608 : 4194304;
        }
        if ((changed & 0xe000000) == 0) {
            dirty |= composer.h(onClick) ? 67108864 : 33554432;
        }
        int fullDirty = (0x70000000 & changed) == 0 ? dirty | (composer.f(modifier) ? 536870912 : 268435456) : dirty;
        if ((fullDirty & 0x5b6db6db) == 306783378 && composer.F()) {
            composer.Y();
        } else {
            V.a_2 icon = F_2.w(composer, -213494546, new N6.C_2(iconRes, iconUrl, imageLoader, iconRequiresTinting, modifier));
            int shifted = fullDirty >> 3;
            X7.a_2.n(isEnabled, isSelected, false, icon, title, subtitle, onClick, null, modifier, null, composer,
                    fullDirty & 0xe | 0xc00 | fullDirty & 0x70 | shifted & 0xe000 | 0x70000 & shifted
                            | fullDirty >> 6 & 0x380000 | shifted & 0xe000000,
                    644);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new D_2(isEnabled, isSelected, iconRes, iconUrl, imageLoader, title, subtitle,
                    iconRequiresTinting, onClick, modifier, changed);
        }
    }

    public static float mediumAlpha(w_2 composer) {
        composer.e0(1999054879);
        float alpha = contentAlpha(0.74F, 0.6F, composer);
        composer.t(false);
        return alpha;
    }

    public static final void renderNewPaymentMethodRow(boolean isEnabled, boolean isSelected,
            N6.s_2 displayablePaymentMethod, u7.s_2 imageLoader, Z.l modifier, w_2 composer, int changed) {
        composer.f0(-585829252);
        Z.i_2 baseModifier = Z.i_2.b;
        String iconUrl;
        if (!n1.h0_2.j(composer) || (iconUrl = displayablePaymentMethod.e) == null) {
            iconUrl = displayablePaymentMethod.d;
        }
        String title = m8.a_2.u(displayablePaymentMethod.b, composer);
        composer.e0(-1560062597);
        z5.c_2 subtitleText = displayablePaymentMethod.g;
        String subtitle = subtitleText == null ? null : m8.a_2.u(subtitleText, composer);
        composer.t(false);
        B0.a_2 onClick = new B0.a_2(22, displayablePaymentMethod);
        Z.l taggedModifier = u0.Z_2.A(baseModifier,
                "TEST_TAG_NEW_PAYMENT_METHOD_ROW_BUTTON_" + displayablePaymentMethod.a);
        renderPaymentMethodRow(isEnabled, isSelected, displayablePaymentMethod.c, iconUrl, imageLoader, title,
                subtitle, displayablePaymentMethod.f, onClick, taggedModifier, composer,
                changed & 0x7e | 0x8000 | changed << 3 & 0xe000);
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new K.K_2(isEnabled, isSelected, displayablePaymentMethod, imageLoader, baseModifier, changed);
        }
    }

    public static final b0_2 getRowColumnData(B_2 measurable) {
        Object data = measurable.g();
        return data instanceof b0_2 ? (b0_2) data : null;
    }

    public static final long packFloats(float first, float second) {
        long firstBits = Float.floatToIntBits(first);
        return Float.floatToIntBits(second) & 0xffffffffL | firstBits << 32;
    }

    public static final B0.g_2 selectedText(H0.y_2 value) {
        B0.g_2 text = value.a;
        long selection = value.b;
        return text.subSequence(B0.E_2.d(selection), B0.E_2.c(selection));
    }

    // Decodes a server message and dispatches it by the command in its first '~' field.
    public static void handleServerMessage(MainActivity varTalk, String msgToDecode) {
        byte[] data = Base64.decode(msgToDecode, Base64.NO_WRAP);
        String text = new String(data);
        String deText = FileUtils.decodeText(text);
        String[] UserData = deText.split("~", -1);
        if (UserData[0].equals("LogUsr")) {
            MainActivity.profileData = UserData[1];
            MainActivity.profileFields = MainActivity.profileData.split("\u037A", -1);
            MainActivity.userId = MainActivity.profileFields[0];
            MainActivity.accountId = MainActivity.profileFields[0];
            MainActivity.userName = MainActivity.profileFields[2];
            MainActivity.userPassword = MainActivity.profileFields[3];
            MainActivity.userLogin = MainActivity.profileFields[4];
            MainActivity.userImage = MainActivity.profileFields[41];
            MainActivity.coinsText.setText(MainActivity.profileFields[7]);
            MainActivity.userCoins = MainActivity.profileFields[7];
            MainActivity.profileInfoText.setText(MainActivity.profileFields[55]);
            MainActivity.profileDetailText.setText(MainActivity.profileFields[57]);

            MainActivity.userRank = MainActivity.profileFields[5];
            if (MainActivity.loginHandled) {
                return;
            }
            if (MainActivity.profileFields[40].equals("YES")) {
                MainActivity.badgeImage.setImageResource(R.drawable.end_showhide_view_alt);
            }
            MainActivity.loginLayout.setVisibility(View.GONE);
            MainActivity.mainLayout.setVisibility(View.VISIBLE);
            MainActivity.bottomBar.setVisibility(View.VISIBLE);
            var SaveData = MainActivity.userId + "\u00a6" + MainActivity.userLogin + "\u00a6" + MainActivity.userPassword + "\u00a6";
            SharedPreferences sharedPref = varTalk.getSharedPreferences("userdata", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("name", SaveData);
            editor.apply();
            MainActivity.sendServerMessage("GtRoom~" + MainActivity.userId + "~");
        } else if (UserData[0].equals("RegUsr")) {
            MainActivity.registerLayout.setVisibility(View.VISIBLE);
            MainActivity.registerLayout.bringToFront();
            MainActivity.profileData = UserData[1];
            MainActivity.profileFields = MainActivity.profileData.split("\u037A", -1);
            MainActivity.userId = MainActivity.profileFields[0];
            MainActivity.accountId = MainActivity.profileFields[0];
            MainActivity.userName = MainActivity.profileFields[2];
            MainActivity.userPassword = MainActivity.profileFields[3];
            MainActivity.userLogin = MainActivity.profileFields[4];
            MainActivity.userImage = MainActivity.profileFields[41];
            MainActivity.userRank = MainActivity.profileFields[5];
            MainActivity.userCoins = MainActivity.profileFields[7];
            MainActivity.coinsText.setText(MainActivity.profileFields[7]);
            if (MainActivity.profileFields[40].equals("YES")) {
                MainActivity.badgeImage.setImageResource(R.drawable.end_showhide_view_alt);
            }
            MainActivity.loginLayout.setVisibility(View.GONE);
            MainActivity.mainLayout.setVisibility(View.VISIBLE);
            MainActivity.bottomBar.setVisibility(View.VISIBLE);
            var SaveData = MainActivity.userId + "\u00a6" + MainActivity.userLogin + "\u00a6" + MainActivity.userPassword + "\u00a6";
            SharedPreferences sharedPref = varTalk.getSharedPreferences("userdata", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("name", SaveData);
            editor.apply();
            MainActivity.sendServerMessage("GtRoom~" + MainActivity.userId + "~");
        } else if (UserData[0].equals("StRoom")) {
            MainActivity.roomsData = UserData[1];
            if (varTalk != null) {
                String action = varTalk.getIntent().getAction();
                Uri uri = varTalk.getIntent().getData();
                String IDRoom = "";
                if (Intent.ACTION_VIEW.equals(action) && uri != null) {
                    String s = uri.getQueryParameter("IDRoom");
                    if (s != null) {
                        IDRoom = s;
                        String UserList = MainActivity.roomsData.toString().replace("\"", "");
                        if (UserList != null) {
                            String[] RoomArray = UserList.split(",", -1);

                            for (int i = 0; i < RoomArray.length; i++) {
                                if (RoomArray[i].toString().length() > 5) {
                                    String ObjectData = RoomArray[i].toString().replace("\"", "");
                                    String[] RoomData = ObjectData.split("\u00a6", -1);
                                    if (IDRoom.equals(RoomData[0])) {
                                        MainActivity.roomTitleText.setText(RoomData[9]);
                                        MainActivity.roomId = RoomData[0];
                                        MainActivity.roomName = RoomData[1];
                                        MainActivity.roomHost = RoomData[3];
                                        MainActivity.roomCode = RoomData[4];
                                        MainActivity.roomCodeOne = MainActivity.roomCode.substring(0, 1) + "1" + MainActivity.roomCode.substring(2, 3) + MainActivity.roomCode.substring(3, 4);
                                        MainActivity.roomCodeSeven = MainActivity.roomCode.substring(0, 1) + "7" + MainActivity.roomCode.substring(2, 3) + MainActivity.roomCode.substring(3, 4);
                                        MainActivity.roomOwnerId = RoomData[5];
                                        MainActivity.roomBackground = RoomData[10];
                                        MainActivity.roomLevel = RoomData[8];
                                        String RequestMsg = "040" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.userGender + "~" + MainActivity.userAge + "~" + MainActivity.userFrame + "~" +
                                                MainActivity.userVip + "~" + MainActivity.userBadge + "~" + MainActivity.roomLevel + "~" + MainActivity.userVip + "~" + MainActivity.userEntryEffect + "~" + MainActivity.userId + "~" +
                                                MainActivity.userCountry + "~" + MainActivity.userToken + "~";
                                        MainActivity.roomNameText.setText(MainActivity.roomName);
                                        MainActivity.joinRoom(varTalk, MainActivity.roomHost, MainActivity.roomCode, RequestMsg);
                                    }
                                }
                            }
                        }
                    }

                }
            }

            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 6);
            MainActivity.roomList.setAdapter(papter);
            UserList = UserData[2].toString().replace("\"", "");
            PraList = UserList.split(",", -1);
            ArrayList<String> words = new ArrayList<>();
            if (PraList.length > 0) {
                words.addAll(Arrays.asList(PraList));
                BannerAdapter wordAdapter = new BannerAdapter(0);
                wordAdapter.items = words;
                wordAdapter.context = varTalk;
                MainActivity.bannerAdapter = wordAdapter;
                MainActivity.bannerPager.setAdapter(MainActivity.bannerAdapter);
                MainActivity.bannerPager.setOrientation(LinearLayout.HORIZONTAL);
                MainActivity.bannerHandler = new Handler(Looper.getMainLooper());
                MainActivity.bannerRunnable = new B8.c_2(8, words);
                MainActivity.bannerHandler.postDelayed(MainActivity.bannerRunnable, MainActivity.bannerDelay);
            }

            String publishableKey = UserData[3];
            if (!MainActivity.paymentInitialized) {
                j5.x_2.c = new j5.x_2(publishableKey, null);
                new j5.w_2(varTalk).a.edit().putString("key_publishable_key", publishableKey)
                        .putString("key_account_id", null).apply();
                j5.f_2 analytics = new j5.f_2(varTalk, g8.J_2.c);
                if (j5.N_2.f) {
                    g8.B_2.u(g8.B_2.a(analytics.e), null, 0, new j5.e_2(analytics, null), 3);
                }
                MainActivity.paymentInitialized = true;
            }
        } else if (UserData[0].equals("StDataOneRoom")) {
            if (!UserData[1].equals("")) {
                String[] RoomData = UserData[1].split("\u00a6", -1);
                MainActivity.roomId = RoomData[0];
                MainActivity.roomName = RoomData[1];
                MainActivity.roomHost = RoomData[3];
                MainActivity.roomCode = RoomData[4];
                MainActivity.roomCodeOne = MainActivity.roomCode.substring(0, 1) + "1" + MainActivity.roomCode.substring(2, 3) + MainActivity.roomCode.substring(3, 4);
                MainActivity.roomOwnerIdText.setText(RoomData[14]);
                MainActivity.roomCodeSeven = MainActivity.roomCode.substring(0, 1) + "7" + MainActivity.roomCode.substring(2, 3) + MainActivity.roomCode.substring(3, 4);
                MainActivity.roomOwnerId = RoomData[5];
                MainActivity.roomBackground = RoomData[10];
                MainActivity.roomLevel = RoomData[8];

                String RequestMsg = "040" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.userGender + "~" + MainActivity.userAge + "~" + MainActivity.userFrame + "~" + MainActivity.userVip + "~" +
                        MainActivity.userBadge + "~" + MainActivity.roomLevel + "~" + MainActivity.userVip + "~" + MainActivity.userEntryEffect + "~" + MainActivity.userId + "~" + MainActivity.userCountry + "~" +
                        MainActivity.userToken + "~";
                MainActivity.roomNameText.setText(MainActivity.roomName);
                MediaPlayer mediaPlayer = MediaPlayer.create(varTalk, R.raw.fadeout);
                mediaPlayer.start();
                MainActivity.joinRoom(varTalk, MainActivity.roomHost, MainActivity.roomCode, RequestMsg);
            }
        } else if (UserData[0].equals("stMsgPublicGiftALL")) {

            showGiftMessage(varTalk, deText);

        } else if (UserData[0].equals("Gthtmlscpt")) {
            return;
        } else if (UserData[0].equals("OkRoom")) {
            if (!UserData[1].equals("NO")) {
                MainActivity.profileFields = UserData[1].split("\u037A", -1);
                MainActivity.sendServerMessage(("GtRoom~" + MainActivity.userId + "~"));
                if (MainActivity.profileFields[40].equals("YES")) {
                    MainActivity.badgeImage.setImageResource(R.drawable.end_showhide_view_alt);
                }

            }
        } else if (UserData[0].equals("stFrame")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 2);
            MainActivity.frameList.setAdapter(papter);

        } else if (UserData[0].equals("stMyFrame")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 12);
            MainActivity.myFrameList.setAdapter(papter);

        } else if (UserData[0].equals("stTextBubble")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 25);
            MainActivity.textBubbleList.setAdapter(papter);

        } else if (UserData[0].equals("stMyTextBubble")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 15);
            MainActivity.myTextBubbleList.setAdapter(papter);

        } else if (UserData[0].equals("stLogEffct")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 9);
            MainActivity.entryEffectList.setAdapter(papter);

        } else if (UserData[0].equals("stMyLogEffct")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 13);
            MainActivity.myEntryEffectList.setAdapter(papter);

        } else if (UserData[0].equals("stProfileMeteor")) {
            showMeteorHtml(UserData[1]);
        } else if (UserData[0].equals("stMyProfileMeteor")) {
            showMeteorHtml(UserData[1]);
        } else if (UserData[0].equals("stRibbon")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 19);
            MainActivity.ribbonList.setAdapter(papter);

        } else if (UserData[0].equals("stMyRibbon")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 14);
            MainActivity.myRibbonList.setAdapter(papter);

        } else if (UserData[0].equals("stSpecial")) {
            showSpecialHtml(UserData[1]);
        } else if (UserData[0].equals("stMySpecial")) {
            showSpecialHtml(UserData[1]);
        } else if (UserData[0].equals("stCoins")) {
            String UserList = UserData[1];
            StringBuilder strhtml = new StringBuilder("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\" /><body style=\"margin: 0px;background-color:#FFFFFF;\"><style>* { box-sizing: border-box; }.column { float: left; width: 24%;  height: 100px; border-radius: 15px;border: 2px solid #d7d7d7; } .row:after {content: \"\";display: table;clear: both; }</style></head><body> <div style=\"content: \"\";display: table;clear: both;\">");
            String[] PraList = UserList.split(",", -1);
            for (int b = 0; b < PraList.length; b++) {
                if (PraList[b].toString().length() > 5) {
                    String ObjectData = PraList[b].toString().replace("\"", "");
                    String[] ObjectSP = ObjectData.split("\u00a6", -1);
                    String Name = PraList[b];
                    String use = "<div class=\"column\" " +
                            " onclick=\"Android.SetCoinstData('" + toJsStringContent(Name)
                            + "');\" " + "style=\"background-image: url('file:///android_asset/icon_coin_game_check_in.png');";
                    strhtml.append(use);
                    strhtml.append("background-size: 100% 100%; border: 2px solid #d7d7d7; margin: 2px;\">");
                    String use2 = "<div  style=\"margin: auto;width: 50%;text-align: center;font-weight:bold;\"><p>" + TextUtils.htmlEncode(ObjectSP[1]) + "</p></div>";
                    strhtml.append(use2);
                    String use3 = " <div " +
                            "style=\"clear: both;text-align: center;height:24px;font-weight:bold; cursor: hand;direction:ltr;margin-top:30px;vertical-align:middle;padding:1px;font-weight:bold;background-color: #f1f1f1;border: 1px solid #d7d7d7;border-left:0px solid  #008029;padding-right:5px;background: rgba(65, 65, 65, 0.3);\">" +
                            TextUtils.htmlEncode(ObjectSP[2]) + "$</div> " +
                            "</div>";
                    strhtml.append(use3);
                }
            }
            String use4 = "</div></body> </html>";
            strhtml.append(use4);
            MainActivity.coinsWebView.loadDataWithBaseURL("x-data://base", strhtml.toString(),
                    "text/html", "UTF-8", null);
        } else if (UserData[0].equals("stGround")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 0);
            MainActivity.groundList.setAdapter(papter);

        } else if (UserData[0].equals("stMyGround")) {
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 11);
            MainActivity.myGroundList.setAdapter(papter);

        } else if (UserData[0].equals("PayCheackStore")) {
            if (UserData[1].equals("OK")) {
                k3.d_2.t(varTalk, varTalk.getString(R.string.ChatBuyRechargeBoxYes));
            } else {
                if (UserData[1].equals("Not")) {
                    k3.d_2.t(varTalk, varTalk.getString(R.string.WalletLeastBoxNo));
                }
            }

        } else if (UserData[0].equals("stListPerformance")) {
            showPerformanceList(varTalk, UserData[1], UserData[2]);
        } else if (UserData[0].equals("stOkgift")) {
            if (!UserData[1].equals("oksend")) {
                if (UserData[1].equals("NoMony")) {
                    k3.d_2.t(varTalk, varTalk.getString(R.string.WalletLeastBoxNo));
                }
            } else {
                String RequestMsg = "025" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.giftCountText.getText().toString() +
                        "~" + MainActivity.giftTargetId + "~" + MainActivity.giftId + "~" + MainActivity.giftPrice + "~" + MainActivity.userId + "~" + MainActivity.userVipLevel +
                        "~" + MainActivity.userFrameId + "~" + MainActivity.userRank + "~" + MainActivity.userImage + "~" + MainActivity.giftFile + "~";
                MainActivity.sendRoomMessage(RequestMsg);
                MainActivity.sendServerMessage("GtDatProf~" + MainActivity.accountId + "~" + MainActivity.userPassword + "~");
            }

        } else if (UserData[0].equals("stGift")) {
            showGiftList(varTalk, UserData[1]);
        } else if (UserData[0].equals("stMyGift")) {
            showGiftList(varTalk, UserData[1]);
        } else if (UserData[0].equals("stDatProf")) {
            MainActivity.profileData = UserData[1];
            MainActivity.profileDataText.setText(MainActivity.profileData);
            MainActivity.profileFields = UserData[1].split("\u037A", -1);
            MainActivity.userName = MainActivity.profileFields[2];
            if (MainActivity.userId.equals(MainActivity.profileFields[0])) {
                MainActivity.userCoins = MainActivity.profileFields[7];
                MainActivity.coinsText.setText(MainActivity.profileFields[7]);
                UserPanel.balanceText.setText(MainActivity.profileFields[7]);
                MainActivity.walletCoinsText.setText(MainActivity.profileFields[7]);
                MainActivity.walletDiamondsText.setText(MainActivity.profileFields[8]);
            }
            String UpdateMsg = "GtMomentMyList~" + MainActivity.userId + "~";
            MainActivity.sendServerMessage(UpdateMsg);
        } else if (UserData[0].equals("ErrorPass")) {
            showInfoDialog(varTalk, varTalk.getString(R.string.ErrorPassBox));
            MainActivity.loginLayout.setVisibility(View.VISIBLE);
            MainActivity.mainLayout.setVisibility(View.GONE);
        } else if (UserData[0].equals("CheackUserLike")) {
            updateUserLikeState(varTalk, UserData[1], UserData[2]);
        } else if (UserData[0].equals("CheackOwnerLike")) {
            updateOwnerLikeState(varTalk, UserData[1], UserData[2]);
        } else if (UserData[0].equals("getListLike")) {
            showLikeList(varTalk, UserData[1]);
        } else if (UserData[0].equals("getListFanz")) {
            showLikeList(varTalk, UserData[1]);
        } else if (UserData[0].equals("getListLike2")) {
            showFanzList(varTalk, UserData[1]);
        } else if (UserData[0].equals("GtPraList")) {
            String UserList = UserData[1];
            List<String> items = new ArrayList<>();
            DateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH);
            try {
                JSONObject jsonObject = new JSONObject(UserList);
                Iterator<String> keys = jsonObject.keys();
                Map<String, Date> tempMap = new HashMap<>();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String value = jsonObject.getString(key);
                    String[] parts = value.split("\u00a6");
                    String datePart = parts[parts.length - 1];
                    try {
                        Date parsedDate = format.parse(datePart);
                        tempMap.put(value, parsedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                items = (List<String>) tempMap.entrySet().stream()
                        .sorted(Map.Entry.<String, Date>comparingByValue().reversed())
                        .map(new J4.h1())
                        .collect(Collectors.toList());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String[] itemsArray = items.toArray(new String[0]);
            ChatListAdapter adapter = new ChatListAdapter(varTalk, itemsArray, 17);
            MainActivity.privateChatList.setAdapter(adapter);

        } else if (UserData[0].equals("dlPraList")) {
            MainActivity.privateChatList.setAdapter(null);
            return;
        } else if (UserData[0].equals("GetProfileUser")) {

            F_2.b(varTalk, UserData[1]);

        } else if (UserData[0].equals("SetWinProfileUser")) {

            F_2.d(varTalk, UserData[1]);

        } else if (UserData[0].equals("SetCheakUserListBlock")) {
            F_2.a(varTalk, UserData[1]);
        } else if (UserData[0].equals("SearchId")) {

            showSearchIdList(varTalk, UserData[1]);
        } else if (UserData[0].equals("SearchRoom")) {
            showSearchRoomList(varTalk, UserData[1]);
        } else if (UserData[0].equals("WalletTransferring")) {
            if (UserData[1].equals("oksend")) {
                showInfoDialog(varTalk, varTalk.getString(R.string.TransTransBoxInfoYes));
            }
            if (UserData[1].equals("NoMony")) {
                k3.d_2.t(varTalk, varTalk.getString(R.string.WalletLeastBoxNo));
            }
            if (UserData[1].equals("Error PassWord")) {
                showInfoDialog(varTalk, varTalk.getString(R.string.ErrorPassBox));
            }
            if (UserData[1].equals("noagency")) {
                showInfoDialog(varTalk, varTalk.getString(R.string.TransAgencyBoxInfoNo));
            }
            if (UserData[1].equals("Erroragency")) {
                showInfoDialog(varTalk, varTalk.getString(R.string.TransAgencyBoxInfo));
            }
        } else if (UserData[0].equals("SetListVistor")) {
            showVisitorList(varTalk, UserData[1]);

        } else if (UserData[0].equals("SetListBlockList")) {
            showBlockedList(varTalk, UserData[1]);
        } else if (UserData[0].equals("setMsgPublic")) {
            showPublicMessageDialog(varTalk, deText);
        } else if (UserData[0].equals("okPasswordUser")) {
            if (UserData[1].equals("errorpass")) {
                showInfoDialog(varTalk, varTalk.getString(R.string.ErrorPassBox));
            }
            if (UserData[1].equals("okpass")) {
                showInfoDialog(varTalk, varTalk.getString(R.string.InfoCorrectpass));
            }
            MainActivity.passwordLayout.setVisibility(View.GONE);

        } else if (UserData[0].equals("showMsgWinSlots")) {
            String str = "GtDatProf~" + MainActivity.accountId + "~";
            MainActivity.sendServerMessage(str + MainActivity.userPassword + "~");
            UserPanel panel = MainActivity.userPanel;
            panel.activity.runOnUiThread(new D4.n_2(panel, 4, deText));
        } else if (UserData[0].equals("setReportWallt")) {
            showReportList(varTalk, UserData[1]);
        } else if (UserData[0].equals("DeleteAcountUser")) {
            MainActivity.deleteAccount(varTalk);

        } else if (UserData[0].equals("PayCoinsStore")) {
            if (UserData[1].equals("okbuy")) {
                k3.d_2.t(varTalk, varTalk.getString(R.string.ChatBuyRechargeBoxYes));
                MainActivity.sendServerMessage(("GtDatProf~" + MainActivity.accountId + "~" + MainActivity.userPassword + "~"));
            } else {
                if (UserData[1].equals("errormony")) {
                    k3.d_2.t(varTalk, varTalk.getString(R.string.WalletLeastBoxNo));
                } else {
                    if (UserData[1].equals("errorpass")) {
                        showInfoDialog(varTalk, varTalk.getString(R.string.ErrorPassBox));
                    } else {
                        if (UserData[1].equals("errorprice")) {
                            showInfoDialog(varTalk, varTalk.getString(R.string.TransAgentBoxInfo));
                        }
                    }
                }
            }
        } else if (UserData[0].equals("setShippingAgentWallt")) {
            showShippingAgentList(varTalk, UserData[1]);

        } else if (UserData[0].equals("EmptyList")) {
            showInfoDialog(varTalk, varTalk.getString(R.string.EmptyList));

        } else if (UserData[0].equals("StlsNmAgency")) {
            updateAgencyList(varTalk, UserData[1], UserData[2]);

        } else if (UserData[0].equals("slsNmEditAgency")) {
            String AgencyList = UserData[1];
            String Listsalary = UserData[2];
            showEditAgencyList(varTalk, AgencyList);

        } else if (UserData[0].equals("getListLikeToAgency")) {
            showTagList(varTalk, UserData[1]);
        } else if (UserData[0].equals("ShowAlertMsgServer")) {

            m0.c_2.X(varTalk, UserData[1], UserData[2]);
        } else if (UserData[0].equals("PaymentCheckok")) {
            MainActivity.sendServerMessage(("GtDatProf~" + MainActivity.accountId + "~" + MainActivity.userPassword + "~"));
            String message = varTalk.getString(R.string.PaymentCheckTitle);

            m0.c_2.X(varTalk, message, UserData[1]);
        } else if (UserData[0].equals("stTopRankList")) {
            showTopRankList(varTalk, UserData[1]);

        } else if (UserData[0].equals("stCommentList")) {
            showCommentList(UserData[1]);

        } else if (UserData[0].equals("stMomentList")) {
            showMomentList(varTalk, UserData[1]);
        } else if (UserData[0].equals("stMyMomentList")) {
            showMyMomentList(varTalk, UserData[1]);
        } else if (UserData[0].equals("sdPraUser")) {
            TalkPanel talkPanel = MainActivity.talkPanel;
            String msg = "sdPraUser~" + UserData[1] + "~" + UserData[2] + "~" + UserData[3] + "~" + UserData[4] + "~";
            String chatId = UserData[1];
            // The chat view id is the number after the first two characters of the user id
            int viewId = Integer.parseInt(chatId.substring(2));
            RecyclerView chatView = (RecyclerView) talkPanel.rootView.findViewById(viewId);
            if (chatView == null) {
                talkPanel.createEntry(msg, true);
                return;
            }
            talkPanel.activity.runOnUiThread(new J4.v_2(talkPanel, chatView, msg));
        } else if (UserData[0].equals("GtPraUser")) {
            updatePrivateUsers(UserData[1]);
        }
    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 128 && Character.isLetterOrDigit(c)) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public static final boolean isSpanishNonEs() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase(Locale.ROOT);
        if (language.equals("es")) {
            String country = locale.getCountry().toLowerCase(Locale.ROOT);
            if (!country.equals("es")) {
                return true;
            }
        }
        return false;
    };

    public static final void renderScanCardButton(boolean enabled, g7.d0_2 onResult, w_2 composer, int changed) {
        composer.f0(1242685780);
        int dirty;
        if ((changed & 0xe) == 0) {
            dirty = (composer.g(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.h(onResult) ? 32 : 16;
        }
        if ((dirty & 0x5b) == 18 && composer.F()) {
            composer.Y();
        } else {
            Context context = (Context) composer.l(u0.I_2.b);
            ActivityResultContracts$StartActivityForResult contract = new ActivityResultContracts$StartActivityForResult();
            composer.e0(1696785139);
            int resultChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object cachedCallback = composer.H();
            Z_2 empty = O.k.a;
            if (resultChanged != 0 || cachedCallback == empty) {
                cachedCallback = new P0.b_2(12, onResult);
                composer.r0(cachedCallback);
            }
            Function1 onActivityResult = (Function1) cachedCallback;
            composer.t(false);
            composer.e0(-1408504823);
            O.x_2.O(contract, composer);
            O.c0_2 currentOnResult = O.x_2.O(onActivityResult, composer);
            String registryKey = (String) a.a_2.U(new Object[0], null, e.b_2.c, composer, 6);
            g.j_2 registryOwner = e.e_2.a(composer);
            if (registryOwner == null) {
                throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
            }
            ActivityResultRegistry registry = registryOwner.f();
            composer.e0(-1672765924);
            Object cachedLauncherHolder = composer.H();
            if (cachedLauncherHolder == empty) {
                cachedLauncherHolder = new e.a_2();
                composer.r0(cachedLauncherHolder);
            }
            e.a_2 launcherHolder = (e.a_2) cachedLauncherHolder;
            composer.t(false);
            composer.e0(-1672765850);
            Object cachedLauncher = composer.H();
            if (cachedLauncher == empty) {
                cachedLauncher = new e.g_2(launcherHolder);
                composer.r0(cachedLauncher);
            }
            e.g_2 launcher = (e.g_2) cachedLauncher;
            composer.t(false);
            composer.e0(-1672765582);
            boolean registrationChanged = composer.f(launcherHolder) | composer.f(registry) | composer.f(registryKey)
                    | composer.f(contract) | composer.f(currentOnResult);
            Object cachedEffect = composer.H();
            if (registrationChanged || cachedEffect == empty) {
                cachedEffect = new H.n0_2(launcherHolder, registry, registryKey, contract, currentOnResult, 4);
                composer.r0(cachedEffect);
            }
            Function1 registerEffect = (Function1) cachedEffect;
            composer.t(false);
            composer.e0(-1239538271);
            composer.e0(1618982084);
            boolean keysChanged = composer.f(registry) | composer.f(registryKey) | composer.f(contract);
            Object cachedDisposable = composer.H();
            if (keysChanged || cachedDisposable == empty) {
                composer.r0(new L(registerEffect));
            }
            composer.t(false);
            composer.t(false);
            composer.t(false);
            Z.c_2 alignment = Z.a_2.q;
            Z.i_2 baseModifier = Z.i_2.b;
            composer.e0(1696792073);
            Object cachedInteraction = composer.H();
            if (cachedInteraction == empty) {
                cachedInteraction = new A.l();
                composer.r0(cachedInteraction);
            }
            A.l interactionSource = (A.l) cachedInteraction;
            composer.t(false);
            Z.l clickableModifier = androidx.compose.foundation.a_2.c(baseModifier, interactionSource, null, enabled, null,
                    new B6.e_2(launcher, 26, context), 24);
            composer.e0(693286680);
            r0.C_2 measurePolicy = c0_2.a(B.j_2.a, alignment, composer);
            composer.e0(-1323940314);
            int compositeKey = composer.N;
            O.n0_2 localMap = composer.o();
            t0.o_2 nodeFactory = t0.j_2.b;
            V.a_2 skippableContent = n5.b_2.r(clickableModifier);
            composer.h0();
            if (composer.M) {
                composer.n(nodeFactory);
            } else {
                composer.t0();
            }
            O.x_2.S(composer, t0.j_2.e, measurePolicy);
            O.x_2.S(composer, t0.j_2.d, localMap);
            t0.i_2 setCompositeKey = t0.j_2.f;
            if (composer.M || !V7.j_2.a(composer.H(), compositeKey)) {
                w.a_2.h(compositeKey, composer, compositeKey, setCompositeKey);
            }
            w.a_2.i(0, skippableContent, new B0_2(composer), composer, 2058660585);
            h0.b_2 iconPainter = m5.n_2.i(2131231573, composer);
            String label = m8.a_2.x(2131954710, composer);
            O.V0_2 colorsLocal = P_2.a;
            long iconColor = ((N_2) composer.l(colorsLocal)).e();
            ColorFilter filter = Build.VERSION.SDK_INT >= 29 ? e0.j_2.a.a(iconColor, 5)
                    : new PorterDuffColorFilter(C_2.v(iconColor), C_2.x(5));
            e0.q_2 colorFilter = new e0.q_2(filter);
            float iconSize = 18;
            n5.b_2.a(iconPainter, label,
                    androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.o(baseModifier, iconSize), iconSize),
                    null, null, 0.0F, colorFilter, composer, 392, 56);
            m2_2.b(m8.a_2.x(2131954710, composer), androidx.compose.foundation.layout.a_2.m(baseModifier, 4, 0.0F, 0.0F, 0.0F, 14),
                    ((N_2) composer.l(colorsLocal)).e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((n2_2) composer.l(o2_2.b)).f, composer, 48, 0, 65528);
            w.a_2.j(composer, false, true, false, false);
        }
        r0_2 scope = composer.x();
        if (scope != null) {
            scope.d = new H.I_2(enabled, onResult, changed, 6);
        }
    }

    public static final B0.g_2 textAfterSelection(H0.y_2 value, int maxChars) {
        long selection = value.b;
        int start = B0.E_2.c(selection);
        int end = B0.E_2.c(selection) + maxChars;
        B0.g_2 text = value.a;
        return text.subSequence(start, Math.min(end, text.a.length()));
    }

    public static void showInfoDialog(Context mContext, String mAlsm) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("");
        builder.setMessage(mAlsm);
        builder.setPositiveButton("OK",new J4.d_2(0));
        builder.show();
    };

    public static final B0.g_2 textBeforeSelection(H0.y_2 value, int maxChars) {
        long selection = value.b;
        int start = Math.max(0, B0.E_2.d(selection) - maxChars);
        int end = B0.E_2.d(selection);
        return value.a.subSequence(start, end);
    }

    public static void showConfirmDialog(MainActivity context, String Msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(context.getString(R.string.InfoAll));

        builder.setNegativeButton("No",new J4.d_2(0));

        builder.setPositiveButton("Yes",new J4.e_2(2,Msg));

        builder.show();
    };

    public static void showPublicMessageDialog(MainActivity context, String code) {
        String[] PraList = code.split("~", -1);
        if(!MainActivity.roomId.equals(PraList[2])){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("");
            builder.setMessage(PraList[1]);
            builder.setCancelable(false);
            builder.setPositiveButton(context.getString(R.string.ChatSendGift), new z7.n0_2(context, 2, PraList));

            builder.setNegativeButton(context.getString(R.string.OthersGoBackPageY), new J4.d_2(0));
            builder.show();
        }

    };

    public static final float weightOf(b0_2 data) {
        return data != null ? data.a : 0.0F;
    }

    public static void updateAgencyList(MainActivity context, String AgencyList, String Listsalary) {
        int errorData;
        if (AgencyList.length() > 10) {
            String[] PraList = AgencyList.toString().replace("\"", "").split(",", -1);
            ChatListAdapter adapter = new ChatListAdapter(context, PraList, 7);
            MainActivity.agencyList.setAdapter(adapter);
            errorData = PraList.length;
        } else {
            Toast.makeText(context, "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0641\u0627\u0631\u063a\u0629", Toast.LENGTH_SHORT).show();
            errorData = 0;
        }
// تحليل قائمة الرواتب
        String[] UsrSal_info = Listsalary.split("\u00a6", -1);

        MainActivity.agencyIdText.setText(UsrSal_info[0]);
        MainActivity.agencySalaryText.setText(UsrSal_info[2]);
        MainActivity.agencyCountText.setText(Integer.toString(errorData));
    };

    public static void showEditAgencyList(MainActivity context, String AgencyList) {

        if (AgencyList.length() > 10) {
            String[] PraList = AgencyList.toString().replace("\"", "").split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(context, PraList, 8);
            MainActivity.agencyEditList.setAdapter(papter);
        } else {
            Toast.makeText(context, "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0641\u0627\u0631\u063a\u0629", Toast.LENGTH_SHORT).show();
        }

    };

    public static void updateOwnerLikeState(MainActivity context, String data, String msg) {
        MainActivity.followOwnerButton.setVisibility(View.VISIBLE);
        MainActivity.followOwnerButton.setEnabled(true);
        if (MainActivity.roomOwnerIdText.getText().equals(MainActivity.userId)) {
            MainActivity.followOwnerButton.setVisibility(View.GONE);
        }
        if (!msg.equals("okMy") || !data.equals("okuser")) {
            if (data.equals("nouser")) {
                MainActivity.followOwnerText.setText(context.getString(R.string.FollowOwnerTextBox));
                MainActivity.followOwnerButton.setEnabled(true);
                MainActivity.followOwnerText.setTag("nouser");
            } else if (data.equals("okuser")) {
                MainActivity.followOwnerText.setText(context.getString(R.string.FollowedTextBox));
                MainActivity.followOwnerText.setTag("okuser");
                MainActivity.followOwnerButton.setEnabled(false);
            }
        } else {
            MainActivity.followOwnerText.setText(context.getString(R.string.FollowedTextBox));
            MainActivity.followOwnerButton.setEnabled(false);
            MainActivity.followOwnerText.setTag("okMy");
        }
    };

    public static void updateUserLikeState(MainActivity context, String data, String msg) {
        if (msg.equals("okMy") && data.equals("okuser")) {
            MainActivity.followUserText.setText(context.getString(R.string.FollowedTextBox));
            MainActivity.followUserIcon.setImageResource(R.drawable.btn_like_on);
            MainActivity.followUserButton.setTag("okMy");
            MainActivity.likeButton.setImageResource(R.drawable.btn_like_on);
            MainActivity.likeButton.setTag("okMy");
        } else if (data.equals("nouser")) {
            MainActivity.followUserText.setText(context.getString(R.string.FollowOwnerTextBox));
            MainActivity.followUserIcon.setImageResource(R.drawable.btn_like);
            MainActivity.followUserButton.setTag("nouser");
            MainActivity.likeButton.setImageResource(R.drawable.btn_like);
            MainActivity.likeButton.setTag("nouser");
        } else if (data.equals("okuser")) {
            MainActivity.likeButton.setImageResource(R.drawable.btn_like_2);
            MainActivity.likeButton.setTag("okuser");
            MainActivity.followUserText.setText(context.getString(R.string.FollowedTextBox));
            MainActivity.followUserIcon.setImageResource(R.drawable.btn_like_2);
            MainActivity.followUserButton.setTag("okuser");
        }
    };

    public static final boolean isSpecified(long value) {
        return value != d0.c_2.d;
    }

    public static void showLikeList(MainActivity ac,String Msg) {
        String[] PraList = Msg.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(ac, PraList, 3, (short) 0);
        MainActivity.likeList.setAdapter(papter);
    };

    public static final String getDeclineMessage(Context context, String code) {
        Number messageRes;
        if (code != null) {
            switch (code) {
                case "generic_decline":
                    messageRes = 2131954560;
                    break;
                case "invalid_expiry_month":
                    messageRes = 2131954579;
                    break;
                case "invalid_cvc":
                    messageRes = 2131954577;
                    break;
                case "incorrect_number":
                    messageRes = 2131954576;
                    break;
                case "invalid_owner_name":
                    messageRes = 2131954581;
                    break;
                case "processing_error":
                    messageRes = 2131954703;
                    break;
                case "invalid_number":
                    messageRes = 2131954576;
                    break;
                case "card_declined":
                    messageRes = 2131954526;
                    break;
                case "invalid_expiry_year":
                    messageRes = 2131954580;
                    break;
                case "expired_card":
                    messageRes = 2131954550;
                    break;
                case "invalid_bank_account_iban":
                    messageRes = 2131954574;
                    break;
                case "incorrect_cvc":
                    messageRes = 2131954577;
                    break;
                default:
                    messageRes = null;
                    break;
            }
        } else {
            messageRes = null;
        }
        return messageRes != null ? context.getString(messageRes.intValue()) : null;
    }

    public static void showFanzList(MainActivity ac,String Msg) {
        String[] PraList = Msg.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(ac, PraList, 22, false, false);
        MainActivity.fanList.setAdapter(papter);
    };

    public void onResumeHook() {
    }

    public boolean onKeyDownHook(KeyEvent event) {
        return false;
    }

    public boolean shouldShowHeader() {
        return false;
    }

    public boolean isTouchEnabled() {
        return false;
    }

    public n.a_2 createActionMode(Z4.f_2 caller) {
        return null;
    }

    public boolean hasPendingAction() {
        return false;
    }

    public abstract boolean onKeyDown(int keyCode, KeyEvent event);

    public abstract void setFullscreen(boolean fullscreen);

    public abstract void setBackgroundColor(ColorDrawable drawable);

    public abstract void bindButton(ThreeDS2Button button, j.a_2 customization);

    public abstract void setVisibleState(boolean visible);

    public abstract void setEnabledState(boolean enabled);

    public abstract void clearState();

    public abstract void resetView();

    public abstract void setPlaying(boolean playing);

    public abstract void setSelectable(boolean selectable);

    public abstract void refreshView();

    public abstract void setHeaderText(CharSequence text);

    public abstract void setTitleText(CharSequence text);

    public abstract boolean isLoading();

    public abstract TransformationMethod wrapTransformation(TransformationMethod method);

    public abstract void setShowing(boolean showing);

    public abstract void reportError(String message, Throwable error);

    public abstract int getCurrentMode();

    public abstract InputFilter[] applyFilters(InputFilter[] filters);

    public abstract Context getHostContext();

    public abstract void dismissDialog();

    public abstract boolean isActive();

    public abstract void startAnimation();
}
