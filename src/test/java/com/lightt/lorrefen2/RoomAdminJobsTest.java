/*
 * Runs room administration through MainActivity against a local WebSocket server, checking each
 * step from both the app's side and other users' sides. Each test launches the activity and drives
 * it with clicks and typed text. It then waits on MainActivity's static room state and on Member
 * clients that play other users. Scenarios are built in a fixed order: user() registers a
 * main-channel client, join() opens that user's room channel, ownRoom() makes the app's user
 * rootmaster of a fresh room, and bobOnSeat5() seats a second user. Statics are reset before each
 * test, and every peer opened is closed after it.
 */
package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CompoundButton;

import app.chat.ChatUiHelper;

import com.lightt.lorrefen2.RoomJobsTest.Member;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Room administration jobs (protocol.md §5.1, 44-48 and 50) run from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RoomAdminJobsTest extends StandInTest {
    /**
     * Every Member opened through peer() is kept here so closePeers can close it after the test,
     * whether the test passed or failed.
     */
    private final List<Member> peers = new ArrayList<>();

    /**
     * Runs before each test, so the first room lookup or membership check never sees values left
     * behind by an earlier test in the same process.
     */
    @Before
    public void forgetLastRoom() {
        // The app keeps the room and role in statics; ids repeat from one test's server to the next.
        MainActivity.roomId = "";
        // "g" is the role a plain guest has, as the guest test asserts after joining the lobby
        // room.
        MainActivity.userRole = "g";
        // Starting from "," means memberRecords.contains(id) only finds members added during this
        // test.
        MainActivity.memberRecords = ",";
    }

    @After
    public void closePeers() throws InterruptedException {
        // closeBlocking waits for each close to finish, so no client is still connected when the
        // next test's server starts.
        for (Member p : peers) {
            p.closeBlocking();
        }
    }

    /**
     * The client is recorded before connecting, so even a peer whose connect assertion fails is
     * closed in teardown.
     */
    private Member peer(int port) throws InterruptedException {
        Member p = new Member(port);
        peers.add(p);
        assertTrue(p.connectBlocking());
        return p;
    }

    /** Registers name on the main channel, which stays open; its id is the new user's. */
    private Member user(String name) throws InterruptedException {
        Member main = peer(server.mainPort());
        main.say("RegUsr~" + name + "~pw~");
        assertTrue(waitFor(() -> !main.last("RegUsr~").isEmpty()));
        main.id = main.last("RegUsr~").split("~")[1].split("\u037a", -1)[0];
        return main;
    }

    /** The user's room channel, joined to roomId (the join line carries the user id in field 10). */
    private Member join(Member user, String roomId) throws InterruptedException {
        Member room = peer(server.roomPort());
        room.id = user.id;
        // The join line is "040"+roomId, nine "x" filler fields, then the id; split on "~", index
        // 0 is "040"+roomId, 1 to 9 are "x" and 10 is the id.
        room.say("040" + roomId + "~" + "x~".repeat(9) + user.id + "~");
        return room;
    }

    /** Registers, creates an own room and enters it: the owner is the room's rootmaster. */
    private void ownRoom(String name) {
        // Four steps, in order: open the join/create form, name the room, create it, then enter
        // it; profileFields[40] turning "YES" is the sign the creation was accepted before
        // entering.
        launch();
        assertTrue(register(name, "secret"));
        click(R.id.roomJoinClick0);
        type(R.id.edt_roomNumber, name + " room");
        click(R.id.roomJoinClick1);
        assertTrue(waitFor(() -> MainActivity.profileFields[40].equals("YES")));
        click(R.id.roomJoinClick0);
        assertTrue(waitFor(() -> shown(MainActivity.roomPanel) && MainActivity.userRole.equals("rootmaster")));
    }

    /** Owner's room with bob on seat 5, as the owner sees it. */
    private Member bobOnSeat5(Member bob) throws InterruptedException {
        Member bobRoom = join(bob, MainActivity.roomId);
        // Bob must be in the app's member list before he is seated, so the seat message refers to
        // a member the app already knows.
        assertTrue(waitFor(() -> MainActivity.memberRecords.contains(bob.id)));
        // Seat request: room id, bob's name, the seat label Mic5, his id and two "-" fields; the
        // app sees it once mic5User holds his id.
        bobRoom.say("055" + MainActivity.roomId + "~bob~Mic5~" + bob.id + "~-~-~");
        assertTrue(waitFor(() -> bob.id.equals(MainActivity.mic5User)));
        return bobRoom;
    }

    /** Taps an entry of seat 5's menu. */
    private void seat5Menu(int id) {
        // The seat image opens a popup menu, so its entries are looked up in the popup's content
        // view rather than the activity layout.
        click(MainActivity.seatImage5);
        click(activity.popupWindow.getContentView().findViewById(id));
    }

    /** The first row's view of a list, once the list shows a row. */
    private static android.view.View firstRow(android.widget.AbsListView list, int id) {
        // Waiting for a laid-out child guarantees getChildAt(0) is not null when the row is read.
        assertTrue(waitFor(() -> list.isShown() && list.getChildCount() > 0));
        return list.getChildAt(0).findViewById(id);
    }

    private static String latestDialogText() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert dialog has been shown; otherwise the newest dialog's message, even if
        // that dialog is already dismissed.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void rootmasterGivesAMemberARoleAndTakesItBackFromTheRoleList() throws InterruptedException {
        ownRoom("adm001");
        Member bob = user("bob005");
        Member bobRoom = bobOnSeat5(bob);
        grantAdmin();
        // The grant must show in two places: the app's role lookup for bob and the ¦Admin¦ mark in
        // the latest join line bob's room channel receives.
        assertTrue(waitFor(() -> "Admin".equals(ChatUiHelper.findUserRole(bob.id)) && bobRoom.last("040").contains("¦Admin¦")));
        // The role list (049, type 10) holds bob; its arrow takes the role back (016, then 049 again).
        click(R.id.clickHandler18);
        // The arrow is fetched first because firstRow waits for the list to fill; the row's
        // nickname then has to be bob's id.
        android.view.View arrow = firstRow(MainActivity.roomRoleList, R.id.mention_arrow);
        assertEquals(bob.id, ((android.widget.TextView) MainActivity.roomRoleList.getChildAt(0)
                .findViewById(R.id.mention_nickname)).getText().toString());
        click(arrow);
        // Taking the role back returns bob to "g" and leaves the role list empty.
        assertTrue(waitFor(() -> "g".equals(ChatUiHelper.findUserRole(bob.id)) && MainActivity.roomRoleList.getCount() == 0));
        // The same status again: the panel starts unchecked each time.
        click(R.id.clickHandler17);
        grantAdmin();
        assertTrue(waitFor(() -> "Admin".equals(ChatUiHelper.findUserRole(bob.id))));
    }

    /** Seat 5's menu, Admin, then the panel's third status (Admin). */
    private void grantAdmin() {
        seat5Menu(R.id.mainClick2_18);
        assertTrue(activity.addAdminPanel.isShown());
        // Choosing a status closes the panel at once, with no separate confirm step, as the next
        // assertion checks.
        click(((android.widget.RadioGroup) activity.findViewById(R.id.adminStatusGroup)).getChildAt(2));
        assertFalse(shown(activity.addAdminPanel));
    }

    @Test
    public void kickedMemberStaysOutUntilUnbannedFromTheBanList() throws InterruptedException {
        ownRoom("ban001");
        String roomId = MainActivity.roomId;
        Member bob = user("bob006");
        bobOnSeat5(bob);
        seat5Menu(R.id.mainClick2_27);
        // The kick shows as bob disappearing from the app's member list.
        assertTrue(waitFor(() -> !MainActivity.memberRecords.contains(bob.id)));
        Member again = join(bob, roomId);
        // A missing reply cannot be waited for, so the test pauses long enough for a join reply to
        // arrive and then checks that none did.
        Thread.sleep(500);
        assertTrue(again.last("040").isEmpty());
        // The ban list (050, type 1): its action unbans (019, then 050 again).
        click(R.id.clickHandler20);
        android.view.View unban = firstRow(MainActivity.roomUserList, R.id.contact_action);
        // The row names bob and his role in the room.
        android.view.View row = MainActivity.roomUserList.getChildAt(0);
        assertEquals("bob006", ((android.widget.TextView) row.findViewById(R.id.contact_info)).getText().toString());
        // The ban list row shows the banned user's name and his room role, which is still "g".
        assertEquals("g", ((android.widget.TextView) row.findViewById(R.id.contact_role)).getText().toString());
        click(unban);
        assertTrue(waitFor(() -> MainActivity.roomUserList.getCount() == 0));
        // The same room connection retries the join once the ban is lifted, and this time the app
        // lists bob.
        again.say("040" + roomId + "~" + "x~".repeat(9) + bob.id + "~");
        assertTrue(waitFor(() -> MainActivity.memberRecords.contains(bob.id)));
    }

    @Test
    public void rootmasterLocksGuestMicsAndSetsThePublicMessage() throws InterruptedException {
        ownRoom("root001");
        Member bob = user("bob001");
        Member bobRoom = join(bob, MainActivity.roomId);
        // A new member receives the room's settings line; its field i+1 fills roomSettings[i], so
        // the first "ON" is the public message slot (roomSettings[0]) and the second is the
        // guests' mic (roomSettings[8]).
        assertTrue(waitFor(() -> bobRoom.last("061").equals("061" + MainActivity.roomId + "~ON~0~0~0~0~0~0~0~ON~0~")));
        click(R.id.clickHandler22);
        CompoundButton message = activity.roomMessageSwitch, guestMic = activity.guestMicSwitch;
        // Starting state of the settings panel: guests' mic allowed, no public message set.
        assertTrue(guestMic.isShown() && guestMic.isChecked() && !message.isChecked());
        // Guests' mic off (062 OFF): the room's settings say so and the mic shows locked.
        click(guestMic);
        // Both the app's settings array and its locked-mic mark must change; bob's copy of 061
        // then carries OFF.
        assertTrue(waitFor(() -> activity.roomSettings[8].equals("OFF") && shown(MainActivity.micLockedView)));
        assertTrue(bobRoom.last("061").contains("~OFF~"));
        // On again: the mark goes.
        click(guestMic);
        assertTrue(waitFor(() -> activity.roomSettings[8].equals("ON") && !shown(MainActivity.micLockedView)));
        // A public message: checking shows its box, sending hides it and tells users elsewhere.
        click(message);
        assertTrue(activity.adminMessageLayout.isShown());
        // Sending with an empty input keeps the box open, so an empty public message is never
        // sent.
        click(R.id.mainDialogClick7);
        assertTrue(activity.adminMessageLayout.isShown());
        type(R.id.adminMessageInput, "Party at nine");
        click(R.id.mainDialogClick7);
        assertFalse(shown(activity.adminMessageLayout));
        // The message reaches bob's main channel as setMsgPublic with the text and the room it
        // came from.
        assertTrue(waitFor(() -> bob.last("setMsgPublic").equals("setMsgPublic~Party at nine~" + MainActivity.roomId + "~")));
        // The room's own users get no dialog for it: the last one is still the room request's.
        assertTrue(waitFor(() -> activity.roomSettings[0].equals("Party at nine")));
        // The latest dialog is still the one shown during ownRoom, which proves the room's own
        // user got no message dialog.
        assertEquals(activity.getString(R.string.room_request_sent), latestDialogText());
        // Unchecking clears it (061 ON).
        click(message);
        assertTrue(waitFor(() -> activity.roomSettings[0].equals("ON")));
    }

    @Test
    public void guestIsRefusedTheRootmasterSettings() throws InterruptedException {
        launch();
        // No ownRoom here, so the user only ever holds the guest role.
        assertTrue(register("gina001", "secret"));
        // The lobby room, owned by no one: a guest there.
        joinFirstRoom();
        assertEquals("g", MainActivity.userRole);
        click(R.id.clickHandler23);
        // Opening the room settings is refused with this dialog text and the settings layout stays
        // hidden.
        assertEquals("ليس لديك صلاحيات للوصول لاعدادات الغرفة", latestDialogText());
        assertFalse(shown(activity.layout_setting));
        click(R.id.clickHandler22);
        assertFalse(shown(activity.layout_setting));
        click(R.id.clickHandler18);
        assertFalse(shown(activity.layout_root_master));
        assertFalse(shown(MainActivity.adminView2));
        // Nor may a guest give roles, kick or see the ban list.
        Member bob = user("bob007");
        bobOnSeat5(bob);
        // Each admin action is tried from the seat menu; the panel must stay hidden and bob must
        // still be a member at the end.
        seat5Menu(R.id.mainClick2_18);
        assertFalse(shown(activity.addAdminPanel));
        seat5Menu(R.id.mainClick2_27);
        click(R.id.clickHandler21);
        click(R.id.clickHandler26);
        assertFalse(shown(activity.layout_gifts) || shown(activity.layout_wall_room));
        click(R.id.clickHandler20);
        assertTrue(activity.layout_chat.isShown());
        // The pause and the main-looper idle give any ban list reply time to arrive and be
        // handled; a null adapter shows that no list was ever filled.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(null, MainActivity.roomUserList.getAdapter());
        assertTrue(MainActivity.memberRecords.contains(bob.id));
    }

    @Test
    public void publicMessageFromAnotherRoomOffersToGoThere() throws InterruptedException {
        launch();
        assertTrue(register("ali001", "secret"));
        Member bob = user("bob002");
        // Bob creates his own room over the main channel; the OkRoom reply confirms it.
        bob.say("AdRoom~bob002~" + bob.id + "~bob002~Bob room~welcom~ImgRoom~x~");
        assertTrue(waitFor(() -> bob.last("OkRoom").length() > 10));
        String bobsRoom = bob.last("OkRoom").split("~")[1].split("\u037a", -1)[43];
        click(R.id.roomsTabIcon);
        // Opening the Rooms tab loads the room list, and the test waits until it includes bob's
        // room.
        assertTrue(waitFor(() -> MainActivity.roomsData.contains(bobsRoom)));
        Member bobRoom = join(bob, bobsRoom);
        assertTrue(waitFor(() -> !bobRoom.last("040").isEmpty()));
        // This 061 form carries a sender name and a text rather than room settings; the app shows
        // the text as a dialog whose positive button moves the user into bob's room.
        bobRoom.say("061" + bobsRoom + "~bob002~Come over~");
        assertTrue(waitFor(() -> "Come over".equals(latestDialogText())));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> shown(MainActivity.roomPanel) && MainActivity.memberRecords.contains(MainActivity.userId)
                && MainActivity.roomId.equals(bobsRoom)));
    }

    @Test
    public void rootmasterRunsAndStopsTheRoomTimer() throws InterruptedException {
        ownRoom("tim001");
        Member bob = user("bob003");
        Member bobRoom = join(bob, MainActivity.roomId);
        assertTrue(waitFor(() -> !bobRoom.last("061").isEmpty()));
        click(R.id.adminView2);
        // With no timer running, this entry opens the duration choice and hides the admin menu;
        // option 1 selects 600 seconds.
        click(R.id.toggleClick2_2);
        assertFalse(shown(activity.adminMenuLayout));
        click(R.id.durationOption1);
        assertEquals("600", activity.selectedDuration);
        click(R.id.toggleClick2_0);
        assertTrue(waitFor(() -> shown(activity.timerLayout) && !shown(activity.durationLayout)));
        // It counts down from 10:00, a second at a time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("09:58", activity.timerText.getText().toString());
        // Starting the timer sends 065 with the room id and the chosen 600 seconds to the room's
        // other members.
        assertTrue(waitFor(() -> ("065" + MainActivity.roomId + "~600~").equals(bobRoom.last("065"))));
        // With the timer running, the same menu entry stops it for the whole room.
        click(R.id.adminView2);
        click(R.id.toggleClick2_2);
        // Stopping hides the timer and sends 066 to the room's other members.
        assertTrue(waitFor(() -> !shown(activity.timerLayout) && !bobRoom.last("066").isEmpty()));
    }

    @Test
    public void rootmasterRenamesTheRoomAndItsMemberLimitHolds() throws InterruptedException {
        ownRoom("ren001");
        String roomId = MainActivity.roomId;
        click(R.id.clickHandler22);
        // Names of two characters are not sent.
        type(R.id.editCreateRoom, "No");
        type(R.id.editOwner_name, "Ren");
        click(R.id.clickHandler29);
        type(R.id.editCreateRoom, "Ren's lounge");
        // The member limit is set to 2, so the owner plus bob fill the room.
        type(R.id.ccffffVIPffRoom_Limit, "2");
        click(R.id.clickHandler29);
        assertTrue(waitFor(() -> MainActivity.roomHeaderText0.getText().toString().equals("Ren's lounge")));
        Member bob = user("bob004"), cleo = user("cleo004");
        Member bobRoom = join(bob, roomId);
        assertTrue(waitFor(() -> "2".equals(MainActivity.memberCountText.getText().toString())));
        // A third member stays out while the room is full, and gets in once there is room.
        Member cleoRoom = join(cleo, roomId);
        // As with the ban check, the pause gives a wrongly accepted join time to show before the
        // count and cleo's missing reply are checked.
        Thread.sleep(500);
        assertTrue(waitFor(() -> "2".equals(MainActivity.memberCountText.getText().toString())));
        assertTrue(cleoRoom.last("040").isEmpty());
        // Bob leaves with 012 (room id, his id), bringing the count down to 1 and making room for
        // cleo's retry.
        bobRoom.say("012" + roomId + "~" + bob.id + "~");
        assertTrue(waitFor(() -> "1".equals(MainActivity.memberCountText.getText().toString())));
        cleoRoom.say("040" + roomId + "~" + "x~".repeat(9) + cleo.id + "~");
        assertTrue(waitFor(() -> MainActivity.memberRecords.contains(cleo.id)));
    }

    @Test
    public void detailsPageTakesTheMainScreenAndClosesBackToIt() {
        launch();
        assertTrue(register("dina001", "secret"));
        click(R.id.navigationClick0);
        assertTrue(shown(activity.detailPanel));
        // The details page replaces the main screen, so the top panel and content panel are both
        // hidden while it shows.
        assertFalse(MainActivity.topPanel.isShown() || activity.contentPanel.isShown());
        click(R.id.navigationClick1);
        assertFalse(shown(activity.detailPanel) || shown(MainActivity.secondaryOverlay));
        assertTrue(MainActivity.topPanel.isShown() && activity.contentPanel.isShown());
    }

    @Test
    public void roomToolsOpenAndCloseTheirPanels() {
        ownRoom("tools001");
        click(R.id.clickHandler11);
        // In a new room the member list has exactly one row, the owner.
        assertTrue(waitFor(() -> activity.layout_list_room.isShown() && MainActivity.roomMemberList.getChildCount() == 1));
        click(R.id.roomListClose);
        assertFalse(shown(activity.layout_list_room));
        click(R.id.clickHandler24);
        assertTrue(MainActivity.layout_dial_profile.isShown());
        assertEquals(MainActivity.userId, MainActivity.profileViews.userIdText.getText().toString());
        assertEquals("1000", MainActivity.profileFields[7]);
        click(R.id.dialProfileClose);
        assertFalse(shown(MainActivity.layout_dial_profile));
        // Each pair holds an open id and a close id, matched by index with the panel in panels[i]
        // that they show and hide.
        int[][] openClose = {{R.id.clickHandler26, R.id.clickHandler27}, {R.id.clickHandler20, R.id.clickHandler19},
                {R.id.clickHandler18, R.id.clickHandler17}, {R.id.clickHandler22, R.id.clickHandler25}};
        android.view.View[] panels = {activity.layout_wall_room, activity.layout_chat, activity.layout_root_master,
                activity.layout_setting};
        for (int i = 0; i < panels.length; i++) {
            click(openClose[i][0]);
            assertTrue(panels[i].isShown());
            click(openClose[i][1]);
            assertFalse(shown(panels[i]));
        }
        // The rootmaster's settings open with the role list (23).
        click(R.id.clickHandler23);
        assertTrue(activity.layout_setting.isShown() && activity.layout_root_master.isShown());
        click(R.id.clickHandler17);
        click(R.id.clickHandler25);
        assertFalse(shown(activity.layout_setting) || shown(activity.layout_root_master));
        click(R.id.clickHandler21);
        assertTrue(activity.layout_gifts.isShown());
        click(R.id.layoutGiftsClose);
        assertFalse(shown(activity.layout_gifts));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roomKeptOverTheLobbyDragsAndGoesBackOnTheThirdTouch() {
        ownRoom("drag001");
        // The lobby button keeps the room as a floating bubble over the lobby, with the room panel
        // hidden.
        click(R.id.lobbyButton);
        android.view.View bubble = activity.lobbyPanel;
        assertTrue(bubble.isShown() && !shown(MainActivity.roomPanel));
        // It starts clear of the top bar's coins and bell and of the Rooms, Home and Ranking tabs' controls.
        int[][] tabControls = {{R.id.roomsTabIcon, R.id.notificationIcon, R.id.coinsText, R.id.searchIdInput, R.id.searchInputClick0},
                {R.id.homeTabIcon, R.id.mainClick10, R.id.mainClick12}, {R.id.rankingTabIcon, R.id.mainClick2_17}};
        for (int[] controls : tabControls) {
            click(controls[0]);
            // The short idle lets the tab switch lay out before each control is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            for (int id : controls) {
                // The control's resource name is the failure message, so a failed check names the
                // covered control.
                assertNull(activity.getResources().getResourceEntryName(id), hidden(activity.findViewById(id)));
            }
        }
        // The top margin is read before the drag, so the expected position is measured from where
        // the bubble started.
        int top = ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) bubble.getLayoutParams()).topMargin;
        // The finger moves from y 10 to y 60, a drag of 50 pixels.
        touch(bubble, android.view.MotionEvent.ACTION_DOWN, 10, 10);
        touch(bubble, android.view.MotionEvent.ACTION_MOVE, 10, 60);
        touch(bubble, android.view.MotionEvent.ACTION_UP, 10, 60);
        // Moved by 1.2 times the finger's 50 from where it was.
        assertEquals(top + (int) (50 * 1.2), ((androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) bubble.getLayoutParams()).topMargin);
        // The drag was the first touch, so this is the second; it leaves the bubble up, and the
        // next one reopens the room.
        touch(bubble, android.view.MotionEvent.ACTION_DOWN, 10, 60);
        assertTrue(bubble.isShown());
        touch(bubble, android.view.MotionEvent.ACTION_DOWN, 10, 60);
        assertTrue(shown(MainActivity.roomPanel) && !shown(bubble));
        // What the screen shows between the seats is the room's background, not the lobby through it.
        android.view.View root = activity.getWindow().getDecorView();
        // The whole window is drawn into a bitmap the size of the decor view; the sample point is
        // the horizontal centre at three quarters of the height.
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        java.util.function.IntSupplier between = () -> {
            root.draw(new android.graphics.Canvas(screen));
            return screen.getPixel(root.getWidth() / 2, root.getHeight() * 3 / 4);
        };
        assertEquals(0xFF37474F, between.getAsInt());
        // Its header names the room once.
        android.view.ViewGroup nameRow = (android.view.ViewGroup) MainActivity.roomNameText.getParent();
        int names = 0;
        for (int i = 0; i < nameRow.getChildCount(); i++) {
            // Counts the header row's children whose text equals the room name; exactly one may
            // match.
            names += ((android.widget.TextView) nameRow.getChildAt(i)).getText().toString().equals(MainActivity.roomName) ? 1 : 0;
        }
        assertEquals(1, names);
        // A long new name: the header, laid out again, keeps each text on one line, and the room its background.
        String name = "Drag's lounge with a very long name";
        click(R.id.clickHandler22);
        type(R.id.editCreateRoom, name);
        type(R.id.editOwner_name, "Drag");
        type(R.id.ccffffVIPffRoom_Limit, "20");
        click(R.id.clickHandler29);
        assertTrue(waitFor(() -> MainActivity.roomHeaderText0.getText().toString().equals(name)));
        // Closing the settings and idling lets the header lay out again before each text's line
        // count and width are read.
        click(R.id.clickHandler25);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (android.widget.TextView text : new android.widget.TextView[] {MainActivity.roomHeaderText0, MainActivity.roomCountText, MainActivity.memberCountText}) {
            assertTrue(text.getLineCount() == 1 && text.getWidth() > 0);
        }
        assertEquals(0xFF37474F, between.getAsInt());
    }

    private static void touch(android.view.View view, int action, float x, float y) {
        // The event uses 0 for down time, event time and meta state; recycle returns it to
        // MotionEvent's pool after dispatch.
        android.view.MotionEvent e = android.view.MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
