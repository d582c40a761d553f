package app.lorrefen.handlers;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lightt.lorrefen2.MainActivity;

public final class VisibilityClickListener implements View.OnClickListener {
    /**
     * A mode, not a View visibility constant. 0 shows the target and every other value hides it,
     * and CommentPopup passes 2.
     */
    public final int visibility;
    public final RelativeLayout target;

    public VisibilityClickListener(RelativeLayout layout,int i) {
        visibility = i;
        target = layout;
    }

    @Override
    public final void onClick(View view) {
        RelativeLayout targetView = target;
        switch (visibility) {
            case 0:
                ConstraintLayout layoutA = MainActivity.rootLayout;
                targetView.setVisibility(View.VISIBLE);
                break;
            case 1:
                ConstraintLayout layoutB = MainActivity.rootLayout;
                targetView.setVisibility(View.GONE);
                break;
            default:
                targetView.setVisibility(View.GONE);
                break;
        }
    }
}
