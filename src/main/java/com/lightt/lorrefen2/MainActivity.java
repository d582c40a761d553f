/*
 * Runs the whole app in one activity whose layout holds every panel, every popup content and every
 * dialog body. onCreate derives the server URLs from serverAddress, binds views to static fields,
 * wires click handlers and then builds popups, dialogs and helper objects, in that order; the
 * handler classes then reach state and views through those statics. Two WebSockets carry the
 * traffic: the main one (mainSocket) for login and named commands, and the room one
 * (roomConnection) for coded room messages, which dispatchRoomMessage routes by their three-digit
 * code. Opening the room socket also starts the Janus voice session through CallManager. onDestroy
 * closes both sockets and clears the shared state this instance owns.
 */
package com.lightt.lorrefen2;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.call.CallManager;
import app.call.NullErrorListener;
import app.call.PeerConfigurator;
import app.callbacks.ImageLoadRequest;
import app.chat.ChatUiHelper;
import app.chat.RoomUiHelper;
import app.lorrefen.handlers.ActionClickListener;
import app.lorrefen.handlers.AppLifecycleObserver;
import app.lorrefen.handlers.AuthClickListener;
import app.lorrefen.handlers.MessageAdapter;
import app.lorrefen.handlers.MessageItem;
import app.lorrefen.handlers.MessageListAdapter;
import app.lorrefen.handlers.BetPanel;
import app.lorrefen.handlers.BitmapUploadTask;
import app.lorrefen.handlers.ButtonClickListener;
import app.lorrefen.handlers.ButtonClickListener2;
import app.lorrefen.handlers.CallView;
import app.lorrefen.handlers.ChatSocketClient;
import app.lorrefen.handlers.ChatSocketListener;
import app.lorrefen.handlers.ClickHandler;
import app.lorrefen.handlers.CommentPopup;
import app.lorrefen.handlers.ContentDialog;
import app.lorrefen.handlers.DelayedAction;
import app.lorrefen.handlers.DelayedFocusTask;
import app.lorrefen.handlers.DelayedSwitchTask;
import app.lorrefen.handlers.DetailClickListener;
import app.lorrefen.handlers.DismissTouchListener;
import app.lorrefen.handlers.EmojiInitTask;
import app.lorrefen.handlers.FcmTokenListener;
import app.lorrefen.handlers.FocusChangeListener;
import app.lorrefen.handlers.GiftPanelClickListener;
import app.lorrefen.handlers.ImageLoadCallback;
import app.lorrefen.handlers.ItemSelectListener;
import app.lorrefen.handlers.JsBridge;
import app.lorrefen.handlers.KeyboardLayoutListener;
import app.lorrefen.handlers.LayoutClickListener;
import app.lorrefen.handlers.MainActivityTask;
import app.lorrefen.handlers.MainClickListener;
import app.lorrefen.handlers.MainClickListener2;
import app.lorrefen.handlers.MainDialogClickListener;
import app.lorrefen.handlers.MainItemClickListener;
import app.lorrefen.handlers.MessageAdapter;
import app.lorrefen.handlers.MessageItem;
import app.lorrefen.handlers.MicClickListener2;
import app.lorrefen.handlers.NavigationClickListener;
import app.lorrefen.handlers.PlainWebViewClient;
import app.lorrefen.handlers.PlanSelectListener;
import app.lorrefen.handlers.PopupTouchListener;
import app.lorrefen.handlers.ProfileDialog;
import app.lorrefen.handlers.ProfilePreview;
import app.lorrefen.handlers.ProfileItemClickListener;
import app.lorrefen.handlers.ProfileViews;
import app.lorrefen.handlers.RadioCheckListener;
import app.lorrefen.handlers.RequestState;
import app.lorrefen.handlers.RoomJoinClickListener;
import app.lorrefen.handlers.SearchInputClickListener;
import app.lorrefen.handlers.SelectMediaClickListener;
import app.lorrefen.handlers.SpeedOptionClickListener;
import app.lorrefen.handlers.SpinnerSelectListener;
import app.lorrefen.handlers.SpinnerSelectionListener;
import app.lorrefen.handlers.SvgaLoadTask;
import app.lorrefen.handlers.TabPagerAdapter;
import app.lorrefen.handlers.TalkPanel;
import app.lorrefen.handlers.ToggleClickListener2;
import app.lorrefen.handlers.ViewTouchListener;
import app.rtc.RtcClient;
import util.StringUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.opensource.svgaplayer.SVGAImageView;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.InputStream;
import java.net.Socket;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;

/**
 * The app's one screen: every panel lives in activity_main and the handlers show and hide them.
 * State is kept in statics that the handler classes read and write; one field per value.
 */
public class MainActivity extends FragmentActivity {
    private static final String TAG = "MainActivity";

    // ---- Server settings: one value (host:port of the main WebSocket); tests set it before launch.
    // The stand-in server serves upload TCP on port+1 and HTTP on port+2; everything else derives.
    public static String serverAddress;
    /**
     * initServer fills these from serverAddress; they stay empty until the first onCreate runs it.
     * Every prefix except serverUrl ends in "/", so callers append a file name directly, as
     * giftBaseUrl + f[11] does for a gift message.
     */
    public static String serverUrl = "", uploadHost = "", avatarBaseUrl = "", frameUrlPrefix = "",
            mediaBaseUrl = "", bannerBaseUrl = "", coverBaseUrl = "", iconBaseUrl = "", imageBaseUrl = "",
            giftBaseUrl = "", momentUrlPrefix = "", audioUrlPrefix = "", chatImageUrlPrefix = "",
            shareImageUrlPrefix = "", itemImageUrlPrefix = "", itemLinkUrlPrefix = "";
    /**
     * The main port plus one, set by initServer; uploadHost is the same host as the main socket.
     */
    public static int uploadPort;

    // ---- Current user (profile record fields, "ͺ"-separated) and login.
    public static String userId = "", userName = "", userPassword = "", userLogin = "", userImage = "",
            userRank = "0", userCoins = "", userRole = "g", userVipLevel = "v0", userStripKey = "",
            profileData = "", accountName = "", deviceId = "", displayName = "", userAge = "", userBadge = "",
            userCode = "", userColor = "", userCountry = "", userDetail = "", userEntryEffect = "",
            userExtra = "", userFrame = "", userFrameId = "", userGender = "", userKey = "",
            userNickname = "", userStatus = "", userTag = "", userVip = "", callType = "", loginPassword = "",
            registerPassword = "", loginParamFirst = "", loginParamSecond = "", loginParamThird = "",
            loginParamFourth = "";
    /**
     * Starts as sixty empty strings from the static block, so indexes 0..59 read "" instead of
     * null before anything replaces the array.
     */
    public static String[] profileFields;
    // ---- Current room (room record: 0 id, 1 name, 3 host, 4 port, 5 owner, 8 level, 10 background).
    public static String roomId = "", roomName = "", roomHost = "", roomPort = "", altPortOne = "",
            altPortSeven = "", roomOwnerId = "", roomLevel = "", roomBackground = "", roomsData = "",
            configRecords = "", memberRecords = ",", inviteSeat = "", MicTag = "",
            giftTargetId = "", selectedItemId = "", selectedItemName = "", selectedItemPrice = "",
            selectedItemUrl = "";
    // Seat occupants (empty: "-" for seat 0, the seat digit for 1..8) and seat flags ("on"/"off").
    public static String mic0User = "-", mic1User = "1", mic2User = "2", mic3User = "3", mic4User = "4",
            mic5User = "5", mic6User = "6", mic7User = "7", mic8User = "8", seatFlag0 = "off", seatFlag1 = "off",
            seatFlag2 = "off", seatFlag3 = "off", seatFlag4 = "off", seatFlag5 = "off", seatFlag6 = "off", seatFlag7 = "off",
            seatFlag8 = "off";
    /**
     * Static flags shared with the handler classes. socketConnected decides in sendAuthMessage
     * whether a login reuses the open main socket; soundOn starts true and setSoundLevel sets it
     * again.
     */
    public static boolean isAppInForeground, keyboardTracking, loginHandled, paymentInitialized,
            socketConnected, soundAlertSent, soundMuted, soundOn = true, tp2Enabled;
    // Set by CallManager.setMicActive(true), cleared when the seat goes "off"; read by audio threads.
    public static volatile boolean micActive;
    /**
     * Request codes for startActivityForResult. onActivityResult handles a camera result only
     * under 16 and a gallery result only under 12, so openCamera and openImagePicker deliver a
     * picture only when these hold those values.
     */
    public static int galleryRequestCode, pendingPickCode, pickMode;
    public static long bannerDelay = 5000L, cacheBustInterval = 60000L;

    // ---- Views of activity_main (id = field name), except the store/bag grids and previews that
    // TabPageFragment publishes from its pages.
    public static View addMomentLayout, adminView0, adminView1, adminView2, adminView3, animationContainer,
            animationOverlay, bannerView, blockListLayout, bottomBar, bottomPanel, btn_mic0,
            btn_mic_mute, callLayout, callPanel, changeNameLayout, changePasswordPanel, commentsPanel,
            deleteAccountLayout, deleteConfirmPanel, dialogLayout, editPhotoButton, editProfileButton,
            followOwnerButton, followUserButton, friendsLayout, giftBanner, homePanel,
            homeScreen, imagePreviewPanel, layout_dial_profile, layout_mic0, layout_mic1, layout_mic2, layout_mic3,
            layout_mic4, layout_mic5, layout_mic6, layout_mic7, layout_mic8, leadersPanel, levelBadge, likersLayout,
            loadingLayout, loginLayout, mainPanel, menuAnchor, menuLayout, micButton, micLockedView, micMenu,
            momentsLayout, notificationLayout, optionsLayout, overlayLayer, overlayLayout,
            ownerActionsLayout, ownerSeatView, panelLayout, passwordLayout, popupLayout, popupPanel,
            praiseListLayout, privateChatPanel, prizesBar, profileActionBar, profileActionFirst,
            profileActionsBar, profileActionSecond, profileActionsLayout, profileActionsView, profileCard,
            profileContainer, profileDialogLayout, profileEditPanel, profileFollowButton,
            profileHeader, profileLayout, profileLevelBadge, profilePanel, profileScreen, progressView,
            purchasePanel, rankingPanel, registerLayout, roleBadge, roomHeader, roomPanel, roomsPanel,
            seatedView0, seatedView1, secondaryOverlay, secondSvgaLayout, settingsPanel, sheetLayout,
            sidePanelOverlay, slotsView, stickerPanel, svgaLayout, svgaOverlay, topPanel, userActionPanel,
            userListLayout, userListPanel, usersPanel, vipView, visitorListLayout, visitorsLayout, webContainer,
            webOverlay, winProfileLayout;
    /**
     * Static, so the handler classes read them without an activity reference. They point into
     * whichever layout bindViews last ran on, and several names share one view (see bindViews).
     */
    public static TextView agencyCountText, agencyIdText, agencySalaryText, agentLabel, agentTitle, balanceText,
            callInfoText, callNameText, roomLimitInput, coinsText, copyHintView,
            diamondsText, followOwnerText, followUserText, giftCountText, giftReceiverName, giftTargetNameText,
            giftUserNameText, giftUserText, headerTitle, levelText, likeStatusText, likeTargetText,
            memberCountText, memberIdText, memberNameText, performanceIdText, performanceNameText,
            performanceSalaryText, pointsText, priceFifteenLabel, priceOneLabel, priceSevenLabel, priceThreeLabel, profileAgentText, profileCardIdText, profileCardNameText, profileDataText, profileDetailText,
            profileField10Text, profileField11Text, profileField15Text, profileField16Text, profileField17Text,
            profileIdText, profileInfoText, profileLevelText, profileNameText, profileRoleText, profileText11,
            profileText15, profileText16, profileText17, profileText51, purchaseItemName, purchaseItemType,
            purchasePrice, purchasePriceTotal, roomCountText,
            roomHeaderCopyText, roomHeaderSourceText, roomHeaderText0, roomHeaderText1, roomInfoView,
            roomNameText, roomNameView, roomNoticeText, roomOwnerIdText, roomTitleText, selectedRecipientText,
            selectedUserIdText, spinnerText, txt_mic0, txt_mic1, txt_mic2, txt_mic3, txt_mic4,
            txt_mic5, txt_mic6, txt_mic7, txt_mic8, txt_mic_copy, userIdText, walletCoinsText,
            walletDiamondsText, winProfileIdText, winProfileName;
    /**
     * micIndicator0..8, micReaction0..8, seatFrame0..8 and seatImage0..8 are per-seat sets
     * numbered by seat 0..8; wireHandlers gives seatImage i ClickHandler mode 2 + i.
     */
    public static ImageView avatarImageView, badgeImage, followUserIcon, frameImageView, giftAnimationView,
            giftTargetImage, giftUserImage, imagePreview, likeButton, micIndicator0, micIndicator1,
            micIndicator2, micIndicator3, micIndicator4, micIndicator5, micIndicator6, micIndicator7,
            micIndicator8, micReaction0, micReaction1, micReaction2, micReaction3, micReaction4, micReaction5,
            micReaction6, micReaction7, micReaction8, notificationIcon, performanceImage, pickedImageView,
            profileAvatar, profileFrameImage, purchaseImage, roomImage, seatFrame0,
            seatFrame1, seatFrame2, seatFrame3, seatFrame4, seatFrame5, seatFrame6, seatFrame7, seatFrame8,
            seatImage0, seatImage1, seatImage2, seatImage3, seatImage4, seatImage5, seatImage6, seatImage7,
            seatImage8, walletBanner;
    public static AbsListView agencyEditList, agencyLikeList, agencyList, blockList, fanList, giftListView,
            idSearchList, likeList, memberStripGrid, performanceList, privateChatList, roomList, roomMemberList,
            roomRoleList, roomSearchList, roomTopList, roomUserList, shippingAgentList, visitorList,
            walletReportList;
    /**
     * frameSvgaView, seatFrameSvga0..8 and profileFrameAnimation are the views that
     * IndexedCallback picks for index 7, indexes 8..16 and its default.
     */
    public static SVGAImageView frameSvgaView, profileFrameAnimation, purchaseSvga, seatFrameSvga0, seatFrameSvga1, seatFrameSvga2, seatFrameSvga3,
            seatFrameSvga4, seatFrameSvga5, seatFrameSvga6, seatFrameSvga7, seatFrameSvga8, secondSvgaPlayer,
            svgaPlayer, svgaPlayerView, svgaView;
    public static EditText agencyIdInput, agencyInput;
    public static ConstraintLayout mainLayout, profileEditLayout, rootLayout;
    public static ViewGroup overlayContainer, rankContainer, talkPanelHost;
    public static WebView coinsWebView, webView;
    public static RecyclerView momentList, myMomentList, roomChatList;
    public static ViewPager2 bannerPager;
    public static GridView entryEffectList, frameList, groundList, myEntryEffectList, myFrameList, myGroundList,
            myRibbonList, myTextBubbleList, ribbonList, textBubbleList;
    public static ImageView avatarPage1;
    public static SVGAImageView animationPage1, animationPage2;
    public static RelativeLayout overlayPage1, overlayPage2;
    public static View selectedItemView;

