/*
 * Keeps the shared static MainActivity.isAppInForeground flag in step with the lifecycle this
 * observer is registered with: ON_START sets it true and ON_STOP sets it false, each followed by a
 * debug log line.
 */
package app.lorrefen.handlers;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.lightt.lorrefen2.MainActivity;

public final class AppLifecycleObserver implements LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        MainActivity.isAppInForeground = false;
        Log.d("AppLifecycleObserver", "App in background");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        MainActivity.isAppInForeground = true;
        Log.d("AppLifecycleObserver", "App in foreground");
    }
}
