/*
 * Plain mutable record with no methods. Strings start as null and counts as 0 until the parser
 * fills them. Each item holds a strong reference to the activity.
 */
package app.lorrefen.handlers;

import com.lightt.lorrefen2.MainActivity;

/**
 * One moment of the moments feed, parsed from the moment list JSON by RoomUiHelper and bound by
 * MessageAdapter view type 2. userId is the author's id.
 */
public final class PostItem {
    public MainActivity activity;
    public String userId;
    public String username;
    public String timestamp;
    public String content;
    public String mediaUrl;
    public String avatarUrl;
    public String postId;
    public int likeCount;
    public int commentCount;
}
