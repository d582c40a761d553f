/*
 * Carries UI-thread work posted by sockets, adapters and the JavaScript bridge as one Runnable
 * whose owner and data are untyped; run casts them according to the mode. Modes 2, 3 and 5 end in
 * code elsewhere (ActivityTask, RoomUiHelper), and mode 4 updates the bet panel directly. The
 * casts are unchecked, so each caller must pair its mode with the owner and data types listed
 * above.
 */
package app.tasks;

import android.view.View;

import app.chat.RoomUiHelper;
import app.lorrefen.handlers.ActivityTask;
import app.lorrefen.handlers.BetPanel;
import app.lorrefen.handlers.ChatListAdapter;
import app.lorrefen.handlers.ChatSocketClient;
import app.lorrefen.handlers.JsBridge;

import com.lightt.lorrefen2.MainActivity;

/**
 * UI-thread jobs, picked by mode; owner and data depend on it. 2: the lobby room row
 * (ChatListAdapter, room record) joins its room once the loading dialog has shown. 3: the main
 * socket (ChatSocketClient, raw frame) hands a frame to RoomUiHelper.handleServerMessage. 4: the
 * bet panel (BetPanel, showMsgWinSlots message) shows the round's result. 5: the coins page
 * (JsBridge, coin package record) asks to confirm the purchase.
 */
public final class SetCoinsTask implements Runnable {
    public final Object owner;
    public final int mode;
    public final Object data;

    public SetCoinsTask(Object owner, int mode, Object data) {
        this.owner = owner;
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final void run() {
        // Only 2, 3 and 4 are tested, so 5 and any unlisted value, including 0 and 1, open the
        // confirm dialog.
        switch (mode) {
            case 2: {
                // Field 0 of the room record is the room id; ActivityTask's rejoin path looks the
                // room up by it and connects.
                ChatListAdapter adapter = (ChatListAdapter) owner;
                // loadingDialog is dismissed without a null check, so it must already exist when
                // mode 2 runs.
                MainActivity.loadingDialog.dismiss();
                MainActivity.roomId = ((String[]) data)[0];
                // ActivityTask runs inline on this UI thread, not posted, so the rejoin starts
                // before run returns.
                new ActivityTask(adapter.activity, 2).run();
                return;
            }
            case 3:
                RoomUiHelper.handleServerMessage(((ChatSocketClient) owner).activity, (String) data);
                return;
            case 4: {
                // The result text is field 1 of the message; the overlay closes on a tap
                // (BetClickListener 0).
                BetPanel panel = (BetPanel) owner;
                // The negative limit keeps trailing empty fields: "x~won~" gives ["x","won",""],
                // so parts[1] is "won".
                String[] parts = ((String) data).split("~", -1);
                panel.label.setText(parts[1]);
                panel.overlay.setVisibility(View.VISIBLE);
                return;
            }
            default:
                // The dialog's Yes runs ConfirmActionListener 2, which sends PayCoinsStore.
                RoomUiHelper.showConfirmDialog(((JsBridge) owner).activity, (String) data);
                return;
        }
    }
}
