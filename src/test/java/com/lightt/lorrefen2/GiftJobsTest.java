package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUiHelper;
import app.lorrefen.handlers.BetPanel;
import app.lorrefen.handlers.ItemViewHolder;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import server.Gifts;

/** Gift and slots jobs (protocol.md §5.1, 51-55) from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GiftJobsTest extends StandInTest {
    /**
     * The room every gift line below is addressed to; Peer.join enters it.
     */
    private static final String ROOM = "100001";

    /** Another user on raw main and room connections: what the server sends it, decoded. */
    private final class Peer {
        /**
         * onMessage runs on the socket threads while the test thread streams this list, so a
         * copy-on-write list lets both use it without locking.
         */
        final List<String> got = new CopyOnWriteArrayList<>();
        final String name;
        final String id;
        /**
         * Null until join() opens the room-channel connection.
         */
        WebSocketClient room;

        Peer(String name) throws Exception {
            this.name = name;
            // The main connection is not kept, but its frames still land in `got`, which is where
            // the RegUsr reply is found.
            connect(server.mainPort()).send("RegUsr~" + name + "~secret~~~~~");
            String reply = await("RegUsr~");
            // The user id is field 1 of the RegUsr reply, cut at the first separator character.
            id = reply.split("~")[1].split("ͺ")[0];
        }

        WebSocketClient connect(int port) throws Exception {
            WebSocketClient c = new WebSocketClient(URI.create("ws://127.0.0.1:" + port)) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                }

                @Override
                public void onMessage(String frame) {
                    // Each frame is Base64-decoded, read as UTF-8 and passed through xorWithKey,
                    // and only the resulting text is stored.
                    got.add(ChatUiHelper.xorWithKey(new String(Base64.getDecoder().decode(frame), StandardCharsets.UTF_8)));
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                }

                @Override
                public void onError(Exception e) {
                }
            };
            // Fails the test if the socket is not open within 5 seconds.
            assertTrue(c.connectBlocking(5, TimeUnit.SECONDS));
            return c;
        }

        /** Joins the lobby room (040, user id in field 10) and waits until the app lists it. */
        void join() throws Exception {
            room = connect(server.roomPort());
            // In the 040 join line the peer's name is field 1, and its id sits in field 10 after
            // the placeholder fields.
            room.send("040" + ROOM + "~" + name + "~~~~1~~1~1~no~" + id + "~~~");
            // Waits until the app's member records hold the peer's id, so later steps see the peer
            // as present in the room.
            assertTrue(waitFor(() -> MainActivity.memberRecords.contains(id)));
        }

        /** Takes seat 0 of the room (055, seat tag Mic0) and waits until the app shows it. */
        void takeSeat0() {
            // The 055 line carries the name, the seat tag, the id and two "-" fields.
            room.send("055" + ROOM + "~" + name + "~Mic0~" + id + "~-~-~");
            assertTrue(waitFor(() -> id.equals(MainActivity.mic0User)));
        }

        /**
         * Returns null if no matching line arrives within waitFor's limit, so callers assert on
         * the result.
         */
        String await(String prefix) {
            waitFor(() -> find(prefix) != null);
            return find(prefix);
        }

        String find(String prefix) {
            // Returns the first match in arrival order, so an older matching line wins over a
            // newer one.
            return got.stream().filter(m -> m.startsWith(prefix)).findFirst().orElse(null);
        }
    }

    /** In a room with peer on seat 0: opens the gift panel and waits for its list and recipient. */
    private Peer openGiftPanelInRoom(String name) throws Exception {
        launch();
        assertTrue(register(name, "secret"));
        joinFirstRoom();
        // The peer's account name is the user's name with "p" added, so every test uses distinct
        // accounts.
        Peer peer = new Peer(name + "p");
        peer.join();
        peer.takeSeat0();
        click(R.id.giftPanelClick0);
        // The wait ends only once all three gifts are listed and the spinner shows the peer's id,
        // which is the default because the peer sits on seat 0.
        assertTrue(waitFor(() -> giftCount() == 3 && peer.id.equals(MainActivity.spinnerText.getText().toString())));
        return peer;
    }

    private static int giftCount() {
        // Reports 0 while no adapter is set, so the waits can poll before the list has loaded.
        return MainActivity.giftListView.getAdapter() == null ? 0 : MainActivity.giftListView.getAdapter().getCount();
    }

    /** Scrolls to gift row i, picks it, types the count and taps send. */
    private void send(int row, String count) {
        AbsListView list = MainActivity.giftListView;
        list.setSelection(row);
        // Waits for layout to bring the row on screen, because getChildAt indexes only the rows
        // that are visible.
        assertTrue(waitFor(() -> list.getLastVisiblePosition() >= row && list.getFirstVisiblePosition() <= row));
        // The child index is the row minus the first visible position. The view is looked up by
        // its numeric id as written.
        View item = list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(2131362288);
        assertTrue(item.isShown());
        click(item);
        type(R.id.giftCountText, count);
        click(R.id.giftSendButton);
    }

    @Test
    public void giftInRoomAnimatesForEveryoneAndCostsCoins() throws Exception {
        Peer peer = openGiftPanelInRoom("gifter01");
        // Two of row 0 cost 2 × 10, so 1000 becomes 980.
        send(0, "2");
        assertTrue(waitFor(() -> MainActivity.coinsText.getText().toString().equals("980")));
        // The relayed 025 line holds the sender's name, the count, the recipient's id, the gift,
        // its unit price and the sender's id.
        String line = "025" + ROOM + "~gifter01~2~" + peer.id + "~rose~10~" + MainActivity.userId + "~";
        assertTrue(peer.await(line) != null);
        assertTrue(waitFor(() -> MainActivity.svgaView.isAnimating()));
        assertTrue(shown(MainActivity.animationContainer));
        // The gift also adds exactly one line to the room chat.
        assertEquals(1, MainActivity.roomChatList.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.gift_line, "rose", "2", peer.id), activity.chatLines.get(0).subtitle);
        // The animation ends after 8 s.
        assertTrue(waitFor(() -> !shown(MainActivity.animationContainer)));
        assertFalse(MainActivity.svgaView.isAnimating());
        // Once the animation is over, the view's drawable is cleared as well as its animation.
        assertNull(MainActivity.svgaView.getDrawable());
    }

    @Test
    public void giftAboveBalanceIsRefused() throws Exception {
        Peer peer = openGiftPanelInRoom("gifter02");
        // 101 × 10 = 1010 is more than the 1000 balance; a count of 100 would cost exactly 1000.
        send(0, "101");
        assertTrue(waitFor(() -> activity.getString(R.string.WalletLeastBoxNo).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1000", MainActivity.coinsText.getText().toString());
        // Only a refused gift leaves both the balance and the peer's received lines without a 025
        // entry.
        assertNull(peer.find("025"));
    }

    @Test
    public void giftFromOwnProfile() throws Exception {
        // Someone else heads the top ranking: their profile, viewed first, is not the own profile's recipient.
        new Peer("gifter03p");
        launch();
        assertTrue(register("gifter03", "secret"));
        joinFirstRoom();
        click(R.id.lobbyButton);
        click(R.id.rankingTabIcon);
        click(R.id.mainClick2_17);
        View popup = MainActivity.rankPopup.rootView;
        // The ranking popup must show the other account first before its profile is opened.
        assertTrue(waitFor(() -> "gifter03p".equals(((TextView) popup.findViewById(R.id.gift_text_1)).getText().toString())));
        click(popup.findViewById(R.id.Imguser));
        assertTrue(waitFor(() -> "gifter03p".equals(MainActivity.profileNameText.getText().toString())));
        click(R.id.micClick2_2);
        click(popup.findViewById(R.id.closeiconmsg));
        click(R.id.extraTabIcon);
        click(R.id.mainClick4);
        assertTrue(shown(activity.giftPanel));
        // Opened from the user's own profile, the gift panel names the user as receiver rather
        // than the profile viewed earlier.
        assertEquals("gifter03", MainActivity.giftReceiverName.getText().toString());
        assertTrue(waitFor(() -> giftCount() == 3 && "gifter03".equals(MainActivity.spinnerText.getText().toString())));
        // One gift from row 1: 1000 − 300 = 700.
        send(1, "1");
        assertTrue(waitFor(() -> MainActivity.coinsText.getText().toString().equals("700")));
    }

    @Test
    public void frameTheServerDoesNotHoldShowsTheDownloadError() {
        launch();
        assertTrue(register("gifter07", "secret"));
        // An admin sets a frame no catalogue lists: its file answers 404.
        server.store.setProfileField(MainActivity.userId, 31, "gone.svga");
        joinFirstRoom();
        // Confirms the app received the changed profile before the tab that shows the frame is
        // opened.
        assertTrue(waitFor(() -> MainActivity.profileDataText.getText().toString().contains("gone.svga")));
        click(R.id.lobbyButton);
        click(R.id.extraTabIcon);
        assertTrue(waitFor(() -> "Error downloading SVGA file".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(MainActivity.frameSvgaView.isAnimating());
    }

    @Test
    public void giftFromMemberPopup() throws Exception {
        launch();
        assertTrue(register("gifter06", "secret"));
        joinFirstRoom();
        Peer peer = new Peer("gifter06p");
        peer.join();
        AbsListView strip = MainActivity.memberStripGrid;
        // The current adapter is held so the wait below can tell when a new member list has
        // replaced it.
        Object before = strip.getAdapter();
        click(R.id.mainClick25);
        // Users asks for the member list again: its rows replace the strip's.
        assertTrue(waitFor(() -> strip.getAdapter() != before && strip.getChildCount() == 2));
        // Row order is not fixed, so the row whose item string contains the peer's id is chosen.
        int i = ((String) strip.getItemAtPosition(0)).contains(peer.id) ? 0 : 1;
        clickRow(strip, i);
        View gift = activity.userPopup.getContentView().findViewById(R.id.mainClick2_13);
        assertTrue(gift.isShown());
        click(gift);
        assertTrue(shown(activity.giftPanel));
        assertEquals(peer.id, MainActivity.giftUserText.getText().toString());
        assertTrue(waitFor(() -> giftCount() == 3 && peer.id.equals(MainActivity.spinnerText.getText().toString())));
        send(0, "1");
        // The prefix stops after the gift name, so this assertion does not depend on the price or
        // the sender-id fields.
        assertTrue(peer.await("025" + ROOM + "~gifter06~1~" + peer.id + "~rose~") != null);
        // One rose costs 10, leaving 990.
        assertTrue(waitFor(() -> MainActivity.coinsText.getText().toString().equals("990")));
    }

    @Test
    public void recipientIsTheFirstSeatedUserWhenSeatZeroIsEmpty() throws Exception {
        launch();
        assertTrue(register("gifter09", "secret"));
        joinFirstRoom();
        Peer peer = new Peer("gifter09p");
        peer.join();
        // The peer takes seat 2 while seat 0 stays empty.
        peer.room.send("055" + ROOM + "~" + peer.name + "~Mic2~" + peer.id + "~-~-~");
        assertTrue(waitFor(() -> peer.id.equals(MainActivity.mic2User)));
        click(R.id.giftPanelClick0);
        // Read at once, without a wait: the recipient must already be set when the panel opens.
        assertEquals(peer.id, MainActivity.selectedRecipientText.getText().toString());
    }

    @Test
    public void recipientCardShowsSeatedUser() throws Exception {
        Peer peer = openGiftPanelInRoom("gifter04");
        assertEquals(peer.id, MainActivity.selectedRecipientText.getText().toString());
        // Tapping the recipient closes the gift panel and opens that member's profile card.
        click(R.id.selectedRecipientText);
        assertFalse(shown(activity.giftPanel));
        assertTrue(shown(MainActivity.profileCard));
        // The card names its member in lines a user sees.
        assertTrue(waitFor(() -> hidden(MainActivity.profileCardNameText) == null && hidden(MainActivity.profileCardIdText) == null));
        assertEquals(peer.id, MainActivity.profileCardIdText.getText().toString());
        assertEquals(peer.name, MainActivity.profileCardNameText.getText().toString());
        // Follow, then Gift to the card's member; the gift panel and the card are left by their own buttons.
        assertTrue(waitFor(() -> "nouser".equals(MainActivity.followUserButton.getTag())));
        click(MainActivity.followUserButton);
        assertTrue(waitFor(() -> "okuser".equals(MainActivity.followUserButton.getTag())));
        click(R.id.profileActionFirst);
        assertTrue(shown(activity.giftPanel));
        assertEquals(peer.id, MainActivity.giftUserText.getText().toString());
        click(R.id.giftPanelClose);
        click(R.id.profileCardClose);
        assertFalse(shown(MainActivity.profileCard));
        // Chat with the card's member.
        click(R.id.giftPanelClick0);
        click(R.id.selectedRecipientText);
        click(R.id.profileActionSecond);
        assertTrue(shown(MainActivity.privateChatPanel));
    }

    @Test
    public void bigGiftShowsBannerToEveryUser() throws Exception {
        Peer peer = openGiftPanelInRoom("gifter05");
        // Row 2 costs 1000, the whole balance, which is why the coins text ends at 0.
        send(2, "1");
        // The public banner line names the sender's id and name, the recipient's id and name, the
        // gift, its type and its file.
        String banner = "stMsgPublicGiftALL~" + MainActivity.userId + "~gifter05~" + peer.id + "~gifter05p~Castle~svga~castle.svga~";
        assertTrue(peer.await(banner) != null);
        assertTrue(waitFor(() -> shown(MainActivity.giftBanner)));
        assertEquals("gifter05", MainActivity.giftUserNameText.getText().toString());
        assertEquals("gifter05p", MainActivity.giftTargetNameText.getText().toString());
        assertTrue(waitFor(() -> MainActivity.coinsText.getText().toString().equals("0")));
        // The banner hides again without any user action.
        assertTrue(waitFor(() -> !shown(MainActivity.giftBanner)));
    }

    /** A level-10 user logs in and opens the slots game from the lobby banner. */
    private BetPanel openSlots(String name) throws Exception {
        // The player is created as a raw Peer so its level can be set on the server before the app
        // logs in.
        Peer player = new Peer(name);
        Gifts.setLevelForTest(server, player.id, 10);
        launch();
        // Logs in rather than registers, because the account already exists.
        type(R.id.loginNameInput, name);
        type(R.id.loginPasswordInput, "secret");
        click(R.id.loginButton);
        assertTrue(waitFor(() -> shown(MainActivity.mainLayout) && MainActivity.bannerPager.getAdapter() != null));
        // Jumps to page 3 without animation, then waits for the pager's RecyclerView to bind that
        // page before taking its container.
        MainActivity.bannerPager.setCurrentItem(3, false);
        RecyclerView pages = (RecyclerView) MainActivity.bannerPager.getChildAt(0);
        assertTrue(waitFor(() -> pages.findViewHolderForAdapterPosition(3) != null));
        View banner = ((ItemViewHolder) pages.findViewHolderForAdapterPosition(3)).container;
        assertTrue(banner.isShown());
        click(banner);
        assertTrue(shown(MainActivity.slotsView));
        assertTrue(waitFor(() -> BetPanel.balanceText.getText().toString().equals("1000")));
        return MainActivity.userPanel;
    }

    @Test
    public void betPaysOutAndUpdatesBalance() throws Exception {
        BetPanel panel = openSlots("player01");
        // From a price of 40, fastCart doubles the price to 80 and fastPay halves it back to 40.
        click(R.id.btn_fastCart);
        assertEquals("80", panel.priceText.getText().toString());
        click(R.id.btn_fastPay);
        assertEquals("40", panel.priceText.getText().toString());
        // buttonBack places the bet, and 40 is taken at once: 1000 − 40 = 960.
        click(R.id.buttonBack);
        assertEquals("960", BetPanel.balanceText.getText().toString());
        assertTrue(waitFor(() -> panel.label.getText().length() > 0));
        // The win is read from the label once it has text and may be any amount, so the final
        // balance is checked as 960 plus it.
        int win = Integer.parseInt(panel.label.getText().toString());
        assertTrue(waitFor(() -> BetPanel.balanceText.getText().toString().equals(String.valueOf(960 + win))));
        click(R.id.cup_overlay);
        assertFalse(shown(panel.overlay));
        click(R.id.slotsClose);
        assertFalse(shown(MainActivity.slotsView));
    }

    @Test
    public void betAboveBalanceIsRefused() throws Exception {
        BetPanel panel = openSlots("player02");
        // Five doublings from 40 give 40 × 2^5 = 1280, which is more than the 1000 balance.
        for (int i = 0; i < 5; i++) {
            click(R.id.btn_fastCart);
        }
        assertEquals("1280", panel.priceText.getText().toString());
        click(R.id.buttonBack);
        // The app's refusal toast text, compared verbatim.
        assertEquals("ليس لديك رصيد كافي", ShadowToast.getTextOfLatestToast());
        assertEquals("1000", BetPanel.balanceText.getText().toString());
        // After a refusal the panel is not left busy, so another bet can be placed.
        assertFalse(panel.busy);
    }
}
