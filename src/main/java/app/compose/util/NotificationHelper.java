/*
 * Posts one system notification per call. On API 26 and above it first creates the
 * "private_messages" channel, which every notification is posted to. The tap intent reopens
 * MainActivity and carries the raw message in an extra. The notification id comes from that raw
 * text.
 */
package app.compose.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lightt.lorrefen2.MainActivity;

/**
 * System notifications for private messages that arrive while their chat page is not shown.
 */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "private_messages";

    /**
     * title is the sender's name and text the message. Tapping the notification opens
     * MainActivity with the raw message in the "message" extra. One notification per message.
     */
    public static void showNotification(Context context, String title, String text, String raw) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // leaves the existing channel as it is, so running this on every message is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("message", raw);
        // Newer Android targets require FLAG_IMMUTABLE or FLAG_MUTABLE. FLAG_UPDATE_CURRENT
        // replaces the extras of a matching PendingIntent that already exists.
        PendingIntent pending = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // setAutoCancel removes the notification once the user taps it.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_email)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .build();
        // The id is the hash of raw. Posting the same raw text again replaces the notification
        // already shown rather than adding a second one.
        manager.notify(raw.hashCode(), notification);
    }
}
