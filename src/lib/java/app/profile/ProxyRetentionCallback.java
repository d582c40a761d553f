/*
 * Result callback that, only on success, stores the given flag under the "proxy_retention" key in
 * PrefsHelper's preferences; apply writes asynchronously.
 */
package app.profile;

import android.content.Context;

import prefs.PrefsHelper;
import results.ResultCallback;

public final class ProxyRetentionCallback implements ResultCallback {
    public final Context context;
    public final boolean proxyRetention;

    public ProxyRetentionCallback(Context context, boolean proxyRetention) {
        this.context = context;
        this.proxyRetention = proxyRetention;
    }

    @Override
    public final void onSuccess(Object obj) {
        PrefsHelper.getPrefs(this.context).edit().putBoolean("proxy_retention", this.proxyRetention).apply();
    }
}
