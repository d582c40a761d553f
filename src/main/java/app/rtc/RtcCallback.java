/*
 * Lets one object serve both RtcClient and PluginHandle. The defaults make every method except
 * onError optional, so a listener used only for client errors implements just that one.
 */
package app.rtc;

import org.json.JSONObject;

/**
 * Callbacks of the client and of a plugin handle. Only onError is required; a handle also asks
 * for its media, hands over the local offer and passes on plugin events.
 */
public interface RtcCallback
{
    void onError(String message);

    // media of the local offer
    default MediaConfig getConfig()
    {
        // PluginHandle.createOffer reads the result without a null check, so callbacks given to
        // handles that make offers need an override.
        return null;
    }

    // the local offer as {"type":"offer","sdp":...}, once it is created
    default void sendJsep(JSONObject jsep)
    {
    }

    // true sends local ICE candidates as trickle requests
    default Boolean isEnabled()
    {
        // Boxed TRUE by default, so candidates trickle unless an override returns FALSE.
        return Boolean.TRUE;
    }

    // plugin data of an event or reply, with the gateway's jsep or null
    default void onMessage(JSONObject data, JSONObject jsep)
    {
    }
}
