/*
 * Handles taps for many chat, room and post controls, choosing the behaviour by actionCode and
 * reading three untyped arguments whose types depend on that code. Most branches build a
 * '~'-separated command string for MainActivity.sendCommand, or show, hide and fill the shared
 * static views that MainActivity holds. Several branches disable the tapped control and post a
 * delayed Handler task that restores it or does follow-up work, so a second tap cannot repeat the
 * request until that task runs.
 */
package app.lorrefen.handlers;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;
import com.opensource.svgaplayer.SVGAImageView;

import app.chat.ChatUiHelper;
import app.chat.RoomUiHelper;
import svga.SvgaLoader;
import app.profile.DispatchRunnable;
import app.tasks.SetCoinsTask;
import util.MessageBuilder;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 is a web link or room request, 1 a frame preview, 2 a loading
     * sequence, 3 a room join, 4 the room screen, 5 a report, 6 an image preview, 7 a post
     * comment, and any other value a comment like.
     */
    public final int actionCode;

    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Always uses code 1, with the adapter, the item's field array and an SVGA animation URL.
     */
    public ButtonClickListener(ChatListAdapter adapter, String[] values, String animationUrl) {
        this.actionCode = 1;
        this.firstArg = adapter;
        this.secondArg = values;
        this.thirdArg = animationUrl;
    }

    /**
     * The target goes into thirdArg, not firstArg; each branch casts the arguments to the types it
     * expects, so a wrong combination fails with ClassCastException at tap time.
     */
    public ButtonClickListener(Object target, Object firstArg, Object secondArg, int actionCode) {

        this.actionCode = actionCode;
        this.thirdArg = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }


    @Override
    public void onClick(View view) {
        Object secondValue = this.secondArg;
        Object firstValue = this.firstArg;
        MainActivity activity;
        StringBuilder builder;
        switch (this.actionCode) {

            case 0: {
                String action = (String) this.thirdArg;
                // thirdArg is an action word: 'link', 'linkout' and 'slotos' are handled here, and
                // any other word is sent as the argument of a GtDataOneRoom request.
                if (action.equals("link")) {
                    // Both web branches do nothing while MainActivity.webContainer is null.
                    if (MainActivity.webContainer != null) {
                        MainActivity.webContainer.setVisibility(View.VISIBLE);
                        MainActivity.webView.loadUrl((String) firstValue);
                    }
                } else if (action.equals("linkout")) {
                    if (MainActivity.webContainer != null) {
                        MainActivity.webContainer.setVisibility(View.VISIBLE);
                        String baseUrl = (String) secondValue;
                        // The v parameter is userId~userName~userKey~x encoded by
                        // ChatUiHelper.base64Encode; for id 7, name u and key k1, the string
                        // before encoding is 7~u~k1~x.
                        StringBuilder query = new StringBuilder();
                        query.append(MainActivity.userId);
                        query.append("~");
                        query.append(MainActivity.userName);
                        query.append("~");
                        query.append(MainActivity.userKey);
                        query.append("~x");
                        MainActivity.webView.loadUrl(baseUrl + "?v=" + ChatUiHelper.base64Encode(query.toString()));
                    }
                } else if (action.equals("slotos")) {
                    // userRank must be a decimal number; ranks of 10 and above open the slots
                    // view, and a non-numeric rank throws NumberFormatException.
                    if (Integer.parseInt(MainActivity.userRank) > 9) {
                        MainActivity.slotsView.setVisibility(View.VISIBLE);
                        MainActivity.slotsView.bringToFront();
                        // The bet panel's balance comes with the profile record (stDatProf).
                        MainActivity.sendCommand("GtDatProf~" + MainActivity.userId + "~" + MainActivity.userPassword + "~");
                    }
                } else {
                    StringBuilder request = new StringBuilder();
                    request.append("GtDataOneRoom~");
                    request.append(action);
                    request.append("~");
                    MainActivity.sendCommand(request.toString());
                }

                break;
            }

            case 1: {
                ChatListAdapter adapter = (ChatListAdapter) firstValue;
                String animationUrl = (String) thirdArg;

                MainActivity.overlayPage1.setVisibility(View.VISIBLE);
                Glide.with(adapter.activity).load(((String[]) secondArg)[41]).apply(RequestOptions.circleCropTransform()).into(MainActivity.avatarPage1);
                Context context = MainActivity.animationPage1.getContext();
                SVGAImageView animationView = MainActivity.animationPage1;
                SvgaLoader.load(context, animationUrl, animationView);


                break;

            }

            case 2: {
                ChatListAdapter adapter = (ChatListAdapter) thirdArg;
                RelativeLayout button = (RelativeLayout) firstArg;
                String[] values = (String[]) secondArg;
                // The button stays disabled until EnableLayoutRunnable runs two seconds later.
                button.setEnabled(false);
                MainActivity adapterActivity = adapter.activity;
                if (adapterActivity != null) {
                    adapterActivity.prepareForDialog();
                }

                activity = adapterActivity;
                MainActivity.loadingDialog = new Dialog(activity);
                MainActivity.loadingDialog.setContentView(R.layout.dialog_loading);
                MainActivity.loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                ImageView loadingView = (ImageView) MainActivity.loadingDialog.findViewById(R.id.loading_image);
                Glide.with(MainActivity.loadingDialog.getContext()).load("file:///android_asset/loading.gif").placeholder(R.drawable.empty_image).into(loadingView);
                MainActivity.loadingDialog.setCancelable(true);
                MainActivity.loadingDialog.show();
                // Each tap creates its own MediaPlayer, which the completion listener releases
                // once the join sound ends.
                MediaPlayer sound = MediaPlayer.create(activity, R.raw.room_join);
                sound.setOnCompletionListener(MediaPlayer::release);
                sound.start();
                (new Handler()).postDelayed(new EmojiInitTask(1), 2000L);
                (new Handler()).postDelayed(new SetCoinsTask(adapter, 2, values), 2000L);
                (new Handler()).postDelayed(new EnableLayoutRunnable(button, 0), 2000L);
                break;

            }

            case 3: {
                ChatListAdapter adapter = (ChatListAdapter) thirdArg;
                RelativeLayout button = (RelativeLayout) firstArg;
                String[] values = (String[]) secondArg;
                button.setEnabled(false);
                MainActivity.roomPanel.setVisibility(View.GONE);
                // values holds the room record: 0 is the id, 1 the name, 3 the host, 4 the port, 5
                // the owner id, 8 the level, 10 the background and 14 the info text.
                MainActivity.roomId = values[0];
                MainActivity.roomName = values[1];
                MainActivity.roomHost = values[3];
                MainActivity.roomPort = values[4];
                // Room code with its second character replaced by "1".
                builder = new StringBuilder();
                // roomPort needs at least four characters, and anything past the fourth is
                // dropped; '5023' gives '5123'.
                builder.append(MainActivity.roomPort.substring(0, 1));
                builder.append("1");
                builder.append(MainActivity.roomPort.substring(2, 3));
                builder.append(MainActivity.roomPort.substring(3, 4));
                MainActivity.altPortOne = builder.toString();
                MainActivity.roomInfoView.setText(values[14]);
                // Room code with its second character replaced by "7".
                builder = new StringBuilder();
                // With the same rules, '5023' gives '5723'.
                builder.append(MainActivity.roomPort.substring(0, 1));
                builder.append("7");
                builder.append(MainActivity.roomPort.substring(2, 3));
                builder.append(MainActivity.roomPort.substring(3, 4));
                MainActivity.altPortSeven = builder.toString();
                MainActivity.roomOwnerId = values[5];
                MainActivity.roomBackground = values[10];
                MainActivity.roomLevel = values[8];
                // The join message is '040' followed directly by roomId, so room 12 gives '04012',
                // then '~'-terminated user fields. userRank is written twice, before and after
                // roomLevel, and MessageBuilder.appendAndBuild finishes the message with deviceId.
                builder = new StringBuilder();
                builder.append("040");
                builder.append(MainActivity.roomId);
                builder.append("~");
                builder.append(MainActivity.userName);
                builder.append("~");
                builder.append(MainActivity.userKey);
                builder.append("~");
                builder.append(MainActivity.userDetail);
                builder.append("~");
                builder.append(MainActivity.userStatus);
                builder.append("~");
                builder.append(MainActivity.userRank);
                builder.append("~");
                builder.append(MainActivity.userBadge);
                builder.append("~");
                builder.append(MainActivity.roomLevel);
                builder.append("~");
                builder.append(MainActivity.userRank);
                builder.append("~");
                builder.append(MainActivity.userFrame);
                builder.append("~");
                builder.append(MainActivity.userId);
                builder.append("~");
                builder.append(MainActivity.userEntryEffect);
                builder.append("~");
                String joinMessage = MessageBuilder.appendAndBuild(builder, MainActivity.deviceId, "~");
                MainActivity.roomNameView.setText(MainActivity.roomName);
                activity = adapter.activity;
                MediaPlayer sound = MediaPlayer.create(activity, R.raw.room_join);
                sound.setOnCompletionListener(MediaPlayer::release);
                sound.start();
                // joinRoom gets the adapter's activity, the host and port stored just above and
                // the finished join message.
                MainActivity.joinRoom(activity, MainActivity.roomHost, MainActivity.roomPort, joinMessage);
                (new Handler()).postDelayed(new EnableLayoutRunnable(button, 1), 3000L);
                break;

            }

            case 4: {
                activity = (MainActivity) this.thirdArg;
                ((TextView) firstArg).setText(MainActivity.roomName);
                // The room view gets a new Drawable built from the same constant state, not the
                // image view's own instance, because a Drawable reports redraws to only one view.
                activity.roomBackgroundView.setBackground(activity.roomBackgroundImage.getDrawable().getConstantState().newDrawable());
                Glide.with(activity).asGif().load("file:///android_asset/gifff1.gif").into((ImageView) secondArg);
                activity.lobbyView.setVisibility(View.GONE);
                MainActivity.roomPanel.setVisibility(View.VISIBLE);
                MainActivity.roomHeader.setVisibility(View.VISIBLE);
                activity.lobbyPanel.setVisibility(View.GONE);
                // bringToFront raises the room panel above its sibling views that were shown
                // earlier in the same parent.
                MainActivity.roomPanel.bringToFront();
                break;
            }


            case 5: {
                activity = (MainActivity) this.thirdArg;
                // The report is sent as SetReport~userId~text~, and the confirmation dialog
                // appears right after sending, without waiting for any reply.
                StringBuilder report = new StringBuilder();
                report.append("SetReport~");
                report.append(MainActivity.userId);
                report.append("~");
                report.append(((EditText) firstArg).getText().toString());
                report.append("~");
                MainActivity.sendCommand(report.toString());
                String confirmation = activity.getString(R.string.report_sent);
                RoomUiHelper.showInfoDialog(activity, confirmation);
                ((LinearLayout) secondArg).setVisibility(View.GONE);
                activity.reportDialog.dismiss();
                break;
            }

            case 6: {
                ((RelativeLayout) thirdArg).setVisibility(View.VISIBLE);
                ImageView imageView = (ImageView) firstArg;
                Glide.with(imageView.getContext()).load(((TextView) secondArg).getText().toString()).into(imageView);
                break;
            }


            case 7: {
                EditText commentInput = (EditText) thirdArg;
                String comment = commentInput.getText().toString();
                // An empty comment sends nothing and leaves the input as it is.
                if (!comment.isEmpty()) {
                    // The fields are firstArg's text, secondArg's text, userId, userName, the
                    // comment and userExtra, each followed by '~'.
                    StringBuilder request = new StringBuilder("AdCommentToPost~");
                    request.append(((TextView) firstArg).getText());
                    request.append("~");
                    request.append(((TextView) secondArg).getText());
                    request.append("~");
                    request.append(MainActivity.userId);
                    request.append("~");
                    MessageBuilder.appendAll(request, MainActivity.userName, "~", comment, "~");
                    request.append(MainActivity.userExtra);
                    request.append("~");
                    MainActivity.sendCommand(request.toString());
                    // The input is cleared only after the command has been handed to sendCommand.
                    commentInput.setText("");
                }
                break;

            }

            default:  {
                // The like request carries thirdArg's text, firstArg's text, userId and userName,
                // each followed by '~'; secondArg is the like icon, which is handed to
                // DispatchRunnable two seconds later.
                StringBuilder request = new StringBuilder();
                request.append("AddLikeComment~");
                ImageView likeIcon = (ImageView) secondValue;
                request.append(((TextView) thirdArg).getText());
                request.append("~");
                request.append(((TextView) firstValue).getText());
                request.append("~");
                request.append(MainActivity.userId);
                request.append("~");
                request.append(MainActivity.userName);
                request.append("~");

                MainActivity.sendCommand(request.toString());
                (new Handler()).postDelayed(new DispatchRunnable(11, likeIcon), 2000L);
                break;


            }
        }
    }
}
