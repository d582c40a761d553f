/*
 * When a track finishes, resets the row's cover to the play icon and clears the activity, cast to
 * a Handler, of pending work; passing null removes every callback and message on it, not only this
 * row's, which ends the progress refresh.
 */
package app.lorrefen.handlers;

import android.media.MediaPlayer;
import android.os.Handler;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayTask task;

    public PlaybackCompletionListener(AudioPlayTask task) {
        this.task = task;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.task.cover.setBackgroundResource(android.R.drawable.ic_media_play);
        ((Handler) this.task.owner.adapter.activity).removeCallbacksAndMessages(null);
    }
}
