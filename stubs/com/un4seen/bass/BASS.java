// Stand-in (own code, not the library) for BASS audio library: com.un4seen.bass.BASS.
package com.un4seen.bass;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Stand-in for the BASS audio library's Java interface (com.un4seen.bass.BASS), whose work is
 * done by a native device library. Playback init reports failure. Recording runs on its own
 * thread: every 100 ms it hands a block of 16-bit PCM, read from the host's AudioRecord where it
 * gives one and silence otherwise, to the channel's encoders (BASSenc) and then to the RECORDPROC.
 */
public class BASS {
    /** Receives recorded sample data; return false to stop recording. */
    public interface RECORDPROC {
        boolean RECORDPROC(int handle, ByteBuffer buffer, int length, Object user);
    }

    private static Recording recording;
    private static int nextHandle = 1;

    public static boolean BASS_Init(int device, int freq, int flags) {
        // Always false for any device, and nothing starts; the library's BASS_Init opens the
        // output device and returns true on success.
        return false;
    }

    /** Returns the plugin handle, 0 when it cannot be loaded. */
    public static int BASS_PluginLoad(String file, int flags) {
        // The file is never loaded; the library loads the add-on and returns a nonzero handle on
        // success.
        return 0;
    }

    /** Stops the recording channel; returns once its thread has delivered its last block. */
    public static boolean BASS_ChannelStop(int handle) {
        Recording r;
        synchronized (BASS.class) {
            r = recording != null && recording.handle == handle ? recording : null;
        }
        if (r == null) {
            return false;
        }
        r.end();
        return true;
    }

    public static boolean BASS_RecordInit(int device) {
        // True for any device, even one that does not exist; the library returns false when the
        // device cannot be opened.
        return true;
    }

    /** Returns the recording channel, 0 when one is already recording. */
    public static synchronized int BASS_RecordStart(int freq, int chans, int flags, RECORDPROC proc, Object user) {
        if (recording != null && recording.isAlive()) {
            return 0;
        }
        // flags are ignored, so samples are always 16-bit and blocks always 100 ms; the library
        // takes sample format and period from them.
        recording = new Recording(nextHandle++, freq, chans, proc, user);
        recording.start();
        return recording.handle;
    }

    public static boolean BASS_RecordFree() {
        Recording r;
        synchronized (BASS.class) {
            r = recording;
            recording = null;
        }
        if (r != null) {
            r.end();
        }
        return true;
    }

    /** One recording channel: reads 100 ms blocks until stopped or its RECORDPROC says stop. */
    private static final class Recording extends Thread {
        final int handle;
        private final int freq;
        private final int chans;
        private final RECORDPROC proc;
        private final Object user;
        private volatile boolean running = true;

        Recording(int handle, int freq, int chans, RECORDPROC proc, Object user) {
            super("BASS record");
            this.handle = handle;
            this.freq = freq;
            this.chans = chans;
            this.proc = proc;
            this.user = user;
            setDaemon(true);
        }

        void end() {
            running = false;
            if (Thread.currentThread() != this) {
                try {
                    join(2000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }

        @Override
        public void run() {
            byte[] block = new byte[freq * chans * 2 / 10];
            AudioRecord source = open(block.length);
            long start = System.currentTimeMillis();
            try {
                for (long n = 1; running; n++) {
                    int length = source == null ? -1 : source.read(block, 0, block.length);
                    if (length <= 0) {
                        Arrays.fill(block, (byte) 0);
                        length = block.length;
                    }
                    BASSenc.deliver(handle, Arrays.copyOf(block, length));
                    if (proc != null && !proc.RECORDPROC(handle, ByteBuffer.wrap(block, 0, length), length, user)) {
                        break;
                    }
                    // Paced to real time, as a device delivers.
                    long wait = start + n * 100 - System.currentTimeMillis();
                    if (wait > 0) {
                        Thread.sleep(wait);
                    }
                }
            } catch (InterruptedException e) {
                // stopped
            } finally {
                if (source != null) {
                    source.release();
                }
            }
        }

        // The host's microphone, or null when it has none.
        private AudioRecord open(int size) {
            try {
                int channels = chans == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
                AudioRecord r = new AudioRecord(MediaRecorder.AudioSource.MIC, freq, channels,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(size * 2,
                                AudioRecord.getMinBufferSize(freq, channels, AudioFormat.ENCODING_PCM_16BIT)));
                if (r.getState() != AudioRecord.STATE_INITIALIZED) {
                    r.release();
                    return null;
                }
                r.startRecording();
                return r;
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
