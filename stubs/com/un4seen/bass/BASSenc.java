// Stand-in (own code, not the library) for BASSenc add-on: com.un4seen.bass.BASSenc.
package com.un4seen.bass;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the BASSenc add-on's Java interface (native encoder). An encoder is attached to a
 * channel (BASSenc_MP3) and gets every block the channel delivers, passed on as it is: the
 * stand-in encodes nothing.
 */
public class BASSenc {
    /** Receives encoded data; offset is its position in the output. */
    public interface ENCODEPROCEX {
        void ENCODEPROCEX(int handle, int channel, ByteBuffer buffer, int length, long offset, Object user);
    }

    // Encoders by handle.
    static final Map<Integer, Encoder> encoders = new ConcurrentHashMap<>();
    private static int nextHandle = 1;

    public static boolean BASS_Encode_Stop(int handle) {
        // Only an encoder handle is looked up here; BASS also accepts a channel handle and then
        // stops every encoder on that channel.
        return encoders.remove(handle) != null;
    }

    static synchronized int attach(int channel, ENCODEPROCEX proc, Object user) {
        int handle = nextHandle++;
        encoders.put(handle, new Encoder(handle, channel, proc, user));
        return handle;
    }

    // A channel's block reaches each encoder attached to it.
    static void deliver(int channel, byte[] block) {
        for (Encoder e : encoders.values()) {
            if (e.channel == channel && e.proc != null) {
                e.proc.ENCODEPROCEX(e.handle, channel, ByteBuffer.wrap(block), block.length, e.offset, e.user);
                e.offset += block.length;
            }
        }
    }

    static final class Encoder {
        final int handle;
        final int channel;
        final ENCODEPROCEX proc;
        final Object user;
        long offset;

        Encoder(int handle, int channel, ENCODEPROCEX proc, Object user) {
            this.handle = handle;
            this.channel = channel;
            this.proc = proc;
            this.user = user;
        }
    }
}
