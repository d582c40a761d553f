/*
 * Runs a WebRTC audio room through a signaling plugin handle. The constructor initializes the
 * PeerConnectionFactory and an RtcClient. joinRoom, createRoom and configureAudio send JSON
 * requests through the handle, and release tears the connection down. Requests are sent only once
 * signaling is set, and each is wrapped as {"message": {...}} inside a type-0 SignalingEvent.
 * setMicActive ties the microphone to MainActivity's static recorder: it starts capture through a
 * delayed DelayedTask and stops it directly.
 */
package app.call;

import app.holder.ValueHolder;
import app.rtc.PluginHandle;
import app.rtc.RtcClient;
import app.rtc.RtcMessageType;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import app.callbacks.ImageLoadRequest;

import com.lightt.lorrefen2.MainActivity;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.WebSocket;

import org.json.JSONObject;
import org.webrtc.PeerConnectionFactory;

public final class CallManager
{
    public final RtcClient connection;
    
    public final MainActivity activity;
    
    public int roomId;
    
    /**
     * Shared static mode read here and by PeerConfigurator; 1, 2 and 3 select audio directions
     * there, and 3 also adds volume 70 to join and configure requests.
     */
    public static int callState = 0;
    
    public final AudioManager audioManager;
    
    public static boolean callActive;
    public static boolean callReady;
    // Flipped by the mic-mute button (ClickHandler action 1) and passed to applyAudioState.
    public static boolean audioPermitted;
    public static boolean permissionToRecordAccepted;
    
    /**
     * Must be set before joinRoom, createRoom or configureAudio; while it is null those calls send
     * nothing.
     */
    public PluginHandle signaling;
    
    public static final String[] requiredPermissions = new String[] {"android.permission.RECORD_AUDIO"};
    
    public CallManager(MainActivity activity, int room)
    {
        roomId = 200111;
        roomId = room;
        this.activity = activity;
        connection = new RtcClient(new LogErrorListener(this));
        // The WebRTC factory has to be initialized before peer connections are created, so this
        // runs before the client is marked initialized.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(this.activity).createInitializationOptions());
        connection.initialized = Boolean.TRUE;
        this.audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
        BluetoothAdapter.getDefaultAdapter();
    }
    
    public static void joinRoom(CallManager manager)
    {
        Log.d(">>>>>>>>", "joinRoom: ");
        if (manager.signaling != null) {
            JSONObject object = new JSONObject();
            JSONObject object1 = new JSONObject();
        
            try {
                object.put("request", "join");
                object.put("room", manager.roomId);
                if (CallManager.callState == 3) {
                    object.put("volume", 70);
                }
                object1.put("message", object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        
            manager.signaling.sendMessage(new SignalingEvent(0, object1));
        }
    }
    
    public final void configureAudio(boolean audioEnabled)
    {
        if (this.signaling != null) {
            JSONObject message = new JSONObject();
            JSONObject configuration = new JSONObject();
            
            try {
                message.put("request", "configure");
                message.put("audio", audioEnabled);
                message.put("muted", audioEnabled);
                
                if (CallManager.callState == 3) {
                    message.put("volume", 70);
                }
                
                configuration.put("message", message);
            } catch (Exception e) {
                e.printStackTrace();
            }
            
            signaling.sendMessage(new SignalingEvent(0, configuration));
        }
    }
    
    public final void createRoom()
    {
        int roomNumber = roomId;
        
        Log.e("createRoom==========", Integer.toString(roomNumber));
        if (this.signaling != null) {
            JSONObject message = new JSONObject();
            JSONObject request = new JSONObject();

            try {
                message.put("request", "create");
                message.put("room", roomNumber);
                message.put("permanent", false);
                request.put("message", message);
            } catch (Exception e) {
                e.printStackTrace();
            }
    
            signaling.sendMessage(new SignalingEvent(0, request));
        }
    }
    
    public final void release()
    {
        RtcClient connection = this.connection;
        ValueHolder holder = connection.socketHolder;
        
        if (holder != null) {
            WebSocket socket = (WebSocket) holder.current;
            
            if (socket != null) {
                // Close code 1000 is the WebSocket normal-closure status; the holder is cleared so
                // a later release finds no socket to close.
                socket.close(1000, "manual close");
                holder.current = null;
            }
        }
        
        connection.session = null;
        connection.connected = Boolean.FALSE;
        Set entries = connection.handles.entrySet();
        Iterator iterator = entries.iterator();
        
        // detach every open plugin handle
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            PluginHandle handle = (PluginHandle) entry.getValue();
            // Each handle is closed locally, then a detach message carrying its handle id is sent
            // through its server.
            handle.close();
            
            JSONObject body = new JSONObject();
            handle.server.send(body, RtcMessageType.detach, handle.handleId);
        }
        
        // Pending transactions are removed one by one while holding the client's lock, which
        // guards the map against changes made under the same lock.
        synchronized (connection.lock) {
            Iterator pending = connection.transactions.entrySet().iterator();
            
            while (pending.hasNext()) {
                pending.next();
                pending.remove();
            }
        }
        
        // Audio capture is stopped last and the shared reference cleared, so a later DelayedTask
        // run builds a new recorder.
        ImageLoadRequest recorder = MainActivity.recorder;
        
        if (recorder != null) {
            recorder.stop();
            MainActivity.recorder = null;
        }
    }
    
    public final void setMicActive(boolean active)
    {
        // Turning the mic off stops and clears the shared recorder, then sends a configure request
        // with audio true.
        if (!active) {
            ImageLoadRequest capturer = MainActivity.recorder;
            
            if (capturer != null) {
                capturer.stop();
            }
            
            MainActivity.recorder = null;
            configureAudio(true);
        } else {
            
            MainActivity.micActive = true;
        
            int i = 0;
            configureAudio(false);
            String[] micNames = new String[]{
                    MainActivity.mic0User, MainActivity.mic1User, MainActivity.mic2User, MainActivity.mic3User,
                    MainActivity.mic4User, MainActivity.mic5User, MainActivity.mic6User, MainActivity.mic7User, MainActivity.mic8User
            };
            int micIndex = 0;
            
            // Scans the nine mic slots for the current user. Names of two characters or fewer are
            // skipped, a later match overwrites an earlier one, and slot 0 is used if none match;
            // if only mic3User equals userId, micIndex is 3.
            for (; i < 9; ++i) {
                if (micNames[i].length() > 2 && micNames[i].equals(MainActivity.userId)) {
                    micIndex = i;
                }
            }
    
            // Capture starts one second later on the calling thread's Looper, which must exist for
            // new Handler() to work.
            new Handler().postDelayed(new DelayedTask(micIndex, 0, this), 1000L);
        }
    }
}
