/*
 * Routes clicks from MainActivity's views to one of many UI actions, chosen by the integer id
 * fixed when the listener is built, so one listener class serves many buttons. The actions read
 * and write static fields and views on MainActivity directly and mostly toggle layout visibility.
 * Some also send room commands through StringUtils.sendRoomCommand or MainActivity.sendCommand.
 * Checks against MainActivity.userRole gate the root-master, settings, gifts and wall actions. The
 * seat handlers share MicTag, btn_mic0's tag and the single popupWindow, so each seat click
 * overwrites what the previous one set.
 */
package app.lorrefen.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import app.call.CallManager;
import util.StringUtils;

/**
 * Click listener for MainActivity views; the action id selects the handler.
 */
public final class ClickHandler implements View.OnClickListener {

    /**
     * Chooses the branch in onClick. Ids 0 through 28 map to fixed actions, 13 does nothing, and
     * any other value, including negatives, falls to renameRoom.
     */
    public final int actionId;
    /**
     * Activity whose instance views and methods the actions use; static MainActivity fields are
     * read directly, without going through this reference.
     */
    public final MainActivity activity;

    /**
     * Stores both values unchanged. No range check happens here, so an unexpected id only shows up
     * as a rename attempt when the view is clicked.
     */
    public ClickHandler(MainActivity activity, int actionId) {
        this.activity = activity;
        this.actionId = actionId;
    }

    /**
     * The clicked view v is never consulted; behaviour depends only on actionId, so the same id
     * attached to two views does the same thing for both.
     */
    @Override
    public final void onClick(View v) {
        MainActivity me = activity;
        switch (actionId) {
            case 0:
                copyMicText(me);
                break;
            case 1:
                toggleMicMute(me);
                break;
            case 2:
                openMic0Menu(me);
                break;
            case 3:
                openMic1Menu(me);
                break;
            case 4:
                openMic2Menu(me);
                break;
            case 5:
                openMic3Menu(me);
                break;
            case 6:
                openMic4Menu(me);
                break;
            case 7:
                openMic5Menu(me);
                break;
            case 8:
                openMic6Menu(me);
                break;
            case 9:
                openMic7Menu(me);
                break;
            case 10:
                openMic8Menu(me);
                break;
            case 11:
                toggleRoomList(me);
                break;
            case 12:
                toggleSound(me);
                break;
            case 13:
                // Id 13 is an explicit no-op, which keeps it out of the default rename branch.
                break;
            case 14:
                showTp2(me);
                break;
            case 15:
                openYoutube(me);
                break;
            case 16:
                closeWebLayout(me);
                break;
            case 17:
                closeRootMaster(me);
                break;
            case 18:
                openRootMaster(me);
                break;
            case 19:
                closeChat(me);
                break;
            case 20:
                openChat(me);
                break;
            case 21:
                openGifts(me);
                break;
            case 22:
                toggleSettings(me);
                break;
            case 23:
                toggleRootSettings(me);
                break;
            case 24:
                openProfile(me);
                break;
            case 25:
                closeSettings(me);
                break;
            case 26:
                openWallRoom(me);
                break;
            case 27:
                closeWallRoom(me);
                break;
            case 28:
                pickImage(me);
                break;
            default:
                // Any id not listed above lands here, so an unlisted id triggers a room rename
                // whenever both text fields hold more than two characters.
                renameRoom(me);
                break;
        }
    }

    /**
     * Dismisses the copy dialog first, even when the clipboard service is unavailable. The copied
     * text is the hint of txt_mic_copy, not its typed text, under the clip label "label".
     */
    private static void copyMicText(MainActivity me) {
                MainActivity.dialog_mic_copy.dismiss();
                ClipboardManager clipboard =  (ClipboardManager) me.getSystemService(me.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", MainActivity.txt_mic_copy.getHint());
                // getSystemService can return null; in that case nothing is copied and no toast
                // appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(me, "Copyed .", Toast.LENGTH_SHORT).show();
                }
    }

