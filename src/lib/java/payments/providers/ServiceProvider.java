/*
 * Builds one of four objects on each get call, chosen by kind, from two h providers stored at
 * construction. Kind 0 gathers package data from the Application to build a y5.c_2. Kind 1
 * combines a y5.c_2 and a y5.k into a g_2. Kind 2 wraps the first provider lazily and pairs it
 * with the second provider's value in an H_2. Any other kind builds a y5.e_2 from both values.
 * ComponentProvider kind 0 casts its sixth slot to this class.
 */
package payments.providers;

import C7.h;
import C7.i_2;

import D4.u_2;

import H7.k;

import V7.j_2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import e0.H_2;

import app.ui.g_2;

import s6.P1_2;

public final class ServiceProvider implements C7.d_2 {

    public ServiceProvider(h firstProvider, h secondProvider, int kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override 
    public final Object get() {
        switch (kind) {
            case 0: {
                Object packageInfo;
                Context context = (Application) this.firstProvider.get();
                h paymentConfiguration = this.secondProvider;
                j_2.f(context, "application");
                j_2.f(paymentConfiguration, "paymentConfiguration");
                PackageManager packageManager = context.getPackageManager();
                // A null package name becomes the empty string, so y5.c_2 never receives a null
                // name.
                String packageName = context.getPackageName();
                if (packageName == null) {
                    packageName = "";
                }
                // Any Throwable from the lookup is caught, so a failing lookup never escapes get;
                // y5.c_2 then receives null package info.
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (Throwable throwable) {
                    packageInfo = com.bumptech.glide.c_2.x(throwable);
                }
                // a failed lookup leaves a failure value instead of the package info
                PackageInfo resolvedPackageInfo = (PackageInfo) (packageInfo instanceof k ? null : packageInfo);
                // Both u_2 callbacks hold unresolved values: one holds the configuration provider
                // itself, the other a P1_2 built over the context.
                u_2 paymentConfigurationCallback = new u_2(4, paymentConfiguration);
                P1_2 contextHolder = new P1_2(context, 19);
                u_2 contextCallback = new u_2(5, contextHolder);
                return new y5.c_2(packageManager, resolvedPackageInfo, packageName, paymentConfigurationCallback, contextCallback);
            }

            case 1: {
                y5.c_2 analyticsRequestFactory = (y5.c_2) this.firstProvider.get();
                y5.k analyticsRequestExecutor = (y5.k) this.secondProvider.get();
                j_2.f(analyticsRequestFactory, "analyticsRequestFactory");
                j_2.f(analyticsRequestExecutor, "analyticsRequestExecutor");
                return new g_2(analyticsRequestExecutor, analyticsRequestFactory);
            }

            case 2: {
                // The first provider is not resolved here; H_2 gets a deferred handle to it, while
                // the second provider is resolved at once.
                h client = this.firstProvider;
                client.getClass(); // null check
                i_2 wrapped = new i_2(client);
                // wrapped is reused when it is already a B7.a_2; otherwise it is wrapped in a
                // C7.c_2.
                B7.a_2 lazy = (Object) wrapped instanceof B7.a_2 ? (B7.a_2) (Object) wrapped : new C7.c_2(wrapped);
                g6.a_2 defaultReturnUrl = (g6.a_2) this.secondProvider.get();
                j_2.f(defaultReturnUrl, "defaultReturnUrl");
                return new H_2(lazy, 16, defaultReturnUrl);
            }
        }

        // Reached for kind 3 and any other unlisted kind. Both providers must yield a U7.a_2, or
        // the cast throws ClassCastException.
        U7.a_2 converter = (U7.a_2)this.firstProvider.get();
        U7.a_2 objectFactory = (U7.a_2)this.secondProvider.get();
        return new y5.e_2(converter, objectFactory);
    }

    /**
     * Set only by the constructor. kind picks the branch, and both providers are read again on
     * every get call.
     */
    public final int kind;
    public final h firstProvider;
    public final h secondProvider;
}
