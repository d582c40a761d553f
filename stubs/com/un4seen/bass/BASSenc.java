// Stand-in (own code, not the library) for BASSenc add-on: com.un4seen.bass.BASSenc.
package com.un4seen.bass;

import java.nio.ByteBuffer;

/**
 * Stand-in for the BASSenc add-on's Java interface (native encoder). No encoder runs on the
 * host: stopping one reports failure.
 */
public class BASSenc {
    /** Receives encoded data; offset is its position in the output. */
    public interface ENCODEPROCEX {
        void ENCODEPROCEX(int handle, int channel, ByteBuffer buffer, int length, long offset, Object user);
    }

    public static boolean BASS_Encode_Stop(int handle) {
        return false;
    }
}
