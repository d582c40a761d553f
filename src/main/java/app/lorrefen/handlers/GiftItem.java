/*
 * Immutable pair, set once in the constructor, of the name and avatar URL that one row shows.
 */
package app.lorrefen.handlers;

/**
 * One gift recipient row of GiftListAdapter: the user's name and avatar URL.
 */
public final class GiftItem {
    public final String text;
    public final String photo;

    public GiftItem(String text, String photo) {
        this.text = text;
        this.photo = photo;
    }
}
