/*
 * Holds the views of one audio message row in a RecyclerView list, each looked up once by id in
 * the constructor, along with the adapter and a pause flag for that row. AudioPlayTask,
 * AudioSeekListener and PlaybackCompletionListener read the adapter and views through this holder.
 * updateProgress is the shared refresh step: it runs once after preparing and after each user
 * seek, and while playback continues it posts a follow-up task through the adapter's activity,
 * cast to a Handler.
 */
package app.lorrefen.handlers;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lightt.lorrefen2.R;

public final class AudioViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout topPanel;
    public final RelativeLayout leftPanel;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView avatarImage;
    public final ImageView coverImage;
    public final RelativeLayout rightPanel;

    public final RelativeLayout bottomPanel;
    public final LinearLayout controlRow;
    public final ImageView playIcon;
    public final RelativeLayout seekPanel;
    public final SeekBar seekBar;
    public final TextView durationText;
    public final ImageView shareIcon;
    public final TextView elapsedText;
    public final TextView remainingText;
    public final ImageView likeIcon;
    public final ImageView fullscreenIcon;

    public final RelativeLayout sidePanel;
    public final LinearLayout actionRow;
    public final ImageView menuIcon;


    public final SeekBar sideSeekBar;
    public final TextView sideTimeText;
    public final ImageView sideShareIcon;
    /**
     * The adapter's activity is cast to Handler in updateProgress and in
     * PlaybackCompletionListener, so it must be a Handler at runtime for those casts to succeed.
     */
    public final MessageListAdapter adapter;
    public MediaPlayer player;
    /**
     * AudioPlayTask sets this back to false when loading fails, together with showing the play
     * icon.
     */
    public boolean paused = false;

    /**
     * Each findViewById result is stored as returned; an id missing from the inflated row layout
     * leaves that field null.
     */
    public AudioViewHolder(MessageListAdapter adapter, View rowView) {
        super(rowView);
        this.adapter = adapter;

        this.topPanel = rowView.findViewById(R.id.audio_top_panel);

        this.leftPanel = rowView.findViewById(R.id.audio_left_panel);

        this.titleText = rowView.findViewById(R.id.audio_title);

        this.subtitleText = rowView.findViewById(R.id.audio_subtitle);

        this.avatarImage = rowView.findViewById(R.id.audio_avatar);

        this.coverImage = rowView.findViewById(R.id.audio_cover);

        this.rightPanel = rowView.findViewById(R.id.audio_right_panel);

        this.bottomPanel = rowView.findViewById(R.id.audio_bottom_panel);

        this.controlRow = rowView.findViewById(R.id.audio_control_row);

        this.playIcon = rowView.findViewById(R.id.audio_play_icon);

        this.seekPanel = rowView.findViewById(R.id.audio_seek_panel);

        this.seekBar = rowView.findViewById(R.id.audio_seek_bar);

        this.durationText = rowView.findViewById(R.id.audio_duration);

        this.shareIcon = rowView.findViewById(R.id.audio_share_icon);

        this.elapsedText = rowView.findViewById(R.id.audio_elapsed);

        this.remainingText = rowView.findViewById(R.id.audio_remaining);

        this.actionRow = rowView.findViewById(R.id.audio_action_row);

        this.likeIcon = rowView.findViewById(R.id.audio_like_icon);

        this.menuIcon = rowView.findViewById(R.id.audio_menu_icon);

        this.fullscreenIcon = rowView.findViewById(R.id.audio_fullscreen_icon);

        this.sidePanel = rowView.findViewById(R.id.audio_side_panel);

        this.sideSeekBar = rowView.findViewById(R.id.audio_side_seek_bar);

        this.sideTimeText = rowView.findViewById(R.id.audio_side_time);

        this.sideShareIcon = rowView.findViewById(R.id.audio_side_share_icon);



    }



    /**
     * Sets the bar to the player's position and writes it as text with optional hours. While
     * playing it posts a DeferredTaskRunnable one second later. Removing the handler's callbacks stops
     * the cycle.
     */
    public static void updateProgress( AudioViewHolder audioViewHolder, MediaPlayer mediaPlayer, SeekBar seekBar, TextView textView) {
        // The bar's max is the duration in milliseconds set by AudioPlayTask, so the raw position
        // is used directly as progress.
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        long currentPosition = mediaPlayer.getCurrentPosition();
        // Splits the millisecond position into hours, minutes within the hour and whole seconds
        // within the minute, dropping leftover milliseconds. Example: 3725400 ms gives 1 hour,
        // remainder 125400, then 2 minutes and 5 seconds.
        int hours = (int) (currentPosition / 3600000);
        long remainder = currentPosition % 3600000;
        int minutes = (int) (remainder / 60000);
        int seconds = (int) ((remainder % 60000) / 1000);
        String str = "";
        // Hours appear only when nonzero and are not zero-padded, while minutes and seconds always
        // get two digits: 3725400 ms shows 1:02:05 and 65000 ms shows 01:05.
        if (hours > 0) {
            str = str + hours + ":";
        }
        if (minutes < 10) {
            str = str + "0" + minutes + ":";
        } else {
            str = str + minutes + ":";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(seconds < 10 ? "0" + seconds : "" + seconds);
        // A paused or finished player posts nothing further, so the cycle also stops by itself
        // once isPlaying turns false.
        textView.setText(sb.toString());
        // Refresh the position once a second while playing
        if (mediaPlayer.isPlaying()) {
            ((Handler) audioViewHolder.adapter.activity).postDelayed(new DeferredTaskRunnable(audioViewHolder, mediaPlayer, seekBar, textView, 0), 1000);
        }
    }
}
