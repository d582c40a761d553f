package com.lightt.lorrefen2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import app.call.CallManager;

import com.lightt.lorrefen2.RoomJobsTest.Member;

import janus.JanusGateway;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import server.StandInServer;

/** Room audio and calls (protocol.md §4, §5.1 jobs 39, 86) against the stand-in server and its call gateway. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest extends StandInTest {
    /**
     * Room id whose participants are read from the gateway; the second member's seat-off line also
     * names it.
     */
    private static final String ROOM = "100001";
    // the byte value every microphone read returns; its RMS is the same value
    private static volatile byte level;
    /**
     * Launched anew in startServer for every test and stopped in stopGateway.
     */
    private JanusGateway gateway;
    /**
     * Raw second members opened by a test; stopGateway closes each one.
     */
    private final List<Member> members = new ArrayList<>();

    /**
     * The room channel on a 4-digit port R (second digit not 7) and the call gateway on R with its
     * second digit 7, where the app looks for it.
     */
    @Override
    @Before
    public void startServer() throws IOException {
        Random random = new Random();
        for (int attempt = 0; ; attempt++) {
            // The room port falls in 2000 to 9999, so it always has the four digits the gateway
            // mapping needs. The main port falls in 20000 to 39999, and port+1 and port+2 are also
            // handed to the server.
            int room = 2000 + random.nextInt(8000);
            int port = 20000 + random.nextInt(20000);
            server = new StandInServer();
            try {
                // A hundreds digit of 7 would map the gateway onto the room port itself: room 4721
                // gives 4000 + 700 + 21 = 4721. Such rooms are rejected and new ports are drawn.
                if (room / 100 % 10 == 7) {
                    throw new IOException("no gateway port");
                }
                server.start(port, room, port + 1, port + 2);
                // Swaps the room port's hundreds digit for 7. For example, room 5318 gives 5000 +
                // 700 + 18 = 5718.
                gateway = JanusGateway.launch(room / 1000 * 1000 + 700 + room % 100);
                break;
            } catch (IOException | IllegalStateException | InterruptedException busy) {
                server.stop();
                if (attempt == 20) {
                    throw new IOException(busy);
                }
            }
        }
        MainActivity.serverAddress = "127.0.0.1:" + server.mainPort();
        // Mic state is static in the app: each test starts with the mic off and no seat watchdog.
        MainActivity.micActive = false;
        MainActivity.soundAlertSent = false;
        MainActivity.seatState = null;
        // Starts false, so the first mute-button press in micAndMuteButtonsSetMutedInGateway turns
        // it true.
        CallManager.audioPermitted = false;
        level = 0;
    }

    @After
    public void stopGateway() throws InterruptedException {
        // The gateway is stopped before the members' sockets are closed.
        gateway.stop(1000);
        for (Member m : members) {
            m.closeBlocking();
        }
    }

    /** Registers, allows the microphone (reads return `level`) and joins the lobby's first room. */
    private void joinRoom(String name) {
        launch();
        assertTrue(register(name, "secret"));
        // The microphone permission is granted before the room is joined, so taking a seat can
        // record straight away.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offset, int size, boolean isBlocking) {
                try {
                    // The 10 ms sleep paces reads like a real device. An interrupted read returns
                    // 0 bytes and leaves the buffer untouched.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Fills only the requested span with `level`, which makes every read a flat signal
                // at that byte value.
                Arrays.fill(audioData, offset, offset + size, level);
                return size;
            }
        });
        joinFirstRoom();
    }

    /** The seat's image, then Take seat in its menu. */
    private void takeSeat(View seat) {
        click(seat);
        // Needs the popup opened by the click just before; its mainClick2_10 entry is the
        // take-seat item.
        click(activity.popupWindow.getContentView().findViewById(R.id.mainClick2_10));
    }

    /** The room's participants in the gateway. */
    private JSONArray participants() {
        try {
            // A null list from the gateway is turned into an empty array, so callers can always
            // call length().
            JSONArray list = gateway.participants(Long.parseLong(ROOM));
            return list == null ? new JSONArray() : list;
        } catch (JSONException e) {
            // A malformed gateway answer fails the test instead of surfacing as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** The room's one participant once it is set up, or null. */
    private JSONObject participant() {
        JSONArray list = participants();
        // Null when the room has no participant or more than one; a lone participant also counts
        // as null until its "setup" flag is true.
        JSONObject p = list.length() == 1 ? list.optJSONObject(0) : null;
        return p == null || !p.optBoolean("setup") ? null : p;
    }

    private Boolean muted() {
        JSONObject p = participant();
        // Three-valued: null means no set-up participant yet, and TRUE or FALSE is the gateway's
        // muted flag.
        return p == null ? null : p.optBoolean("muted");
    }

    private static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The result of waitFor is ignored. The pause only gives the app time to act wrongly
        // before the caller asserts that nothing changed.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void joiningRoomRegistersParticipantAndRejoiningOrClosingTheAppReleasesIt() {
        joinRoom("voice001");
        // create, join, then configure with the offer: set up, muted while the mic is off
        assertTrue(waitFor(() -> Boolean.TRUE.equals(muted())));
        // The gateway id of the first participant, used below to recognise the one created by
        // rejoining.
        long first = participant().optLong("id");
        click(R.id.lobbyButton);
        joinFirstRoom();
        // Because participant() needs exactly one participant, this only holds once the old one
        // has left and a new one with another id is set up.
        assertTrue(waitFor(() -> {
            JSONObject p = participant();
            return p != null && p.optLong("id") != first;
        }));
        // Closing the app while the mic's request waits for the gateway: the participant leaves the
        // gateway, and the request is forgotten.
        assertTrue(waitFor(() -> Boolean.TRUE.equals(muted())));
        CallManager call = MainActivity.callManager;
        // The mic click and the whole activity teardown run while the gateway object's monitor is
        // held, so the mic's request is still unanswered when the activity is destroyed.
        synchronized (gateway) {
            click(R.id.micButton);
            controller.pause().stop().destroy();
        }
        // The activity is already destroyed here, so the controller reference is dropped.
        controller = null;
        // Teardown must have discarded the mic request's pending transaction, leaving the
        // connection's table empty.
        assertTrue(call.connection.transactions.isEmpty());
        assertTrue(waitFor(() -> participants().length() == 0));
    }

    @Test
    public void micAndMuteButtonsSetMutedInGateway() {
        joinRoom("voice002");
        assertTrue(waitFor(() -> Boolean.TRUE.equals(muted())));
        // With the mic on, the gateway participant must turn unmuted; the next press mutes it
        // again.
        click(R.id.micButton);
        assertTrue(waitFor(() -> Boolean.FALSE.equals(muted())));
        click(R.id.micButton);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(muted())));
        // the mute button: a member with no seat stays muted
        click(R.id.btn_mic_mute);
        // The first press flips audioPermitted from the false set in startServer to true.
        assertTrue(CallManager.audioPermitted);
        // One quiet second shows that the mute button alone never unmutes a member who has no
        // seat.
        idle(1000);
        assertEquals(Boolean.TRUE, muted());
        // on a seat with its mic on: muted while audioPermitted is false
        takeSeat(MainActivity.seatImage1);
        assertTrue(waitFor(() -> Boolean.FALSE.equals(muted())));
        click(R.id.btn_mic_mute);
        assertFalse(CallManager.audioPermitted);
        assertTrue(waitFor(() -> Boolean.TRUE.equals(muted())));
        // A second press restores audioPermitted, and the seated mic is unmuted again.
        click(R.id.btn_mic_mute);
        assertTrue(waitFor(() -> Boolean.FALSE.equals(muted())));
    }

    @Test
    public void seatNoLongerOnTurnsTheMicOff() throws InterruptedException {
        joinRoom("voice003");
        // A second member joined through RoomJobsTest's helper and added to `members` so it is
        // closed afterwards.
        Member bob = RoomJobsTest.secondMember(server, members, "bob");
        takeSeat(MainActivity.seatImage2);
        assertTrue(waitFor(() -> Boolean.FALSE.equals(muted())));
        // the watchdog (every 5 s) has seen the seat on, then bob takes the user off the mic
        assertTrue(waitFor(() -> !MainActivity.seatState.hasPending));
        // A 059 room line from the second member that names this user's id and the Mic tag.
        bob.say("059" + ROOM + "~bob~" + MainActivity.userId + "~Mic~");
        assertTrue(waitFor(() -> Boolean.TRUE.equals(muted())));
        // Besides the gateway, the app's own static mic flag must also read off.
        assertFalse(MainActivity.micActive);
    }

    @Test
    public void loudMicFlashesTheSeatAndQuietDoesNot() {
        joinRoom("voice004");
        // Set before the seat is taken, so the very first reads already carry 44.
        level = 44;
        takeSeat(MainActivity.seatImage3);
        // capture starts a second after the mic goes on
        assertTrue(waitFor(() -> MainActivity.recorder != null && MainActivity.recorder.recording));
        // After 1.5 s at 44 there is still no flash, while 45 below does flash. The test thus pins
        // the loudness boundary between these two byte values.
        idle(1500);
        assertFalse(shown(MainActivity.micReaction3));
        level = 45;
        assertTrue(waitFor(() -> shown(MainActivity.micReaction3)));
        // the flash ends after a second and the next loud read flashes again
        assertTrue(waitFor(() -> !shown(MainActivity.micReaction3)));
        assertTrue(waitFor(() -> shown(MainActivity.micReaction3)));
    }

    @Test
    public void aNewUserIsAskedForTheMicBeforeTakingASeat() {
        // Plain launch, without joinRoom: the permission has to come from the request the app
        // makes at start.
        launch();
        // The app asks at start; the user allows it.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, asked.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Result code 0 is PackageManager.PERMISSION_GRANTED, fed back as if the user had allowed
        // the request.
        activity.onRequestPermissionsResult(200, asked.requestedPermissions, new int[] {0});
        assertTrue(register("voice006", "secret"));
        joinFirstRoom();
        // The same steps as takeSeat, written out.
        click(MainActivity.seatImage1);
        click(activity.popupWindow.getContentView().findViewById(R.id.mainClick2_10));
        // The seat's mic records.
        assertTrue(waitFor(() -> MainActivity.recorder != null && MainActivity.recorder.recording));
    }

    @Test
    public void aSeatWithoutTheMicPermissionRecordsOnlyOnceItIsAllowed() {
        joinRoom("voice007");
        // joinRoom granted the permission; it is revoked here, before the seat is taken.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        takeSeat(MainActivity.seatImage1);
        // The seat's mic goes on; without the permission nothing records, and the room goes on.
        assertTrue(waitFor(() -> Boolean.FALSE.equals(muted())));
        idle(1500);
        // With the permission denied, no recorder is ever created, yet the gateway still shows the
        // mic unmuted.
        assertNull(MainActivity.recorder);
        // Allowed later: the mic button off and on again records.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Turning the mic off and on again restarts capture, and the restart picks up the new
        // grant.
        click(R.id.micButton);
        click(R.id.micButton);
        assertTrue(waitFor(() -> MainActivity.recorder != null && MainActivity.recorder.recording));
    }
}
