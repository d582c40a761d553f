/*
 * Turns decoded server replies into screen updates for the chat app by writing into the static
 * views and fields that MainActivity exposes. Control enters at handleServerMessage, which
 * Base64-decodes a reply, passes it through ChatUiHelper.xorWithKey and splits it on '~'. The
 * first field picks a branch, and most branches hand the remaining fields to one of the show or
 * update helpers. Those helpers split comma- or '¦'-separated lists, or parse JSON, and bind the
 * result to a list or RecyclerView adapter. The login, room-list and room-join branches also store
 * user, room and session state in MainActivity statics that later outgoing commands read. Every
 * method touches views, so calls must run on the UI thread.
 */
package app.chat;

import app.lorrefen.handlers.ProfileRenderer;

import app.lorrefen.handlers.ChatActionClickListener;
import app.lorrefen.handlers.ProfileItemClickListener;
import app.lorrefen.handlers.MicClickListener2;
import app.lorrefen.handlers.DelayedAction;

import app.lorrefen.handlers.MessageListAdapter;
import app.lorrefen.handlers.ChatListAdapter;
import app.lorrefen.handlers.ChatItem;
import app.lorrefen.handlers.MessageAdapter;
import app.lorrefen.handlers.PostItem;
import app.lorrefen.handlers.TalkPanel;
import app.lorrefen.handlers.BetPanel;
import app.lorrefen.handlers.DialogActionListener;
import app.lorrefen.handlers.ConfirmActionListener;
import app.lorrefen.handlers.EntryKeyFunction;
import app.lorrefen.handlers.RecyclerUpdateTask;
import app.lorrefen.handlers.PublicMessageListener;
import app.tasks.SetCoinsTask;
import tasks.RefreshCallback;
import notice.Notifier;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods, and all state lives in MainActivity's static fields rather than in
 * this class.
 */
public abstract class RoomUiHelper {

    /**
     * Every comma-separated piece becomes one row, including an empty trailing piece, because
     * split with limit -1 keeps trailing empty strings.
     */
    public static void showTagList(MainActivity mainActivity, String TagList) {
        // Stripping double quotes lets a JSON-style array text such as "a","b" split into a and b.
        String[] PraList = TagList.toString().replace("\"", "").split(",", -1);
        ChatListAdapter adapter = new ChatListAdapter(mainActivity, PraList, 23, false, false);
        MainActivity.agencyLikeList.setAdapter(adapter);
    };

