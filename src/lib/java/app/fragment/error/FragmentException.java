/*
 * Unchecked exception holding a message and an r_2 fragment, which goes through
 * MessageItem.checkNotNullParameter before being stored.
 */
package app.fragment.error;

import androidx.fragment.app.r_2;

import common.MessageItem;

public final class FragmentException extends RuntimeException {
    public final r_2 fragment;

    public FragmentException(r_2 fragment, String str) {
        super(str);
        MessageItem.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }
}
