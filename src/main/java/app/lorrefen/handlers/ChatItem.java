/*
 * Plain data for one comment row, bound by MessageAdapter when viewType is 0.
 */
package app.lorrefen.handlers;

public final class ChatItem {
  public String commentId;
  public String userId;
  public String title;
  public String subtitle;
  public String detail;
  public String imageUrl;
}
