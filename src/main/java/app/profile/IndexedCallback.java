/*
 * Serves three separate callback contracts from one class, and the index fixed at construction
 * picks the behaviour. As a BASS record and encode callback, it keeps a recording running and
 * copies each encoded block into AudioRecorder.recordBuffer. As a ResultCallback, it takes a
 * parsed SVGA entity and starts it in the MainActivity view that the index names. Each use builds
 * its own instance, so the index never changes after construction, and the three contracts share
 * no state apart from it.
 */
package app.profile;

import app.lorrefen.handlers.AudioRecorder;
import app.lorrefen.handlers.ResultCallback;

import com.lightt.lorrefen2.MainActivity;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASSenc;

import java.nio.ByteBuffer;

/**
 * One callback object per use, picked by index. 4 takes the voice-note encoder's MP3 output
 * (AudioRecorder.saveCallback), 5 keeps the recording going (AudioRecorder.stopCallback), and 7
 * to 17 play a loaded SVGA frame: 7 the own-profile frame, 8 to 16 the frames of seats 0 to 8, 17
 * the profile card frame.
 */
public final class IndexedCallback implements ResultCallback, BASS.RECORDPROC, BASSenc.ENCODEPROCEX {
    /**
     * Only onResult reads the index; RECORDPROC and ENCODEPROCEX behave the same for every value.
     */
    public final int index;

    public IndexedCallback(int index) {
        this.index = index;
    }

    /**
     * The recorded samples reach the encoder on the channel itself, so this only keeps recording.
     */
    @Override
    public boolean RECORDPROC(int handle, ByteBuffer buffer, int length, Object user) {
        // Returning true tells BASS to keep the recording channel going; returning false would
        // stop it.
        return true;
    }

    /**
     * Appends each encoded MP3 block to the voice note, which AudioRecorder.stopRecording uploads.
     */
    @Override
    public void ENCODEPROCEX(int handle, int channel, ByteBuffer buffer, int length, long offset, Object user) {
        // The bytes are copied out of the encoder's buffer before they are written, so the stored
        // block does not depend on that buffer after the call; a block of length 417 becomes a
        // 417-byte array.
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        AudioRecorder.recordBuffer.write(bytes, 0, length);
    }

    @Override
    public void onResult(SVGAVideoEntity data) {
        SVGAImageView view;
        // Any index outside 7..16 falls to the default, so 17 and every other value, including 4
        // and 5, play in profileFrameAnimation.
        switch (index) {
            case 7:
                view = MainActivity.frameSvgaView;
                break;
            case 8:
                view = MainActivity.seatFrameSvga0;
                break;
            case 9:
                view = MainActivity.seatFrameSvga1;
                break;
            case 10:
                view = MainActivity.seatFrameSvga2;
                break;
            case 11:
                view = MainActivity.seatFrameSvga3;
                break;
            case 12:
                view = MainActivity.seatFrameSvga4;
                break;
            case 13:
                view = MainActivity.seatFrameSvga5;
                break;
            case 14:
                view = MainActivity.seatFrameSvga6;
                break;
            case 15:
                view = MainActivity.seatFrameSvga7;
                break;
            case 16:
                view = MainActivity.seatFrameSvga8;
                break;
            default:
                view = MainActivity.profileFrameAnimation;
                break;
        }
        // A fresh SVGADrawable wraps the entity each time and replaces whatever the view showed
        // before; startAnimation then plays the new drawable.
        view.setImageDrawable(new SVGADrawable(data));
        view.startAnimation();
    }
}
