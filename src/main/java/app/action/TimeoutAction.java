/*
 * Runnable that ends capture when a time limit passes. run() copies MainActivity.recorder into a
 * local, so the null check and stop() act on the same object even if the static field changes
 * meanwhile; the static is cleared only when a recorder was found.
 */
package app.action;

import app.callbacks.ImageLoadRequest;

import com.lightt.lorrefen2.MainActivity;

/**
 * What a timeout does: it stops and drops the shared recorder, so capture ends after its time
 * limit (the next mic-on starts a new one).
 */
public final class TimeoutAction implements Runnable
{
    public final int kind;

    public TimeoutAction(int kind)
    {
        this.kind = kind;
    }

    @Override
    public void run()
    {
        ImageLoadRequest recorder = MainActivity.recorder;

        if (recorder != null) {
            recorder.stop();
            MainActivity.recorder = null;
        }
    }
}
