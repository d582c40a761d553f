/*
 * Applies a fixed panel change when a dialog button is pressed: options 0 and 1 do nothing, 2
 * hides popupPanel, 3 shows deleteConfirmPanel, and any other value dismisses the dialog.
 */
package app.lorrefen.handlers;

import android.content.DialogInterface;
import android.view.View;

import com.lightt.lorrefen2.MainActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int option;

    public DialogActionListener(int i) {
        option = i;
    }

    private final void ignoreClick(DialogInterface dialogInterface, int i) {}

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index is ignored; MainClickListener's delete confirmation uses option 0 for
        // No and 3 for Yes.
        switch (option) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                MainActivity.popupPanel.setVisibility(View.GONE);
                break;
            case 3:
                MainActivity.deleteConfirmPanel.setVisibility(View.VISIBLE);
                break;
            default:
                dialogInterface.dismiss();
                break;
        }
    }
}
