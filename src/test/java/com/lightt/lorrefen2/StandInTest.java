package com.lightt.lorrefen2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Starts the stand-in server on free ports of 127.0.0.1, points the app's one server setting at
 * it and launches MainActivity; stops both after each test.
 */
public abstract class StandInTest {
    protected StandInServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws IOException {
        Random random = new Random();
        for (int attempt = 0; ; attempt++) {
            // Main port P; the app finds upload on P+1 and HTTP on P+2.
            int port = 20000 + random.nextInt(20000);
            server = new StandInServer();
            try {
                server.start(port, 0, port + 1, port + 2);
                break;
            } catch (IOException busy) {
                if (attempt == 20) {
                    throw busy;
                }
            }
        }
        MainActivity.serverAddress = "127.0.0.1:" + server.mainPort();
    }

    @After
    public void stopServer() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        MainActivity.serverAddress = null;
        // The seat watchdog and mic state are statics of the app: the next test starts without them.
        if (MainActivity.seatState != null) {
            MainActivity.seatState.running = false;
        }
        MainActivity.seatState = null;
        MainActivity.micActive = false;
    }

    protected MainActivity launch() {
        // Every sound and voice note plays as one second of silence.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The manifest's providers, which Robolectric does not start.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Runs the main looper until done holds; the server answers on its own threads. */
    protected static boolean waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return done.getAsBoolean();
    }

    protected void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a view the way a user can: only while it is on screen. */
    protected void click(int id) {
        View view = activity.findViewById(id);
        assertTrue("not on screen: " + activity.getResources().getResourceEntryName(id), view.isShown());
        view.performClick();
    }

    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Registers name/password from the login screen and waits for the main screen. */
    protected boolean register(String name, String password) {
        type(R.id.loginNameInput, name);
        type(R.id.loginPasswordInput, password);
        click(R.id.registerButton);
        return waitFor(() -> shown(MainActivity.mainLayout) && MainActivity.userId.startsWith("ID"));
    }

    /** Taps the lobby's first room row and waits for the room screen with the member list. */
    protected void joinFirstRoom() {
        click(R.id.roomsTabIcon);
        AbsListView rooms = MainActivity.roomList;
        assertTrue(waitFor(() -> rooms.getChildCount() > 0));
        View row = rooms.getChildAt(0).findViewById(2131362280);
        assertTrue(row.isShown());
        row.performClick();
        assertTrue(waitFor(() -> shown(MainActivity.roomPanel) && MainActivity.memberRecords.contains(MainActivity.userId)));
    }
}
