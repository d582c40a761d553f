// Stand-in (own code, not the library) for BASSenc_MP3 add-on: com.un4seen.bass.BASSenc_MP3.
package com.un4seen.bass;

/**
 * Stand-in for the BASSenc_MP3 add-on's Java interface (native MP3 encoder). The options are
 * ignored and the channel's PCM is handed on unencoded (BASSenc).
 */
public class BASSenc_MP3 {
    /** Returns the encoder handle, 0 for a channel that is not recording. */
    public static int BASS_Encode_MP3_Start(int handle, String options, int flags, BASSenc.ENCODEPROCEX proc,
            Object user) {
        // Flags are ignored and any nonzero handle is accepted here; BASS rejects an invalid
        // channel handle.
        return handle == 0 ? 0 : BASSenc.attach(handle, proc, user);
    }
}
