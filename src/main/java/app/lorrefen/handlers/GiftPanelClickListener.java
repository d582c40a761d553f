/*
 * Handles clicks on the gift and profile controls of MainActivity, with the action chosen by the
 * mode given at construction. Mode 0 toggles the gift panel. Opening it sends GtGift~roomId~,
 * builds a GiftItem list of the occupied mic seats, selects the first one as recipient and
 * installs a GiftListAdapter. Mode 1 opens the profile card for that recipient: it parses the
 * recipient's stored record, fills the card's static views, sends a like check and loads the
 * avatar and frame. Other modes request the like list and show the likes panel. All shared state
 * lives in MainActivity's static fields.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import java.util.ArrayList;

import app.chat.ChatUiHelper;
import app.chat.RoomUiHelper;
import app.profile.IndexedCallback;
import media.MediaLoader;
import util.StringUtils;

public final class GiftPanelClickListener implements View.OnClickListener {
    public final int mode;

    public final MainActivity activity;

    public GiftPanelClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    
    public void onClick(android.view.View v) {
    	switch (this.mode) {
    	case 0:
          // Only opening rebuilds the list; closing just hides the panel.
          if (this.activity.giftPanel.getVisibility() == View.GONE) {
            this.activity.giftPanel.setVisibility(View.VISIBLE);
            this.activity.giftPanel.bringToFront();
            StringBuilder sb = new StringBuilder();
            sb.append("GtGift~");
            sb.append(MainActivity.roomId);
            sb.append("~");
            MainActivity.sendCommand(sb.toString());
            ArrayList<GiftItem> arrayList = new ArrayList<>();
            // "-" means no recipient is selected, and mode 1 tests for the same value.
            MainActivity.selectedRecipientText.setText("-");
            // Seat 0 is empty when it holds "-", and seats 1 to 8 are empty when they hold their
            // own digit; for example, mic3User equal to "3" adds no item.
            if (!MainActivity.mic0User.equals("-")) {
              String photo = ChatUiHelper.findUserPhoto(MainActivity.mic0User);
              // Seat 0 is checked first, just after the reset, so it becomes the recipient without
              // a test.
              arrayList.add(new GiftItem(MainActivity.mic0User, photo));
              MainActivity.selectedRecipientText.setText(MainActivity.mic0User);
            } 
            if (!MainActivity.mic1User.equals("1")) {
              String photo = ChatUiHelper.findUserPhoto(MainActivity.mic1User);
              arrayList.add(new GiftItem(MainActivity.mic1User, photo));
              // A later seat becomes the recipient only while the text still holds "-", so the
              // first filled seat in order wins.
              if (MainActivity.selectedRecipientText.getText().equals("-"))
                MainActivity.selectedRecipientText.setText(MainActivity.mic1User); 
            } 
            if (!MainActivity.mic2User.equals("2")) {
              arrayList.add(new GiftItem(MainActivity.mic2User, ChatUiHelper.findUserPhoto(MainActivity.mic2User)));
              if (MainActivity.selectedRecipientText.getText().equals("-"))
                MainActivity.selectedRecipientText.setText(MainActivity.mic2User); 
            } 
            if (!MainActivity.mic3User.equals("3")) {
              arrayList.add(new GiftItem(MainActivity.mic3User, ChatUiHelper.findUserPhoto(MainActivity.mic3User)));
              if (MainActivity.selectedRecipientText.getText().equals("-"))
                MainActivity.selectedRecipientText.setText(MainActivity.mic3User); 
            } 
            if (!MainActivity.mic4User.equals("4")) {
              arrayList.add(new GiftItem(MainActivity.mic4User, ChatUiHelper.findUserPhoto(MainActivity.mic4User)));
              if (MainActivity.selectedRecipientText.getText().equals("-"))
                MainActivity.selectedRecipientText.setText(MainActivity.mic4User); 
            } 
            if (!MainActivity.mic5User.equals("5")) {
              arrayList.add(new GiftItem(MainActivity.mic5User, ChatUiHelper.findUserPhoto(MainActivity.mic5User)));
              if (MainActivity.selectedRecipientText.getText().equals("-"))
                MainActivity.selectedRecipientText.setText(MainActivity.mic5User); 
            } 
            if (!MainActivity.mic6User.equals("6")) {
              arrayList.add(new GiftItem(MainActivity.mic6User, ChatUiHelper.findUserPhoto(MainActivity.mic6User)));
              if (MainActivity.selectedRecipientText.getText().equals("-"))
                MainActivity.selectedRecipientText.setText(MainActivity.mic6User); 
            } 
            if (!MainActivity.mic7User.equals("7")) {
              arrayList.add(new GiftItem(MainActivity.mic7User, ChatUiHelper.findUserPhoto(MainActivity.mic7User)));
              if (MainActivity.selectedRecipientText.getText().equals("-"))
                MainActivity.selectedRecipientText.setText(MainActivity.mic7User); 
            } 
            if (!MainActivity.mic8User.equals("8")) {
              arrayList.add(new GiftItem(MainActivity.mic8User, ChatUiHelper.findUserPhoto(MainActivity.mic8User)));
              if (MainActivity.selectedRecipientText.getText().equals("-"))
                MainActivity.selectedRecipientText.setText(MainActivity.mic8User); 
            } 
            // If no seat is occupied, the list is empty and the recipient stays "-".
            GiftListAdapter giftListAdapter = new GiftListAdapter(this.activity, arrayList);
            this.activity.giftRecipientList.setAdapter(giftListAdapter);
          } else {
            this.activity.giftPanel.setVisibility(View.GONE);
          } 
          return;
    	case 1:
            // With no recipient selected the click does nothing, and the gift panel stays open.
            if (!MainActivity.selectedRecipientText.getText().equals("-")) {
              this.activity.giftPanel.setVisibility(View.GONE);
              // If the card is already visible, the click only hides the gift panel.
              if (MainActivity.profileCard.getVisibility() == View.GONE) {
                MainActivity.profileCard.setVisibility(View.VISIBLE);
                MainActivity.profileCard.bringToFront();
                String str = MainActivity.selectedRecipientText.getText().toString();
                // The literal name "block" shows a toast instead of a profile, with both action
                // views hidden.
                if (str.equals("block")) {
                  MainActivity.profileActionFirst.setVisibility(View.GONE);
                  MainActivity.profileActionSecond.setVisibility(View.GONE);
                  Toast.makeText(this.activity, this.activity.getString(R.string.recipient_blocked), Toast.LENGTH_SHORT).show();
                } else {
                  MainActivity.profileActionFirst.setVisibility(View.VISIBLE);
                  MainActivity.profileActionSecond.setVisibility(View.VISIBLE);
                  // A record of 4 characters or fewer counts as not found, so the card stays open
                  // with its previous contents.
                  String str2 = ChatUiHelper.findUserRecord(str);
                  if (str2.length() <= 4)
                    return; 
                  try {
                    String[] arrayOfString = str2.substring(0, str2.length() - 1).split("\u00a6", -1);
                    String str3 = arrayOfString[20].toString();
                    String[] arrayOfString2 = str3.substring(0, str3.length() - 1).split("\u037a", -1);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("CheackUserLike~");
                    stringBuilder.append(MainActivity.userId);
                    stringBuilder.append("~");
                    stringBuilder.append(arrayOfString2[0]);
                    stringBuilder.append("~");
                    // Sends CheackUserLike~userId~targetId~, with the id taken from nested field
                    // 0.
                    MainActivity.sendCommand(stringBuilder.toString());
                    MainActivity.profileNameText.setText(arrayOfString2[2]);
                    MainActivity.profileIdText.setText(arrayOfString2[0]);
                    // The card shows them in its own lines; its Follow sends the id above.
                    MainActivity.profileCardNameText.setText(arrayOfString2[2]);
                    MainActivity.profileCardIdText.setText(arrayOfString2[0]);
                    MainActivity.profileText15.setText(arrayOfString2[15]);
                    MainActivity.profileText16.setText(arrayOfString2[16]);
                    MainActivity.profileText11.setText(arrayOfString2[11]);
                    MainActivity.profileText17.setText(arrayOfString2[17]);
                    // Field 5 is the level; for example "12" shows as "Lv.12", and
                    // RoomUiHelper.getLevelDrawable picks the badge.
                    MainActivity.profileLevelText.setText("Lv." + arrayOfString2[5]);
                    MainActivity.profileLevelBadge.setBackgroundResource(RoomUiHelper.getLevelDrawable(arrayOfString2[5]));
                    // A fixed label is shown only when field 0 equals field 53; otherwise "-" is
                    // shown.
                    if (arrayOfString2[0].equals(arrayOfString2[53]))
                      MainActivity.profileAgentText.setText("\u0648\u0643\u064a\u0644"); 
                    else
                      MainActivity.profileAgentText.setText("-");
                    MainActivity.profileRoleText.setText("-");
                    MainActivity.profileText51.setText(arrayOfString2[51]);
                    // When outer field 1 matches the current user's name, the profile is the
                    // user's own and both actions are hidden.
                    if (arrayOfString[1].equals(MainActivity.userName)) {
                      MainActivity.profileActionSecond.setVisibility(View.GONE);
                      MainActivity.profileActionFirst.setVisibility(View.GONE);
                    } 
                    // For the user's own record, field 17 also updates BetPanel's balance when
                    // that view exists.
                    if (arrayOfString2[2].equals(MainActivity.userName) && BetPanel.balanceText != null)
                      BetPanel.balanceText.setText(arrayOfString2[17]); 
                    // The time query parameter and the disabled disk cache force a fresh avatar
                    // download on each open.
                    Glide.with(this.activity).load(arrayOfString2[41] + "?v=" + System.currentTimeMillis()).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(MainActivity.profileAvatar);
                    // The frame URL's extension chooses the view: gif, jpg, png and webp use Glide
                    // in the image view, svga uses MediaLoader in the animation view, and any
                    // other extension leaves both views unchanged.
                    String frameUrl = MainActivity.frameUrlPrefix + arrayOfString2[31];
                    String frameExtension = ChatUiHelper.fileExtension(frameUrl);
                    if (frameExtension.equals("gif") || frameExtension.equals("jpg") || frameExtension.equals("png") || frameExtension.equals("webp")) {
                      MainActivity.profileFrameImage.setVisibility(View.VISIBLE);
                      MainActivity.profileFrameAnimation.setVisibility(View.GONE);
                      Glide.with(this.activity).load(frameUrl).placeholder(R.drawable.empty_image).into(MainActivity.profileFrameImage);
                      return;
                    } 
                    if (frameExtension.equals("svga")) {
                      MainActivity.profileFrameImage.setVisibility(View.GONE);
                      MainActivity.profileFrameAnimation.setVisibility(View.VISIBLE);
                      // The svga path passes field 31 with the full URL and an
                      // IndexedCallback(17).
                      MediaLoader.load(this.activity, arrayOfString2[31], frameUrl, new IndexedCallback(17));
                      return;
                    } 
                  } catch (Exception exception) {
                    // Any parse error, such as a missing index in a short record, leaves onClick
                    // as an unchecked RuntimeException.
                    throw new RuntimeException(exception);
                  } 
                } 
              } 
            } 
          
    		return;
    	default:
            // Sends getListLike2~ with the user id, then shows the likes panel on top.
            StringBuilder sb2 = new StringBuilder();
            sb2.append("getListLike2~");
            StringUtils.appendAndSend(sb2, MainActivity.userId, "~");
            this.activity.likesPanel.setVisibility(View.VISIBLE);
            this.activity.likesPanel.bringToFront();
    	}
    }
  }
