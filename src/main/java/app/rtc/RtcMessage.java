/*
 * A tagged payload for PluginHandle.sendMessage, which casts data to a JSONObject, so type 0
 * messages must carry one.
 */
package app.rtc;

/**
 * A request for a plugin handle. Type 0 is a plugin message whose data holds "message" (the body)
 * and optionally "jsep".
 */
public class RtcMessage
{
    public final int type;
    public final Object data;

    public RtcMessage(int type, Object data)
    {
        this.type = type;
        this.data = data;
    }
}
