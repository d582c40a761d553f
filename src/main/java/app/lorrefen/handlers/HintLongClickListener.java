/*
 * Long-click handler for a message row. It copies the holder's subtitle text into the hint of
 * MainActivity.copyHintView and shows MainActivity.messagePopup as a dropdown anchored on the
 * bubble. Every mode does the same.
 */
package app.lorrefen.handlers;

import android.view.View;

import com.lightt.lorrefen2.MainActivity;

public final class HintLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final MediaViewHolder holder;

    public HintLongClickListener(MediaViewHolder holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (this.mode) {
            case 0:
                MainActivity.copyHintView.setHint(this.holder.subtitleView.getText());
                MainActivity.messagePopup.showAsDropDown(this.holder.bubbleLayout);
                break;
            case 1:
                MainActivity.copyHintView.setHint(this.holder.subtitleView.getText());
                MainActivity.messagePopup.showAsDropDown(this.holder.bubbleLayout);
                break;
            default:
                MainActivity.copyHintView.setHint(this.holder.subtitleView.getText());
                MainActivity.messagePopup.showAsDropDown(this.holder.bubbleLayout);
                break;
        }
        // Returning false leaves the long click unconsumed, so the view's default long-press
        // handling, such as a context menu, still runs.
        return false;
    }
}
