/*
 * Toggles audio playback for one row of an audio list when its play control is tapped. mode picks
 * which views of the shared AudioViewHolder are driven: 0 uses the side icon, side seek bar and
 * side time text, and any other value uses the main icon, seek bar and duration text. Both paths
 * keep playback state on the holder itself in paused and player, so every listener attached to the
 * same holder sees and changes the same state. Starting playback creates a fresh MediaPlayer and
 * hands it, with the url, to AudioPlayTask.
 */
package app.lorrefen.handlers;

import android.media.MediaPlayer;
import android.view.View;

public final class AudioPlayClickListener implements View.OnClickListener {

    public final int mode;
    public final AudioViewHolder holder;
    public final String url;

    public AudioPlayClickListener(AudioViewHolder holder, String url, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // Here paused being true means the previous tap started playback, so this tap
                // pauses the player and puts the play icon back. The player is kept, not released,
                // until the next start replaces it.
                if (holder.paused) {
                    holder.sideShareIcon.setBackgroundResource(android.R.drawable.ic_media_play);
                    holder.player.pause();
                    holder.paused = false;
                } else {
                    // paused is set before the task starts, so a second tap while the new player
                    // is still loading takes the pause branch and calls pause on that new player.
                    holder.paused = true;
                    holder.sideShareIcon.setBackgroundResource(android.R.drawable.ic_media_pause);
                    // A tap after a pause does not resume the old player. It is released, and a
                    // new MediaPlayer replaces it and is handed to AudioPlayTask with the url.
                    if (holder.player != null) {
                        holder.player.release();
                    }
                    holder.player = new MediaPlayer();
                    new AudioPlayTask(
                            holder,
                            holder.sideShareIcon,
                            holder.player,
                            holder.sideSeekBar,
                            holder.sideTimeText).execute(new String[]{url});
                }
                return;
            default:
                AudioViewHolder holder2 = this.holder;
                // Same toggle as mode 0, but it drives shareIcon, seekBar and durationText, and it
                // shares paused and player with the mode 0 listener of this holder.
                if (holder2.paused) {
                    holder2.shareIcon.setBackgroundResource(android.R.drawable.ic_media_play);
                    holder2.player.pause();
                    holder2.paused = false;
                } else {
                    holder2.paused = true;
                    holder2.shareIcon.setBackgroundResource(android.R.drawable.ic_media_pause);
                    if (holder2.player != null) {
                        holder2.player.release();
                    }
                    holder2.player = new MediaPlayer();
                    new AudioPlayTask(
                            holder2,
                            holder2.shareIcon,
                            holder2.player,
                            holder2.seekBar,
                            holder2.durationText).execute(new String[]{url});
                }
                return;
        }
    }
}
