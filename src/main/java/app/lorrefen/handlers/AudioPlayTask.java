/*
 * Loads and starts a MediaPlayer off the main thread from the first string passed to execute, then
 * wires the audio row's seek bar and time text on the main thread. doInBackground returns null on
 * success or the caught IOException on failure, and onPostExecute branches on that value. On
 * success it hands off to AudioViewHolder.updateProgress, which keeps the display refreshing while
 * playing, and registers a PlaybackCompletionListener that ends that cycle.
 */
package app.lorrefen.handlers;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.IOException;

public final class AudioPlayTask extends AsyncTask {
    public final AudioViewHolder owner;
    public final ImageView cover;
    public final MediaPlayer player;
    public final SeekBar seekBar;
    public final TextView timeView;

    public AudioPlayTask(AudioViewHolder owner, ImageView cover, MediaPlayer player, SeekBar seekBar, TextView timeView) {
        this.owner = owner;
        this.cover = cover;
        this.player = player;
        this.seekBar = seekBar;
        this.timeView = timeView;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // Only the first entry of the array is read as the source.
        String[] urls = (String[]) params;
        try {
            this.player.setDataSource(urls[0]);
            this.player.prepare();
            this.player.start();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return e;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // A url that could not be loaded leaves the row showing play, with the player dropped.
        if (result != null) {
            this.cover.setBackgroundResource(android.R.drawable.ic_media_play);
            this.owner.paused = false;
            this.player.release();
            return;
        }
        // The max is the duration in milliseconds, the same unit getCurrentPosition returns in
        // updateProgress, so bar progress equals playback position.
        this.seekBar.setMax(this.player.getDuration());
        // The seek listener gets the same player and time view, so a drag moves the player and
        // rewrites the text together.
        this.seekBar.setOnSeekBarChangeListener(new AudioSeekListener(this.owner, this.player, this.timeView));
        AudioViewHolder.updateProgress(this.owner, this.player, this.seekBar, this.timeView);
        this.player.setOnCompletionListener(new PlaybackCompletionListener(this));
    }
}
