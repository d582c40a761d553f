/*
 * Turns a server file name into a cache file, then either parses that file straight away or starts
 * a background thread to fetch it. Each parse gets a new MediaLoader that holds the context and
 * callback, so the parser's completion methods can reach them. The only shared state is the cache
 * path. Every '/' in the name becomes '_', so the same name always maps to the same file.
 */
package media;

import android.content.Context;

import app.lorrefen.handlers.AppStartupTask;
import app.lorrefen.handlers.BackgroundTask;
import app.lorrefen.handlers.ResultCallback;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * Loads SVGA animations by file name. A file already in the app's cache is parsed at once; any
 * other is downloaded into the cache first (BackgroundTask kind 1, which then calls
 * playAnimationFile). The parsed animation goes to the caller's ResultCallback on the UI thread,
 * and a file that cannot be parsed shows the SVGA error toast (AppStartupTask 0).
 */
public final class MediaLoader implements SVGAParser.ParseCompletion {
    public final Context context;
    public final ResultCallback callback;

    public MediaLoader(Context context, ResultCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * name is the file name on the server (it may hold '/'), url the address it is fetched from.
     */
    public static void load(Context context, String name, String url, ResultCallback callback) {
        // Flattening '/' keeps every entry directly in the cache directory, so "gifts/rose.svga"
        // is stored as "gifts_rose.svga".
        File file = new File(context.getCacheDir(), name.replace('/', '_'));
        if (file.exists()) {
            playAnimationFile(context, file, callback);
        } else {
            // A new thread is started on every call, so two loads of the same uncached name start
            // two fetches.
            new Thread(new BackgroundTask(url, file, context, callback)).start();
        }
    }

    public static void playAnimationFile(Context context, File file, ResultCallback callback) {
        try {
            // The file name is the parser's cache key, and the final true tells the parser to
            // close the input stream when it is done.
            new SVGAParser(context).decodeFromInputStream(new FileInputStream(file), file.getName(), new MediaLoader(context, callback), true);
        } catch (FileNotFoundException e) {
            // A file that is gone by now is only logged, so neither the result callback nor the
            // error toast runs.
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        callback.onResult(videoItem);
    }

    @Override
    public void onError() {
        new AppStartupTask(context, 0).run();
    }
}
