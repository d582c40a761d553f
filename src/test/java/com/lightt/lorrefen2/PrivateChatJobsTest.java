/*
 * Tests private chat from MainActivity: conversation lists, chat history, text, voice notes,
 * images, room sharing, notifications and the call screen. The other side is a Peer, a WebSocket
 * client that registers on the main channel and sends sdPraUser messages addressed to
 * MainActivity.userId. After each message it sends GtPraList and waits for the reply, so the
 * message is stored before the app looks. Tests then drive the app through openConversations and
 * openChat, and read what the app sent from the Peer's queue. Media is fetched over HTTP from the
 * URL prefixes MainActivity exposes. closePeers shuts every Peer and clears the recorder source
 * after each test.
 */
package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUiHelper;
import app.lorrefen.handlers.AudioViewHolder;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Private chat jobs (protocol.md §5.1, 72-80) run from MainActivity against the stand-in server.
 * The other user is a plain WebSocket client of the main channel that frames its commands as the
 * app does.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatJobsTest extends StandInTest {
    /**
     * Each Peer adds itself here in its constructor, so closePeers can close it even when a test
     * fails partway.
     */
    private final List<Peer> peers = new ArrayList<>();

    @After
    public void closePeers() throws InterruptedException {
        // closeBlocking waits for each socket to close, so no peer outlives its test. Clearing the
        // ShadowAudioRecord source undoes the setSource call in the voice test.
        for (Peer p : peers) {
            p.closeBlocking();
        }
        ShadowAudioRecord.clearSource();
    }

    /** A second user on the main channel: Base64(xor(text)) frames both ways. */
    private final class Peer extends WebSocketClient {
        /**
         * Filled by onMessage on the WebSocket client's thread and drained by await and quiet on
         * the test thread, hence a thread-safe queue.
         */
        final BlockingQueue<String> received = new LinkedBlockingQueue<>();
        final String name;
        /**
         * The user id the server returns at registration. tell puts it in the sender field, and
         * openChat derives the page view's id from it.
         */
        final String id;

        /**
         * Connects and registers inside the constructor, so a Peer can send as soon as it is
         * built. The id is the second "~" field of the RegUsr reply, cut at the first "ͺ"; e.g.
         * "RegUsr~u12ͺx~" gives u12.
         */
        Peer(String name) throws InterruptedException {
            super(URI.create("ws://127.0.0.1:" + server.mainPort()));
            this.name = name;
            peers.add(this);
            assertTrue(connectBlocking());
            say("RegUsr~" + name + "~secret~~~~~");
            id = await("RegUsr").split("~")[1].split("ͺ")[0];
        }

        void say(String text) {
            // Text is XOR-ed with ChatUiHelper's key and then Base64-encoded. onMessage undoes the
            // two steps in reverse order.
            send(ChatUiHelper.base64Encode(ChatUiHelper.xorWithKey(text)));
        }

        /** Sends a private text to the app's user, the way ControlPanelClickListener builds it. */
        void tell(String text) {
            tell(text, "txt");
        }

        void tell(String content, String type) {
            // The receiver fields come from MainActivity.userId and MainActivity.userName, so tell
            // is only meaningful after the app's user has registered or logged in.
            say("sdPraUser~" + id + "~" + name + "~-~" + content + "~" + MainActivity.userId + "~" + MainActivity.userName
                    + "~-~" + type + "~");
            // The server answers in order: once this reply is back, the message is stored.
            say("GtPraList~" + id + "~" + name + "~secret~");
            assertNotNull(await("GtPraList"));
        }

        /** The next message of this command (earlier other ones are dropped), or null. */
        String await(String command) {
            // Polls the queue until a message starts with command + "~". Every message polled
            // before the match is discarded, and later ones stay queued. The trailing "~" keeps a
            // command from matching a longer command that starts with the same letters. If waitFor
            // returns without a match, hit[0] stays null.
            String[] hit = {null};
            waitFor(() -> {
                for (String m = received.poll(); m != null && hit[0] == null; m = received.poll()) {
                    hit[0] = m.startsWith(command + "~") ? m : null;
                }
                return hit[0] != null;
            });
            return hit[0];
        }

        /** True when no message of this command reaches the peer while the app runs a second on. */
        boolean quiet(String command) throws InterruptedException {
            // Runs one second of virtual main-looper time so the app's posted work executes, then
            // sleeps a real second so the server can forward anything the app sent. The queue is
            // not drained first, so an earlier unconsumed message of this command also makes the
            // result false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(1000);
            return received.stream().noneMatch(m -> m.startsWith(command + "~"));
        }

        @Override
        public void onMessage(String frame) {
            // Reverses say: Base64-decode, read as UTF-8, then XOR with the same key.
            received.add(ChatUiHelper.xorWithKey(new String(Base64.getDecoder().decode(frame), StandardCharsets.UTF_8)));
        }

        /**
         * Connection events need no handling: the tests use only connectBlocking's result and the
         * received queue.
         */
        @Override
        public void onOpen(ServerHandshake handshake) {
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception e) {
        }
    }

    private ListView conversations() {
        return (ListView) MainActivity.privateChatList;
    }

    /** Opens the conversations list (bell icon) and waits for rows rows. */
    private void openConversations(int rows) {
        // A new message turns the bell into an animation: the user waits while it loads.
        View bell = activity.findViewById(R.id.notificationIcon);
        assertTrue(waitFor(() -> hidden(bell) == null));
        // Before the tap, waits until hidden(bell) returns null. After the tap, waits until the
        // list has an adapter and exactly rows child views, so openConversations(0) still needs a
        // non-null adapter with no children.
        click(bell);
        assertTrue(waitFor(() -> conversations().getAdapter() != null && conversations().getChildCount() == rows));
    }

    /** Opens the chat page of the conversation in row 0 and waits until it shows rows messages. */
    private RecyclerView openChat(Peer peer, int rows) {
        openConversations(1);
        assertTrue(conversations().getChildAt(0).isShown());
        clickRow(conversations(), 0);
        // The page's RecyclerView id is the peer id without its first two characters, parsed as an
        // int. E.g. an id "xy123" gives view id 123. The view is looked up under talkPanel's
        // rootView.
        RecyclerView page = MainActivity.talkPanel.rootView.findViewById(Integer.parseInt(peer.id.substring(2)));
        assertTrue(waitFor(() -> page.getAdapter() != null && page.getAdapter().getItemCount() == rows));
        return page;
    }

    /**
     * Depth-first search for a TextView that is shown and whose text equals the given text
     * exactly. Views that are not shown don't count.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the whole body with a GET. An error status makes getInputStream throw, which the
     * callers inside waitFor treat as not ready yet.
     */
    private static byte[] get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** The fields of the voice or image content in a forwarded sdPraUser, as the app's URLs name it. */
    private static String mediaKey(String sdPraUser) {
        // The limit of -1 keeps empty fields. Field 1 is the sender id and field 4 the content,
        // encoded as "id~content~". E.g. "sdPraUser~7~al~img~AudioShort@x@@1~…" gives
        // base64("7~AudioShort@x@@1~").
        String[] f = sdPraUser.split("~", -1);
        return ChatUiHelper.base64Encode(f[1] + "~" + f[4] + "~");
    }

    /** The user allows the microphone when the app asks for it (request 200), before any path that records. */
    private void allowRecording() {
        // Reads the last permission request the activity made, so this must run after launch and
        // before any later request. It checks for request 200 for RECORD_AUDIO, grants it, and
        // calls onRequestPermissionsResult directly with 0, which is
        // PackageManager.PERMISSION_GRANTED.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, asked.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(200, asked.requestedPermissions, new int[] {0});
    }

    @Test
    public void conversationsListNewestFirst() throws Exception {
        // Both peers register before launch. alice01 registers afterwards, which is what lets tell
        // address her.
        Peer ann = new Peer("ann0001");
        Peer ben = new Peer("ben0001");
        launch();
        assertTrue(register("alice01", "secret"));
        ann.tell("hi from ann");
        // The list's times have whole seconds.
        Thread.sleep(1100);
        ben.tell("hi from ben");
        openConversations(2);
        assertTrue(shown(MainActivity.notificationLayout));
        // Each row item is a string starting with "peerId¦name¦". ben's later message puts his row
        // first.
        assertTrue(((String) conversations().getItemAtPosition(0)).startsWith(ben.id + "¦ben0001¦"));
        assertTrue(((String) conversations().getItemAtPosition(1)).startsWith(ann.id + "¦ann0001¦"));
        assertTrue(showsText(conversations().getChildAt(0), "hi from ben"));
        // The list can be left: the main screen's bell is in plain sight again.
        click(R.id.notificationClose);
        // Reopening after notificationClose checks that the list can be opened again and still
        // holds the same two rows.
        openConversations(2);
    }

    @Test
    public void deleteConversationClearsTheList() throws Exception {
        Peer ann = new Peer("ann0002");
        launch();
        assertTrue(register("alice02", "secret"));
        ann.tell("hello");
        openConversations(1);
        // account_overlay in a row deletes the conversation. The list's adapter is then set to
        // null, and reopening finds zero rows.
        View delete = conversations().getChildAt(0).findViewById(R.id.account_overlay);
        assertTrue(delete.isShown());
        click(delete);
        assertTrue(waitFor(() -> conversations().getAdapter() == null));
        click(R.id.notificationClose);
        openConversations(0);
    }

    @Test
    public void openChatShowsItsHistory() throws Exception {
        Peer ann = new Peer("ann0003");
        launch();
        assertTrue(register("alice03", "secret"));
        // The comma sent here is expected on the page as U+201A, the single low quote, so that is
        // the form searched for at the next showsText.
        ann.tell("morning, marlow");
        ann.tell("second");
        RecyclerView page = openChat(ann, 2);
        assertTrue(shown(MainActivity.talkPanelHost));
        assertTrue(waitFor(() -> showsText(page, "second") && showsText(page, "morning\u201a marlow")));
        // The button that opens the peer's profile shows a contact card, not a send icon.
        assertEquals(android.R.drawable.sym_contact_card, shadowOf(((ImageView) activity.findViewById(R.id.sendMessageButton))
                .getDrawable()).getCreatedFromResId());
        // backButton closes the chat panel and leaves the conversations list shown.
        click(R.id.backButton);
        assertFalse(shown(MainActivity.privateChatPanel));
        assertTrue(conversations().isShown());
    }

    @Test
    public void textRowsKeepTheirTextWhenTheHistoryScrollsOverPictures() throws Exception {
        Peer ann = new Peer("ann0011");
        launch();
        assertTrue(register("alice11", "secret"));
        // Fifteen imgtxt messages followed by fifteen texts make 30 rows, with the image rows
        // first, so scrolling down binds text rows again after passing the pictures.
        for (int i = 0; i < 15; i++) {
            ann.tell("pic" + i, "imgtxt");
        }
        for (int i = 0; i < 15; i++) {
            ann.tell("line " + i);
        }
        RecyclerView page = openChat(ann, 30);
        // Up to the pictures, then down a quarter page at a time: the rows bound again show their text.
        page.scrollToPosition(0);
        assertTrue(waitFor(() -> page.findViewHolderForAdapterPosition(0) != null));
        while (page.findViewHolderForAdapterPosition(29) == null) {
            page.scrollBy(0, page.getHeight() / 4);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(showsText(page, "line 14"));
    }

    @Test
    public void textIsShownOnBothSidesAndEmptyTextIsNotSent() throws Exception {
        Peer ann = new Peer("ann0004");
        launch();
        // Called right after launch, because it reads the permission request made during launch.
        allowRecording();
        assertTrue(register("alice04", "secret"));
        ann.tell("ping");
        RecyclerView page = openChat(ann, 1);
        type(R.id.captionEditText, "pong");
        click(R.id.attachButton);
        // The app's frame: sender id, name and image, then the content, then "txt" twice.
        assertEquals("sdPraUser~" + MainActivity.userId + "~alice04~" + MainActivity.userImage + "~pong~txt~txt~",
                ann.await("sdPraUser"));
        assertTrue(waitFor(() -> showsText(page, "pong")));
        assertEquals("", ((TextView) activity.findViewById(R.id.captionEditText)).getText().toString());
        // An empty input sends nothing: the tap opens the voice recorder instead (cancelled here).
        click(R.id.attachButton);
        assertTrue(activity.findViewById(R.id.middlePageContainer).isShown());
        click(R.id.bullComering);
        // Nothing more of sdPraUser reaches the peer, and the page still holds only ping and pong.
        assertTrue(ann.quiet("sdPraUser"));
        assertEquals(2, page.getAdapter().getItemCount());
    }

    @Test
    public void voiceNoteUploadsWhatWasRecordedAndCancelSendsNothing() throws Exception {
        // Each read fills the buffer with 1..100 repeating by index within that read; e.g. a read
        // of 250 gives 1..100, 1..100, then 1..50.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    data[offset + i] = (byte) (1 + i % 100);
                }
                return size;
            }
        });
        Peer ann = new Peer("ann0005");
        launch();
        allowRecording();
        assertTrue(register("alice05", "secret"));
        ann.tell("talk to me");
        RecyclerView page = openChat(ann, 1);
        click(R.id.attachButton);
        assertTrue(activity.findViewById(R.id.middlePageContainer).isShown());
        // A real 300 ms pause lets some audio be captured before bullShow ends the recording and
        // the note is awaited.
        Thread.sleep(300);
        click(R.id.bullShow);
        String note = ann.await("sdPraUser");
        assertNotNull(note);
        // Field 4, the content, starts with AudioShort@x@@ for a voice note.
        assertTrue(note.split("~")[4].startsWith("AudioShort@x@@"));
        assertTrue(waitFor(() -> page.getAdapter().getItemCount() == 2));
        // The audio URL uses the same "id~content~" key as mediaKey builds. It is polled until the
        // server serves the upload.
        String url = MainActivity.audioUrlPrefix + mediaKey(note);
        byte[][] voice = {null};
        assertTrue(waitFor(() -> {
            try {
                voice[0] = get(url);
                return true;
            } catch (Exception e) {
                return false;
            }
        }));
        // At least 1600 bytes must have been recorded, and each byte at position i must equal 1 +
        // i % 100, so the file holds the source's bytes in order. The values stay in 1..100, so
        // comparing the signed byte with an int is exact.
        assertTrue(voice[0].length >= 1600);
        for (int i = 0; i < voice[0].length; i++) {
            assertEquals(1 + i % 100, voice[0][i]);
        }
        // Cancel: the recorder bar closes and nothing reaches the peer.
        click(R.id.attachButton);
        Thread.sleep(300);
        click(R.id.bullComering);
        assertTrue(ann.quiet("sdPraUser"));
        assertFalse(activity.findViewById(R.id.middlePageContainer).isShown());
        assertEquals(2, page.getAdapter().getItemCount());
    }

    @Test
    public void voiceNotePlaysFromTheServerAndSeeks() throws Exception {
        Peer ann = new Peer("ann0006");
        launch();
        assertTrue(register("alice06", "secret"));
        // The peer uploads 2 s of 8 kHz 16-bit PCM as the app does, then sends the note.
        String content = "AudioShort@x@@20260101120000";
        try (Socket s = new Socket("127.0.0.1", MainActivity.uploadPort);
                OutputStream out = s.getOutputStream()) {
            out.write(("sndAudi~" + ann.id + "~" + content + "~\n").getBytes(StandardCharsets.UTF_8));
            DataOutputStream data = new DataOutputStream(out);
            // The upload is the line "sndAudi~id~content~", then a 4-byte big-endian length from
            // writeInt, then that many zero bytes: 32000 bytes = 2 s × 8000 samples × 2 bytes.
            data.writeInt(32000);
            data.write(new byte[32000]);
        }
        // The host's player learns the note's length (16 bytes per ms) from the stand-in's HTTP.
        String url = MainActivity.audioUrlPrefix + ChatUiHelper.base64Encode(ann.id + "~" + content + "~");
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                // Only the note's URL gets media info, with duration = body length / 16, so 32000
                // bytes give 2000 ms. Any other source gets null.
                return source.equals(DataSource.toDataSource(url)) ? new ShadowMediaPlayer.MediaInfo(get(url).length / 16, 0) : null;
            } catch (Exception e) {
                return null;
            }
        });
        // Waits until the server serves all 32000 bytes before the note is sent, so the player's
        // info provider sees the full length.
        assertTrue(waitFor(() -> {
            try {
                return get(url).length == 32000;
            } catch (Exception e) {
                return false;
            }
        }));
        ann.tell(content, "AudioShort");
        RecyclerView page = openChat(ann, 1);
        assertTrue(waitFor(() -> page.findViewHolderForAdapterPosition(0) != null));
        AudioViewHolder row = (AudioViewHolder) page.findViewHolderForAdapterPosition(0);
        // One seek bar (the other side's panel stays hidden) and a play icon.
        assertFalse(row.seekPanel.isShown() || row.topPanel.isShown() || row.playIcon.isShown());
        assertEquals(android.R.drawable.ic_media_play, shadowOf(row.sideShareIcon.getBackground()).getCreatedFromResId());
        assertTrue(row.sideShareIcon.isShown());
        click(row.sideShareIcon);
        // A max of 2000 shows the seek bar took the 2000 ms duration that the provider reported.
        assertTrue(waitFor(() -> row.sideSeekBar.getMax() == 2000));
        assertTrue(row.player.isPlaying());
        // The user moves the bar a step (a twentieth) on: the player seeks there.
        int before = row.sideSeekBar.getProgress();
        row.sideSeekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        shadowOf(Looper.getMainLooper()).idle();
        // With max 2000, a twentieth is 2000 / 20 = 100, so the player's position must be before +
        // 100.
        assertEquals(before + 100, row.player.getCurrentPosition());
        // After the seek, the icon goes back to ic_media_play and the player is no longer playing.
        assertTrue(waitFor(() -> shadowOf(row.sideShareIcon.getBackground()).getCreatedFromResId()
                == android.R.drawable.ic_media_play));
        assertFalse(row.player.isPlaying());
    }

    @Test
    public void voiceNoteThatCannotBeLoadedShowsPlayAgain() throws Exception {
        Peer ann = new Peer("ann0010");
        launch();
        assertTrue(register("alice10", "secret"));
        // The note's file can't be had: the host's player fails to load its url.
        String content = "AudioShort@x@@20260101120001";
        String url = MainActivity.audioUrlPrefix + ChatUiHelper.base64Encode(ann.id + "~" + content + "~");
        // The player fails with this IOException when this URL is set as its data source.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new java.io.IOException("no note"));
        ann.tell(content, "AudioShort");
        RecyclerView page = openChat(ann, 1);
        assertTrue(waitFor(() -> page.findViewHolderForAdapterPosition(0) != null));
        AudioViewHolder row = (AudioViewHolder) page.findViewHolderForAdapterPosition(0);
        click(row.sideShareIcon);
        assertTrue(waitFor(() -> shadowOf(row.sideShareIcon.getBackground()).getCreatedFromResId()
                == android.R.drawable.ic_media_play));
        // After the failure, the icon is play again and the row is not left marked paused.
        assertFalse(row.paused);
    }

    @Test
    public void privateImageIsUploadedSentAndPreviewed() throws Exception {
        Peer ann = new Peer("ann0007");
        launch();
        assertTrue(register("alice07", "secret"));
        ann.tell("send a photo");
        RecyclerView page = openChat(ann, 1);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // The tap needs READ_MEDIA_IMAGES, granted just above. It starts an activity for result
        // with request code 203, which is answered with the file Uri of an 8×8 blue PNG.
        click(R.id.cameraShortcut);
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        File file = File.createTempFile("pick", ".png");
        Bitmap picked = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        String message = ann.await("sdPraUser");
        assertNotNull(message);
        // An image message ends with the type imgtxt twice. The server is then polled for JPEG
        // bytes (FF D8) at the chat image URL.
        assertTrue(message.endsWith("~imgtxt~imgtxt~"));
        String url = MainActivity.chatImageUrlPrefix + mediaKey(message);
        assertTrue(waitFor(() -> {
            try {
                byte[] jpeg = get(url);
                return (jpeg[0] & 0xff) == 0xff && (jpeg[1] & 0xff) == 0xd8;
            } catch (Exception e) {
                return false;
            }
        }));
        // Row 1 is the new image, below ann's text. playIcon holds the picture once it has loaded.
        assertTrue(waitFor(() -> page.getAdapter().getItemCount() == 2 && page.findViewHolderForAdapterPosition(1) != null));
        AudioViewHolder row = (AudioViewHolder) page.findViewHolderForAdapterPosition(1);
        // The user waits for the picture to load, then taps it.
        assertTrue(waitFor(() -> row.playIcon.getDrawable() != null));
        click(row.playIcon);
        assertTrue(shown(MainActivity.imagePreviewPanel));
        // The preview shows over the chat page and closes back to it.
        click(R.id.imagePreviewClose);
        assertFalse(shown(MainActivity.imagePreviewPanel));
        assertTrue(row.playIcon.isShown());
    }

    @Test
    public void shareTheCurrentRoomToAFriend() throws Exception {
        Peer ann = new Peer("ann0009");
        // alice's account follows ann (from another phone): the friends to share with are those followed.
        Peer alice = new Peer("alice09");
        // alice follows ann over the socket. getListLike is awaited so the follow is stored before
        // the app logs in as alice.
        alice.say("SetUserLike~" + alice.id + "~" + ann.id + "~");
        alice.say("getListLike~" + alice.id + "~");
        assertTrue(alice.await("getListLike").contains(ann.id));
        launch();
        // This test logs in rather than registering, because the alice09 Peer has already
        // registered that name.
        type(R.id.loginNameInput, "alice09");
        type(R.id.loginPasswordInput, "secret");
        click(R.id.loginButton);
        assertTrue(waitFor(() -> shown(MainActivity.mainLayout) && alice.id.equals(MainActivity.userId)));
        joinFirstRoom();
        click(R.id.giftPanelClick2);
        // fanList lists the users alice follows, so its only row is ann.
        ListView friends = (ListView) MainActivity.fanList;
        assertTrue(waitFor(() -> friends.getChildCount() == 1));
        View share = friends.getChildAt(0).findViewById(R.id.pair_share);
        assertTrue(share.isShown());
        click(share);
        // A share carries the room id as content and "Share" twice as its type.
        assertEquals("sdPraUser~" + MainActivity.userId + "~alice09~" + MainActivity.userImage + "~" + MainActivity.roomId
                + "~Share~Share~", ann.await("sdPraUser"));
        // The share control is disabled after one tap.
        assertFalse(share.isEnabled());
        // The friends panel closes back to the room.
        click(R.id.friendsClose);
        assertFalse(shown(activity.likesPanel));
        // Opening the friends panel again checks that it can be shown after friendsClose.
        click(R.id.giftPanelClick2);
    }

    @Test
    public void joinARoomSharedInPrivateChat() throws Exception {
        Peer ann = new Peer("ann0010");
        launch();
        assertTrue(register("alice10", "secret"));
        // The content is the room id 100001 with type Share. The row shows its join control in
        // topPanel.
        ann.tell("100001", "Share");
        RecyclerView page = openChat(ann, 1);
        assertTrue(waitFor(() -> page.findViewHolderForAdapterPosition(0) != null));
        View share = ((AudioViewHolder) page.findViewHolderForAdapterPosition(0)).topPanel;
        assertTrue(share.isShown());
        click(share);
        // Joining counts once roomPanel is shown and memberRecords contains the user's id.
        assertTrue(waitFor(() -> shown(MainActivity.roomPanel) && MainActivity.memberRecords.contains(MainActivity.userId)));
        assertEquals("100001", MainActivity.roomId);
        // The room's header names the shared room and shows its field 14.
        assertTrue(waitFor(() -> hidden(MainActivity.roomNameText) == null && hidden(MainActivity.roomOwnerIdText) == null));
        assertEquals("Lobby", MainActivity.roomNameText.getText().toString());
        assertEquals("Welcome to the lobby", MainActivity.roomOwnerIdText.getText().toString());
        // Out of the room, the chat page and the conversations list it came from close, and the
        // lobby is in plain sight.
        click(R.id.lobbyButton);
        click(R.id.backButton);
        click(R.id.notificationClose);
        click(R.id.roomsTabIcon);
    }

    @Test
    public void incomingMessageNotifiesUntilItsPageIsOpen() throws Exception {
        Peer ann = new Peer("ann0008");
        launch();
        assertTrue(register("alice08", "secret"));
        ann.tell("are you there");
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // No chat page is open when the message arrives, so one notification is posted, titled
        // with ann's name and showing her text.
        assertTrue(waitFor(() -> nm.getActiveNotifications().length == 1));
        Notification n = nm.getActiveNotifications()[0].getNotification();
        assertEquals("ann0008", shadowOf(n).getContentTitle().toString());
        assertEquals("are you there", shadowOf(n).getContentText().toString());
        RecyclerView page = openChat(ann, 1);
        // A second message while its page is open shows on the page and posts nothing new: the
        // count stays 1.
        ann.tell("now on the page");
        assertTrue(waitFor(() -> showsText(page, "now on the page")));
        assertEquals(1, nm.getActiveNotifications().length);
    }

    @Test
    public void callScreenShowsTheCalleeOnTopAndCanBeLeft() throws Exception {
        Peer ann = new Peer("ann0011");
        // ann's picture, uploaded as the app uploads an avatar.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The avatar goes to the port after the main one as the line "UpImgUser~id~", a 4-byte
        // length, then the PNG bytes.
        try (Socket s = new Socket("127.0.0.1", server.mainPort() + 1); OutputStream out = s.getOutputStream()) {
            out.write(("UpImgUser~" + ann.id + "~\n").getBytes(StandardCharsets.UTF_8));
            new DataOutputStream(out).writeInt(png.size());
            out.write(png.toByteArray());
        }
        launch();
        assertTrue(register("alice11", "secret"));
        // The id search lists one match. Its row opens ann's profile, and mainClick6 then opens
        // the call screen on top of it.
        type(R.id.searchIdInput, ann.id);
        click(R.id.searchInputClick0);
        ListView found = (ListView) MainActivity.idSearchList;
        assertTrue(waitFor(() -> found.getChildCount() == 1));
        clickRow(found, 0);
        assertTrue(waitFor(() -> MainActivity.profileDataText.getText().toString().startsWith(ann.id)));
        click(R.id.mainClick6);
        // On top of the profile: the callee's id, name and picture, and a way back to the profile.
        assertTrue(waitFor(() -> MainActivity.callView.avatarImage.getDrawable() != null));
        assertEquals(ann.id, MainActivity.callView.userIdText.getText().toString());
        assertEquals("ann0011", MainActivity.callView.userNameText.getText().toString());
        assertTrue(MainActivity.callView.avatarImage.isShown());
        // callView.record starts with the callee's "id~name~".
        assertTrue(MainActivity.callView.record.startsWith(ann.id + "~ann0011~"));
        click(R.id.callLayoutClose);
        // callLayoutClose hides the call layout and leaves the profile screen shown.
        assertFalse(shown(MainActivity.callLayout));
        assertTrue(shown(MainActivity.profileScreen));
    }
}
