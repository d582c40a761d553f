/*
 * Two static ways to tell the user something: a short toast, or an alert dialog with one OK
 * button. Both need a context that can show UI, and neither returns anything to the caller.
 */
package notice;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import app.lorrefen.handlers.DialogActionListener;

/**
 * Short notices to the user.
 */
public final class Notifier {

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * A dialog with a title, a message and an OK button that only closes it.
     */
    public static void alert(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogActionListener(0));
        builder.show();
    }
}
