// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.AudioSource.
package org.webrtc;

/**
 * Stand-in for WebRTC's AudioSource: the microphone source of an AudioTrack. Nothing is captured.
 */
public class AudioSource {
    AudioSource() {
    }
}
