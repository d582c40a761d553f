/*
 * Binds one RecyclerView whose row layout is fixed by the adapter-wide viewType, not per item: 0
 * inflates row_comment and fills it from ChatItem, 1 inflates messageview and fills it from
 * MessageItem, and any other value inflates row_moment and fills it from PostItem.
 * onCreateViewHolder and onBindViewHolder switch on the same field, so the holder cast and the
 * element cast in bind only hold if items contains the matching class. Chat rows branch again on
 * MessageItem.kind and reset the recycled holder first. Profile-bearing kinds then parse the
 * payload into data and profile arrays that drive image URLs, colors and click listeners.
 */
package app.lorrefen.handlers;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUiHelper;
import app.chat.RoomUiHelper;
import media.MediaLoader;
import app.profile.DispatchRunnable;
import app.profile.ProfileLoadCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;

public final class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Set once per adapter: 0 for comment rows, 1 for chat message rows, anything else for post
     * rows. RecyclerView's own per-position view type is not consulted anywhere in this class.
     */
    public final int viewType;
    /**
     * Raw list read by index in bind. Its elements are cast to ChatItem, MessageItem or PostItem
     * according to viewType, so a mismatched element throws ClassCastException while binding. The
     * field holds the caller's reference, so later changes through that reference are seen on the
     * next count or bind.
     */
    public ArrayList items;

    /**
     * Leaves items null, so items must be assigned before RecyclerView calls getItemCount, which
     * dereferences it.
     */
    public MessageAdapter() {
        this.viewType = 0;
    }

    /**
     * Every branch returns the list size, so the count does not depend on viewType.
     */
    @Override public final int getItemCount() {
        switch (this.viewType) {
            case 0:
            return this.items.size();
            case 1:
            return this.items.size();
            default:
            return this.items.size();
        }
    }

    /**
     * Runs for each position as it becomes visible. Holders are recycled across positions, so each
     * branch must either write or reset every piece of view state it relies on; otherwise a row
     * shows values left from an earlier item.
     */
    @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.viewType) {
            case 0:
                FeedViewHolder feedViewHolder = (FeedViewHolder) holder;
                ChatItem item = (ChatItem) this.items.get(i);
                feedViewHolder.nameView.setText(item.title);
                feedViewHolder.timeView.setText(item.subtitle);
                feedViewHolder.textView.setText(item.detail);
                ImageView avatarView = feedViewHolder.avatarView;
                // DiskCacheStrategy.NONE keeps the avatar off Glide's disk cache, so a changed
                // image at the same URL is fetched again instead of being served from disk.
                Glide.with(avatarView.getContext()).load(item.imageUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(avatarView);
                // Listeners are recreated on each bind so they capture the item now at this
                // position, not the one the recycled holder showed before.
                feedViewHolder.container.setOnLongClickListener(new CopyOrDeleteLongClickListener(item, feedViewHolder, 2));
                avatarView.setOnClickListener(new ClickDispatcher(0, item));

                return;
            case 1:
                MediaViewHolder mediaHolder = (MediaViewHolder) holder;
                MessageItem messageItem = (MessageItem) this.items.get(i);
                // Reset block: this MediaViewHolder may last have shown a different kind. Text
                // color, typeface, title shadow, icon and badge visibility, bubble background and
                // the SVGA view therefore go back to defaults before the kind branches add their
                // own styling.
                mediaHolder.subtitleView.setTextColor(Color.parseColor("#FFFFFF"));
                mediaHolder.subtitleView.setTypeface(null, Typeface.NORMAL);
                mediaHolder.titleView.setShadowLayer(0, 0, 0, 0);
                mediaHolder.iconImage.setVisibility(View.GONE);
                mediaHolder.badgeImage.setVisibility(View.GONE);
                mediaHolder.bubbleLayout.setBackground(null);
                SVGAImageView svgaView = mediaHolder.svgaView;
                svgaView.clear();
                // قيمة تتغير كل فترة لتجاوز الصور المخزنة مؤقتاً
                long timestamp = System.currentTimeMillis() / MainActivity.cacheBustInterval;
                // Worked example: with an interval of 60000 ms, times 120000 and 179999 both
                // divide to 2. URLs carrying ?v=2 stay identical within that window and become
                // ?v=3 after it, giving Glide a new request key.
                String cacheBuster = String.valueOf(timestamp);

                // Kind "0" is the full message row: card and actions visible, wrap-content heights
                // restored, a level label such as "Lv12", a role-colored title, then
                // profile-driven images inside the try block.
                if (messageItem.kind.equals("0")) {
                    mediaHolder.iconImage.setImageResource(R.drawable.transparent);
                    mediaHolder.badgeImage.setImageResource(R.drawable.transparent);
                    mediaHolder.overlayImage.setImageResource(R.drawable.transparent);
                    mediaHolder.cardLayout.setVisibility(View.VISIBLE);
                    mediaHolder.bubbleLayout.setBackgroundResource(R.drawable.dra2);
                    mediaHolder.coverImage.setImageResource(R.drawable.transparent);
                    mediaHolder.actionsLayout.setVisibility(View.VISIBLE);
                    // Heights go back to WRAP_CONTENT because loguser and outuser rows set fixed
                    // heights on these same two views.
                    ViewGroup.LayoutParams params3 = mediaHolder.bubbleLayout.getLayoutParams();
                    params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mediaHolder.bubbleLayout.setLayoutParams(params3);
                    ViewGroup.LayoutParams params = mediaHolder.footerLayout.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mediaHolder.footerLayout.setLayoutParams(params);
                    mediaHolder.titleView.setVisibility(View.VISIBLE);
                    mediaHolder.timeView.setVisibility(View.VISIBLE);
                    mediaHolder.titleView.setText(messageItem.title);
                    mediaHolder.subtitleView.setText(messageItem.subtitle);
                    mediaHolder.timeView.setText("Lv" + messageItem.level);
                    // When roleColor returns "#000000", the title uses "#EFEAEA" instead. Any
                    // other returned string goes straight to Color.parseColor, which throws
                    // IllegalArgumentException on an unparseable value, and this call sits outside
                    // the try.
                    String roleColorr = ChatUiHelper.roleColor(messageItem.role);
                    if (!roleColorr.equals("#000000")) {
                        mediaHolder.titleView.setTextColor(Color.parseColor(roleColorr));
                    } else {
                        mediaHolder.titleView.setTextColor(Color.parseColor("#EFEAEA"));
                    }

                    // Everything from here depends on the payload layout. Any failure is caught
                    // below and logged, and the row keeps whatever was set before the failing
                    // step. Examples are an empty payload making substring(0, -1) throw, or fewer
                    // than 21 fields or 42 profile entries causing an index error.
                    try {
                        // إزالة آخر حرف وتقسيم النص بالحرف "¦"
                        String dataString = messageItem.payload.substring(0, messageItem.payload.length() - 1);
                        // The last character is dropped, and limit -1 keeps trailing empty fields:
                        // "a¦¦b¦x" becomes "a¦¦b¦" and splits to ["a", "", "b", ""]. Field
                        // positions therefore stay stable even when fields are blank.
                        String[] data = dataString.split("\u00A6", -1);

                        // تقسيم الحقل 20 عند العلامة "ͺ"
                        String[] profile = data[20]
                                .substring(0, data[20].length() - 1)
                                .split("ͺ", -1);

                        // "v0" means no VIP styling. Any other value shows the avatar badge from
                        // profile[34] and bolds the subtitle.
                        if (!messageItem.vipLevel.equals("v0")) {
                            mediaHolder.badgeImage.setVisibility(View.VISIBLE);
                            String avatarUrl = MainActivity.mediaBaseUrl + profile[34];
                            Glide.with(messageItem.context)
                                    .load(avatarUrl)
                                    .placeholder(R.drawable.transparent)
                                    .into(mediaHolder.badgeImage);
                            // إعداد لون النصوص بناءً على مستوى VIP
                            mediaHolder.subtitleView.setTextColor(Color.parseColor(ChatUiHelper.vipLevelColor(messageItem.vipLevel)));
                            // The shadow set next takes its color from data[8], not from vipLevel,
                            // so the subtitle color and the glow color can differ. Non-VIP rows
                            // keep the zero-radius shadow from the reset.
                            mediaHolder.subtitleView.setTypeface(null, Typeface.BOLD);
                            // تعيين الظل للعنوان
                            mediaHolder.titleView.setShadowLayer(5.0f, 0, 0, Color.parseColor(ChatUiHelper.vipLevelColor(data[8])));
                        }
                        // Applied for every row of this kind, VIP or not. profile[5] is the level
                        // passed to getLevelDrawable.
                        mediaHolder.cardLayout.setBackgroundResource(RoomUiHelper.getLevelDrawable(profile[5]));

                        // The frame URL is frameUrlPrefix plus profile[31]. Its extension, as
                        // returned by ChatUiHelper.fileExtension, selects a Glide image for static
                        // formats or the SVGA view for "svga". Any other extension changes neither
                        // view's visibility in this switch.
                        String cover = MainActivity.frameUrlPrefix + profile[31];
                        String ext = ChatUiHelper.fileExtension(cover);
                        switch (ext) {
                            case "gif":
                            case "jpg":
                            case "png":
                            case "webp":
                                // Static frames go to overlayImage and the SVGA view is hidden, so
                                // only one frame layer shows.
                                mediaHolder.overlayImage.setVisibility(View.VISIBLE);
                                mediaHolder.svgaView.setVisibility(View.GONE);
                                Glide.with(messageItem.context).load(cover).placeholder(R.drawable.transparent).into(mediaHolder.overlayImage);
                                break;

                            case "svga":
                                mediaHolder.overlayImage.setVisibility(View.GONE);
                                mediaHolder.svgaView.setVisibility(View.VISIBLE);
                                // MediaLoader.load runs only while messageItem.cached is false. It
                                // receives profile[31], the full URL and a ProfileLoadCallback
                                // holding this holder, code 4 and the item.
                                if (!messageItem.cached) {
                                    MediaLoader.load(messageItem.context, profile[31], cover, new ProfileLoadCallback(mediaHolder, 4, messageItem));
                                }
                                // new Handler() binds to the calling thread's looper, here the
                                // main thread RecyclerView binds on. It runs DispatchRunnable with
                                // code 7 and svgaView 5000 ms later; nothing here cancels it if
                                // the holder is rebound in the meantime.
                                new Handler().postDelayed(new DispatchRunnable(7, svgaView), 5000);
                                break;
                        }

                        // تحميل الأيقونة باستخدام Glide
                        Glide.with(messageItem.context)
                                .load(profile[41] + "?v=" + cacheBuster).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                .placeholder(R.drawable.frame)
                                .into(mediaHolder.coverImage);

                        // The listener receives the whole data array and code 0. Giftuser and simg
                        // rows pass 1 and 2 to the same listener classes.
                        mediaHolder.coverImage.setOnClickListener(new OverlayClickListener(messageItem, data, 0));
                        mediaHolder.bubbleLayout.setOnLongClickListener(new HintLongClickListener(mediaHolder, 0));

                        // Only the literal "no" in profile[33] skips the banner. Any other value,
                        // an empty one included, is appended to bannerBaseUrl and loaded as a
                        // Bitmap into a CoverImageTarget.
                        if (!profile[33].equals("no")) {
                            String bannerUrl = MainActivity.bannerBaseUrl + profile[33];
                            RequestBuilder<Bitmap> requestBuilder = Glide.with(messageItem.context)
                                    .asBitmap()
                                    .load(bannerUrl)
                                    .placeholder(R.drawable.transparent);

                            requestBuilder.into(new CoverImageTarget(messageItem, mediaHolder, 0));
                        }

                    } catch (Exception e) {
                        // Only the message is logged and the exception is not rethrown, so the
                        // list keeps binding other rows.
                        Log.e("Error", "حدث خطأ أثناء تقسيم البيانات: " + e.getMessage());
                    }

                } else {
                    // Giftuser rows repeat the full-row setup of kind "0", then show the gift
                    // image named by giftCode.
                    if (messageItem.kind.equals("giftuser")) {
                        mediaHolder.iconImage.setImageResource(R.drawable.transparent);
                        mediaHolder.badgeImage.setImageResource(R.drawable.transparent);
                        mediaHolder.overlayImage.setImageResource(R.drawable.transparent);
                        mediaHolder.cardLayout.setVisibility(View.VISIBLE);
                        mediaHolder.bubbleLayout.setBackgroundResource(R.drawable.dra2);
                        mediaHolder.coverImage.setImageResource(R.drawable.transparent);
                        mediaHolder.actionsLayout.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params3 = mediaHolder.bubbleLayout.getLayoutParams();
                        params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mediaHolder.bubbleLayout.setLayoutParams(params3);

                        ViewGroup.LayoutParams params = mediaHolder.footerLayout.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mediaHolder.footerLayout.setLayoutParams(params);
                        mediaHolder.titleView.setVisibility(View.VISIBLE);
                        mediaHolder.timeView.setVisibility(View.VISIBLE);
                        mediaHolder.titleView.setText(messageItem.title);
                        mediaHolder.subtitleView.setText(messageItem.subtitle);
                        mediaHolder.timeView.setText("Lv" + messageItem.level);

                        // The extension is read from the bare giftCode, while the image itself
                        // loads from giftBaseUrl plus giftCode. For "svga" or an unlisted
                        // extension, iconImage stays GONE from the reset block.
                        String giftUrl = MainActivity.giftBaseUrl + messageItem.giftCode;
                        final String packageImage = messageItem.giftCode;
                        final String format = ChatUiHelper.fileExtension(packageImage);
                        switch (format) {
                            case "gif":
                            case "jpg":
                            case "png":
                            case "webp":
                                mediaHolder.iconImage.setVisibility(View.VISIBLE);
                                mediaHolder.animView.setVisibility(View.GONE);
                                Glide.with(messageItem.context).load(giftUrl).into(mediaHolder.iconImage);
                                break;

                            case "svga":
                                break;
                        }

                        // Same role-color rule as kind "0": "#000000" falls back to "#EFEAEA".
                        String colro = ChatUiHelper.roleColor(messageItem.role);
                        if (!colro.equals("#000000")) {
                            mediaHolder.titleView.setTextColor(Color.parseColor(colro));
                        } else {
                            mediaHolder.titleView.setTextColor(Color.parseColor("#EFEAEA"));
                        }

                        // Worked case: vipLevel "Mr" sets the badge background here. Because "Mr"
                        // is not "v0", the try block below also loads the profile[34] image into
                        // the same badge view, drawn over that background.
                        if (messageItem.vipLevel.equals("Mr")) {
                            mediaHolder.badgeImage.setVisibility(View.VISIBLE);
                            mediaHolder.badgeImage.setBackgroundResource(R.drawable.badge);
                        }

                        try {
                            // إزالة آخر حرف وتقسيم النص بالحرف "¦"
                            String dataString = messageItem.payload.substring(0, messageItem.payload.length() - 1);
                            String[] data = dataString.split("¦", -1);

                            // تقسيم الحقل 20 عند العلامة "ͺ"
                            String[] profile = data[20]
                                    .substring(0, data[20].length() - 1)
                                    .split("ͺ", -1);
                            mediaHolder.cardLayout.setBackgroundResource(RoomUiHelper.getLevelDrawable(profile[5]));
                            // The cover from profile[41] carries the ?v= window value and skips
                            // disk caching, so each cacheBustInterval produces a new URL and
                            // request key.
                            Glide.with(messageItem.context).load(profile[41] + "?v=" + cacheBuster).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mediaHolder.coverImage);
                            // Unlike kind "0", the frame from profile[31] always goes through
                            // Glide into overlayImage; there is no SVGA branch.
                            Glide.with(messageItem.context).load(MainActivity.frameUrlPrefix + profile[31]).into(mediaHolder.overlayImage);

                            if (!messageItem.vipLevel.equals("v0")) {
                                mediaHolder.badgeImage.setVisibility(View.VISIBLE);
                                String avatarUrl = MainActivity.mediaBaseUrl + profile[34];

                                Glide.with(messageItem.context).load(avatarUrl).placeholder(R.drawable.transparent).into(mediaHolder.badgeImage);

                                mediaHolder.subtitleView.setTextColor(Color.parseColor(ChatUiHelper.vipLevelColor(messageItem.vipLevel)));

                                mediaHolder.subtitleView.setTypeface(null, Typeface.BOLD);

                                mediaHolder.titleView.setShadowLayer(5.0f, 0, 0, Color.parseColor(ChatUiHelper.vipLevelColor(data[8])));
                            }

                            // Same listener classes as kind "0", here with code 1.
                            mediaHolder.coverImage.setOnClickListener(new OverlayClickListener(messageItem, data, 1));
                            mediaHolder.bubbleLayout.setOnLongClickListener(new HintLongClickListener(mediaHolder, 1));

                            if (!profile[33].equals("no")) {
                                String bannerUrl = MainActivity.bannerBaseUrl + profile[33];
                                RequestBuilder<Bitmap> requestBuilder = Glide.with(messageItem.context).asBitmap()
                                        .load(bannerUrl)
                                        .placeholder(R.drawable.transparent);

                                requestBuilder.into(new CoverImageTarget(messageItem, mediaHolder, 1));
                            }

                        } catch (Exception e) {
                            Log.e("Error", "حدث خطأ أثناء تقسيم البيانات: " + e.getMessage());
                        }

                    } else {
                        // Simg rows show an image from serverUrl with giftCode appended and blank
                        // the subtitle with three spaces. They also hide the SVGA view, which
                        // other kinds may have made visible.
                        if (messageItem.kind.equals("simg")) {
                            mediaHolder.svgaView.setVisibility(View.GONE);
                            mediaHolder.iconImage.setImageResource(R.drawable.transparent);
                            mediaHolder.badgeImage.setImageResource(R.drawable.transparent);
                            mediaHolder.overlayImage.setImageResource(R.drawable.transparent);
                            mediaHolder.cardLayout.setVisibility(View.VISIBLE);
                            mediaHolder.bubbleLayout.setBackgroundResource(R.drawable.dra2);
                            mediaHolder.coverImage.setImageResource(R.drawable.transparent);
                            mediaHolder.actionsLayout.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams params3 = mediaHolder.bubbleLayout.getLayoutParams();
                            params3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            mediaHolder.bubbleLayout.setLayoutParams(params3);

                            ViewGroup.LayoutParams params = mediaHolder.footerLayout.getLayoutParams();
                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            mediaHolder.footerLayout.setLayoutParams(params);

                            mediaHolder.titleView.setVisibility(View.VISIBLE);
                            mediaHolder.timeView.setVisibility(View.VISIBLE);
                            mediaHolder.iconImage.setImageResource(R.drawable.transparent);
                            mediaHolder.badgeImage.setImageResource(R.drawable.transparent);
                            mediaHolder.overlayImage.setImageResource(R.drawable.transparent);
                            mediaHolder.titleView.setText(messageItem.title);
                            mediaHolder.subtitleView.setText("   ");
                            mediaHolder.timeView.setText("Lv" + messageItem.level);
                            mediaHolder.iconImage.setVisibility(View.VISIBLE);

                            // The same URL is handed to ToggleClickListener below, so the click
                            // gets exactly the address that was loaded.
                            String imageUrl = MainActivity.serverUrl + "/gtUmg" + messageItem.giftCode;

                            Glide.with(messageItem.context).load(imageUrl).into(mediaHolder.iconImage);

                            String colro = ChatUiHelper.roleColor(messageItem.role);

                            if (!colro.equals("#000000")) {
                                mediaHolder.titleView.setTextColor(Color.parseColor(colro));
                            } else {
                                mediaHolder.titleView.setTextColor(Color.parseColor("#EFEAEA"));
                            }

                            // Simg rows set the badge background for "Mr" but never load a
                            // profile[34] image, since their try block has no vipLevel check.
                            if (messageItem.vipLevel.equals("Mr")) {
                                mediaHolder.badgeImage.setVisibility(View.VISIBLE);

                                mediaHolder.badgeImage.setBackgroundResource(R.drawable.badge);
                            }

                            try {
                                // إزالة آخر حرف وتقسيم النص بالحرف "¦"
                                String dataString = messageItem.payload.substring(0, messageItem.payload.length() - 1);
                                String[] data = dataString.split("¦", -1);

                                // تقسيم الحقل 20 عند العلامة "ͺ"
                                String[] profile = data[20]
                                        .substring(0, data[20].length() - 1)
                                        .split("ͺ", -1);

                                // إعداد خلفية المستوى
                                int cardBackgroundRes = RoomUiHelper.getLevelDrawable(profile[5]);
                                mediaHolder.cardLayout.setBackgroundResource(cardBackgroundRes);

                                Glide.with(messageItem.getContext())
                                        .load(profile[41] + "?v=" + cacheBuster)
                                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                                        .into(mediaHolder.coverImage);
                                Glide.with(messageItem.getContext())
                                        .load(MainActivity.frameUrlPrefix + profile[31])
                                        .into(mediaHolder.overlayImage);

                                // Only simg rows attach a listener to iconImage, passing code 2
                                // and the image URL.
                                mediaHolder.iconImage.setOnClickListener(new ToggleClickListener(messageItem, 2, imageUrl));

                                mediaHolder.coverImage.setOnClickListener(new OverlayClickListener(messageItem, data, 2));
                                mediaHolder.bubbleLayout.setOnLongClickListener(new HintLongClickListener(mediaHolder, 2));
                                if (!profile[33].equals("no")) {
                                    String bannerUrl = MainActivity.bannerBaseUrl + profile[33];
                                    RequestBuilder<Bitmap> requestBuilder = Glide.with(messageItem.getContext()).asBitmap()
                                            .load(bannerUrl)
                                            .placeholder(R.drawable.transparent);

                                    requestBuilder.into(new CoverImageTarget(messageItem, mediaHolder, 2));
                                }

                            } catch (Exception e) {
                                Log.e("Error", "حدث خطأ أثناء تقسيم البيانات: " + e.getMessage());
                            }

                        } else {
                            // Loguser and outuser are compact rows that hide title, time, card,
                            // overlay and actions. The subtitle shows subtitle, a space, then
                            // title, so "x" and "y" give "x y". Heights come from dpToPx for 40
                            // and 30. The two kinds differ only in the coverImage drawable.
                            if (messageItem.getKind().equals("loguser")) {
                                mediaHolder.svgaView.setVisibility(View.GONE);
                                mediaHolder.iconImage.setImageResource(R.drawable.transparent);
                                mediaHolder.badgeImage.setImageResource(R.drawable.transparent);
                                mediaHolder.overlayImage.setBackgroundResource(R.drawable.transparent);
                                mediaHolder.overlayImage.setVisibility(View.GONE);

                                mediaHolder.subtitleView.setText(messageItem.getSubtitle() + " " + messageItem.getTitle());
                                mediaHolder.titleView.setVisibility(View.GONE);
                                mediaHolder.timeView.setVisibility(View.GONE);
                                mediaHolder.cardLayout.setVisibility(View.GONE);
                                mediaHolder.bubbleLayout.setBackground(null);
                                mediaHolder.coverImage.setImageResource(R.drawable.statu);

                                mediaHolder.actionsLayout.setVisibility(View.GONE);

                                ViewGroup.LayoutParams params = mediaHolder.bubbleLayout.getLayoutParams();
                                params.height = ChatUiHelper.dpToPx(messageItem.getContext(), 40);
                                // setLayoutParams is needed after editing the height so the view
                                // requests a new layout; changing the returned params object alone
                                // does not re-measure it.
                                mediaHolder.bubbleLayout.setLayoutParams(params);

                                ViewGroup.LayoutParams params0 = mediaHolder.footerLayout.getLayoutParams();
                                params0.height = ChatUiHelper.dpToPx(messageItem.getContext(), 30);
                                mediaHolder.footerLayout.setLayoutParams(params0);

                            } else {
                                if (messageItem.getKind().equals("outuser")) {
                                    mediaHolder.svgaView.setVisibility(View.GONE);
                                    mediaHolder.iconImage.setImageResource(R.drawable.transparent);
                                    mediaHolder.badgeImage.setImageResource(R.drawable.transparent);
                                    mediaHolder.overlayImage.setVisibility(View.GONE);

                                    mediaHolder.overlayImage.setBackgroundResource(R.drawable.transparent);
                                    mediaHolder.subtitleView.setText(messageItem.getSubtitle() + " " + messageItem.getTitle());
                                    mediaHolder.titleView.setVisibility(View.GONE);
                                    mediaHolder.timeView.setVisibility(View.GONE);
                                    mediaHolder.cardLayout.setVisibility(View.GONE);
                                    mediaHolder.bubbleLayout.setBackground(null);
                                    mediaHolder.coverImage.setImageResource(R.drawable.out);

                                    mediaHolder.actionsLayout.setVisibility(View.GONE);

                                    ViewGroup.LayoutParams params = mediaHolder.bubbleLayout.getLayoutParams();
                                    params.height = ChatUiHelper.dpToPx(messageItem.getContext(), 40);
                                    mediaHolder.bubbleLayout.setLayoutParams(params);

                                    ViewGroup.LayoutParams params0 = mediaHolder.footerLayout.getLayoutParams();
                                    params0.height = ChatUiHelper.dpToPx(messageItem.getContext(), 30);
                                    mediaHolder.footerLayout.setLayoutParams(params0);

                                } else {
                                    // Kind "Srv" shows only the title text in the subtitle view.
                                    // Bubble and footer heights go back to WRAP_CONTENT, as a
                                    // recycled compact row keeps its fixed heights otherwise.
                                    if (messageItem.getKind().equals("Srv")) {
                                        ViewGroup.LayoutParams params = mediaHolder.bubbleLayout.getLayoutParams();
                                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        mediaHolder.bubbleLayout.setLayoutParams(params);
                                        ViewGroup.LayoutParams params0 = mediaHolder.footerLayout.getLayoutParams();
                                        params0.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        mediaHolder.footerLayout.setLayoutParams(params0);
                                        mediaHolder.overlayImage.setVisibility(View.GONE);
                                        mediaHolder.subtitleView.setText(messageItem.getTitle());
                                        mediaHolder.timeView.setVisibility(View.GONE);
                                        mediaHolder.badgeImage.setVisibility(View.GONE);

                                        mediaHolder.titleView.setVisibility(View.GONE);
                                        mediaHolder.cardLayout.setVisibility(View.GONE);
                                        mediaHolder.bubbleLayout.setBackground(null);
                                        mediaHolder.coverImage.setImageResource(R.drawable.sever);

                                        mediaHolder.actionsLayout.setVisibility(View.GONE);

                                    } else {
                                        // Wel rows swap the fields: titleView shows the subtitle
                                        // and subtitleView shows the title, on the love bubble
                                        // with the head drawable. A kind matching none of the
                                        // listed strings gets only the reset block, and its other
                                        // views keep what the holder last held.
                                        if (messageItem.getKind().equals("Wel")) {
                                            ViewGroup.LayoutParams params = mediaHolder.bubbleLayout.getLayoutParams();
                                            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            mediaHolder.bubbleLayout.setLayoutParams(params);
                                            ViewGroup.LayoutParams params0 = mediaHolder.footerLayout.getLayoutParams();
                                            params0.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            mediaHolder.footerLayout.setLayoutParams(params0);
                                            mediaHolder.overlayImage.setVisibility(View.GONE);
                                            mediaHolder.titleView.setVisibility(View.VISIBLE);
                                            mediaHolder.titleView.setText(messageItem.getSubtitle());
                                            mediaHolder.subtitleView.setText(messageItem.getTitle());
                                            mediaHolder.timeView.setVisibility(View.GONE);
                                            mediaHolder.badgeImage.setVisibility(View.GONE);

                                            mediaHolder.cardLayout.setVisibility(View.GONE);
                                            mediaHolder.bubbleLayout.setBackgroundResource(R.drawable.love);
                                            mediaHolder.coverImage.setImageResource(R.drawable.head);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            default:
                // Any viewType other than 0 or 1 lands here, casting to GiftViewHolder and
                // PostItem.
                GiftViewHolder giftHolder = (GiftViewHolder) holder;
                PostItem post = (PostItem) this.items.get(i);

                giftHolder.titleView.setText(post.username);
                giftHolder.subtitleView.setText(post.timestamp);
                giftHolder.priceView.setText(post.content);
                // Counts are converted with String.valueOf because passing an int to setText would
                // be read as a string resource id.
                giftHolder.dateView.setText(String.valueOf(post.likeCount));
                giftHolder.countView.setText(String.valueOf(post.commentCount));
                ImageView iconView = giftHolder.iconView;
                // The avatar skips disk caching, like the comment-row avatar.
                Glide.with(iconView.getContext()).load(post.avatarUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(iconView);
                // The photo URL is momentUrlPrefix plus ChatUiHelper.base64Encode of
                // userId~postId~. For example, userId "7" and postId "12" encode the string
                // "7~12~". The same link is passed to both CommentBindListener instances.
                String linkx = MainActivity.momentUrlPrefix + ChatUiHelper.base64Encode(post.userId + "~" + post.postId + "~");
                ImageView photoView = giftHolder.photoView;
                Glide.with(photoView.getContext()).load(linkx).into(photoView);

                giftHolder.thumbView.setOnClickListener(new CommentBindListener(post, linkx, 0));
                photoView.setOnClickListener(new CommentBindListener(post, linkx, 1));

                giftHolder.badgeView.setOnClickListener(new CommentActionListener(giftHolder, post, 0));

                final ImageView checkView = giftHolder.checkView;
                // Hidden first, then shown only when the post's userId equals MainActivity.userId.
                // A recycled holder from the user's own post therefore does not keep this control
                // visible on another user's post.
                checkView.setVisibility(View.GONE);
                if (post.userId.equals(MainActivity.userId)) {
                    checkView.setVisibility(View.VISIBLE);
                }
                // The listener is attached regardless of visibility; a GONE view receives no
                // clicks.
                checkView.setOnClickListener(new CommentActionListener(giftHolder, post, 1));

                // The back arrow and the avatar both get a ProfileClickListener, with codes 0 and
                // 1.
                giftHolder.arrowView.setOnClickListener(new ProfileClickListener(post, 0));
                iconView.setOnClickListener(new ProfileClickListener(post, 1));

                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Switches on the viewType field, not the i argument. Since getItemViewType is not
        // overridden, RecyclerView passes the default 0 for every position anyway.
        switch (this.viewType) {

            case 0:

                View viewFeed = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_comment, viewGroup, false);
                FeedViewHolder feedHolder = new FeedViewHolder(viewFeed);

                // ربط عناصر الواجهة
                feedHolder.nameView = viewFeed.findViewById(R.id.user_name);
                feedHolder.timeView = viewFeed.findViewById(R.id.user_date);
                feedHolder.textView = viewFeed.findViewById(R.id.user_comment);
                feedHolder.avatarView = viewFeed.findViewById(R.id.user_photo);
                // Container is the view that receives the long-click listener in bind.
                feedHolder.container = viewFeed.findViewById(R.id.day_chat);

                return feedHolder;

            case 1:

                View viewSticker = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.messageview, viewGroup, false);
                // The params are replaced with RecyclerView.LayoutParams so the margins apply
                // inside the list. The values of 25 are raw pixels, not dp, so the gap varies with
                // screen density.
                ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // تحديد الهوامش (الأطراف)
                params.topMargin = 25;
                params.leftMargin = 25;
                params.rightMargin = 25;
                viewSticker.setLayoutParams(params);

                // Unlike the other two cases, no child views are looked up here.
                MediaViewHolder stickerHolder = new MediaViewHolder(viewSticker);

                return stickerHolder;

            default:
                // Row_moment ids map to holder fields with different names, such as like into
                // badgeView and sender_icon into checkView. Bind uses the holder names.
                View viewGift = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_moment, viewGroup, false);

                GiftViewHolder giftHolder = new GiftViewHolder(viewGift);
                giftHolder.iconView = viewGift.findViewById(R.id.user_icon);
                giftHolder.titleView = viewGift.findViewById(R.id.user_title);
                giftHolder.subtitleView = viewGift.findViewById(R.id.user_txt);
                giftHolder.photoView = viewGift.findViewById(R.id.moment_photo);
                giftHolder.priceView = viewGift.findViewById(R.id.user_txt1);
                giftHolder.dateView = viewGift.findViewById(R.id.user_txt2);
                giftHolder.countView = viewGift.findViewById(R.id.id_tvcount);
                giftHolder.thumbView = viewGift.findViewById(R.id.gift_icon);
                giftHolder.badgeView = viewGift.findViewById(R.id.like);
                giftHolder.checkView = viewGift.findViewById(R.id.sender_icon);
                giftHolder.arrowView = viewGift.findViewById(R.id.id_ivBack);

                return giftHolder;
        }
    }

    /**
     * Main constructor: sets the fixed row kind and keeps the given list by reference.
     */
    public MessageAdapter(int viewType, ArrayList arrayList) {
        this.viewType = viewType;
        this.items = arrayList;
    }
}
