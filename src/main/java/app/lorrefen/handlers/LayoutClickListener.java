/*
 * Handles clicks for one ConstraintLayout. Mode 0 hides the layout. Any other mode builds a
 * getListLikeToAgency~ request on it with StringUtils.buildPrefixed and passes it, with the user
 * id, to StringUtils.appendAndSend.
 */
package app.lorrefen.handlers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lightt.lorrefen2.MainActivity;

import util.StringUtils;

public final class LayoutClickListener implements View.OnClickListener {
    public final int mode;
    public final ConstraintLayout layout;

    public LayoutClickListener(ConstraintLayout constraintLayout, int i) {
        mode = i;
        layout = constraintLayout;
    }

    @Override
    public final void onClick(View view) {
        ConstraintLayout target = layout;
        switch (mode) {
            case 0:
                target.setVisibility(View.GONE);
                break;
            default:
                StringBuilder msg = StringUtils.buildPrefixed(target, 0, "getListLikeToAgency~");
                StringUtils.appendAndSend(msg, MainActivity.userId, "~");
        }
    }
}
