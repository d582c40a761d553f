/*
 * Turns taps on profile and room rows into text messages for the server and into state on
 * MainActivity's static fields. Profile requests pass the users panel, 8 and the command text to
 * StringUtils.buildPrefixed, then complete the builder and hand it to appendAndSend with the
 * current user id. Joining a room copies fields of holder.parts into MainActivity, builds a call
 * request from them, plays an outgoing call sound and passes host, port and request to
 * MainActivity.startCall. Ad requests first check one field of the cached profileData and either
 * show an admin notice or send the request plus a confirmation.
 */
package app.lorrefen.handlers;

import android.media.MediaPlayer;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import util.MessageBuilder;
import util.StringUtils;

/**
 * Runs one of three actions on a tap, picked by mode. Modes 2 and 9 join a shared room, 4 and 11 send an
 * ad request, and every other value asks for the tapped user's profile. That includes values
 * outside 0 to 12.
 */
public final class ProfileActionClickListener implements View.OnClickListener {

    public final int mode;
    /**
     * Supplies subtitle for profile requests, parts for room and ad requests, and activity for
     * strings, sounds and messages.
     */
    public final ScreenState holder;

    public ProfileActionClickListener(ScreenState holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        String[] strArr;
        switch (mode) {
            case 0:
                // The builder returned by buildPrefixed gets "GetProfileUser~", then
                // holder.subtitle and "~"; appendAndSend then receives that builder, userId and
                // "~". An empty subtitle still sends, giving two "~" in a row.
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
            case 1:
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
            case 2:
                // Hiding the main and users panels before showing the call panel leaves the call
                // panel as the only one of the three on screen.
                MainActivity.mainPanel.setVisibility(View.GONE);
                MainActivity.usersPanel.setVisibility(View.GONE);
                MainActivity.callPanel.setVisibility(View.VISIBLE);
                // This branch reads parts indexes 0, 1, 3, 4, 5, 8, 10 and 14. parts
                // therefore needs at least 15 entries, or an ArrayIndexOutOfBoundsException is
                // thrown before the call starts.
                MainActivity.roomId = holder.parts[0];
                MainActivity.roomName = holder.parts[1];
                MainActivity.roomHost = holder.parts[3];
                // roomPort is copied unchanged from parts[4]; for "5000" the two variants below
                // become "5100" and "5700".
                MainActivity.roomPort = holder.parts[4];
                // Variants of roomPort with the second character replaced by "1" and "7".
                MainActivity.altPortOne = MainActivity.roomPort.substring(0, 1) + "1" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.callInfoText.setText(holder.parts[14]);
                // Like altPortOne, this needs roomPort to be at least four characters long, or
                // substring throws. Anything after the fourth character is dropped, so "abcde"
                // gives "a7cd".
                MainActivity.altPortSeven = MainActivity.roomPort.substring(0, 1) + "7" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.roomOwnerId = holder.parts[5];
                MainActivity.roomBackground = holder.parts[10];
                MainActivity.roomLevel = holder.parts[8];
                // roomId and roomLevel must be assigned above before this line, because the request
                // reads them back from MainActivity. Fields are separated only by "~", so a value
                // containing "~" shifts every later field.
                String request = MessageBuilder.appendAndBuild(new StringBuilder("040").append(MainActivity.roomId).append("~").append(MainActivity.userName).append("~").append(MainActivity.accountName).append("~").append(MainActivity.userName).append("~").append(MainActivity.userImage).append("~").append(MainActivity.userRank).append("~").append(MainActivity.userCountry).append("~").append(MainActivity.roomLevel).append("~").append(MainActivity.userRank).append("~").append(MainActivity.userFrame).append("~").append(MainActivity.userId).append("~").append(MainActivity.userStatus).append("~"), MainActivity.callType, "~");
                // The call screen shows the room name just taken from parts[1].
                MainActivity.callNameText.setText(MainActivity.roomName);
                MediaPlayer sound = MediaPlayer.create(holder.activity, R.raw.callgoing);
                // The sound player releases itself when playback completes, and this method keeps
                // no other reference to it.
                sound.setOnCompletionListener(MediaPlayer::release);
                sound.start();
                // startCall gets roomHost and the unmodified roomPort; the two port variants above
                // are only stored on MainActivity.
                MainActivity.startCall(holder.activity, MainActivity.roomHost, MainActivity.roomPort, request);
                return;
            case 3:
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
            case 4:
                // The split result is read at indexes 53, 41 and 4, so profileData must yield at
                // least 54 fields.
                strArr = StringUtils.splitFields(MainActivity.profileData, 1, 0, "\u037a", -1);
                // Field 53 equal to "-" is the only case that sends; any other value, including an
                // empty field, shows account_inactive_admin and returns without sending.
                if (!strArr[53].equals("-")) {
                    String string = holder.activity.getString(R.string.account_inactive_admin);
                    MainActivity.showMessage(holder.activity, string);
                    return;
                }
                // userId is appended twice on purpose in this position. The confirmation below
                // is shown right after sending and does not wait for any reply.
                StringUtils.appendAndSend(new StringBuilder("ReqAdToAgencyUser~").append(holder.parts[0]).append("~").append(MainActivity.userId).append("~").append(MainActivity.userId).append("~").append(MainActivity.userName).append("~").append(strArr[41]).append("~").append(strArr[4]).append("~"), MainActivity.accountName, "~");
                String string2 = holder.activity.getString(R.string.ad_mission_sent);
                MainActivity.showMessage(holder.activity, string2);
                return;
            case 5:
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
            case 6:
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
            case 7:
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
            case 8:
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
            case 9:
                MainActivity.mainPanel.setVisibility(View.GONE);
                MainActivity.usersPanel.setVisibility(View.GONE);
                MainActivity.callPanel.setVisibility(View.VISIBLE);
                MainActivity.roomId = holder.parts[0];
                MainActivity.roomName = holder.parts[1];
                MainActivity.roomHost = holder.parts[3];
                MainActivity.roomPort = holder.parts[4];
                MainActivity.altPortOne = MainActivity.roomPort.substring(0, 1) + "1" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.callInfoText.setText(holder.parts[14]);
                MainActivity.altPortSeven = MainActivity.roomPort.substring(0, 1) + "7" + MainActivity.roomPort.substring(2, 3) + MainActivity.roomPort.substring(3, 4);
                MainActivity.roomOwnerId = holder.parts[5];
                MainActivity.roomBackground = holder.parts[10];
                MainActivity.roomLevel = holder.parts[8];
                // Same steps and ordering rules as mode 2: parts needs 15 entries and roomPort
                // needs at least four characters.
                String callRequest = MessageBuilder.appendAndBuild(new StringBuilder("040").append(MainActivity.roomId).append("~").append(MainActivity.userName).append("~").append(MainActivity.accountName).append("~").append(MainActivity.userName).append("~").append(MainActivity.userImage).append("~").append(MainActivity.userRank).append("~").append(MainActivity.userCountry).append("~").append(MainActivity.roomLevel).append("~").append(MainActivity.userRank).append("~").append(MainActivity.userFrame).append("~").append(MainActivity.userId).append("~").append(MainActivity.userStatus).append("~"), MainActivity.callType, "~");
                MainActivity.callNameText.setText(MainActivity.roomName);
                MediaPlayer callSound = MediaPlayer.create(holder.activity, R.raw.callgoing);
                callSound.setOnCompletionListener(MediaPlayer::release);
                callSound.start();
                MainActivity.startCall(holder.activity, MainActivity.roomHost, MainActivity.roomPort, callRequest);
                return;
            case 10:
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
            case 11:
                // Same check and request as mode 4, with the same need for at least 54 profile
                // fields.
                strArr = StringUtils.splitFields(MainActivity.profileData, 1, 0, "\u037a", -1);
                if (!strArr[53].equals("-")) {
                    String string = holder.activity.getString(R.string.account_inactive_admin);
                    MainActivity.showMessage(holder.activity, string);
                    return;
                }
                // holder.parts[0] is sent as the first value after the command, so parts needs at
                // least one entry here, and strArr[41] and strArr[4] follow the user name.
                StringUtils.appendAndSend(new StringBuilder("ReqAdToAgencyUser~").append(holder.parts[0]).append("~").append(MainActivity.userId).append("~").append(MainActivity.userId).append("~").append(MainActivity.userName).append("~").append(strArr[41]).append("~").append(strArr[4]).append("~"), MainActivity.accountName, "~");
                String confirmation = holder.activity.getString(R.string.ad_mission_sent);
                MainActivity.showMessage(holder.activity, confirmation);
                return;
            case 12:
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
            default:
                // Any mode without a case of its own, negatives included, sends the same profile
                // request as mode 0.
                StringUtils.appendAndSend(StringUtils.buildPrefixed(MainActivity.usersPanel, 8, "GetProfileUser~").append(holder.subtitle).append("~"), MainActivity.userId, "~");
                return;
        }
    }
}
