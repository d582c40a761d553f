/*
 * Renders MainActivity once against StandInServer and a JanusGateway on fixed local ports, and
 * saves the screen as a PNG. The servers start first so the activity finds them at setup. The
 * decor view is then measured and laid out at 480×800 by hand, and the looper is drained before
 * drawing into a bitmap. The output path comes from the "screenshot" system property, with
 * target/screen.png as the default. printTexts then walks the shown view tree.
 */
package com.lightt.lorrefen2;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import janus.JanusGateway;
import server.StandInServer;

/**
 * The start command (README): starts the stand-in servers where the app's setting points
 * (res/values/config.xml), launches MainActivity in Robolectric, writes a PNG of the screen it
 * shows and prints the screen's visible texts. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandInServer server = new StandInServer();
        // Fixed ports rather than random ones, since the app's configured address names them; a
        // busy port makes start throw and the run fail.
        server.start(6401, 6400, 6402, 6403);
        // The room's call gateway: room port 6400 with its second digit set to 7.
        JanusGateway gateway = JanusGateway.launch(6700);
        // The manifest's providers, which Robolectric does not start.
        Robolectric.buildContentProvider(PicassoProvider.class).create();
        Robolectric.buildContentProvider(ProcessLifecycleOwnerInitializer.class).create();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        int w = 480, h = 800;
        // EXACTLY specs force the root to 480×800 pixels, whatever display size Robolectric uses
        // by default.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        // Runs the work queued by layout and activity start, so the drawing shows its result.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Real pixels are drawn here because the class runs under GraphicsMode NATIVE.
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/screen.png"));
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen written to " + out.getAbsolutePath());
        printTexts(root);
        gateway.stop();
        server.stop();
    }

    private static void printTexts(View view) {
        // isShown checks the ancestors too, so a hidden subtree is skipped entirely at its root.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView prints its hint in parentheses; one with neither text nor hint
            // prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            if (text.getText().length() > 0 || text.getHint() != null) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
