/*
 * Drives the store, bag, wallet, coin purchase, transfer and agency screens of MainActivity
 * through StandInTest's tap helpers, then checks both the UI and the profile fields the server
 * stores. Tests seed profile fields through server.store.setProfileField (agent balance, agency
 * id, diamonds) before acting, and read coins back with profileField. Some tests add a second
 * user. registerTwo registers two accounts in the app, logging out between them. peer instead
 * opens a RoomJobsTest.Member socket on the main port that sends raw protocol lines and records
 * the replies. A new account starts with 1000 coins, and the expected numbers build on that.
 */
package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.lorrefen.handlers.AudioViewHolder;
import app.lorrefen.handlers.JsBridge;

import com.lightt.lorrefen2.RoomJobsTest.Member;
import com.stripe.android.paymentsheet.StandInBillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Store, bag, wallet, coin top-up and agency jobs (protocol.md ViewGroup.5.1, 56-63, 81-84) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest extends StandInTest {
    /**
     * Field numbers in the server's profile record, as read and written by profileField and
     * setProfileField: coins, agency id and agent balance.
     */
    private static final int COINS = 7, AGENCY = 53, BALANCE = 57;

    /**
     * Opened only by the tests that need it; closePeer closes it when set.
     */
    private Member peer;

    @After
    public void closePeer() throws InterruptedException {
        if (peer != null) {
            peer.closeBlocking();
        }
    }

    /** A second user on the main channel, registered as name. */
    private Member peer(String name) throws InterruptedException {
        // Registers with a raw RegUsr line, waits for the reply, and takes the id as the first
        // part of the reply's field 1, split on the separator character.
        Member m = new Member(server.mainPort());
        assertTrue(m.connectBlocking());
        m.say("RegUsr~" + name + "~secret~~~~~");
        assertTrue(waitFor(() -> !m.last("RegUsr~").isEmpty()));
        // The -1 limit keeps trailing empty parts; only part 0 is used.
        m.id = m.field("RegUsr~", 1).split("\u037a", -1)[0];
        return m;
    }

    private String coins(String userId) {
        return server.store.profileField(userId, COINS);
    }

    /** The texts a list row shows. */
    private static List<String> texts(View v) {
        // Collects depth first in child order; a TextView's children are not searched, and a
        // Button counts because it is a TextView.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** Runs the main looper for half a second, for replies that must not come. */
    private static void settle() {
        // waitFor returns as soon as the deadline passes, so this spends half a second running the
        // looper; the assertions that follow check that nothing changed.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Taps a side-menu entry, opening the menu first when it is closed. */
    private void menu(int id) {
        // The entry being off screen is taken to mean the side menu is closed; mainClick8 opens
        // it.
        if (!activity.findViewById(id).isShown()) {
            click(R.id.mainClick8);
        }
        click(id);
    }

    private void openWallet() {
        menu(R.id.mainClick7);
    }

    private static boolean toastShown(String text) {
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        return waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    private static boolean dialogShown(String text) {
        return waitFor(() -> {
            // Only the latest AlertDialog is checked; an earlier dialog with the same text does
            // not count.
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && text.equals(String.valueOf(shadowOf(d).getMessage()));
        });
    }

    /** Registers a second account after logging the first out; returns the first's id. */
    private String registerTwo(String first, String second) {
        assertTrue(register(first, "secret"));
        String firstId = MainActivity.userId;
        // mainClick26 logs out, which brings back the login screen that register types into.
        menu(R.id.mainClick26);
        // The extra wait confirms userId moved to the second account, since register alone only
        // checks that it begins with "ID".
        assertTrue(register(second, "secret") && waitFor(() -> !MainActivity.userId.equals(firstId)));
        return firstId;
    }

    private void transfer(String to, String amount, String note) {
        // Opens the wallet only when it is not already showing, so back-to-back transfers reuse
        // the open panel.
        if (!shown(activity.walletPanel)) {
            openWallet();
        }
        click(R.id.walletTransferButton);
        type(R.id.walletTransferIdInput, to);
        type(R.id.walletTransferAmountInput, amount);
        type(R.id.walletTransferNoteInput, note);
        click(R.id.actionClick4);
    }

    /** The package record a coins-page cell hands to Android.SetCoinstData, by its coins. */
    private static String coinCell(String coins) {
        // Reads the HTML last loaded into the coins WebView and scans each SetCoinstData('...')
        // call in it.
        String html = shadowOf(MainActivity.coinsWebView).getLastLoadDataWithBaseURL().data;
        Matcher m = Pattern.compile("SetCoinstData\\('([^']*)'\\)").matcher(html);
        while (m.find()) {
            Matcher u = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(m.group(1));
            StringBuilder rec = new StringBuilder();
            while (u.find()) {
                u.appendReplacement(rec, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(u.group(1), 16))));
            }
            u.appendTail(rec);
            // Fields are split on ¦, and field 1 is the coin amount, so "c2¦550¦5¦" matches 550.
            if (rec.toString().split("¦")[1].equals(coins)) {
                return rec.toString();
            }
        }
        throw new AssertionError("no cell for " + coins + " coins");
    }

    /** Taps a coins-page cell (the page's JavaScript calls the bridge) and confirms. */
    private void buyCoins(String coins) {
        // Calls the Java object the WebView exposes as "Android" directly, the way the page's
        // script would.
        JsBridge bridge = (JsBridge) shadowOf(MainActivity.coinsWebView).getJavascriptInterface("Android");
        bridge.SetCoinstData(coinCell(coins));
        // The purchase goes through only after the positive button of the confirm dialog is
        // tapped.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void walletShowsCoinsAndPackages() {
        launch();
        assertTrue(register("wallet01", "secret"));
        openWallet();
        assertTrue(shown(activity.walletPanel));
        assertEquals("1000", MainActivity.coinsText.getText().toString());
        // The wallet shows the coins itself, before any room is joined.
        assertEquals("1000", MainActivity.walletCoinsText.getText().toString());
        // The packages page loads asynchronously; the wait covers its HTML arriving.
        assertTrue(waitFor(() -> shadowOf(MainActivity.coinsWebView).getLastLoadDataWithBaseURL() != null));
        assertEquals("c2¦550¦5¦", coinCell("550"));
        click(R.id.walletBackButton);
        assertFalse(shown(activity.walletPanel));
    }

    @Test
    public void coinPackageFromAgentBalanceCreditsCoins() {
        launch();
        assertTrue(register("agent001", "secret"));
        // The agent balance is seeded on the server before the wallet opens and reads it.
        server.store.setProfileField(MainActivity.userId, BALANCE, "20");
        openWallet();
        assertTrue(waitFor(() -> shadowOf(MainActivity.coinsWebView).getLastLoadDataWithBaseURL() != null));
        buyCoins("550");
        assertTrue(toastShown(activity.getString(R.string.ChatBuyRechargeBoxYes)));
        // Buying 550 coins takes the balance from 20 to 15 and the coins from 1000 to 1550.
        assertTrue(waitFor(() -> "1550".equals(MainActivity.coinsText.getText().toString())));
        assertEquals("15", server.store.profileField(MainActivity.userId, BALANCE));
    }

    @Test
    public void coinPackageBeyondAgentBalanceIsRefused() {
        launch();
        assertTrue(register("agent002", "secret"));
        server.store.setProfileField(MainActivity.userId, BALANCE, "20");
        openWallet();
        assertTrue(waitFor(() -> shadowOf(MainActivity.coinsWebView).getLastLoadDataWithBaseURL() != null));
        // A 14000-coin package is more than a balance of 20 covers, so neither coins nor balance
        // move.
        buyCoins("14000");
        assertTrue(toastShown(activity.getString(R.string.WalletLeastBoxNo)));
        assertEquals("1000", coins(MainActivity.userId));
        assertEquals("20", server.store.profileField(MainActivity.userId, BALANCE));
    }

    @Test
    public void cardTopUpCreditsOnlyWhenPaid() {
        launch();
        assertTrue(register("cardbuy1", "secret"));
        openWallet();
        click(R.id.walletCardsButton);
        // The wallet button starts ActivityWallte by intent; Robolectric only records that, so the
        // test builds the activity from the recorded intent.
        ActivityWallte wallet = Robolectric.buildActivity(ActivityWallte.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The billing service answers unpaid: nothing is credited.
        click(wallet.findViewById(R.id.walletPackage2));
        // A filled clientSecret shows the billing request went through; settle then gives any
        // wrong credit time to appear.
        assertTrue(waitFor(() -> !wallet.clientSecret.isEmpty()));
        settle();
        assertEquals("1000", coins(MainActivity.userId));
        assertFalse(wallet.isFinishing());
        // The paid flag is a static of the billing service, so it is reset in finally to keep
        // later tests unpaid even if this one fails.
        StandInBillingService.setPaidForTest(true);
        try {
            click(wallet.findViewById(R.id.walletPackage2));
            assertTrue(dialogShown("550 coins"));
        } finally {
            StandInBillingService.setPaidForTest(false);
        }
        // A paid top-up closes the wallet activity and credits 550 coins, from 1000 to 1550.
        assertTrue(wallet.isFinishing());
        assertTrue(waitFor(() -> "1550".equals(MainActivity.coinsText.getText().toString())));
    }

    @Test
    public void transferMovesCoinsToTheTarget() {
        launch();
        String target = registerTwo("target01", "sender01");
        transfer(target, "300", "rent");
        assertTrue(dialogShown(activity.getString(R.string.TransTransBoxInfoYes)));
        assertFalse(shown(activity.walletTransferPanel));
        // Moving 300 takes the target from 1000 to 1300 and the sender from 1000 to 700.
        assertEquals("1300", coins(target));
        assertEquals("700", coins(MainActivity.userId));
    }

    @Test
    public void transferWithEmptyFieldIsNotSentAndBeyondBalanceIsRefused() {
        launch();
        String target = registerTwo("target02", "sender02");
        // With the note empty nothing is sent: the panel stays open and the target keeps 1000.
        transfer(target, "300", "");
        settle();
        assertTrue(shown(activity.walletTransferPanel));
        assertEquals("1000", coins(target));
        // 5000 is more than the sender's 1000, so the not-enough toast shows and both balances
        // stay unchanged.
        transfer(target, "5000", "rent");
        assertTrue(toastShown(activity.getString(R.string.WalletLeastBoxNo)));
        assertEquals("1000", coins(target));
        assertEquals("1000", coins(MainActivity.userId));
    }

    @Test
    public void historyListsTransfersAndAgentsListsAgents() {
        launch();
        String target = registerTwo("target03", "sender03");
        // Profile field 54 is set to YES on the target, and the agents list then shows exactly
        // that account.
        server.store.setProfileField(target, 54, "YES");
        transfer(target, "300", "rent");
        assertTrue(dialogShown(activity.getString(R.string.TransTransBoxInfoYes)));
        click(R.id.walletHistoryButton);
        assertTrue(waitFor(() -> MainActivity.walletReportList.getChildCount() > 0));
        // One transfer gives exactly one history row.
        assertEquals(1, MainActivity.walletReportList.getAdapter().getCount());
        View row = MainActivity.walletReportList.getChildAt(0);
        assertTrue(row.isShown() && texts(row).contains(activity.getString(R.string.txn_transfer)));
        // Agents, the row's last button, keeps its full width and is scrolled to.
        TextView agents = activity.findViewById(R.id.walletAgentsButton);
        assertTrue(agents.getWidth() >= agents.getMinWidth());
        click(R.id.walletAgentsButton);
        assertTrue(waitFor(() -> MainActivity.shippingAgentList.getChildCount() > 0));
        assertEquals(1, MainActivity.shippingAgentList.getAdapter().getCount());
        View agent = MainActivity.shippingAgentList.getChildAt(0);
        assertTrue(agent.isShown() && texts(agent).contains(target));
    }

    /** The row of a store or bag grid at position, once the grid shows it. */
    private static View row(Supplier<GridView> grid, int position) {
        // A grid lays out rows lazily, so having more children than position means the row exists.
        // The Supplier re-reads the field on each pass because it may be null or replaced.
        assertTrue(waitFor(() -> grid.get() != null && grid.get().getChildCount() > position));
        return grid.get().getChildAt(position);
    }

    private void openStoreFrames() {
        click(R.id.homeTabIcon);
        click(R.id.mainClick10);
        // An adapter on groundList marks the store as loaded; the pager then moves to page 1
        // (frames) without animation.
        assertTrue(waitFor(() -> MainActivity.groundList != null && MainActivity.groundList.getAdapter() != null));
        ((ViewPager) activity.findViewById(R.id.storePager)).setCurrentItem(1, false);
    }

    /** Taps a frame in the store, picks a plan and pays. */
    private void buyFrame(int position, int plan) {
        View frame = row(() -> MainActivity.frameList, position);
        click(frame.findViewById(R.id.giftmedia_button));
        assertTrue(shown(MainActivity.purchasePanel));
        // Plan option ids are looked up by the names planOption0, planOption1 and so on;
        // planSelect4 pays.
        click(activity.getResources().getIdentifier("planOption" + plan, "id", activity.getPackageName()));
        click(R.id.planSelect4);
    }

    @Test
    public void storeTabsListTheirItems() {
        launch();
        assertTrue(register("browse01", "secret"));
        openStoreFrames();
        // The server's store holds two backgrounds.
        assertEquals(2, MainActivity.groundList.getAdapter().getCount());
        assertTrue(texts(row(() -> MainActivity.groundList, 0)).contains("Ground A"));
        assertTrue(texts(row(() -> MainActivity.frameList, 1)).contains("Frame B"));
        // An entry effect's preview plays over the store and closes.
        ((ViewPager) activity.findViewById(R.id.storePager)).setCurrentItem(2, false);
        click(row(() -> MainActivity.entryEffectList, 0).findViewById(R.id.mediachat_mic_icon));
        assertTrue(MainActivity.svgaOverlay.isShown());
        click(R.id.svgaOverlayClose);
        assertFalse(shown(MainActivity.svgaOverlay));
    }

    @Test
    public void framePreviewedThenBoughtForSevenDaysCostsSevenTimesItsPrice() {
        launch();
        assertTrue(register("shopper1", "secret"));
        openStoreFrames();
        click(row(() -> MainActivity.frameList, 0).findViewById(R.id.giftmedia_play));
        assertTrue(shown(MainActivity.overlayPage1));
        buyFrame(0, 2);
        assertTrue(toastShown(activity.getString(R.string.ChatBuyRechargeBoxYes)));
        assertFalse(shown(MainActivity.purchasePanel));
        // Plan 2 is the seven-day plan, and coins fall from 1000 to 650, so the frame costs 350,
        // which is seven times 50.
        assertEquals("650", coins(MainActivity.userId));
    }

    @Test
    public void itemBeyondTheBalanceIsRefused() {
        launch();
        assertTrue(register("shopper2", "secret"));
        openStoreFrames();
        // A background: its row opens the panel with the icon it has loaded. The page asks for its list again.
        Object grounds = MainActivity.groundList.getAdapter();
        ((ViewPager) activity.findViewById(R.id.storePager)).setCurrentItem(0, false);
        assertTrue(waitFor(() -> MainActivity.groundList.getAdapter() != grounds));
        View ground = row(() -> MainActivity.groundList, 1);
        ImageView icon = ground.findViewById(R.id.search_icon);
        assertTrue(waitFor(() -> icon.getDrawable() instanceof BitmapDrawable));
        click(ground.findViewById(R.id.search_button));
        assertEquals("BackImage", MainActivity.purchaseItemType.getText().toString());
        // Plan 3 for this background costs more than 1000 coins, so the not-enough toast shows and
        // coins stay at 1000.
        click(R.id.planOption3);
        click(R.id.planSelect4);
        assertTrue(toastShown(activity.getString(R.string.WalletLeastBoxNo)));
        assertEquals("1000", coins(MainActivity.userId));
    }

    @Test
    public void boughtFrameIsInTheBagAndIsWorn() {
        launch();
        assertTrue(register("wearer01", "secret"));
        openStoreFrames();
        buyFrame(0, 0);
        assertTrue(toastShown(activity.getString(R.string.ChatBuyRechargeBoxYes)));
        // mainClick12 opens the bag; its first page is empty and says so in a dialog.
        click(R.id.mainClick12);
        assertTrue(dialogShown(activity.getString(R.string.EmptyList)));
        ((ViewPager) activity.findViewById(R.id.myItemsPager)).setCurrentItem(1, false);
        View frame = row(() -> MainActivity.myFrameList, 0);
        assertTrue(texts(frame).contains("Frame A"));
        click(frame.findViewById(R.id.bcmic_button));
        // Wearing the frame writes its file name into profile field 31.
        assertTrue(waitFor(() -> "frame.svga".equals(server.store.profileField(MainActivity.userId, 31))));
    }

    /** A member (with 500 diamonds) in the agency of the user then logged in, who owns it; returns the member's id. */
    private String agencyOfTwo(String member, String owner) {
        String memberId = registerTwo(member, owner);
        String ownerId = MainActivity.userId;
        // The owner's agency id is its own id and the member points to the owner; field 8 holds
        // the member's 500 diamonds.
        server.store.setProfileField(ownerId, AGENCY, ownerId);
        server.store.setProfileField(memberId, AGENCY, ownerId);
        server.store.setProfileField(memberId, 8, "500");
        return memberId;
    }

    @Test
    public void agencyOwnerSeesMembersAndRemovesOne() {
        launch();
        String member = agencyOfTwo("member01", "owner001");
        String owner = MainActivity.userId;
        menu(R.id.mainClick13);
        // The count of 2 covers the owner and the member.
        assertTrue(waitFor(() -> "2".equals(MainActivity.agencyCountText.getText().toString())));
        assertEquals(owner, MainActivity.agencyIdText.getText().toString());
        assertEquals("500", MainActivity.agencySalaryText.getText().toString());
        type(R.id.agencyIdInput, owner);
        click(R.id.mainClick15);
        // Row 0 is taken by the owner, so the member's row is child 1.
        assertTrue(waitFor(() -> MainActivity.agencyEditList.getChildCount() == 2));
        View row = MainActivity.agencyEditList.getChildAt(1);
        assertTrue(texts(row).contains(member));
        click(row.findViewById(R.id.speakermic_remove));
        // Removal sets the member's agency field to "-", while the owner's own field stays
        // unchanged.
        assertTrue(waitFor(() -> "-".equals(server.store.profileField(member, AGENCY))));
        assertEquals(owner, server.store.profileField(owner, AGENCY));
    }

    @Test
    public void performanceShowsTheAgencySalary() {
        launch();
        agencyOfTwo("member02", "owner002");
        String owner = MainActivity.userId;
        // Logging in again brings the profile with the agency id the panel asks for.
        menu(R.id.mainClick26);
        type(R.id.loginNameInput, "owner002");
        type(R.id.loginPasswordInput, "secret");
        click(R.id.loginButton);
        assertTrue(waitFor(() -> shown(MainActivity.mainLayout)));
        menu(R.id.mainClick17);
        assertTrue(shown(activity.performancePanel));
        assertTrue(waitFor(() -> owner.equals(MainActivity.performanceIdText.getText().toString())));
        assertEquals("500", MainActivity.performanceSalaryText.getText().toString());
        // The performance list shows both accounts.
        assertEquals(2, MainActivity.performanceList.getAdapter().getCount());
    }

    @Test
    public void inviteAFriendToTheAgency() throws Exception {
        // The peer registers before launch so its id is known for the search.
        peer = peer("friend01");
        launch();
        assertTrue(register("inviter1", "secret"));
        String owner = MainActivity.userId;
        server.store.setProfileField(owner, AGENCY, owner);
        // Follow the friend (search by id, the profile, like): the friends to invite are those followed.
        type(R.id.searchIdInput, peer.id);
        click(R.id.searchInputClick0);
        ListView found = (ListView) MainActivity.idSearchList;
        assertTrue(waitFor(() -> found.getChildCount() == 1));
        clickRow(found, 0);
        // The like button's tag changes from nouser to okuser once the follow is recorded.
        assertTrue(waitFor(() -> "nouser".equals(MainActivity.likeButton.getTag())));
        click(R.id.likeButton);
        assertTrue(waitFor(() -> "okuser".equals(MainActivity.likeButton.getTag())));
        // Back from the friend's profile screen by its Close.
        click(activity.getResources().getIdentifier("micClick2_2", "id", activity.getPackageName()));
        menu(R.id.mainClick13);
        click(R.id.layoutClick1);
        // Only followed users appear here, so the friend is the single row.
        assertTrue(waitFor(() -> MainActivity.agencyLikeList.getChildCount() == 1));
        type(R.id.agencyInput, owner);
        View share = MainActivity.agencyLikeList.getChildAt(0).findViewById(R.id.pair_share);
        assertTrue(share.isShown());
        click(share);
        // The exact line the peer must receive, built from the owner's id, the inviter's name and
        // the user's image.
        String invite = "sdPraUser~" + owner + "~inviter1~" + MainActivity.userImage + "~" + owner + "~ShareAgency~ShareAgency~";
        assertTrue(waitFor(() -> invite.equals(peer.last("sdPraUser~"))));
        // The share button is disabled after sending, so one tap sends one invite.
        assertFalse(share.isEnabled());
    }

    @Test
    public void requestToJoinAnAgencyFromItsInvite() throws Exception {
        peer = peer("agent001");
        // The peer is the owner of its own agency.
        server.store.setProfileField(peer.id, AGENCY, peer.id);
        launch();
        assertTrue(register("joiner01", "secret"));
        // The agency's owner invites the user in private chat, as ShareClickListener 1 sends it.
        peer.say("sdPraUser~" + peer.id + "~agent001~-~" + peer.id + "~" + MainActivity.userId + "~joiner01~-~ShareAgency~");
        // Waiting for the reply to GtPraList also shows the server has handled the invite line
        // sent before it.
        peer.say("GtPraList~" + peer.id + "~agent001~secret~");
        assertTrue(waitFor(() -> !peer.last("GtPraList~").isEmpty()));
        click(R.id.notificationIcon);
        ListView chats = (ListView) MainActivity.privateChatList;
        assertTrue(waitFor(() -> chats.getChildCount() == 1));
        clickRow(chats, 0);
        // The chat page's RecyclerView id is the peer id without its first two characters, parsed
        // as a number.
        RecyclerView page = MainActivity.talkPanel.rootView.findViewById(Integer.parseInt(peer.id.substring(2)));
        assertTrue(waitFor(() -> page.getAdapter() != null && page.findViewHolderForAdapterPosition(0) != null));
        View invite = ((AudioViewHolder) page.findViewHolderForAdapterPosition(0)).bottomPanel;
        assertTrue(invite.isShown());
        click(invite);
        assertTrue(toastShown(activity.getString(R.string.ad_mission_sent)));
        // Accepting the invite sets this user's agency field to the peer's id.
        assertTrue(waitFor(() -> peer.id.equals(server.store.profileField(MainActivity.userId, AGENCY))));
    }
}
