/*
 * onCreateViewHolder and onBindViewHolder both switch on kind and ignore viewType, so each holder
 * is bound by the same branch that built it. Binding turns each item into URLs built from
 * MainActivity's static prefixes, loads images through Glide or ImageLoadRequest, and attaches
 * click listeners that carry the item and a code fixed at each call site. items and activity are
 * public fields set from outside; the adapter only reads them. Chat rows choose between two
 * mirrored view sets per message, one for received messages and one for the user's own.
 */
package app.lorrefen.handlers;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;

import app.callbacks.ImageLoadRequest;
import app.chat.ChatUiHelper;
import util.MessageBuilder;
import util.StringUtils;

import java.util.ArrayList;

/**
 * Shows one of two row kinds, fixed by kind. 0 renders '¦'-separated String entries as icon links;
 * any other value renders ScreenState objects as chat rows. items must hold the matching element
 * type, or the casts below throw.
 */
public final class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read on every count and every bind, so it must be set before the RecyclerView asks for rows;
     * a null list makes getItemCount throw NullPointerException.
     */
    public ArrayList items;
    /**
     * Only kind 0 reads this, casting it to MainActivity for ImageLoadRequest.load. Chat rows use
     * the activity stored in each ScreenState instead.
     */
    public Object activity;
    /**
     * Final and set once, so one adapter never mixes row kinds.
     */
    public final int kind;

    public MessageListAdapter(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final int getItemCount() {
        // Both branches return items.size(), so the count does not depend on kind.
        switch (kind) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        switch (this.kind) {
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
                String entry = (String) this.items.get(position);
                // Entry fields are separated by '¦'
                final String[] fields = StringUtils.splitFields(entry, 1, 0, "¦", -1);
                // fields[0] is the icon path and fields[1] the page path, which is also passed
                // unchanged to the listener. fields[2] is the link target. An entry that yields
                // fewer than three fields throws ArrayIndexOutOfBoundsException here.
                final String linkTarget = fields[2];
                final String iconUrl = MainActivity.itemImageUrlPrefix + fields[0];
                final String pageUrl = MainActivity.itemLinkUrlPrefix + fields[1];

                // A new load starts on each bind, so a recycled holder gets a request for its new
                // entry.
                new ImageLoadRequest(iconUrl, itemViewHolder.avatar, itemViewHolder.container, true).load((MainActivity) this.activity);

                // Setting the listener on every bind stops a recycled row from acting on the
                // previous entry's link.
                itemViewHolder.container.setOnClickListener(new ButtonClickListener(linkTarget, pageUrl, fields[1], 0));
                return;
            default:
                AudioViewHolder audioViewHolder = (AudioViewHolder) viewHolder;
                final ScreenState message = (ScreenState) this.items.get(position);
                // Received messages fill the likeIcon/elapsedText/remainingText set and show
                // actionRow. Own messages fill the avatarImage/titleText/subtitleText set and show
                // controlRow. Every branch sets both rows explicitly.
                final boolean received = message.received;
                // subtitle serves as the sender id when building audio and image URLs.
                final String senderId = message.subtitle;
                final String content = message.label;
                final String type = message.code;
                final String avatarUrl = message.avatarUrl;
                final String senderName = message.senderName;
                // Each message carries its own MainActivity, which is used for Glide, dpToPx and
                // the listeners, so this branch never reads the adapter's activity field.
                final MainActivity mainActivity = message.activity;
                if (received) {
                    // The audio marker in the label is checked before the code, so a label
                    // containing it renders as audio whatever the message's code is.
                    if (content.contains("AudioShort@x@@")) {
                        audioViewHolder.sidePanel.setVisibility(View.VISIBLE);
                        audioViewHolder.remainingText.setVisibility(View.GONE);
                        audioViewHolder.elapsedText.setText(senderName);
                        RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());
                        ImageView avatarView = audioViewHolder.likeIcon;

                        request.into(avatarView);
                        audioViewHolder.actionRow.setVisibility(View.VISIBLE);
                        View panel = audioViewHolder.sidePanel;
                        ViewGroup.LayoutParams layoutParams = panel.getLayoutParams();
                        // The panel width is set from ChatUiHelper.dpToPx for 240 and is rewritten
                        // on every bind.
                        layoutParams.width = ChatUiHelper.dpToPx(mainActivity, 240);
                        panel.setLayoutParams(layoutParams);
                        audioViewHolder.controlRow.setVisibility(View.GONE);

                        avatarView.setOnClickListener(new ProfileActionClickListener(message, 0));
                        // The audio URL is audioUrlPrefix followed by ChatUiHelper.base64Encode of
                        // senderId~label~. For sender 42 and label AudioShort@x@@a1, the encoded
                        // input is 42~AudioShort@x@@a1~.
                        String audioUrl = MainActivity.audioUrlPrefix + ChatUiHelper.base64Encode(senderId + "~" + content + "~");
                        // Received messages pass 0 here and own messages pass 1.
                        AudioPlayClickListener audioListener = new AudioPlayClickListener(audioViewHolder, audioUrl, 0);
                        // The play listener is attached to sideShareIcon, not to the side panel
                        // itself.
                        audioViewHolder.sideShareIcon.setOnClickListener(audioListener);
                        return;
                    }
                    // Text rows hide every media view of the received set and show the label as
                    // plain text.
                    if (type.equals("txt")) {
                        audioViewHolder.elapsedText.setText(senderName);
                        TextView messageText = audioViewHolder.remainingText;
                        messageText.setText(content);
                        messageText.setVisibility(View.VISIBLE);
                        audioViewHolder.menuIcon.setVisibility(View.GONE);
                        audioViewHolder.sidePanel.setVisibility(View.GONE);
                        audioViewHolder.topPanel.setVisibility(View.GONE);
                        audioViewHolder.bottomPanel.setVisibility(View.GONE);
                        RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());
                        ImageView avatarView = audioViewHolder.likeIcon;

                        request.into(avatarView);
                        audioViewHolder.actionRow.setVisibility(View.VISIBLE);
                        audioViewHolder.controlRow.setVisibility(View.GONE);

                        avatarView.setOnClickListener(new ProfileActionClickListener(message, 13));
                        // The long-press listener sits on the text view only, with code 0 for the
                        // received side.
                        messageText.setOnLongClickListener(new CopyOrDeleteLongClickListener(message, audioViewHolder, 0));
                        return;
                    }
                    if (type.equals("Share")) {
                        audioViewHolder.fullscreenIcon.setVisibility(View.VISIBLE);
                        View sharePanel = audioViewHolder.topPanel;
                        sharePanel.setVisibility(View.VISIBLE);
                        audioViewHolder.elapsedText.setText(senderName);
                        // remainingText shows the code itself, so the caption reads Share.
                        audioViewHolder.remainingText.setText(type);
                        RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());
                        ImageView avatarView = audioViewHolder.likeIcon;

                        request.into(avatarView);
                        audioViewHolder.actionRow.setVisibility(View.VISIBLE);
                        audioViewHolder.controlRow.setVisibility(View.GONE);
                        // content is treated as the share image reference and joined to
                        // shareImageUrlPrefix by MessageBuilder.appendAndBuild.
                        String shareImageUrl = MessageBuilder.appendAndBuild(new StringBuilder(), MainActivity.shareImageUrlPrefix, content);
                        Glide.with(mainActivity).load(shareImageUrl).into(audioViewHolder.fullscreenIcon);

                        avatarView.setOnClickListener(new ProfileActionClickListener(message, 1));
                        // Avatar taps and share-panel taps get separate codes, 1 and 2.
                        sharePanel.setOnClickListener(new ProfileActionClickListener(message, 2));
                        return;
                    }
                    if (type.equals("ShareAgency")) {
                        audioViewHolder.bottomPanel.setVisibility(View.VISIBLE);
                        audioViewHolder.elapsedText.setText(senderName);
                        // Agency invites show a fixed caption in place of the label.
                        audioViewHolder.remainingText.setText("دعوة للانضمام للوكالة");
                        RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());
                        ImageView avatarView = audioViewHolder.likeIcon;

                        request.into(avatarView);
                        audioViewHolder.actionRow.setVisibility(View.VISIBLE);
                        audioViewHolder.controlRow.setVisibility(View.GONE);
                        String shareImageUrl = MessageBuilder.appendAndBuild(new StringBuilder(), MainActivity.shareImageUrlPrefix, content);
                        Glide.with(mainActivity).load(shareImageUrl).into(audioViewHolder.fullscreenIcon);

                        avatarView.setOnClickListener(new ProfileActionClickListener(message, 3));
                        // The avatar and the invite panel get distinct codes, 3 and 4.
                        ProfileActionClickListener agencyListener = new ProfileActionClickListener(message, 4);
                        audioViewHolder.bottomPanel.setOnClickListener(agencyListener);
                        return;
                    }
                    // Image rows reuse menuIcon as the image view and hide the text.
                    if (type.equals("imgtxt")) {
                        audioViewHolder.elapsedText.setText(senderName);
                        audioViewHolder.remainingText.setVisibility(View.GONE);
                        ImageView imageView = audioViewHolder.menuIcon;
                        imageView.setVisibility(View.VISIBLE);
                        RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());
                        ImageView avatarView = audioViewHolder.likeIcon;

                        request.into(avatarView);
                        audioViewHolder.actionRow.setVisibility(View.VISIBLE);
                        audioViewHolder.controlRow.setVisibility(View.GONE);

                        avatarView.setOnClickListener(new ProfileActionClickListener(message, 5));
                        // Chat images use the same senderId~label~ encoding as audio, under
                        // chatImageUrlPrefix.
                        String imageUrl = MainActivity.chatImageUrlPrefix + ChatUiHelper.base64Encode(senderId + "~" + content + "~");
                        Glide.with(mainActivity).load(imageUrl).into(imageView);
                        // The preview listener receives the same URL that Glide loaded into the
                        // view.
                        imageView.setOnClickListener(new PreviewImageClickListener(message, imageUrl, 0));
                        return;
                    }
                    // Any other code returns without changing the received row's views.
                    return;
                }
                // Own messages mirror the branches above on the second view set.
                if (content.contains("AudioShort@x@@")) {
                    // Own audio rows use seekPanel at the same 240 width and attach play to
                    // shareIcon with code 1.
                    audioViewHolder.titleText.setText(senderName);
                    View seekPanel = audioViewHolder.seekPanel;
                    seekPanel.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams2 = seekPanel.getLayoutParams();
                    layoutParams2.width = ChatUiHelper.dpToPx(mainActivity, 240);
                    seekPanel.setLayoutParams(layoutParams2);
                    audioViewHolder.subtitleText.setVisibility(View.GONE);
                    RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());
                    ImageView avatarView = audioViewHolder.avatarImage;

                    request.into(avatarView);
                    audioViewHolder.actionRow.setVisibility(View.GONE);
                    audioViewHolder.controlRow.setVisibility(View.VISIBLE);

                    // Codes 6 to 12 on this side, together with 0 to 5 and 13 on the received
                    // side, give each call site its own ProfileActionClickListener code.
                    avatarView.setOnClickListener(new ProfileActionClickListener(message, 6));
                    String audioUrl = MainActivity.audioUrlPrefix + ChatUiHelper.base64Encode(senderId + "~" + content + "~");

                    AudioPlayClickListener audioListener = new AudioPlayClickListener(audioViewHolder, audioUrl, 1);
                    audioViewHolder.shareIcon.setOnClickListener(audioListener);
                    return;
                }
                if (type.equals("txt")) {
                    audioViewHolder.titleText.setText(senderName);
                    TextView messageText = audioViewHolder.subtitleText;
                    messageText.setText(content);
                    messageText.setVisibility(View.VISIBLE);
                    audioViewHolder.playIcon.setVisibility(View.GONE);
                    audioViewHolder.seekPanel.setVisibility(View.GONE);
                    audioViewHolder.leftPanel.setVisibility(View.GONE);
                    audioViewHolder.rightPanel.setVisibility(View.GONE);
                    RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());
                    ImageView avatarView = audioViewHolder.avatarImage;

                    request.into(avatarView);

                    audioViewHolder.actionRow.setVisibility(View.GONE);
                    audioViewHolder.controlRow.setVisibility(View.VISIBLE);
                    avatarView.setOnClickListener(new ProfileActionClickListener(message, 7));
                    messageText.setOnLongClickListener(new CopyOrDeleteLongClickListener(message, audioViewHolder, 1));
                    return;
                }
                if (type.equals("Share")) {
                    audioViewHolder.coverImage.setVisibility(View.VISIBLE);
                    audioViewHolder.titleText.setText(senderName);
                    // subtitleText shows the code, as on the received side.
                    audioViewHolder.subtitleText.setText(type);
                    RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());
                    ImageView avatarView = audioViewHolder.avatarImage;

                    request.into(avatarView);

                    audioViewHolder.actionRow.setVisibility(View.GONE);
                    audioViewHolder.controlRow.setVisibility(View.VISIBLE);
                    String shareImageUrl = MessageBuilder.appendAndBuild(new StringBuilder(), MainActivity.shareImageUrlPrefix, content);
                    Glide.with(mainActivity).load(shareImageUrl).into(audioViewHolder.coverImage);
                    // Own shares use leftPanel where received shares use topPanel.
                    View sharePanel = audioViewHolder.leftPanel;
                    sharePanel.setVisibility(View.VISIBLE);

                    avatarView.setOnClickListener(new ProfileActionClickListener(message, 8));
                    sharePanel.setOnClickListener(new ProfileActionClickListener(message, 9));
                    return;
                }
                if (type.equals("ShareAgency")) {
                    audioViewHolder.titleText.setText(senderName);
                    audioViewHolder.subtitleText.setText("دعوة للانضمام للوكالة");
                    RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());

                    ImageView avatarView = audioViewHolder.avatarImage;
                    request.into(avatarView);
                    audioViewHolder.actionRow.setVisibility(View.GONE);
                    audioViewHolder.controlRow.setVisibility(View.VISIBLE);
                    String shareImageUrl = MessageBuilder.appendAndBuild(new StringBuilder(), MainActivity.shareImageUrlPrefix, content);
                    Glide.with(mainActivity).load(shareImageUrl).into(audioViewHolder.coverImage);
                    // Own agency invites use rightPanel where received invites use bottomPanel.
                    View agencyPanel = audioViewHolder.rightPanel;
                    agencyPanel.setVisibility(View.VISIBLE);

                    avatarView.setOnClickListener(new ProfileActionClickListener(message, 10));
                    agencyPanel.setOnClickListener(new ProfileActionClickListener(message, 11));
                    return;
                }
                if (type.equals("imgtxt")) {
                    audioViewHolder.titleText.setText(senderName);
                    audioViewHolder.subtitleText.setVisibility(View.GONE);
                    // Own image rows reuse playIcon as the image view.
                    ImageView imageView = audioViewHolder.playIcon;
                    imageView.setVisibility(View.VISIBLE);
                    RequestBuilder<Drawable> request = Glide.with(mainActivity).load(avatarUrl).apply(RequestOptions.circleCropTransform());
                    ImageView avatarView = audioViewHolder.avatarImage;

                    request.into(avatarView);
                    audioViewHolder.actionRow.setVisibility(View.GONE);
                    audioViewHolder.controlRow.setVisibility(View.VISIBLE);

                    avatarView.setOnClickListener(new ProfileActionClickListener(message, 12));
                    String imageUrl = MainActivity.chatImageUrlPrefix + ChatUiHelper.base64Encode(senderId + "~" + content + "~");
                    Glide.with(mainActivity).load(imageUrl).into(imageView);
                    imageView.setOnClickListener(new PreviewImageClickListener(message, imageUrl, 1));
                    return;
                }
                // Unknown codes return without changing the row, as on the received side.
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Switches on kind rather than viewType, so every row of one adapter uses the same layout.
        switch (this.kind) {
            case 0:
                // Inflating against the parent with attachToRoot false keeps the XML layout
                // params; the RecyclerView attaches the view itself.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_icon_link, parent, false);
                ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
                itemViewHolder.container = itemView.findViewById(R.id.iconlink_container);
                itemViewHolder.avatar = itemView.findViewById(R.id.iconlink_avatar);
                return itemViewHolder;
            default:
                // Inflated with a null parent, so the root's XML layout params are dropped and
                // replaced below.
                View messageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_audio_message, null, false);
                // The width fills the list and the height wraps the row. The margins of 25 are raw
                // pixels on the top, left and right; the bottom margin stays 0.
                ViewGroup.MarginLayoutParams p = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int i = 25;
                p.topMargin = i;
                p.leftMargin = i;
                p.rightMargin = i;
                messageView.setLayoutParams(p);
                return new AudioViewHolder(MessageListAdapter.this, messageView);
        }
    }
}
