package app.lorrefen.handlers;

import android.util.Log;

import com.lightt.lorrefen2.MainActivity;

/**
 * The static flag is true from ON_START until the next ON_STOP, so a paused but still visible app
 * counts as foreground.
 */
public final class AppLifecycleObserver implements androidx.lifecycle.F_2 {
    @androidx.lifecycle.S_2(androidx.lifecycle.u_2.ON_STOP)
    public void onEnterBackground() {
        MainActivity.isAppInForeground = false;
        Log.d("AppLifecycleObserver", "App in background");
    }

    @androidx.lifecycle.S_2(androidx.lifecycle.u_2.ON_START)
    public void onEnterForeground() {
        MainActivity.isAppInForeground = true;
        Log.d("AppLifecycleObserver", "App in foreground");
    }
}
