/*
 * Applies page or message data to a TalkPanel list on the UI thread, with the mode set by which
 * constructor is used. Mode 0 adds the data as an item with received false and, one second later,
 * posts a PraiseRunnable for the panel. Mode 1 adds the data as a received item when the list is
 * on screen. Otherwise it animates the bell icon and either shows a system notification or asks
 * for notification permission.
 */
package app.lorrefen.handlers;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.compose.util.NotificationHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;

public final class RecyclerUpdateTask implements Runnable {
    public final int mode;
    public final TalkPanel owner;
    public final String data;
    public final RecyclerView list;

    /**
     * Passing the String before the RecyclerView selects mode 0; the two constructors differ only
     * in argument order.
     */
    public RecyclerUpdateTask(TalkPanel owner, String data, RecyclerView list) {
        this.mode = 0;
        this.owner = owner;
        this.data = data;
        this.list = list;
    }

    public RecyclerUpdateTask(TalkPanel owner, RecyclerView list, String data) {
        this.mode = 1;
        this.owner = owner;
        this.list = list;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                String data = this.data;
                RecyclerView list = this.list;
                TalkPanel panel = this.owner;
                panel.getClass();
                try {
                    // addListPage catches its own parse errors, so the catch here mostly covers
                    // scheduling the follow-up.
                    panel.addListPage(data, list, false);
                    (new Handler()).postDelayed(new PraiseRunnable(panel, 1), 1000L);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                TalkPanel panel2 = this.owner;
                MainActivity activity = panel2.activity;
                RecyclerView recycler = this.list;
                String raw = this.data;

                // isShown is false when the list or any ancestor is not visible, so a message for
                // a hidden page becomes a notification instead of a list item.
                if (!recycler.isShown()) {
                    try {
                        // Drops the last character and splits on "~", keeping empty fields, so
                        // "a~b~Sam~x~Hi~" gives Sam as field 2 and Hi as field 4. A message with
                        // fewer than five fields throws, and the exception is only printed.
                        String[] parts = raw.substring(0, raw.length() - 1).split("~", -1);
                        // Loads the animated bell from the app assets with the disk cache turned
                        // off.
                        Glide.with(MainActivity.notificationIcon.getContext())
                                .asGif()
                                .load("file:///android_asset/icons8notification.gif")
                                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                .into(MainActivity.notificationIcon);
                        // From API 33 a check result other than 0 leads to a request with code
                        // 119, and this message is not shown then. Below API 33 no permission is
                        // needed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                                && ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(
                                    panel2.uiActivity,
                                    new String[]{"android.permission.POST_NOTIFICATIONS"},
                                    119
                            );
                        } else {
                            NotificationHelper.showNotification(
                                    activity,
                                    parts[2],
                                    parts[4],
                                    raw
                            );
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    panel2.addListPage(raw, recycler, true);
                }
                break;
        }
    }
}
