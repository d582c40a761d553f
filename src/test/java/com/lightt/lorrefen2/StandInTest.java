/*
 * Base class for Robolectric tests that drive MainActivity against a StandInServer running in the
 * same JVM. The @Before method draws random ports, starts the server on them and points
 * MainActivity.serverAddress at its main port. Each test then calls launch() to build the
 * activity. The @After method takes down the activity, the server, and the app's static seat and
 * mic state, so the next test starts fresh. Taps go through assertPlainSight, which uses hidden()
 * to fail unless a user could see the view, and waitFor advances the main looper while polling a
 * condition that the server's replies make true.
 */
package com.lightt.lorrefen2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.time.Duration;
import java.util.Random;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Starts the stand-in server on free ports of 127.0.0.1, points the app's one server setting at
 * it and launches MainActivity on a phone-sized screen; stops both after each test.
 */
@Config(qualifiers = "w360dp-h800dp")
public abstract class StandInTest {
    /**
     * Replaced in every startServer; subclasses use its store and mainPort.
     */
    protected StandInServer server;
    /**
     * Null until launch() runs; stopServer drives the lifecycle down only when it is set.
     */
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws IOException {
        // Random ports make a clash with another process unlikely, and a busy port just triggers
        // another draw.
        Random random = new Random();
        // Attempts run 0 through 20; the 21st failure rethrows that attempt's IOException.
        for (int attempt = 0; ; attempt++) {
            // Main port P; the app finds upload on P+1 and HTTP on P+2.
            int port = 20000 + random.nextInt(20000);
            // A new StandInServer is built for each attempt rather than restarting the one whose
            // start failed.
            server = new StandInServer();
            try {
                // nextInt(20000) gives P in 20000..39999, so the highest port used is at most
                // 40001; the second argument is passed as 0.
                server.start(port, 0, port + 1, port + 2);
                break;
            } catch (IOException busy) {
                if (attempt == 20) {
                    throw busy;
                }
            }
        }
        // Set here, before any test calls launch(), so the activity starts out with this test's
        // server address.
        MainActivity.serverAddress = "127.0.0.1:" + server.mainPort();
    }

    @After
    public void stopServer() {
        if (controller != null) {
            // setup() left the activity resumed, so it is taken down through pause, stop and
            // destroy in that order.
            controller.pause().stop().destroy();
        }
        server.stop();
        // Reset so this test's port does not stay in the static after the test ends.
        MainActivity.serverAddress = null;
        // A seat's mic reads the microphone on a thread of its own until stopped, also past the app's end.
        if (MainActivity.recorder != null) {
            MainActivity.recorder.stop();
        }
        // The seat watchdog and mic state are statics of the app: the next test starts without them.
        if (MainActivity.seatState != null) {
            // running is cleared before the reference is dropped, since nothing can reach the
            // watchdog after that.
            MainActivity.seatState.running = false;
        }
        MainActivity.seatState = null;
        MainActivity.micActive = false;
    }

    protected MainActivity launch() {
        return launch(null);
    }

    /** Launches MainActivity as intent starts it (null: from the launcher). */
    protected MainActivity launch(Intent intent) {
        // Every sound and voice note plays as one second of silence.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // The manifest's providers, which Robolectric does not start.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create();
        // setup() runs create, start, resume and makes the window visible, so the activity is laid
        // out and on screen when launch returns.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /**
     * Runs the main looper until done holds; the server answers on its own threads. The looper's
     * clock keeps at least the pace of the real one, so the app's delays pass on a loaded machine too.
     */
    protected static boolean waitFor(BooleanSupplier done) {
        // Polls for at most 20 seconds of real time; the check after the loop gives done one last
        // look once time is up.
        long last = System.currentTimeMillis(), end = last + 20000;
        while (System.currentTimeMillis() < end) {
            long now = System.currentTimeMillis();
            // Advances the looper clock by the real time since the previous pass, never less than
            // 50 ms. For example, a pass that took 300 ms idles 300 ms, and one that took 20 ms
            // still idles 50.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(50, now - last)));
            last = now;
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                // The pause gives the server's threads time to reply before the next pass.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked, so callers need not declare it.
                throw new RuntimeException(e);
            }
        }
        return done.getAsBoolean();
    }

