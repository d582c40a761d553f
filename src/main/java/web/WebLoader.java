package web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lightt.lorrefen2.MainActivity;

/**
 * Opens a link from a member record in the app's WebView.
 */
public final class WebLoader {

    /**
     * http and https links load in MainActivity.webView; any other scheme (tel:, market:, …) is
     * handed to the system, and an empty link is ignored.
     */
    public static void loadUrlSafely(Context context, String url) {
        if (url == null || url.trim().length() == 0) {
            return;
        }
        String link = url.trim();
        if (link.startsWith("http://") || link.startsWith("https://")) {
            MainActivity.webView.loadUrl(link);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // NEW_TASK lets a non-Activity context start the viewer. If no app handles the scheme,
            // startActivity throws ActivityNotFoundException, which is not caught here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
