/*
 * Uploads a bitmap and a text line to a socket server in two stages. A task built with any nonzero
 * mode opens a socket to MainActivity.uploadHost and uploadPort and stores it in the shared
 * MainActivity.uploadSocket field. It then starts a second task with mode 0 on a new thread, and
 * that task writes to whatever uploadSocket holds when it runs. So mode 0 must run only after a
 * successful connect, and all uploads share the one static socket.
 */
package app.lorrefen.handlers;

import android.graphics.Bitmap;

import com.lightt.lorrefen2.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;

public final class BitmapUploadTask implements Runnable {

    public final Bitmap bitmap;
    public final String message;
    /**
     * 0 means send over the already open uploadSocket; any other value means connect first and
     * then hand off to a mode-0 task.
     */
    public final int mode;

    public BitmapUploadTask(String message, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.message = message;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0: {
                // Sends the text line, then the JPEG length and bytes over the open socket.
                PrintWriter writer;
                try {
                    // The text line is flushed before the image bytes go out on the same stream,
                    // so the receiver sees the line first; if this write fails, the image is not
                    // sent.
                    writer = new PrintWriter(MainActivity.uploadSocket.getOutputStream());
                    writer.println(this.message);
                    writer.flush();
                } catch (IOException error) {
                    error.printStackTrace();
                    return;
                }

                try {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    Bitmap image = this.bitmap;
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                    image.compress(format, 90, buffer);
                    OutputStream outputStream = MainActivity.uploadSocket.getOutputStream();
                    DataOutputStream dataStream = new DataOutputStream(outputStream);
                    // The length goes out as a 4-byte big-endian int ahead of the JPEG bytes,
                    // which are compressed at quality 90; a 1500-byte image, for example, is
                    // prefixed with 00 00 05 DC.
                    dataStream.writeInt(buffer.toByteArray().length);
                    byte[] bytes = buffer.toByteArray();
                    dataStream.write(bytes, 0, bytes.length);
                    dataStream.close();
                    outputStream.close();
                    // Closing the streams and the socket ends the upload, so each later upload
                    // needs a fresh connect by a nonzero-mode task.
                    MainActivity.uploadSocket.close();
                } catch (Exception error) {
                    error.printStackTrace();
                }

                return;
            }
            default: {
                // Connects, then uploads on a new thread.
                try {
                    MainActivity.uploadSocket = new Socket(MainActivity.uploadHost, MainActivity.uploadPort);
                    // The message and bitmap are handed to a new thread, so the send runs off the
                    // thread that connected; a failed connect is only logged, and nothing is sent.
                    if (MainActivity.uploadSocket.isConnected()) {
                        String message = this.message;
                        Bitmap image = this.bitmap;
                        (new Thread(new BitmapUploadTask(message, image, 0))).start();
                    }
                } catch (UnknownHostException error) {
                    error.printStackTrace();
                } catch (IOException error) {
                    error.printStackTrace();
                }

            }
        }
    }
}
