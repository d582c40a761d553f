/*
 * A RecyclerView view holder that finds a row's thirteen child views by id once, in the
 * constructor, and keeps them in final fields. CoverImageTarget and HintLongClickListener use
 * these fields instead of calling findViewById again. Each static getter just returns one field of
 * the holder it is given; animView is the only view without a getter.
 */
package app.lorrefen.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lightt.lorrefen2.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class MediaViewHolder extends RecyclerView.ViewHolder {
    /**
     * All lookups happen here. An id missing from the inflated layout leaves that field null, and
     * nothing checks for it. A view of the wrong type throws ClassCastException at assignment.
     */
    public MediaViewHolder(View view) {
        super(view);
        titleView = view.findViewById(R.id.titleView);
        subtitleView = view.findViewById(R.id.subtitleView);
        coverImage = view.findViewById(R.id.coverImage);
        svgaView = view.findViewById(R.id.svgaView);
        badgeImage = view.findViewById(R.id.badgeImage);
        bubbleLayout = view.findViewById(R.id.bubbleLayout);
        timeView = view.findViewById(R.id.timeView);
        actionsLayout = view.findViewById(R.id.actionsLayout);
        cardLayout = view.findViewById(R.id.cardLayout);
        iconImage = view.findViewById(R.id.iconImage);
        overlayImage = view.findViewById(R.id.overlayImage);
        footerLayout = view.findViewById(R.id.footerLayout);
        animView = view.findViewById(R.id.animView);
    }

    /**
     * The accessors are static and take the holder as an argument instead of acting on this. Each
     * returns its field unchanged.
     */
    public static ImageView getBadgeImage(MediaViewHolder holder) {
        return holder.badgeImage;
    }

    public static LinearLayout getBubbleLayout(MediaViewHolder holder) {
        return holder.bubbleLayout;
    }

    public static TextView getTimeView(MediaViewHolder holder) {
        return holder.timeView;
    }

    public static LinearLayout getActionsLayout(MediaViewHolder holder) {
        return holder.actionsLayout;
    }

    public static RelativeLayout getCardLayout(MediaViewHolder holder) {
        return holder.cardLayout;
    }

    public static ImageView getIconImage(MediaViewHolder holder) {
        return holder.iconImage;
    }

    public static ImageView getOverlayImage(MediaViewHolder holder) {
        return holder.overlayImage;
    }

    public static RelativeLayout getFooterLayout(MediaViewHolder holder) {
        return holder.footerLayout;
    }

    public static SVGAImageView getSvgaView(MediaViewHolder holder) {
        return holder.svgaView;
    }

    public static ImageView getCoverImage(MediaViewHolder holder) {
        return holder.coverImage;
    }

    public static TextView getTitleView(MediaViewHolder holder) {
        return holder.titleView;
    }

    public static TextView getSubtitleView(MediaViewHolder holder) {
        return holder.subtitleView;
    }

    /**
     * The fields are final and set once, so a holder stays tied to the same child views while
     * RecyclerView rebinds it to other positions.
     */
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView coverImage;
    public final SVGAImageView svgaView;
    public final ImageView badgeImage;
    public final LinearLayout bubbleLayout;
    public final TextView timeView;
    public final LinearLayout actionsLayout;
    public final RelativeLayout cardLayout;
    public final ImageView iconImage;
    public final ImageView overlayImage;
    public final RelativeLayout footerLayout;
    /**
     * animView is reachable only through this field, since no static getter returns it.
     */
    public final SVGAImageView animView;
}
