/*
 * Runs one of two jobs chosen by kind. Kind 0 passes a string, a RecyclerView and a Boolean to
 * TalkPanel.addListPage. Kind 1 downloads a URL into a file, then hands the file and a
 * ResultCallback to MediaLoader.playAnimationFile; if an IOException occurs, it posts an
 * AppStartupTask to the main looper instead. Any other kind does nothing. run casts the four
 * Object slots, so their contents must match what the kind expects.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import media.MediaLoader;

public final class BackgroundTask implements Runnable {
    public final int kind;

    public final Object owner;

    public final Object context;

    public final Object data;

    public final Object extra;

    public BackgroundTask(Object owner, Object context, Object data, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.data = data;
        this.extra = extra;
    }
    
    /**
     * Fixes kind 1 and stores the url in data, the file in owner and the callback in extra, which
     * are the slots case 1 casts back.
     */
    public BackgroundTask(String data,File file,Context context,ResultCallback resultCallback) {
        this.kind = 1;
        this.data = data;
        this.owner = file;
        this.context = context;
        this.extra = resultCallback;
    }

    public final void run() {
        switch (kind) {
            case 0:
                ((RecyclerView) context).isShown();
              ((TalkPanel) owner).addListPage((String) data, (RecyclerView) context, (Boolean) extra);
                return;
            case 1:
                String url = (String) data;
                File file = (File) owner;
                Context context = (Context) this.context;
                ResultCallback resultCallback = (ResultCallback) extra;
                try {
                    HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.connect();
                    InputStream inputStream = httpURLConnection.getInputStream();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[4096];
                    while (true) {
                        int count = inputStream.read(buffer);
                        // read returns -1 only at end of stream. Each chunk of up to 4096 bytes is
                        // written with its exact count, so a short last read adds no leftover
                        // bytes from the buffer.
                        if (count != -1) {
                            fileOutputStream.write(buffer, 0, count);
                            continue;
                        } 
                        // The file is closed before playback starts, so the player reads the whole
                        // download.
                        fileOutputStream.close();
                        MediaLoader.playAnimationFile(context, file, resultCallback);
                        return;
                    } 
                } catch (IOException iOException) {
                    // The failure task is posted to the main looper because run may execute off
                    // the UI thread.
                    iOException.printStackTrace();
                    (new Handler(Looper.getMainLooper())).post(new AppStartupTask(context, 0));
                } 
                return;
        } 
    }
}
