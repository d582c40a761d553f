/*
 * Creates one empty TextView and appends it to MainActivity.layout_dial_profile when constructed.
 * That layout must already be set, or the cast and addView fail.
 */
package app.lorrefen.handlers;

import android.view.ViewGroup;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;

/**
 * The own-profile dialog (layout_dial_profile): userIdText shows the user id.
 */
public final class ProfileViews {
    public final TextView userIdText;

    public ProfileViews(MainActivity activity) {
        this.userIdText = new TextView(activity);
        ((ViewGroup) MainActivity.layout_dial_profile).addView(this.userIdText);
    }
}
