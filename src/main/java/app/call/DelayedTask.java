/*
 * Runnable that performs one deferred action chosen by type; only type 0 does anything, treating
 * target as a CallManager and value as a mic slot index. That action creates and starts a 44.1 kHz
 * mono 16-bit AudioRecord, publishes it as MainActivity.recorder, arms a timeout and hands reading
 * to a new thread. Any other type returns without effect.
 */
package app.call;

import app.profile.DispatchRunnable;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;

import app.action.TimeoutAction;
import app.callbacks.ImageLoadRequest;
import androidx.core.content.ContextCompat;
import app.holder.ValueHolder;
import app.timer.TimeoutRunnable;

import com.lightt.lorrefen2.MainActivity;

public final class DelayedTask implements Runnable
{
    public final int type;
    public final Object target;
    public final int value;
    
    public DelayedTask(int value, int type, Object target)
    {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run()
    {
        switch (type)
        {
            case 0:
            {
                // starts audio capture unless a recorder is already running
                CallManager manager = (CallManager) target;
                // An existing recorder means capture is already set up, so the task does nothing.
                if (MainActivity.recorder == null) {
                    Handler handler = new Handler();
                    // The mic slot index travels with the listener, together with a Handler bound
                    // to the running thread.
                    SheetStateListener listener = new SheetStateListener(value, handler);
                    ImageLoadRequest recorder = new ImageLoadRequest(3);
                    recorder.listener = listener;
                    Context context = manager.activity;
                    // The AudioRecord is only built when the record permission is granted; without it
                    // nothing is stored or started, so a later run may start capture.
                    if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                        // getMinBufferSize returns a negative error code for unsupported settings,
                        // so taking the max with 2048 always yields a positive size; a minimum of
                        // 1024 would also become 2048.
                        int bufferSize = Math.max(AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 2048);
                        recorder.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                    } else {
                        break;
                    }
                    // Published before recording starts so that later runs see it and skip setup.
                    MainActivity.recorder = recorder;
                    if (!recorder.recording) {
                        ValueHolder holder = new ValueHolder(9);
                        TimeoutAction action = new TimeoutAction(8);
                        TimeoutRunnable pending = (TimeoutRunnable) holder.current;
                        Handler timerHandler = holder.handler;
                        // replace any pending timeout with a new 15 minute one
                        if (pending != null) {
                            timerHandler.removeCallbacks(pending);
                            holder.current = null;
                        }
                        TimeoutRunnable timeout = new TimeoutRunnable(holder, action);
                        holder.current = timeout;
                        timerHandler.postDelayed(timeout, 900000L);
                        // The flag is set before startRecording and before the reader thread
                        // starts, so that thread sees recording already true.
                        recorder.recording = true;
                        ((AudioRecord) recorder.audioRecord).startRecording();
                        // Reading moves off the calling thread, and the thread is kept on the
                        // recorder.
                        DispatchRunnable reader = new DispatchRunnable(4, recorder);
                        Thread thread = new Thread(reader);
                        recorder.thread = thread;
                        thread.start();
                    }
                }
                break;
            }
        }
    }
}