    // ---- Objects.
    public static CallManager callManager;
    /**
     * Created in createObjects; uploadImage reads its pageTag, ownerName and ownerId when it sends
     * a chat image.
     */
    public static TalkPanel talkPanel;
    public static CommentPopup commentPopup, rankPopup;
    public static BetPanel userPanel;
    public static CallView callView;
    public static ProfilePreview profileDialog;
    public static ProfileViews profileViews;
    public static ContentDialog commentDialog;
    public static RecyclerView.ViewHolder postDetailHolder;
    public static ImageLoadRequest imageLoadRequest, recorder;
    // The room WebSocket; DelayedAction(6) closes it (TaskRunnable 2) and clears the field.
    public static ChatSocketListener roomConnection;
    public static RequestState seatState;
    public static MessageListAdapter bannerAdapter;
    /**
     * emojiHandler runs on the main looper and is made in createObjects, and dispatchRoomMessage
     * posts its SVGA loads through it. onDestroy removes bannerRunnable from bannerHandler.
     */
    public static Handler bannerHandler, emojiHandler;
    public static Runnable bannerRunnable;
    /**
     * messagePopup and dialog_mic_copy are one window, built from messagePopupView in
     * createObjects.
     */
    public static PopupWindow messagePopup, dialog_mic_copy;
    /**
     * loadingDialog is not created in this class; prepareForDialog checks it for null before
     * dismissing it.
     */
    public static Dialog waitDialog, loadingDialog;
    public static MediaPlayer soundPlayer;
    public static Socket uploadSocket;

    // ---- Instance state.
    public int dragOffsetX, dragOffsetY, dragStartX, dragStartY, tapCount;
    /**
     * chatOpenData holds the last room join line. It is null until joinRoom sets it, and
     * reloadRoom resends it only when it is set.
     */
    public String fcmToken = "", momentImagePath = "", selectedDuration = "300", selectedPlan = "1", chatOpenData;
    public boolean giftPanelShown, iconToggled, youtubeLoaded;
    // Set when the FCM token arrives; MainActivityTask(0) polls it from a worker thread.
    public volatile boolean tokenReady;
    /**
     * Ten blank room settings until room message 061 replaces the array with one of at least ten
     * entries.
     */
    public String[] roomSettings = blanks(10), titles = blanks(21);
    public final List<String> receivedMessages = new ArrayList<>();
    // Room chat lines (MessageAdapter type 1 on roomChatList).
    public final ArrayList<MessageItem> chatLines = new ArrayList<>();
    /**
     * Filled in createObjects; popupWindow, userPopup and memberPopup all name the single
     * seat-menu window.
     */
    public PopupWindow menuPopup, popupWindow, memberPopup, userPopup, emojiPopup, banPopup, slidesPopup,
            suggestionsPopup;
    /**
     * Its body is the reportDialogView content, moved out of the layout by createObjects.
     */
    public Dialog reportDialog;
    public View addAdminPanel, adminMenuLayout, adminMessageLayout, agencyBadge, agencyEditPanel, agencyPanel,
            agentBadge, chatInputBar, contentPanel, detailPanel, detailsPanel, durationLayout, editProfilePanel,
            footerBar, footerPanel, giftPanel, groundHeader, groundLayout, headerBar, img_activeMic0, infoPanel,
            inputLayout, keyboardBar, layout_chat, layout_gifts, layout_list_room, layout_root_master,
            layout_setting, layout_wall_room, likesPanel, loadingView, lobbyPanel, lobbyView, lockedMic0_ID,
            memberMenuButton, menuButton, mentionsLayout, myGroundLayout, passwordDialog, performancePanel,
            policyPanel, refreshButton, roomBackgroundView, roomButton, sidePanel, timerLayout, tp2,
            usersListLayout, usersListOverlay, walletPanel, walletTransferPanel, webLayout;
    public TextView followButton, groundTitle, selectedUserText, timerText;
    // The room timer (065) counting down in timerText.
    private CountDownTimer roomTimer;
    public EditText blockReasonInput, editCreateRoom, editOwner_name, passwordInput;
    public ImageView bottomFriendsIcon, extraTabIcon, homeTabIcon, imgHornMute, rankingTabIcon,
            roomBackgroundImage, roomsTabIcon, topFriendsIcon, topHeartIcon, topShareIcon;
    public CompoundButton roomMessageSwitch, guestMicSwitch;
    public AbsListView stickerGrid;
    // Gift recipients (GiftListAdapter); the picked one goes to spinnerText (SpinnerSelectionListener).
    public Spinner giftRecipientList, giftRecycler, giftUserList;
    /**
     * Each of these WebViews, like webView and coinsWebView, gets a PlainWebViewClient, JavaScript
     * and a JsBridge named Android in onCreate.
     */
    public WebView mWebview, policyWebView;
    public SlidingPaneLayout slidingPane;

    // ---- Connections (main: named commands; room: 3-digit code glued to the room id).
    private static MainActivity current;
    /**
     * Replaced only by sendAuthMessage and cleared in onDestroy; sendCommand copies it to a local
     * before using it.
     */
    static ChatSocketClient mainSocket;
    /**
     * Static, so the last 063 value outlives the activity; it is "on" until a 063 message arrives.
     */
    private static String publicState = "on";
    /**
     * A one-element array shared with SpinnerSelectListener and DetailClickListener, so the
     * spinner's pick reaches the submit button through slot 0.
     */
    private final String[] profileChoice = {""};

    static {
        // Build.MODEL names the device model, so every phone of the same model reports the same
        // deviceId.
        deviceId = Build.MODEL;
        // Record defaults with the field counts the readers index (58 profile, 42 config fields).
        profileData = "ͺ".repeat(58);
        configRecords = "ͺ".repeat(42);
        profileFields = blanks(60);
    }

    /**
     * Empty strings, not nulls, so callers can compare or split any entry without a null check.
     */
    private static String[] blanks(int n) {
        String[] a = new String[n];
        Arrays.fill(a, "");
        return a;
    }

    /**
     * Order matters. current is set first so socket callbacks can find this activity, and
     * initServer runs before anything builds a URL. Views are bound before handlers are given the
     * fields. autoLogin comes last, after the FCM token request has started, because its worker
     * waits for that token.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        // When nothing set serverAddress beforehand, it comes from the server_address string
        // resource.
        if (serverAddress == null) serverAddress = getString(R.string.server_address);
        initServer();
        setContentView(R.layout.activity_main);
        bindViews();
        // Wired before createObjects moves the popup and dialog contents out of the layout.
        wireHandlers();
        // Builds the popups and helper objects; callManager must exist before the room socket's
        // handleChatOpen uses it.
        createObjects();
        loginLayout.setVisibility(View.VISIBLE);
        // A seat's mic and voice notes record: the app asks for the microphone before either is reached.
        requestPermissions(CallManager.requiredPermissions, 200);
        // ProcessLifecycleOwner reports the lifecycle of the whole app process, not just of this
        // activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver());
        // KeyboardLayoutListener gets every global layout pass of rootLayout, with this activity
        // to act on.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this, rootLayout));
        // All four WebViews get the same setup; pages reach the bridge as window.Android, which
        // only works with JavaScript enabled.
        for (WebView w : new WebView[]{webView, mWebview, policyWebView, coinsWebView}) {
            w.setWebViewClient(new PlainWebViewClient());
            w.getSettings().setJavaScriptEnabled(true);
            w.addJavascriptInterface(new JsBridge(this), "Android");
        }
        // Completes asynchronously; the request starts before autoLogin so that
        // MainActivityTask(0)'s wait on tokenReady can end.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener(this));
        autoLogin();
    }

    /** Derives every address and URL prefix from serverAddress, in one place. */
    private static void initServer() {
        int colon = serverAddress.lastIndexOf(':');
        int port = Integer.parseInt(serverAddress.substring(colon + 1));
        uploadHost = serverAddress.substring(0, colon);
        uploadPort = port + 1;
        serverUrl = "http://" + uploadHost + ":" + (port + 2);
        avatarBaseUrl = serverUrl + "/room/";
        frameUrlPrefix = serverUrl + "/frame/";
        mediaBaseUrl = serverUrl + "/media/";
        bannerBaseUrl = serverUrl + "/banner/";
        coverBaseUrl = serverUrl + "/cover/";
        iconBaseUrl = serverUrl + "/icon/";
        imageBaseUrl = serverUrl + "/effect/";
        giftBaseUrl = serverUrl + "/gift/";
        momentUrlPrefix = serverUrl + "/moment/";
        audioUrlPrefix = serverUrl + "/voice/";
        chatImageUrlPrefix = serverUrl + "/chatimg/";
        shareImageUrlPrefix = serverUrl + "/share/";
        itemImageUrlPrefix = serverUrl + "/item/";
        itemLinkUrlPrefix = serverUrl + "/page/";
    }

