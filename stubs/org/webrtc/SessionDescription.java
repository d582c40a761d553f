// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.SessionDescription.
package org.webrtc;

import java.util.Locale;

/**
 * Stand-in for WebRTC's SessionDescription: an SDP text with its type.
 */
public class SessionDescription {
    public enum Type {
        OFFER,
        PRANSWER,
        ANSWER,
        ROLLBACK;

        /** "offer", "pranswer", "answer" or "rollback". */
        public String canonicalForm() {
            return name().toLowerCase(Locale.US);
        }

        public static Type fromCanonicalForm(String canonical) {
            return Type.valueOf(canonical.toUpperCase(Locale.US));
        }
    }

    public final Type type;
    public final String description;

    public SessionDescription(Type type, String description) {
        this.type = type;
        this.description = description;
    }
}
