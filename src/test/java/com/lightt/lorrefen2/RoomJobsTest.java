/*
 * Tests room jobs (chat, seats, mics, stickers, invitations, kicks and leaving) in one room,
 * checked from the app and from a second WebSocket user. Member is the client both test classes
 * use: say() encodes outgoing text, onMessage decodes incoming frames into received, and last,
 * count and field read that log. twoInRoom fixes the setup order: register the app user, grant
 * recording, optionally make them owner, join bob, then join the app, so bob's channel sees the
 * app's join. Most checks read "~" fields of seat (055) and join (040) lines that bob receives.
 */
package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUiHelper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Room jobs (protocol.md §5.1) run from MainActivity against the stand-in server's room channel. */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest extends StandInTest {
    /**
     * The room secondMember joins; it is also the room the app enters through joinFirstRoom, since
     * twoInRoom expects bob to see the app's join.
     */
    private static final String ROOM = "100001";
    private final List<Member> members = new ArrayList<>();

    /**
     * A second user of the room: a plain WebSocket client of the stand-in that registers on the
     * main channel and joins on the room channel; frames are Base64(xorWithKey(text)) both ways.
     */
    protected static final class Member extends WebSocketClient {
        /**
         * Filled on the client's socket thread and read on the test thread, so every access
         * synchronizes on the list itself.
         */
        final List<String> received = new ArrayList<>();
        /**
         * Written by the socket thread in onClose and polled by the test thread, hence volatile.
         */
        volatile boolean closed;
        /**
         * Set by the test helpers from the registration reply; the client itself never assigns it.
         */
        String id;

        Member(int port) {
            super(URI.create("ws://127.0.0.1:" + port));
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onMessage(String frame) {
            // Reverses say(): the frame is Base64-decoded to UTF-8 text and then passed through
            // xorWithKey.
            String text = ChatUiHelper.xorWithKey(new String(Base64.getDecoder().decode(frame), StandardCharsets.UTF_8));
            synchronized (received) {
                received.add(text);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            closed = true;
        }

        @Override
        public void onError(Exception e) {
        }

        void say(String text) {
            send(Base64.getEncoder().encodeToString(ChatUiHelper.xorWithKey(text).getBytes(StandardCharsets.UTF_8)));
        }

        /** The latest message with this prefix, or "". */
        String last(String prefix) {
            synchronized (received) {
                // Scans from the newest message back, so the most recent match wins.
                for (int i = received.size() - 1; i >= 0; i--) {
                    if (received.get(i).startsWith(prefix)) {
                        return received.get(i);
                    }
                }
            }
            return "";
        }

        /**
         * Used to prove a line was sent exactly once, for instance one chat line after an empty
         * send plus a real one.
         */
        int count(String prefix) {
            synchronized (received) {
                return (int) received.stream().filter(m -> m.startsWith(prefix)).count();
            }
        }

        /** Field i of the latest message with this prefix, or "". */
        String field(String prefix, int i) {
            // The -1 limit keeps trailing empty fields so indices stay stable; a missing message
            // or an index past the end gives "".
            String[] f = last(prefix).split("~", -1);
            return i < f.length ? f[i] : "";
        }
    }

    @After
    public void closeMembers() throws InterruptedException {
        for (Member m : members) {
            m.closeBlocking();
        }
    }

    /** Registers name on the main channel and joins the lobby room on the room channel; both go to members. */
    static Member secondMember(server.StandInServer server, List<Member> members, String name) throws InterruptedException {
        // Static and given the server and list, so the caller's list owns both clients and closes
        // them in teardown.
        Member main = new Member(server.mainPort());
        members.add(main);
        assertTrue(main.connectBlocking());
        main.say("RegUsr~" + name + "~pw~");
        assertTrue(waitFor(() -> !main.last("RegUsr~").isEmpty()));
        Member m = new Member(server.roomPort());
        members.add(m);
        m.id = main.field("RegUsr~", 1).split("\u037a", -1)[0];
        assertTrue(m.connectBlocking());
        m.say("040" + ROOM + "~" + "x~".repeat(9) + m.id + "~");
        // The join is complete once bob's own join line, carrying his id, comes back on the room
        // channel.
        assertTrue(waitFor(() -> m.last("040").contains(m.id)));
        return m;
    }

    /** Logs a new user in (optionally as the room's owner) and joins the room with a second member. */
    private Member twoInRoom(boolean owner) throws InterruptedException {
        launch();
        assertTrue(register("room001", "secret"));
        // The user lets the app record (the mic of a seat).
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        if (owner) {
            // The owner is set before anyone joins, so the app's join already gets the owner's
            // role.
            server.setRoomOwner(ROOM, MainActivity.userId);
        }
        // Bob joins first, so his room channel is open to receive the app's join line.
        Member bob = secondMember(server, members, "bob");
        joinFirstRoom();
        // The room's public mic state (on in a new room) is the last thing a join pushes.
        assertTrue(waitFor(() -> bob.last("040").contains(MainActivity.userId) && activity.getPublicState().equals("on")));
        return bob;
    }

    /** An entry of the seat menu. */
    private View seatMenu(int id) {
        return activity.popupWindow.getContentView().findViewById(id);
    }

    /** Opens seat n's menu (its gift image) and taps Take seat. */
    private void takeSeat(int n, ImageView seat) {
        click(seat);
        assertTrue(activity.popupWindow.isShowing());
        click(seatMenu(R.id.mainClick2_10));
        // Taking the seat succeeds only once the app's static for seat n holds the user's own id.
        assertTrue(waitFor(() -> MainActivity.userId.equals(seatUser(n))));
    }

    /**
     * The array is built on every call, so it always reflects the current static values.
     */
    private static String seatUser(int n) {
        return new String[] {MainActivity.mic0User, MainActivity.mic1User, MainActivity.mic2User, MainActivity.mic3User,
                MainActivity.mic4User, MainActivity.mic5User, MainActivity.mic6User, MainActivity.mic7User,
                MainActivity.mic8User}[n];
    }

    @Test
    public void joinShowsRoomWithMemberListAndSeats() {
        launch();
        assertTrue(register("room001", "secret"));
        joinFirstRoom();
        assertEquals("1", MainActivity.memberCountText.getText().toString());
        // seatState is filled once the room's seat data has arrived.
        assertTrue(waitFor(() -> MainActivity.seatState != null));
        assertEquals("-", MainActivity.mic0User);
        // The third and fifth seats' menus open under their own seats.
        View[][] seats = {{MainActivity.seatImage2, MainActivity.layout_mic2}, {MainActivity.seatImage4, MainActivity.layout_mic4}};
        for (View[] seat : seats) {
            click(seat[0]);
            // The popup's window x must equal the seat layout's x in the window, so each menu
            // opens under its own seat.
            int[] at = new int[2];
            seat[1].getLocationInWindow(at);
            WindowManager.LayoutParams menu = (WindowManager.LayoutParams) activity.popupWindow.getContentView().getRootView().getLayoutParams();
            assertEquals(at[0], menu.x);
            activity.popupWindow.dismiss();
        }
    }

    @Test
    public void chatTextShowsForEveryMemberAndEmptyTextIsNotSent() throws InterruptedException {
        Member bob = twoInRoom(false);
        // The empty send happens first; bob's count of exactly one 001 line later proves it was
        // not sent.
        type(R.id.roomChatInput, "");
        click(R.id.searchInputClick1);
        type(R.id.roomChatInput, "hello room");
        click(R.id.searchInputClick1);
        // In a chat line field 2 is the sender's id and field 6 the text, as in the hand-built
        // line of the copy test.
        assertTrue(waitFor(() -> bob.field("001", 6).equals("hello room")
                && MainActivity.roomChatList.getAdapter().getItemCount() == 1));
        assertEquals(1, bob.count("001"));
        assertEquals(MainActivity.userId, bob.field("001", 2));
        // Bob echoes the line with his own text and id, so the app shows it as a second line from
        // bob.
        bob.say(bob.last("001").replace("hello room", "hi back").replace(MainActivity.userId, bob.id));
        RecyclerView chat = MainActivity.roomChatList;
        // The view holder is null until the row is laid out, so the wait covers both arrival and
        // layout.
        assertTrue(waitFor(() -> chat.getAdapter().getItemCount() == 2 && chat.findViewHolderForAdapterPosition(1) != null));
        TextView line = chat.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.subtitleView);
        assertEquals("hi back", line.getText().toString());
    }

    @Test
    public void senderPictureOnAChatLineOpensTheSendersPage() throws InterruptedException {
        twoInRoom(false);
        type(R.id.roomChatInput, "my page");
        click(R.id.searchInputClick1);
        RecyclerView chat = MainActivity.roomChatList;
        assertTrue(waitFor(() -> chat.getChildCount() == 1));
        click(chat.getChildAt(0).findViewById(R.id.coverImage));
        assertTrue(MainActivity.webView.isShown());
        // The sender's picture opens the web view on a page URL ending in /page/ plus the sender's
        // id.
        assertTrue(shadowOf(MainActivity.webView).getLastLoadedUrl().endsWith("/page/" + MainActivity.userId));
    }

    @Test
    public void longPressOnAChatLineCopiesIt() throws InterruptedException {
        Member bob = twoInRoom(false);
        // A chat line built by hand with the same field layout, the text "copy me" in field 6.
        bob.say("001" + ROOM + "~bob~" + bob.id + "~-~1~-~copy me~no~no~no~-~-~-~-~");
        assertTrue(waitFor(() -> MainActivity.roomChatList.getChildCount() == 1));
        View bubble = MainActivity.roomChatList.getChildAt(0).findViewById(R.id.bubbleLayout);
        longClick(bubble);
        assertTrue(MainActivity.messagePopup.isShowing());
        click(MainActivity.copyHintView);
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copy me", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(MainActivity.messagePopup.isShowing());
    }

    @Test
    public void stickerOnOwnSeatShowsForFourSecondsOnEverySide() throws InterruptedException {
        Member bob = twoInRoom(false);
        takeSeat(1, MainActivity.seatImage1);
        click(R.id.mainClick2_14);
        assertTrue(shown(MainActivity.stickerPanel));
        AbsListView grid = activity.stickerGrid;
        assertTrue(waitFor(() -> grid.getChildCount() > 2));
        // The third grid item (index 2) is sent as sticker 3.gif, as bob's 064 line ending
        // "~3.gif~" shows.
        click(grid.getChildAt(2).findViewById(R.id.imageView_smiles));
        assertTrue(waitFor(() -> bob.last("064").endsWith("~3.gif~")));
        assertEquals(MainActivity.userId, bob.field("064", 2));
        // The first wait sees the seat indicator change away from empty_image while the sticker
        // shows; the second sees it return to empty_image after the four seconds.
        assertTrue(waitFor(() -> MainActivity.micIndicator1.getDrawable() == null
                || shadowOf(MainActivity.micIndicator1.getDrawable()).getCreatedFromResId() != R.drawable.empty_image));
        assertTrue(waitFor(() -> MainActivity.micIndicator1.getDrawable() != null
                && shadowOf(MainActivity.micIndicator1.getDrawable()).getCreatedFromResId() == R.drawable.empty_image));
        click(R.id.stickerPanelClose);
        assertFalse(shown(MainActivity.stickerPanel));
    }

    @Test
    public void takeSeatShowsOnBothSidesAndATakenSeatIsNotGivenTwice() throws InterruptedException {
        Member bob = twoInRoom(false);
        takeSeat(2, MainActivity.seatImage2);
        // In 055 seat lines field n+1 holds seat n's occupant and field 19+n its mic state, so
        // seat 2 is fields 3 and 21.
        assertTrue(waitFor(() -> MainActivity.userId.equals(bob.field("055", 3))));
        assertEquals("on", bob.field("055", 21));
        assertEquals(MainActivity.userId, MainActivity.txt_mic2.getText().toString());
        assertTrue(shown(MainActivity.seatedView0));
        // Bob asks for the taken seat 2 and then the free seat 3; only seat 3 goes to him and seat
        // 2 keeps the app's user.
        bob.say("055" + ROOM + "~bob~Mic2~" + bob.id + "~-~-~");
        bob.say("055" + ROOM + "~bob~Mic3~" + bob.id + "~-~-~");
        assertTrue(waitFor(() -> bob.id.equals(MainActivity.mic3User)));
        assertEquals(MainActivity.userId, MainActivity.mic2User);
        // Asking for bob's seat turns the mic off first; the refusal brings back the room's seats, own mic on.
        assertTrue(waitFor(() -> MainActivity.micActive));
        click(MainActivity.seatImage3);
        click(seatMenu(R.id.mainClick2_10));
        assertFalse(MainActivity.micActive);
        assertTrue(waitFor(() -> MainActivity.micActive));
        assertEquals(bob.id, MainActivity.mic3User);
    }

    @Test
    public void acceptingAMicInvitationTakesTheOfferedSeat() throws InterruptedException {
        Member bob = twoInRoom(false);
        // An invitation line: room id, inviter name, invited user id and the offered seat label
        // Mic4.
        bob.say("058" + ROOM + "~bob~" + MainActivity.userId + "~Mic4~");
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()));
        AlertDialog invitation = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("bob", shadowOf(invitation).getMessage().toString());
        assertEquals("Take the offered seat", invitation.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        click(invitation.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(waitFor(() -> MainActivity.userId.equals(MainActivity.mic4User)));
        // Accepting takes seat 4, which bob sees in field 5 of the seat line.
        assertTrue(waitFor(() -> MainActivity.userId.equals(bob.field("055", 5))));
    }

    @Test
    public void leaveSeatFreesItOnBothSides() throws InterruptedException {
        Member bob = twoInRoom(false);
        takeSeat(1, MainActivity.seatImage1);
        click(MainActivity.seatImage1);
        click(seatMenu(R.id.mainClick2_11));
        // A freed seat shows its own number, so seat 1 reads "1" in the app and in field 2 of
        // bob's seat line.
        assertTrue(waitFor(() -> MainActivity.mic1User.equals("1")));
        assertTrue(waitFor(() -> bob.field("055", 2).equals("1")));
        assertFalse(shown(MainActivity.seatedView0));
    }

    @Test
    public void muteOwnMicShowsTheSeatMutedOnBothSides() throws InterruptedException {
        Member bob = twoInRoom(false);
        takeSeat(1, MainActivity.seatImage1);
        assertTrue(waitFor(() -> MainActivity.micActive));
        click(R.id.micButton);
        // Muting shows seat 1's muted mark and sets field 20, seat 1's mic state, to "off" for
        // bob.
        assertTrue(waitFor(() -> shown(MainActivity.micReaction1)));
        assertFalse(MainActivity.micActive);
        assertTrue(waitFor(() -> bob.field("055", 20).equals("off")));
        click(R.id.micButton);
        assertTrue(waitFor(() -> !shown(MainActivity.micReaction1) && bob.field("055", 20).equals("on")));
    }

    @Test
    public void hornMutesRoomSoundAndTheRoomSeesIt() throws InterruptedException {
        Member bob = twoInRoom(false);
        click(R.id.imgHornMute);
        assertTrue(MainActivity.soundMuted);
        // The mute travels as a ¦soundMute¦ mark in the member records; unmuting replaces it with
        // ¦sound0¦.
        assertTrue(waitFor(() -> MainActivity.memberRecords.contains("¦soundMute¦")
                && bob.last("040").contains("¦soundMute¦")));
        click(R.id.imgHornMute);
        assertTrue(waitFor(() -> !bob.last("040").contains("¦soundMute¦") && bob.last("040").contains("¦sound0¦")));
    }

    @Test
    public void usersPanelListsTheMembers() throws InterruptedException {
        twoInRoom(false);
        click(R.id.mainClick25);
        assertTrue(shown(MainActivity.usersPanel));
        AbsListView strip = MainActivity.memberStripGrid;
        assertTrue(waitFor(() -> strip.getChildCount() == 2));
        click(R.id.mainClick20);
        assertFalse(shown(MainActivity.usersPanel));
    }

    @Test
    public void ownerInvitesAMemberToTheMicAndRemovesThem() throws InterruptedException {
        Member bob = twoInRoom(true);
        AbsListView strip = MainActivity.memberStripGrid;
        // The adapter instance is kept so the test can tell when the Users button has replaced it.
        Object before = strip.getAdapter();
        click(R.id.mainClick25);
        // Users asks for the member list again: its rows replace the strip's.
        assertTrue(waitFor(() -> strip.getAdapter() != before && strip.getChildCount() == 2));
        View bobRow = strip.getChildAt(0);
        // Bob's row is found by the id shown in its textView_num; the first row is the fallback.
        for (int i = 0; i < strip.getChildCount(); i++) {
            if (bob.id.equals(((TextView) strip.getChildAt(i).findViewById(R.id.textView_num)).getText().toString())) {
                bobRow = strip.getChildAt(i);
            }
        }
        click(bobRow.findViewById(R.id.imageView_price));
        // The owner's invitation reaches bob as 058 with the room id, seat Mic1 and the inviter
        // name room001.
        assertTrue(waitFor(() -> bob.last("058").equals("058" + ROOM + "~Mic1~room001~")));
        // Bob accepts by asking for seat 1 himself.
        bob.say("055" + ROOM + "~bob~Mic1~" + bob.id + "~-~-~");
        assertTrue(waitFor(() -> bob.id.equals(MainActivity.mic1User)));
        click(R.id.mainClick20);
        click(MainActivity.seatImage1);
        assertEquals(bob.id, MainActivity.memberNameText.getText().toString());
        click(seatMenu(R.id.mainClick2_23));
        assertTrue(waitFor(() -> MainActivity.mic1User.equals("1") && bob.field("055", 2).equals("1")));
    }

    @Test
    public void kickedMemberLeavesTheRoom() throws InterruptedException {
        Member bob = twoInRoom(true);
        bob.say("055" + ROOM + "~bob~Mic5~" + bob.id + "~-~-~");
        assertTrue(waitFor(() -> bob.id.equals(MainActivity.mic5User)));
        click(MainActivity.seatImage5);
        click(seatMenu(R.id.mainClick2_27));
        // The kick closes bob's socket, drops the count to 1 and frees seat 5, which then reads
        // "5".
        assertTrue(waitFor(() -> bob.closed && "1".equals(MainActivity.memberCountText.getText().toString())
                && "5".equals(MainActivity.mic5User)));
    }

    @Test
    public void publicToggleSwitchesTheRoomsMicStateForEveryone() throws InterruptedException {
        Member bob = twoInRoom(true);
        click(MainActivity.seatImage3);
        click(seatMenu(R.id.mainClick2_7));
        // The seat menu's public toggle sends 063 with the new state to everyone; a second tap
        // turns it back on.
        assertTrue(waitFor(() -> bob.last("063").equals("063" + ROOM + "~off~")));
        assertTrue(waitFor(() -> activity.getPublicState().equals("off")));
        click(MainActivity.seatImage3);
        click(seatMenu(R.id.mainClick2_7));
        assertTrue(waitFor(() -> activity.getPublicState().equals("on") && bob.last("063").endsWith("~on~")));
    }

    @Test
    public void guestCannotTakeASeatWhileTheRoomIsNotPublic() throws InterruptedException {
        Member bob = twoInRoom(false);
        // Bob's 063 line sets the room to non-public for the app as well.
        bob.say("063" + ROOM + "~bob~Lobby~" + ROOM + "~off~");
        assertTrue(waitFor(() -> activity.getPublicState().equals("off")));
        click(MainActivity.seatImage1);
        click(seatMenu(R.id.mainClick2_10));
        assertEquals(activity.getString(R.string.publiconly), ShadowToast.getTextOfLatestToast());
        // The wait's result is ignored; it only gives a wrongly granted seat time to show before
        // seat 1 is checked as still free.
        waitFor(() -> !MainActivity.mic1User.equals("1"));
        assertEquals("1", MainActivity.mic1User);
    }

    @Test
    public void seatWatchdogTurnsTheMicOffOnceTheSeatIsLost() throws InterruptedException {
        Member bob = twoInRoom(false);
        takeSeat(6, MainActivity.seatImage6);
        // The watchdog (every 5 s) has seen the seat's mic on.
        assertTrue(waitFor(() -> MainActivity.micActive && !MainActivity.seatState.hasPending));
        // Bob's 059 line names the app's user and takes them off the seat, which then reads "6".
        bob.say("059" + ROOM + "~bob~" + MainActivity.userId + "~Mic~");
        assertTrue(waitFor(() -> MainActivity.mic6User.equals("6")));
        assertTrue(waitFor(() -> !MainActivity.micActive));
    }

    @Test
    public void closingTheAppLeavesTheRoom() throws InterruptedException {
        Member bob = twoInRoom(false);
        takeSeat(7, MainActivity.seatImage7);
        assertTrue(waitFor(() -> MainActivity.userId.equals(bob.field("055", 8))));
        // Driving the activity through pause, stop and destroy is what makes the app leave the
        // room.
        controller.pause().stop().destroy();
        controller = null;
        // After leaving, bob's latest join line no longer names the user, seat 7 shows as free
        // ("7"), and the room connection is cleared.
        assertTrue(waitFor(() -> !bob.last("040").contains(MainActivity.userId) && bob.field("055", 8).equals("7")));
        assertEquals(null, MainActivity.roomConnection);
    }
}
