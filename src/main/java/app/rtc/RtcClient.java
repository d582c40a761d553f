/*
 * Speaks the Janus JSON protocol over a single OkHttp WebSocket. connect opens the socket and
 * sends create; the reply's session id starts the keepalive timer and triggers attach, and the
 * attach reply yields the PluginHandle given to the listener. Every request gets a new transaction
 * number. The transactions map remembers which requests still await an answer, so onMessage can
 * tell session setup, per-handle errors and plugin events apart. Handles sit in a concurrent map
 * keyed by their Janus id, which PluginHandle.close also changes.
 */
package app.rtc;

import app.holder.ValueHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Janus client over one OkHttp WebSocket: creates a session, keeps it alive, attaches the
 * AudioBridge plugin and routes replies and events to the handles. Callbacks run on the
 * socket's reader thread.
 */
public final class RtcClient extends WebSocketListener
{
    /**
     * The plugin name sent in the attach request once a session exists.
     */
    public static final String AUDIO_BRIDGE = "janus.plugin.audiobridge";

    // gateway address, set by MainActivity before connect()
    public static String janusUrl;
    // a session the gateway hears nothing from for 60 s times out
    private static final long KEEPALIVE_MS = 30000;
    /**
     * One static daemon timer serves every client, and its daemon thread does not keep the process
     * alive on its own.
     */
    private static final Timer KEEPALIVE = new Timer("janus keepalive", true);

    public interface AttachListener
    {
        void onAttached(PluginHandle handle);
    }

    public final RtcCallback errorCallback;
    /**
     * Holds the current WebSocket. send reads it on every call, and replacing it ends the old
     * socket's keepalive task at that task's next run.
     */
    public final ValueHolder socketHolder = new ValueHolder(0);
    /**
     * Concurrent because the reader thread inserts and looks up handles while close removes them
     * from whatever thread calls it.
     */
    public final Map<Long, PluginHandle> handles = new ConcurrentHashMap<>();
    // transaction -> what answers it: a RtcMessageType (create, attach) or the sending PluginHandle
    public final Map<String, Object> transactions = new HashMap<>();
    /**
     * Guards transactions, which send may fill from any thread while onMessage drains it on the
     * reader thread.
     */
    public final Object lock = new Object();
    /**
     * Null until the create reply arrives; send adds session_id only once it is set, so the create
     * request itself goes without one.
     */
    public Long session;
    public Boolean initialized = Boolean.FALSE;
    public Boolean connected = Boolean.FALSE;
    /**
     * Starts at 0 and is incremented before use, so the first transaction is "1", then "2" and so
     * on.
     */
    private final AtomicLong nextTransaction = new AtomicLong();
    private RtcCallback pluginCallbacks;
    private AttachListener attachListener;

    public RtcClient(RtcCallback errorCallback)
    {
        this.errorCallback = errorCallback;
    }

    /**
     * Opens the socket to janusUrl, creates a session and attaches one AudioBridge handle, which
     * goes to listener. Requests sent before the socket opens are queued by OkHttp.
     */
    public void connect(RtcCallback callbacks, AttachListener listener)
    {
        // Stored for later: the attached handle gets pluginCallbacks and attachListener receives
        // that handle, both on the reader thread.
        pluginCallbacks = callbacks;
        attachListener = listener;
        Request request = new Request.Builder().url(janusUrl).header("Sec-WebSocket-Protocol", "janus-protocol").build();
        // A new OkHttpClient is made on each connect, and this object is the socket's listener.
        socketHolder.current = new OkHttpClient().newWebSocket(request, this);
        // create is sent with RtcMessageType.create as its pending marker, which is how onMessage
        // recognises the session reply.
        send(new JSONObject(), RtcMessageType.create, 0, RtcMessageType.create);
    }

    public void send(JSONObject message, RtcMessageType type, long handleId)
    {
        // Fire-and-forget form with no pending entry, so a reply is matched only as plugindata,
        // and an error reply goes to errorCallback.
        send(message, type, handleId, null);
    }

