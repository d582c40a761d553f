/*
 * Holds the static BASS recording state (record channel, encoder handle and byte buffer) and two
 * indexed callbacks. initBass prepares the audio device, and stopRecording hands the buffered
 * bytes to an UploadTask thread before releasing the channel, the encoder and the buffer.
 */
package app.lorrefen.handlers;

import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSenc;

import app.profile.IndexedCallback;
import ui.appbar.UploadTask;

import java.io.ByteArrayOutputStream;

/**
 * Voice recording state: BASS setup and stopping a recording with upload of the recorded data.
 */
public abstract class AudioRecorder {
    public static int recordChannel = 0;
    public static int encoderHandle = 0;
    public static String fileName;
    public static ByteArrayOutputStream recordBuffer;

    static {
        saveCallback = new IndexedCallback(4);
        stopCallback = new IndexedCallback(5);
    }

    public static void initBass() {
        // Uses device -1 at 22050 Hz; if initialization fails, the Opus plugin is not loaded at
        // all.
        if (!BASS.BASS_Init(-1, 22050, 0)) {
            return;
        }

        try {
            // A plugin load failure is only printed, so initBass still returns normally.
            BASS.BASS_PluginLoad("libbassopus.so", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void stopRecording(String name, boolean force) {
        fileName = name;

        // upload the recording when it has content or when forced
        if (recordBuffer.toByteArray().length > 100 || force) {
            String currentName = fileName;
            // The buffer reference is captured before recordBuffer is set to null at the end, so
            // the upload thread keeps the bytes after the static field is cleared.
            ByteArrayOutputStream buffer = recordBuffer;
            UploadTask task = new UploadTask(2);
            task.fileName = currentName;
            task.buffer = buffer;
            new Thread(task).start();
        }

        // Zero marks no active handle, and resetting to 0 keeps a repeated stop from freeing the
        // channel again.
        if (recordChannel != 0) {
            BASS.BASS_ChannelStop(recordChannel);
            recordChannel = 0;
            BASS.BASS_RecordFree();
        }

        if (encoderHandle != 0) {
            BASSenc.BASS_Encode_Stop(encoderHandle);
            encoderHandle = 0;
        }

        if (recordBuffer != null) {
            recordBuffer = null;
        }

    }

    public static final IndexedCallback saveCallback;

    public static final IndexedCallback stopCallback;
}
