/*
 * Static helpers shared by the handlers: a main-looper Handler, the map of running gradient
 * animators filled by DeferredTask, and loadAsync. loadAsync starts a new thread that runs
 * UiUpdateTask with kind 4 for a name view, a country and an avatar URL.
 */
package app.lorrefen.handlers;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.profile.UiUpdateTask;

import java.util.HashMap;

public abstract class ViewUtils {
   /**
    * Bound to the main looper, so tasks posted here run on the UI thread whatever thread posts
    * them.
    */
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());

   // Running gradient animators by view.
   public static final HashMap cache = new HashMap();

   public ViewUtils() {
   }

   public static void loadAsync(TextView tvName, String country, String avatarUrl) {
      new Thread(new UiUpdateTask(tvName, country, avatarUrl, 4)).start();
   }
}
