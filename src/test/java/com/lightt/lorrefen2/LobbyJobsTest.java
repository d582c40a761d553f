package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lorrefen.handlers.ChatSocketListener;

import com.lightt.lorrefen2.RoomJobsTest.Member;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Lobby jobs (protocol.md §5.1, 19-31 and 87) run from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest extends StandInTest {
    /**
     * Raw clients opened by member(); closeMembers closes each one after the test.
     */
    private final List<Member> members = new ArrayList<>();

    @After
    public void closeMembers() throws InterruptedException {
        for (Member m : members) {
            m.closeBlocking();
        }
    }

    /** A second user's client of the stand-in on port (main or room channel). */
    private Member member(int port) throws InterruptedException {
        Member m = new Member(port);
        // Added before connecting, so the client is closed after the test even when the connect
        // assertion fails.
        members.add(m);
        assertTrue(m.connectBlocking());
        return m;
    }

    /** The words a view shows, itself or in its children. */
    private static String words(View v) {
        // Takes a TextView's own text and does not look at anything beneath it.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        // The loop condition rechecks for a ViewGroup, so any other view contributes an empty
        // string.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(words(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static String latestDialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null while no dialog has been shown in the test.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    private static String lastUrl(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /** The room screen shows the member list the room channel pushed, with this user in it. */
    private static boolean inRoom() {
        // True only when all three hold: the room panel is shown, its member list has an adapter
        // and this user's id is among the pushed member records.
        return shown(MainActivity.roomPanel) && MainActivity.roomMemberList.getAdapter() != null
                && MainActivity.memberRecords.contains(MainActivity.userId);
    }

    /** Row view of a list row, once the list shows one. */
    private static View row(AbsListView list, int id) {
        assertTrue(waitFor(() -> list.isShown() && list.getChildCount() > 0));
        // Looks only at the first visible row.
        return list.getChildAt(0).findViewById(id);
    }

    /** Banner page view at position, once the pager holds it. */
    private static View banner(int position) {
        // Jumps without animation, so the page's view holder can be waited for directly.
        MainActivity.bannerPager.setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) MainActivity.bannerPager.getChildAt(0);
        assertTrue(waitFor(() -> pages.findViewHolderForAdapterPosition(position) != null));
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iconlink_container);
    }

    /** The colour a banner's picture shows, once it has loaded. */
    private static int bannerColour(int position) {
        ImageView picture = banner(position).findViewById(R.id.iconlink_avatar);
        assertTrue(waitFor(() -> picture.getDrawable() instanceof BitmapDrawable));
        // The top-left pixel stands for the whole picture in the colour comparison below.
        return ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void searchUserByIdListsThatUser() {
        launch();
        assertTrue(register("anna001", "secret"));
        // The first account's id is kept before the second account is registered.
        String anna = MainActivity.userId;
        click(R.id.mainClick8);
        click(R.id.mainClick26);
        // A second account is registered, so the search looks up another user than the one
        // searching.
        assertTrue(register("bert001", "secret"));
        // One character is not sent; a sent unknown id would answer with the empty-list dialog.
        type(R.id.searchIdInput, "I");
        click(R.id.searchInputClick0);
        type(R.id.searchIdInput, anna);
        click(R.id.searchInputClick0);
        View name = row(MainActivity.idSearchList, R.id.banner_title);
        assertEquals("anna001", ((TextView) name).getText().toString());
        // No dialog at all: the one-character search was never sent, and the real id was found.
        assertNull(latestDialogText());
    }

    @Test
    public void searchRoomThenJoinFromItsRow() {
        launch();
        assertTrue(register("cara001", "secret"));
        type(R.id.searchIdInput, "lobby");
        click(R.id.searchRoomButton);
        View enter = row(MainActivity.roomSearchList, R.id.banner_overlay);
        assertEquals(activity.getString(R.string.enter_room), words(enter));
        click(enter);
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        // The room found by searching "lobby" is the one with id 100001.
        assertEquals("100001", MainActivity.roomId);
    }

    @Test
    public void roomsTabListsRoomsAndBannersScroll() {
        launch();
        assertTrue(register("dora001", "secret"));
        // Each tab has its word on its icon.
        for (ImageView tab : new ImageView[]{activity.roomsTabIcon, activity.homeTabIcon, activity.rankingTabIcon,
                activity.extraTabIcon}) {
            // Each tab icon's parent must hold some text, which is the tab's word.
            assertFalse(words((View) tab.getParent()).isEmpty());
        }
        assertTrue(waitFor(() -> MainActivity.roomList.getAdapter() != null));
        // The current adapters are kept, so the wait after the tab clicks can tell when new ones
        // replace them.
        Object rooms = MainActivity.roomList.getAdapter(), banners = MainActivity.bannerPager.getAdapter();
        click(R.id.homeTabIcon);
        // The tab lists the rooms again.
        click(R.id.roomsTabIcon);
        assertTrue(shown(MainActivity.roomsPanel));
        assertTrue(waitFor(() -> MainActivity.roomList.getAdapter() != rooms && MainActivity.bannerPager.getAdapter() != banners));
        // The room-name view is looked up by its numeric id as written.
        View name = row(MainActivity.roomList, 2131362324);
        assertEquals("Lobby", ((TextView) name).getText().toString());
        assertEquals(activity.getString(R.string.enter_room), words(row(MainActivity.roomList, R.id.myroom_button)));
        assertEquals(4, MainActivity.bannerPager.getAdapter().getItemCount());
        // The current item leaving 0 without any swipe shows that the banners scroll on their own.
        assertTrue(waitFor(() -> MainActivity.bannerPager.getCurrentItem() != 0));
        // Each banner shows a picture of its own.
        int first = bannerColour(0);
        // An alpha of 0xFF means the loaded picture is fully opaque.
        assertEquals(0xFF, Color.alpha(first));
        assertNotEquals(first, bannerColour(1));
    }

    @Test
    public void homeRankingSideMenuHelpAndPolicyPagesShow() {
        launch();
        assertTrue(register("emma001", "secret"));
        click(R.id.homeTabIcon);
        assertTrue(shown(MainActivity.homePanel) && !shown(MainActivity.roomsPanel));
        click(R.id.rankingTabIcon);
        assertTrue(shown(MainActivity.rankingPanel) && !shown(MainActivity.homePanel));
        // The top bar's Details page opens and closes.
        click(R.id.navigationClick0);
        assertTrue(activity.detailPanel.isShown());
        click(R.id.navigationClick1);
        // The Menu popup holds help and the policy pages; each page can be left.
        View menu = activity.menuPopup.getContentView();
        click(R.id.menuAnchor);
        assertTrue(activity.menuPopup.isShowing());
        click(menu.findViewById(R.id.mainClick9));
        assertEquals(activity.getString(R.string.hlm), latestDialogText());
        // Dismissed, so the later dialog checks do not read the help text.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(menu.findViewById(R.id.mainClick24));
        assertTrue(activity.policyPanel.isShown());
        assertEquals("file:///android_asset/privacy.html", lastUrl(activity.policyWebView));
        click(menu.findViewById(R.id.mainClick2_1));
        // The second policy entry loads another asset page into the same WebView.
        assertEquals("file:///android_asset/policyen.html", lastUrl(activity.policyWebView));
        // A tap outside closes the popup.
        activity.menuPopup.dismiss();
        click(R.id.policyBackButton);
        assertFalse(shown(activity.policyPanel));
        click(R.id.mainClick8);
        assertTrue(shown(activity.sidePanel));
        // The side menu covers the tabs and its own toggle: its Close leaves it.
        click(R.id.sidePanelClose);
        assertFalse(shown(activity.sidePanel));
        // The rooms tab can be tapped again once the side panel is closed.
        click(R.id.roomsTabIcon);
    }

    @Test
    public void bannerLinkOpensItsPageAndRoomBannerJoins() {
        launch();
        assertTrue(register("finn001", "secret"));
        click(banner(0));
        assertTrue(MainActivity.webContainer.isShown());
        // Banner 0 links to a page under the app's serverUrl.
        assertEquals(MainActivity.serverUrl + "/page/help", lastUrl(MainActivity.webView));
        click(R.id.webBackButton);
        assertFalse(shown(MainActivity.webContainer));
        // Banner 2 joins the room instead of opening a page.
        click(banner(2));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        assertEquals("Lobby", MainActivity.roomNameText.getText().toString());
    }

    @Test
    public void createOwnRoomThenEnterIt() {
        launch();
        assertTrue(register("gabi001", "secret"));
        // The create panel covers the tabs and can be left.
        click(R.id.roomJoinClick0);
        click(R.id.createRoomClose);
        // Leaving the create panel returns to the rooms tab, where the create panel is opened
        // again.
        click(R.id.roomsTabIcon);
        click(R.id.roomJoinClick0);
        // A one-character room name is not sent.
        type(R.id.edt_roomNumber, "G");
        click(R.id.roomJoinClick1);
        assertEquals(activity.getString(R.string.room_name_too_short), latestDialogText());
        type(R.id.edt_roomNumber, "Gabi's room");
        click(R.id.roomJoinClick1);
        assertEquals(activity.getString(R.string.room_request_sent), latestDialogText());
        // Waits for profile field 40 to read "YES" and for the room list data to include the new
        // room's name.
        assertTrue(waitFor(() -> MainActivity.profileFields[40].equals("YES")
                && MainActivity.roomsData.contains("Gabi's room")));
        // The same button now enters the user's own room.
        click(R.id.roomJoinClick0);
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        assertEquals("Gabi's room", MainActivity.roomNameText.getText().toString());
        // The joined room's id is the one held in profile field 43.
        assertEquals(MainActivity.profileFields[43], MainActivity.roomId);
    }

    @Test
    public void roomLinkJoinsThatRoomAfterLoginOnce() {
        // Started by a room link: StRoom reads it from the activity's intent.
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("lorrefen2://room?IDRoom=100001")));
        assertTrue(register("hana001", "secret"));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        assertEquals("100001", MainActivity.roomId);
        // Back in the lobby, the rooms tab lists the rooms and keeps the user's room connection.
        ChatSocketListener joined = MainActivity.roomConnection;
        Object rooms = MainActivity.roomList.getAdapter();
        click(R.id.lobbyButton);
        click(R.id.roomsTabIcon);
        assertTrue(waitFor(() -> MainActivity.roomList.getAdapter() != rooms));
        // Refreshing the room list must reuse this same connection object rather than open a new
        // one.
        assertSame(joined, MainActivity.roomConnection);
    }

    @Test
    public void publicMessageGoJoinsARoomCreatedAfterTheList() throws Exception {
        launch();
        assertTrue(register("lena001", "secret"));
        assertTrue(waitFor(() -> MainActivity.roomList.getAdapter() != null));
        // Another user creates a room and, as its rootmaster, sends its public message.
        Member omar = member(server.mainPort());
        omar.say("RegUsr~omar001~pw~");
        // Waits until the raw client has the RegUsr reply.
        assertTrue(waitFor(() -> !omar.last("RegUsr~").isEmpty()));
        // The id is field 1 of the reply, cut at the separator character; the limit of -1 keeps
        // trailing empty fields.
        String omarId = omar.field("RegUsr~", 1).split("\u037a", -1)[0];
        omar.say("AdRoom~omar001~" + omarId + "~omar001~Omar's room~welcom~ImgRoom~-~");
        assertTrue(waitFor(() -> !omar.last("OkRoom~").isEmpty()));
        // OkRoom's field 1 is split on the same separator, and element 43 is the new room's id,
        // the index createOwnRoomThenEnterIt reads from profileFields.
        String room = omar.field("OkRoom~", 1).split("\u037a", -1)[43];
        Member omarInRoom = member(server.roomPort());
        // Nine placeholder fields put the user id in field 10 of the 040 line, as in
        // GiftJobsTest's Peer.join.
        omarInRoom.say("040" + room + "~" + "x~".repeat(9) + omarId + "~");
        // Waits for the room to echo a 040 line that holds the creator's id, so the public message
        // is sent as a member of that room.
        assertTrue(waitFor(() -> omarInRoom.last("040").contains(omarId)));
        omarInRoom.say("061" + room + "~omar001~Party at nine~");
        assertTrue(waitFor(() -> "Party at nine".equals(latestDialogText())));
        // The dialog's positive button is what joins the room the message came from.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        assertEquals(room, MainActivity.roomId);
    }

    @Test
    public void lockedRoomFromTheListJoinsWithItsPassword() {
        // The room is locked before launch, so the listed room already needs its password.
        server.lockRoom("100001", "7788");
        launch();
        assertTrue(register("kira001", "secret"));
        click(row(MainActivity.roomList, R.id.myroom_button));
        assertTrue(waitFor(() -> activity.passwordDialog.isShown()));
        // A wrong password is not let in: the room asks again.
        type(R.id.passwordInput, "1111");
        click(R.id.mainClick2_4);
        // After a wrong password the dialog is shown again instead of letting the user in.
        assertTrue(waitFor(() -> activity.passwordDialog.isShown()));
        type(R.id.passwordInput, "7788");
        click(R.id.mainClick2_4);
        assertTrue(waitFor(LobbyJobsTest::inRoom));
    }

    /** Taps Refresh and waits for a new connection with a member list pushed to it. */
    private void refresh() {
        // The old connection and member-list adapter are kept, so the wait can require both to be
        // replaced.
        ChatSocketListener before = MainActivity.roomConnection;
        Object members = MainActivity.roomMemberList.getAdapter();
        click(R.id.refreshButton);
        assertTrue(waitFor(() -> MainActivity.roomConnection != null && MainActivity.roomConnection != before
                && MainActivity.roomMemberList.getAdapter() != members && inRoom()));
    }

    @Test
    public void refreshRejoinsTheRoomEveryTime() {
        launch();
        assertTrue(register("ivan001", "secret"));
        // Refresh is the joined room's: the lobby has none.
        assertFalse(activity.refreshButton.isShown());
        click(banner(2));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        refresh();
        // The second refresh waits until the button is enabled again after the first one.
        assertTrue(waitFor(() -> activity.refreshButton.isEnabled()));
        refresh();
    }

    @Test
    public void webPageOpensFromTheRoomAndCloses() {
        launch();
        assertTrue(register("jana001", "secret"));
        click(banner(2));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        click(R.id.clickHandler15);
        assertTrue(activity.webLayout.isShown());
        // The room's web button loads this fixed mobile URL.
        assertEquals("https://m.youtube.com", lastUrl(activity.mWebview));
        click(R.id.clickHandler16);
        // The second handler hides the web layout again.
        assertTrue(!activity.webLayout.isShown());
    }
}
