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

/**
 * View holder for an audio message row. Views are bound once, while player and paused hold mutable
 * playback state.
 */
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
    public final MessageListAdapter adapter;
    public MediaPlayer player;
    public boolean paused = false;

    public AudioViewHolder(MessageListAdapter adapter, View rowView) {
        super(rowView);
        this.adapter = adapter;

        // Each view is bound once by resource id. An id missing from the row layout leaves that
        // field null.
        this.topPanel = rowView.findViewById(2131362268);

        this.leftPanel = rowView.findViewById(2131362266);

        this.titleText = rowView.findViewById(2131361923);

        this.subtitleText = rowView.findViewById(2131361922);

        this.avatarImage = rowView.findViewById(2131361918);

        this.coverImage = rowView.findViewById(2131362026);

        this.rightPanel = rowView.findViewById(2131362269);

        this.bottomPanel = rowView.findViewById(2131362267);

        this.controlRow = rowView.findViewById(2131361920);

        this.playIcon = rowView.findViewById(2131361917);

        this.seekPanel = rowView.findViewById(2131362242);

        this.seekBar = rowView.findViewById(2131363374);

        this.durationText = rowView.findViewById(2131362385);

        this.shareIcon = rowView.findViewById(2131361834);

        this.elapsedText = rowView.findViewById(2131361931);

        this.remainingText = rowView.findViewById(2131361930);

        this.actionRow = rowView.findViewById(2131361928);

        this.likeIcon = rowView.findViewById(2131361926);

        this.menuIcon = rowView.findViewById(2131361925);

        this.fullscreenIcon = rowView.findViewById(2131362027);

        this.sidePanel = rowView.findViewById(2131362243);

        this.sideSeekBar = rowView.findViewById(2131363375);

        this.sideTimeText = rowView.findViewById(2131362386);

        this.sideShareIcon = rowView.findViewById(2131361835);



    }



    /**
     * Sets the bar to the player's position and writes it as text with optional hours. While
     * playing it posts a DeferredTaskRunnable one second later. Removing the handler's callbacks stops
     * the cycle.
     */
    public static void updateProgress( AudioViewHolder audioViewHolder, MediaPlayer mediaPlayer, SeekBar seekBar, TextView textView) {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());
        long currentPosition = mediaPlayer.getCurrentPosition();
        // Example: 3,725,000 ms gives 1 hour, a remainder of 125,000, then 2 minutes and 5
        // seconds.
        int hours = (int) (currentPosition / 3600000);
        long remainder = currentPosition % 3600000;
        int minutes = (int) (remainder / 60000);
        int seconds = (int) ((remainder % 60000) / 1000);
        String str = "";
        // Hours appear only when nonzero. Minutes are always padded to two digits, so 65,000 ms
        // starts with "01:".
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
        textView.setText(sb.toString());
        // Refresh the position once a second while playing
        if (mediaPlayer.isPlaying()) {
            ((Handler) audioViewHolder.adapter.activity).postDelayed(new DeferredTaskRunnable(audioViewHolder, mediaPlayer, seekBar, textView, 0), 1000);
        }
    }
}
