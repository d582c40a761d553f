/*
 * Mutable bag of public fields for one chat row, with getters for only context, kind, title and
 * subtitle; the other fields are read directly. Nothing is checked or set by default, so each
 * string is null and cached is false until a caller fills them.
 */
package app.lorrefen.handlers;

import android.content.Context;

/**
 * One room chat line, bound by MessageAdapter view type 1 and handed to CoverImageTarget,
 * OverlayClickListener, ToggleClickListener and ProfileLoadCallback. kind picks the row layout:
 * "0", "giftuser", "simg", "loguser", "outuser", "Srv" or "Wel".
 */
public final class MessageItem {
    public Context context;
    public String kind;
    public String title;
    public String subtitle;
    public String level;
    public String role;
    public String vipLevel;
    /**
     * The sender's member record: '¦' fields plus one terminator character.
     */
    public String payload;
    public String giftCode;
    /**
     * Set once the row's SVGA effect has loaded, so a rebind does not load it again.
     */
    public boolean cached;

    public Context getContext() {
        return context;
    }

    public String getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