    /**
     * Flips CallManager.audioPermitted and passes the new value to applyAudioState. Going from
     * true to false sets the stroke background, and going from false to true sets the red-yellow
     * gradient. The button look therefore tracks the flag as long as nothing else changes it.
     */
    private static void toggleMicMute(MainActivity me) {
                if(CallManager.audioPermitted)
                {
                    CallManager.audioPermitted=false;
                    MainActivity.btn_mic_mute.setBackgroundResource(R.drawable.radius15_fffff_stroke);
                    me.applyAudioState(CallManager.audioPermitted);
                }else
                {
                    CallManager.audioPermitted=true;
                    MainActivity.btn_mic_mute.setBackgroundResource(R.drawable.radius15_gradient_red_yellow);
                    me.applyAudioState(CallManager.audioPermitted);
                }
    }

    /**
     * Opens the menu for seat 0. It records "Mic0" on btn_mic0's tag and in MicTag, prepares the
     * shared popup, puts the seat's text into selectedUserText and anchors the popup below
     * layout_mic0. Here prepareMicPopup runs before the text is set, while seats 1 to 8 set the
     * text first.
     */
    private static void openMic0Menu(MainActivity me) {

                MainActivity.btn_mic0.setTag("Mic0");
                MainActivity.MicTag="Mic0";
                me.prepareMicPopup();
                me.selectedUserText.setText(MainActivity.txt_mic0.getText().toString());
                // showAsDropDown places the popup under the given seat layout, so each seat menu
                // appears next to its own seat.
                me.popupWindow.showAsDropDown(MainActivity.layout_mic0);
                // mic0User is compared with "-". The other seats compare with their own digit. A
                // match shows img_activeMic0, and a value equal to userId shows lockedMic0_ID
                // instead. mic0User must be non-null.
                if(MainActivity.mic0User.equals("-"))
                {
                    me.img_activeMic0.setVisibility(View.VISIBLE);
                }else if(MainActivity.mic0User.equals(MainActivity.userId))
                {
                    me.lockedMic0_ID.setVisibility(View.VISIBLE);
                }

    }

    /**
     * Seat 1 menu. Like every seat handler, it writes its seat name onto btn_mic0's tag, and it
     * sets selectedUserText before calling prepareMicPopup.
     */
    private static void openMic1Menu(MainActivity me) {

                MainActivity.btn_mic0.setTag("Mic1");
                MainActivity.MicTag="Mic1";
                me.selectedUserText.setText(MainActivity.txt_mic1.getText().toString());
                me.prepareMicPopup();
                me.popupWindow.showAsDropDown(MainActivity.layout_mic1);
                // The comparison uses the literal "1", as described for seat 0. These handlers
                // only ever make img_activeMic0 or lockedMic0_ID visible and never hide them.
                if (MainActivity.mic1User.equals("1")) {
                    me.img_activeMic0.setVisibility(View.VISIBLE);
                } else if (MainActivity.mic1User.equals(MainActivity.userId)) {
                    me.lockedMic0_ID.setVisibility(View.VISIBLE);
                }

    }

    /**
     * Seat 2 menu: the same steps as seat 1, using txt_mic2, layout_mic2 and mic2User compared
     * with "2".
     */
    private static void openMic2Menu(MainActivity me) {

                MainActivity.btn_mic0.setTag("Mic2");
                MainActivity.MicTag="Mic2";
                me.selectedUserText.setText(MainActivity.txt_mic2.getText().toString());
                me.prepareMicPopup();
                me.popupWindow.showAsDropDown(MainActivity.layout_mic2);
                if (MainActivity.mic2User.equals("2")) {
                    me.img_activeMic0.setVisibility(View.VISIBLE);
                } else if (MainActivity.mic2User.equals(MainActivity.userId)) {
                    me.lockedMic0_ID.setVisibility(View.VISIBLE);
                }

    }

