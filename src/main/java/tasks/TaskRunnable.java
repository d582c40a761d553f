/*
 * Runs one blocking socket action chosen by mode. Every mode falls to default, which casts target
 * to the WebSocket client and closes it.
 */
package tasks;

import tech.gusavila92.websocketclient.WebSocketClient;

/**
 * Socket work run off the UI thread. Mode 2 (DelayedAction 6) closes the room connection.
 */
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int mode;

    public TaskRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                ((WebSocketClient) target).close();
                return;
        }
    }
}
