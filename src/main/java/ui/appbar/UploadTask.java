/*
 * The caller must set fileName and buffer before starting the thread. run() reads both once, opens
 * its own socket to MainActivity's upload host and port, and writes the framed upload. Nothing is
 * returned or reported, so success and failure look the same to the caller.
 */
package ui.appbar;

import com.lightt.lorrefen2.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;

/**
 * Uploads a recorded voice note over the upload socket, the same way BitmapUploadTask uploads an
 * image: the header line (fileName, e.g. "sndAudi~id~AudioShort@x@@stamp~"), then the length as a
 * 4-byte big-endian int, then the bytes. AudioRecorder.stopRecording runs it on its own thread.
 */
public final class UploadTask implements Runnable {
    public final int mode;
    public String fileName;
    public ByteArrayOutputStream buffer;

    public UploadTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                // One connection per upload, closed once the bytes are written.
                try {
                    Socket socket = new Socket(MainActivity.uploadHost, MainActivity.uploadPort);
                    PrintWriter writer = new PrintWriter(socket.getOutputStream());
                    // println ends the header with the platform line separator, which lets the
                    // receiver read exactly one line before the length.
                    writer.println(this.fileName);
                    writer.flush();
                    byte[] bytes = this.buffer.toByteArray();
                    DataOutputStream dataStream = new DataOutputStream(socket.getOutputStream());
                    // The byte count tells the receiver where the payload ends: a 1,500-byte note
                    // is sent as 00 00 05 DC, followed by the bytes.
                    dataStream.writeInt(bytes.length);
                    dataStream.write(bytes, 0, bytes.length);
                    dataStream.close();
                    socket.close();
                } catch (IOException error) {
                    error.printStackTrace();
                }
                return;
        }
    }
}
