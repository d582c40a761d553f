/*
 * Two static view slots shared across the app. They are null until MainActivity assigns them, so
 * filling them before then fails.
 */
package app.lorrefen.handlers;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of the own-profile dialog (layout_dial_profile) that ClickHandler fills: the star count
 * and the avatar. MainActivity assigns them when it binds the dialog.
 */
public final class ProfileDialog {
    public static TextView starCountText;
    public static ImageView avatarImage;
}