    /**
     * One findViewById per field; an id that activity_main does not contain leaves its field null.
     * Chained assignments give one view several field names, so a change made through either name
     * affects the same view.
     */
    private void bindViews() {
        addMomentLayout = findViewById(R.id.addMomentLayout); adminView0 = findViewById(R.id.adminView0);
        adminView1 = findViewById(R.id.adminView1); adminView2 = findViewById(R.id.adminView2);
        adminView3 = findViewById(R.id.adminView3); agencyCountText = findViewById(R.id.agencyCountText);
        agencyEditList = findViewById(R.id.agencyEditList); agencyIdInput = findViewById(R.id.agencyIdInput);
        agencyIdText = findViewById(R.id.agencyIdText); agencyInput = findViewById(R.id.agencyInput);
        agencyLikeList = findViewById(R.id.agencyLikeList); agencyList = findViewById(R.id.agencyList);
        agencySalaryText = findViewById(R.id.agencySalaryText); agentLabel = findViewById(R.id.agentLabel);
        agentTitle = findViewById(R.id.agentTitle); animationContainer = findViewById(R.id.animationContainer);
        animationOverlay = findViewById(R.id.animationOverlay);
        avatarImageView = findViewById(R.id.avatarImageView); badgeImage = findViewById(R.id.badgeImage);
        balanceText = findViewById(R.id.balanceText); bannerPager = findViewById(R.id.bannerPager);
        blockList = findViewById(R.id.blockList); blockListLayout = findViewById(R.id.blockListLayout);
        bottomBar = findViewById(R.id.bottomBar);
        bottomPanel = findViewById(R.id.bottomPanel); btn_mic0 = findViewById(R.id.btn_mic0);
        btn_mic_mute = findViewById(R.id.btn_mic_mute);
        callLayout = findViewById(R.id.callLayout);
        roomLimitInput = findViewById(R.id.ccffffVIPffRoom_Limit);
        changeNameLayout = findViewById(R.id.changeNameLayout);
        changePasswordPanel = findViewById(R.id.changePasswordPanel); coinsText = findViewById(R.id.coinsText);
        coinsWebView = findViewById(R.id.coinsWebView); commentsPanel = findViewById(R.id.commentsPanel);
        // One view under both names: a long-pressed chat line's text is its hint, ClickHandler 0 copies it.
        copyHintView = txt_mic_copy = findViewById(R.id.copyHintView);
        // One panel under both names: the delete dialog shows it, its confirm button hides it.
        deleteAccountLayout = deleteConfirmPanel = findViewById(R.id.deleteConfirmPanel);
        dialogLayout = findViewById(R.id.dialogLayout); diamondsText = findViewById(R.id.diamondsText);
        editPhotoButton = findViewById(R.id.editPhotoButton);
        editProfileButton = findViewById(R.id.editProfileButton); fanList = findViewById(R.id.fanList);
        followOwnerButton = findViewById(R.id.followOwnerButton);
        // The follow-owner text under both names: MainClickListener2(3) marks it as updateOwnerLikeState does.
        followOwnerText = likeStatusText = findViewById(R.id.followOwnerText);
        followUserButton = findViewById(R.id.followUserButton);
        followUserIcon = findViewById(R.id.followUserIcon); followUserText = findViewById(R.id.followUserText);
        frameImageView = findViewById(R.id.frameImageView); frameSvgaView = findViewById(R.id.frameSvgaView);
        friendsLayout = findViewById(R.id.friendsLayout);
        giftAnimationView = findViewById(R.id.giftAnimationView);
        // One banner under both names: the gift message shows it, DelayedAction 18 hides it.
        bannerView = giftBanner = findViewById(R.id.giftBanner);
        giftCountText = findViewById(R.id.giftCountText); giftListView = findViewById(R.id.giftListView);
        giftReceiverName = findViewById(R.id.giftReceiverName);
        giftTargetImage = findViewById(R.id.giftTargetImage);
        giftTargetNameText = findViewById(R.id.giftTargetNameText);
        giftUserImage = findViewById(R.id.giftUserImage);
        giftUserNameText = findViewById(R.id.giftUserNameText); giftUserText = findViewById(R.id.giftUserText);
        headerTitle = findViewById(R.id.headerTitle); homePanel = findViewById(R.id.homePanel);
        homeScreen = findViewById(R.id.homeScreen); idSearchList = findViewById(R.id.idSearchList);
        imagePreview = findViewById(R.id.imagePreview);
        imagePreviewPanel = findViewById(R.id.imagePreviewPanel);
        layout_dial_profile = findViewById(R.id.layout_dial_profile);
        layout_mic0 = findViewById(R.id.layout_mic0); layout_mic1 = findViewById(R.id.layout_mic1);
        layout_mic2 = findViewById(R.id.layout_mic2); layout_mic3 = findViewById(R.id.layout_mic3);
        layout_mic4 = findViewById(R.id.layout_mic4); layout_mic5 = findViewById(R.id.layout_mic5);
        layout_mic6 = findViewById(R.id.layout_mic6); layout_mic7 = findViewById(R.id.layout_mic7);
        layout_mic8 = findViewById(R.id.layout_mic8);
        levelBadge = findViewById(R.id.levelBadge); levelText = findViewById(R.id.levelText);
        likeButton = findViewById(R.id.likeButton); likeList = findViewById(R.id.likeList);
        loadingLayout = findViewById(R.id.loadingLayout);
        loginLayout = findViewById(R.id.loginLayout); mainLayout = findViewById(R.id.mainLayout);
        mainPanel = findViewById(R.id.mainPanel); memberCountText = findViewById(R.id.memberCountText);
        memberStripGrid = findViewById(R.id.memberStripGrid); menuAnchor = findViewById(R.id.menuAnchor);
        menuLayout = findViewById(R.id.menuLayout); micButton = findViewById(R.id.micButton);
        micIndicator0 = findViewById(R.id.micIndicator0); micIndicator1 = findViewById(R.id.micIndicator1);
        micIndicator2 = findViewById(R.id.micIndicator2); micIndicator3 = findViewById(R.id.micIndicator3);
        micIndicator4 = findViewById(R.id.micIndicator4); micIndicator5 = findViewById(R.id.micIndicator5);
        micIndicator6 = findViewById(R.id.micIndicator6); micIndicator7 = findViewById(R.id.micIndicator7);
        micIndicator8 = findViewById(R.id.micIndicator8); micLockedView = findViewById(R.id.micLockedView);
        micMenu = findViewById(R.id.micMenu); micReaction0 = findViewById(R.id.micReaction0);
        micReaction1 = findViewById(R.id.micReaction1); micReaction2 = findViewById(R.id.micReaction2);
        micReaction3 = findViewById(R.id.micReaction3); micReaction4 = findViewById(R.id.micReaction4);
        micReaction5 = findViewById(R.id.micReaction5); micReaction6 = findViewById(R.id.micReaction6);
        micReaction7 = findViewById(R.id.micReaction7); micReaction8 = findViewById(R.id.micReaction8);
        momentList = findViewById(R.id.momentList); momentsLayout = findViewById(R.id.momentsLayout);
        myMomentList = findViewById(R.id.myMomentList);
        notificationIcon = findViewById(R.id.notificationIcon);
        notificationLayout = findViewById(R.id.notificationLayout);
        optionsLayout = findViewById(R.id.optionsLayout);
        overlayContainer = findViewById(R.id.overlayContainer); overlayLayer = findViewById(R.id.overlayLayer);
        overlayLayout = findViewById(R.id.overlayLayout);
        ownerActionsLayout = findViewById(R.id.ownerActionsLayout);
        ownerSeatView = findViewById(R.id.ownerSeatView); panelLayout = findViewById(R.id.panelLayout);
        passwordLayout = findViewById(R.id.passwordLayout);
        performanceIdText = findViewById(R.id.performanceIdText);
        performanceImage = findViewById(R.id.performanceImage);
        performanceList = findViewById(R.id.performanceList);
        performanceNameText = findViewById(R.id.performanceNameText);
        performanceSalaryText = findViewById(R.id.performanceSalaryText);
        pickedImageView = findViewById(R.id.pickedImageView);
        pointsText = findViewById(R.id.pointsText); popupLayout = findViewById(R.id.popupLayout);
        popupPanel = findViewById(R.id.popupPanel); praiseListLayout = findViewById(R.id.praiseListLayout);
        priceFifteenLabel = findViewById(R.id.priceFifteenLabel);
        priceOneLabel = findViewById(R.id.priceOneLabel);
        priceSevenLabel = findViewById(R.id.priceSevenLabel);
        priceThreeLabel = findViewById(R.id.priceThreeLabel);
        privateChatList = findViewById(R.id.privateChatList);
        prizesBar = findViewById(R.id.prizesBar);
        profileActionBar = findViewById(R.id.profileActionBar);
        profileActionFirst = findViewById(R.id.profileActionFirst);
        profileActionsBar = findViewById(R.id.profileActionsBar);
        profileActionSecond = findViewById(R.id.profileActionSecond);
        profileActionsLayout = findViewById(R.id.profileActionsLayout);
        profileActionsView = findViewById(R.id.profileActionsView);
        profileAgentText = findViewById(R.id.profileAgentText);
        profileAvatar = findViewById(R.id.profileAvatar); profileCard = findViewById(R.id.profileCard);
        profileCardIdText = findViewById(R.id.profileCardIdText); profileCardNameText = findViewById(R.id.profileCardNameText);
        profileContainer = findViewById(R.id.profileContainer);
        profileDataText = findViewById(R.id.profileDataText);
        profileDetailText = findViewById(R.id.profileDetailText);
        profileDialogLayout = findViewById(R.id.profileDialogLayout);
        profileEditLayout = findViewById(R.id.profileEditLayout);
        profileEditPanel = findViewById(R.id.profileEditPanel);
        profileField10Text = findViewById(R.id.profileField10Text);
        profileField11Text = findViewById(R.id.profileField11Text);
        profileField15Text = findViewById(R.id.profileField15Text);
        profileField16Text = findViewById(R.id.profileField16Text);
        profileField17Text = findViewById(R.id.profileField17Text);
        profileFollowButton = findViewById(R.id.profileFollowButton);
        profileFrameAnimation = findViewById(R.id.profileFrameAnimation);
        profileFrameImage = findViewById(R.id.profileFrameImage);
        profileHeader = findViewById(R.id.profileHeader);
        // The viewed profile's id under both names: the like toggle sends it, its re-check (DelayedAction 3) reads it.
        profileIdText = userIdText = findViewById(R.id.profileIdText);
        profileInfoText = findViewById(R.id.profileInfoText); profileLayout = findViewById(R.id.profileLayout);
        profileLevelBadge = findViewById(R.id.profileLevelBadge);
        profileLevelText = findViewById(R.id.profileLevelText);
        profileNameText = findViewById(R.id.profileNameText); profileRoleText = findViewById(R.id.profileRoleText);
        // One panel under both names: the profile tab and replies show it, the tabs, Log out and its Close hide it.
        profilePanel = profileScreen = findViewById(R.id.profileScreen);
        profileText11 = findViewById(R.id.profileText11); profileText15 = findViewById(R.id.profileText15);
        profileText16 = findViewById(R.id.profileText16); profileText17 = findViewById(R.id.profileText17);
        profileText51 = findViewById(R.id.profileText51); progressView = findViewById(R.id.progressView);
        purchaseImage = findViewById(R.id.purchaseImage);
        purchaseItemName = findViewById(R.id.purchaseItemName);
        purchaseItemType = findViewById(R.id.purchaseItemType);
        purchasePanel = findViewById(R.id.purchasePanel); purchasePrice = findViewById(R.id.purchasePrice);
        purchasePriceTotal = findViewById(R.id.purchasePriceTotal);
        purchaseSvga = findViewById(R.id.purchaseSvga);
        // The ranking popup's panel: MainClickListener2(17) fills it, its close icon hides it as leadersPanel.
        leadersPanel = rankContainer = findViewById(R.id.rankContainer);
        rankingPanel = findViewById(R.id.rankingPanel); registerLayout = findViewById(R.id.registerLayout);
        roleBadge = findViewById(R.id.roleBadge); roomCountText = findViewById(R.id.roomCountText);
        roomHeader = findViewById(R.id.roomHeader); roomHeaderCopyText = findViewById(R.id.roomHeaderCopyText);
        roomHeaderSourceText = findViewById(R.id.roomHeaderSourceText);
        roomHeaderText0 = findViewById(R.id.roomHeaderText0);
        roomHeaderText1 = findViewById(R.id.roomHeaderText1); roomImage = findViewById(R.id.roomImage);
        roomList = findViewById(R.id.roomList);
        roomMemberList = findViewById(R.id.roomMemberList);
        // The room's name also under the names the join of a room shared in a private chat (ProfileActionClickListener 2, 9)
        // and a lobby row's join and the way back to the room (ButtonClickListener 3, 4) write.
        roomNameText = callNameText = roomNameView = findViewById(R.id.roomNameText);
        roomChatList = findViewById(R.id.roomChatList);
        // Room record field 14, the owner's id, under the names its joins write and its readers use.
        roomInfoView = roomNoticeText = likeTargetText = callInfoText = roomOwnerIdText = findViewById(R.id.roomOwnerIdText);
        // The room screen also under the name that join shows it by.
        roomPanel = callPanel = findViewById(R.id.roomPanel);
        roomRoleList = findViewById(R.id.roomRoleList); roomSearchList = findViewById(R.id.roomSearchList);
        roomsPanel = findViewById(R.id.roomsPanel); roomTitleText = findViewById(R.id.roomTitleText);
        roomTopList = findViewById(R.id.roomTopList); roomUserList = findViewById(R.id.roomUserList);
        rootLayout = findViewById(R.id.rootLayout); seatedView0 = findViewById(R.id.seatedView0);
        seatedView1 = findViewById(R.id.seatedView1); seatFrame0 = findViewById(R.id.seatFrame0);
        seatFrame1 = findViewById(R.id.seatFrame1); seatFrame2 = findViewById(R.id.seatFrame2);
        seatFrame3 = findViewById(R.id.seatFrame3); seatFrame4 = findViewById(R.id.seatFrame4);
        seatFrame5 = findViewById(R.id.seatFrame5); seatFrame6 = findViewById(R.id.seatFrame6);
        seatFrame7 = findViewById(R.id.seatFrame7); seatFrame8 = findViewById(R.id.seatFrame8);
        seatFrameSvga0 = findViewById(R.id.seatFrameSvga0); seatFrameSvga1 = findViewById(R.id.seatFrameSvga1);
        seatFrameSvga2 = findViewById(R.id.seatFrameSvga2); seatFrameSvga3 = findViewById(R.id.seatFrameSvga3);
        seatFrameSvga4 = findViewById(R.id.seatFrameSvga4); seatFrameSvga5 = findViewById(R.id.seatFrameSvga5);
        seatFrameSvga6 = findViewById(R.id.seatFrameSvga6); seatFrameSvga7 = findViewById(R.id.seatFrameSvga7);
        seatFrameSvga8 = findViewById(R.id.seatFrameSvga8); seatImage0 = findViewById(R.id.seatImage0);
        seatImage1 = findViewById(R.id.seatImage1); seatImage2 = findViewById(R.id.seatImage2);
        seatImage3 = findViewById(R.id.seatImage3); seatImage4 = findViewById(R.id.seatImage4);
        seatImage5 = findViewById(R.id.seatImage5); seatImage6 = findViewById(R.id.seatImage6);
        seatImage7 = findViewById(R.id.seatImage7); seatImage8 = findViewById(R.id.seatImage8);
        secondaryOverlay = findViewById(R.id.secondaryOverlay);
        secondSvgaLayout = findViewById(R.id.secondSvgaLayout);
        secondSvgaPlayer = findViewById(R.id.secondSvgaPlayer);
        selectedRecipientText = findViewById(R.id.selectedRecipientText);
        selectedUserIdText = findViewById(R.id.selectedUserIdText);
        sheetLayout = findViewById(R.id.sheetLayout);
        shippingAgentList = findViewById(R.id.shippingAgentList);
        sidePanelOverlay = findViewById(R.id.sidePanelOverlay); slotsView = findViewById(R.id.slotsView);
        spinnerText = findViewById(R.id.spinnerText); stickerPanel = findViewById(R.id.stickerPanel);
        svgaLayout = findViewById(R.id.svgaLayout); svgaOverlay = findViewById(R.id.svgaOverlay);
        svgaPlayer = findViewById(R.id.svgaPlayer); svgaPlayerView = findViewById(R.id.svgaPlayerView);
        svgaView = findViewById(R.id.svgaView);
        // One panel under both names: opening a chat shows it, the talk panel's back button hides it.
        privateChatPanel = talkPanelHost = findViewById(R.id.talkPanelHost);
        topPanel = findViewById(R.id.topPanel);
        txt_mic0 = findViewById(R.id.txt_mic0); txt_mic1 = findViewById(R.id.txt_mic1);
        txt_mic2 = findViewById(R.id.txt_mic2); txt_mic3 = findViewById(R.id.txt_mic3);
        txt_mic4 = findViewById(R.id.txt_mic4); txt_mic5 = findViewById(R.id.txt_mic5);
        txt_mic6 = findViewById(R.id.txt_mic6); txt_mic7 = findViewById(R.id.txt_mic7);
        txt_mic8 = findViewById(R.id.txt_mic8);
        userActionPanel = findViewById(R.id.userActionPanel);
        // One list panel under both names each: the profile's buttons show it, a tap on one of its rows hides it.
        userListLayout = likersLayout = findViewById(R.id.userListLayout); userListPanel = findViewById(R.id.userListPanel);
        usersPanel = findViewById(R.id.usersPanel); vipView = findViewById(R.id.vipView);
        visitorList = findViewById(R.id.visitorList); visitorListLayout = visitorsLayout = findViewById(R.id.visitorListLayout);
        walletBanner = findViewById(R.id.walletBanner);
        walletCoinsText = findViewById(R.id.walletCoinsText);
        // One wallet figure under both names: the wallet's opening and the profile data fill it.
        walletDiamondsText = diamondsText = findViewById(R.id.diamondsText);
        walletReportList = findViewById(R.id.walletReportList); webView = findViewById(R.id.webView);
        // One page panel under both names: banners and a chat line's sender open their pages in it.
        webContainer = webOverlay = findViewById(R.id.webContainer);
        winProfileIdText = findViewById(R.id.winProfileIdText);
        winProfileLayout = findViewById(R.id.winProfileLayout);
        winProfileName = findViewById(R.id.winProfileName);
        addAdminPanel = findViewById(R.id.addAdminPanel); adminMenuLayout = findViewById(R.id.adminMenuLayout);
        // One panel under both names: checking roomMessageSwitch shows it, sending the message
        // hides it.
        adminMessageLayout = detailsPanel = findViewById(R.id.adminMessageLayout);
        agencyBadge = findViewById(R.id.agencyBadge); agencyEditPanel = findViewById(R.id.agencyEditPanel);
        agencyPanel = findViewById(R.id.agencyPanel); agentBadge = findViewById(R.id.agentBadge);
        blockReasonInput = findViewById(R.id.blockReasonInput);
        bottomFriendsIcon = findViewById(R.id.bottomFriendsIcon);
        chatInputBar = findViewById(R.id.chatInputBar); contentPanel = findViewById(R.id.contentPanel);
        detailPanel = findViewById(R.id.detailPanel);
        durationLayout = findViewById(R.id.durationLayout); editCreateRoom = findViewById(R.id.editCreateRoom);
        editOwner_name = findViewById(R.id.editOwner_name);
        editProfilePanel = findViewById(R.id.editProfilePanel); extraTabIcon = findViewById(R.id.extraTabIcon);
        followButton = findViewById(R.id.followButton); footerBar = findViewById(R.id.footerBar);
        footerPanel = findViewById(R.id.footerPanel); giftPanel = findViewById(R.id.giftPanel);
        giftRecipientList = findViewById(R.id.giftRecipientList);
        giftRecycler = findViewById(R.id.giftRecycler); giftUserList = findViewById(R.id.giftUserList);
        groundHeader = findViewById(R.id.groundHeader); groundLayout = findViewById(R.id.groundLayout);
        groundTitle = findViewById(R.id.groundTitle); headerBar = findViewById(R.id.headerBar);
        homeTabIcon = findViewById(R.id.homeTabIcon); img_activeMic0 = findViewById(R.id.img_activeMic0);
        imgHornMute = findViewById(R.id.imgHornMute); infoPanel = findViewById(R.id.infoPanel);
        inputLayout = findViewById(R.id.inputLayout); keyboardBar = findViewById(R.id.keyboardBar);
        layout_chat = findViewById(R.id.layout_chat); layout_gifts = findViewById(R.id.layout_gifts);
        layout_list_room = findViewById(R.id.layout_list_room);
        layout_root_master = findViewById(R.id.layout_root_master);
        layout_setting = findViewById(R.id.layout_setting);
        // One panel under both names: the share button shows it, a tap on one of its friends hides it.
        layout_wall_room = findViewById(R.id.layout_wall_room); likesPanel = findViewById(R.id.friendsLayout);
        loadingView = findViewById(R.id.loadingView); lobbyPanel = findViewById(R.id.lobbyPanel);
        lobbyView = findViewById(R.id.lobbyView); lockedMic0_ID = findViewById(R.id.lockedMic0_ID);
        memberMenuButton = findViewById(R.id.memberMenuButton);
        mentionsLayout = findViewById(R.id.mentionsLayout); menuButton = findViewById(R.id.menuButton);
        mWebview = findViewById(R.id.mWebview); myGroundLayout = findViewById(R.id.myGroundLayout);
        passwordDialog = findViewById(R.id.passwordDialog); passwordInput = findViewById(R.id.passwordInput);
        performancePanel = findViewById(R.id.performancePanel); policyPanel = findViewById(R.id.policyPanel);
        policyWebView = findViewById(R.id.policyWebView); roomMessageSwitch = findViewById(R.id.prf1);
        rankingTabIcon = findViewById(R.id.rankingTabIcon);
        // One button under both names: refresh (MainClickListener 2) disables it, the rejoin (ActivityTask) enables it.
        refreshButton = roomButton = findViewById(R.id.refreshButton);
        roomBackgroundImage = findViewById(R.id.roomBackgroundImage);
        roomBackgroundView = findViewById(R.id.roomBackgroundView);
        roomsTabIcon = findViewById(R.id.roomsTabIcon);
        // One panel under both names: the menu button opens it, Log out (MainClickListener 26) hides it.
        settingsPanel = sidePanel = findViewById(R.id.sidePanel); slidingPane = findViewById(R.id.slidingPane);
        stickerGrid = findViewById(R.id.stickerGrid); timerLayout = findViewById(R.id.timerLayout);
        timerText = findViewById(R.id.timerText);
        guestMicSwitch = findViewById(R.id.Ting2); topFriendsIcon = findViewById(R.id.topFriendsIcon);
        topHeartIcon = findViewById(R.id.topHeartIcon); topShareIcon = findViewById(R.id.topShareIcon);
        // The seat menu names the seat's user (id tvv); its user and member actions read it under
        // the other names.
        tp2 = findViewById(R.id.tp2); selectedUserText = memberNameText = memberIdText = findViewById(R.id.tvv);
        usersListLayout = findViewById(R.id.usersListLayout);
        usersListOverlay = findViewById(R.id.usersListOverlay); walletPanel = findViewById(R.id.walletPanel);
        walletTransferPanel = findViewById(R.id.walletTransferPanel); webLayout = findViewById(R.id.webLayout);
    }

