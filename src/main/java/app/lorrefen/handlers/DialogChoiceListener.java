/*
 * Dialog button listener that routes every click to one of three handlers. The handler is chosen
 * by the which value given at construction, not by the button index the dialog passes in, and any
 * other value ignores the click.
 */
package app.lorrefen.handlers;

import android.content.DialogInterface;

public final class DialogChoiceListener implements android.content.DialogInterface.OnClickListener {
    /**
     * 0, 1 or 2 selects the handler; the dialog's own index is only passed through.
     */
    public final int which;

    public DialogChoiceListener(int i) {
        this.which = i;
    }
    private final void onChoiceOne(DialogInterface dialog, int which) {
    };
    private final void onChoiceTwo(DialogInterface dialog, int which) {
    };
    private final void onChoiceThree(DialogInterface dialog, int which) {
    };

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
               onChoiceOne(dialogInterface,i);
                return;
            case 1:
                onChoiceTwo(dialogInterface,i);
                return;
            case 2:
                onChoiceThree(dialogInterface,i);
                return;
        }
    }
}
