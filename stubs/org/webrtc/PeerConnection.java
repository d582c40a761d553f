// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.PeerConnection.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WebRTC's PeerConnection. It only negotiates: createOffer writes an SDP offer for
 * the added audio track and the OfferToReceiveAudio/Video constraints; setting a description
 * only reports success. No ICE candidates are gathered and no media flows. Observers are called on the
 * factory's signaling thread.
 */
public class PeerConnection {
    public enum SignalingState {
        STABLE,
        HAVE_LOCAL_OFFER,
        HAVE_LOCAL_PRANSWER,
        HAVE_REMOTE_OFFER,
        HAVE_REMOTE_PRANSWER,
        CLOSED
    }

    public enum IceConnectionState {
        NEW,
        CHECKING,
        CONNECTED,
        COMPLETED,
        FAILED,
        DISCONNECTED,
        CLOSED
    }

    public enum IceGatheringState {
        NEW,
        GATHERING,
        COMPLETE
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();
    }

    /** A STUN/TURN server; the stand-in gathers no candidates, so none is used. */
    public static class IceServer {
        private IceServer() {
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final Observer observer;
    private final List<MediaStreamTrack> tracks = new ArrayList<>();
    private boolean disposed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public RtpSender addTrack(MediaStreamTrack track) {
        synchronized (this) {
            tracks.add(track);
        }
        // No onRenegotiationNeeded call follows here, although WebRTC fires it after a track is
        // added.
        return new RtpSender();
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        boolean send;
        synchronized (this) {
            send = !tracks.isEmpty();
        }
        boolean receiveAudio = constraints != null && constraints.isTrue("OfferToReceiveAudio");
        boolean receiveVideo = constraints != null && constraints.isTrue("OfferToReceiveVideo");
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n");
        sdp.append("o=- ").append(System.currentTimeMillis()).append(" 2 IN IP4 127.0.0.1\r\n");
        sdp.append("s=-\r\n");
        sdp.append("t=0 0\r\n");
        sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\n");
        sdp.append("c=IN IP4 0.0.0.0\r\n");
        sdp.append("a=mid:0\r\n");
        sdp.append("a=").append(direction(send, receiveAudio)).append("\r\n");
        sdp.append("a=rtpmap:111 opus/48000/2\r\n");
        if (receiveVideo) {
            sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\n");
            sdp.append("c=IN IP4 0.0.0.0\r\n");
            sdp.append("a=mid:1\r\n");
            sdp.append("a=recvonly\r\n");
            sdp.append("a=rtpmap:96 VP8/90000\r\n");
        }
        SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, sdp.toString());
        post(() -> sdpObserver.onCreateSuccess(offer));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            // The state is always HAVE_LOCAL_OFFER here, and the description is neither checked
            // nor kept; WebRTC derives the state from the type, so a local answer returns it to
            // STABLE.
            observer.onSignalingChange(SignalingState.HAVE_LOCAL_OFFER);
            sdpObserver.onSetSuccess();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            // The state is always STABLE here, whatever the type; in WebRTC a remote offer leads
            // to HAVE_REMOTE_OFFER, and a malformed SDP calls onSetFailure.
            observer.onSignalingChange(SignalingState.STABLE);
            sdpObserver.onSetSuccess();
        });
    }

    /** Closes the connection; pending observer calls are dropped. */
    public void dispose() {
        synchronized (this) {
            disposed = true;
            tracks.clear();
        }
    }

    private void post(Runnable callback) {
        PeerConnectionFactory.signalingThread.execute(() -> {
            synchronized (this) {
                if (disposed) {
                    return;
                }
            }
            callback.run();
        });
    }

    private static String direction(boolean send, boolean receive) {
        if (send) {
            return receive ? "sendrecv" : "sendonly";
        }
        return receive ? "recvonly" : "inactive";
    }
}
