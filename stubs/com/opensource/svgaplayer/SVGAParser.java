// Stand-in (own code, not the library) for SVGAPlayer: com.opensource.svgaplayer.SVGAParser.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for SVGAPlayer's SVGAParser: fetches the .svga file on a background thread and
 * hands an SVGAVideoEntity holding its bytes to the callback on the main thread (onError when
 * the fetch fails or the file is empty). It does not parse the file.
 */
public class SVGAParser {
    private static final ExecutorService loader = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "SVGAParser");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    /**
     * context is ignored; the library's parser uses it for assets and its file cache.
     */
    public SVGAParser(Context context) {
    }

    /** Fetches url (http, https or file). */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        loader.execute(() -> {
            byte[] data = null;
            try {
                URLConnection connection = url.openConnection();
                if (connection instanceof HttpURLConnection
                        && ((HttpURLConnection) connection).getResponseCode() / 100 != 2) {
                    ((HttpURLConnection) connection).disconnect();
                } else {
                    try (InputStream in = connection.getInputStream()) {
                        data = readAll(in);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            deliver(data, callback);
        });
    }

    /** Reads the file from a stream; closes it when closeInputStream is set. */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback,
            boolean closeInputStream) {
        // cacheKey is ignored; the library caches parsed files under it.
        loader.execute(() -> {
            byte[] data = null;
            try {
                data = readAll(inputStream);
                if (closeInputStream) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            deliver(data, callback);
        });
    }

    private void deliver(byte[] data, ParseCompletion callback) {
        mainHandler.post(() -> {
            if (data == null || data.length == 0) {
                callback.onError();
            } else {
                callback.onComplete(new SVGAVideoEntity(data));
            }
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
