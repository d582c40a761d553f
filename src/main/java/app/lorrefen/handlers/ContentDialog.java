/*
 * Immutable holder of one dialog's content view, fixed at construction. This class never changes
 * that view.
 */
package app.lorrefen.handlers;

import android.view.View;

/**
 * A dialog's content view, which RoomUiHelper fills (comment list, top-rank list).
 */
public final class ContentDialog {
    public final View contentView;

    public ContentDialog(View contentView) {
        this.contentView = contentView;
    }
}
