/*
 * Runnable that carries up to four untyped values and, for mode 0, forwards them to
 * AudioViewHolder.updateProgress as holder, MediaPlayer, SeekBar and TextView, in that order. Any
 * other mode does nothing when run.
 */
package app.lorrefen.handlers;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

public final class DeferredTaskRunnable implements Runnable {

    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredTaskRunnable(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // These casts throw ClassCastException if the constructor arguments were given in
                // a different order.
                SeekBar seekBar = (SeekBar) third;
                TextView textView = (TextView) fourth;
                AudioViewHolder.updateProgress((AudioViewHolder) first, (MediaPlayer) second, seekBar, textView);
                return;
        }
    }
}