    /**
     * Seat 3 menu: the same steps, using txt_mic3, layout_mic3 and the literal "3".
     */
    private static void openMic3Menu(MainActivity me) {

                MainActivity.btn_mic0.setTag("Mic3");
                MainActivity.MicTag="Mic3";
                me.selectedUserText.setText(MainActivity.txt_mic3.getText().toString());
                me.prepareMicPopup();
                me.popupWindow.showAsDropDown(MainActivity.layout_mic3);
                if (MainActivity.mic3User.equals("3")) {
                    me.img_activeMic0.setVisibility(View.VISIBLE);
                } else if (MainActivity.mic3User.equals(MainActivity.userId)) {
                    me.lockedMic0_ID.setVisibility(View.VISIBLE);
                }

    }

    /**
     * Seat 4 menu: the same steps, using txt_mic4, layout_mic4 and the literal "4".
     */
    private static void openMic4Menu(MainActivity me) {

                MainActivity.btn_mic0.setTag("Mic4");
                MainActivity.MicTag="Mic4";
                me.selectedUserText.setText(MainActivity.txt_mic4.getText().toString());
                me.prepareMicPopup();
                me.popupWindow.showAsDropDown(MainActivity.layout_mic4);

                if (MainActivity.mic4User.equals("4")) {
                    me.img_activeMic0.setVisibility(View.VISIBLE);
                } else if (MainActivity.mic4User.equals(MainActivity.userId)) {
                    me.lockedMic0_ID.setVisibility(View.VISIBLE);
                }

    }

    /**
     * Seat 5 menu: the same steps, using txt_mic5, layout_mic5 and the literal "5".
     */
    private static void openMic5Menu(MainActivity me) {

                MainActivity.btn_mic0.setTag("Mic5");
                MainActivity.MicTag="Mic5";
                me.selectedUserText.setText(MainActivity.txt_mic5.getText().toString());
                me.prepareMicPopup();
                me.popupWindow.showAsDropDown(MainActivity.layout_mic5);
                if (MainActivity.mic5User.equals("5")) {
                    me.img_activeMic0.setVisibility(View.VISIBLE);
                } else if (MainActivity.mic5User.equals(MainActivity.userId)) {
                    me.lockedMic0_ID.setVisibility(View.VISIBLE);
                }

    }

    /**
     * Seat 6 menu: the same steps, using txt_mic6, layout_mic6 and the literal "6".
     */
    private static void openMic6Menu(MainActivity me) {

                MainActivity.btn_mic0.setTag("Mic6");
                MainActivity.MicTag="Mic6";
                me.selectedUserText.setText(MainActivity.txt_mic6.getText().toString());
                me.prepareMicPopup();
                me.popupWindow.showAsDropDown(MainActivity.layout_mic6);
                if (MainActivity.mic6User.equals("6")) {
                    me.img_activeMic0.setVisibility(View.VISIBLE);
                } else if (MainActivity.mic6User.equals(MainActivity.userId)) {
                    me.lockedMic0_ID.setVisibility(View.VISIBLE);
                }

    }

    /**
     * Seat 7 menu: the same steps, using txt_mic7, layout_mic7 and the literal "7".
     */
    private static void openMic7Menu(MainActivity me) {

                MainActivity.btn_mic0.setTag("Mic7");
                MainActivity.MicTag="Mic7";
                me.selectedUserText.setText(MainActivity.txt_mic7.getText().toString());
                me.prepareMicPopup();
                me.popupWindow.showAsDropDown(MainActivity.layout_mic7);
                if (MainActivity.mic7User.equals("7")) {
                    me.img_activeMic0.setVisibility(View.VISIBLE);
                } else if (MainActivity.mic7User.equals(MainActivity.userId)) {
                    me.lockedMic0_ID.setVisibility(View.VISIBLE);
                }

    }

    /**
     * Seat 8 menu: the same steps, using txt_mic8, layout_mic8 and the literal "8".
     */
    private static void openMic8Menu(MainActivity me) {

                MainActivity.btn_mic0.setTag("Mic8");
                MainActivity.MicTag="Mic8";
                me.selectedUserText.setText(MainActivity.txt_mic8.getText().toString());
                me.prepareMicPopup();
                me.popupWindow.showAsDropDown(MainActivity.layout_mic8);
                if (MainActivity.mic8User.equals("8")) {
                    me.img_activeMic0.setVisibility(View.VISIBLE);
                } else if (MainActivity.mic8User.equals(MainActivity.userId)) {
                    me.lockedMic0_ID.setVisibility(View.VISIBLE);
                }

    }

