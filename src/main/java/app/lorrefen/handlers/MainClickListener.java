/*
 * Routes clicks from many main-screen controls through one onClick, choosing the behaviour from
 * the action code fixed at construction. Most branches change the visibility of panels held on the
 * activity or in static MainActivity fields. Many then request data as a '~'-separated command
 * through MainActivity.sendCommand, MainActivity.sendRoomCommand or StringUtils.appendAndSend.
 * Several read the current profile by splitting its text on a field separator and indexing fields,
 * so they need that text to have enough fields. Any code without its own case opens the ranking
 * tab.
 */
package app.lorrefen.handlers;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import app.call.CallManager;
import app.chat.RoomUiHelper;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

// One listener class for many buttons of the main screen; the action picks the button.
public final class MainClickListener implements View.OnClickListener {
    /**
     * Values 0 to 28 have their own case; any other value falls to the ranking-tab branch.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int i) {
        action = i;
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only action 6 and the default branch use these, each passing them to
        // ActivityCompat.requestPermissions with request code 200.
        String[] permissions = CallManager.requiredPermissions;
        final MainActivity host = activity;
        switch (action) {
            case 0:
                host.menuPopup.showAsDropDown(MainActivity.menuAnchor);
                break;
            case 1:
                // Copies the shown profile id; if no clipboard service is returned the click does
                // nothing and no toast appears.
                ClipboardManager cm = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("label", MainActivity.profileIdText.getText());
                if (cm != null) {
                    cm.setPrimaryClip(clipData);
                    Toast.makeText(host, "Copyed .", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                // The refresh button is disabled before resetting and reloading, and nothing in
                // this branch enables it again; ActivityTask mode 2 is posted on a Handler of the
                // UI thread to run 2000 ms later.
                host.refreshButton.setEnabled(false);
                host.resetPanels();
                host.reloadData();
                new Handler().postDelayed(new ActivityTask(host,2), 2000);
                break;
            case 3:
                host.groundLayout.setVisibility(View.VISIBLE);
                host.groundHeader.setVisibility(View.VISIBLE);
                // A split limit of -1 keeps trailing empty fields so positions stay fixed; field 2
                // follows the new_comment text, e.g. fields x, y, Ann give that text plus Ann.
                // Fewer than three fields throws here, outside any try block.
                String[] strArray3 = MainActivity.profileDataText.getText().toString().split("\u037a", -1);
                host.groundTitle.setText(host.getString(R.string.new_comment) + strArray3[2]);
                break;
            case 4:
                // Only a GONE panel is opened; a VISIBLE or INVISIBLE one is hidden by the else
                // branch, which leaves giftPanelShown unchanged.
                if (host.giftPanel.getVisibility() == View.GONE) {
                    host.giftPanel.setVisibility(View.VISIBLE);
                    host.giftPanel.bringToFront();
                    host.giftPanelShown = true;
                    List<GiftItem> giftList = new ArrayList();
                    // Fields 2 and 41 fill the single gift entry; with fewer than 42 fields the
                    // exception is logged, the panel stays shown from the lines above, no adapter
                    // is set and no GtGift is sent.
                    try {
                        String[] strArray4 = MainActivity.profileDataText.getText().toString().split("\u037a", -1);
                        String string22 = strArray4[41];
                        giftList.add(new GiftItem(strArray4[2], string22));
                        GiftListAdapter giftAdapter = new GiftListAdapter(host, giftList);
                        host.giftRecycler.setAdapter(giftAdapter);
                        MainActivity.giftReceiverName.setText(strArray4[2]);
                        host.giftPanel.setVisibility(View.VISIBLE);
                        host.giftPanel.bringToFront();
                        MainActivity.sendCommand("GtGift" + "~" + MainActivity.roomId + "~");
                    } catch (Exception ex) {
                        Log.e("Error", "حدث خطأ أثناء تقسيم البيانات: " + ex.getMessage());
                    }
                } else {
                    host.giftPanel.setVisibility(View.GONE);
                }
                break;
            case 5:
                // The button is disabled and DelayedAction mode 3 is posted 2000 ms later on every
                // path, even when no tag matches or reading the tag fails.
                MainActivity.likeButton.setEnabled(false);
                String profileId = MainActivity.profileIdText.getText().toString();
                try {
                    // The tag picks the request: nouser sends SetUserLike, while okuser and okMy
                    // both send DelUserLike, each carrying the user id then the profile id; any
                    // other tag sends nothing, and a null tag throws and is caught.
                    if (MainActivity.likeButton.getTag().toString().equals("nouser")) {
                        MainActivity.sendCommand("SetUserLike" + "~" + MainActivity.userId + "~" + profileId + "~");
                    } else if (MainActivity.likeButton.getTag().toString().equals("okuser")) {
                        MainActivity.sendCommand("DelUserLike" + "~" + MainActivity.userId + "~" + profileId + "~");
                    } else if (MainActivity.likeButton.getTag().toString().equals("okMy")) {
                        MainActivity.sendCommand("DelUserLike" + "~" + MainActivity.userId + "~" + profileId + "~");
                    }
                } catch (Exception ex4) {
                    Log.e("Error", "حدث خطأ أثناء تقسيم البيانات: " + ex4.getMessage());
                }
                new Handler().postDelayed(new DelayedAction(3), 2000);
                break;
            case 6:
                // Id, name and the visible call layout are set before field 41 is read, so they
                // stay set even if that read fails.
                String text6 = MainActivity.profileIdText.getText().toString();
                String text1 = MainActivity.profileNameText.getText().toString();
                MainActivity.callView.userIdText.setText(text6);
                MainActivity.callView.userNameText.setText(text1);
                MainActivity.callLayout.setVisibility(View.VISIBLE);
                MainActivity.callLayout.bringToFront();
                try {
                    String[] splitString2 = MainActivity.profileDataText.getText().toString().split("\u037a", -1);
                    String string2 = splitString2[41];
                    Glide.with(host).load(string2).apply(RequestOptions.circleCropTransform()).into(MainActivity.callView.avatarImage);
                    // The payload is id, name and avatar, each followed by '~', e.g. 42, Sam and
                    // avatar v give 42~Sam~v~.
                    MainActivity.callView.startCall(text6 + "~" + text1 + "~" + string2 + "~");
                } catch (Exception ex6) {
                    Log.e("Error", "حدث خطأ أثناء تقسيم البيانات: " + ex6.getMessage());
                }
                // Permissions are requested after the call is started, and also when the try block
                // failed.
                ActivityCompat.requestPermissions(host, permissions, 200);
                break;
            case 7:
                host.walletPanel.setVisibility(View.VISIBLE);
                host.walletPanel.bringToFront();
                // Coins, diamonds, points and balance come from fields 7, 8, 55 and 57, so the
                // data must split into at least 58 fields or indexing throws, as there is no try
                // block.
                String[] strArray7 = StringUtils.splitFields(MainActivity.profileData, 1, 0, "\u037a", -1);
                MainActivity.coinsText.setText(strArray7[7]);
                // The wallet shows the coins it opens with too, not only the top bar under it.
                MainActivity.walletCoinsText.setText(strArray7[7]);
                MainActivity.diamondsText.setText(strArray7[8]);
                MainActivity.pointsText.setText(strArray7[55]);
                MainActivity.balanceText.setText(strArray7[57]);
                MainActivity.sendCommand("GtCoins" + "~" + MainActivity.roomId + "~");
                // The time value makes each opening request a different URL, so Glide cannot reuse
                // an earlier cached banner; the house drawable shows while it loads.
                Glide.with(host).load(MainActivity.serverUrl + "/gtBnrbnrwlt.webp?v=" + System.currentTimeMillis()).placeholder(R.drawable.house).into(MainActivity.walletBanner);
                break;
            case 8:
                // Hiding the side panel also hides its overlay; showing it leaves the overlay as
                // it was.
                if (host.sidePanel.getVisibility() == View.VISIBLE) {
                    host.sidePanel.setVisibility(View.GONE);
                    MainActivity.sidePanelOverlay.setVisibility(View.GONE);
                } else {
                    host.sidePanel.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                RoomUiHelper.showInfoDialog(host, host.getString(R.string.hlm));
                break;
            case 10:
                // Requests the ground list built on groundLayout plus the room id, then sets an
                // ARGB theme colour; action 12 does the same with myGroundLayout and another
                // colour.
                MainActivity.sendCommand(StringUtils.buildPrefixed(host.groundLayout, 0, "GtGround~").append(MainActivity.roomId).append("~").toString());
                host.setThemeColor("#FF2CC5B6");
                break;
            case 11:
                RoomUiHelper.showInfoDialog(host, host.getString(R.string.hlm));
                break;
            case 12:
                MainActivity.sendCommand(StringUtils.buildPrefixed(host.myGroundLayout, 0, "GtMyGround~").append(MainActivity.roomId).append("~").toString());
                host.setThemeColor("#FF980D61");
                break;
            case 13:
                StringBuilder string13 = StringUtils.buildPrefixed(host.agencyPanel, 0, "GtlsNmAgency~");
                StringUtils.appendAndSend(string13, MainActivity.roomId, "~");
                break;
            case 14:
                host.agencyPanel.setVisibility(View.GONE);
                break;
            case 15:
                // Requests the edit data for whatever id is typed, empty text included; action 16
                // only hides the panel.
                host.agencyEditPanel.setVisibility(View.VISIBLE);
                MainActivity.sendCommand("GtlsNmEditAgency" + "~" + MainActivity.agencyIdInput.getText().toString() + "~");
                break;
            case 16:
                host.agencyEditPanel.setVisibility(View.GONE);
                break;
            case 17:
                host.performancePanel.setVisibility(View.VISIBLE);
                // Field 53 sits between the command name and the user id, giving
                // GtMyLsPerformance~, field 53, '~', then the user id via appendAndSend; fewer
                // than 54 fields throws.
                String[] strArray17 = StringUtils.splitFields(MainActivity.profileData, 1, 0, "\u037a", -1);
                String string17 = strArray17[53];
                StringBuilder lsMyPerformance = new StringBuilder("GtMyLsPerformance").append("~");
                lsMyPerformance.append(string17).append("~");
                StringUtils.appendAndSend(lsMyPerformance, MainActivity.userId, "~");
                break;
            case 18:
                host.performancePanel.setVisibility(View.GONE);
                break;
            case 19:
                host.sidePanel.setVisibility(View.GONE);
                MainActivity.sidePanelOverlay.setVisibility(View.GONE);
                break;
            case 20:
                host.usersPanel.setVisibility(View.GONE);
                break;
            case 21:
                // Sends nothing itself: No (option 0) only lets the dialog close, and Yes (option
                // 3) shows deleteConfirmPanel.
                AlertDialog.Builder builder = new AlertDialog.Builder(host);
                builder.setTitle(host.getString(R.string.del2));
                builder.setMessage(host.getString(R.string.del3));
                builder.setNegativeButton("No", new DialogActionListener(0));
                builder.setPositiveButton("Yes", new DialogActionListener(3));
                builder.show();
                break;
            case 22:
                host.policyPanel.setVisibility(View.VISIBLE);
                host.policyPanel.bringToFront();
                // Actions 22 and 23 behave the same, comparing the hyl string resource with a
                // fixed text to pick policyar.html or policyen.html from the assets; action 24
                // always loads privacy.html.
                if (host.getString(R.string.hyl).equals("تفعيل")) {
                    host.policyWebView.loadUrl("file:///android_asset/policyar.html");
                } else {
                    host.policyWebView.loadUrl("file:///android_asset/policyen.html");
                }
                break;
            case 23:
                host.policyPanel.setVisibility(View.VISIBLE);
                host.policyPanel.bringToFront();
                if (host.getString(R.string.hyl).equals("تفعيل")) {
                    host.policyWebView.loadUrl("file:///android_asset/policyar.html");
                } else {
                    host.policyWebView.loadUrl("file:///android_asset/policyen.html");
                }
                break;
            case 24:
                host.policyPanel.setVisibility(View.VISIBLE);
                host.policyPanel.bringToFront();
                host.policyWebView.loadUrl("file:///android_asset/privacy.html");
                break;
            case 25:
                // The room id follows the 067 prefix with no separator, then the user name and a
                // trailing '~'.
                String string25 = StringUtils.buildPrefixed(host.usersPanel, 0, "067").append(MainActivity.roomId).append('~').append(MainActivity.userName).append('~').toString();
                // Goes out through sendRoomCommand, not sendCommand like most cases here.
                MainActivity.sendRoomCommand(string25);
                break;
            case 26:
                MainActivity.settingsPanel.setVisibility(View.GONE);
                MainActivity.profilePanel.setVisibility(View.GONE);
                // Logs out by overwriting only the name key of userdata with an empty string,
                // written asynchronously by apply; other keys are kept.
                SharedPreferences.Editor editor = host.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
                editor.putString("name", "");
                editor.apply();
                MainActivity.mainLayout.setVisibility(View.GONE);
                MainActivity.loginLayout.setVisibility(View.VISIBLE);
                break;
            case 27:
                // Each tab branch (27 rooms, 28 home, default ranking) sets all four tab icons so
                // the chosen tab gets its own variant, shows its panel and hides the other three.
                host.roomsTabIcon.setImageResource(R.drawable.ic_live8);
                host.homeTabIcon.setImageResource(R.drawable.ic_home81);
                host.rankingTabIcon.setImageResource(R.drawable.ic_back2);
                host.extraTabIcon.setImageResource(R.drawable.ic_candel3);
                MainActivity.roomsPanel.setVisibility(View.VISIBLE);
                MainActivity.rankingPanel.setVisibility(View.GONE);
                MainActivity.profilePanel.setVisibility(View.GONE);
                MainActivity.homePanel.setVisibility(View.GONE);
                host.resetPanels();
                MainActivity.roomsPanel.bringToFront();
                // Rooms reload on each selection with GtRoom~ plus the user id; the home tab sends
                // nothing and skips resetPanels.
                StringBuilder stringBuilder = new StringBuilder("GtRoom~");
                StringUtils.appendAndSend(stringBuilder, MainActivity.userId, "~");
                break;
            case 28:
                host.roomsTabIcon.setImageResource(R.drawable.ic_live81);
                host.homeTabIcon.setImageResource(R.drawable.ic_home8);
                host.rankingTabIcon.setImageResource(R.drawable.ic_back2);
                host.extraTabIcon.setImageResource(R.drawable.ic_candel3);
                MainActivity.roomsPanel.setVisibility(View.GONE);
                MainActivity.rankingPanel.setVisibility(View.GONE);
                MainActivity.profilePanel.setVisibility(View.GONE);
                MainActivity.homePanel.setVisibility(View.VISIBLE);
                MainActivity.homePanel.bringToFront();
                break;
            default:
                host.roomsTabIcon.setImageResource(R.drawable.ic_live81);
                host.homeTabIcon.setImageResource(R.drawable.ic_home81);
                host.rankingTabIcon.setImageResource(R.drawable.ic_back3);
                host.extraTabIcon.setImageResource(R.drawable.ic_candel3);
                MainActivity.roomsPanel.setVisibility(View.GONE);
                MainActivity.rankingPanel.setVisibility(View.VISIBLE);
                MainActivity.profilePanel.setVisibility(View.GONE);
                MainActivity.homePanel.setVisibility(View.GONE);
                MainActivity.rankingPanel.bringToFront();
                host.resetPanels();
                // Sends user id, name and password, each ending in '~', and then asks for the call
                // permissions again.
                StringBuilder statsInfo = new StringBuilder("GtPraList~");
                statsInfo.append(MainActivity.userId).append("~");
                statsInfo.append(MainActivity.userName).append("~");
                StringUtils.appendAndSend(statsInfo, MainActivity.userPassword, "~");
                ActivityCompat.requestPermissions(host, permissions, 200);
                break;
        }
    }
}
