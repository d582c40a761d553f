/*
 * Data holder with two constructors. The four-argument one fixes kind at 0 and fills the image
 * fields. The int one leaves every other field at its default (null or false) for the audio
 * monitor. load() stores the activity so that reload() can repeat the same request later. stop()
 * only writes the flag that the reader thread polls, so it returns at once and never waits for
 * that thread.
 */
package app.callbacks;

import app.lorrefen.handlers.BitmapTarget;

import com.bumptech.glide.Glide;
import com.lightt.lorrefen2.MainActivity;

/**
 * Holds one of two jobs. As an image request (url, imageView, layout) load() shows the bitmap in
 * imageView and as layout's background through BitmapTarget, and reload() loads it again. As the
 * microphone level monitor (DelayedTask type 0) it holds the AudioRecord, the level listener and
 * the reader thread (DispatchRunnable type 4), which reads while recording is true.
 */
public final class ImageLoadRequest {
    /**
     * 0 for an image request; the monitor is built with 3.
     */
    public final int kind;
    public String url;
    public Object imageView;
    public Object layout;
    /**
     * While false, reload() does nothing.
     */
    public boolean active;
    public MainActivity activity;

    public Object audioRecord;
    public Object listener;
    /**
     * volatile so that a false written by stop() on another thread is seen by the reader loop
     * without any other locking.
     */
    public volatile boolean recording;
    public Thread thread;

    public ImageLoadRequest(String url, Object imageView, Object layout, boolean active) {
        this.kind = 0;
        this.url = url;
        this.imageView = imageView;
        this.layout = layout;
        this.active = active;
    }

    public ImageLoadRequest(int kind) {
        this.kind = kind;
    }

    public final void load(MainActivity activity) {
        this.activity = activity;
        // BitmapTarget receives this request and the activity, so its callback can reach imageView
        // and layout once the bitmap arrives.
        Glide.with(activity).asBitmap().load(url).into(new BitmapTarget(this, activity));
    }

    /**
     * Loads the same URL into the same views again, after load() has run once.
     */
    public final void reload() {
        // activity stays null until load() has run, so a reload() before the first load does
        // nothing.
        if (active && activity != null) {
            load(activity);
        }
    }

    /**
     * Ends the reader loop; the reader thread then stops and releases the AudioRecord.
     */
    public final void stop() {
        recording = false;
    }
}
