// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.MediaStreamTrack.
package org.webrtc;

/**
 * Stand-in for WebRTC's MediaStreamTrack: a track id and nothing else (no media on the host).
 */
public class MediaStreamTrack {
    private final String id;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
