/*
 * Forwards a checked-state change to the listener held in a Chip's q field, passing the same
 * button and state through. The switch has only a default branch, so every type, 0 included, takes
 * the Chip path and casts target to Chip.
 */
package app.lorrefen.handlers;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

/**
 * CompoundButton.OnCheckedChangeListener whose target is either MainActivity or a Chip,
 * selected by {@code type}.
 */
public final class CheckedChangeDelegate implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * For type 0 the target must be a MainActivity; for any other type it must be a Chip, or the
     * cast throws ClassCastException.
     */
    public final KeyEvent.Callback target;

    public CheckedChangeDelegate(KeyEvent.Callback target, int t) {
        this.type = t;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            default: {
                // forwards the event to the Chip's own listener
                CompoundButton.OnCheckedChangeListener listener = ((Chip) target).q;
                // A Chip without its own listener gets nothing forwarded.
                if (listener != null) {
                    // buttonView is passed on unchanged, so the Chip's listener sees the button
                    // that fired the event.
                    listener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            }
        }
    }
}