    protected void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view of the screen the way a user can: only while it is in plain sight. */
    protected void click(int id) {
        // findViewById may return null; assertPlainSight then fails with "no such view".
        click(activity.findViewById(id));
    }

    /** Taps a view (of the screen, a popup, a dialog or a list row) only while it is in plain sight. */
    protected static void click(View view) {
        assertPlainSight(view);
        view.performClick();
    }

    protected static void longClick(View view) {
        assertPlainSight(view);
        view.performLongClick();
    }

    /** Taps the row of list at position, the row on screen. */
    protected static void clickRow(AbsListView list, int position) {
        // getChildAt indexes only the rows laid out now, so position is shifted by the first
        // visible one. For example, position 5 with row 3 at the top is child 2. A row scrolled
        // out of view gives null and fails the check.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertPlainSight(row);
        // Calls the list's item-click listener as a tap on the row would, with the adapter's id
        // for that position.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * In plain sight: scrolled to as a user would, shown, of non-zero size and inside the screen and
     * every ancestor; with a word (a TextView that is not an EditText) or an image (an ImageView), or a
     * background; and nothing shown that is drawn later, as a sibling of it or of an ancestor, paints
     * opaque over its centre.
     */
    private static void assertPlainSight(View view) {
        assertTrue("no such view", view != null);
        // A popup or panel just opened is drawn first, as a user sees it.
        waitFor(() -> !view.isShown() || view.getHeight() > 0);
        // Asks each scrolling ancestor to bring the whole view into sight at once (the true flag),
        // then gives the looper 50 ms to apply the scroll.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The failure message names the view by its resource entry name, or by toString when it
        // has no id.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        // hidden returns null only when every check passes; otherwise its reason becomes the
        // assertion message.
        assertNull(name, hidden(view));
    }

    /**
     * Runs its checks in order: shown, non-empty box, fully inside the display, inside every
     * ancestor's box, has something to see, and not covered at its centre. It returns the first
     * failure's reason, or null.
     */
    static String hidden(View view) {
        if (!view.isShown()) {
            return "not shown";
        }
        Rect box = box(view);
        if (box.isEmpty()) {
            return "no size";
        }
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        android.util.DisplayMetrics screen = view.getResources().getDisplayMetrics();
        // The display check uses screen coordinates, while the ancestor checks below use window
        // coordinates; the two differ for a view in a popup or dialog window.
        if (!new Rect(0, 0, screen.widthPixels, screen.heightPixels).contains(
                new Rect(onScreen[0], onScreen[1], onScreen[0] + view.getWidth(), onScreen[1] + view.getHeight()))) {
            return "off the screen at " + onScreen[0] + "," + onScreen[1];
        }
        // Walks up through parents that are Views and stops at the window root. A view clipped by
        // a scrolling parent fails here, which is why assertPlainSight scrolls first.
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (!box((View) v.getParent()).contains(box)) {
                return "outside " + v.getParent() + " " + box((View) v.getParent()) + ": " + box;
            }
        }
        // A background that paints counts as content for both the text check and the image check
        // below.
        boolean background = paints(view.getBackground());
        // EditText is exempt, so an empty input still passes; text that is only whitespace counts
        // as no word.
        if (view instanceof TextView && !(view instanceof EditText) && !background
                && ((TextView) view).getText().toString().trim().isEmpty()) {
            return "no word";
        }
        if (view instanceof ImageView && !background && !paints(((ImageView) view).getDrawable())) {
            return "no image";
        }
        // At each ancestor level, a sibling counts as drawn later when its Z is higher, or when Z
        // is equal and its child index is higher. With equal Z, child 3 covers child 1 but not
        // child 0. Only the centre point of the box is tested.
        for (View v = view; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            int index = parent.indexOfChild(v);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View sibling = parent.getChildAt(i);
                boolean later = sibling.getZ() > v.getZ() || (sibling.getZ() == v.getZ() && i > index);
                if (sibling != v && later && opaqueAt(sibling, box.centerX(), box.centerY())) {
                    return "under " + sibling;
                }
            }
        }
        return null;
    }

    /**
     * Window coordinates, so boxes of views in the same window compare directly.
     */
    private static Rect box(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * True for any drawable that is not fully transparent, translucent ones included; null paints
     * nothing.
     */
    private static boolean paints(Drawable drawable) {
        // Glide's GifDrawable reports TRANSPARENT whatever it shows: its first frame is what a user sees.
        if (drawable instanceof GifDrawable) {
            return ((GifDrawable) drawable).getFirstFrame() != null;
        }
        return drawable != null && drawable.getOpacity() != PixelFormat.TRANSPARENT;
    }

    /**
     * Recursive: a view covers the point only when it is VISIBLE, at full alpha and contains the
     * point, and then only through an OPAQUE background, an OPAQUE ImageView drawable, or a child
     * that covers it. Translucent drawables never cover, unlike in paints.
     */
    private static boolean opaqueAt(View view, int x, int y) {
        // Children are reached only through parents that passed this test, so nothing inside an
        // invisible or faded parent can cover.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() < 1 || !box(view).contains(x, y)) {
            return false;
        }
        if (opaque(view.getBackground()) || view instanceof ImageView && opaque(((ImageView) view).getDrawable())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (opaqueAt(((ViewGroup) view).getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean opaque(Drawable drawable) {
        return drawable != null && drawable.getOpacity() == PixelFormat.OPAQUE;
    }

    /**
     * Checks only this view's own visibility; unlike isShown it ignores ancestors, so a VISIBLE
     * view inside a hidden panel still counts.
     */
    protected static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Registers name/password from the login screen and waits for the main screen with the room list
     * it asks for, else fails with the main socket's state.
     */
    protected boolean register(String name, String password) {
        // The adapter from before registering, so the wait below needs a new one, which shows the
        // room list answered this login.
        Object rooms = MainActivity.roomList.getAdapter();
        type(R.id.loginNameInput, name);
        type(R.id.loginPasswordInput, password);
        click(R.id.registerButton);
        // Waits for the main layout, a userId beginning with "ID", and a replaced room-list
        // adapter; on timeout the message reports the socket fields.
        assertTrue("no main screen; main socket " + MainActivity.mainSocket + ", connected " + MainActivity.socketConnected,
                waitFor(() -> shown(MainActivity.mainLayout) && MainActivity.userId.startsWith("ID")
                        && MainActivity.roomList.getAdapter() != rooms));
        // Always true when reached, because the assertion above throws otherwise; callers wrap the
        // call in assertTrue.
        return true;
    }

    /** Taps the lobby's first room row and waits for the room screen with the member list. */
    protected void joinFirstRoom() {
        AbsListView rooms = MainActivity.roomList;
        // The login's room list first: the tab's own list then replaces it, rows and all.
        assertTrue(waitFor(() -> rooms.getAdapter() != null));
        // Kept so the wait below can see the rooms tab's own adapter replace it.
        Object first = rooms.getAdapter();
        click(R.id.roomsTabIcon);
        assertTrue(waitFor(() -> rooms.getAdapter() != first && rooms.getChildCount() > 0));
        // The tap goes to a view inside the first row, found by its literal resource id, rather
        // than through clickRow.
        click(rooms.getChildAt(0).findViewById(2131362280));
        // The room counts as joined once its panel is visible and the member records contain this
        // user's id.
        assertTrue(waitFor(() -> shown(MainActivity.roomPanel) && MainActivity.memberRecords.contains(MainActivity.userId)));
    }
}
