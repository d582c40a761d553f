// Stand-in (own code, not the library) for BASSenc_MP3 add-on: com.un4seen.bass.BASSenc_MP3.
package com.un4seen.bass;

/**
 * Stand-in for the BASSenc_MP3 add-on's Java interface (native MP3 encoder). No encoder starts
 * on the host: the handle is 0.
 */
public class BASSenc_MP3 {
    /** Returns the encoder handle, 0 when the encoder cannot start. */
    public static int BASS_Encode_MP3_Start(int handle, String options, int flags, BASSenc.ENCODEPROCEX proc,
            Object user) {
        return 0;
    }
}
