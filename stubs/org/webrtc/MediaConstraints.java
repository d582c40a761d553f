// Stand-in (own code, not the library) for WebRTC Android SDK: org.webrtc.MediaConstraints.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for WebRTC's MediaConstraints: mandatory and optional key/value pairs.
 */
public class MediaConstraints {
    public static class KeyValuePair {
        private final String key;
        private final String value;

        public KeyValuePair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }

    public final List<KeyValuePair> mandatory = new ArrayList<>();
    public final List<KeyValuePair> optional = new ArrayList<>();

    // true when a mandatory or optional pair sets key to "true"
    boolean isTrue(String key) {
        for (List<KeyValuePair> pairs : List.of(mandatory, optional)) {
            for (KeyValuePair pair : pairs) {
                if (pair.getKey().equals(key)) {
                    return "true".equals(pair.getValue());
                }
            }
        }
        return false;
    }
}
