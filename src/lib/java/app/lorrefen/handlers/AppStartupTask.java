/*
 * Runs one startup job chosen by type. Type 1 queues a type-2 copy of itself on a new
 * single-thread executor. Type 2 starts a resource load with the loader's default policy and a
 * fresh download callback. Every other type, 0 included, does the one-time app-locale sync and
 * then sets LocaleState.localesSynced.
 */
package app.lorrefen.handlers;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import compat.LocaleStore;
import loading.LoadPolicy;
import locale.LocaleApplier;
import locale.LocaleConverter;
import locale.LocaleState;
import resources.DownloadCallback;
import resources.ResourceLoader;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 0 toasts an SVGA error, 1 runs type 2 in the background, 2 loads resources, and other values
 * sync app locales.
 */
public final class AppStartupTask implements Runnable {
    public final int type;
    public final Context context;

    public AppStartupTask(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void run() {
        LoadPolicy policy;
        switch (type) {
            case 1: {
                (new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())).execute(new AppStartupTask(context, 2));
                break;
            }
            case 2: {
                DownloadCallback callback = new DownloadCallback();
                policy = ResourceLoader.defaultPolicy;
                ResourceLoader.load(context, callback, policy, false);
                break;
            }
            default: {
                // on API 33+ hand the stored app locales to the system once
                if (Build.VERSION.SDK_INT >= 33) {
                    // The holder service's enabled state is the only record that the sync has run,
                    // so it is read and written through the PackageManager and not kept in memory.
                    ComponentName holderService = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    PackageManager packageManager = context.getPackageManager();
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. Enabling the holder service at the end
                    // means this block runs only until it has succeeded once.
                    if (packageManager.getComponentEnabledSetting(holderService) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // Stored tags are applied only when no app locales are set yet.
                        if (LocaleState.current().holder.locales.isEmpty()) {
                            // The stored tags become a locale list, which is handed to the system
                            // service found under the name "locale".
                            String storedLocales = LocaleStore.readStoredTags(context);
                            Object localeManager = context.getSystemService("locale");
                            // With no locale manager, nothing is applied, but the service is still
                            // enabled below.
                            if (localeManager != null) {
                                LocaleApplier.setLocales(localeManager, LocaleConverter.toLocaleList(storedLocales));
                            }
                        }

                        // This also runs when stored tags were skipped because locales were
                        // already set, so any later run skips the whole block.
                        context.getPackageManager().setComponentEnabledSetting(holderService, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                    }
                }

                // Set on every path, including below API 33.
                LocaleState.localesSynced = true;
                break;
            }
        }

    }
}
