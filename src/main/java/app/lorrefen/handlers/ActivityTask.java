/*
 * Fills MainActivity's static room fields from one of two sources and then joins that room, with
 * the path chosen by the mode given at construction. Mode 0 and the default path both derive two
 * alternate ports from roomPort. Both also build the same "040"-prefixed, "~"-separated join
 * message through MessageBuilder.appendAndBuild. Mode 0 hands that message to activity.joinRoom,
 * while the default path plays a join sound, calls the static MainActivity.connectRoom and enables
 * roomButton. Because run sets view text, it must run on the UI thread.
 */
package app.lorrefen.handlers;

import android.media.MediaPlayer;

import app.chat.RoomUiHelper;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.MessageBuilder;

/**
 * Sets the current room and joins it. Mode 0 reads profileFields, mode 1 only reloads, and any
 * other mode reads roomInfoData.
 */
public final class ActivityTask implements Runnable {
    /**
     * Supplies joinRoom, reloadRoom and the context for the join sound; the room state itself
     * lives in MainActivity's static fields.
     */
    public final MainActivity activity;
    public final int mode;

    public ActivityTask(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;

        switch (mode) {
            case 0:
                // profileFields needs at least 50 entries, because indexes 43 to 49 are read.
                MainActivity.roomName = MainActivity.profileFields[44];
                MainActivity.roomId = MainActivity.profileFields[43];
                MainActivity.roomHost = MainActivity.profileFields[45];
                MainActivity.roomPort = MainActivity.profileFields[46];
                // Replaces the second character of roomPort with "1" and keeps characters 0, 2 and
                // 3, so roomPort "5432" gives "5132", and altPortSeven gives "5732". Characters
                // after the fourth are dropped, and a port shorter than four characters makes
                // substring throw.
                MainActivity.altPortOne = MainActivity.roomPort.substring(0, 1) + "1" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.altPortSeven = MainActivity.roomPort.substring(0, 1) + "7" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.roomOwnerId = MainActivity.profileFields[47];
                MainActivity.roomBackground = MainActivity.profileFields[48];
                MainActivity.roomLevel = MainActivity.profileFields[49];
                MainActivity.roomNameText.setText(MainActivity.roomName);

                // Fields follow "040" in a fixed order, each closed by "~": room id, user name,
                // password, image, gender, country, rank, room level, country again, frame, user
                // id and device id. The room id and the separator are then passed to
                // appendAndBuild as separate arguments.
                String message = MessageBuilder.appendAndBuild(new StringBuilder("040")
                                .append(MainActivity.roomId).append("~").append(MainActivity.userName).append("~")
                                .append(MainActivity.userPassword).append("~").append(MainActivity.userImage).append("~")
                                .append(MainActivity.userGender).append("~").append(MainActivity.userCountry).append("~")
                                .append(MainActivity.userRank).append("~").append(MainActivity.roomLevel).append("~")
                                .append(MainActivity.userCountry).append("~").append(MainActivity.userFrame).append("~")
                                .append(MainActivity.userId).append("~").append(MainActivity.deviceId).append("~"),
                        MainActivity.roomId,
                        "~"
                );

                MainActivity.roomNameText.setText(MainActivity.roomName);
                activity.joinRoom(MainActivity.roomHost, MainActivity.roomPort, message);
                break;

            case 1:
                activity.reloadRoom();
                break;

            default:
                // findRoomById looks up the current roomId, and the returned array must have at
                // least 15 entries because index 14 is read; its entry 0 then replaces roomId.
                String[] data = RoomUiHelper.findRoomById(MainActivity.roomId);
                MainActivity.roomId = data[0];
                MainActivity.roomName = data[1];
                MainActivity.roomHost = data[3];
                MainActivity.roomPort = data[4];
                MainActivity.roomTitleText.setText(data[9]);
                MainActivity.altPortOne = MainActivity.roomPort.substring(0, 1) + "1" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.roomNoticeText.setText(data[14]);
                MainActivity.altPortSeven = MainActivity.roomPort.substring(0, 1) + "7" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.roomOwnerId = data[5];
                MainActivity.roomBackground = data[10];
                MainActivity.roomLevel = data[8];

                String msg = MessageBuilder.appendAndBuild(new StringBuilder("040")
                                .append(MainActivity.roomId).append("~").append(MainActivity.userName).append("~")
                                .append(MainActivity.userPassword).append("~").append(MainActivity.userImage).append("~")
                                .append(MainActivity.userGender).append("~").append(MainActivity.userCountry).append("~")
                                .append(MainActivity.userRank).append("~").append(MainActivity.roomLevel).append("~")
                                .append(MainActivity.userCountry).append("~").append(MainActivity.userFrame).append("~")
                                .append(MainActivity.userId).append("~").append(MainActivity.deviceId).append("~"),
                        MainActivity.roomId,
                        "~"
                );

                MainActivity.roomNameText.setText(MainActivity.roomName);
                MediaPlayer sound = MediaPlayer.create(activity, R.raw.room_join);
                // Each join creates a new player, so it is released once the sound finishes.
                sound.setOnCompletionListener(MediaPlayer::release);
                sound.start();
                MainActivity.connectRoom(activity, MainActivity.roomHost, MainActivity.roomPort, msg);
                activity.roomButton.setEnabled(true);
                break;
        }
    }
}
