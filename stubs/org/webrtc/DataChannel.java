// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.DataChannel.
package org.webrtc;

/**
 * Stand-in for WebRTC's DataChannel (in PeerConnection.Observer). The stand-in never opens one.
 */
public class DataChannel {
    DataChannel() {
    }
}