    /**
     * Only GONE counts as hidden. A layout that is INVISIBLE is treated as shown and set to GONE
     * on this click.
     */
    private static void toggleRoomList(MainActivity me) {

                if(me.layout_list_room.getVisibility()==View.GONE)
                    me.layout_list_room.setVisibility(View.VISIBLE);
                else
                    me.layout_list_room.setVisibility(View.GONE);

    }

    /**
     * Toggles room sound on the soundOn flag. Turning it off sets the hornsz3 icon, sends
     * "~soundMute~", stops soundPlayer, sets soundMuted true and sets soundOn false. Turning it on
     * sets hornsz2, clears soundMuted, calls setSoundLevel with 3 and sends "~sound0~". That
     * second branch does not itself set soundOn back to true.
     */
    private static void toggleSound(MainActivity me) {

                if (MainActivity.soundOn) {
                    me.imgHornMute.setImageResource(R.drawable.hornsz3);
                    // The command prefix is "008" + roomId + "~", passed with userId and the
                    // suffix. For roomId "42" the prefix is "00842~".
                    StringUtils.sendRoomCommand(new StringBuilder("008").append(MainActivity.roomId).append("~"),MainActivity.userId,"~soundMute~");
                    MainActivity.soundPlayer.stop();
                    MainActivity.soundMuted = true;
                    MainActivity.soundOn = false;
                } else {
                    me.imgHornMute.setImageResource(R.drawable.hornsz2);
                    MainActivity.soundMuted = false;
                    MainActivity.setSoundLevel(me, 3);
                    StringUtils.sendRoomCommand(new StringBuilder("008").append(MainActivity.roomId).append("~"),MainActivity.userId,"~sound0~");
                }

    }

    private static void showTp2(MainActivity me) {

               // Shows tp2 only when tp2Enabled is set; this action never hides it.
               if(MainActivity.tp2Enabled) {
                   me.tp2.setVisibility(View.VISIBLE);
               }

    }

    /**
     * The page loads only on the first open, guarded by youtubeLoaded. Later opens show the web
     * layout with whatever page the WebView already holds, and bringToFront raises it above
     * sibling views.
     */
    private static void openYoutube(MainActivity me) {

              if(!me.youtubeLoaded) {
                    me.mWebview.loadUrl("https://m.youtube.com");
                    me.youtubeLoaded = true;

                }
                me.webLayout.setVisibility(View.VISIBLE);
                me.webLayout.bringToFront();

    }

    private static void closeWebLayout(MainActivity me) {

                me.webLayout.setVisibility(View.GONE);

    }

    private static void closeRootMaster(MainActivity me) {

                me.layout_root_master.setVisibility(View.GONE);

    }

    /**
     * Only the exact, case-sensitive role "rootmaster" may open the panel. For that role the panel
     * is shown and raised and a "049" command for the room is sent. Any other role gets an error
     * message instead. userRole must be non-null.
     */
    private static void openRootMaster(MainActivity me) {

               if (MainActivity.userRole.equals("rootmaster")) {
                   me.layout_root_master.setVisibility(View.VISIBLE);
                   me.layout_root_master.bringToFront();
                   StringUtils.sendRoomCommand(new StringBuilder("049").append(MainActivity.roomId).append("~"),MainActivity.userId,"~");
                } else  MainActivity.showErrorMessage(me,"ليس لديك صلاحيات للوصول لاعدادات الغرفة");

    }

    private static void closeChat(MainActivity me) {

                me.layout_chat.setVisibility(View.GONE);

    }

    /**
     * Shows and raises the chat layout and sends a "050" room command on every open, not only the
     * first.
     */
    private static void openChat(MainActivity me) {

                me.layout_chat.setVisibility(View.VISIBLE);
                me.layout_chat.bringToFront();
                StringUtils.sendRoomCommand(new StringBuilder("050").append(MainActivity.roomId).append("~"),MainActivity.userId,"~");

    }

