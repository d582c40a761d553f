// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.SdpObserver.
package org.webrtc;

/**
 * Stand-in for WebRTC's SdpObserver: results of creating and setting session descriptions.
 */
public interface SdpObserver {
    void onCreateSuccess(SessionDescription sdp);

    void onSetSuccess();

    void onCreateFailure(String error);

    void onSetFailure(String error);
}
