/*
 * Supplies the constructor signature Glide calls and only passes both arguments to the platform
 * ContextThemeWrapper. It lives in test sources, so only the test classpath sees it.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.content.res.Resources;

/**
 * Test-only shim. Glide's DrawableDecoderCompat.loadDrawableV7 does `new androidx.appcompat.view.ContextThemeWrapper`;
 * without AppCompat the HotSpot verifier fails the whole class (NoClassDefFoundError thrown in
 * SingleRequest.loadDrawable, outside Glide's catch). With this class present, the verifier passes and Glide's own
 * catch of NoClassDefFoundError (AppCompatResources is still absent) falls back to ResourcesCompat, as on a device.
 */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
    public ContextThemeWrapper(Context base, Resources.Theme theme) { super(base, theme); }
}