    private void createObjects() {
        // A main-looper handler, so whatever it runs happens on the UI thread no matter which
        // thread posts it.
        emojiHandler = new Handler(Looper.getMainLooper());
        roomChatList.setLayoutManager(new LinearLayoutManager(this));
        // Adapter type 1 over chatLines, the list that dispatchRoomMessage and showChatLine append
        // to; each append is followed by notifyItemInserted on the UI thread.
        roomChatList.setAdapter(new MessageAdapter(1, chatLines));
        // Popup and dialog contents live in activity_main and are moved into their windows here.
        menuPopup = popup(R.id.menuPopupView);
        // The seat menu is also the user and member popup its actions dismiss.
        popupWindow = userPopup = memberPopup = popup(R.id.seatPopupView);
        // Half the screen high: showAsDropDown then keeps it on screen, above or below its seat, and its list scrolls.
        popupWindow.setHeight(getResources().getDisplayMetrics().heightPixels / 2);
        // Each popup takes its content view out of activity_main through detach, so these views no
        // longer sit in the main layout afterwards.
        emojiPopup = popup(R.id.emojiPopupView);
        banPopup = popup(R.id.banPopupView);
        slidesPopup = popup(R.id.slidesPopupView);
        suggestionsPopup = popup(R.id.suggestionsPopupView);
        messagePopup = dialog_mic_copy = popup(R.id.messagePopupView);
        // A touch interceptor sees the touches that reach messagePopup before the popup's own
        // views do.
        messagePopup.setTouchInterceptor(new DismissTouchListener());
        suggestionsPopup.setTouchInterceptor(new PopupTouchListener(0, this));
        banPopup.setTouchInterceptor(new PopupTouchListener(1, this));
        slidesPopup.setTouchInterceptor(new PopupTouchListener(2, this));
        reportDialog = dialog(R.id.reportDialogView);
        waitDialog = new Dialog(this);
        soundPlayer = MediaPlayer.create(this, R.raw.newmic);
        // Mode 0; handleChatOpen later uses its connection, roomId and signaling fields.
        callManager = new CallManager(this, 0);
        commentPopup = new CommentPopup(this);
        talkPanel = new TalkPanel(this, this);
        // inflateLayout and setupView run right after their constructors, before any handler can
        // show these panels.
        talkPanel.inflateLayout();
        userPanel = new BetPanel(this, this);
        userPanel.setupView();
        callView = new CallView(this);
        profileDialog = new ProfilePreview(this);
        // Static fields of ProfileDialog, bound from this layout and separate from the
        // profileDialog object above.
        ProfileDialog.starCountText = findViewById(R.id.dialog_profile_txtStar);
        ProfileDialog.avatarImage = findViewById(R.id.imageView2);
        profileViews = new ProfileViews(this);
        // The comments panel is the comment popup: the post it shows, its comment list and input.
        ((ViewGroup) commentsPanel).addView(commentPopup.rootView);
        commentDialog = new ContentDialog(commentPopup.rootView);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the comment
        // popup's root view.
        postDetailHolder = new RecyclerView.ViewHolder(commentPopup.rootView) { };
        // MainClickListener2(17) makes the ranking popup once per screen, in this screen's rankContainer.
        rankPopup = null;
        // Bag (type 0, own items) and store (type 1) pagers; their pages publish the item grids.
        ViewPager myItemsPager = findViewById(R.id.myItemsPager), storePager = findViewById(R.id.storePager);
        // Type 0 (bag) and type 1 (store) go both to each pager's adapter and to its page
        // listener, so the two stay matched.
        myItemsPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 0));
        myItemsPager.addOnPageChangeListener(new ItemSelectListener(0));
        storePager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 1));
        storePager.addOnPageChangeListener(new ItemSelectListener(1));
    }

    /**
     * Returns an empty LinearLayout when the id is missing, so popup and dialog always receive a
     * view. A found view is first taken out of its parent, because Android refuses to add a view
     * that already has a parent, and it is made visible so that content hidden in the layout shows
     * in its window.
     */
    private View detach(int id) {
        View v = findViewById(id);
        if (v == null) return new LinearLayout(this);
        if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
        v.setVisibility(View.VISIBLE);
        return v;
    }

    private PopupWindow popup(int contentId) {
        // The last constructor argument makes the popup focusable, so it takes key input and the
        // back button dismisses it; with outside touches enabled, a tap outside it closes it too.
        PopupWindow p = new PopupWindow(detach(contentId), ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        p.setOutsideTouchable(true);
        return p;
    }

    private Dialog dialog(int contentId) {
        Dialog d = new Dialog(this);
        d.setContentView(detach(contentId));
        return d;
    }

    private void on(View v, View.OnClickListener l) {
        // A view missing from the layout just gets no listener, instead of throwing.
        if (v != null) v.setOnClickListener(l);
    }

    private void on(int id, View.OnClickListener l) {
        on(findViewById(id), l);
    }

    /** Trigger buttons that no field names: id prefix + mode (e.g. mainClick7), modes first..last. */
    private void onModes(String prefix, int first, int last, IntFunction<View.OnClickListener> listener) {
        // The range is inclusive, so modes 0..29 try 30 names; a listener is made for every mode
        // and attached only where a view is found.
        for (int m = first; m <= last; m++) {
            // For example, prefix "clickHandler" and m = 3 look up the id clickHandler3 in this
            // package and bind ClickHandler mode 3 to it.
            on(getResources().getIdentifier(prefix + m, "id", getPackageName()), listener.apply(m));
        }
    }

    /**
     * Binds listener objects to views by mode number, and each listener class acts on the mode it
     * was built with. setOnClickListener keeps only the last listener set, so a view reached both
     * through a field and through a generated id ends up with the later one.
     */
    private void wireHandlers() {
        // Login, register, change password.
        on(R.id.loginButton, new AuthClickListener(this, findViewById(R.id.loginNameInput), findViewById(R.id.loginPasswordInput), 0));
        on(R.id.registerButton, new AuthClickListener(this, findViewById(R.id.loginNameInput), findViewById(R.id.loginPasswordInput), 2));
        on(R.id.changePasswordButton, new AuthClickListener(this, findViewById(R.id.changePasswordNameInput), findViewById(R.id.changePasswordInput), 1));
        on(R.id.showChangePasswordButton, v -> changePasswordPanel.setVisibility(View.VISIBLE));
        on(R.id.showChangeNameButton, v -> changeNameLayout.setVisibility(View.VISIBLE));
        on(R.id.showAddMomentButton, v -> {
            addMomentLayout.setVisibility(View.VISIBLE);
            addMomentLayout.bringToFront();
        });
        on(R.id.momentsClose, v -> momentsLayout.setVisibility(View.GONE));
        on(R.id.addMomentClose, v -> addMomentLayout.setVisibility(View.GONE));

        // Main screen (MainClickListener); modes with a field of their own, then one button per mode.
        on(menuAnchor, new MainClickListener(this, 0));
        on(profileIdText, new MainClickListener(this, 1));
        on(refreshButton, new MainClickListener(this, 2));
        on(likeButton, new MainClickListener(this, 5));
        on(sidePanelOverlay, new MainClickListener(this, 19));
        on(R.id.sidePanelClose, new MainClickListener(this, 19));
        on(roomsTabIcon, new MainClickListener(this, 27));
        on(homeTabIcon, new MainClickListener(this, 28));
        on(rankingTabIcon, new MainClickListener(this, 29));
        // mainClick0..29; a view with the id mainClick5, for example, gets the same mode 5 as
        // likeButton.
        onModes("mainClick", 0, 29, m -> new MainClickListener(this, m));
        on(R.id.callLayoutClose, v -> callLayout.setVisibility(View.GONE));

        // Profile and room members (MainClickListener2).
        on(extraTabIcon, new MainClickListener2(this, 0));
        on(menuButton, new MainClickListener2(this, 2));
        on(followOwnerButton, new MainClickListener2(this, 3));
        on(editPhotoButton, new MainClickListener2(this, 5));
        on(selectedUserText, new MainClickListener2(this, 6));
        on(followButton, new MainClickListener2(this, 15));
        on(memberMenuButton, new MainClickListener2(this, 29));
        // These ids put an underscore before the mode, as in mainClick2_15, unlike mainClick15.
        onModes("mainClick2_", 0, 29, m -> new MainClickListener2(this, m));
        on(R.id.stickerPanelClose, new MainClickListener2(this, 14));

        // Room screen (ClickHandler): copy, mic mute, the nine seats, horn.
        on(txt_mic_copy, new ClickHandler(this, 0));
        on(btn_mic_mute, new ClickHandler(this, 1));
        ImageView[] seats = {seatImage0, seatImage1, seatImage2, seatImage3, seatImage4, seatImage5, seatImage6,
                seatImage7, seatImage8};
        // Seat i maps to mode 2 + i, so seat 0 is mode 2 and seat 8 is mode 10, leaving 11 for the
        // room list close and 12 for the horn.
        for (int i = 0; i < 9; i++) on(seats[i], new ClickHandler(this, 2 + i));
        on(imgHornMute, new ClickHandler(this, 12));
        onModes("clickHandler", 0, 29, m -> new ClickHandler(this, m));
        on(R.id.roomListClose, new ClickHandler(this, 11));
        on(R.id.layoutGiftsClose, v -> layout_gifts.setVisibility(View.GONE));
        on(R.id.dialProfileClose, v -> layout_dial_profile.setVisibility(View.GONE));

        // Lists, popups and panels (ButtonClickListener2 modes 5..28 and the default).
        on(notificationIcon, new ButtonClickListener2(29));
        on(R.id.notificationClose, v -> notificationLayout.setVisibility(View.GONE));
        // ButtonClickListener2 takes only the mode, so its constructor reference serves as the
        // IntFunction.
        onModes("buttonClick2_", 5, 29, ButtonClickListener2::new);

        // Gift panel, mic bar, navigation overlay.
        // The recipient's card: its Gift and Chat act on the chosen member as the member popup's do (MainClickListener2 13, 12).
        on(selectedRecipientText, v -> {
            selectedUserText.setText(selectedRecipientText.getText());
            new GiftPanelClickListener(this, 1).onClick(v);
        });
        on(profileActionFirst, new MainClickListener2(this, 13));
        on(profileActionSecond, new MainClickListener2(this, 12));
        // The same mode 5 as likeButton.
        on(followUserButton, new MainClickListener(this, 5));
        on(R.id.profileCardClose, v -> profileCard.setVisibility(View.GONE));
        onModes("giftPanelClick", 0, 2, m -> new GiftPanelClickListener(this, m));
        on(R.id.friendsClose, v -> likesPanel.setVisibility(View.GONE));
        on(R.id.giftPanelClose, new GiftPanelClickListener(this, 0));
        on(R.id.slotsClose, v -> slotsView.setVisibility(View.GONE));
        for (Spinner s : new Spinner[]{giftRecipientList, giftUserList, giftRecycler}) {
            s.setOnItemSelectedListener(new SpinnerSelectionListener());
        }
        on(R.id.giftSendButton, v -> sendGift());
        // Member strip row ("f19¦key¦f8¦avatar¦"): the member's popup (MainClickListener2 6-13).
        memberStripGrid.setOnItemClickListener((list, row, i, id) -> {
            // Field 1 of the row, the member key in the format above, goes into the seat menu's
            // name view, which the member actions then read.
            selectedUserText.setText(StringUtils.splitFields((String) list.getItemAtPosition(i), 1, 0, "¦", -1)[1]);
            // userPopup is the seat-menu window, anchored under the tapped row.
            userPopup.showAsDropDown(row);
        });
        on(micButton, new MicClickListener2(1));
        on(prizesBar, new MicClickListener2(0));
        on(leadersPanel, new MicClickListener2(5));
        // micClick2_0..5; mode 5 also serves leadersPanel above, and modes 0 and 1 serve prizesBar
        // and micButton.
        onModes("micClick2_", 0, 5, MicClickListener2::new);
        on(overlayLayer, new NavigationClickListener(this, 1));
        // Modes 0 and 1; overlayLayer above already has mode 1.
        onModes("navigationClick", 0, 1, m -> new NavigationClickListener(this, m));

        // Chat input, moments, delete account, change name, admin message (MainDialogClickListener).
        EditText roomChatInput = findViewById(R.id.roomChatInput);
        // Index m is mode m's input: modes 0, 3, 4 and 5 use the room chat box, 1 the moment text,
        // 2 the delete confirmation, 6 the new name and 7 the admin message.
        EditText[] dialogInputs = {roomChatInput, findViewById(R.id.momentInput), findViewById(R.id.deleteConfirmInput),
                roomChatInput, roomChatInput, roomChatInput, findViewById(R.id.changeNameInput),
                findViewById(R.id.adminMessageInput)};
        // m indexes dialogInputs, so 7 is the highest mode the eight-entry array supports.
        onModes("mainDialogClick", 0, 7, m -> new MainDialogClickListener(this, dialogInputs[m], m));
        // Checked for null here because setOnFocusChangeListener on a missing input would throw
        // NullPointerException.
        if (roomChatInput != null) roomChatInput.setOnFocusChangeListener(new FocusChangeListener(this, roomChatInput));
        // Mode 0 searches by id from searchIdInput; mode 1 below reads the room chat box instead.
        on(R.id.searchInputClick0, new SearchInputClickListener(findViewById(R.id.searchIdInput), 0));
        // Room search from the same box, by the id search's rule: SearchRoom~userId~query~.
        EditText searchInput = findViewById(R.id.searchIdInput);
        on(R.id.searchRoomButton, v -> {
            String query = searchInput.getText().toString().trim();
            // The query is trimmed and must have at least two characters, so "a" or a blank box
            // sends nothing.
            if (query.length() > 1) sendCommand("SearchRoom~" + userId + "~" + query + "~");
        });
        on(R.id.searchInputClick1, new SearchInputClickListener(roomChatInput, 1));
        // post runs the focus task after the current click has finished, on roomChatInput's UI
        // thread.
        on(R.id.delayedFocus0, v -> roomChatInput.post(new DelayedFocusTask(this, roomChatInput, 0)));
        on(R.id.delayedFocus1, v -> roomChatInput.post(new DelayedFocusTask(this, roomChatInput, 1)));

        // Own room: join (My room) or create (RoomJoinClickListener).
        ConstraintLayout createRoomPanel = findViewById(R.id.createRoomPanel);
        on(R.id.roomJoinClick0, new RoomJoinClickListener(this, createRoomPanel, 0));
        on(R.id.roomJoinClick1, new RoomJoinClickListener(this, createRoomPanel, 1));
        on(R.id.createRoomClose, v -> createRoomPanel.setVisibility(View.GONE));

        // Agency invite panel (LayoutClickListener).
        ConstraintLayout agencyInvitePanel = findViewById(R.id.agencyInvitePanel);
        onModes("layoutClick", 0, 1, m -> new LayoutClickListener(agencyInvitePanel, m));

        // Back to the room kept open over the lobby (ButtonClickListener 4) and report submit (5).
        on(lobbyPanel, new ButtonClickListener(this, roomNameView, findViewById(R.id.roomLoadingGif), 4));
        // The room header's Lobby button keeps the room open and shows the lobby with the way back.
        on(R.id.lobbyButton, v -> {
            roomPanel.setVisibility(View.GONE);
            lobbyView.setVisibility(View.VISIBLE);
            lobbyPanel.setVisibility(View.VISIBLE);
            lobbyPanel.bringToFront();
        });
        LinearLayout reportReasonBox = findViewById(R.id.reportReasonBox);
        // Mode 5 gets the reason input and the reason box, the same box that RadioCheckListener
        // mode 0 controls.
        on(R.id.buttonClick5, new ButtonClickListener(this, findViewById(R.id.reportReasonInput), reportReasonBox, 5));
        RadioGroup reportGroup = findViewById(R.id.reportRadioGroup), statusGroup = findViewById(R.id.adminStatusGroup);
        // One listener instance, so the report button can detach it and attach it again around
        // clearCheck.
        RadioCheckListener reportReasons = new RadioCheckListener(this, reportReasonBox, 0);
        // Each report starts with no reason picked; cleared unheard, as the group tells its listener the unchecked reason.
        on(R.id.reportButton, v -> {
            reportGroup.setOnCheckedChangeListener(null);
            reportGroup.clearCheck();
            reportGroup.setOnCheckedChangeListener(reportReasons);
            reportDialog.show();
        });
        if (reportGroup != null) reportGroup.setOnCheckedChangeListener(reportReasons);
        // Mode 1 gets the status group itself as its view.
        if (statusGroup != null) statusGroup.setOnCheckedChangeListener(new RadioCheckListener(this, statusGroup, 1));

        // Store purchase panel: plan 1/3/7/15 and pay (PlanSelectListener).
        RelativeLayout[] plan = {findViewById(R.id.planOption0), findViewById(R.id.planOption1),
                findViewById(R.id.planOption2), findViewById(R.id.planOption3)};
        // Every option listener receives all four option views, so a pick can mark itself and
        // unmark the other three; index i is the plan mode.
        for (int i = 0; i < 4; i++) on(plan[i], new PlanSelectListener(this, plan[0], plan[1], plan[2], plan[3], i));
        // Mode 4 is the pay action, not a fifth plan.
        on(R.id.planSelect4, new PlanSelectListener(this, plan[0], plan[1], plan[2], plan[3], 4));
        on(R.id.svgaOverlayClose, v -> svgaOverlay.setVisibility(View.GONE));
        // Wallet transfer (ActionClickListener default).
        on(R.id.actionClick4, new ActionClickListener(this, findViewById(R.id.walletTransferIdInput),
                findViewById(R.id.walletTransferAmountInput), findViewById(R.id.walletTransferNoteInput), 4));

        // Profile editor: fill (SelectMediaClickListener 2, on editProfileButton) and submit (DetailClickListener).
        EditText[] edit = {findViewById(R.id.editProfileName), findViewById(R.id.editProfileField18),
                findViewById(R.id.editProfileField24), findViewById(R.id.editProfileField23)};
        // Mode 2 fills the same four inputs that DetailClickListener submits, and that submit also
        // reads profileChoice's slot.
        on(editProfileButton, new SelectMediaClickListener(this, edit[0], edit[1], edit[2], edit[3], 2));
        on(R.id.detailClick1, new DetailClickListener(this, edit[0], edit[1], edit[2], edit[3], profileChoice));
        on(R.id.editProfileClose, v -> editProfilePanel.setVisibility(View.GONE));
        AdapterView<?> choice = findViewById(R.id.editProfileSpinner), spinner = findViewById(R.id.optionSpinner);
        // SpinnerSelectListener mode 0 shares profileChoice with the submit listener above.
        if (choice != null) choice.setOnItemSelectedListener(new SpinnerSelectListener(0, profileChoice));
        if (spinner != null) spinner.setOnItemSelectedListener(new SpinnerSelectionListener());

        // Room timer (rootmaster): duration options, confirm, icon toggle, timer menu.
        RelativeLayout[] dur = new RelativeLayout[6];
        // The six duration options are looked up by id name, as onModes does, from durationOption0
        // to durationOption5.
        for (int i = 0; i < 6; i++) dur[i] = findViewById(getResources().getIdentifier("durationOption" + i, "id", getPackageName()));
        // Each of the six listeners gets all six option views, as the plan options do, and index i
        // is its mode.
        for (int i = 0; i < 6; i++) on(dur[i], new SpeedOptionClickListener(this, dur[0], dur[1], dur[2], dur[3], dur[4], dur[5], i));
        ImageView timerIcon = findViewById(R.id.timerIcon);
        on(R.id.toggleClick2_0, new ToggleClickListener2(this, timerIcon, 0));
        // The timer icon is the target of all three modes and also the mode-1 button.
        on(timerIcon, new ToggleClickListener2(this, timerIcon, 1));
        on(R.id.toggleClick2_2, new ToggleClickListener2(this, timerIcon, 2));

        // The admin menu (timer entry) opens from the admin tools button that staff roles see.
        on(adminView2, v -> adminMenuLayout.setVisibility(View.VISIBLE));

        // List rows (MainItemClickListener, ProfileItemClickListener).
        roomUserList.setOnItemClickListener(new MainItemClickListener(this, 0));
        roomRoleList.setOnItemClickListener(new MainItemClickListener(this, 1));
        roomMemberList.setOnItemClickListener(new MainItemClickListener(this, 2));
        idSearchList.setOnItemClickListener(new MainItemClickListener(this, 3));
        likeList.setOnItemClickListener(new ProfileItemClickListener(0));
        visitorList.setOnItemClickListener(new ProfileItemClickListener(1));
        roomTopList.setOnItemClickListener(new ProfileItemClickListener(2));
        on(R.id.winProfileClose, v -> winProfileLayout.setVisibility(View.GONE));
        fanList.setOnItemClickListener(new ProfileItemClickListener(5));
        // A conversation (list type 17: [0] peer id, [1] name, [2] photo) opens its chat page.
        privateChatList.setOnItemClickListener((list, row, position, id) -> {
            // The negative limit keeps empty fields, so a row with an empty photo still yields its
            // three entries.
            String[] f = ((String) list.getItemAtPosition(position)).split("¦", -1);
            openTalkPage(f[0] + "~" + f[1] + "~" + f[2] + "~");
        });
        on(R.id.imagePreviewClose, v -> imagePreviewPanel.setVisibility(View.GONE));

        // The room kept open over the lobby drags; every third touch clicks it.
        lobbyPanel.setOnTouchListener(new ViewTouchListener(0, this));
        // Room info tab (MainActivityTask 2: select it, then check the owner follow state).
        on(R.id.roomInfoButton, v -> emojiHandler.post(new MainActivityTask(this, 2)));
        // Card payment screen (coin packages).
        on(R.id.walletCardsButton, v -> startActivity(new Intent(this, ActivityWallte.class)));
        // Wallet: transfer form, history (setReportWallt) and shipping agents (setShippingAgentWallt).
        on(R.id.walletTransferButton, v -> walletTransferPanel.setVisibility(View.VISIBLE));
        // The history request sends the stored password with the user id; the agents list needs
        // only the id.
        on(R.id.walletHistoryButton, v -> sendCommand("getReportWallt~" + userId + "~" + userPassword + "~"));
        on(R.id.walletAgentsButton, v -> sendCommand("getShippingAgentWallt~" + userId + "~"));
        on(R.id.walletBackButton, v -> walletPanel.setVisibility(View.GONE));
        // Back from the policy pages and from the link banners' and chat senders' pages.
        on(R.id.policyBackButton, v -> policyPanel.setVisibility(View.GONE));
        on(R.id.webBackButton, v -> webContainer.setVisibility(View.GONE));
    }

    /** Auto-login from the stored "userId¦login¦password¦", the way the login button sends it. */
    private void autoLogin() {
        // The "name" key of the private userdata preferences; deleteAccount writes "" into it.
        String saved = getSharedPreferences("userdata", MODE_PRIVATE).getString("name", "");
        String[] p = saved.split("¦", -1);
        // An empty record splits into a single field, and a record with an empty login has p[1]
        // empty; both stop here. For example, "15¦name¦pw¦" gives p = ["15","name","pw",""], which
        // passes.
        if (p.length < 3 || p[1].isEmpty()) return;
        // Kept for later commands; the login line itself uses p[1] and p[2] directly.
        loginPassword = p[2];
        // The loginParam values are whatever the statics hold, empty by default, so the line keeps
        // its six fields even when they are blank.
        sendAuthMessage("LogUsr~" + p[1] + "~" + p[2] + "~" + loginParamFirst + "~" + loginParamSecond + "~"
                + loginParamThird + "~" + loginParamFourth + "~");
        // Runs on a worker thread because MainActivityTask(0) waits for tokenReady and must not
        // block the UI thread.
        new Thread(new MainActivityTask(this, 0)).start();
    }

    // ---- Sending. Frames go out as Base64(xor(text)), the same coding the server uses.

    private static String encode(String msg) {
        // XOR comes first and Base64 second, so the XOR bytes travel as text.
        return ChatUiHelper.base64Encode(ChatUiHelper.xorWithKey(msg));
    }

    /** MAIN channel: named commands ("Name~f1~…~"). Safe from any thread. */
    public static void sendCommand(String msg) {
        // Read once into a local, so a concurrent sendAuthMessage or onDestroy cannot change it
        // between the check and the send. With no socket, the command is dropped and only logged.
        ChatSocketClient s = mainSocket;
        if (s != null) s.send(encode(msg));
        else Log.w(TAG, "no main connection: " + msg);
    }

    /** ROOM channel: a 3-digit code glued to the room id ("CCC<room>~f1~…~"). Safe from any thread. */
    public static void sendRoomCommand(String msg) {
        // The same pattern for the room socket; once leaveRoom has cleared roomConnection, room
        // commands are only logged.
        ChatSocketListener s = roomConnection;
        if (s != null) s.send(encode(msg));
        else Log.w(TAG, "no room connection: " + msg);
    }

    /** Login/register: opens the main connection with msg as its first frame, or sends on the open one. */
    public void sendAuthMessage(String msg) {
        // An open, connected socket takes the line as an ordinary command.
        if (mainSocket != null && socketConnected) {
            sendCommand(msg);
            return;
        }
        // A socket that is still connecting, or one that has failed, is closed and replaced; msg
        // goes to the new socket's constructor to be sent as its first frame.
        if (mainSocket != null) mainSocket.close();
        mainSocket = new ChatSocketClient(this, URI.create("ws://" + serverAddress), msg);
        mainSocket.connect();
    }

    // ---- Room connection: the join line waits in chatOpenData until the room socket opens.

    public static void joinRoom(MainActivity a, String host, String port, String joinMsg) {
        // An open room is left first, so its leave line (DelayedAction 7) goes out before the old
        // socket closes.
        if (roomConnection != null) a.leaveRoom();
        // Stored before connect, so the open callback, which runs on the socket thread at any time
        // after connect, finds the join line.
        a.chatOpenData = joinMsg;
        ChatSocketListener s = new ChatSocketListener(a, URI.create("ws://" + host + ":" + port));
        // Published before connect, so sendRoomCommand in handleChatOpen reaches this socket.
        roomConnection = s;
        // connect returns before the socket opens; handleChatOpen runs later, on the socket
        // thread.
        s.connect();
    }

    public void joinRoom(String host, String port, String joinMsg) {
        joinRoom(this, host, port, joinMsg);
    }

    public static void connectRoom(MainActivity a, String host, String port, String joinMsg) {
        // Another entry point to the same join; like the wrappers around it, it ends in
        // joinRoom(a, ...).
        joinRoom(a, host, port, joinMsg);
    }

    /** Joins a room shared in a private chat (ProfileActionClickListener 2/9). */
    public static void startCall(MainActivity a, String address, String port, String request) {
        joinRoom(a, address, port, request);
    }

    /** Password-locked room: the join line carries the typed password. */
    public void connectAndSend(String host, String port, String msg) {
        joinRoom(this, host, port, msg);
    }

    /** Room socket opened (socket thread): send the join line, then set up the room screen. */
    public static void handleChatOpen(String data) {
        // A null data skips the join line, but the rest of the setup still runs.
        if (data != null) sendRoomCommand(data);
        // The own profile record again (coins, profileDataText for the profile's gift button).
        sendCommand("GtDatProf~" + userId + "~" + userPassword + "~");
        MainActivity a = current;
        if (a == null) return;
        // Only the digits of the room id are used, so "r1234" gives 1234. Ten or more digits are
        // skipped, because 9,999,999,999 exceeds Integer.MAX_VALUE (2,147,483,647) and parseInt
        // would throw; nine digits always fit.
        String digits = roomId.replaceAll("\\D", "");
        if (callManager != null && !digits.isEmpty() && digits.length() < 10) callManager.roomId = Integer.parseInt(digits);
        // Media mode before the offer is made: send and receive.
        new DelayedSwitchTask(a, false).run();
        // The room's voice goes through its call gateway, at the room port with its second digit 7.
        RtcClient.janusUrl = "ws://" + roomHost + ":" + altPortSeven;
        // connect reads RtcClient.janusUrl, so the URL is set above before this call.
        CallManager cm = callManager;
        // The attach listener runs on RtcClient's reader thread once the AudioBridge handle
        // exists.
        cm.connection.connect(new PeerConfigurator(0, new NullErrorListener(cm)), handle -> {
            cm.signaling = handle;
            cm.createRoom();
            CallManager.joinRoom(cm);
            // createOffer comes last, after createRoom and joinRoom; PluginHandle then passes the
            // offer to the callbacks' sendJsep.
            handle.createOffer();
        });
        // This method runs on the socket thread, so screen changes go through a main-looper
        // handler: refreshViews right away, and MainActivityTask(1) after 2000 ms.
        Handler h = new Handler(Looper.getMainLooper());
        h.post(a::refreshViews);
        h.postDelayed(new MainActivityTask(a, 1), 2000);
    }

    /** Gift panel's send button: the picked gift, count and recipient; stOkgift answers (RoomUiHelper). */
    private void sendGift() {
        // The recipient id is whatever SpinnerSelectionListener last put in spinnerText, and it is
        // also kept in giftTargetId.
        giftTargetId = spinnerText.getText().toString();
        sendCommand("GtOkgift~" + userId + "~" + userPassword + "~" + giftTargetId + "~" + selectedItemId + "~"
                + giftCountText.getText() + "~");
    }

    /** Leaves the room: leave line (012), then the socket closes (DelayedAction 6) and overlays hide. */
    private void leaveRoom() {
        // The order matters. The leave line (7) goes out while roomConnection is still set; 6 then
        // closes the socket and clears the field, after which room commands would only be logged;
        // 5 hides the overlays.
        new DelayedAction(7).run();
        new DelayedAction(6).run();
        new DelayedAction(5).run();
    }

    /**
     * One room message (RefreshCallback 7 drains receivedMessages on the UI thread and calls this),
     * dispatched by its 3-digit code to the ChatUiHelper handlers; a malformed one is only logged.
     */
    public void handleRoomMessage(String msg) {
        // Any RuntimeException stops at this catch, such as a short message missing an indexed
        // field or a non-numeric 065 value, so a bad message never propagates to the caller.
        try {
            dispatchRoomMessage(msg);
        } catch (RuntimeException e) {
            Log.w(TAG, "room message not handled: " + msg, e);
        }
    }

    private void dispatchRoomMessage(String msg) {
        // A message shorter than three characters has no code to switch on.
        if (msg.length() < 3) return;
        // The negative limit keeps empty fields, so every "~" counts: "068~3~" gives
        // ["068","3",""].
        String[] f = msg.split("~", -1);
        // Everything after the first "~", or "" when there is none: "041~a~b~" gives "a~b~".
        String body = msg.indexOf('~') < 0 ? "" : msg.substring(msg.indexOf('~') + 1);
        // The code is the first three characters; anything between them and the first "~" is
        // ignored by this switch.
        switch (msg.substring(0, 3)) {
            // 040 and 041 receive only the body, since the switch has already used the code.
            case "040": ChatUiHelper.updateMemberList(this, body); break;     // member list
            case "041": ChatUiHelper.updateRoomHeader(this, body); break;     // room header + top list
            // Passes the whole message, code included, unlike 040 and 041.
            case "055": ChatUiHelper.updateSeatState(this, msg); break;       // seats, >= 37 fields
            case "050":                                                       // ban list; empty: none left
                // An empty body clears the list instead of showing an empty one, so "050~" removes
                // the adapter.
                if (body.isEmpty()) roomUserList.setAdapter(null); else ChatUiHelper.showUserList(this, body);
                break;
            case "049":                                                       // role holders; empty: none left
                if (body.isEmpty()) roomRoleList.setAdapter(null); else ChatUiHelper.showSeatList(this, body);
                break;
            // Like 055, 064 gets the whole message, so its handler's field indexes count the code
            // as field 0.
            case "064": ChatUiHelper.updateEmojiImages(this, msg); break;     // [2] seat key, [5] file
            // f[1] is passed as text; the seat number is not parsed here.
            case "068": ChatUiHelper.flashSeatIndicator(f[1]); break;         // [1] seat 0..8
            // Reads f[2], so an invite with fewer than three fields throws, and handleRoomMessage
            // logs it.
            case "058": ChatUiHelper.showConfirmDialog(this, f[1], f[2]); break; // invite: seat tag, text
            case "025":                                                       // gift: [11] animation file
                // The animation loads through the main-looper handler; mode 0 is for gifts and
                // mode 1 for the entry effect of 026.
                emojiHandler.post(new SvgaLoadTask(this, giftBaseUrl + f[11], svgaView, 0));
                // Chat line: [1] sender name, [2] count, [3] recipient, [4] gift, [6] sender, [7] vip, [9] level.
                MessageItem line = new MessageItem();
                line.context = this;
                line.kind = "giftuser";
                line.title = f[1];
                // The arguments are the gift f[4], the count f[2] and the recipient f[3], in that
                // order.
                line.subtitle = getString(R.string.gift_line, f[4], f[2], f[3]);
                line.level = f[9];
                // The sender's role and record are looked up by the sender id f[6].
                line.role = ChatUiHelper.findUserRole(f[6]);
                line.vipLevel = f[7];
                line.payload = ChatUiHelper.findUserRecord(f[6]);
                line.giftCode = f[11];
                chatLines.add(line);
                // Reports only the appended row; unlike a text line, a gift line does not scroll
                // the list to itself.
                roomChatList.getAdapter().notifyItemInserted(chatLines.size() - 1);
                break;
            case "026":                                                       // entry effect: [1] file
                emojiHandler.post(new SvgaLoadTask(this, imageBaseUrl + f[1], svgaView, 1));
                break;
            case "061":                                                       // room settings
                // Takes the fields after the code and pads them to at least ten: "061~a~b~" gives
                // ["a","b",""] of length 3, copied into an array of max(10, 3) = 10 whose seven
                // new slots are null.
                roomSettings = Arrays.copyOf(Arrays.copyOfRange(f, 1, f.length), Math.max(10, f.length - 1));
                // Turns the padding nulls into "", so readers of roomSettings never see null.
                for (int i = 0; i < roomSettings.length; i++) if (roomSettings[i] == null) roomSettings[i] = "";
                micLockedView.setVisibility(View.GONE);                       // the task shows it while guests' mic is OFF
                // Runs inline on this UI thread, after the new settings are in place.
                new MainActivityTask(this, 3).run();
                break;
            // f[6] is the text, f[4] the level and f[2] the sender id, so the message needs at
            // least seven fields.
            case "001": showChatLine(f[1], f[6], f[4], f[2]); break;       // name, text, level, sender
            // Only stored here; getPublicState hands it to the handlers.
            case "063": publicState = f[1]; break;                            // the room's public mic: on/off
            case "065":                                                       // timer: [1] seconds left, shown mm:ss
                timerLayout.setVisibility(View.VISIBLE);
                // Only one countdown writes timerText, because a new 065 cancels the running one.
                if (roomTimer != null) roomTimer.cancel();
                // Seconds become milliseconds with one tick per second, so "90" gives 90,000 ms
                // and about ninety ticks.
                roomTimer = new CountDownTimer(Long.parseLong(f[1]) * 1000, 1000) {
                    // Remaining milliseconds are rounded up: 59,400 ms shows as 60 and 400 ms as
                    // 1, so 0 appears only from onFinish.
                    @Override public void onTick(long left) { timerText.setText(ChatUiHelper.formatDuration(String.valueOf((left + 999) / 1000))); }
                    @Override public void onFinish() { timerText.setText(ChatUiHelper.formatDuration("0")); }
                }.start();
                break;
            case "066":
                timerLayout.setVisibility(View.GONE);
                // roomTimer keeps the cancelled timer, and a later 065 cancels it again before
                // replacing it.
                if (roomTimer != null) roomTimer.cancel();
                break;
            case "042":                                                       // locked room: ask its password
                // bringToFront puts the password dialog above the room views so it receives the
                // taps.
                passwordDialog.setVisibility(View.VISIBLE);
                passwordDialog.bringToFront();
                break;
            // Unknown codes are logged at info level and otherwise ignored.
            default: Log.i(TAG, "room message: " + msg);
        }
    }

    /** One chat line (kind 0); role, VIP level and looks come from the sender's member record. */
    private void showChatLine(String name, String text, String level, String senderId) {
        MessageItem m = new MessageItem();
        m.context = this;
        m.kind = "0";
        m.title = name;
        m.subtitle = text;
        m.level = level;
        m.role = ChatUiHelper.findUserRole(senderId);
        m.payload = ChatUiHelper.findUserRecord(senderId);
        // An empty record falls back to "v0"; otherwise field 8 of the "¦"-split record is used,
        // so a record needs at least nine fields.
        m.vipLevel = m.payload.isEmpty() ? "v0" : m.payload.split("¦", -1)[8];
        chatLines.add(m);
        roomChatList.getAdapter().notifyItemInserted(chatLines.size() - 1);
        // notifyItemInserted at size − 1 reports only the appended row, and the scroll then brings
        // it into view.
        roomChatList.scrollToPosition(chatLines.size() - 1);
    }

    // ---- Helpers the handlers call.

    public static void showMessage(MainActivity a, String text) {
        // A long toast on this activity; Toast needs a thread with a Looper, normally the UI
        // thread.
        Toast.makeText(a, text, Toast.LENGTH_LONG).show();
    }

    public static void showErrorMessage(MainActivity a, String text) {
        RoomUiHelper.showInfoDialog(a, text);
    }

    /** Tabs 0 rooms, 1 home, 2 ranking (main screen); 3 the room's info panel. */
    public static void selectTab(MainActivity a, int tab) {
        // Tab 3 only lays the info panel over the screen and leaves the three main panels as they
        // are.
        if (tab == 3) {
            a.infoPanel.setVisibility(View.VISIBLE);
            a.infoPanel.bringToFront();
            return;
        }
        View[] panels = {roomsPanel, homePanel, rankingPanel};
        // For tabs 0..2 exactly one of the three panels is visible; any other value, such as -1,
        // hides all three and brings none to the front.
        for (int i = 0; i < panels.length; i++) panels[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        if (tab >= 0 && tab < 3) panels[tab].bringToFront();
    }

    /** Call media mode for CallManager (2 send audio, 3 send and receive). */
    public static void switchMode(MainActivity a, int mode) {
        CallManager.callState = mode;
    }

    /** Room sound back on at the given music volume. */
    public static void setSoundLevel(MainActivity a, int level) {
        AudioManager am = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // Flag 0 changes the volume without showing the system volume UI.
        if (am != null) am.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);
        soundOn = true;
    }

    /** Server confirmed DeleteAcountUser: forget the stored login and show the login screen. */
    public static void deleteAccount(MainActivity a) {
        // Writing "" makes autoLogin split it into one field and stop, so the next start shows the
        // login screen without sending LogUsr.
        a.getSharedPreferences("userdata", MODE_PRIVATE).edit().putString("name", "").apply();
        settingsPanel.setVisibility(View.GONE);
        mainLayout.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        loginLayout.setVisibility(View.VISIBLE);
        loginLayout.bringToFront();
    }

    /**
     * Uploads the bitmap shown in source (TCP: header line, length, JPEG): picked through the cropper
     * on a chat page (pickMode 17), it is a private image (imgtxt) named by its time and sent to the
     * page's peer; picked in the add-moment panel, it is the moment's image and its name the
     * moment's image path; else the user's avatar.
     */
    public static void uploadImage(ImageView source, MainActivity a) {
        Drawable d = source.getDrawable();
        // A drawable not backed by a bitmap, such as none at all or a vector, uploads nothing.
        if (!(d instanceof BitmapDrawable)) return;
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        if (pickMode == 17) {
            // Reset first, so the next picked image is treated as an avatar or moment image again.
            pickMode = 0;
            // The timestamp names the image both in the upload and in the chat lines below.
            String name = ChatUiHelper.currentDateTimeStamp();
            // The upload runs on its own thread; the chat message goes out at once and does not
            // wait for the upload to finish.
            new Thread(new BitmapUploadTask("UpImgChat~" + userId + "~" + name + "~", bitmap, 1)).start();
            sendCommand("sdPraUser~" + userId + "~" + userName + "~" + userImage + "~" + name + "~" + talkPanel.pageTag
                    + "~" + talkPanel.ownerName + "~" + talkPanel.ownerId + "~imgtxt~");
            // The open page shows the user's own image line at once, with imgtxt in its last two
            // text fields.
            talkPanel.refreshPage("sdPraUser~" + userId + "~" + userName + "~" + userImage + "~" + name + "~imgtxt~imgtxt~", false);
            return;
        }
        String header = "UpImgUser~" + userId + "~";
        // isShown is true only while the panel and all its ancestors are visible, so the moment
        // panel must be on screen when the picture arrives.
        if (addMomentLayout.isShown()) {
            // Milliseconds since the epoch, kept in momentImagePath for the moment that will refer
            // to this image.
            a.momentImagePath = String.valueOf(System.currentTimeMillis());
            header = "UpImgMoment~" + userId + "~" + a.momentImagePath + "~";
        }
        new Thread(new BitmapUploadTask(header, bitmap, 1)).start();
    }

    public static String getCameraPermission() {
        return Manifest.permission.CAMERA;
    }

    public static String requiredPermission() {
        // From API 33 (TIRAMISU) on, reading images takes READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    /** Mute (ClickHandler 1): the gateway hears a member only on a seat; one with no seat stays muted. */
    public void applyAudioState(boolean permitted) {
        // The user counts as seated when their id equals one of the nine seat values; an empty
        // seat holds its placeholder, "-" for seat 0 and the seat digit for the others.
        boolean seated = Arrays.asList(mic0User, mic1User, mic2User, mic3User, mic4User, mic5User, mic6User, mic7User,
                mic8User).contains(userId);
        // configureAudio gets false only when the user is both permitted and seated; being
        // unseated but permitted, for example, gives true.
        callManager.configureAudio(!(permitted && seated));
    }

    /** Back from NavigationClickListener 0's page (the caller hides overlayLayer; no overlay comes back). */
    public void closeOverlay() {
        topPanel.setVisibility(View.VISIBLE);
        contentPanel.setVisibility(View.VISIBLE);
        footerPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
        detailPanel.setVisibility(View.GONE);
    }

    public void focusInput(EditText input) {
        // requestFocus comes first because showSoftInput acts on a view that has focus.
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(input, 0);
    }

    public void restoreInput(EditText input) {
        input.clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The window token tells the input method which window's keyboard to hide.
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    /** The room's public-mic state ("on"/"off", room message 063). */
    public String getPublicState() {
        return publicState;
    }

    public void openCamera() {
        // Without EXTRA_OUTPUT the camera returns a small bitmap in the result extras under
        // "data", which onActivityResult reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), pendingPickCode);
    }

    public void openImagePicker() {
        // The picker returns a content Uri, which onActivityResult opens as a stream.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), galleryRequestCode);
    }

    /** Opens the private chat page for a member record ("¦" fields, [1] = user key). */
    public void openPrivateChat(String userRecord) {
        // A record shorter than two characters has no key to read.
        if (userRecord.length() < 2) return;
        String key = userRecord.split("¦", -1)[1];
        // The key fills id, name and photo alike, so key "k7" gives "k7~k7~k7~".
        openTalkPage(key + "~" + key + "~" + key + "~");
    }

    /** Shows the private chat page of data "peerId~peerName~peerPhoto~" (TalkPanel.openPage). */
    private void openTalkPage(String data) {
        talkPanelHost.setVisibility(View.VISIBLE);
        // bringToFront puts the host above its sibling panels before openPage fills it.
        talkPanelHost.bringToFront();
        talkPanel.openPage(data);
    }

    public void openWinProfile(String row) {
        // Field 0 of the "¦" row is the profile to look up, and the user's own id follows it.
        sendCommand("GetWinProfileUser~" + row.split("¦", -1)[0] + "~" + userId + "~");
    }

    public void prepareForDialog() {
        // Does nothing when the dialog was never made or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    /** Seat menu: both state marks start hidden; the caller shows the one that applies. */
    public void prepareMicPopup() {
        img_activeMic0.setVisibility(View.GONE);
        lockedMic0_ID.setVisibility(View.GONE);
    }

    /** The own profile: its record where the profile's Gift reads it; the lobby stays under the profile screen. */
    public void prepareProfileScreen() {
        // resetPanels hides every tab panel, profileScreen among them, before homeScreen is shown.
        resetPanels();
        profileDataText.setText(profileData);
        homeScreen.setVisibility(View.VISIBLE);
    }

    /** Own room chosen: show the room screen while the join runs. */
    public void startJoin() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.bringToFront();
    }

    public void refreshViews() {
        lobbyView.setVisibility(View.GONE);
        lobbyPanel.setVisibility(View.GONE);
        roomPanel.setVisibility(View.VISIBLE);
        roomHeader.setVisibility(View.VISIBLE);
        // Called through handleChatOpen's main-looper handler, so it runs on the UI thread.
        roomPanel.bringToFront();
    }

    /** Refresh button: drop the room connection; ActivityTask(2) re-joins 2 s later. */
    public void reloadData() {
        // Only leaves the room; nothing here starts the rejoin.
        leaveRoom();
    }

    /** Re-sends the last join line to the current room. */
    public void reloadRoom() {
        // Uses the stored roomHost and roomPort, and joinRoom leaves the current room first.
        if (chatOpenData != null) joinRoom(this, roomHost, roomPort, chatOpenData);
    }

    /** Hides the panels the main tabs open over each other. */
    public void resetPanels() {
        // profileScreen is also profilePanel, so this hides the profile under either name.
        for (View v : new View[]{walletPanel, sidePanel, sidePanelOverlay, giftPanel, policyPanel, agencyPanel,
                agencyEditPanel, performancePanel, groundLayout, myGroundLayout, usersPanel, profileScreen}) {
            v.setVisibility(View.GONE);
        }
    }

    public void setHeaderTitle(String title) {
        headerTitle.setText(title);
    }

    public void setStatusBarColor(String argb) {
        // parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names, and throws
        // IllegalArgumentException for anything else.
        getWindow().setStatusBarColor(Color.parseColor(argb));
    }

    public void setThemeColor(String argb) {
        setStatusBarColor(argb);
    }

    // ---- Picked (gallery, cropper) and camera images go to pickedImageView and are uploaded as the avatar,
    // or as a private chat image when the cropper was started from a chat page (uploadImage).
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data end here.
        if (resultCode != RESULT_OK || data == null) return;
        Bitmap bitmap = null;
        try {
            // Code 16 is handled as the camera: the bitmap itself comes in the extras.
            if (requestCode == 16 && data.getExtras() != null) {
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if ((requestCode == 12 || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) && data.getData() != null) {
                // The gallery and the cropper return the image Uri as the result data.
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    // decodeStream returns null for data it cannot decode, and a null bitmap skips
                    // the hand-off below.
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            // A read failure is only logged, and bitmap stays null.
            Log.w(TAG, "image result not read", e);
        }
        // The bitmap takes the same path as one Picasso loaded from disk, through
        // ImageLoadCallback mode 0.
        if (bitmap != null) new ImageLoadCallback(this, 0).onBitmapLoaded(bitmap, Picasso.LoadedFrom.DISK);
    }

    // RECORD_AUDIO, asked for at start and by MainClickListener (request 200), lets voice notes record.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            // Only the first result decides, for the first permission in
            // CallManager.requiredPermissions; an empty result, as when the request is
            // interrupted, counts as refused.
            CallManager.permissionToRecordAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
    }

    @Override
    protected void onDestroy() {
        // The banner pager's auto-scroll goes with the screen it scrolls.
        if (bannerHandler != null) bannerHandler.removeCallbacks(bannerRunnable);
        // Leaves with the same three steps as a room switch, so the leave line goes out before the
        // socket closes.
        if (roomConnection != null) leaveRoom();
        // The call gateway's session too: its participant leaves, its socket closes.
        if (callManager != null) callManager.release();
        // Closes the main socket and clears both statics, so sendCommand only logs until a new
        // login opens one.
        if (mainSocket != null) mainSocket.close();
        mainSocket = null;
        socketConnected = false;
        // Cleared only when no newer instance has replaced it, so a recreated activity keeps its
        // own reference.
        if (current == this) current = null;
        super.onDestroy();
    }
}
