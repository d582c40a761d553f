/*
 * Exposes one WebView JavaScript method that forwards a string to SetCoinsTask.
 */
package app.lorrefen.handlers;

import android.webkit.JavascriptInterface;

import com.lightt.lorrefen2.MainActivity;

import app.tasks.SetCoinsTask;

public final class JsBridge {
    public final MainActivity activity;

    public JsBridge(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * JavaScript interface calls arrive off the UI thread, so the string is posted to it with task
     * code 5.
     */
    @JavascriptInterface
    public void SetCoinstData(String msg) {
        activity.runOnUiThread(new SetCoinsTask(this, 5, msg));
    }
}
