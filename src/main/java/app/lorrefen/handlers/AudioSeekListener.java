/*
 * Turns user drags on an audio row's seek bar into player seeks and refreshes the shown time at
 * once.
 */
package app.lorrefen.handlers;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioViewHolder owner;
    public final MediaPlayer player;
    public final TextView timeView;

    public AudioSeekListener(AudioViewHolder owner, MediaPlayer player, TextView timeView) {
        this.owner = owner;
        this.player = player;
        this.timeView = timeView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by code, such as the setProgress call in updateProgress every second,
        // arrives with fromUser false and is ignored, so the player is not sent back to where it
        // already is.
        if (fromUser) {
            player.seekTo(progress);
            AudioViewHolder.updateProgress(owner, player, seekBar, timeView);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
