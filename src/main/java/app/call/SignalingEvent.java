/*
 * RtcMessage subtype passing its type and payload straight to RtcMessage.
 */
package app.call;

import app.rtc.RtcMessage;

public final class SignalingEvent extends RtcMessage
{
    public SignalingEvent(int type, Object data)
    {
        super(type, data);
    }
}
