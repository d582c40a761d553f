/*
 * Stateless static helpers. Sending goes through MainActivity's static sendCommand or
 * sendRoomCommand, depending on which helper is called, so the builder passed in must already hold
 * the command prefix.
 */
package util;

import android.view.View;

import com.bumptech.glide.request.BaseRequestOptions;
import com.lightt.lorrefen2.MainActivity;

/**
 * Small string helpers shared by the handlers: record splitting, builders and the two send
 * channels. A protocol line is always finished here by appending its last value and separator.
 */
public final class StringUtils {

    /**
     * Drops drop characters from the end (the record terminator) and start from the front, then
     * splits on sep with limit. Callers pass (s, 1, 0, sep, -1), so "a¦b¦" gives {"a", "b"}.
     */
    public static String[] splitFields(String s, int drop, int start, String sep, int limit) {
        // With s = "a¦b¦c¦", drop 1, start 0 and limit -1, substring gives "a¦b¦c" and split gives
        // three fields. The negative limit keeps empty fields, so "a¦¦" gives {"a", ""}. sep is a
        // regular expression.
        return s.substring(start, s.length() - drop).split(sep, limit);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Sets the view's visibility, then starts a request line with prefix.
     */
    public static StringBuilder buildPrefixed(View view, int visibility, String prefix) {
        view.setVisibility(visibility);
        return new StringBuilder(prefix);
    }

    /**
     * Gives a Glide request its placeholder drawable and returns it for into().
     */
    public static <T extends BaseRequestOptions<T>> T withPlaceholder(T request, int resId) {
        return request.placeholder(resId);
    }

    /**
     * Main channel: named commands such as "GetProfileUser~id~me~".
     */
    public static void appendAndSend(StringBuilder sb, String value, String suffix) {
        // The builder is changed in place, so reusing it after this call would put this whole
        // command in front of the next one.
        MainActivity.sendCommand(sb.append(value).append(suffix).toString());
    }

    /**
     * Room channel: a 3-digit code glued to the room id, such as "0557~Ann~…~".
     */
    public static void sendRoomCommand(StringBuilder sb, String value, String suffix) {
        MainActivity.sendRoomCommand(sb.append(value).append(suffix).toString());
    }
}
