/*
 * Turns an array of delimited record strings into list rows of one kind, chosen once per adapter
 * by viewType. getView hands every position to the bind method for that kind. Each bind method
 * reuses the recycled row or inflates its own layout, splits the record on "¦" (or on "ͺ" for type
 * 20), copies fields into views, loads images through Glide or the SVGA loaders and attaches click
 * listeners. Many binders also read static state on MainActivity: URL prefixes, the cache-bust
 * interval and the "ͺ"-separated configRecords. The my-room binder writes
 * MainActivity.headerTitle. Because convertView is reused, a view that a binder does not reset
 * keeps what the previous row put there.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.ChatUiHelper;
import app.profile.MediaCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lightt.lorrefen2.MainActivity;
import com.lightt.lorrefen2.R;
import com.opensource.svgaplayer.SVGAImageView;
import media.MediaLoader;
import svga.SvgaLoader;

import java.util.Calendar;
import java.util.Date;

import util.StringUtils;

/**
 * ArrayAdapter holds the same array for its count and item lookups, while every bind method
 * indexes this.items directly with the position it is given.
 */
public final class ChatListAdapter extends ArrayAdapter<String> {
    /**
     * The search row passes this as the last ActionClickListener argument, where the profile and
     * record rows pass 1 and 2. It is assigned 0 in the static block at the end of the class.
     */
    public static final int TYPE_DEFAULT;
    /**
     * Fixed at construction and read by getView for every position, so all rows of one adapter use
     * the same binder. Values outside 0 to 27 fall through to bindSimpleItem.
     */
    public final int viewType;
    /**
     * Serves as the Context for Glide and the layout inflater, as the source of localized strings,
     * and as the context given to ArrayAdapter.
     */
    public final MainActivity activity;
    /**
     * Each entry is one row's record, and the number of fields it needs depends on viewType. A
     * record too short for the indexes a binder reads throws ArrayIndexOutOfBoundsException out of
     * getView. The exception is bindSpeakerItem, which catches it.
     */
    public final String[] items;

    // The extra parameter only selects this overload and its layout.
    public ChatListAdapter(MainActivity activity, String[] items, int viewType, short marker) {
        // The superclass layout is row_user_search whatever viewType is, while getView still picks
        // the binder from viewType.
        super(activity, R.layout.row_user_search, items);
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Picks the superclass layout from viewType through layoutFor.
     */
    public ChatListAdapter(MainActivity activity, String[] items, int viewType) {
        super(activity, layoutFor(viewType), items);
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    // The extra parameters only select this overload and its layout.
    public ChatListAdapter(MainActivity activity, String[] items, int viewType, boolean firstMarker, boolean secondMarker) {
        // viewType is still stored, so getView dispatches on it exactly as it does with the other
        // constructors.
        super(activity, R.layout.row_pair, items);
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Types without a case here, including 0, 3 and 20 to 23, get R.layout.row_search. That is
     * the same layout bindSearchItem inflates for type 0.
     */
    private static int layoutFor(int type) {
        switch (type) {
            case 1: return R.layout.row_user_contact;
            case 2: return R.layout.row_gift_media;
            case 4: return R.layout.row_broadcast;
            case 5: return R.layout.row_speaker;
            case 6: return R.layout.row_my_room;
            case 7: return R.layout.row_mic_item;
            case 8: return R.layout.row_speaker_mic;
            case 9: return R.layout.row_media_chat;
            case 10: return R.layout.row_mention;
            case 11: return R.layout.row_participant;
            case 12: return R.layout.row_broadcast_mic;
            case 13: return R.layout.row_image_item;
            case 14: return R.layout.row_media_item;
            case 15: return R.layout.row_status_item;
            case 16: return R.layout.row_split;
            case 17: return R.layout.row_account;
            case 18: return R.layout.row_transaction;
            case 19: return R.layout.row_profile_item;
            case 24: return R.layout.row_three_field;
            case 25: return R.layout.row_record;
            case 26: return R.layout.row_numbered;
            case 27: return R.layout.row_photo;
            case 28: return R.layout.row_simple;
            default: return R.layout.row_search;
        }
    }

    /**
     * Dispatch uses the adapter-wide viewType rather than anything in the position's record. Type
     * 28 and any other unlisted value reach bindSimpleItem. Types 20 and 21 both inflate
     * row_banner_avatar, and types 22 and 23 both inflate row_pair.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (viewType) {
            case 0: return bindSearchItem(position, convertView, parent);
            case 1: return bindUserContactItem(position, convertView, parent);
            case 2: return bindGiftMediaItem(position, convertView, parent);
            case 3: return bindUserSearchItem(position, convertView, parent);
            case 4: return bindBroadcastItem(position, convertView, parent);
            case 5: return bindSpeakerItem(position, convertView, parent);
            case 6: return bindMyRoomItem(position, convertView, parent);
            case 7: return bindMicItem(position, convertView, parent);
            case 8: return bindSpeakerMicItem(position, convertView, parent);
            case 9: return bindMediaChatItem(position, convertView, parent);
            case 10: return bindMentionItem(position, convertView, parent);
            case 11: return bindParticipantItem(position, convertView, parent);
            case 12: return bindBroadcastMicItem(position, convertView, parent);
            case 13: return bindImageItem(position, convertView, parent);
            case 14: return bindMediaItem(position, convertView, parent);
            case 15: return bindStatusItem(position, convertView, parent);
            case 16: return bindSplitItem(position, convertView, parent);
            case 17: return bindAccountItem(position, convertView, parent);
            case 18: return bindTransactionItem(position, convertView, parent);
            case 19: return bindProfileItem(position, convertView, parent);
            case 20: return bindBannerItem(position, convertView, parent);
            case 21: return bindAvatarItem(position, convertView, parent);
            case 22: return bindPairItemLeft(position, convertView, parent);
            case 23: return bindPairItemRight(position, convertView, parent);
            case 24: return bindThreeFieldItem(position, convertView, parent);
            case 25: return bindRecordItem(position, convertView, parent);
            case 26: return bindNumberedItem(position, convertView, parent);
            case 27: return bindPhotoItem(position, convertView, parent);
            default: return bindSimpleItem(position, convertView, parent);
        }
    }

    /**
     * Search row. Field 1 is both the shown title and the file name appended to
     * MainActivity.iconBaseUrl, and field 2 is the description. Example: fields
     * ["x","star.png","d"] load iconBaseUrl + "star.png" and show "star.png" over "d".
     */
    private View bindSearchItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        // A recycled row is used as it is. Only a null convertView inflates row_search, with no
        // parent attached.
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_search, null);
        TextView title = view.findViewById(R.id.search_title);
        TextView desc = view.findViewById(R.id.search_desc);
        ImageView iconImg = view.findViewById(R.id.search_icon);
        RelativeLayout btn = view.findViewById(R.id.search_button);
        // Fields are read by index below, so the record must yield at least three of them.
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = MainActivity.iconBaseUrl + fields[1];
        Glide.with(context).load(url).into(iconImg);
        title.setText(fields[1]);
        desc.setText(fields[2]);
        // The listener receives the three views themselves, not the field strings, plus
        // TYPE_DEFAULT.
        btn.setOnClickListener(new ActionClickListener(this, title, iconImg, desc, TYPE_DEFAULT));
        return view;
    }

    /**
     * Contact row. Fields 0, 2, 7 and 1 fill name, role, extra and info, so each record needs at
     * least eight fields. The action view's listener gets the whole field array together with 0.
     */
    private View bindUserContactItem(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_user_contact, null);
        TextView name = view.findViewById(R.id.contact_name);
        TextView action = view.findViewById(R.id.contact_action);
        TextView role = view.findViewById(R.id.contact_role);
        TextView extra = view.findViewById(R.id.contact_extra);
        TextView info = view.findViewById(R.id.contact_info);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        name.setText(fields[0]);
        role.setText(fields[2]);
        extra.setText(fields[7]);
        info.setText(fields[1]);
        action.setOnClickListener(new ChatActionClickListener(fields, 0));
        return view;
    }

