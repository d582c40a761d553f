/*
 * RtcCallback holding a CallManager; onError throws a NullPointerException for every message.
 */
package app.call;

import app.rtc.RtcCallback;

public final class NullErrorListener implements RtcCallback
{
    public final CallManager callManager;

    public NullErrorListener(CallManager callManager)
    {
        this.callManager = callManager;
    }

    @Override
    public final void onError(String message)
    {
        throw null;
    }
}
