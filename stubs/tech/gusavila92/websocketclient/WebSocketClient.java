// Stand-in (own code, not the library) for gusavila92 java-android-websocket-client: tech.gusavila92.websocketclient.WebSocketClient.
package tech.gusavila92.websocketclient;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.WebSocket;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Stand-in for tech.gusavila92.websocketclient.WebSocketClient (java-android-websocket-client),
 * with the members the app calls. Own code: the protocol work is handed to
 * org.java-websocket's client. Frames sent before the session opens are queued and sent, in
 * order, when it opens. Callbacks run on the Java-WebSocket client thread.
 */
public abstract class WebSocketClient {
    private static final int NEW = 0;
    private static final int CONNECTING = 1;
    private static final int OPEN = 2;
    private static final int CLOSED = 3;

    private final URI uri;
    private final Object lock = new Object();
    // Text frames waiting for the session to open.
    private final List<String> pending = new ArrayList<>();
    private int state = NEW;
    private Connection connection;

    /**
     * Unlike the library's WebSocketClient, this stub has no setConnectTimeout, setReadTimeout,
     * addHeader or enableAutomaticReconnection. A session here therefore keeps Java-WebSocket's
     * default timeouts and headers, and once it closes it is only reopened when connect is called
     * again.
     */
    public WebSocketClient(URI uri) {
        this.uri = uri;
    }

    public abstract void onOpen();

    public abstract void onTextReceived(String message);

    public abstract void onBinaryReceived(byte[] data);

    public abstract void onPingReceived(byte[] data);

    public abstract void onPongReceived(byte[] data);

    public abstract void onException(Exception e);

    public abstract void onCloseReceived();

    /** Opens the connection on a background thread; returns at once. */
    public void connect() {
        Connection started;
        synchronized (lock) {
            if (state == CONNECTING || state == OPEN) {
                return;
            }
            state = CONNECTING;
            connection = new Connection(uri);
            started = connection;
        }
        started.connect();
    }

    /** Sends a text frame, or queues it until the session opens. */
    public void send(String message) {
        synchronized (lock) {
            if (state == OPEN) {
                try {
                    connection.send(message);
                } catch (WebsocketNotConnectedException e) {
                    // the session is closing: the frame is dropped
                }
            } else if (state != CLOSED) {
                pending.add(message);
            }
        }
    }

    /** Closes the session; queued frames are dropped. */
    public void close() {
        Connection current;
        synchronized (lock) {
            pending.clear();
            current = connection;
            state = CLOSED;
        }
        if (current != null) {
            current.close();
        }
    }

    // Called on the client thread once the handshake is done.
    private void opened(Connection source) {
        synchronized (lock) {
            if (source != connection || state == CLOSED) {
                // closed while the handshake ran
                source.close();
                return;
            }
            state = OPEN;
            for (String frame : pending) {
                source.send(frame);
            }
            pending.clear();
        }
        onOpen();
    }

    private void closed(Connection source) {
        synchronized (lock) {
            if (source != connection) {
                return;
            }
            state = CLOSED;
            pending.clear();
        }
        onCloseReceived();
    }

    /** The session's state and the frames waiting for it to open. */
    @Override
    public String toString() {
        synchronized (lock) {
            return new String[] {"new", "connecting", "open", "closed"}[state] + ", " + pending.size() + " frames waiting";
        }
    }

    private static byte[] bytesOf(ByteBuffer buffer) {
        byte[] data = new byte[buffer == null ? 0 : buffer.remaining()];
        if (buffer != null) {
            buffer.duplicate().get(data);
        }
        return data;
    }

    // The Java-WebSocket client that carries one session.
    private final class Connection extends org.java_websocket.client.WebSocketClient {
        Connection(URI uri) {
            super(uri);
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            opened(this);
        }

        @Override
        public void onMessage(String message) {
            synchronized (lock) {
                if (this != connection || state == CLOSED) {
                    // a session the app closed hears nothing more
                    return;
                }
            }
            onTextReceived(message);
        }

        @Override
        public void onMessage(ByteBuffer bytes) {
            onBinaryReceived(bytesOf(bytes));
        }

        @Override
        public void onWebsocketPing(WebSocket conn, Framedata frame) {
            // the base class answers with a pong
            super.onWebsocketPing(conn, frame);
            onPingReceived(bytesOf(frame.getPayloadData()));
        }

        @Override
        public void onWebsocketPong(WebSocket conn, Framedata frame) {
            onPongReceived(bytesOf(frame.getPayloadData()));
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            closed(this);
        }

        @Override
        public void onError(Exception ex) {
            onException(ex);
        }
    }
}
