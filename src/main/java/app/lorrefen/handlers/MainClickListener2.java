/*
 * A single click listener serves many MainActivity views, with type choosing the action: showing a
 * profile from profileData; opening the policy, menu, info, gift, sticker and rank panels; copying
 * a user name; or building tilde-separated room commands for joining, mic seats, following, admins
 * and blocking. Each case reads or writes MainActivity's static and instance views, so it must run
 * on the UI thread after those views exist. Many cases dismiss userPopup or memberPopup so that
 * the popup that led to the click closes.
 */
package app.lorrefen.handlers;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.chat.ChatUiHelper;
import app.chat.RoomUiHelper;
import app.profile.IndexedCallback;
import media.MediaLoader;
import util.StringUtils;

import java.util.ArrayList;

/**
 * Click listener for MainActivity views; the action is selected by {@code type}.
 */
public final class MainClickListener2 implements View.OnClickListener {
    /**
     * Fixed per instance; the same class serves many views, each created with its own type.
     */
    public final int type;
    public final MainActivity activity;

    public MainClickListener2(MainActivity act, int t) {
        this.type = t;
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        MainActivity act = activity;
        switch (type) {
            case 0: {
                // Case 0 first resets badges and icons to their defaults, so nothing left from a
                // previous profile remains before the new fields decide what to show.
                act.agentBadge.setVisibility(View.GONE);
                act.agencyBadge.setVisibility(View.GONE);
                act.bottomFriendsIcon.setImageResource(R.drawable.botfrd);
                act.topFriendsIcon.setImageResource(R.drawable.topfrd);
                act.topHeartIcon.setImageResource(R.drawable.topheart);
                act.topShareIcon.setImageResource(R.drawable.topshar);
                MainActivity.roleBadge.setVisibility(View.GONE);
                MainActivity.profileEditPanel.setVisibility(View.GONE);
                MainActivity.homeScreen.setVisibility(View.GONE);
                MainActivity.profileContainer.setVisibility(View.VISIBLE);
                act.setStatusBarColor("#FF000000");
                act.prepareProfileScreen();
                // The split result is read at indexes up to 54, so profileData must carry at least
                // 55 fields.
                String[] event = StringUtils.splitFields(MainActivity.profileData, 1, 0, "\u037a", -1);

                // When field 2 matches the logged-in user name, the edit buttons appear and the
                // follow button is hidden; otherwise their visibility is left as it was.
                if (MainActivity.userName.equals(event[2])) {
                    MainActivity.editProfileButton.setVisibility(View.VISIBLE);
                    MainActivity.editPhotoButton.setVisibility(View.VISIBLE);
                    MainActivity.profileFollowButton.setVisibility(View.GONE);
                }

                // The agent badge needs field 54 to be YES and field 53 to equal the id in field
                // 0; any field 53 other than a dash shows the agency badge.
                if (event[54].equals("YES") && event[53].equals(event[0])) {
                    act.agentBadge.setVisibility(View.VISIBLE);
                }

                if (!event[53].equals("-")) {
                    act.agencyBadge.setVisibility(View.VISIBLE);
                }

                ImageLoadCallback listener = new ImageLoadCallback(act, 0);
                // Appending ?v= and the current milliseconds makes each avatar URL unique, so
                // Picasso fetches a fresh image instead of a cached one.
                RequestCreator req1 = Picasso.get().load(event[41] + "?v=" + System.currentTimeMillis());
                RequestCreator req2 = req1;
                req2.placeholder(R.drawable.headcircle);
                req2.error(R.drawable.headcircle);
                // ImageLoadCallback of type 0 receives the loaded avatar, and the headcircle
                // drawable shows while loading and on error.
                req2.into(listener);

                // The frame file is frameUrlPrefix plus field 31, and its extension picks the
                // view: svga goes to the SVGA view through MediaLoader, the listed image formats
                // go to the ImageView through Glide, and any other extension changes neither view.
                String file = MainActivity.frameUrlPrefix + event[31];
                String ext = ChatUiHelper.fileExtension(file);
                switch (ext) {
                    case "svga":
                        MainActivity.frameImageView.setVisibility(View.GONE);
                        MainActivity.frameSvgaView.setVisibility(View.VISIBLE);
                        MediaLoader.load(act, event[31], file, new IndexedCallback(7));
                        break;
                    case "gif":
                    case "jpg":
                    case "png":
                    case "webp":
                        MainActivity.frameSvgaView.setVisibility(View.GONE);
                        MainActivity.frameImageView.setVisibility(View.VISIBLE);
                        Glide.with(act).load(file).placeholder(R.drawable.topweek).into(MainActivity.frameImageView);
                        break;
                }

                // Glide loads the same avatar into avatarImageView with disk caching turned off,
                // again using a time-stamped URL.
                Glide.with(act).load(event[41] + "?v=" + System.currentTimeMillis()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(MainActivity.avatarImageView);
                if (event[28].equals("d3m")) {
                    MainActivity.roleBadge.setVisibility(View.VISIBLE);
                }

                // When the user's id equals field 53, both agent labels get the same fixed text.
                if (event[0].equals(event[53])) {
                    MainActivity.agentLabel.setText("\u0648\u0643\u064a\u0644");
                    MainActivity.agentTitle.setText("\u0648\u0643\u064a\u0644");
                }

                MainActivity.profileNameText.setText(event[2]);
                MainActivity.profileIdText.setText(event[0]);
                MainActivity.profileField15Text.setText(event[15]);
                MainActivity.profileField16Text.setText(event[16]);
                MainActivity.profileField11Text.setText(event[11]);
                MainActivity.profileField10Text.setText(event[10]);
                MainActivity.profileField17Text.setText(event[17]);
                // Field 5 is shown as Lv. plus its value, for example Lv.12, and RoomUiHelper maps
                // it to the badge background.
                MainActivity.levelText.setText("Lv." + event[5]);

                int icon = RoomUiHelper.getLevelDrawable(event[5]);
                MainActivity.levelBadge.setBackgroundResource(icon);
                MainActivity.profileHeader.setVisibility(View.VISIBLE);
                MainActivity.profileScreen.setVisibility(View.VISIBLE);
                MainActivity.profileScreen.bringToFront();

                // After the screen is shown, the moment list for the id in field 0 is requested.
                StringUtils.appendAndSend(new StringBuilder("GtMomentMyList~"), event[0], "~");
                break;
            }
            case 1: {
                act.policyPanel.setVisibility(View.VISIBLE);
                act.policyPanel.bringToFront();
                // The asset follows the resolved resources: when R.string.save equals the fixed
                // text compared here, policyar.html loads, otherwise policyen.html.
                if (act.getString(R.string.save).equals("\u062a\u0641\u0639\u064a\u0644")) {
                    act.policyWebView.loadUrl("file:///android_asset/policyar.html");
                } else {
                    act.policyWebView.loadUrl("file:///android_asset/policyen.html");
                }
                break;
            }
            case 2: {
                act.menuPopup.showAsDropDown(act.menuButton);
                break;
            }
            case 3: {
                // Sends SetUserLike with the user id and the like target, then tags the status
                // text okuser and disables followOwnerButton, so that button cannot send it again
                // until it is re-enabled.
                MainActivity.sendCommand("SetUserLike~" + MainActivity.userId + "~" + MainActivity.likeTargetText.getText() + "~");
                MainActivity.likeStatusText.setText(act.getString(R.string.txtok));
                MainActivity.likeStatusText.setTag("okuser");
                MainActivity.followOwnerButton.setEnabled(false);
                break;
            }
            case 4: {
                // The join request starts with 040 and the room id, followed by tilde-ended user
                // fields; the password input text fills the last two fields.
                String joinRequest = "040" + MainActivity.roomId + "~" + MainActivity.userName + "~" + MainActivity.userPassword + "~" + MainActivity.userNickname + "~" + MainActivity.userGender + "~" + MainActivity.userCountry + "~" + MainActivity.userAge + "~" + MainActivity.userStatus + "~" + MainActivity.userCountry + "~" + MainActivity.userImage + "~" + MainActivity.userId + "~" + MainActivity.deviceId + "~" + act.passwordInput.getText() + "~" + act.passwordInput.getText() + "~";
                act.passwordDialog.setVisibility(View.GONE);
                // The password dialog is hidden before connecting to roomHost and roomPort, which
                // then receive the request.
                act.connectAndSend(MainActivity.roomHost, MainActivity.roomPort, joinRequest);
                break;
            }
            case 5: {
                // With the camera permission granted, pendingPickCode is set to 16 and the camera
                // opens; otherwise the camera and write-storage permissions are requested together
                // with request code 1.
                int camera = ContextCompat.checkSelfPermission(act, MainActivity.getCameraPermission());
                if (camera == PackageManager.PERMISSION_GRANTED) {
                    MainActivity.pendingPickCode = 16;
                    act.openCamera();
                } else if (ContextCompat.checkSelfPermission(act, MainActivity.getCameraPermission()) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(act, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(act, new String[]{MainActivity.getCameraPermission(), Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
            }
            case 6: {
                // CopyToClipboard
                act.userPopup.dismiss();
                // The selected user text is copied as plain text; a null ClipboardManager skips
                // both the copy and the toast.
                ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", act.selectedUserText.getText());
                if (clip != null) {
                    clip.setPrimaryClip(clipData);
                    Toast.makeText(act, "Copyed .", Toast.LENGTH_SHORT).show();
                    break;
                }
                break;
            }
            case 7: {
                act.userPopup.dismiss();
                // Role g cannot toggle. Other roles send 063 with the room id, user name, room
                // name and room id, ending in off when the public state is on and on otherwise, so
                // each click requests the opposite state.
                if (!MainActivity.userRole.equals("g")) {
                    if (act.getPublicState().equals("on")) {
                        StringUtils.sendRoomCommand(new StringBuilder("063").append(MainActivity.roomId).append('~').append(MainActivity.userName).append("~").append(MainActivity.roomName).append("~"), MainActivity.roomId, "~off~");
                    } else {
                        StringUtils.sendRoomCommand(new StringBuilder("063").append(MainActivity.roomId).append('~').append(MainActivity.userName).append("~").append(MainActivity.roomName).append("~"), MainActivity.roomId, "~on~");
                    }
                }
                break;
            }
            case 8: {
                act.infoPanel.setVisibility(View.VISIBLE);
                act.infoPanel.bringToFront();
                break;
            }
            case 9: {
                act.userPopup.dismiss();
                break;
            }
            case 10: {
                act.userPopup.dismiss();
                // With room setting 8 OFF and role g, the user action panel appears instead of a
                // request; when the public state is not on, only a toast is shown.
                if (act.roomSettings[8].equals("OFF") && MainActivity.userRole.equals("g")) {
                    MainActivity.userActionPanel.setVisibility(View.VISIBLE);
                    MainActivity.userActionPanel.bringToFront();
                } else if (act.getPublicState().equals("on")) {
                    // The local mic is turned off before the 055 request for the seat whose menu is
                    // open (MicTag), which carries fields 41 and 31 of profileData.
                    if (MainActivity.micActive) {
                        // The call manager and the micActive flag are switched off together so
                        // that they stay in step.
                        MainActivity.callManager.setMicActive(false);
                        MainActivity.micActive = false;
                    }
                    MainActivity.micButton.setBackgroundResource(R.drawable.square2);
                    String[] event = StringUtils.splitFields(MainActivity.profileData, 1, 0, "\u037a", -1);
                    // The prefix is 055, room id, user name, MicTag, room id, field 41 and role,
                    // each followed by a tilde, and it is passed to sendRoomCommand with field 31
                    // and a closing tilde.
                    StringUtils.sendRoomCommand(new StringBuilder("055").append(MainActivity.roomId).append('~').append(MainActivity.userName).append("~").append(MainActivity.MicTag).append("~").append(MainActivity.roomId).append("~").append(event[41]).append("~").append(MainActivity.userRole).append("~"), event[31], "~");
                } else {
                    Toast.makeText(act, act.getString(R.string.publiconly), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 11: {
                act.userPopup.dismiss();
                // The mic is deactivated locally even if it was already off, then 056 is sent with
                // the seat tag.
                MainActivity.callManager.setMicActive(false);
                MainActivity.micButton.setBackgroundResource(R.drawable.square2);
                StringUtils.sendRoomCommand(new StringBuilder("056").append(MainActivity.roomId).append('~').append(MainActivity.userName).append("~"), MainActivity.MicTag, "~");
                break;
            }
            case 12: {
                // Only a hidden private chat panel is opened and filled; in either case the user
                // popup is dismissed afterwards.
                if (MainActivity.privateChatPanel.getVisibility() == View.GONE) {
                    MainActivity.privateChatPanel.setVisibility(View.VISIBLE);
                    MainActivity.privateChatPanel.bringToFront();
                    // closes the sliding pane
                    act.slidingPane.closePane();
                    // The chat opens with the record that ChatUiHelper finds for the selected user
                    // text.
                    act.openPrivateChat(ChatUiHelper.findUserRecord(act.selectedUserText.getText().toString()));
                }
                act.userPopup.dismiss();
                break;
            }
            case 13: {
                // Names of two characters or fewer open nothing. Longer ones become a one-item
                // gift list with their photo and trigger a GtGift request for the room.
                if (act.selectedUserText.getText().length() > 2) {
                    ArrayList rowItems = new ArrayList<>();
                    String photo = ChatUiHelper.findUserPhoto(act.selectedUserText.getText().toString());
                    GiftItem item = new GiftItem(act.selectedUserText.getText().toString(), photo);
                    rowItems.add(item);
                    GiftListAdapter adapter = new GiftListAdapter(act, rowItems);
                    act.giftUserList.setAdapter(adapter);

                    MainActivity.giftUserText.setText(act.selectedUserText.getText());
                    act.giftPanel.setVisibility(View.VISIBLE);
                    act.giftPanel.bringToFront();
                    StringUtils.appendAndSend(new StringBuilder("GtGift~"), MainActivity.roomId, "~");
                }
                act.userPopup.dismiss();
                break;
            }
            case 14: {
                // The twenty-five names 1.gif to 25.gif feed a new SmileyAdapter on each click,
                // and then the sticker panel toggles between visible and gone.
                String[] arr = {"1.gif", "2.gif", "3.gif", "4.gif", "5.gif", "6.gif", "7.gif", "8.gif", "9.gif", "10.gif", "11.gif", "12.gif", "13.gif", "14.gif", "15.gif", "16.gif", "17.gif", "18.gif", "19.gif", "20.gif", "21.gif", "22.gif", "23.gif", "24.gif", "25.gif"};
                SmileyAdapter gridAdapter = new SmileyAdapter((Context) act, arr);
                act.stickerGrid.setAdapter(gridAdapter);
                if (MainActivity.stickerPanel.getVisibility() == View.VISIBLE) {
                    MainActivity.stickerPanel.setVisibility(View.GONE);
                } else {
                    MainActivity.stickerPanel.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 15: {
                StringBuilder request;
                String state;
                // The current label decides the request: addfollower sends 023 with ~add~ and
                // switches the label to removefollower, while any other label sends 024 with ~del~
                // and switches back.
                if (act.followButton.getText().toString().equals(act.getString(R.string.addfollower))) {
                    act.followButton.setText(act.getString(R.string.removefollower));
                    request = new StringBuilder("023").append(MainActivity.roomId).append('~').append(MainActivity.userName).append("~");
                    state = "~add~";
                } else {
                    act.followButton.setText(act.getString(R.string.addfollower));
                    request = new StringBuilder("024").append(MainActivity.roomId).append('~').append(MainActivity.userName).append("~");
                    state = "~del~";
                }
                StringUtils.sendRoomCommand(request, MainActivity.roomId, state);
                break;
            }
            case 16: {
                // For roles other than g, the follow button is hidden on each click; the user
                // action panel then toggles its visibility.
                if (!MainActivity.userRole.equals("g")) {
                    act.followButton.setVisibility(View.GONE);
                }

                if (MainActivity.userActionPanel.getVisibility() == View.VISIBLE) {
                    MainActivity.userActionPanel.setVisibility(View.GONE);
                } else {
                    MainActivity.userActionPanel.setVisibility(View.VISIBLE);
                    MainActivity.userActionPanel.bringToFront();
                }
                break;
            }
            case 17: {
                // The comment popup layout is inflated and added to rankContainer only while
                // rankPopup is still null. Later clicks just show the container again, and both
                // paths request GetTopRankList.
                if (MainActivity.rankPopup == null) {
                    CommentPopup popup = new CommentPopup();
                    LayoutInflater layoutInflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View inflatedView = layoutInflater.inflate(R.layout.commentpopup, null);
                    popup.rootView = inflatedView;
                    MainActivity.rankPopup = popup;
                    MainActivity.rankContainer.addView(inflatedView);
                    MainActivity.rankContainer.setVisibility(View.VISIBLE);
                    MainActivity.rankContainer.bringToFront();
                    MainActivity.sendCommand("GetTopRankList~xx~");
                } else {
                    MainActivity.rankContainer.setVisibility(View.VISIBLE);
                    MainActivity.sendCommand("GetTopRankList~xx~");
                }
                break;
            }
            case 18: {
                // Only rootmaster opens the add-admin panel and closes the member popup; other
                // roles get a fixed message through showMessage.
                if (MainActivity.userRole.equals("rootmaster")) {
                    act.addAdminPanel.setVisibility(View.VISIBLE);
                    act.memberPopup.dismiss();
                } else {
                    MainActivity.showMessage(act, "\u0644\u064a\u0633 \u0644\u062f\u064a\u0643 \u0635\u0644\u0627\u062d\u064a\u0627\u062a \u0644\u0627\u0636\u0627\u0641\u0629 \u0645\u0634\u0631\u0641\u064a\u0646");
                }
                break;
            }
            case 19: {
                // Same check as the previous case, but the member popup is dismissed for every
                // role.
                if (MainActivity.userRole.equals("rootmaster")) {
                    act.addAdminPanel.setVisibility(View.VISIBLE);
                    act.memberPopup.dismiss();
                } else {
                    MainActivity.showMessage(act, "\u0644\u064a\u0633 \u0644\u062f\u064a\u0643 \u0635\u0644\u0627\u062d\u064a\u0627\u062a \u0644\u0627\u0636\u0627\u0641\u0629 \u0645\u0634\u0631\u0641\u064a\u0646");
                }
                act.memberPopup.dismiss();
                break;
            }
            case 20: {
                // Cases 20, 21, 24, 25 and 26 only dismiss the member popup.
                act.memberPopup.dismiss();
                break;
            }
            case 21: {
                act.memberPopup.dismiss();
                break;
            }
            case 22: {
                act.memberPopup.dismiss();
                // Uses the first slot whose value is shorter than 2 characters (an empty seat holds
                // its number); when none is, mic stays "1".
                String[] mics = {MainActivity.mic1User, MainActivity.mic2User, MainActivity.mic3User, MainActivity.mic4User, MainActivity.mic5User, MainActivity.mic6User, MainActivity.mic7User, MainActivity.mic8User};
                // Example: with mic1User holding a name and mic2User equal to 2, the loop stops at
                // index 1 and the request ends in Mic2~.
                String mic = "1";

                for (byte i = 0; i < 8; ++i) {
                    if (mics[i].length() < 2) {
                        mic = mics[i];
                        break;
                    }
                }

                // The 058 request names the member from memberNameText and the chosen seat, for
                // example 058R~user~member~Mic2~ for room R.
                MainActivity.sendRoomCommand("058" + MainActivity.roomId + '~' + MainActivity.userName + "~" + MainActivity.memberNameText.getText().toString() + "~" + "Mic" + mic + "~");
                break;
            }
            case 23: {
                // 059 carries the member name and a bare Mic field with no seat number.
                String str = "059" + MainActivity.roomId + '~' + MainActivity.userName + "~" + MainActivity.memberNameText.getText().toString() + "~" + "Mic" + "~";
                MainActivity.sendRoomCommand(str);
                act.memberPopup.dismiss();
                break;
            }
            case 24: {
                act.memberPopup.dismiss();
                break;
            }
            case 25: {
                act.memberPopup.dismiss();
                break;
            }
            case 26: {
                act.memberPopup.dismiss();
                break;
            }
            case 27: {
                act.memberPopup.dismiss();
                // 004 sends the member name together with the sender's own role.
                String word = "004" + MainActivity.roomId + '~' + MainActivity.userName + "~" + MainActivity.memberNameText.getText().toString() + "~" + MainActivity.userRole + "~";
                MainActivity.sendRoomCommand(word);
                break;
            }
            case 28: {
                act.memberPopup.dismiss();
                // SetUserBlockList carries the user id, the member id, the member name and the
                // text from blockReasonInput.
                MainActivity.sendCommand("SetUserBlockList~" + MainActivity.userId + "~" + MainActivity.memberIdText.getText().toString() + "~" + MainActivity.memberNameText.getText().toString() + "~" + act.blockReasonInput.getText().toString() + "~");
                break;
            }
            default:
                // Any type outside 0 to 28 shows menuPopup under memberMenuButton and closes the
                // member popup.
                act.menuPopup.showAsDropDown(act.memberMenuButton);
                act.memberPopup.dismiss();
                break;
        }

    }
}
