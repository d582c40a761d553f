/*
 * Exercises the moments feature end to end through MainActivity's own views, talking to the server
 * that StandInTest holds in server. Each test registers a fresh user, posts through the add-moment
 * panel with a picked image, then reopens the Moments screen so the feed loads again. The helpers
 * chain: feed and comments call openMoments, then rows, which waits until the list's adapter has
 * been replaced and its last row is bound. Posts are read through GiftViewHolder and comments
 * through FeedViewHolder. Delete prompts are answered on the latest AlertDialog.
 */
package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import app.chat.ChatUiHelper;
import app.lorrefen.handlers.FeedViewHolder;
import app.lorrefen.handlers.GiftViewHolder;
import app.lorrefen.handlers.MessageAdapter;
import app.lorrefen.handlers.PostItem;

/** Moments jobs (protocol.md §5.1, 64-71) run from MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MomentJobsTest extends StandInTest {
    /** Picks a photo in the add-moment panel, types text and posts it. */
    private void postMoment(String text) throws Exception {
        openMoments();
        click(R.id.showAddMomentButton);
        type(R.id.momentInput, text);
        // The permission is granted before the tap so no permission request has to be answered,
        // and the next line expects the tap to have started an activity for result.
        shadowOf(activity.getApplication()).grantPermissions(MainActivity.requiredPermission());
        click(R.id.clickHandler28);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/picked/1");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // RESULT_OK with the Uri as data hands the pick back to the activity. mainDialogClick1
        // then submits the post.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        click(R.id.mainDialogClick1);
    }

    /** Opens the feed and returns its rows once it holds count posts. */
    private RecyclerView feed(int count) {
        openMoments();
        return rows(MainActivity.momentList, count);
    }

    /** The bottom bar's Moments, after leaving the comments and the feed if they are open. */
    private void openMoments() {
        // Each panel is closed only if it is open, so the helper works from the comments, the feed
        // or the main screen. buttonClick2_26 then reopens the feed, which gets the fresh adapter
        // that rows waits for.
        if (shown(MainActivity.commentsPanel)) {
            click(R.id.backCm);
        }
        if (shown(MainActivity.momentsLayout)) {
            click(R.id.momentsClose);
        }
        click(R.id.buttonClick2_26);
    }

    /**
     * Waits for three things: an adapter other than the one present at the call, so a list from
     * before the reload can't pass; exactly count items; and a bound holder at the last position,
     * so lookups by position succeed. For count 0 only the first two apply. E.g. rows(list, 1)
     * returns once a new adapter holds one item and position 0 has a holder.
     */
    private static RecyclerView rows(RecyclerView list, int count) {
        RecyclerView.Adapter<?>[] old = {list.getAdapter()};
        assertTrue(waitFor(() -> list.getAdapter() != old[0] && list.getAdapter().getItemCount() == count
                && (count == 0 || list.findViewHolderForAdapterPosition(count - 1) != null)));
        old[0] = list.getAdapter();
        return list;
    }

    /**
     * Reads the model behind row i by casting the adapter to MessageAdapter and the item to
     * PostItem. A different adapter or item type throws ClassCastException.
     */
    private static PostItem item(RecyclerView list, int i) {
        return (PostItem) ((MessageAdapter) list.getAdapter()).items.get(i);
    }

    /**
     * Returns null if row i is not laid out, so callers pass lists that rows has already waited
     * on.
     */
    private static GiftViewHolder post(RecyclerView feed, int i) {
        return (GiftViewHolder) feed.findViewHolderForAdapterPosition(i);
    }

    /** Opens the first post's comments and returns their rows once there are count. */
    private RecyclerView comments(int count) {
        // Tapping the first post's thumbView opens its comments. The comment list is found under
        // commentPopup's rootView, not among the activity's own views.
        click(post(feed(1), 0).thumbView);
        assertTrue(shown(MainActivity.commentsPanel));
        return rows((RecyclerView) MainActivity.commentPopup.rootView.findViewById(R.id.recyclerview), count);
    }


    /**
     * Confirms the most recent AlertDialog, so it must follow the click that raised the delete
     * prompt.
     */
    private static void answerYes() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The dialog hands the click to its listener through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types into the comment box and taps the send control. An empty text exercises the path where
     * nothing is sent.
     */
    private void writeComment(String text) {
        type(R.id.txtc010top, text);
        click(R.id.runCmnt);
    }

    @Test
    public void postedMomentShowsInFeedWithItsImage() throws Exception {
        launch();
        assertTrue(register("anna001", "secret"));
        postMoment("First light");
        GiftViewHolder row = post(feed(1), 0);
        assertEquals("First light", row.priceView.getText().toString());
        assertEquals("anna001", row.titleView.getText().toString());
        PostItem item = item(MainActivity.momentList, 0);
        // The image URL is the prefix plus Base64 of "userId~postId~"; e.g. user u and post p give
        // base64("u~p~"). The server is polled until the first two bytes are FF D8, the JPEG start
        // marker, so the PNG picked in postMoment comes back as a JPEG.
        URL image = new URL(MainActivity.momentUrlPrefix + ChatUiHelper.base64Encode(item.userId + "~" + item.postId + "~"));
        assertTrue(waitFor(() -> {
            try (InputStream in = image.openStream()) {
                byte[] head = new byte[2];
                return in.read(head) == 2 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8;
            } catch (Exception e) {
                return false;
            }
        }));
    }

    @Test
    public void addMomentPanelClosesWithoutPosting() {
        launch();
        assertTrue(register("dora001", "secret"));
        openMoments();
        click(R.id.showAddMomentButton);
        type(R.id.momentInput, "Not this one");
        // Closing the add-moment panel hides it and leaves the feed shown. Only the views are
        // checked here, not the server.
        click(R.id.addMomentClose);
        assertFalse(shown(MainActivity.addMomentLayout));
        assertTrue(MainActivity.momentsLayout.isShown());
    }

    @Test
    public void ownProfileListsOwnMoments() throws Exception {
        launch();
        assertTrue(register("bert001", "secret"));
        postMoment("Mine only");
        // The feed is closed before extraTabIcon so that the own-profile list is the one rows
        // waits on.
        click(R.id.momentsClose);
        click(R.id.extraTabIcon);
        RecyclerView mine = rows(MainActivity.myMomentList, 1);
        assertEquals("Mine only", post(mine, 0).priceView.getText().toString());
    }

    @Test
    public void likeRaisesTheCount() throws Exception {
        launch();
        assertTrue(register("cleo001", "secret"));
        postMoment("Like me");
        GiftViewHolder row = post(feed(1), 0);
        // dateView carries the like count: 0 before the tap, 1 in the reloaded feed. badgeView is
        // disabled right after the tap.
        assertEquals("0", row.dateView.getText().toString());
        click(row.badgeView);
        assertFalse(row.badgeView.isEnabled());
        assertEquals("1", post(feed(1), 0).dateView.getText().toString());
    }

    @Test
    public void commentIsWrittenThenRead() throws Exception {
        launch();
        assertTrue(register("dora001", "secret"));
        postMoment("Talk here");
        // comments(0) opens the panel on a post with no comments, and its header names the user by
        // MainActivity.userId.
        comments(0);
        assertEquals(MainActivity.userId, ((TextView) activity.findViewById(R.id.tvCarUserName)).getText().toString());
        writeComment("Nice one");
        // The input is cleared once the comment is sent. comments(1) goes back through feed, so
        // the new row comes from a fresh load.
        assertEquals("", ((TextView) activity.findViewById(R.id.txtc010top)).getText().toString());
        FeedViewHolder row = (FeedViewHolder) comments(1).findViewHolderForAdapterPosition(0);
        assertEquals("Nice one", row.textView.getText().toString());
        assertEquals("dora001", row.nameView.getText().toString());
        click(R.id.backCm);
        assertFalse(shown(MainActivity.commentsPanel));
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        launch();
        assertTrue(register("emil001", "secret"));
        postMoment("Quiet post");
        comments(0);
        // The empty text is tried first. countView reading 1 on the reloaded post shows that only
        // the second comment was stored.
        writeComment("");
        writeComment("Only this");
        assertEquals("1", post(feed(1), 0).countView.getText().toString());
    }

    @Test
    public void ownCommentIsDeleted() throws Exception {
        launch();
        assertTrue(register("finn001", "secret"));
        postMoment("Say and unsay");
        comments(0);
        writeComment("Oops");
        FeedViewHolder row = (FeedViewHolder) comments(1).findViewHolderForAdapterPosition(0);
        assertTrue(row.container.isShown());
        // A long press on the user's own comment raises the confirmation. After yes, the reloaded
        // post shows 0 comments.
        longClick(row.container);
        answerYes();
        assertEquals("0", post(feed(1), 0).countView.getText().toString());
    }

    @Test
    public void ownMomentIsDeleted() throws Exception {
        launch();
        assertTrue(register("gina001", "secret"));
        postMoment("Short lived");
        GiftViewHolder row = post(feed(1), 0);
        // checkView on the user's own post raises the delete prompt. feed(0) then waits for a
        // reloaded, empty feed.
        click(row.checkView);
        answerYes();
        feed(0);
    }

    @Test
    public void othersMomentOffersNoDelete() throws Exception {
        launch();
        assertTrue(register("hugo001", "secret"));
        postMoment("Not yours");
        click(R.id.momentsClose);
        // mainClick8 and then mainClick26 lead back to where register can sign up a second user.
        click(R.id.mainClick8);
        click(R.id.mainClick26);
        assertTrue(register("ivan001", "secret"));
        GiftViewHolder row = post(feed(1), 0);
        assertEquals("hugo001", row.titleView.getText().toString());
        // ivan001 sees hugo001's post in the feed, but its checkView is not shown.
        assertFalse(row.checkView.isShown());
    }

    @Test
    public void momentIsReported() throws Exception {
        launch();
        assertTrue(register("jade001", "secret"));
        postMoment("Report me");
        RecyclerView feed = feed(1);
        PostItem item = item(feed, 0);
        click(post(feed, 0).arrowView);
        // arrowView reports the post. A dialog with the texten string appears at once, and the
        // server's report set is polled for "userId~postId".
        assertEquals(activity.getString(R.string.texten), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(waitFor(() -> server.moments.reports().contains(item.userId + "~" + item.postId)));
    }
}
