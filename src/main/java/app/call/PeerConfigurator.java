/*
 * RtcCallback whose behavior depends on mode. With mode 0, owner is a NullErrorListener, and the
 * object builds media settings from CallManager.callState and sends configure requests with a
 * JSEP. With any other mode, owner is a JSONObject returned as the payload. The error and other
 * callbacks do nothing.
 */
package app.call;

import app.rtc.MediaConfig;
import app.rtc.RtcCallback;

import com.lightt.lorrefen2.MainActivity;

import org.json.JSONObject;

public final class PeerConfigurator implements RtcCallback
{
    public final int mode;
    public final Object owner;
    
    public PeerConfigurator(int mode, Object owner)
    {
        this.mode = mode;
        this.owner = owner;
    }

    public final Boolean isEnabled()
    {
        return Boolean.TRUE;
    }
    
    public final MediaConfig getConfig()
    {
        // Only mode 0 supplies a media config.
        if (this.mode != 0) {
            return null;
        } else {
            MediaConfig config = new MediaConfig();
            config.videoSend = false;
            config.audioSend = false;
            config.audioReceive = false;
            config.videoReceive = false;
            // callState 1 receives audio only, 2 sends audio only, and 3 sends and receives audio
            // and also receives video; any other value leaves all four directions off.
            if (CallManager.callState == 1) {
                config.audioSend = false;
                config.audioReceive = true;
            } else if (CallManager.callState == 2) {
                config.audioSend = true;
                config.audioReceive = false;
                config.videoReceive = false;
            } else if (CallManager.callState == 3) {
                config.audioSend = true;
                config.audioReceive = true;
                config.videoReceive = true;
            }
            return config;
        }
    }

    public final JSONObject getPayload()
    {
        if (this.mode != 0) {
            return (JSONObject) this.owner;
        } else {
            return null;
        }
    }

    public final void sendJsep(JSONObject jsep)
    {
        if (mode != 0) {
            return;
        } else {
            try {
                JSONObject request = new JSONObject();
                JSONObject message = new JSONObject();
                message.put("request", "configure");
                // muted is set only for callState 3, where it follows MainActivity.micActive, and
                // for callState 2, where it is false; other states omit the key.
                if (CallManager.callState == 3 && !MainActivity.micActive) {
                    message.put("muted", true);
                } else if (CallManager.callState == 3 && MainActivity.micActive) {
                    message.put("muted", false);
                }
                if (CallManager.callState == 2) {
                    message.put("muted", false);
                }
                message.put("display", MainActivity.displayName);
                message.put("record", false);
                request.put("message", message);
                request.put("jsep", jsep);
                ((NullErrorListener) this.owner).callManager.signaling.sendMessage(new SignalingEvent(0, request));
            } catch (Exception e) {
                // Any exception, including a failed cast of owner or an unset signaling handle, is
                // printed and the request is dropped.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onError(String message)
    {
    }
    
    private void onJson(JSONObject json)
    {
    }
    
    private void onStatus(String status)
    {
    }
    
    private void onWarning(String warning)
    {
    }
}
