/*
 * RtcCallback given to CallManager's RtcClient; onError logs each message at error level under the
 * tag TAG.
 */
package app.call;

import android.util.Log;

import app.rtc.RtcCallback;

public final class LogErrorListener implements RtcCallback
{
    public final CallManager callManager;

    public LogErrorListener(CallManager callManager)
    {
        this.callManager = callManager;
    }

    @Override
    public final void onError(String message)
    {
        Log.e("TAG", message);
    }
}
