/*
 * Builds a vertical column (avatar, name text, info text) in code and appends it to
 * MainActivity.profileDialogLayout when constructed. That layout must therefore be set before a
 * ProfilePreview is created. The texts start empty. setUserData only stores the string and updates
 * no view.
 */
package app.lorrefen.handlers;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lightt.lorrefen2.MainActivity;

/**
 * The small profile card in profileDialogLayout (MainItemClickListener 0): name, info and avatar
 * of a listed user; setUserData keeps the shown row as "name~info~image~".
 */
public final class ProfilePreview {
    public final TextView nameText;
    public final TextView infoText;
    public final ImageView avatarImage;
    public String userData = "";

    public ProfilePreview(MainActivity activity) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        this.avatarImage = new ImageView(activity);
        this.nameText = new TextView(activity);
        this.infoText = new TextView(activity);
        // Here 96 by 96 are raw pixel sizes for width and height, not dp.
        column.addView(this.avatarImage, 96, 96);
        column.addView(this.nameText);
        column.addView(this.infoText);
        ((ViewGroup) MainActivity.profileDialogLayout).addView(column);
    }

    /**
     * Only the string is kept; nameText, infoText and avatarImage are left as they are.
     */
    public void setUserData(String userData) {
        this.userData = userData;
    }
}
