// Stand-in (own code, not the library) for BASS audio library: com.un4seen.bass.BASS.
package com.un4seen.bass;

import java.nio.ByteBuffer;

/**
 * Stand-in for the BASS audio library's Java interface (com.un4seen.bass.BASS), whose work is
 * done by a native device library. The host has no audio device: init and recording report
 * failure, handles are 0, and nothing is played or recorded.
 */
public class BASS {
    /** Receives recorded sample data; return false to stop recording. */
    public interface RECORDPROC {
        boolean RECORDPROC(int handle, ByteBuffer buffer, int length, Object user);
    }

    public static boolean BASS_Init(int device, int freq, int flags) {
        return false;
    }

    /** Returns the plugin handle, 0 when it cannot be loaded. */
    public static int BASS_PluginLoad(String file, int flags) {
        return 0;
    }

    public static boolean BASS_ChannelStop(int handle) {
        return false;
    }

    public static boolean BASS_RecordInit(int device) {
        return false;
    }

    /** Returns the recording channel, 0 when recording cannot start. */
    public static int BASS_RecordStart(int freq, int chans, int flags, RECORDPROC proc, Object user) {
        return 0;
    }

    public static boolean BASS_RecordFree() {
        return false;
    }
}
