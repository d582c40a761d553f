// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.RtpSender.
package org.webrtc;

/**
 * Stand-in for WebRTC's RtpSender: the sender of one added track. Nothing is sent.
 */
public class RtpSender {
    RtpSender() {
    }
}
