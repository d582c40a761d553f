/*
 * Bridges one Janus plugin handle to one WebRTC peer connection. Outgoing plugin messages and
 * local ICE candidates go out through RtcClient.send, tagged with handleId. RtcClient routes
 * replies back through onEvent, which passes errors and data to the callbacks and applies any jsep
 * to the peer. The handle is its own SDP observer and peer observer, so offer creation, setting
 * descriptions and candidate gathering all call back into it. createOffer must run before a remote
 * jsep can be applied.
 */
package app.rtc;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 * One attached plugin handle: sends its messages through the client, owns the peer connection of
 * its local offer and hands plugin events to its callbacks.
 */
public final class PluginHandle implements SdpObserver, PeerConnection.Observer
{
    public final RtcClient server;
    public final long handleId;
    public final RtcCallback callbacks;
    /**
     * Null until createOffer runs and again after close; onEvent ignores a jsep while it is null.
     */
    private PeerConnection peer;

    public PluginHandle(RtcClient server, long handleId, RtcCallback callbacks)
    {
        this.server = server;
        this.handleId = handleId;
        this.callbacks = callbacks;
    }

    /**
     * Sends data.message as the body, with data.jsep when present.
     */
    public void sendMessage(RtcMessage message)
    {
        // The payload is cast to JSONObject; a missing "message" key throws JSONException, which
        // is reported through onError, and then nothing is sent.
        JSONObject data = (JSONObject) message.data;
        JSONObject request = new JSONObject();

        try {
            request.put("body", data.getJSONObject("message"));
            // putOpt leaves the key out when opt returns null, so a message without a jsep carries
            // only its body.
            request.putOpt("jsep", data.opt("jsep"));
        } catch (JSONException e) {
            callbacks.onError(e.getMessage());
            return;
        }
        // Passing this as the pending object lets RtcClient send an error reply to this
        // transaction to this handle's callbacks instead of the client's errorCallback.
        server.send(request, RtcMessageType.message, handleId, this);
    }

    /**
     * Builds a peer connection for callbacks.getConfig() and creates the local offer; the offer
     * goes to callbacks.sendJsep.
     */
    public void createOffer()
    {
        // The config is used without a null check, so callbacks that make offers must override
        // getConfig; the interface default returns null.
        MediaConfig media = callbacks.getConfig();
        // A new factory is built for each offer; WebRTC needs PeerConnectionFactory.initialize to
        // have run in the process before this builder is used.
        PeerConnectionFactory factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        // An empty ICE server list means no STUN or TURN server is configured for this peer.
        peer = factory.createPeerConnection(new PeerConnection.RTCConfiguration(new ArrayList<>()), this);

        // An audio track is added only when audioSend is set; without it the offer sends no local
        // audio.
        if (media.audioSend) {
            peer.addTrack(factory.createAudioTrack("audio0", factory.createAudioSource(new MediaConstraints())));
        }
        MediaConstraints constraints = new MediaConstraints();
        // The receive flags go in as the strings "true" or "false", the form that legacy offer
        // constraints take.
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", String.valueOf(media.audioReceive)));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", String.valueOf(media.videoReceive)));
        // The result comes back later through onCreateSuccess or onCreateFailure on a WebRTC
        // thread.
        peer.createOffer(this, constraints);
    }

    /**
     * Disposes the peer connection and forgets the handle; the caller sends the detach.
     */
    public void close()
    {
        // A second close, or a close before any offer, skips dispose because the field is already
        // null.
        if (peer != null) {
            peer.dispose();
            peer = null;
        }
        // Once the handle is removed, RtcClient drops any later plugindata whose sender is this
        // handleId.
        server.handles.remove(handleId);
    }

    // a plugin reply or event: errors go to onError, a jsep answer to the peer connection
    void onEvent(JSONObject data, JSONObject jsep)
    {
        // An error does not stop processing: the jsep is still applied and onMessage still
        // follows.
        if (data.has("error")) {
            callbacks.onError(data.optString("error"));
        }
        if (jsep != null && peer != null) {
            // fromCanonicalForm maps the lower-case type text, such as "answer", to the
            // SessionDescription type.
            SessionDescription.Type type = SessionDescription.Type.fromCanonicalForm(jsep.optString("type"));
            peer.setRemoteDescription(this, new SessionDescription(type, jsep.optString("sdp")));
        }
        // onMessage runs for every event, with jsep possibly null.
        callbacks.onMessage(data, jsep);
    }

    @Override
    public void onCreateSuccess(SessionDescription description)
    {
        // The local description is set before the jsep is passed on; setting it starts candidate
        // gathering, and each candidate reaches onIceCandidate.
        peer.setLocalDescription(this, description);
        JSONObject jsep = new JSONObject();

        try {
            // canonicalForm gives the lower-case type, which is "offer" for the description that
            // createOffer made.
            jsep.put("type", description.type.canonicalForm());
            jsep.put("sdp", description.description);
        } catch (JSONException e) {
            callbacks.onError(e.getMessage());
            return;
        }
        callbacks.sendJsep(jsep);
    }

    /**
     * Both set calls, local and remote, report success here, and nothing follows a successful set.
     */
    @Override
    public void onSetSuccess()
    {
    }

    @Override
    public void onCreateFailure(String error)
    {
        callbacks.onError(error);
    }

    @Override
    public void onSetFailure(String error)
    {
        callbacks.onError(error);
    }

    @Override
    public void onIceCandidate(IceCandidate candidate)
    {
        // The Boolean from isEnabled is unboxed here, so an override must not return null.
        if (!callbacks.isEnabled()) {
            return;
        }
        JSONObject request = new JSONObject();
        JSONObject body = new JSONObject();

        try {
            body.put("sdpMid", candidate.sdpMid);
            body.put("sdpMLineIndex", candidate.sdpMLineIndex);
            body.put("candidate", candidate.sdp);
            request.put("candidate", body);
        } catch (JSONException e) {
            // A failed put drops this one candidate silently, without calling onError.
            return;
        }
        // No pending object is stored, so an error reply to a trickle goes to the client's
        // errorCallback, not to this handle's callbacks.
        server.send(request, RtcMessageType.trickle, handleId);
    }

    /**
     * The remaining observer events need no handling here.
     */
    @Override
    public void onSignalingChange(PeerConnection.SignalingState state)
    {
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState state)
    {
    }

    @Override
    public void onIceConnectionReceivingChange(boolean receiving)
    {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState state)
    {
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates)
    {
    }

    @Override
    public void onAddStream(MediaStream stream)
    {
    }

    @Override
    public void onRemoveStream(MediaStream stream)
    {
    }

    @Override
    public void onDataChannel(DataChannel channel)
    {
    }

    @Override
    public void onRenegotiationNeeded()
    {
    }
}
