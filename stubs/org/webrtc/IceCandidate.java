// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.IceCandidate.
package org.webrtc;

/**
 * Stand-in for WebRTC's IceCandidate: one candidate line of a media section.
 */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