    /**
     * Users with role "g" get no response. Any other role sees the gifts layout, and the room list
     * is hidden at the same time.
     */
    private static void openGifts(MainActivity me) {

                if(MainActivity.userRole.equals("g")){}else{
                    me.layout_gifts.setVisibility(View.VISIBLE);
                    me.layout_list_room.setVisibility(View.GONE);
                }

    }

    /**
     * Open/close toggle for room settings, available to every role except "g". Opening hides the
     * room list, shows and raises layout_setting and syncs the two switches from roomSettings.
     * Closing only hides layout_setting.
     */
    private static void toggleSettings(MainActivity me) {

                if(MainActivity.userRole.equals("g")){}else{
                    if(me.layout_setting.getVisibility()==View.GONE) {
                        me.layout_list_room.setVisibility(View.GONE);
                        me.layout_setting.setVisibility(View.VISIBLE);
                        me.layout_setting.bringToFront();
                        // Listeners are detached before setChecked so that syncing the switches
                        // from roomSettings does not fire them. They are reattached below once both
                        // states are set.
                        me.roomMessageSwitch.setOnCheckedChangeListener(null);
                        // roomMessageSwitch is inverted: "ON" in roomSettings[0] leaves it
                        // unchecked. guestMicSwitch follows roomSettings[8] directly. Both elements
                        // must be non-null and the array needs at least 9 entries.
                        if(me.roomSettings[0].equals("ON"))
                            me.roomMessageSwitch.setChecked(false);
                        else
                            me.roomMessageSwitch.setChecked(true);
                        me.guestMicSwitch.setOnCheckedChangeListener(null);
                        if(me.roomSettings[8].equals("ON"))
                            me.guestMicSwitch.setChecked(true);
                        else
                            me.guestMicSwitch.setChecked(false);
                        // New listener objects are created on every open and replace the ones
                        // detached above.
                        me.roomMessageSwitch.setOnCheckedChangeListener(new CheckedChangeDelegate(me, 0));
                        me.guestMicSwitch.setOnCheckedChangeListener(new RootModeCheckListener());


                    }  else
                        me.layout_setting.setVisibility(View.GONE);
                }

    }

    /**
     * Root-master variant of the settings toggle. On open it also shows and raises
     * layout_root_master and sends the "049" command, then syncs the switches as toggleSettings
     * does. Closing hides only layout_setting and leaves layout_root_master as it was. Other roles
     * get the error message instead.
     */
    private static void toggleRootSettings(MainActivity me) {

                if(MainActivity.userRole.equals("rootmaster")) {
                   if(me.layout_setting.getVisibility()==View.GONE) {
                       me.layout_list_room.setVisibility(View.GONE);
                       me.layout_setting.setVisibility(View.VISIBLE);
                       me.layout_setting.bringToFront();
                       me.layout_root_master.setVisibility(View.VISIBLE);
                       me.layout_root_master.bringToFront();
                       StringUtils.sendRoomCommand(new StringBuilder("049").append(MainActivity.roomId).append("~"),MainActivity.userId,"~");

                       // Uses the same listener detach and the same inverted roomSettings[0]
                       // mapping as toggleSettings.
                       me.roomMessageSwitch.setOnCheckedChangeListener(null);
                       if(me.roomSettings[0].equals("ON"))
                           me.roomMessageSwitch.setChecked(false);
                       else
                           me.roomMessageSwitch.setChecked(true);

                       me.guestMicSwitch.setOnCheckedChangeListener(null);
                       if(me.roomSettings[8].equals("ON"))
                           me.guestMicSwitch.setChecked(true);
                       else
                           me.guestMicSwitch.setChecked(false);
                       me.roomMessageSwitch.setOnCheckedChangeListener(new CheckedChangeDelegate(me, 0));
                       me.guestMicSwitch.setOnCheckedChangeListener(new RootModeCheckListener());
                   }  else
                       me.layout_setting.setVisibility(View.GONE);
                } else  MainActivity.showErrorMessage(me,"ليس لديك صلاحيات للوصول لاعدادات الغرفة");

    }

