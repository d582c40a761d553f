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
import com.opensource.svgaplayer.SVGAImageView;
import media.MediaLoader;
import svga.SvgaLoader;

import java.util.Calendar;
import java.util.Date;

import util.StringUtils;

/**
 * Shows one row kind for the whole list: viewType is fixed at construction, and getView picks one
 * binder from it. Each item is a record whose fields are addressed by position. A record with
 * fewer fields than a binder's highest index makes the array access throw, and only
 * bindSpeakerItem catches that.
 */
public final class ChatListAdapter extends ArrayAdapter<String> {
    public static final int TYPE_DEFAULT;
    public final int viewType;
    public final MainActivity activity;
    public final String[] items;

    // The extra parameter only selects this overload and its layout.
    public ChatListAdapter(MainActivity activity, String[] items, int viewType, short marker) {
        // Same layout that bindUserSearchItem inflates for type 3.
        super(activity, 2131558508, items);
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    public ChatListAdapter(MainActivity activity, String[] items, int viewType) {
        // getView below inflates its own layout for each type. The resource given to super
        // therefore only reaches ArrayAdapter's own paths, such as getDropDownView.
        super(activity, layoutFor(viewType), items);
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    // The extra parameters only select this overload and its layout.
    public ChatListAdapter(MainActivity activity, String[] items, int viewType, boolean firstMarker, boolean secondMarker) {
        // Same layout that the pair rows for types 22 and 23 inflate.
        super(activity, 2131558513, items);
        this.viewType = viewType;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Types without a case here, including 0, 3 and 20 to 23, get 2131558501. That is the same
     * layout bindSearchItem inflates for type 0.
     */
    private static int layoutFor(int type) {
        switch (type) {
            case 1: return 2131558488;
            case 2: return 2131558502;
            case 4: return 2131558490;
            case 5: return 2131558492;
            case 6: return 2131558493;
            case 7: return 2131558506;
            case 8: return 2131558507;
            case 9: return 2131558503;
            case 10: return 2131558494;
            case 11: return 2131558495;
            case 12: return 2131558496;
            case 13: return 2131558497;
            case 14: return 2131558498;
            case 15: return 2131558499;
            case 16: return 2131558509;
            case 17: return 2131558500;
            case 18: return 2131558511;
            case 19: return 2131558504;
            case 24: return 2131558514;
            case 25: return 2131558505;
            case 26: return 2131558515;
            case 27: return 2131558516;
            case 28: return 2131558517;
            default: return 2131558501;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Only viewType decides the binder; position only picks the record. Type 28 has a layout
        // in layoutFor but no case here, so it falls to bindSimpleItem, which inflates that same
        // layout.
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

    private View bindSearchItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        // convertView is reused as is when given, so every binder must set each field it shows. A
        // fresh view is inflated without a parent, so the layout params on the XML root are not
        // applied.
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558501, null);
        TextView title = view.findViewById(2131362320);
        TextView desc = view.findViewById(2131362333);
        ImageView iconImg = view.findViewById(2131361992);
        RelativeLayout btn = view.findViewById(2131362247);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = MainActivity.iconBaseUrl + fields[1];
        Glide.with(context).load(url).into(iconImg);
        title.setText(fields[1]);
        desc.setText(fields[2]);
        btn.setOnClickListener(new ActionClickListener(this, title, iconImg, desc, TYPE_DEFAULT));
        return view;
    }

    private View bindUserContactItem(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558488, null);
        TextView name = view.findViewById(2131363680);
        TextView action = view.findViewById(2131363674);
        TextView role = view.findViewById(2131363689);
        TextView extra = view.findViewById(2131362740);
        TextView info = view.findViewById(2131362714);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        name.setText(fields[0]);
        role.setText(fields[2]);
        extra.setText(fields[7]);
        info.setText(fields[1]);
        action.setOnClickListener(new ChatActionClickListener(fields, 0));
        return view;
    }

    private View bindGiftMediaItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558502, null);
        TextView title = view.findViewById(2131362321);
        TextView desc = view.findViewById(2131362334);
        ImageView bgImg = view.findViewById(2131362028);
        ImageView icon = view.findViewById(2131362004);
        ImageView playBtn = view.findViewById(2131362024);
        Glide.with(context).clear(icon);
        RelativeLayout btn = view.findViewById(2131362264);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        // configRecords is split again for every row bound, and it needs at least 42 "ͺ" fields
        // for index 41.
        String[] config = StringUtils.splitFields(MainActivity.configRecords, 1, 0, "ͺ", -1);
        Glide.with(context).load(config[41]).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(bgImg);
        String url = MainActivity.frameUrlPrefix + fields[5];
        String ext = ChatUiHelper.fileExtension(fields[5]);
        // Image extensions load the file straight into icon and hide the play button. svga shows
        // the field 6 thumbnail and the play button. Any other extension leaves both visibilities
        // as the layout or recycled view had them.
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
        // The play button always gets the field 5 URL, even for svga, where icon shows the field 6
        // thumbnail.
        playBtn.setOnClickListener(new ButtonClickListener(this, config, url));
        title.setText(fields[3]);
        desc.setText(fields[1]);
        btn.setOnClickListener(new DetailClickListener(this, title, icon, ext, url, desc));
        return view;
    }

