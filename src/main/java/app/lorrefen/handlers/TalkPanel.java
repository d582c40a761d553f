/*
 * Builds and drives a chat panel placed inside MainActivity.talkPanelHost. Each conversation page
 * is its own RecyclerView, whose view id is the number after the first two characters of a page
 * tag. inflateLayout must run first, because openPage, refreshPage and addPageView use rootView
 * and listContainer. openPage records the tag and owner, creates or raises the page's list and
 * posts a RecyclerUpdateTask that comes back to addListPage. One items list backs every adapter
 * that addListPage creates.
 */
package app.lorrefen.handlers;

import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUiHelper;
import app.chat.RoomUiHelper;
import app.profile.UiUpdateTask;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import java.util.ArrayList;

import tasks.RefreshCallback;
import util.StringUtils;

public final class TalkPanel {
    public final MainActivity activity;
    /**
     * Used for runOnUiThread and the permission request, while activity serves as the context for
     * views and layout managers.
     */
    public final MainActivity uiActivity;
    /**
     * Shared by all pages: each added item goes into this one list, and each new adapter is given
     * this same list object.
     */
    public final ArrayList items;

    // Views
    public View rootView;
    public RelativeLayout listContainer;
    public RelativeLayout bottomContainer;
    public ImageView backButton;
    public ImageView sendButton;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView attachButton;
    public EditText messageInput;
    public TextView hintText;

    // Data & state
    public String pageTag;
    public String ownerName;
    public String ownerId;
    /**
     * Set by the message input's text watcher, and true while the input holds text.
     */
    public boolean isSharing = false;
    public boolean isLoading = false;
    public final android.os.Handler handler = new android.os.Handler();
    public int retryCount = 0;
    public final RefreshCallback refresher = new RefreshCallback(5, this);

    public TalkPanel(MainActivity contextActivity, MainActivity uiActivity) {
        this.uiActivity = uiActivity;
        this.activity = contextActivity;
        this.items = new ArrayList();
    }

    /**
     * إضافة عنصر جديد إلى القائمة وعرضها في RecyclerView.
     */
    public final void addListPage(String rawData, RecyclerView recyclerView, boolean received) {
        final MainActivity activity = this.activity;
        ArrayList list = this.items;

        try {
            // Drops the last character and splits on "~", keeping empty fields. At least seven
            // fields are needed because field 6 is the item type; a shorter message is caught and
            // logged.
            String[] parts = rawData.substring(0, rawData.length() - 1).split("~", -1);
            if (recyclerView == null) return;

            String[] detailMessage = null;
            // For "t~sub~Sam~img~77~x~Share~" the type is Share, so the item's parts are the room
            // data for id 77. ShareAgency keeps just field 4, and any other type leaves parts
            // null.
            if (!parts[6].equals("Share")) {
                if (parts[6].equals("ShareAgency")) {
                    detailMessage = new String[1];
                    detailMessage[0] = parts[4];
                }
            } else {
                detailMessage = RoomUiHelper.findRoomById(parts[4]);
            }

            // إنشاء العنصر وإضافته إلى القائمة
            String avatarUrl = parts[3];
            String subtitle = parts[1];
            String senderName = parts[2];
            String roomId = parts[4];
            Boolean isReceived = received;
            String type = parts[6];

            ScreenState newItem = new ScreenState();
            newItem.avatarUrl = avatarUrl;
            newItem.subtitle = subtitle;
            newItem.senderName = senderName;
            newItem.label = roomId;
            newItem.received = isReceived;
            newItem.activity = activity;
            newItem.code = type;
            newItem.parts = detailMessage;

            list.add(newItem);

            // A new adapter and layout manager are set on each call. The scroll goes to the item
            // just added, so the index is never negative.
            MessageListAdapter adapter = new MessageListAdapter(1);
            adapter.activity = new Handler();
            adapter.items = list;

            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(adapter);
            recyclerView.scrollToPosition(list.size() - 1);
        } catch (Exception e) {
            Log.e("Error", "حدث خطأ أثناء تقسيم البيانات: " + e.getMessage());
        }
    }

    /**
     * تحديث الصفحة الحالية، وإن لم توجد recyclerView تُمرَّر البيانات إلى notifyPage
     */
    public final void refreshPage(String rawData, Boolean flag) {
        // pageTag is set by openPage, so this throws if called before it; a tag such as "pg1005"
        // selects view id 1005.
        int recyclerId = Integer.parseInt(pageTag.substring(2));
        RecyclerView recycler = (RecyclerView) rootView.findViewById(recyclerId);
        if (recycler == null) {
            // With false, notifyPage only splits the message and posts no UI update.
            notifyPage(rawData, false);
        } else {
            BackgroundTask task = new BackgroundTask(this, recycler, rawData, flag, 0);
            uiActivity.runOnUiThread(task);
        }
    }

