/*
 * Watches text edits and, in mode 0, keeps a TalkPanel's isSharing flag and attach button
 * background in step with whether the input is empty. Other modes, and the before and during
 * callbacks, do nothing.
 */
package app.lorrefen.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.lightt.lorrefen2.R;

public final class TextChangeWatcher implements TextWatcher {
    public final Object target;
    public final int mode;

    public TextChangeWatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                String input = editable.toString();
                // In mode 0 the target must be a TalkPanel, or this cast throws.
                TalkPanel panel = (TalkPanel) target;

                // Clearing the input sets isSharing false and the empty background; any text sets
                // it true and the text background.
                if (input.isEmpty()) {
                    panel.isSharing = false;
                    panel.attachButton.setBackgroundResource(R.drawable.attach_bg_empty);
                } else if (input.length() > 0) {
                    panel.isSharing = true;
                    panel.attachButton.setBackgroundResource(R.drawable.attach_bg_text);
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (mode) {
            case 0: {
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0: {
                break;
            }
            default:
                break;
        }
    }
}
