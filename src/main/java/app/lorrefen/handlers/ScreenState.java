package app.lorrefen.handlers;

import com.lightt.lorrefen2.MainActivity;

/**
 * Holder for values used by a screen update.
 */
public final class ScreenState {
    /**
     * All fields start unset; received is a boxed Boolean and may be null.
     */
    public MainActivity activity;
    public String[] parts;
    public String label;
    public String subtitle;
    public String senderName;
    public Boolean received;
    public String avatarUrl;
    public String code;
}