    /**
     * إنشاء وإضافة RecyclerView جديد للقسم (page)
     */
    public final void addPageView(int viewId) {
        MainActivity act = this.activity;
        RecyclerView recycler = new RecyclerView(act, null);
        recycler.setId(viewId);
        recycler.setBackgroundColor(android.graphics.Color.parseColor("#CCCBD9"));
        // Each new page is added last, so in the RelativeLayout it draws above the pages already
        // there.
        listContainer.addView(recycler);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Fills the container except for 40 dp at the top and 50 dp at the bottom.
        params.setMargins(0, ChatUiHelper.dpToPx(act, 40), 0, ChatUiHelper.dpToPx(act, 50));
        recycler.setLayoutParams(params);
    }

    /**
     * معالجة رسالة جديدة وتمريرها إلى الواجهة عند الطلب
     */
    public final void notifyPage(String rawMessage, boolean force) {
        try {
            String[] parts = rawMessage.substring(0, rawMessage.length() - 1).split("~", -1);
            if (force) {
                // Only a forced call reaches the UI; UiUpdateTask gets both the split fields and
                // the raw message.
                uiActivity.runOnUiThread(new UiUpdateTask(this, parts, rawMessage, 3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * تهيئة واجهة المحادثة (inflate + wiring للأحداث)
     */
    public final void inflateLayout() {
        // inflate
        rootView = LayoutInflater.from(activity).inflate(R.layout.panel_talk, null, false);
        MainActivity.talkPanelHost.addView(rootView);

        // ربط العناصر
        listContainer = (RelativeLayout) rootView.findViewById(R.id.chatPageContainer);
        bottomContainer = (RelativeLayout) rootView.findViewById(R.id.middlePageContainer);
        hintText = (TextView) rootView.findViewById(R.id.hintText);
        messageInput = (EditText) rootView.findViewById(R.id.captionEditText);
        RelativeLayout expandCollapseLayout = (RelativeLayout) rootView.findViewById(R.id.expandCollapse);
        backButton = (ImageView) rootView.findViewById(R.id.backButton);

        // ربط أحداث
        ((ImageView) rootView.findViewById(R.id.bullComering)).setOnClickListener(
                new ControlPanelClickListener(this, 0)
        );
        ((ImageView) rootView.findViewById(R.id.bullShow)).setOnClickListener(
                new ControlPanelClickListener(this, 1)
        );

        // The back button hides the whole talk panel host through ButtonClickListener2 action 0.
        backButton.setOnClickListener(new ButtonClickListener2(0));

        sendButton = (ImageView) rootView.findViewById(R.id.sendMessageButton);
        sendButton.setOnClickListener(new ControlPanelClickListener(this, 2));

        titleText = (TextView) rootView.findViewById(R.id.titleTextView);
        subtitleText = (TextView) rootView.findViewById(R.id.subtitleTextView);
        attachButton = (ImageView) rootView.findViewById(R.id.attachButton);

        ((ImageView) rootView.findViewById(R.id.cameraShortcut)).setOnClickListener(
                new ControlPanelClickListener(this, 3)
        );
        attachButton.setOnClickListener(
                new ControlPanelClickListener(this, 4)
        );

        // Toggles isSharing and the attach button background as the input becomes empty or not.
        messageInput.addTextChangedListener(new TextChangeWatcher(0, this));

        ((ImageView) rootView.findViewById(R.id.expandCollapseButton)).setOnClickListener(
                new ButtonClickListener2(1)
        );
    }

    /**
     * فتح/تفعيل صفحة محددة للمحادثة. (data يحتوي معلومات الصفحة)
     */
    public final void openPage(String data) {
        // splitFields sits outside the try, so its failures reach the caller; field 0 is the page
        // tag, 1 the owner name and 2 the owner id.
        String[] parts = StringUtils.splitFields(data, 1, 0, "~", -1);
        try {
            String tag = parts[0];
            pageTag = tag;
            ownerName = parts[1];
            ownerId = parts[2];

            int recyclerId = Integer.parseInt(tag.substring(2));
            RecyclerView recycler = (RecyclerView) rootView.findViewById(recyclerId);
            // A missing page list is created and then found again by id; an existing one is raised
            // above the other pages.
            if (recycler == null) {
                addPageView(recyclerId);
                recycler = (RecyclerView) rootView.findViewById(recyclerId);
            } else {
                recycler.bringToFront();
            }

            // The whole data string, not only the split fields, is passed on and added to the page
            // as an item with received false through addListPage.
            uiActivity.runOnUiThread(new RecyclerUpdateTask(this, data, recycler));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
