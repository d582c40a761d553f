package app.lorrefen.handlers;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import app.chat.RoomUiHelper;
import util.MessageBuilder;
import util.StringUtils;

/**
 * مستمعات نقر الانضمام وإرسال رقم الغرفة، موحّدة كمستمع نقر واحد.
 */
public final class RoomJoinClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final ConstraintLayout panel;
    public final int mode;

    public RoomJoinClickListener(MainActivity activity, ConstraintLayout panel, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        ConstraintLayout constraintLayout = this.panel;
        switch (mode) {
            case 0: {
                if (MainActivity.profileFields[40].equals("YES")) {
                    mainActivity.startJoin();
                    mainActivity.refreshViews();
                    MediaPlayer sound = MediaPlayer.create(mainActivity, R.raw.room_join);
                    sound.setOnCompletionListener(MediaPlayer::release);
                    sound.start();
                    new Handler().postDelayed(new ActivityTask(mainActivity, 0), 2000L);
                } else {
                    constraintLayout.setVisibility(View.VISIBLE);
                    constraintLayout.bringToFront();
                }
                return;
            }
            default: {
                String roomNumber = ((EditText) mainActivity.findViewById(R.id.edt_roomNumber)).getText().toString().replace("~", "-").replace(",", "-").replace("\u000f", "-").replace("|", "-").replace("\"", "-").replace("\u00a6", "-").trim();
                if (roomNumber.length() > 1) {
                    StringBuilder sb = new StringBuilder("AdRoom~");
                    sb.append(MainActivity.userName);
                    sb.append("~");
                    sb.append(MainActivity.userId);
                    sb.append("~");
                    MessageBuilder.appendAll(sb, MainActivity.displayName, "~", roomNumber, "~welcom~ImgRoom~");
                    StringUtils.appendAndSend(sb, MainActivity.userTag, "~");
                    constraintLayout.setVisibility(View.GONE);
                    RoomUiHelper.showInfoDialog(mainActivity, mainActivity.getString(R.string.room_request_sent));
                } else {
                    RoomUiHelper.showInfoDialog(mainActivity, mainActivity.getString(R.string.room_name_too_short));
                }
                return;
            }
        }
    }
}
