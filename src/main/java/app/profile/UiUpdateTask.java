/*
 * Hands UI work across threads as one Runnable that carries three untyped objects and a mode. Mode
 * 3 casts them to the panel, the split message fields and the raw message. Any other mode treats
 * them as a text view and two colour strings. The casts are unchecked, so each caller must pass
 * the types its mode expects, or run throws ClassCastException.
 */
package app.profile;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

import app.compose.util.NotificationHelper;
import app.lorrefen.handlers.DeferredTask;
import app.lorrefen.handlers.TalkPanel;
import app.lorrefen.handlers.ViewUtils;

import com.bumptech.glide.Glide;
import com.lightt.lorrefen2.MainActivity;

/**
 * Mode 3 (TalkPanel.notifyPage, on the UI thread) announces a private message for a chat page
 * that is not open: first is the panel, second the message's '~' fields, third the raw message.
 * Mode 4 (ViewUtils.loadAsync, on its own thread) gives a VIP name a moving two-colour gradient:
 * first is the name view, second and third the role and VIP colours.
 */
public final class UiUpdateTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int mode;

    public UiUpdateTask(Object first, Object second, Object third, int mode) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Only 3 is tested, so every other mode, not just 4, takes the gradient branch.
        switch (mode) {
            case 3: {
                TalkPanel panel = (TalkPanel) first;
                String[] parts = (String[]) second;
                // The same announcement RecyclerUpdateTask makes for a page that is off screen:
                // the bell icon animates and a notification shows the sender (parts[2]) and text
                // (parts[4]).
                Glide.with(MainActivity.notificationIcon.getContext()).asGif().load("file:///android_asset/icons8notification.gif").into(MainActivity.notificationIcon);
                // parts needs at least five entries, because index 4 is read; the raw message goes
                // along unsplit as the last argument.
                NotificationHelper.showNotification(panel.activity, parts[2], parts[4], (String) third);
                return;
            }
            default: {
                TextView view = (TextView) first;
                // Color.parseColor throws IllegalArgumentException for a string it cannot read, so
                // both colour fields must be valid colour text.
                int start = Color.parseColor((String) second);
                int end = Color.parseColor((String) third);
                // The gradient spans the text once; DeferredTask shifts it by that width on the
                // UI thread.
                int width = (int) view.getPaint().measureText(view.getText().toString());
                // The gradient runs start, end, start over the text's measured width, and MIRROR
                // repeats it beyond that width. For example, 120 px of text gives colour stops at
                // 0, 60 and 120 px. The view itself is changed only by DeferredTask on
                // mainHandler's thread.
                LinearGradient gradient = new LinearGradient(0, 0, width, 0, new int[]{start, end, start}, null, Shader.TileMode.MIRROR);
                ViewUtils.mainHandler.post(new DeferredTask(width, gradient, view));
                return;
            }
        }
    }
}
