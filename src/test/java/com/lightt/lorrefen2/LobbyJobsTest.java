package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lorrefen.handlers.ChatSocketListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Lobby jobs (protocol.md §5.1, 19-31 and 87) run from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LobbyJobsTest extends StandInTest {
    private static String latestDialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    private static String lastUrl(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /** The room screen shows the member list the room channel pushed, with this user in it. */
    private static boolean inRoom() {
        return shown(MainActivity.roomPanel) && MainActivity.roomMemberList.getAdapter() != null
                && MainActivity.memberRecords.contains(MainActivity.userId);
    }

    /** Row view of a list row, once the list shows one. */
    private static View row(AbsListView list, int id) {
        assertTrue(waitFor(() -> list.isShown() && list.getChildCount() > 0));
        return list.getChildAt(0).findViewById(id);
    }

    /** Banner page view at position, once the pager holds it. */
    private static View banner(int position) {
        MainActivity.bannerPager.setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) MainActivity.bannerPager.getChildAt(0);
        assertTrue(waitFor(() -> pages.findViewHolderForAdapterPosition(position) != null));
        return pages.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iconlink_container);
    }

    @Test
    public void searchUserByIdListsThatUser() {
        launch();
        assertTrue(register("anna001", "secret"));
        String anna = MainActivity.userId;
        click(R.id.mainClick8);
        click(R.id.mainClick26);
        assertTrue(register("bert001", "secret"));
        // One character is not sent; a sent unknown id would answer with the empty-list dialog.
        type(R.id.searchIdInput, "I");
        click(R.id.searchInputClick0);
        type(R.id.searchIdInput, anna);
        click(R.id.searchInputClick0);
        View name = row(MainActivity.idSearchList, R.id.banner_title);
        assertEquals("anna001", ((TextView) name).getText().toString());
        assertNull(latestDialogText());
    }

    @Test
    public void searchRoomThenJoinFromItsRow() {
        launch();
        assertTrue(register("cara001", "secret"));
        type(R.id.searchIdInput, "lobby");
        click(R.id.searchRoomButton);
        click(row(MainActivity.roomSearchList, R.id.banner_overlay));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        assertEquals("100001", MainActivity.roomId);
    }

    @Test
    public void roomsTabListsRoomsAndBannersScroll() {
        launch();
        assertTrue(register("dora001", "secret"));
        click(R.id.homeTabIcon);
        // Drop what login listed: the tab lists the rooms again.
        MainActivity.roomList.setAdapter(null);
        MainActivity.bannerPager.setAdapter(null);
        click(R.id.roomsTabIcon);
        assertTrue(shown(MainActivity.roomsPanel));
        View name = row(MainActivity.roomList, 2131362324);
        assertEquals("Lobby", ((TextView) name).getText().toString());
        assertEquals(4, MainActivity.bannerPager.getAdapter().getItemCount());
        assertTrue(waitFor(() -> MainActivity.bannerPager.getCurrentItem() != 0));
    }

    @Test
    public void homeRankingSideMenuHelpAndPolicyPagesShow() {
        launch();
        assertTrue(register("emma001", "secret"));
        click(R.id.homeTabIcon);
        assertTrue(shown(MainActivity.homePanel) && !shown(MainActivity.roomsPanel));
        click(R.id.rankingTabIcon);
        assertTrue(shown(MainActivity.rankingPanel) && !shown(MainActivity.homePanel));
        click(R.id.menuAnchor);
        assertTrue(activity.menuPopup.isShowing());
        activity.menuPopup.dismiss();
        click(R.id.mainClick8);
        click(R.id.mainClick9);
        assertEquals(activity.getString(R.string.hlm), latestDialogText());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(R.id.mainClick24);
        assertTrue(activity.policyPanel.isShown());
        assertEquals("file:///android_asset/privacy.html", lastUrl(activity.policyWebView));
        click(R.id.mainClick2_1);
        assertEquals("file:///android_asset/policyen.html", lastUrl(activity.policyWebView));
    }

    @Test
    public void bannerLinkOpensItsPageAndRoomBannerJoins() {
        launch();
        assertTrue(register("finn001", "secret"));
        click(banner(0));
        assertTrue(MainActivity.webContainer.isShown());
        assertEquals(MainActivity.serverUrl + "/page/help", lastUrl(MainActivity.webView));
        MainActivity.webContainer.setVisibility(View.GONE);
        click(banner(2));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        assertEquals("Lobby", MainActivity.roomNameText.getText().toString());
    }

    @Test
    public void createOwnRoomThenEnterIt() {
        launch();
        assertTrue(register("gabi001", "secret"));
        click(R.id.roomButton);
        // A one-character room name is not sent.
        type(R.id.edt_roomNumber, "G");
        click(R.id.roomJoinClick1);
        assertEquals(activity.getString(R.string.room_name_too_short), latestDialogText());
        type(R.id.edt_roomNumber, "Gabi's room");
        click(R.id.roomJoinClick1);
        assertEquals(activity.getString(R.string.room_request_sent), latestDialogText());
        assertTrue(waitFor(() -> MainActivity.profileFields[40].equals("YES")
                && MainActivity.roomsData.contains("Gabi's room")));
        click(R.id.roomButton);
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        assertEquals("Gabi's room", MainActivity.roomNameText.getText().toString());
        assertEquals(MainActivity.profileFields[43], MainActivity.roomId);
    }

    @Test
    public void roomLinkJoinsThatRoomAfterLogin() {
        launch();
        // Started by a room link: StRoom reads it from the activity's intent.
        activity.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("lorrefen2://room?IDRoom=100001")));
        assertTrue(register("hana001", "secret"));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        assertEquals("100001", MainActivity.roomId);
    }

    @Test
    public void lockedRoomFromTheListJoinsWithItsPassword() {
        server.lockRoom("100001", "7788");
        launch();
        assertTrue(register("kira001", "secret"));
        click(row(MainActivity.roomList, R.id.myroom_button));
        assertTrue(waitFor(() -> activity.passwordDialog.isShown()));
        // A wrong password is not let in: the room asks again.
        type(R.id.passwordInput, "1111");
        click(R.id.mainClick2_4);
        assertTrue(waitFor(() -> activity.passwordDialog.isShown()));
        type(R.id.passwordInput, "7788");
        click(R.id.mainClick2_4);
        assertTrue(waitFor(LobbyJobsTest::inRoom));
    }

    @Test
    public void refreshRejoinsTheRoom() {
        launch();
        assertTrue(register("ivan001", "secret"));
        click(banner(2));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        ChatSocketListener first = MainActivity.roomConnection;
        Object members = MainActivity.roomMemberList.getAdapter();
        click(R.id.refreshButton);
        // A new connection, and a member list pushed to it.
        assertTrue(waitFor(() -> MainActivity.roomConnection != null && MainActivity.roomConnection != first
                && MainActivity.roomMemberList.getAdapter() != members && inRoom()));
    }

    @Test
    public void webPageOpensFromTheRoomAndCloses() {
        launch();
        assertTrue(register("jana001", "secret"));
        click(banner(2));
        assertTrue(waitFor(LobbyJobsTest::inRoom));
        click(R.id.clickHandler15);
        assertTrue(activity.webLayout.isShown());
        assertEquals("https://m.youtube.com", lastUrl(activity.mWebview));
        click(R.id.clickHandler16);
        assertTrue(!activity.webLayout.isShown());
    }
}