    /**
     * Shows the profile dialog for the current user and fills in the id, star count and avatar
     * from static MainActivity data as it stands at the moment of the click.
     */
    private static void openProfile(MainActivity me) {

                MainActivity.layout_dial_profile.setVisibility(View.VISIBLE);
                MainActivity.layout_dial_profile.bringToFront();
                MainActivity.profileViews.userIdText.setText(MainActivity.userId);
                // profileFields needs at least 42 entries, because indexes 7 and 41 are read here.
                ProfileDialog.starCountText.setText(MainActivity.profileFields[7]);
                // the timestamp query keeps the image from being served from cache
                Glide.with(me).load(MainActivity.profileFields[41]+"?v="+System.currentTimeMillis()).placeholder(R.drawable.avatar_placeholder).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(ProfileDialog.avatarImage);

    }

    /**
     * Hides layout_setting only; the root-master layer and the switch listeners stay as they are.
     */
    private static void closeSettings(MainActivity me) {

                me.layout_setting.setVisibility(View.GONE);

    }

    /**
     * Only role "rootmaster" opens the wall layout. Other roles get no feedback, unlike in
     * openRootMaster.
     */
    private static void openWallRoom(MainActivity me) {

                if(MainActivity.userRole.equals("rootmaster")) {
                    me.layout_wall_room.setVisibility(View.VISIBLE);
                    me.layout_wall_room.bringToFront();
                }

    }

    private static void closeWallRoom(MainActivity me) {

                me.layout_wall_room.setVisibility(View.GONE);

    }

    /**
     * Opens the image picker when the permission named by MainActivity.requiredPermission is
     * granted; otherwise it asks for that permission together with WRITE_EXTERNAL_STORAGE.
     */
    private static void pickImage(MainActivity me) {

                // galleryRequestCode is set to 12 before the picker opens, so it is in place when
                // the picker result comes back.
                if ((ContextCompat.checkSelfPermission(me,MainActivity.requiredPermission()) == PackageManager.PERMISSION_GRANTED)) {
                    MainActivity.galleryRequestCode = 12;
                    me.openImagePicker();

                } else if (!(ContextCompat.checkSelfPermission(me,MainActivity.requiredPermission()) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(me,"android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED)) {
                    // This branch is reached only after the first check failed, so its condition
                    // holds and both permissions are requested with request code 1. The picker
                    // does not open on this click.
                    ActivityCompat.requestPermissions(me,new String[]{MainActivity.requiredPermission(), "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
                }

    }

    /**
     * Renames the room only when both the new name and the owner name are longer than two
     * characters: "ab" is ignored silently, while "abc" passes. Two messages are sent, one after
     * the other.
     */
    private static void renameRoom(MainActivity me) {

        String newRoomName = me.editCreateRoom.getText().toString();
        String ownerName = me.editOwner_name.getText().toString();
        if (newRoomName.length() > 2 && ownerName.length() > 2) {
            // The first message joins its fields with "~" and ends with "~". For roomId 5,
            // accountName "acc", userId "u1", name "Lounge" and limit text "20", it reads
            // "edNamRoom~5~acc~u1~Lounge~20~".
            StringBuilder sb = new StringBuilder();
            sb.append("edNamRoom~");
            sb.append(MainActivity.roomId);
            sb.append("~");
            sb.append(MainActivity.accountName);
            sb.append("~");
            sb.append(MainActivity.userId);
            sb.append("~");
            sb.append(newRoomName);
            sb.append("~");
            sb.append(MainActivity.roomLimitInput.getText().toString());
            sb.append("~");
            MainActivity.sendCommand(sb.toString());

            // The second message is "057" + roomId + "~" + userId + "~" + name + "~", for example
            // "0575~u1~Lounge~". It is passed to sendRoomCommand together with ownerName and "~".
            StringBuilder sb5 = new StringBuilder();
            sb5.append("057");
            sb5.append(MainActivity.roomId);
            sb5.append("~");
            sb5.append(MainActivity.userId);
            sb5.append("~");
            sb5.append(newRoomName);
            sb5.append("~");
            StringUtils.sendRoomCommand(sb5, ownerName, "~");

        }
    }

}
