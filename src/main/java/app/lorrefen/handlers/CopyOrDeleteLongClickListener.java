/*
 * Handles long presses on list rows. Modes 0 and 1 copy text from an AudioViewHolder to the system
 * clipboard, and any other mode offers to delete a ChatItem. Copying reads remainingText for mode
 * 0 and subtitleText for mode 1, and uses the activity held by the ScreenState target both to
 * reach the clipboard and to show a toast. The delete path opens a Yes/No dialog only for the
 * item's author, and Yes hands the item to ConfirmActionListener with mode 0.
 */
package app.lorrefen.handlers;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lightt.lorrefen2.MainActivity;

/**
 * The types of target and source depend on mode. Modes 0 and 1 expect ScreenState and
 * AudioViewHolder, and others expect ChatItem and FeedViewHolder. A mismatch throws
 * ClassCastException.
 */
public final class CopyOrDeleteLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final Object target;
    public final RecyclerView.ViewHolder source;

    public CopyOrDeleteLongClickListener(Object target, RecyclerView.ViewHolder source, int mode) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override
    public boolean onLongClick(View view) {
        switch (mode) {
            case 0:
                ScreenState holder = (ScreenState) target;
                ClipboardManager clipboard = (ClipboardManager) holder.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                AudioViewHolder binding = (AudioViewHolder) source;
                ClipData clip = ClipData.newPlainText("label", binding.remainingText.getText());
                // getSystemService can return null; then nothing is copied and no toast appears.
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(holder.activity, "Copyed .", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the long press unconsumed, so Android may still deliver a
                // normal click to this view when the press ends.
                return false;
            case 1:
                ScreenState holder2 = (ScreenState) target;
                ClipboardManager clipboard2 = (ClipboardManager) holder2.activity.getSystemService(Context.CLIPBOARD_SERVICE);
                AudioViewHolder binding2 = (AudioViewHolder) source;
                ClipData clip2 = ClipData.newPlainText("label", binding2.subtitleText.getText());
                if (clipboard2 != null) {
                    clipboard2.setPrimaryClip(clip2);
                    Toast.makeText(holder2.activity, "Copyed .", Toast.LENGTH_SHORT).show();
                }
                return false;
            default:
                ChatItem item = (ChatItem) target;
                // Only the comment's author gets the dialog; for any other user the long press
                // does nothing visible. item.userId must be non-null or equals throws.
                if (item.userId.equals(MainActivity.userId)) {
                    // The dialog takes its context from the row's container view rather than from
                    // an activity field.
                    AlertDialog.Builder alert = new AlertDialog.Builder(((FeedViewHolder) source).container.getContext());
                    alert.setTitle("");
                    alert.setMessage("هل تريد حذف التعليق");
                    alert.setNegativeButton("No", new DialogActionListener(0));
                    alert.setPositiveButton("Yes", new ConfirmActionListener(0, item));
                    alert.show();
                }
                return false;
        }
    }
}