    public static void showMomentList(MainActivity mainActivity, String MomentList) {
        // A malformed JSON string still produces a list: parseMomentItems returns whatever it
        // parsed before the error, which may be nothing.
        ArrayList<PostItem> items = parseMomentItems(mainActivity, MomentList);

        MessageAdapter adapter = new MessageAdapter(2, items);
        MainActivity.momentList.setAdapter(adapter);
        // A new vertical LinearLayoutManager is installed on every refresh, replacing any earlier
        // one on the same RecyclerView.
        MainActivity.momentList.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Same as showMomentList, but it fills the signed-in user's own moment list.
     */
    public static void showMyMomentList(MainActivity mainActivity, String MomentList) {
        ArrayList<PostItem> items = parseMomentItems(mainActivity, MomentList);

        MessageAdapter adapter = new MessageAdapter(2, items);
        MainActivity.myMomentList.setAdapter(adapter);
        MainActivity.myMomentList.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The list part is shown only when its raw text is longer than 10 characters; otherwise a
     * short toast is shown. The salary header below is filled in either case.
     */
    public static void showPerformanceList(MainActivity mainActivity, String UserList, String UsrSal_info) {
        if (UserList.length() > 10) {
            String replace = UserList.toString().replace("\"", "");
// تقسيم البيانات وعكس ترتيبها
            List<String> PraList = Arrays.asList(replace.substring(0, replace.length() - 1).split(",", -1));
            // Arrays.asList is backed by the split array, so reversing it in place and then
            // copying with toArray yields the newest-last input in newest-first order.
            Collections.reverse(PraList);
            String[] PraListArray = PraList.toArray(new String[0]);
            ChatListAdapter adapter;
            adapter = new ChatListAdapter(mainActivity, PraListArray, 16);
            MainActivity.performanceList.setAdapter(adapter);
        } else {
            Toast.makeText(mainActivity, "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0641\u0627\u0631\u063a\u0629", Toast.LENGTH_SHORT).show();
        }
        // UsrSal_info must hold at least three '¦' fields: index 0 is shown as the id and index 2
        // as the salary. Fewer fields throw ArrayIndexOutOfBoundsException.
        String[] SplitStr = UsrSal_info.split("\u00a6", -1);
        MainActivity.performanceSalaryText.setText(SplitStr[2]);
        MainActivity.performanceIdText.setText(SplitStr[0]);
        MainActivity.performanceNameText.setText(MainActivity.userName);
        // The avatar and name come from the signed-in user's stored profile, not from UsrSal_info.
        Glide.with(mainActivity).load(MainActivity.userImage).apply(RequestOptions.circleCropTransform()).into(MainActivity.performanceImage);
    };

    /**
     * Rebuilds the private-chat user panel from scratch: the items are cleared first, so a failed
     * parse leaves the panel empty rather than stale.
     */
    public static void updatePrivateUsers(String privateUsers) {
// مسح كل المستخدمين الحاليين قبل الإضافة
        MainActivity.talkPanel.items.clear();

        // Worked example: with one entry followed by a trailing comma, quotes are removed, the
        // last character (the comma) is cut, and the remaining text is split on commas.
        String replaced = privateUsers.replace("\"", "");
        String[] PraList = {};

        try {
            // Empty input makes substring(0, -1) throw; the catch keeps PraList as the empty
            // array, so the loop below does nothing.
            String trimmed = replaced.substring(0, replaced.length() - 1);
            PraList = trimmed.split(",", -1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < PraList.length; i++) {
            try {
                String data = PraList[i].toString();
                // Each entry also loses its last character before splitting on '¦'. A bad entry is
                // caught per item, so it skips only that entry and not the rest.
                String trimmed = data.substring(0, data.length() - 1);
                String[] UsrSal_info = trimmed.split("\u00a6", -1);

                // Only entries tagged Txt are shown, and each needs at least seven fields (indexes
                // 0 to 6) or the item is skipped via the catch.
                if (UsrSal_info[0].equals("Txt")) {
                    // The boolean passed to refreshPage is false for rows whose user id equals the
                    // signed-in user and true for everyone else. The rebuilt text has the same
                    // shape as a live sdPraUser message.
                    if (UsrSal_info[1].equals(MainActivity.userId)) {
                        MainActivity.talkPanel.refreshPage("sdPraUser~" + UsrSal_info[1] + "~" + UsrSal_info[2] + "~" + UsrSal_info[3] + "~" + UsrSal_info[4] + "~" + UsrSal_info[5] + "~" + UsrSal_info[6] + "~", false);
                    } else {
                        MainActivity.talkPanel.refreshPage("sdPraUser~" + UsrSal_info[1] + "~" + UsrSal_info[2] + "~" + UsrSal_info[3] + "~" + UsrSal_info[4] + "~" + UsrSal_info[5] + "~" + UsrSal_info[6] + "~", true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Every post object must carry all seven string keys plus likes and comments arrays. Only the
     * array lengths are kept, as the like and comment counts.
     */
    public static ArrayList<PostItem> parseMomentItems(MainActivity mainActivity, String MomentList) {
        ArrayList<PostItem> items = new ArrayList<>();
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
                PostItem item = new PostItem();
                item.activity = mainActivity;
                item.userId = userId;
                item.username = username;
                item.timestamp = timestamp;
                item.content = content;
                item.mediaUrl = mediaUrl;
                item.likeCount = likesCount;
                item.commentCount = commentsCount;
                item.avatarUrl = imageLink;
                item.postId = postId;
                items.add(item);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return items;
    }

    /**
     * Works like showPerformanceList's list part: a length threshold of 10, then
     * trailing-character removal, quote stripping and reversal. There is no salary header.
     */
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

    /**
     * split always returns at least one element, so the result list is made visible on every call,
     * even for empty input.
     */
    public static void showSearchRoomList(MainActivity mainActivity, String UserList) {
        String[] PraList = UserList.toString().replace("\"", "").split(",", -1);
        if (PraList.length > 0) {
            MainActivity.roomSearchList.setVisibility(View.VISIBLE);
        }
        // The (short) 0 argument selects a different ChatListAdapter constructor from the three-
        // and five-argument forms used elsewhere.
        ChatListAdapter papter = new ChatListAdapter(mainActivity, PraList, 21, (short) 0);
        MainActivity.roomSearchList.setAdapter(papter);

    };

    public static void showSearchIdList(MainActivity mainActivity, String UserList) {
        String[] PraList = UserList.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(mainActivity, PraList, 20, (short) 0);
        MainActivity.idSearchList.setAdapter(papter);

    };

    /**
     * The adapter is cleared first, so an empty AgentList leaves the list blank instead of showing
     * old rows.
     */
    public static void showShippingAgentList(MainActivity context, String AgentList) {
        MainActivity.shippingAgentList.setAdapter(null);

        if (!AgentList.equals("")) {
            String[] params = AgentList.toString().replace("\"", "").split(",", -1);
            ChatListAdapter adapter = new ChatListAdapter(context, params, 24);
            MainActivity.shippingAgentList.setAdapter(adapter);
        }

    };

    /**
     * Same clear-then-fill pattern as showShippingAgentList, so an empty reply empties the block
     * list.
     */
    public static void showBlockedList(MainActivity mainActivity, String UserList) {
        MainActivity.blockList.setAdapter(null);
        if (!UserList.equals("")) {
            String[] params = UserList.toString().replace("\"", "").split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(mainActivity, params, 27);
            MainActivity.blockList.setAdapter(papter);
        }
    };

    /**
     * Unlike the block list, an empty string is not special-cased: it binds one empty row.
     */
    public static void showVisitorList(MainActivity mainActivity, String UserList) {
        String[] params = UserList.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(mainActivity, params, 28);
        MainActivity.visitorList.setAdapter(papter);

    };

    /**
     * The input is the whole decoded message, so index 0 is the command and fields 1 to 9 carry
     * the gift. Fewer than ten '~' fields throw.
     */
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
        // Avatars are fetched by id from the server's /gtUmg path. For example, id 42 gives
        // serverUrl + "/gtUmg42".
        String imageUrl = serverUrl + "/gtUmg" + mId;
        Glide.with(mainActivity).load(imageUrl).placeholder(R.drawable.name)
                .into(MainActivity.giftUserImage);
        imageUrl = serverUrl + "/gtUmg" + mSendId;
        Glide.with(mainActivity).load(imageUrl)
                .placeholder(R.drawable.name).into(MainActivity.giftTargetImage);
        MainActivity.giftBanner.setVisibility(View.VISIBLE);
        MainActivity.giftBanner.bringToFront();
        MainActivity.giftUserNameText.setText(mName);
        MainActivity.giftTargetNameText.setText(mSendName);
        String Path = MainActivity.giftBaseUrl + mGiftSvgFile;
        String url = MainActivity.giftBaseUrl + mPrice;
        // Static image formats load from giftBaseUrl plus the file name; svga loads from
        // giftBaseUrl plus the mPrice field instead. Any other extension leaves the animation view
        // as it was.
        String type = ChatUiHelper.fileExtension(mGiftSvgFile);
        if (type.equals("gif") || type.equals("jpg") || type.equals("png") || type.equals("webp")) {
            MainActivity.giftAnimationView.setVisibility(View.VISIBLE);
            Glide.with(mainActivity).load(Path).into(MainActivity.giftAnimationView);
        } else if (type.equals("svga")) {
            MainActivity.giftAnimationView.setVisibility(View.VISIBLE);
            Glide.with(mainActivity).load(url).into(MainActivity.giftAnimationView);
        }
        // The banner stays up for 8000 ms before DelayedAction(18) runs on this Handler.
        long x = 8000L;
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, such as the UI thread.
        final Handler handler = new Handler();
        final Runnable countdownRunnable = new DelayedAction(18);
        handler.postDelayed(countdownRunnable, x);

    }

    /**
     * Fills the rank popup that MainActivity.rankPopup already inflated: the first comma entry is
     * a header row, and the rest feed its list.
     */
    public static void showTopRankList(MainActivity context, String cmd) {
        String[] PraList = cmd.toString().replace("\"", "").split(",", -1);
        // The header needs at least five '¦' fields. Index 0 is the rank label, 1 the name, 2 the
        // image URL and 4 a number.
        String[] UsrSal_info = PraList[0].split("\u00a6", -1);
        String ImagePath = UsrSal_info[2];

        View dialogView = MainActivity.rankPopup.rootView;
        ImageView userImageView = (ImageView) dialogView.findViewById(R.id.Imguser);
        ((ImageView) dialogView.findViewById(R.id.giftImg)).setVisibility(View.GONE);
        TextView dialogTextLike = (TextView) dialogView.findViewById(R.id.gift_text_1);
        TextView dialogTextLikeSalary = (TextView) dialogView.findViewById(R.id.gift_text_2);
        ((TextView) dialogView.findViewById(R.id.gift_img_2)).setVisibility(View.GONE);
        TextView dialogImageLike = (TextView) dialogView.findViewById(R.id.gift_img_0);
        ((ImageView) dialogView.findViewById(R.id.closeiconmsg)).setOnClickListener(new MicClickListener2(5));

        ListView giftGridView = (ListView) dialogView.findViewById(R.id.gridView1);
        giftGridView.setOnItemClickListener(new ProfileItemClickListener(5));
        userImageView.setOnClickListener(new ChatActionClickListener(UsrSal_info, 6));
        dialogTextLike.setText(UsrSal_info[1]);
        dialogImageLike.setText(UsrSal_info[0]);
        // Integer.parseInt throws NumberFormatException if field 4 is not a plain integer, which
        // aborts the popup before the list is bound.
        dialogTextLikeSalary.setText(ChatUiHelper.formatCount(Integer.parseInt(UsrSal_info[4])));
        Glide.with(context).load(ImagePath).placeholder(R.drawable.name)
                .into(userImageView);

// PraList[0] is the header entry; the remaining entries fill the list
        int giftCount = PraList.length - 1;
        String[] giftPaths = new String[giftCount];
        System.arraycopy(PraList, 1, giftPaths, 0, giftCount);
        giftGridView.setAdapter(new ChatListAdapter(context, giftPaths, 26));
    };

    /**
     * Packs an int big-endian into four bytes. For example, 0x01020304 gives {1, 2, 3, 4}, and -1
     * gives four bytes of -1. The top byte needs no mask because >>> 24 already leaves only eight
     * bits.
     */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16 & 0xff), (byte) (value >>> 8 & 0xff), (byte) (value & 0xff)};
    }

    public static void showGiftList(MainActivity ac, String Msg) {
        String[] PraList = Msg.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(ac, PraList, 4);
        MainActivity.giftListView.setAdapter(papter);
    };

    /**
     * Each entry longer than five characters is split on '¦' and needs at least three fields.
     * Index 1 is the image name and label, and index 2 is the coin figure. The root layout is
     * hidden at the end whatever the input.
     */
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

    /**
     * Builds the same per-item markup as showMeteorHtml, with the same field layout and length
     * filter, and also hides the root layout at the end.
     */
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

    /**
     * Maps the level strings "1" through "10" to the matching badge drawables by exact string
     * comparison, so " 1" or "01" do not match.
     */
    public static int getLevelDrawable(String level) {
        return level.equals("1") ? R.drawable.level_badge_1
                : level.equals("2") ? R.drawable.level_badge_2
                : level.equals("3") ? R.drawable.level_badge_3
                : level.equals("4") ? R.drawable.level_badge_4
                : level.equals("5") ? R.drawable.level_badge_5
                : level.equals("6") ? R.drawable.level_badge_6
                : level.equals("7") ? R.drawable.level_badge_7
                : level.equals("8") ? R.drawable.level_badge_8
                : level.equals("9") ? R.drawable.level_badge_9 : level.equals("10") ? R.drawable.level_badge_10 : 1;
    }

    /**
     * comment_imguser is optional and defaults to an empty image URL. The other five keys are
     * required, and a missing one ends parsing with the items read so far.
     */
    public static void showCommentList(String commentListJson) {
        ArrayList<ChatItem> items = new ArrayList<>();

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
                ChatItem item = new ChatItem();
                item.commentId = commentId;
                item.userId = userId;
                item.title = username;
                item.detail = commentText;
                item.subtitle = timestamp;
                item.imageUrl = comment_imguser;

                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter's items list is set directly after the no-argument constructor instead of
        // being passed to it, unlike the moment lists.
        MessageAdapter adapter = new MessageAdapter();
        adapter.items = items;

        // The RecyclerView is looked up inside the comment dialog's content view each time, so
        // that dialog must already be created.
        RecyclerView recyclerView = (RecyclerView) MainActivity.commentDialog.contentView.findViewById(R.id.recyclerview);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
    };

    /**
     * Scans the cached room list from the last StRoom reply. Each room is a '¦' record whose field
     * 0 is the id. If several records share the id, the last one wins; null means no match.
     */
    public static String[] findRoomById(String roomId) {
        String rooms = MainActivity.roomsData.toString().replace("\"", "");
        String[] found = null;
        if (rooms != null) {
            String[] RoomArray = rooms.split(",", -1);
            for (int i = 0; i < RoomArray.length; i++) {
                // Records of five characters or fewer are skipped, which also drops the empty
                // piece left by a trailing comma.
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

    // Decodes a server message and dispatches it by the command in its first '~' field.
    public static void handleServerMessage(MainActivity varTalk, String msgToDecode) {
        // new String(data) decodes with the platform default charset before xorWithKey runs on the
        // characters.
        byte[] data = Base64.decode(msgToDecode, Base64.NO_WRAP);
        String text = new String(data);
        String deText = ChatUiHelper.xorWithKey(text);
        // The limit -1 keeps trailing empty fields, so a reply ending in '~' still has its final
        // empty slot and index lookups stay stable.
        String[] UserData = deText.split("~", -1);
        if (UserData[0].equals("LogUsr")) {
            MainActivity.profileData = UserData[1];
            MainActivity.profileFields = MainActivity.profileData.split("\u037A", -1);
            MainActivity.userId = MainActivity.profileFields[0];
            MainActivity.userName = MainActivity.profileFields[2];
            MainActivity.userPassword = MainActivity.profileFields[3];
            MainActivity.userLogin = MainActivity.profileFields[4];
            MainActivity.userImage = MainActivity.profileFields[41];
            MainActivity.coinsText.setText(MainActivity.profileFields[7]);
            MainActivity.userCoins = MainActivity.profileFields[7];
            MainActivity.profileInfoText.setText(MainActivity.profileFields[55]);
            MainActivity.profileDetailText.setText(MainActivity.profileFields[57]);

            MainActivity.userRank = MainActivity.profileFields[5];
            // Once loginHandled is set, a repeated LogUsr only refreshes the profile fields above;
            // the screen switch, saved credentials and room request below are skipped.
            if (MainActivity.loginHandled) {
                return;
            }
            if (MainActivity.profileFields[40].equals("YES")) {
                MainActivity.badgeImage.setImageResource(R.drawable.end_showhide_view_alt);
            }
            MainActivity.loginLayout.setVisibility(View.GONE);
            MainActivity.mainLayout.setVisibility(View.VISIBLE);
            MainActivity.bottomBar.setVisibility(View.VISIBLE);
            // Saved as id¦login¦password¦ under key "name" in the "userdata" preferences; apply()
            // writes it asynchronously.
            var SaveData = MainActivity.userId + "\u00a6" + MainActivity.userLogin + "\u00a6" + MainActivity.userPassword + "\u00a6";
            SharedPreferences sharedPref = varTalk.getSharedPreferences("userdata", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("name", SaveData);
            editor.apply();
            // Asking for the room list here is what later brings the StRoom reply.
            MainActivity.sendCommand("GtRoom~" + MainActivity.userId + "~");
        } else if (UserData[0].equals("RegUsr")) {
            MainActivity.registerLayout.setVisibility(View.VISIBLE);
            MainActivity.registerLayout.bringToFront();
            MainActivity.profileData = UserData[1];
            MainActivity.profileFields = MainActivity.profileData.split("\u037A", -1);
            MainActivity.userId = MainActivity.profileFields[0];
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
            MainActivity.sendCommand("GtRoom~" + MainActivity.userId + "~");
        } else if (UserData[0].equals("StRoom")) {
            MainActivity.roomsData = UserData[1];
            if (varTalk != null) {
                String action = varTalk.getIntent().getAction();
                Uri uri = varTalk.getIntent().getData();
                String IDRoom = "";
                // Only a VIEW intent whose data URI has an IDRoom query parameter triggers an
                // automatic join.
                if (Intent.ACTION_VIEW.equals(action) && uri != null) {
                    String s = uri.getQueryParameter("IDRoom");
                    if (s != null) {
                        IDRoom = s;
                        // The link is used once: later room lists do not join it again.
                        varTalk.setIntent(new Intent());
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
                                        MainActivity.roomPort = RoomData[4];
                                        // Each alternate port keeps characters 0, 2 and 3 of
                                        // roomPort and replaces character 1 with '1' or '7'. For
                                        // example, "5032" gives "5132" and "5732". roomPort needs
                                        // at least four characters.
                                        MainActivity.altPortOne = MainActivity.roomPort.substring(0, 1) + "1" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                                        MainActivity.altPortSeven = MainActivity.roomPort.substring(0, 1) + "7" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                                        MainActivity.roomOwnerId = RoomData[5];
                                        MainActivity.roomBackground = RoomData[10];
                                        MainActivity.roomLevel = RoomData[8];
                                        // The join request is "040" followed by the room id and
                                        // then '~'-separated user fields. userVip appears twice,
                                        // and the field order must match what the room server
                                        // reads.
                                        String RequestMsg = "040" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.userGender + "~" + MainActivity.userAge + "~" + MainActivity.userFrame + "~" +
                                                MainActivity.userVip + "~" + MainActivity.userBadge + "~" + MainActivity.roomLevel + "~" + MainActivity.userVip + "~" + MainActivity.userEntryEffect + "~" + MainActivity.userId + "~" +
                                                MainActivity.userCountry + "~" + MainActivity.userPassword + "~";
                                        MainActivity.roomNameText.setText(MainActivity.roomName);
                                        MainActivity.joinRoom(varTalk, MainActivity.roomHost, MainActivity.roomPort, RequestMsg);
                                    }
                                }
                            }
                        }
                    }

                }
            }

            // The room list adapter is rebuilt on every StRoom reply, whether or not a deep-link
            // join happened.
            String UserList = UserData[1].toString().replace("\"", "");
            String[] PraList = UserList.split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(varTalk, PraList, 6);
            MainActivity.roomList.setAdapter(papter);
            UserList = UserData[2].toString().replace("\"", "");
            PraList = UserList.split(",", -1);
            ArrayList<String> words = new ArrayList<>();
            // split always returns at least one element, so this block runs even when field 2 is
            // empty, binding one empty banner word.
            if (PraList.length > 0) {
                words.addAll(Arrays.asList(PraList));
                MessageListAdapter wordAdapter = new MessageListAdapter(0);
                wordAdapter.items = words;
                wordAdapter.activity = varTalk;
                MainActivity.bannerAdapter = wordAdapter;
                MainActivity.bannerPager.setAdapter(MainActivity.bannerAdapter);
                MainActivity.bannerPager.setOrientation(LinearLayout.HORIZONTAL);
                // One auto-scroll at a time: a new room list replaces the last one's.
                if (MainActivity.bannerHandler != null) MainActivity.bannerHandler.removeCallbacks(MainActivity.bannerRunnable);
                // The auto-scroll runs on the main Looper, first after bannerDelay, with the same
                // word list the adapter holds.
                MainActivity.bannerHandler = new Handler(Looper.getMainLooper());
                MainActivity.bannerRunnable = new RefreshCallback(8, words);
                MainActivity.bannerHandler.postDelayed(MainActivity.bannerRunnable, MainActivity.bannerDelay);
            }

            String publishableKey = UserData[3];
            // The payment configuration is set up only once per process; later room lists ignore a
            // changed key.
            if (!MainActivity.paymentInitialized) {
                com.stripe.android.PaymentConfiguration.init(varTalk, publishableKey);
                MainActivity.paymentInitialized = true;
            }
        } else if (UserData[0].equals("StDataOneRoom")) {
            if (!UserData[1].equals("")) {
                String[] RoomData = UserData[1].split("\u00a6", -1);
                MainActivity.roomId = RoomData[0];
                MainActivity.roomName = RoomData[1];
                MainActivity.roomHost = RoomData[3];
                MainActivity.roomPort = RoomData[4];
                MainActivity.altPortOne = MainActivity.roomPort.substring(0, 1) + "1" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.roomOwnerIdText.setText(RoomData[14]);
                MainActivity.altPortSeven = MainActivity.roomPort.substring(0, 1) + "7" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.roomOwnerId = RoomData[5];
                MainActivity.roomBackground = RoomData[10];
                MainActivity.roomLevel = RoomData[8];

                String RequestMsg = "040" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.userGender + "~" + MainActivity.userAge + "~" + MainActivity.userFrame + "~" + MainActivity.userVip + "~" +
                        MainActivity.userBadge + "~" + MainActivity.roomLevel + "~" + MainActivity.userVip + "~" + MainActivity.userEntryEffect + "~" + MainActivity.userId + "~" + MainActivity.userCountry + "~" +
                        MainActivity.userPassword + "~";
                MainActivity.roomNameText.setText(MainActivity.roomName);
                // The sound player releases itself when playback finishes, so no reference needs
                // to be kept.
                MediaPlayer mediaPlayer = MediaPlayer.create(varTalk, R.raw.fadeout);
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
                MainActivity.joinRoom(varTalk, MainActivity.roomHost, MainActivity.roomPort, RequestMsg);
            }
        } else if (UserData[0].equals("stMsgPublicGiftALL")) {

            // Receives the whole decoded text because showGiftMessage reads its fields from index
            // 1 itself.
            showGiftMessage(varTalk, deText);

        } else if (UserData[0].equals("Gthtmlscpt")) {
            return;
        } else if (UserData[0].equals("OkRoom")) {
            // NO means nothing changes. Otherwise the profile fields are replaced and the room
            // list is requested again.
            if (!UserData[1].equals("NO")) {
                MainActivity.profileFields = UserData[1].split("\u037A", -1);
                MainActivity.sendCommand(("GtRoom~" + MainActivity.userId + "~"));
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
            // Builds a full HTML page of coin packages, four per row at width 24%, and loads it
            // into the coins WebView.
            StringBuilder strhtml = new StringBuilder("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\" /><body style=\"margin: 0px;background-color:#FFFFFF;\"><style>* { box-sizing: border-box; }.column { float: left; width: 24%;  height: 100px; border-radius: 15px;border: 2px solid #d7d7d7; } .row:after {content: \"\";display: table;clear: both; }</style></head><body> <div style=\"content: \"\";display: table;clear: both;\">");
            String[] PraList = UserList.split(",", -1);
            for (int b = 0; b < PraList.length; b++) {
                if (PraList[b].toString().length() > 5) {
                    String ObjectData = PraList[b].toString().replace("\"", "");
                    String[] ObjectSP = ObjectData.split("\u00a6", -1);
                    String Name = PraList[b];
                    // The raw entry, quotes included, goes into the click handler's JavaScript
                    // string via toJsStringContent. The visible fields 1 and 2 are HTML-encoded.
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
            // Only OK and Not give feedback; any other value is ignored.
            if (UserData[1].equals("OK")) {
                Notifier.show(varTalk, varTalk.getString(R.string.ChatBuyRechargeBoxYes));
            } else {
                if (UserData[1].equals("Not")) {
                    Notifier.show(varTalk, varTalk.getString(R.string.WalletLeastBoxNo));
                }
            }

        } else if (UserData[0].equals("stListPerformance")) {
            showPerformanceList(varTalk, UserData[1], UserData[2]);
        } else if (UserData[0].equals("stOkgift")) {
            // On oksend, the gift is broadcast to the room with command 025 built from the current
            // selection, then the profile is re-requested so balances refresh. NoMony shows the
            // low-balance notice.
            if (!UserData[1].equals("oksend")) {
                if (UserData[1].equals("NoMony")) {
                    Notifier.show(varTalk, varTalk.getString(R.string.WalletLeastBoxNo));
                }
            } else {
                String RequestMsg = "025" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.giftCountText.getText().toString() +
                        "~" + MainActivity.giftTargetId + "~" + MainActivity.selectedItemId + "~" + MainActivity.selectedItemPrice + "~" + MainActivity.userId + "~" + MainActivity.userVipLevel +
                        "~" + MainActivity.userFrameId + "~" + MainActivity.userRank + "~" + MainActivity.userImage + "~" + MainActivity.selectedItemUrl + "~";
                MainActivity.sendRoomCommand(RequestMsg);
                MainActivity.sendCommand("GtDatProf~" + MainActivity.userId + "~" + MainActivity.userPassword + "~");
            }

        } else if (UserData[0].equals("stGift")) {
            showGiftList(varTalk, UserData[1]);
        } else if (UserData[0].equals("stMyGift")) {
            showGiftList(varTalk, UserData[1]);
        } else if (UserData[0].equals("stDatProf")) {
            // Balance fields 7 (coins) and 8 (diamonds) update the wallet, bet panel and header
            // only when the profile belongs to the signed-in user; field 2 always overwrites
            // userName.
            MainActivity.profileData = UserData[1];
            MainActivity.profileDataText.setText(MainActivity.profileData);
            MainActivity.profileFields = UserData[1].split("\u037A", -1);
            MainActivity.userName = MainActivity.profileFields[2];
            if (MainActivity.userId.equals(MainActivity.profileFields[0])) {
                MainActivity.userCoins = MainActivity.profileFields[7];
                MainActivity.coinsText.setText(MainActivity.profileFields[7]);
                BetPanel.balanceText.setText(MainActivity.profileFields[7]);
                MainActivity.walletCoinsText.setText(MainActivity.profileFields[7]);
                MainActivity.walletDiamondsText.setText(MainActivity.profileFields[8]);
            }
            // Each profile reply also asks for the user's own moments, so a stMyMomentList reply
            // follows.
            String UpdateMsg = "GtMomentMyList~" + MainActivity.userId + "~";
            MainActivity.sendCommand(UpdateMsg);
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
            // Field 1 is a JSON object whose values are '¦' records ending in a date such as
            // "03/14/2024 09:05:00 PM". The entries are sorted newest first.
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
                    // split without a limit drops trailing empty strings, so a record ending in
                    // '¦' still yields its date as the last part.
                    String[] parts = value.split("\u00a6");
                    String datePart = parts[parts.length - 1];
                    try {
                        Date parsedDate = format.parse(datePart);
                        // The map is keyed by the whole record, so identical records collapse into
                        // one. A record whose date fails to parse is left out.
                        tempMap.put(value, parsedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                items = (List<String>) tempMap.entrySet().stream()
                        .sorted(Map.Entry.<String, Date>comparingByValue().reversed())
                        .map(new EntryKeyFunction())
                        .collect(Collectors.toList());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // After a JSON error, items is still the empty list, so an empty adapter is bound.
            String[] itemsArray = items.toArray(new String[0]);
            ChatListAdapter adapter = new ChatListAdapter(varTalk, itemsArray, 17);
            MainActivity.privateChatList.setAdapter(adapter);

        } else if (UserData[0].equals("dlPraList")) {
            MainActivity.privateChatList.setAdapter(null);
            return;
        } else if (UserData[0].equals("GetProfileUser")) {

            ProfileRenderer.showProfile(varTalk, UserData[1]);

        } else if (UserData[0].equals("SetWinProfileUser")) {

            ProfileRenderer.showWinProfile(varTalk, UserData[1]);

        } else if (UserData[0].equals("SetCheakUserListBlock")) {
            showBlockedList(varTalk, UserData[1]);
        } else if (UserData[0].equals("SearchId")) {

            showSearchIdList(varTalk, UserData[1]);
        } else if (UserData[0].equals("SearchRoom")) {
            showSearchRoomList(varTalk, UserData[1]);
        } else if (UserData[0].equals("WalletTransferring")) {
            // Each known status shows its own message; an unknown status shows nothing.
            if (UserData[1].equals("oksend")) {
                showInfoDialog(varTalk, varTalk.getString(R.string.TransTransBoxInfoYes));
            }
            if (UserData[1].equals("NoMony")) {
                Notifier.show(varTalk, varTalk.getString(R.string.WalletLeastBoxNo));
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
            // The full decoded text is passed on, so field 2 in it is the sender's room id.
            showPublicMessageDialog(varTalk, deText);
        } else if (UserData[0].equals("okPasswordUser")) {
            if (UserData[1].equals("errorpass")) {
                showInfoDialog(varTalk, varTalk.getString(R.string.ErrorPassBox));
            }
            if (UserData[1].equals("okpass")) {
                showInfoDialog(varTalk, varTalk.getString(R.string.InfoCorrectpass));
            }
            // The password layout closes whatever the status.
            MainActivity.passwordLayout.setVisibility(View.GONE);

        } else if (UserData[0].equals("showMsgWinSlots")) {
            String str = "GtDatProf~" + MainActivity.userId + "~";
            MainActivity.sendCommand(str + MainActivity.userPassword + "~");
            // The whole reply text goes to SetCoinsTask, posted on the bet panel activity's UI
            // thread, while a profile refresh is requested in parallel.
            BetPanel panel = MainActivity.userPanel;
            panel.activity.runOnUiThread(new SetCoinsTask(panel, 4, deText));
        } else if (UserData[0].equals("setReportWallt")) {
            showReportList(varTalk, UserData[1]);
        } else if (UserData[0].equals("DeleteAcountUser")) {
            MainActivity.deleteAccount(varTalk);

        } else if (UserData[0].equals("PayCoinsStore")) {
            // The branches are checked in order and only the first matching status gives feedback;
            // only okbuy triggers a profile refresh.
            if (UserData[1].equals("okbuy")) {
                Notifier.show(varTalk, varTalk.getString(R.string.ChatBuyRechargeBoxYes));
                MainActivity.sendCommand(("GtDatProf~" + MainActivity.userId + "~" + MainActivity.userPassword + "~"));
            } else {
                if (UserData[1].equals("errormony")) {
                    Notifier.show(varTalk, varTalk.getString(R.string.WalletLeastBoxNo));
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
            // Listsalary is read but not passed on; only the agency list is shown.
            String Listsalary = UserData[2];
            showEditAgencyList(varTalk, AgencyList);

        } else if (UserData[0].equals("getListLikeToAgency")) {
            showTagList(varTalk, UserData[1]);
        } else if (UserData[0].equals("ShowAlertMsgServer")) {

            Notifier.alert(varTalk, UserData[1], UserData[2]);
        } else if (UserData[0].equals("PaymentCheckok")) {
            // A profile refresh is requested before the alert, so balances update behind it.
            MainActivity.sendCommand(("GtDatProf~" + MainActivity.userId + "~" + MainActivity.userPassword + "~"));
            String message = varTalk.getString(R.string.PaymentCheckTitle);

            Notifier.alert(varTalk, message, UserData[1]);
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
            // The message is rebuilt from fields 1 to 6 in the same shape updatePrivateUsers sends
            // to refreshPage.
            String msg = "sdPraUser~" + UserData[1] + "~" + UserData[2] + "~" + UserData[3] + "~" + UserData[4] + "~" + UserData[5] + "~" + UserData[6] + "~";
            String chatId = UserData[1];
            // The chat view id is the number after the first two characters of the user id
            int viewId = Integer.parseInt(chatId.substring(2));
            RecyclerView chatView = (RecyclerView) talkPanel.rootView.findViewById(viewId);
            // When no chat view with that id is open, the panel gets a notification instead of a
            // direct insert.
            if (chatView == null) {
                talkPanel.notifyPage(msg, true);
                return;
            }
            // An open chat view is updated through a task posted on the panel activity's UI
            // thread.
            talkPanel.activity.runOnUiThread(new RecyclerUpdateTask(talkPanel, chatView, msg));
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
                // Non-ASCII letters are escaped too, because the c < 128 test comes first.
                // Surrogate pairs are escaped one char at a time, which JavaScript rejoins.
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Shows a one-button dialog with an empty title; DialogActionListener(0) handles OK.
     */
    public static void showInfoDialog(Context mContext, String mAlsm) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("");
        builder.setMessage(mAlsm);
        builder.setPositiveButton("OK",new DialogActionListener(0));
        builder.show();
    };

    /**
     * The message argument is not shown; the dialog text is the fixed InfoAll string, and Msg is
     * handed to ConfirmActionListener(2, ...) for use when Yes is pressed.
     */
    public static void showConfirmDialog(MainActivity context, String Msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("");
        builder.setMessage(context.getString(R.string.InfoAll));

        builder.setNegativeButton("No",new DialogActionListener(0));

        builder.setPositiveButton("Yes",new ConfirmActionListener(2,Msg));

        builder.show();
    };

    public static void showPublicMessageDialog(MainActivity context, String code) {
        String[] PraList = code.split("~", -1);
        // A public message is shown only to users outside the sender's room (field 2). Field 1 is
        // the text, and the dialog cannot be dismissed by tapping outside.
        if(!MainActivity.roomId.equals(PraList[2])){
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("");
            builder.setMessage(PraList[1]);
            builder.setCancelable(false);
            builder.setPositiveButton(context.getString(R.string.ChatSendGift), new PublicMessageListener(context, 2, PraList));

            builder.setNegativeButton(context.getString(R.string.OthersGoBackPageY), new DialogActionListener(0));
            builder.show();
        }

    };

    /**
     * The count shown is the number of comma entries. For example, "a¦1,b¦2,c¦3" gives 3, and text
     * of 10 characters or fewer counts as 0.
     */
    public static void updateAgencyList(MainActivity context, String AgencyList, String Listsalary) {
        int agencyCount;
        if (AgencyList.length() > 10) {
            String[] PraList = AgencyList.toString().replace("\"", "").split(",", -1);
            ChatListAdapter adapter = new ChatListAdapter(context, PraList, 7);
            MainActivity.agencyList.setAdapter(adapter);
            agencyCount = PraList.length;
        } else {
            Toast.makeText(context, "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0641\u0627\u0631\u063a\u0629", Toast.LENGTH_SHORT).show();
            agencyCount = 0;
        }
// تحليل قائمة الرواتب
        String[] UsrSal_info = Listsalary.split("\u00a6", -1);

        MainActivity.agencyIdText.setText(UsrSal_info[0]);
        MainActivity.agencySalaryText.setText(UsrSal_info[2]);
        MainActivity.agencyCountText.setText(Integer.toString(agencyCount));
    };

    /**
     * Uses the same 10-character threshold as updateAgencyList but has no count or salary header.
     */
    public static void showEditAgencyList(MainActivity context, String AgencyList) {

        if (AgencyList.length() > 10) {
            String[] PraList = AgencyList.toString().replace("\"", "").split(",", -1);
            ChatListAdapter papter = new ChatListAdapter(context, PraList, 8);
            MainActivity.agencyEditList.setAdapter(papter);
        } else {
            Toast.makeText(context, "\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0641\u0627\u0631\u063a\u0629", Toast.LENGTH_SHORT).show();
        }

    };

    /**
     * The button is first reset to visible and enabled, then hidden when the room owner is the
     * signed-in user.
     */
    public static void updateOwnerLikeState(MainActivity context, String data, String msg) {
        MainActivity.followOwnerButton.setVisibility(View.VISIBLE);
        MainActivity.followOwnerButton.setEnabled(true);
        if (MainActivity.roomOwnerIdText.getText().equals(MainActivity.userId)) {
            MainActivity.followOwnerButton.setVisibility(View.GONE);
        }
        // okMy together with okuser marks the follow as the user's own and disables the button.
        // Otherwise nouser enables following, okuser shows followed and disabled, and any other
        // value changes nothing beyond the reset above.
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

    /**
     * Three states set the follow text, icon, tags and like button together: okMy with okuser uses
     * btn_like_on, nouser uses btn_like, and okuser alone uses btn_like_2. Other values leave
     * every view untouched.
     */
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

    /**
     * Used for both getListLike and getListFanz replies, so both fill likeList with the same
     * layout.
     */
    public static void showLikeList(MainActivity ac,String Msg) {
        String[] PraList = Msg.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(ac, PraList, 3, (short) 0);
        MainActivity.likeList.setAdapter(papter);
    };

    /**
     * Fills the separate fan list and uses the five-argument adapter form with both flags false,
     * as showTagList does.
     */
    public static void showFanzList(MainActivity ac,String Msg) {
        String[] PraList = Msg.toString().replace("\"", "").split(",", -1);
        ChatListAdapter papter = new ChatListAdapter(ac, PraList, 22, false, false);
        MainActivity.fanList.setAdapter(papter);
    };
}