    /**
     * Adds janus, transaction, session_id and handle_id (when set) to message and sends it. Does
     * nothing once the socket is gone.
     */
    void send(JSONObject message, RtcMessageType type, long handleId, Object pending)
    {
        WebSocket socket = (WebSocket) socketHolder.current;

        // With no socket set, the message is dropped without any error.
        if (socket == null) {
            return;
        }
        String transaction = Long.toString(nextTransaction.incrementAndGet());

        try {
            message.put("janus", type.name());
            message.put("transaction", transaction);
            if (session != null) {
                // Once the create reply has set session to 42, for example, every later request
                // carries session_id 42.
                message.put("session_id", session.longValue());
            }
            // A handleId of 0 means no handle, so create, attach and keepalive requests omit
            // handle_id.
            if (handleId != 0) {
                message.put("handle_id", handleId);
            }
        } catch (JSONException e) {
            errorCallback.onError(e.getMessage());
            return;
        }
        // The entry is stored before the frame is sent, so a reply cannot arrive ahead of its
        // registration.
        if (pending != null) {
            synchronized (lock) {
                transactions.put(transaction, pending);
            }
        }
        socket.send(message.toString());
    }

    @Override
    public void onMessage(WebSocket webSocket, String text)
    {
        try {
            JSONObject json = new JSONObject(text);
            String janus = json.optString("janus");
            // The null fallback makes transaction null when the field is absent, so events without
            // a transaction skip the lookup.
            String transaction = json.optString("transaction", null);
            Object pending = null;

            // an ack leaves the transaction open for the event that follows
            if (transaction != null && !janus.equals("ack")) {
                synchronized (lock) {
                    // remove, not get: each transaction is answered once, so a later reply with
                    // the same number finds nothing pending.
                    pending = transactions.remove(transaction);
                }
            }
            if (janus.equals("error")) {
                // An error that answers a handle's request goes to that handle's callbacks; any
                // other error, including one for create or attach, goes to errorCallback.
                String reason = json.getJSONObject("error").optString("reason");
                (pending instanceof PluginHandle ? ((PluginHandle) pending).callbacks : errorCallback).onError(reason);
            } else if (pending == RtcMessageType.create) {
                // getLong throws JSONException when data.id is missing, and the catch below
                // reports it through errorCallback.
                session = json.getJSONObject("data").getLong("id");
                connected = Boolean.TRUE;
                // Keepalives start only now that there is a session to keep, and the first one
                // fires 30 s later.
                keepAlive(webSocket);
                JSONObject attach = new JSONObject();
                attach.put("plugin", AUDIO_BRIDGE);
                send(attach, RtcMessageType.attach, 0, RtcMessageType.attach);
            } else if (pending == RtcMessageType.attach) {
                // The handle id comes from the attach reply's data.id and becomes the key that
                // later plugin events look up.
                PluginHandle handle = new PluginHandle(this, json.getJSONObject("data").getLong("id"), pluginCallbacks);
                handles.put(handle.handleId, handle);
                attachListener.onAttached(handle);
            } else if (json.has("plugindata")) {
                // Events name their handle in sender; an unknown or already removed handle means
                // the event is dropped.
                PluginHandle handle = handles.get(json.optLong("sender"));

                if (handle != null) {
                    // jsep is optional, so optJSONObject passes null when the event carries none.
                    handle.onEvent(json.getJSONObject("plugindata").getJSONObject("data"), json.optJSONObject("jsep"));
                }
            }
        } catch (JSONException e) {
            errorCallback.onError(e.getMessage());
        }
    }

    // a keepalive every 30 s while socket is the current one
    private void keepAlive(WebSocket socket)
    {
        // Delay and period are both KEEPALIVE_MS, so the first keepalive goes out 30 s after the
        // session starts and then one every 30 s.
        KEEPALIVE.schedule(new TimerTask() {
            @Override
            public void run()
            {
                // Once socketHolder holds another socket, this task cancels itself; otherwise it
                // would keep sending keepalives through the new socket, because send always uses
                // the current one.
                if (socketHolder.current != socket) {
                    cancel();
                } else {
                    send(new JSONObject(), RtcMessageType.keepalive, 0);
                }
            }
        }, KEEPALIVE_MS, KEEPALIVE_MS);
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason)
    {
        // Only the flag changes; a normal close reports no error.
        connected = Boolean.FALSE;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response)
    {
        connected = Boolean.FALSE;
        // String.valueOf turns a missing exception message into the text "null" instead of passing
        // null on.
        errorCallback.onError(String.valueOf(t.getMessage()));
    }
}
