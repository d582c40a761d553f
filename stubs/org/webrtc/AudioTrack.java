// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.AudioTrack.
package org.webrtc;

/**
 * Stand-in for WebRTC's AudioTrack: an audio track that carries no sound.
 */
public class AudioTrack extends MediaStreamTrack {
    AudioTrack(String id) {
        super(id);
    }
}