    private View bindUserSearchItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558508, null);
        TextView name = view.findViewById(2131362421);
        TextView status = view.findViewById(2131362420);
        ImageView avatar = view.findViewById(2131362007);
        ImageView stateIcon = view.findViewById(2131362006);
        // A limit of -1 keeps trailing empty fields, so "a¦b¦" splits into three entries and index
        // 2 exists.
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        name.setText(fields[1]);
        status.setText(fields[5]);
        // A status of "0" is shown as empty text.
        if (fields[5].equals("0")) status.setText("");
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(avatar);
        if (fields[3].equals("nouser")) { stateIcon.setImageResource(2131231057); stateIcon.setTag("nouser"); }
        else if (fields[3].equals("okuser")) { stateIcon.setImageResource(2131231086); stateIcon.setTag("okuser"); }
        // okMy takes effect only together with okuser, and then replaces the okuser icon. The tag
        // records which of the three states the icon shows. Any other field 3 value leaves image
        // and tag as the recycled view had them.
        if (fields[4].equals("okMy") && fields[3].equals("okuser")) { stateIcon.setImageResource(2131231253); stateIcon.setTag("okMy"); }
        stateIcon.setOnClickListener(new ToggleClickListener(stateIcon, 0, fields));
        return view;
    }

    private View bindBroadcastItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558490, null);
        TextView title = view.findViewById(2131362335);
        TextView desc = view.findViewById(2131362328);
        ImageView bgImg = view.findViewById(2131362111);
        Glide.with(context).clear(bgImg);
        SVGAImageView icon = view.findViewById(2131362117);
        icon.clear();
        // Clips the image to the view's outline, so a shaped background also trims the loaded
        // picture.
        bgImg.setClipToOutline(true);
        RelativeLayout btn = view.findViewById(2131362288);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String name = fields[1];
        desc.setText(name);
        String coverUrl = MainActivity.coverBaseUrl + fields[4];
        Glide.with(context).load(coverUrl).into(bgImg);
        title.setText(fields[2]);
        btn.setOnClickListener(new SelectMediaClickListener(this, btn, name, fields, view, 0));
        return view;
    }

    /**
     * Binds a speaker seat. The record needs at least 21 "¦" fields. Field 20, minus its last
     * character, holds "ͺ" values read up to index 41.
     */
    private View bindSpeakerItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558492, null);
        TextView name = view.findViewById(2131362423);
        TextView status = view.findViewById(2131362424);
        // Marquee scrolling, where the layout sets it, only runs while the TextView is selected.
        status.setSelected(true);
        ImageView avatar = view.findViewById(2131362012);
        SVGAImageView cover = view.findViewById(2131362055);
        ImageView badge = view.findViewById(2131362009);
        ImageView icon = view.findViewById(2131362016);
        ImageView soundIcon = view.findViewById(2131362017);
        ImageView vipBadge = view.findViewById(2131361993);
        ImageView effect = view.findViewById(2131362034);
        Glide.with(context).clear(effect);
        // These resets come before any data is read because convertView may be a recycled row
        // still showing another speaker's animation or badge. The branches below only switch on
        // what this row needs.
        cover.setVideoItem(null);
        name.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
        Glide.with(context).clear(vipBadge);
        badge.setVisibility(View.GONE);
        cover.setVisibility(View.GONE);
        String raw = this.items[position];
        try {
            String[] parts = raw.split("¦", -1);
            String fullVal = parts[20];
            // Drops the last character of field 20 before splitting on "ͺ", so "aͺbͺ" gives ["a",
            // "b"] instead of a trailing empty entry. An empty field 20 makes substring(0, -1)
            // throw, and the catch below absorbs it, leaving the row partly bound.
            String truncated = fullVal.substring(0, fullVal.length() - 1);
            String[] configs = truncated.split("ͺ", -1);
            name.setText(parts[1]);
            if (!parts[13].equals("999")) {
                icon.setImageResource(2131231402);
            } else if (parts[13].equals("0")) {
                icon.setImageResource(2131231402);
            }
            if (parts[18].equals("soundMute")) {
                soundIcon.setImageResource(2131231354);
            } else {
                soundIcon.setImageDrawable(null);
            }
            // Color.parseColor throws IllegalArgumentException for a string it does not recognise,
            // and the catch below absorbs it.
            name.setTextColor(Color.parseColor(ChatUiHelper.roleColor(parts[7])));
            // Any VIP level other than "v0" gets the effect image, the glow, and possibly the
            // banner.
            if (!parts[8].equals("v0")) {
                String vipUrl = MainActivity.mediaBaseUrl + configs[34];
                Glide.with(context).load(vipUrl).placeholder(2131231396).into(effect);
                float radius = 5.0f;
                // A zero offset centres the shadow under the text, so it draws as a glow of the
                // VIP color around the name.
                name.setShadowLayer(radius, 0.0f, 0.0f, Color.parseColor(ChatUiHelper.vipLevelColor(parts[8])));
                // The banner loads only when configs[33] is not "no" and starts with "bg_vip".
                if (!configs[33].equals("no")) {
                    String bannerUrl = MainActivity.bannerBaseUrl + configs[33];
                    // A configs[33] shorter than six characters makes substring throw here. Like
                    // every bad field in this method, that ends binding in the catch rather than
                    // crashing the list.
                    if (configs[33].substring(0, 6).equals("bg_vip")) {
                        Glide.with(context).load(bannerUrl).placeholder(2131231396).into(vipBadge);
                    }
                }
            }
            String thumbUrl = configs[41];
            // The version changes once per interval so the cached image gets refreshed.
            String version = String.valueOf(System.currentTimeMillis() / MainActivity.cacheBustInterval);
            Glide.with(context).load(thumbUrl + "?v=" + version).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .placeholder(2131231596).into(avatar);
            status.setText(parts[9]);
            String fileUrl = MainActivity.frameUrlPrefix + configs[31];
            String ext = ChatUiHelper.fileExtension(fileUrl);
            // Only svga goes to the animated cover, and image formats go to the static badge.
            // Other extensions leave both hidden by the resets above.
            if (!ext.equals("gif") && !ext.equals("jpg") && !ext.equals("png") && !ext.equals("webp")) {
                if (ext.equals("svga")) {
                    badge.setVisibility(View.GONE);
                    cover.setVisibility(View.VISIBLE);
                    MediaLoader.load(context, configs[31], fileUrl, new MediaCallback(8, cover));
                }
            } else {
                badge.setVisibility(View.VISIBLE);
                cover.setVisibility(View.GONE);
                Glide.with(context).load(fileUrl).placeholder(2131231396).into(badge);
            }
        } catch (Exception e) {
            Log.e("Error", "حدث خطأ أثناء تقسيم البيانات: " + e.getMessage());
        }
        return view;
    }

    private View bindMyRoomItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558493, null);
        TextView handle = view.findViewById(2131362323);
        TextView about = view.findViewById(2131362331);
        TextView name = view.findViewById(2131362324);
        ImageView photo = view.findViewById(2131362013);
        photo.setClipToOutline(true);
        RelativeLayout btn = view.findViewById(2131362280);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = MainActivity.avatarBaseUrl + fields[0];
        // Same cache-busting version as the speaker row. With an interval of 60000 ms, times
        // 120000 and 179999 both give "2", so the URL changes at most once a minute.
        String version = String.valueOf(System.currentTimeMillis() / MainActivity.cacheBustInterval);
        RoundedCorners corners = new RoundedCorners(16);
        Glide.with(context).load(url + "?v=" + version).centerCrop()
            .apply(new RequestOptions().transform(corners).override(180, 180))
            .placeholder(2131231111).into(photo);
        handle.setText(fields[1]);
        handle.setSelected(true);
        about.setText(fields[2]);
        name.setText(fields[9]);
        // Binding also sets the activity's header title, so the last row bound decides what it
        // shows.
        MainActivity.headerTitle.setText(fields[9]);
        name.setSelected(true);
        btn.setOnClickListener(new ButtonClickListener(this, btn, fields, 2));
        return view;
    }

    private View bindMicItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558506, null);
        TextView seat = view.findViewById(2131362415);
        TextView num = view.findViewById(2131362413);
        TextView value = view.findViewById(2131362418);
        TextView code = view.findViewById(2131362417);
        TextView gift = view.findViewById(2131362416);
        ImageView avatar = view.findViewById(2131361987);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[3];
        seat.setText(fields[2]);
        num.setText(fields[0]);
        value.setText(fields[5]);
        code.setText(fields[6]);
        gift.setText(fields[7]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(avatar);
        return view;
    }

    private View bindSpeakerMicItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558507, null);
        TextView name = view.findViewById(2131362414);
        TextView seat = view.findViewById(2131362412);
        ImageView photo = view.findViewById(2131361986);
        ImageView remove = view.findViewById(2131361985);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[3];
        name.setText(fields[2]);
        seat.setText(fields[0]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(photo);
        remove.setOnClickListener(new ClickDispatcher(1, seat));
        return view;
    }

    private View bindMediaChatItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558503, null);
        TextView title = view.findViewById(2131362325);
        TextView desc = view.findViewById(2131362336);
        ImageView micIcon = view.findViewById(2131362025);
        ImageView preview = view.findViewById(2131362014);
        RelativeLayout btn = view.findViewById(2131362265);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String baseUrl = MainActivity.imageBaseUrl;
        String url = baseUrl + fields[5];
        String ext = ChatUiHelper.fileExtension(fields[5]);
        preview.setVisibility(View.VISIBLE);
        // For svga, the mic icon is shown and the preview gets the field 6 thumbnail. Other
        // non-image extensions leave the mic icon as the recycled view had it.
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
        // The listener always gets the field 5 URL, whatever the extension.
        micIcon.setOnClickListener(new MicClickListener(url, 1));
        title.setText(fields[3]);
        desc.setText(fields[1]);
        btn.setOnClickListener(new SelectMediaClickListener(this, title, ext, url, desc, 1));
        return view;
    }

    private View bindMentionItem(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558494, null);
        TextView nickname = view.findViewById(2131363685);
        TextView value = view.findViewById(2131363683);
        ImageView arrowIcon = view.findViewById(2131363681);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String level = fields[2];
        nickname.setText(fields[0]);
        // Levels are matched exactly. Any other level leaves the text color unchanged, which on a
        // recycled row is the previous row's color.
        if (level.equals("Master")) nickname.setTextColor(Color.RED);
        else if (level.equals("Master(Girl)")) nickname.setTextColor(Color.rgb(255, 51, 204));
        else if (level.equals("SuperAdmin")) nickname.setTextColor(Color.rgb(0, 80, 0));
        else if (level.equals("Admin")) nickname.setTextColor(Color.BLUE);
        arrowIcon.setOnClickListener(new ChatActionClickListener(fields, 1));
        return view;
    }

    private View bindParticipantItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558495, null);
        TextView name = view.findViewById(2131362373);
        TextView status = view.findViewById(2131362368);
        ImageView icon = view.findViewById(2131361991);
        RelativeLayout btn = view.findViewById(2131362282);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String nick = fields[1];
        String imgUrl = MainActivity.iconBaseUrl + nick;
        Glide.with(context).load(imgUrl).into(icon);
        name.setText(nick);
        status.setText(fields[0]);
        // Field 0 values "0" and "1" replace the raw text with a localized label and background.
        // Any other value shows field 0 as is.
        if (fields[0].equals("0")) {
            status.setText(activity.getString(2131954332));
            btn.setBackgroundResource(2131231274);
        } else if (fields[0].equals("1")) {
            status.setText(activity.getString(2131954335));
            btn.setBackgroundResource(2131231273);
        }
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, name, 0));
        return view;
    }

    private View bindBroadcastMicItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558496, null);
        TextView title = view.findViewById(2131362322);
        TextView label = view.findViewById(2131362369);
        TextView date = view.findViewById(2131362316);
        ImageView bgImg = view.findViewById(2131362029);
        ImageView icon = view.findViewById(2131362005);
        SVGAImageView cover = view.findViewById(2131362054);
        RelativeLayout btn = view.findViewById(2131362283);
        // Field 4 must be a date string readable by Date(String), and field 5 is the media file
        // name.
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String dateStr = fields[4];
        // Date(String) parses with the legacy Date.parse rules and throws IllegalArgumentException
        // on text it cannot read. Nothing here catches that.
        Date start = new Date(dateStr);
        Date end = Calendar.getInstance().getTime();
        Calendar s = Calendar.getInstance();
        s.setTime(start);
        Calendar e = Calendar.getInstance();
        e.setTime(end);
        long diff = e.getTimeInMillis() - s.getTimeInMillis();
        // Splits the elapsed milliseconds into whole days, hours and minutes. For example,
        // 90,061,000 ms gives "1d 1h 1m". A start later than now gives a negative difference, and
        // Java's truncating division then yields negative parts.
        long days = diff / 86400000L;
        long hours = diff % 86400000L / 3600000L;
        long minutes = diff % 3600000L / 60000L;
        String diffText = days + "d " + hours + "h " + minutes + "m";
        date.setText(diffText);
        String[] config = StringUtils.splitFields(MainActivity.configRecords, 1, 0, "ͺ", -1);
        Glide.with(context).load(config[41]).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(bgImg);
        String fileUrl = MainActivity.frameUrlPrefix + fields[5];
        String ext = ChatUiHelper.fileExtension(fields[5]);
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
        // Only "0" and "1" set the label here. Other values leave the label text and background as
        // the layout or recycled row had them.
        if (fields[0].equals("0")) {
            label.setText(activity.getString(2131954332));
            btn.setBackgroundResource(2131231274);
        } else if (fields[0].equals("1")) {
            label.setText(activity.getString(2131954335));
            btn.setBackgroundResource(2131231273);
        }
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, title, 1));
        return view;
    }

    private View bindImageItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558497, null);
        TextView title = view.findViewById(2131362326);
        TextView label = view.findViewById(2131362370);
        ImageView preview = view.findViewById(2131362015);
        SVGAImageView cover = view.findViewById(2131362057);
        RelativeLayout btn = view.findViewById(2131362284);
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
        // Overrides the field 1 text set just above when field 0 is "0" or "1".
        if (fields[0].equals("0")) {
            label.setText(activity.getString(2131954332));
            btn.setBackgroundResource(2131231274);
        } else if (fields[0].equals("1")) {
            label.setText(activity.getString(2131954335));
            btn.setBackgroundResource(2131231273);
        }
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, title, 2));
        return view;
    }

    private View bindMediaItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558498, null);
        TextView title = view.findViewById(2131362374);
        TextView label = view.findViewById(2131362371);
        ImageView icon = view.findViewById(2131362132);
        ImageView bgImg = view.findViewById(2131362032);
        RelativeLayout btn = view.findViewById(2131362285);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String[] config = StringUtils.splitFields(MainActivity.configRecords, 1, 0, "ͺ", -1);
        Glide.with(context).load(config[41]).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(bgImg);
        String url = MainActivity.mediaBaseUrl + fields[5];
        Glide.with(context).load(url).into(icon);
        title.setText(fields[3]);
        label.setText(fields[1]);
        // Overrides the field 1 text set just above when field 0 is "0" or "1".
        if (fields[0].equals("0")) {
            label.setText(activity.getString(2131954332));
            btn.setBackgroundResource(2131231274);
        } else if (fields[0].equals("1")) {
            label.setText(activity.getString(2131954335));
            btn.setBackgroundResource(2131231273);
        }
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, title, 3));
        return view;
    }

    private View bindStatusItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558499, null);
        TextView title = view.findViewById(2131362375);
        TextView label = view.findViewById(2131362372);
        ImageView icon = view.findViewById(2131362134);
        RelativeLayout btn = view.findViewById(2131362286);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = MainActivity.bannerBaseUrl + fields[5];
        Glide.with(context).load(url).into(icon);
        title.setText(fields[3]);
        label.setText(fields[1]);
        // Overrides the field 1 text set just above when field 0 is "0" or "1".
        if (fields[0].equals("0")) {
            label.setText(activity.getString(2131954332));
            btn.setBackgroundResource(2131231274);
        } else if (fields[0].equals("1")) {
            label.setText(activity.getString(2131954335));
            btn.setBackgroundResource(2131231273);
        }
        btn.setOnClickListener(new SetActiveOptionClickListener(fields, title, 4));
        return view;
    }

    private View bindSplitItem(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558509, null);
        TextView f1 = view.findViewById(2131362428);
        TextView f2 = view.findViewById(2131362431);
        TextView f3 = view.findViewById(2131362430);
        TextView f4 = view.findViewById(2131362429);
        String[] fields = this.items[position].split("¦", -1);
        f1.setText(fields[0]);
        f2.setText(fields[1]);
        f3.setText(fields[2]);
        f4.setText(fields[3]);
        return view;
    }

    private View bindAccountItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558500, null);
        TextView f1 = view.findViewById(2131362427);
        TextView f2 = view.findViewById(2131362426);
        TextView f3 = view.findViewById(2131362425);
        ImageView main = view.findViewById(2131362020);
        ImageView overlay = view.findViewById(2131362019);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = fields[2];
        f1.setText(fields[1]);
        f3.setText(fields[5]);
        f2.setText(fields[3]);
        Glide.with(context).load(url).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(main);
        overlay.setOnClickListener(new ChatActionClickListener(fields, 2));
        return view;
    }

    private View bindTransactionItem(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558511, null);
        TextView type = view.findViewById(2131362436);
        TextView value = view.findViewById(2131362435);
        TextView code = view.findViewById(2131362432);
        TextView date = view.findViewById(2131362437);
        TextView balance = view.findViewById(2131362434);
        ImageView icon = view.findViewById(2131362033);
        String[] fields = this.items[position].split("¦", -1);
        value.setText(fields[2]);
        String kind = fields[4];
        // Kinds are matched exactly, including case and spelling. "Transfer To" and "ReTransfer"
        // share one icon. An unknown kind leaves the type text and icon background as they were.
        if (kind.equals("Send")) { type.setText(activity.getString(2131954222)); icon.setBackgroundResource(2131231104); }
        else if (kind.equals("Recive")) { type.setText(activity.getString(2131953931)); icon.setBackgroundResource(2131230909); }
        else if (kind.equals("Transfer To")) { type.setText(activity.getString(2131955135)); icon.setBackgroundResource(2131231602); }
        else if (kind.equals("ReTransfer")) { type.setText(activity.getString(2131954859)); icon.setBackgroundResource(2131231602); }
        else if (kind.equals("Buy")) { type.setText(activity.getString(2131954376)); icon.setBackgroundResource(2131231425); }
        balance.setText(fields[6]);
        // This second setText on value is the one shown, replacing the field 2 text set earlier.
        value.setText(fields[3]);
        code.setText(fields[7]);
        date.setText(fields[5]);
        return view;
    }

    private View bindProfileItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558504, null);
        TextView title = view.findViewById(2131362329);
        TextView desc = view.findViewById(2131362343);
        ImageView icon = view.findViewById(2131362131);
        ImageView bgImg = view.findViewById(2131362031);
        RelativeLayout btn = view.findViewById(2131362271);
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

    private View bindBannerItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558512, null);
        TextView title = view.findViewById(2131362440);
        TextView desc = view.findViewById(2131362439);
        ImageView bgImg = view.findViewById(2131362048);
        ImageView icon = view.findViewById(2131362047);
        // This record is split on "ͺ" rather than "¦" and needs at least 42 fields for index 41.
        String[] fields = this.items[position].split("ͺ", -1);
        String url = fields[41];
        title.setText(fields[2]);
        desc.setText(fields[0]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(bgImg);
        return view;
    }

    private View bindAvatarItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558512, null);
        TextView title = view.findViewById(2131362440);
        TextView desc = view.findViewById(2131362439);
        RelativeLayout overlay = view.findViewById(2131362274);
        ImageView bgImg = view.findViewById(2131362048);
        ImageView icon = view.findViewById(2131362047);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String avatarUrl = MainActivity.avatarBaseUrl + fields[0];
        // Integer division keeps the version constant within one interval. The avatar URL, and so
        // Glide's cache entry, changes only when a new interval starts.
        String version = String.valueOf(System.currentTimeMillis() / MainActivity.cacheBustInterval);
        Glide.with(context).load(avatarUrl + "?v=" + version).transform(new RoundedCorners(15))
            .placeholder(2131231111).into(bgImg);
        title.setText(fields[1]);
        desc.setText(fields[0]);
        overlay.setOnClickListener(new ButtonClickListener(this, overlay, fields, 3));
        return view;
    }

    private View bindPairItemLeft(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558513, null);
        TextView title = view.findViewById(2131362443);
        TextView desc = view.findViewById(2131362442);
        ImageView avatar = view.findViewById(2131362050);
        ImageView shareBtn = view.findViewById(2131362049);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        final String f0 = fields[0];
        final String f1 = fields[1];
        final String f2 = fields[2];
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(avatar);
        shareBtn.setOnClickListener(new ShareClickListener(shareBtn, f0, f1, f2, 0));
        return view;
    }

    private View bindPairItemRight(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558513, null);
        TextView title = view.findViewById(2131362443);
        TextView desc = view.findViewById(2131362442);
        ImageView avatar = view.findViewById(2131362050);
        ImageView shareBtn = view.findViewById(2131362049);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        final String f0 = fields[0];
        final String f1 = fields[1];
        final String f2 = fields[2];
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(avatar);
        shareBtn.setOnClickListener(new ShareClickListener(shareBtn, f0, f1, f2, 1));
        return view;
    }

    private View bindThreeFieldItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558514, null);
        TextView f0 = view.findViewById(2131362447);
        TextView f1 = view.findViewById(2131362446);
        TextView f2 = view.findViewById(2131362445);
        ImageView avatar = view.findViewById(2131362052);
        ImageView shareBtn = view.findViewById(2131362051);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[5];
        f0.setText(fields[2]);
        f1.setText(fields[0]);
        f2.setText(fields[1]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(avatar);
        return view;
    }

    private View bindRecordItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558505, null);
        TextView title = view.findViewById(2131362330);
        TextView desc = view.findViewById(2131362344);
        ImageView icon = view.findViewById(2131362133);
        RelativeLayout btn = view.findViewById(2131362290);
        String[] fields = StringUtils.splitFields(this.items[position], 1, 0, "¦", -1);
        String url = MainActivity.bannerBaseUrl + fields[5];
        Glide.with(context).load(url).into(icon);
        title.setText(fields[3]);
        desc.setText(fields[1]);
        btn.setOnClickListener(new ActionClickListener(this, title, icon, desc, 2));
        return view;
    }

    private View bindNumberedItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558515, null);
        String[] fields = this.items[position].split("¦", -1);
        TextView title = view.findViewById(2131362451);
        TextView desc = view.findViewById(2131362450);
        RelativeLayout btn = view.findViewById(2131362277);
        TextView seat = view.findViewById(2131362449);
        ImageView avatar = view.findViewById(2131362061);
        ImageView actionBtn = view.findViewById(2131362060);
        TextView value = view.findViewById(2131362452);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        // The rank is 1-based: position 0 displays "1".
        seat.setText(Integer.toString(position + 1));
        // Field 4 must be a decimal int. parseInt throws NumberFormatException on empty text,
        // non-digits, or values beyond the int range.
        value.setText(ChatUiHelper.formatCount(Integer.parseInt(fields[4])));
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(avatar);
        actionBtn.setOnClickListener(new ButtonClickListener2(4));
        return view;
    }

    private View bindPhotoItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558516, null);
        TextView title = view.findViewById(2131362455);
        TextView desc = view.findViewById(2131362454);
        ImageView photo = view.findViewById(2131362065);
        TextView action = view.findViewById(2131363673);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(photo);
        action.setOnClickListener(new ChatActionClickListener(fields, 3));
        return view;
    }

    private View bindSimpleItem(int position, View convertView, ViewGroup parent) {
        Context context = activity;
        View view = convertView != null ? convertView
            : ((LayoutInflater)activity.getSystemService("layout_inflater")).inflate(2131558517, null);
        TextView title = view.findViewById(2131362458);
        TextView desc = view.findViewById(2131362457);
        ImageView photo = view.findViewById(2131362101);
        ImageView action = view.findViewById(2131362100);
        String[] fields = this.items[position].split("¦", -1);
        String url = fields[2];
        title.setText(fields[1]);
        desc.setText(fields[0]);
        StringUtils.withPlaceholder(Glide.with(context).load(url), 2131231596).into(photo);
        return view;
    }

    static {
        // Passed by bindSearchItem as the kind for ActionClickListener. bindProfileItem and
        // bindRecordItem pass 1 and 2.
        TYPE_DEFAULT = 0;
    }
}
