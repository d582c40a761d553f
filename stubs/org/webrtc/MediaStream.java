// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.MediaStream.
package org.webrtc;

/**
 * Stand-in for WebRTC's MediaStream (a remote stream in PeerConnection.Observer). The stand-in
 * never receives one.
 */
public class MediaStream {
    MediaStream() {
    }
}