    /**
     * Gift-media row. The background comes from entry 41 of configRecords, split on "ͺ", and loads
     * with disk caching off. The icon and play button depend on the extension of field 5. Fields 3
     * and 1 fill title and description.
     */
    private View bindGiftMediaItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_gift_media, null);
        TextView title = view.findViewById(R.id.giftmedia_title);
        TextView desc = view.findViewById(R.id.giftmedia_desc);
        ImageView bgImg = view.findViewById(R.id.giftmedia_bg);
        ImageView icon = view.findViewById(R.id.giftmedia_icon);
        ImageView playBtn = view.findViewById(R.id.giftmedia_play);
        // Clearing cancels any Glide load still aimed at this recycled icon, so a slow image from
        // an earlier row cannot land after the new one.
        Glide.with(context).clear(icon);
        RelativeLayout btn = view.findViewById(R.id.giftmedia_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String[] config = StringUtils.splitFields(MainActivity.configRecords, 1, 0, "ͺ", -1);
        Glide.with(context).load(config[41]).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(bgImg);
        String url = MainActivity.frameUrlPrefix + fields[5];
        String ext = ChatUiHelper.fileExtension(fields[5]);
        // Static formats show the full file and hide the play button. An svga file shows the
        // thumbnail named in field 6 and reveals the play button. Any other extension touches
        // neither view, so both keep the visibility left by the row's previous use.
        if (ext.equals("gif") || ext.equals("jpg") || ext.equals("png") || ext.equals("webp")) {
            icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(url).into(icon);
            playBtn.setVisibility(View.GONE);
        } else if (ext.equals("svga")) {
            String thumb = StringUtils.newBuilder(MainActivity.frameUrlPrefix).append(fields[6]).toString();
            icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(thumb).into(icon);
            playBtn.setVisibility(View.VISIBLE);
        }
        // The play listener gets the full-file URL built from field 5, not the field 6 thumbnail,
        // together with the parsed config array.
        playBtn.setOnClickListener(new ButtonClickListener(this, config, url));
        title.setText(fields[3]);
        desc.setText(fields[1]);
        // Besides the views, the detail listener receives the extension string and the full-file
        // URL.
        btn.setOnClickListener(new DetailClickListener(this, title, icon, ext, url, desc));
        return view;
    }

    /**
     * User-search row. Field 1 is the name, field 2 a complete avatar URL used as it is, and field
     * 5 the status text. Fields 3 and 4 drive the follow-state icon.
     */
    private View bindUserSearchItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_user_search, null);
        TextView name = view.findViewById(R.id.usersearch_name);
        TextView status = view.findViewById(R.id.usersearch_status);
        ImageView avatar = view.findViewById(R.id.usersearch_avatar);
        ImageView stateIcon = view.findViewById(R.id.usersearch_state_icon);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        name.setText(fields[1]);
        status.setText(fields[5]);
        // A status of "0" is shown as blank text instead.
        if (fields[5].equals("0")) status.setText("");
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(avatar);
        // The checks run in order. fields[3] picks the none or the followed icon, and then the
        // mutual icon replaces it when fields[4] is "okMy" and fields[3] is "okuser". Example:
        // "okuser" with "okMy" ends with follow_state_mutual and tag "okMy", while "okuser" with
        // any other field 4 keeps follow_state_followed and tag "okuser". The tag records which of
        // the three states was drawn.
        if (fields[3].equals("nouser")) { stateIcon.setImageResource(R.drawable.follow_state_none); stateIcon.setTag("nouser"); }
        else if (fields[3].equals("okuser")) { stateIcon.setImageResource(R.drawable.follow_state_followed); stateIcon.setTag("okuser"); }
        if (fields[4].equals("okMy") && fields[3].equals("okuser")) { stateIcon.setImageResource(R.drawable.follow_state_mutual); stateIcon.setTag("okMy"); }
        // The toggle listener is given the icon view itself along with 0 and every field.
        stateIcon.setOnClickListener(new ToggleClickListener(stateIcon, 0, fields));
        return view;
    }

    /**
     * Broadcast row. Field 1 goes to the description and to the listener's name argument, field 2
     * to the title, and field 4 names the cover file under MainActivity.coverBaseUrl.
     */
    private View bindBroadcastItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_broadcast, null);
        TextView title = view.findViewById(R.id.broadcast_title);
        TextView desc = view.findViewById(R.id.broadcast_desc);
        ImageView bgImg = view.findViewById(R.id.broadcast_bg);
        // Both image targets are reset before binding: Glide's pending load on the background is
        // cleared, and the SVGA view is cleared. This keeps a recycled row from showing the
        // previous broadcast's graphics.
        Glide.with(context).clear(bgImg);
        SVGAImageView icon = view.findViewById(R.id.broadcast_icon);
        icon.clear();
        // Clipping to the outline lets the view's outline shape trim the loaded cover.
        bgImg.setClipToOutline(true);
        RelativeLayout btn = view.findViewById(R.id.broadcast_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String name = fields[1];
        desc.setText(name);
        String coverUrl = MainActivity.coverBaseUrl + fields[4];
        Glide.with(context).load(coverUrl).into(bgImg);
        title.setText(fields[2]);
        // The listener gets the button, the name, every field and the whole row view, with 0.
        // bindMediaChatItem passes 1 to a different constructor of the same listener class.
        btn.setOnClickListener(new SelectMediaClickListener(this, btn, name, fields, view, 0));
        return view;
    }

    /**
     * Speaker row. The record is split on "¦", and field 20, minus its final character, is split
     * again on "ͺ" into a per-speaker config array. Every step runs inside one try block. A
     * missing field, a short config entry or an unparseable color therefore logs an error and
     * returns a row bound only up to the failing step.
     */
    private View bindSpeakerItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_speaker, null);
        TextView name = view.findViewById(R.id.speaker_name);
        TextView status = view.findViewById(R.id.speaker_status);
        // Selecting the status view turns on marquee scrolling when its layout sets ellipsize to
        // marquee.
        status.setSelected(true);
        ImageView avatar = view.findViewById(R.id.speaker_avatar);
        SVGAImageView cover = view.findViewById(R.id.speaker_cover);
        ImageView badge = view.findViewById(R.id.speaker_badge);
        ImageView icon = view.findViewById(R.id.speaker_icon);
        ImageView soundIcon = view.findViewById(R.id.speaker_sound_icon);
        ImageView vipBadge = view.findViewById(R.id.speaker_vip_badge);
        ImageView effect = view.findViewById(R.id.speaker_effect);
        // The effect image, SVGA cover, name glow, VIP badge, badge visibility and cover
        // visibility are reset first. The VIP and frame branches below set them only for some
        // speakers, so without this a recycled row would carry the previous speaker's decorations.
        Glide.with(context).clear(effect);
        cover.setVideoItem(null);
        name.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        Glide.with(context).clear(vipBadge);
        badge.setVisibility(View.GONE);
        cover.setVisibility(View.GONE);
        String raw = this.items[position];
        try {
            String[] parts = raw.split("¦", -1);
            String fullVal = parts[20];
            // Drops the final character, such as a trailing "ͺ", before the second split. Example:
            // "aͺbͺ" becomes "aͺb" and splits into ["a","b"]. With an empty field 20, substring(0,
            // -1) throws and the catch handles it.
            String truncated = fullVal.substring(0, fullVal.length() - 1);
            String[] configs = truncated.split("ͺ", -1);
            name.setText(parts[1]);
            if (!parts[13].equals("999")) {
                icon.setImageResource(R.drawable.speaker_mic_icon);
            } else if (parts[13].equals("0")) {
                icon.setImageResource(R.drawable.speaker_mic_icon);
            }
            // "soundMute" in field 18 shows the muted icon. Any other value clears the drawable,
            // so a recycled row loses the icon.
            if (parts[18].equals("soundMute")) {
                soundIcon.setImageResource(R.drawable.speaker_sound_muted);
            } else {
                soundIcon.setImageDrawable(null);
            }
            // Field 7 picks the name color through ChatUiHelper.roleColor. Color.parseColor throws
            // on a string it cannot parse.
            name.setTextColor(Color.parseColor(ChatUiHelper.roleColor(parts[7])));
            // Any VIP level other than "v0" does three things: it loads the effect image from
            // config entry 34, adds a 5-pixel glow in the level color derived from field 8, and
            // may load a badge from config entry 33.
            if (!parts[8].equals("v0")) {
                String vipUrl = MainActivity.mediaBaseUrl + configs[34];
                Glide.with(context).load(vipUrl).placeholder(R.drawable.empty_image).into(effect);
                float radius = 5.0f;
                name.setShadowLayer(radius, 0.0f, 0.0f, Color.parseColor(ChatUiHelper.vipLevelColor(parts[8])));
                if (!configs[33].equals("no")) {
                    String bannerUrl = MainActivity.bannerBaseUrl + configs[33];
                    // The badge loads only when entry 33 begins with "bg_vip". An entry shorter
                    // than six characters makes substring throw, and the catch absorbs it.
                    if (configs[33].substring(0, 6).equals("bg_vip")) {
                        Glide.with(context).load(bannerUrl).placeholder(R.drawable.empty_image).into(vipBadge);
                    }
                }
            }
            // Config entry 41 is loaded as a complete URL, with no base prefix.
            String thumbUrl = configs[41];
            // The version changes once per interval so the cached image gets refreshed.
            String version = String.valueOf(System.currentTimeMillis() / MainActivity.cacheBustInterval);
            // Disk caching is off for this load, and the avatar placeholder shows until the image
            // arrives.
            Glide.with(context).load(thumbUrl + "?v=" + version).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .placeholder(R.drawable.avatar_placeholder).into(avatar);
            status.setText(parts[9]);
            // Config entry 31 names the frame file, and its extension picks a static badge or an
            // SVGA cover. SVGA frames go through MediaLoader with a MediaCallback that holds the
            // cover view. Any extension outside the five handled leaves both badge and cover
            // hidden by the reset above.
            String fileUrl = MainActivity.frameUrlPrefix + configs[31];
            String ext = ChatUiHelper.fileExtension(fileUrl);
            if (!ext.equals("gif") && !ext.equals("jpg") && !ext.equals("png") && !ext.equals("webp")) {
                if (ext.equals("svga")) {
                    badge.setVisibility(View.GONE);
                    cover.setVisibility(View.VISIBLE);
                    MediaLoader.load(context, configs[31], fileUrl, new MediaCallback(8, cover));
                }
            } else {
                badge.setVisibility(View.VISIBLE);
                cover.setVisibility(View.GONE);
                Glide.with(context).load(fileUrl).placeholder(R.drawable.empty_image).into(badge);
            }
        } catch (Exception e) {
            // Only the exception message is logged. The partly bound row is still returned and
            // shown.
            Log.e("Error", "حدث خطأ أثناء تقسيم البيانات: " + e.getMessage());
        }
        return view;
    }

    /**
     * My-room row. Field 0 is the photo file under MainActivity.avatarBaseUrl, and fields 1, 2 and
     * 9 fill handle, about text and name. Field 9 is also written to the shared
     * MainActivity.headerTitle, so the header ends up with the last bound row's value.
     */
    private View bindMyRoomItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_my_room, null);
        TextView handle = view.findViewById(R.id.myroom_handle);
        TextView about = view.findViewById(R.id.myroom_about);
        TextView name = view.findViewById(R.id.myroom_name);
        ImageView photo = view.findViewById(R.id.myroom_photo);
        photo.setClipToOutline(true);
        RelativeLayout btn = view.findViewById(R.id.myroom_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = MainActivity.avatarBaseUrl + fields[0];
        // Integer division yields one version per interval. Example with an interval of 60000 ms:
        // times 120000 and 179999 both give "2", so the URL and Glide's cached entry stay the
        // same, while 180000 gives "3" and a new request.
        String version = String.valueOf(System.currentTimeMillis() / MainActivity.cacheBustInterval);
        RoundedCorners corners = new RoundedCorners(16);
        // The photo is requested center-cropped at 180 by 180 pixels with 16-pixel rounded
        // corners, and a placeholder shows until it loads.
        Glide.with(context).load(url + "?v=" + version).centerCrop()
            .apply(new RequestOptions().transform(corners).override(180, 180))
            .placeholder(R.drawable.room_photo_placeholder).into(photo);
        handle.setText(fields[1]);
        handle.setSelected(true);
        about.setText(fields[2]);
        name.setText(fields[9]);
        MainActivity.headerTitle.setText(fields[9]);
        name.setSelected(true);
        // The listener gets the button and all fields with 2, while bindAvatarItem passes 3.
        // bindGiftMediaItem uses another constructor that takes the config array and a URL.
        btn.setOnClickListener(new ButtonClickListener(this, btn, fields, 2));
        return view;
    }

    /**
     * Mic row. Field 3 is a complete avatar URL, and fields 2, 0, 5, 6 and 7 fill seat, number,
     * value, code and gift, so the record needs at least eight fields. The negative split limit
     * keeps trailing empty fields: "a¦b¦" gives three entries.
     */
    private View bindMicItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_mic_item, null);
        TextView seat = view.findViewById(R.id.micitem_seat);
        TextView num = view.findViewById(R.id.micitem_num);
        TextView value = view.findViewById(R.id.micitem_value);
        TextView code = view.findViewById(R.id.micitem_code);
        TextView gift = view.findViewById(R.id.micitem_gift);
        ImageView avatar = view.findViewById(R.id.micitem_avatar);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[3];
        seat.setText(fields[2]);
        num.setText(fields[0]);
        value.setText(fields[5]);
        code.setText(fields[6]);
        gift.setText(fields[7]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(avatar);
        return view;
    }

    /**
     * Speaker-mic row. Field 2 is the name, field 0 the seat and field 3 a complete photo URL. The
     * remove button's ClickDispatcher receives the seat TextView itself, with 1.
     */
    private View bindSpeakerMicItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_speaker_mic, null);
        TextView name = view.findViewById(R.id.speakermic_name);
        TextView seat = view.findViewById(R.id.speakermic_seat);
        ImageView photo = view.findViewById(R.id.speakermic_photo);
        ImageView remove = view.findViewById(R.id.speakermic_remove);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[3];
        name.setText(fields[2]);
        seat.setText(fields[0]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(photo);
        remove.setOnClickListener(new ClickDispatcher(1, seat));
        return view;
    }

    /**
     * Media-chat row. Files come from MainActivity.imageBaseUrl plus field 5, and the preview is
     * always made visible. For svga the preview shows the field 6 thumbnail and the mic icon
     * appears. For the four static formats the full file shows and the mic icon hides. Any other
     * extension leaves the preview image and the mic icon as they were.
     */
    private View bindMediaChatItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_media_chat, null);
        TextView title = view.findViewById(R.id.mediachat_title);
        TextView desc = view.findViewById(R.id.mediachat_desc);
        ImageView micIcon = view.findViewById(R.id.mediachat_mic_icon);
        ImageView preview = view.findViewById(R.id.mediachat_preview);
        RelativeLayout btn = view.findViewById(R.id.mediachat_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String baseUrl = MainActivity.imageBaseUrl;
        String url = baseUrl + fields[5];
        String ext = ChatUiHelper.fileExtension(fields[5]);
        preview.setVisibility(View.VISIBLE);
        if (!ext.equals("gif") && !ext.equals("jpg") && !ext.equals("png") && !ext.equals("webp")) {
            if (ext.equals("svga")) {
                micIcon.setVisibility(View.VISIBLE);
                String thumbUrl = baseUrl + fields[6];
                Glide.with(context).load(thumbUrl).into(preview);
            }
        } else {
            micIcon.setVisibility(View.GONE);
            Glide.with(context).load(url).into(preview);
        }
        // Both the mic listener and the select listener receive the full-file URL from field 5,
        // never the thumbnail.
        micIcon.setOnClickListener(new MicClickListener(url, 1));
        title.setText(fields[3]);
        desc.setText(fields[1]);
        btn.setOnClickListener(new SelectMediaClickListener(this, title, ext, url, desc, 1));
        return view;
    }

    /**
     * Mention row. Field 0 is the nickname, and field 2 is compared case-sensitively with four
     * exact role strings to color it. Any other role keeps the color the view already had, which
     * on a recycled row is the previous row's color.
     */
    private View bindMentionItem(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_mention, null);
        TextView nickname = view.findViewById(R.id.mention_nickname);
        TextView value = view.findViewById(R.id.mention_value);
        ImageView arrowIcon = view.findViewById(R.id.mention_arrow);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String level = fields[2];
        nickname.setText(fields[0]);
        if (level.equals("Master")) nickname.setTextColor(Color.RED);
        else if (level.equals("Master(Girl)")) nickname.setTextColor(Color.rgb(255, 51, 204));
        else if (level.equals("SuperAdmin")) nickname.setTextColor(Color.rgb(0, 80, 0));
        else if (level.equals("Admin")) nickname.setTextColor(Color.BLUE);
        // The arrow listener gets all fields with 1. The contact, account and photo rows use the
        // same listener class with 0, 2 and 3.
        arrowIcon.setOnClickListener(new ChatActionClickListener(fields, 1));
        return view;
    }

    /**
     * Participant row. Field 1 is both the name and the icon file name under
     * MainActivity.iconBaseUrl, and field 0 is a state flag. "0" shows the localized use label on
     * the selected background, and "1" shows the in-use label on the used background. Any other
     * value shows the raw field 0 and keeps the current background.
     */
    private View bindParticipantItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_participant, null);
        TextView name = view.findViewById(R.id.participant_name);
        TextView status = view.findViewById(R.id.participant_status);
        ImageView icon = view.findViewById(R.id.participant_icon);
        RelativeLayout btn = view.findViewById(R.id.participant_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String nick = fields[1];
        String imgUrl = MainActivity.iconBaseUrl + nick;
        Glide.with(context).load(imgUrl).into(icon);
        name.setText(nick);
        status.setText(fields[0]);
        if (fields[0].equals("0")) {
            status.setText(activity.getString(R.string.item_status_use));
            btn.setBackgroundResource(R.drawable.option_bg_selected);
        } else if (fields[0].equals("1")) {
            status.setText(activity.getString(R.string.item_status_in_use));
            btn.setBackgroundResource(R.drawable.status_bg_used);
        }
        // Types 11 to 15 all use SetActiveOptionClickListener, passing 0, 1, 2, 3 and 4 as its
        // last argument.
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, name, 0));
        return view;
    }

    /**
     * Broadcast-mic row. It shows elapsed time since the date in field 4, a background from config
     * entry 41, an icon or SVGA cover from field 5 under frameUrlPrefix, and field 3 as title.
     * Field 0 is the use or in-use flag.
     */
    private View bindBroadcastMicItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_broadcast_mic, null);
        TextView title = view.findViewById(R.id.bcmic_title);
        TextView label = view.findViewById(R.id.bcmic_label);
        TextView date = view.findViewById(R.id.bcmic_date);
        ImageView bgImg = view.findViewById(R.id.bcmic_bg);
        ImageView icon = view.findViewById(R.id.bcmic_icon);
        SVGAImageView cover = view.findViewById(R.id.bcmic_cover);
        RelativeLayout btn = view.findViewById(R.id.bcmic_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String dateStr = fields[4];
        // Date(String) parses field 4 by the deprecated Date.parse rules. It throws
        // IllegalArgumentException for text it cannot read, and that exception leaves getView
        // uncaught.
        Date start = new Date(dateStr);
        Date end = Calendar.getInstance().getTime();
        Calendar s = Calendar.getInstance();
        s.setTime(start);
        Calendar e = Calendar.getInstance();
        e.setTime(end);
        // The difference is split into whole days, then the hours and minutes of the remainder.
        // Example: 90061000 ms gives 1 day with 3661000 ms left, which is 1 hour. Then 90061000 %
        // 3600000 = 61000 gives 1 minute, so the text is "1d 1h 1m". A date in the future makes
        // every part zero or negative.
        long diff = e.getTimeInMillis() - s.getTimeInMillis();
        long days = diff / 86400000L;
        long hours = diff % 86400000L / 3600000L;
        long minutes = diff % 3600000L / 60000L;
        String diffText = days + "d " + hours + "h " + minutes + "m";
        date.setText(diffText);
        // configRecords is re-split on every bind, and entry 41 is loaded with disk caching off.
        String[] config = StringUtils.splitFields(MainActivity.configRecords, 1, 0, "ͺ", -1);
        Glide.with(context).load(config[41]).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(bgImg);
        String fileUrl = MainActivity.frameUrlPrefix + fields[5];
        String ext = ChatUiHelper.fileExtension(fields[5]);
        // Static formats show the icon and hide the cover, while svga goes to SvgaLoader with the
        // cover view. Any other extension changes neither view.
        if (!ext.equals("gif") && !ext.equals("jpg") && !ext.equals("png") && !ext.equals("webp")) {
            if (ext.equals("svga")) {
                icon.setVisibility(View.GONE);
                cover.setVisibility(View.VISIBLE);
                SvgaLoader.load(context, fileUrl, cover);
            }
        } else {
            icon.setVisibility(View.VISIBLE);
            cover.setVisibility(View.GONE);
            Glide.with(context).load(fileUrl).into(icon);
        }
        title.setText(fields[3]);
        if (fields[0].equals("0")) {
            label.setText(activity.getString(R.string.item_status_use));
            btn.setBackgroundResource(R.drawable.option_bg_selected);
        } else if (fields[0].equals("1")) {
            label.setText(activity.getString(R.string.item_status_in_use));
            btn.setBackgroundResource(R.drawable.status_bg_used);
        }
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, title, 1));
        return view;
    }

    /**
     * Image-option row. It handles the file as the broadcast-mic row does, but under
     * MainActivity.imageBaseUrl. Field 1 is the label unless field 0 is "0" or "1", which replace
     * it with the localized use or in-use text and set the button background.
     */
    private View bindImageItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_image_item, null);
        TextView title = view.findViewById(R.id.imageitem_title);
        TextView label = view.findViewById(R.id.imageitem_label);
        ImageView preview = view.findViewById(R.id.imageitem_preview);
        SVGAImageView cover = view.findViewById(R.id.imageitem_cover);
        RelativeLayout btn = view.findViewById(R.id.imageitem_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = MainActivity.imageBaseUrl + fields[5];
        String ext = ChatUiHelper.fileExtension(fields[5]);
        if (!ext.equals("gif") && !ext.equals("jpg") && !ext.equals("png") && !ext.equals("webp")) {
            if (ext.equals("svga")) {
                preview.setVisibility(View.GONE);
                cover.setVisibility(View.VISIBLE);
                SvgaLoader.load(context, url, cover);
            }
        } else {
            preview.setVisibility(View.VISIBLE);
            cover.setVisibility(View.GONE);
            Glide.with(context).load(url).into(preview);
        }
        title.setText(fields[3]);
        label.setText(fields[1]);
        if (fields[0].equals("0")) {
            label.setText(activity.getString(R.string.item_status_use));
            btn.setBackgroundResource(R.drawable.option_bg_selected);
        } else if (fields[0].equals("1")) {
            label.setText(activity.getString(R.string.item_status_in_use));
            btn.setBackgroundResource(R.drawable.status_bg_used);
        }
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, title, 2));
        return view;
    }

    /**
     * Media-option row. The background comes from config entry 41 and the icon from field 5 under
     * MainActivity.mediaBaseUrl, with no extension check. Field 0 state handling is the same as in
     * the other option rows.
     */
    private View bindMediaItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_media_item, null);
        TextView title = view.findViewById(R.id.mediaitem_title);
        TextView label = view.findViewById(R.id.mediaitem_label);
        ImageView icon = view.findViewById(R.id.mediaitem_icon);
        ImageView bgImg = view.findViewById(R.id.mediaitem_bg);
        RelativeLayout btn = view.findViewById(R.id.mediaitem_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String[] config = StringUtils.splitFields(MainActivity.configRecords, 1, 0, "ͺ", -1);
        Glide.with(context).load(config[41]).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(bgImg);
        String url = MainActivity.mediaBaseUrl + fields[5];
        Glide.with(context).load(url).into(icon);
        title.setText(fields[3]);
        label.setText(fields[1]);
        if (fields[0].equals("0")) {
            label.setText(activity.getString(R.string.item_status_use));
            btn.setBackgroundResource(R.drawable.option_bg_selected);
        } else if (fields[0].equals("1")) {
            label.setText(activity.getString(R.string.item_status_in_use));
            btn.setBackgroundResource(R.drawable.status_bg_used);
        }
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, title, 3));
        return view;
    }

    /**
     * Status-option row. The icon comes from field 5 under MainActivity.bannerBaseUrl. Title,
     * label and state handling match the media-option row.
     */
    private View bindStatusItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_status_item, null);
        TextView title = view.findViewById(R.id.statusitem_title);
        TextView label = view.findViewById(R.id.statusitem_label);
        ImageView icon = view.findViewById(R.id.statusitem_icon);
        RelativeLayout btn = view.findViewById(R.id.statusitem_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = MainActivity.bannerBaseUrl + fields[5];
        Glide.with(context).load(url).into(icon);
        title.setText(fields[3]);
        label.setText(fields[1]);
        if (fields[0].equals("0")) {
            label.setText(activity.getString(R.string.item_status_use));
            btn.setBackgroundResource(R.drawable.option_bg_selected);
        } else if (fields[0].equals("1")) {
            label.setText(activity.getString(R.string.item_status_in_use));
            btn.setBackgroundResource(R.drawable.status_bg_used);
        }
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, title, 4));
        return view;
    }

    /**
     * Split row. The first four "¦" fields go straight into four text views, with no images or
     * listeners.
     */
    private View bindSplitItem(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_split, null);
        TextView f1 = view.findViewById(R.id.split_f1);
        TextView f2 = view.findViewById(R.id.split_f2);
        TextView f3 = view.findViewById(R.id.split_f3);
        TextView f4 = view.findViewById(R.id.split_f4);
        String[] fields = this.items[position].split("¦", -1);
        f1.setText(fields[0]);
        f2.setText(fields[1]);
        f3.setText(fields[2]);
        f4.setText(fields[3]);
        return view;
    }

    /**
     * Account row. Field 2 is a complete image URL loaded with disk caching off, and fields 1, 3
     * and 5 fill the three texts. The overlay listener gets all fields with 2.
     */
    private View bindAccountItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_account, null);
        TextView f1 = view.findViewById(R.id.account_f1);
        TextView f2 = view.findViewById(R.id.account_f2);
        TextView f3 = view.findViewById(R.id.account_f3);
        ImageView main = view.findViewById(R.id.account_main);
        ImageView overlay = view.findViewById(R.id.account_overlay);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = fields[2];
        f1.setText(fields[1]);
        f3.setText(fields[5]);
        f2.setText(fields[3]);
        Glide.with(context).load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(main);
        overlay.setOnClickListener(new ChatActionClickListener(fields, 2));
        return view;
    }

    /**
     * Transaction row. Field 4 is compared with five exact kind strings, each setting a localized
     * label and an icon background. "Transfer To" and "ReTransfer" share the transfer background,
     * and any other kind leaves the type text and icon as they were. Fields 6, 7 and 5 fill
     * balance, code and date.
     */
    private View bindTransactionItem(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_transaction, null);
        TextView type = view.findViewById(R.id.txn_type);
        TextView value = view.findViewById(R.id.txn_value);
        TextView code = view.findViewById(R.id.txn_code);
        TextView date = view.findViewById(R.id.txn_date);
        TextView balance = view.findViewById(R.id.txn_balance);
        ImageView icon = view.findViewById(R.id.txn_icon);
        String[] fields = this.items[position].split("¦", -1);
        value.setText(fields[2]);
        String kind = fields[4];
        if (kind.equals("Send")) { type.setText(activity.getString(R.string.txn_sent)); icon.setBackgroundResource(R.drawable.txn_bg_send); }
        else if (kind.equals("Recive")) { type.setText(activity.getString(R.string.txn_received)); icon.setBackgroundResource(R.drawable.txn_bg_receive); }
        else if (kind.equals("Transfer To")) { type.setText(activity.getString(R.string.txn_transfer)); icon.setBackgroundResource(R.drawable.txn_bg_transfer); }
        else if (kind.equals("ReTransfer")) { type.setText(activity.getString(R.string.txn_returned)); icon.setBackgroundResource(R.drawable.txn_bg_transfer); }
        else if (kind.equals("Buy")) { type.setText(activity.getString(R.string.txn_purchase)); icon.setBackgroundResource(R.drawable.txn_bg_buy); }
        balance.setText(fields[6]);
        value.setText(fields[3]);
        code.setText(fields[7]);
        date.setText(fields[5]);
        return view;
    }

    /**
     * Profile-item row. The background comes from config entry 40 rather than 41 and the icon from
     * field 5 under MainActivity.mediaBaseUrl. The button gets an ActionClickListener with 1.
     */
    private View bindProfileItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_profile_item, null);
        TextView title = view.findViewById(R.id.profileitem_title);
        TextView desc = view.findViewById(R.id.profileitem_desc);
        ImageView icon = view.findViewById(R.id.profileitem_icon);
        ImageView bgImg = view.findViewById(R.id.profileitem_bg);
        RelativeLayout btn = view.findViewById(R.id.profileitem_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String[] config = StringUtils.splitFields(MainActivity.configRecords, 1, 0, "ͺ", -1);
        Glide.with(context).load(config[40]).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(bgImg);
        String url = MainActivity.mediaBaseUrl + fields[5];
        Glide.with(context).load(url).into(icon);
        title.setText(fields[3]);
        desc.setText(fields[1]);
        btn.setOnClickListener(new ActionClickListener(this, title, icon, desc, 1));
        return view;
    }

    /**
     * Banner row. Unlike the other rows, the record itself is split on "ͺ", and entry 41 is a
     * complete URL loaded into the background. The record therefore needs at least forty-two such
     * fields. Entries 2 and 0 fill title and description.
     */
    private View bindBannerItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_banner_avatar, null);
        TextView title = view.findViewById(R.id.banner_title);
        TextView desc = view.findViewById(R.id.banner_desc);
        ImageView bgImg = view.findViewById(R.id.banner_bg);
        ImageView icon = view.findViewById(R.id.banner_icon);
        String[] fields = this.items[position].split("ͺ", -1);
        String url = fields[41];
        title.setText(fields[2]);
        desc.setText(fields[0]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(bgImg);
        return view;
    }

    /**
     * Avatar row. It uses row_banner_avatar but splits on "¦". Field 0 is both the description and
     * the avatar file under MainActivity.avatarBaseUrl, which loads with 15-pixel rounded corners
     * and the same time-bucket version as the my-room photo.
     */
    private View bindAvatarItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_banner_avatar, null);
        TextView title = view.findViewById(R.id.banner_title);
        TextView desc = view.findViewById(R.id.banner_desc);
        RelativeLayout overlay = view.findViewById(R.id.banner_overlay);
        ImageView bgImg = view.findViewById(R.id.banner_bg);
        ImageView icon = view.findViewById(R.id.banner_icon);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String avatarUrl = MainActivity.avatarBaseUrl + fields[0];
        String version = String.valueOf(System.currentTimeMillis() / MainActivity.cacheBustInterval);
        Glide.with(context).load(avatarUrl + "?v=" + version).transform(new RoundedCorners(15))
            .placeholder(R.drawable.room_photo_placeholder).into(bgImg);
        title.setText(fields[1]);
        desc.setText(fields[0]);
        overlay.setOnClickListener(new ButtonClickListener(this, overlay, fields, 3));
        return view;
    }

    /**
     * Left pair row. Field 2 is a complete avatar URL, field 1 the title and field 0 the
     * description. The share listener gets the button and the three fields with 0.
     */
    private View bindPairItemLeft(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_pair, null);
        TextView title = view.findViewById(R.id.pair_title);
        TextView desc = view.findViewById(R.id.pair_desc);
        ImageView avatar = view.findViewById(R.id.pair_avatar);
        ImageView shareBtn = view.findViewById(R.id.pair_share);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        final String f0 = fields[0];
        final String f1 = fields[1];
        final String f2 = fields[2];
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(avatar);
        shareBtn.setOnClickListener(new ShareClickListener(shareBtn, f0, f1, f2, 0));
        return view;
    }

    /**
     * Binds exactly as bindPairItemLeft does, except that the final ShareClickListener argument is
     * 1 instead of 0.
     */
    private View bindPairItemRight(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_pair, null);
        TextView title = view.findViewById(R.id.pair_title);
        TextView desc = view.findViewById(R.id.pair_desc);
        ImageView avatar = view.findViewById(R.id.pair_avatar);
        ImageView shareBtn = view.findViewById(R.id.pair_share);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        final String f0 = fields[0];
        final String f1 = fields[1];
        final String f2 = fields[2];
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(avatar);
        shareBtn.setOnClickListener(new ShareClickListener(shareBtn, f0, f1, f2, 1));
        return view;
    }

    /**
     * Three-field row. Field 5 is the avatar URL and fields 2, 0 and 1 go to the three texts, so
     * records need at least six fields.
     */
    private View bindThreeFieldItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_three_field, null);
        TextView f0 = view.findViewById(R.id.three_f0);
        TextView f1 = view.findViewById(R.id.three_f1);
        TextView f2 = view.findViewById(R.id.three_f2);
        ImageView avatar = view.findViewById(R.id.three_avatar);
        ImageView shareBtn = view.findViewById(R.id.three_share);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[5];
        f0.setText(fields[2]);
        f1.setText(fields[0]);
        f2.setText(fields[1]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(avatar);
        return view;
    }

    /**
     * Record row. The icon comes from field 5 under MainActivity.bannerBaseUrl, the title from
     * field 3 and the description from field 1, and the button gets an ActionClickListener with 2.
     */
    private View bindRecordItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_record, null);
        TextView title = view.findViewById(R.id.record_title);
        TextView desc = view.findViewById(R.id.record_desc);
        ImageView icon = view.findViewById(R.id.record_icon);
        RelativeLayout btn = view.findViewById(R.id.record_button);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = MainActivity.bannerBaseUrl + fields[5];
        Glide.with(context).load(url).into(icon);
        title.setText(fields[3]);
        desc.setText(fields[1]);
        btn.setOnClickListener(new ActionClickListener(this, title, icon, desc, 2));
        return view;
    }

    /**
     * Numbered row. The seat shows the position counted from 1, so position 0 reads "1". The value
     * shows field 4 formatted by ChatUiHelper.formatCount.
     */
    private View bindNumberedItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_numbered, null);
        String[] fields = this.items[position].split("¦", -1);
        TextView title = view.findViewById(R.id.numbered_title);
        TextView desc = view.findViewById(R.id.numbered_desc);
        RelativeLayout btn = view.findViewById(R.id.numbered_button);
        TextView seat = view.findViewById(R.id.numbered_seat);
        ImageView avatar = view.findViewById(R.id.numbered_avatar);
        ImageView actionBtn = view.findViewById(R.id.numbered_action);
        TextView value = view.findViewById(R.id.numbered_value);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        seat.setText(Integer.toString(position + 1));
        // Field 4 must be a decimal int. Integer.parseInt throws NumberFormatException on anything
        // else, an empty field included, and the exception leaves getView.
        value.setText(ChatUiHelper.formatCount(Integer.parseInt(fields[4])));
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(avatar);
        // The action listener is built from the constant 4 alone and receives nothing from this
        // row.
        actionBtn.setOnClickListener(new ButtonClickListener2(4));
        return view;
    }

    /**
     * Photo row. Field 2 is a complete image URL and fields 1 and 0 fill title and description.
     * The action view's ChatActionClickListener gets all fields with 3.
     */
    private View bindPhotoItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_photo, null);
        TextView title = view.findViewById(R.id.photo_title);
        TextView desc = view.findViewById(R.id.photo_desc);
        ImageView photo = view.findViewById(R.id.photo_image);
        TextView action = view.findViewById(R.id.photo_action);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(photo);
        action.setOnClickListener(new ChatActionClickListener(fields, 3));
        return view;
    }

    /**
     * Simple row, used for type 28 and for every unlisted viewType. Field 2 is a complete photo
     * URL and fields 1 and 0 fill title and description. No listener is attached.
     */
    private View bindSimpleItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_simple, null);
        TextView title = view.findViewById(R.id.simple_title);
        TextView desc = view.findViewById(R.id.simple_desc);
        ImageView photo = view.findViewById(R.id.simple_photo);
        ImageView action = view.findViewById(R.id.simple_action);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), R.drawable.avatar_placeholder).into(photo);
        return view;
    }

    static {
        // The static initializer runs when the class is initialized, before any constructor, so
        // TYPE_DEFAULT already holds 0 when a search row is bound.
        TYPE_DEFAULT = 0;
    }
}
