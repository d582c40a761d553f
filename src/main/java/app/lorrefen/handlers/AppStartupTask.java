/*
 * Runnable that, for type 0, shows a short toast reporting a failed SVGA download through the
 * stored Context; any other type does nothing when run.
 */
package app.lorrefen.handlers;

import android.content.Context;
import android.widget.Toast;

public final class AppStartupTask implements Runnable {
    public final int type;
    public final Context context;

    public AppStartupTask(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                Toast.makeText(context, "Error downloading SVGA file", Toast.LENGTH_SHORT).show();
                break;
            }
        }

    }
}
