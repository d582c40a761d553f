/*
 * Drives MainActivity under Robolectric through profile, follow, ranking, report, visitor,
 * room-member, win-card and block flows, checking view state, the okuser/nouser tags on follow
 * controls and what the server recorded. The helpers build on each other: user registers, logging
 * out first when needed; openTopRanking and openTopProfile navigate and wait for asynchronous
 * replies; peerInRoom adds a raw WebSocket client so a room holds a second member. Each test calls
 * launch first, and every user() call replaces MainActivity.userId, so the last registered user is
 * the one acting. Peer clients are closed by the test that opened them.
 */
package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URI;
import java.util.List;

/** Profile and social jobs (protocol.md §5.1, 10-18 and 85) run from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest extends StandInTest {
    /** Registers a user from the login screen (logging out whoever is in) and returns the new id. */
    private String user(String name) {
        // The two clicks run only when the main layout is up, taking the app back to the login
        // screen; right after launch, register is called directly.
        if (shown(MainActivity.mainLayout)) {
            click(R.id.mainClick8);
            click(R.id.mainClick26);
        }
        assertTrue(register(name, "secret"));
        // The id is assigned by the app on registration, and the next user() call overwrites it,
        // so tests keep the returned value.
        return MainActivity.userId;
    }

    /** Ranking tab, then the top-ranking popup; waits for its head row. */
    private View openTopRanking() {
        click(R.id.rankingTabIcon);
        click(R.id.mainClick2_17);
        View popup = MainActivity.rankPopup.rootView;
        // The ranking arrives asynchronously; a non-empty head name shows the reply has been
        // rendered, so callers can read gift_text_1 at once.
        assertTrue(waitFor(() -> ((TextView) popup.findViewById(R.id.gift_text_1)).length() > 0));
        return popup;
    }

    /** Opens the profile of the head of the top ranking and waits for the follow state check. */
    private void openTopProfile(String id) {
        click(openTopRanking().findViewById(R.id.Imguser));
        // A non-null likeButton tag means the follow-state reply has arrived; without this wait,
        // tests comparing the tag to okuser or nouser would race the server.
        assertTrue(waitFor(() -> shown(MainActivity.profileScreen) && id.equals(MainActivity.profileIdText.getText().toString())
                && MainActivity.likeButton.getTag() != null));
    }

    /** Leaves the profile screen and the ranking popup under it. */
    private void closeTopProfile() {
        // Order matters: the profile screen sits above the ranking popup and is closed first.
        click(R.id.micClick2_2);
        click(MainActivity.rankPopup.rootView.findViewById(R.id.closeiconmsg));
    }


    /** Another user's device in a room: a plain room-channel connection that joins with 040 (user id in field 10). */
    private WebSocketClient peerInRoom(String roomId, String userId) throws InterruptedException {
        // Callbacks are empty because the test never reads the peer's traffic; only its presence
        // in the room matters.
        WebSocketClient c = new WebSocketClient(URI.create("ws://127.0.0.1:" + server.roomPort())) {
            @Override public void onOpen(ServerHandshake h) { }
            @Override public void onMessage(String m) { }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception e) { }
        };
        // A failed handshake fails the test here rather than letting send throw on a closed
        // socket.
        assertTrue(c.connectBlocking());
        // Nine "x~" fillers put userId at index 10 of the tilde-split fields, counting roomId as
        // index 0; for room 100001 and id u7 this sends "040100001~x~x~x~x~x~x~x~x~x~u7~".
        c.send("040" + roomId + "~" + "x~".repeat(9) + userId + "~");
        return c;
    }

    /** Index of the row of list whose first field is id. */
    private static int rowOf(AbsListView list, String id) {
        for (int i = 0; i < list.getCount(); i++) {
            // Matching id plus the separator keeps id 12 from matching a row for 123.
            if (row(list, i).startsWith(id + "¦")) {
                return i;
            }
        }
        // Throwing fails the test outright instead of returning an index that would click the
        // wrong row.
        throw new AssertionError(id + " not listed");
    }

    /** bob's phone and this app's user (cara) in the lobby room; cara opens bob's win-profile card from the room's top list. */
    private WebSocketClient winCardOfPeer(String bobName, String caraName) throws InterruptedException {
        String bob = user(bobName);
        user(caraName);
        // bob's connection joins room 100001 before cara enters, so the top list should settle at
        // exactly two entries.
        WebSocketClient bobsPhone = peerInRoom("100001", bob);
        joinFirstRoom();
        AbsListView top = MainActivity.roomTopList;
        assertTrue(waitFor(() -> top.getCount() == 2));
        // Row order in the top list is not asserted, so bob's row is looked up by id.
        clickRow(top, rowOf(top, bob));
        assertTrue(waitFor(() -> shown(MainActivity.winProfileLayout) && bobName.equals(MainActivity.winProfileName.getText().toString())));
        assertEquals(bob, MainActivity.winProfileIdText.getText().toString());
        return bobsPhone;
    }

    private static String row(AbsListView list, int i) {
        // The cast relies on the adapter holding plain strings whose fields are separated by "¦".
        return (String) list.getAdapter().getItem(i);
    }

    private static String latestDialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null until any dialog has been shown; waitFor keeps polling until the message matches.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void ownProfileShowsOwnRecordAndOffersNoFollow() {
        launch();
        String me = user("anna001");
        click(R.id.extraTabIcon);
        assertTrue(shown(MainActivity.profileScreen));
        assertEquals("anna001", MainActivity.profileNameText.getText().toString());
        assertEquals(me, MainActivity.profileIdText.getText().toString());
        // On one's own profile the follow button is hidden and the edit button is offered instead.
        assertFalse(MainActivity.likeButton.isShown());
        assertTrue(activity.findViewById(R.id.editProfileButton).isShown());
        // The editor and the profile are left for the lobby, the store and the bag.
        click(R.id.editProfileButton);
        click(R.id.editProfileClose);
        assertFalse(shown(activity.editProfilePanel));
        click(R.id.micClick2_2);
        assertFalse(shown(MainActivity.profileScreen));
        assertTrue(MainActivity.roomList.isShown());
        click(R.id.homeTabIcon);
        // These clicks assert nothing; a handler that threw would still fail the test.
        click(R.id.mainClick10);
        click(R.id.mainClick12);
    }

    @Test
    public void someonesProfileShowsTheirRecordAndFollowState() {
        launch();
        String bob = user("bobb001");
        // cara registers last, so she is the user viewing bob's profile.
        user("cara001");
        openTopProfile(bob);
        assertEquals("bobb001", MainActivity.profileNameText.getText().toString());
        assertTrue(MainActivity.likeButton.isShown());
        // nouser is the state before any follow.
        assertEquals("nouser", MainActivity.likeButton.getTag());
        assertFalse(activity.findViewById(R.id.editProfileButton).isShown());
    }

    @Test
    public void followThenUnfollowFromProfile() {
        launch();
        String bob = user("bobb002");
        user("cara002");
        openTopProfile(bob);
        click(R.id.likeButton);
        // Each click toggles the follow and the tag changes only after the reply, hence the waits.
        assertTrue(waitFor(() -> "okuser".equals(MainActivity.likeButton.getTag())));
        click(R.id.likeButton);
        assertTrue(waitFor(() -> "nouser".equals(MainActivity.likeButton.getTag())));
    }

    @Test
    public void followingListOpensProfileAndFollowersListEmptyShowsDialog() {
        launch();
        String bob = user("bobb003");
        user("cara003");
        openTopProfile(bob);
        click(R.id.likeButton);
        assertTrue(waitFor(() -> "okuser".equals(MainActivity.likeButton.getTag())));
        closeTopProfile();
        click(R.id.extraTabIcon);
        click(R.id.buttonClick2_12);
        // Nobody follows cara, so the followers list shows the EmptyList dialog rather than an
        // empty list.
        assertTrue(waitFor(() -> activity.getString(R.string.EmptyList).equals(latestDialogText())));
        // buttonClick2_7 is clicked after each list or dialog before the next list is opened.
        click(R.id.buttonClick2_7);
        click(R.id.buttonClick2_11);
        assertTrue(waitFor(() -> MainActivity.likeList.getChildCount() == 1));
        assertTrue(row(MainActivity.likeList, 0).startsWith(bob + "¦bobb003¦"));
        clickRow(MainActivity.likeList, 0);
        // Picking a row closes the following list before the profile loads.
        assertFalse(shown(MainActivity.userListLayout));
        assertTrue(waitFor(() -> bob.equals(MainActivity.profileIdText.getText().toString())
                && "okuser".equals(MainActivity.likeButton.getTag())));
    }

    @Test
    public void topRankingPutsMostFollowedFirst() {
        launch();
        String bob = user("bobb004");
        String cara = user("cara004");
        View popup = openTopRanking();
        AbsListView list = popup.findViewById(R.id.gridView1);
        assertEquals("bobb004", ((TextView) popup.findViewById(R.id.gift_text_1)).getText().toString());
        click(popup.findViewById(R.id.closeiconmsg));
        // dave becomes the acting user; the popup and list captured above are reused, relying on
        // the ranking popup keeping the same view across openings.
        user("dave004");
        openTopRanking();
        // dave follows cara through the ranking list row, so cara heads the ranking next time.
        assertTrue(waitFor(() -> list.getCount() == 2));
        assertTrue(row(list, 0).startsWith(cara + "¦"));
        clickRow(list, 0);
        assertTrue(waitFor(() -> cara.equals(MainActivity.profileIdText.getText().toString())
                && MainActivity.likeButton.getTag() != null));
        click(R.id.likeButton);
        assertTrue(waitFor(() -> "okuser".equals(MainActivity.likeButton.getTag())));
        closeTopProfile();
        openTopRanking();
        assertTrue(waitFor(() -> "cara004".equals(((TextView) popup.findViewById(R.id.gift_text_1)).getText().toString())));
        // gift_text_2 shows the head's count, one after dave's single follow.
        assertEquals("1", ((TextView) popup.findViewById(R.id.gift_text_2)).getText().toString());
        click(popup.findViewById(R.id.closeiconmsg));
        // Closing the popup hides the whole ranking container.
        assertFalse(shown(MainActivity.rankContainer));
    }

    @Test
    public void reportFromProfileByReasonAndByOwnWords() {
        launch();
        String bob = user("bobb005");
        String cara = user("cara005");
        openTopProfile(bob);
        click(R.id.reportButton);
        View dialog = activity.reportDialog.findViewById(R.id.reportRadioGroup);
        assertTrue(dialog.isShown());
        // Choosing a reason sends the report at once; no confirm button is involved.
        click(dialog.findViewById(R.id.rb_r2));
        assertTrue(waitFor(() -> activity.getString(R.string.report_sent).equals(latestDialogText())));
        assertFalse(activity.reportDialog.isShowing());
        // The next report starts unchecked: the same reason is sent again.
        click(R.id.reportButton);
        click(dialog.findViewById(R.id.rb_r2));
        // Only the server's record count is checked here; two identical reports are kept, not
        // merged.
        assertTrue(waitFor(() -> server.moments.reports().size() == 2));
        click(R.id.reportButton);
        View box = activity.reportDialog.findViewById(R.id.reportReasonBox);
        // The free-text box stays hidden until rb_r5 is chosen, and its text is sent with
        // buttonClick5.
        assertFalse(box.isShown());
        click(dialog.findViewById(R.id.rb_r5));
        assertTrue(box.isShown());
        ((TextView) box.findViewById(R.id.reportReasonInput)).setText("spam");
        click(box.findViewById(R.id.buttonClick5));
        assertTrue(waitFor(() -> server.moments.reports().size() == 3));
        // Each report is stored as reporter id, "~", then either the preset reason key or the
        // typed text.
        assertEquals(List.of(cara + "~Report2", cara + "~Report2", cara + "~spam"), server.moments.reports());
    }

    @Test
    public void visitorsListShowsLatestVisitorFirst() {
        launch();
        String bob = user("bobb006");
        String cara = user("cara006");
        openTopProfile(bob);
        closeTopProfile();
        // cara visited bob first, then dave, which sets the expected newest-first order below.
        String dave = user("dave006");
        openTopProfile(bob);
        click(R.id.buttonClick2_19);
        assertTrue(waitFor(() -> MainActivity.visitorList.getChildCount() == 2));
        assertTrue(row(MainActivity.visitorList, 0).startsWith(dave + "¦dave006¦"));
        assertTrue(row(MainActivity.visitorList, 1).startsWith(cara + "¦cara006¦"));
        // Row 1 is cara; choosing it closes the visitor list and loads her profile.
        clickRow(MainActivity.visitorList, 1);
        assertFalse(shown(MainActivity.visitorListLayout));
        assertTrue(waitFor(() -> cara.equals(MainActivity.profileIdText.getText().toString())));
    }

    @Test
    public void roomMemberListOpensMembersProfile() throws Exception {
        launch();
        String bob = user("bobb007");
        user("cara007");
        WebSocketClient bobsPhone = peerInRoom("100001", bob);
        joinFirstRoom();
        AbsListView members = MainActivity.roomMemberList;
        click(R.id.clickHandler11);
        // Two members: cara herself and bob's peer connection.
        assertTrue(waitFor(() -> members.getChildCount() == 2));
        clickRow(members, rowOf(members, bob));
        assertTrue(waitFor(() -> shown(MainActivity.profileScreen) && bob.equals(MainActivity.profileIdText.getText().toString())
                && "nouser".equals(MainActivity.likeButton.getTag())));
        assertTrue(MainActivity.likeButton.isShown());
        // profileScreen is the full profile; profileLayout, the card's own profile view, stays
        // hidden.
        assertFalse(shown(MainActivity.profileLayout));
        bobsPhone.close();
    }

    @Test
    public void winProfileCardFromRoomTopListListsTheirFollowing() throws Exception {
        launch();
        WebSocketClient bobsPhone = winCardOfPeer("bobb008", "cara008");
        assertTrue(activity.findViewById(R.id.profileActionsLayout).getVisibility() == View.VISIBLE);
        click(R.id.buttonClick2_17);
        assertTrue(waitFor(() -> activity.getString(R.string.EmptyList).equals(latestDialogText())));
        click(R.id.buttonClick2_7);
        // Followers, the row's last button, keeps its full width and is scrolled to.
        TextView followers = activity.findViewById(R.id.buttonClick2_16);
        assertTrue(followers.getWidth() >= followers.getMinWidth());
        // Kept to tell a new dialog from the previous one, since both carry the same EmptyList
        // text.
        AlertDialog following = ShadowAlertDialog.getLatestAlertDialog();
        click(R.id.buttonClick2_16);
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != following
                && activity.getString(R.string.EmptyList).equals(latestDialogText())));
        click(R.id.buttonClick2_7);
        // The card's Profile, then its step to the full profile with the follow state.
        click(R.id.buttonClick2_18);
        // buttonClick2_18 opens the card's profile view, and buttonClick2_8 steps from it to the
        // full profile.
        assertTrue(shown(MainActivity.profileLayout));
        click(R.id.buttonClick2_8);
        assertTrue(waitFor(() -> shown(MainActivity.profileScreen) && "bobb008".equals(MainActivity.profileNameText.getText().toString())
                && "nouser".equals(MainActivity.likeButton.getTag())));
        click(R.id.micClick2_2);
        click(R.id.winProfileClose);
        assertFalse(shown(MainActivity.winProfileLayout));
        bobsPhone.close();
    }

    @Test
    public void mentionFromWinProfileCardGoesToRoomChatInput() throws Exception {
        launch();
        WebSocketClient bobsPhone = winCardOfPeer("bobb009", "cara009");
        TextView input = activity.findViewById(R.id.roomChatInput);
        input.setText("hi");
        click(R.id.mainDialogClick0);
        // The mention is appended after the existing text with two spaces, and the card closes so
        // the chat input is shown.
        assertEquals("hi  @bobb009", input.getText().toString());
        assertFalse(shown(MainActivity.winProfileLayout));
        assertTrue(shown(activity.inputLayout));
        bobsPhone.close();
    }

    @Test
    public void followToggleInFollowingListUnfollows() {
        launch();
        String bob = user("bobb010");
        user("cara010");
        openTopProfile(bob);
        click(R.id.likeButton);
        assertTrue(waitFor(() -> "okuser".equals(MainActivity.likeButton.getTag())));
        closeTopProfile();
        click(R.id.extraTabIcon);
        click(R.id.buttonClick2_11);
        AbsListView list = MainActivity.likeList;
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        View toggle = list.getChildAt(0).findViewById(R.id.usersearch_state_icon);
        assertEquals("okuser", toggle.getTag());
        click(toggle);
        // The tag flips locally without waiting; the reopened list then shows EmptyList only once
        // the server has applied the unfollow.
        assertEquals("nouser", toggle.getTag());
        click(R.id.buttonClick2_7);
        click(R.id.buttonClick2_11);
        assertTrue(waitFor(() -> activity.getString(R.string.EmptyList).equals(latestDialogText())));
    }

    @Test
    public void blockSeatedMemberThenUnblockFromBlockList() throws Exception {
        launch();
        String bob = user("bobb012");
        user("cara012");
        WebSocketClient bobsPhone = peerInRoom("100001", bob);
        joinFirstRoom();
        // bob's peer sends a seat message naming Mic3 and his id; the wait confirms the app placed
        // him in seat 3.
        bobsPhone.send("055100001~bob~Mic3~" + bob + "~-~-~");
        assertTrue(waitFor(() -> bob.equals(MainActivity.mic3User)));
        click(MainActivity.seatImage3);
        View menu = activity.popupWindow.getContentView();
        ((TextView) menu.findViewById(R.id.blockReasonInput)).setText("noise");
        View block = menu.findViewById(R.id.mainClick2_28);
        assertTrue(block.isShown());
        click(block);
        // Leaves the room and opens the block list from the main menu.
        click(R.id.lobbyButton);
        click(R.id.mainClick8);
        click(R.id.buttonClick2_22);
        AbsListView list = MainActivity.blockList;
        assertTrue(waitFor(() -> list.getChildCount() == 1));
        assertTrue(row(list, 0).startsWith(bob + "¦bobb012¦"));
        click(list.getChildAt(0).findViewById(R.id.photo_action));
        // Unblocking the only entry leaves the list with no adapter at all rather than an empty
        // one.
        assertTrue(waitFor(() -> list.getAdapter() == null));
        bobsPhone.close();
    }

    @Test
    public void followRoomOwnerFromRoomInfo() {
        launch();
        String bob = user("bobb013");
        // bob creates a room so he owns one before cara logs in.
        click(R.id.roomJoinClick0);
        type(R.id.edt_roomNumber, "Bob's room");
        click(R.id.roomJoinClick1);
        assertTrue(waitFor(() -> MainActivity.roomsData.contains("Bob's room")));
        user("cara013");
        AbsListView rooms = MainActivity.roomList;
        // The adapter shown after login is kept so the wait can tell when the rooms tab has
        // replaced it.
        Object login = rooms.getAdapter();
        click(R.id.roomsTabIcon);
        // Bob's room is the second row of the tab's own list.
        assertTrue(waitFor(() -> rooms.getAdapter() != login && rooms.getCount() == 2 && rooms.getChildCount() == 2));
        click(rooms.getChildAt(1).findViewById(R.id.myroom_button));
        assertTrue(waitFor(() -> shown(MainActivity.roomPanel) && MainActivity.memberRecords.contains(MainActivity.userId)));
        click(R.id.roomInfoButton);
        // nouser on followOwnerText means cara does not yet follow bob.
        assertTrue(waitFor(() -> MainActivity.followOwnerButton.isShown() && "nouser".equals(MainActivity.followOwnerText.getTag())));
        click(R.id.followOwnerButton);
        // The button is disabled straight after the click, before any reply, so it cannot be
        // pressed twice.
        assertFalse(MainActivity.followOwnerButton.isEnabled());
        click(R.id.roomInfoButton);
        // Reopening room info reloads the follow state, now shown as FollowedTextBox.
        assertTrue(waitFor(() -> activity.getString(R.string.FollowedTextBox).equals(MainActivity.followOwnerText.getText().toString())));
        assertEquals("okuser", MainActivity.followOwnerText.getTag());
    }
}
