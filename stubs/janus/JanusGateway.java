/*
 * Answers Janus JSON requests and AudioBridge messages from one synchronized handler, which shares
 * the in-memory session, handle and room maps. Unlike Janus, sessions never expire when keepalives
 * stop, and ids count up from 1000 instead of being random 64-bit numbers.
 */
package janus;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.extensions.IExtension;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the Janus gateway with its AudioBridge plugin (janus.plugin.audiobridge), the
 * signalling side of the app's calls (app.rtc.RtcClient). JSON over WebSocket, on 127.0.0.1 only,
 * all state in memory: sessions, handles, rooms and their participants with their muted flag.
 * No media: a jsep offer is answered with the same SDP, its directions mirrored. When a socket
 * closes, its sessions are destroyed and their participants leave.
 */
public final class JanusGateway extends WebSocketServer {
    public static final String AUDIO_BRIDGE = "janus.plugin.audiobridge";

    static final class Session {
        final long id;
        final WebSocket socket;
        final Map<Long, Handle> handles = new LinkedHashMap<>();

        Session(long id, WebSocket socket) {
            this.id = id;
            this.socket = socket;
        }
    }

    static final class Handle {
        final long id;
        final Session session;
        Room room;
        long participantId;
        String display;
        boolean muted;
        boolean setup;

        Handle(long id, Session session) {
            this.id = id;
            this.session = session;
        }
    }

    static final class Room {
        final long id;
        final boolean permanent;
        // participant id -> handle, in join order
        final Map<Long, Handle> participants = new LinkedHashMap<>();

        Room(long id, boolean permanent) {
            this.id = id;
            this.permanent = permanent;
        }
    }

    private final Map<Long, Session> sessions = new HashMap<>();
    private final Map<Long, Room> rooms = new HashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception failure;
    private long nextId = 1000;

    public JanusGateway(int port) {
        super(new InetSocketAddress("127.0.0.1", port), Collections.<Draft>singletonList(new Draft_6455(
                Collections.<IExtension>emptyList(),
                List.<IProtocol>of(new Protocol("janus-protocol"), new Protocol("")))));
        setReuseAddr(true);
    }

    /** Starts a gateway on 127.0.0.1:port (0 = a free port) and waits until it listens. */
    public static JanusGateway launch(int port) throws InterruptedException {
        JanusGateway gateway = new JanusGateway(port);
        gateway.start();
        gateway.started.await();
        if (gateway.failure != null) {
            throw new IllegalStateException("Janus stand-in did not start", gateway.failure);
        }
        return gateway;
    }

    /** The participants of a room (id, setup, muted, display), or null when there is no such room. */
    public synchronized JSONArray participants(long roomId) throws JSONException {
        Room room = rooms.get(roomId);
        return room == null ? null : list(room, 0);
    }

    /** The ws:// URL of this gateway. */
    public String url() {
        return "ws://127.0.0.1:" + getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
        for (Session session : new ArrayList<>(sessions.values())) {
            if (session.socket == conn) {
                destroy(session);
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) {
            failure = ex;
            started.countDown();
        }
    }

    @Override
    public synchronized void onMessage(WebSocket conn, String text) {
        String transaction = null;
        try {
            JSONObject request = new JSONObject(text);
            // A request with no transaction is accepted here, and the reply simply leaves it out;
            // Janus rejects such a request because a mandatory element is missing.
            transaction = request.optString("transaction", null);
            String janus = request.optString("janus");
            if (janus.equals("create")) {
                Session session = new Session(nextId++, conn);
                sessions.put(session.id, session);
                send(conn, reply("success", transaction).put("data", new JSONObject().put("id", session.id)));
                return;
            }
            // Every request except create needs a session owned by this socket, so ping and info
            // get a no-such-session error here, although Janus answers them without a session.
            Session session = sessions.get(request.optLong("session_id"));
            if (session == null || session.socket != conn) {
                error(conn, transaction, 458, "No such session " + request.optLong("session_id"));
                return;
            }
            if (janus.equals("attach")) {
                if (!AUDIO_BRIDGE.equals(request.optString("plugin"))) {
                    error(conn, transaction, 460, "No such plugin '" + request.optString("plugin") + "'");
                    return;
                }
                Handle handle = new Handle(nextId++, session);
                session.handles.put(handle.id, handle);
                send(conn, reply("success", transaction).put("session_id", session.id).put("data", new JSONObject().put("id", handle.id)));
            } else if (janus.equals("keepalive")) {
                send(conn, reply("ack", transaction).put("session_id", session.id));
            } else if (janus.equals("destroy")) {
                destroy(session);
                send(conn, reply("success", transaction).put("session_id", session.id));
            } else {
                Handle handle = session.handles.get(request.optLong("handle_id"));
                if (handle == null) {
                    error(conn, transaction, 459, "No such handle " + request.optLong("handle_id") + " in session " + session.id);
                } else if (janus.equals("detach")) {
                    detach(handle);
                    send(conn, reply("success", transaction).put("session_id", session.id));
                    send(conn, reply("detached", null).put("session_id", session.id).put("sender", handle.id));
                } else if (janus.equals("trickle")) {
                    // The candidate is dropped here; Janus passes trickled candidates to its ICE
                    // agent.
                    send(conn, reply("ack", transaction).put("session_id", session.id));
                } else if (janus.equals("message") && request.optJSONObject("body") != null) {
                    message(handle, transaction, request.getJSONObject("body"), request.optJSONObject("jsep"));
                } else {
                    error(conn, transaction, janus.equals("message") ? 456 : 453,
                            janus.equals("message") ? "Missing mandatory element (body)" : "Unknown request '" + janus + "'");
                }
            }
        } catch (JSONException e) {
            error(conn, transaction, 454, "JSON error: " + e.getMessage());
        }
    }

    // AudioBridge requests: create and listparticipants answer at once, the rest ack then event
    private void message(Handle handle, String transaction, JSONObject body, JSONObject jsep) throws JSONException {
        String request = body.optString("request");
        long roomId = body.optLong("room");
        JSONObject data = new JSONObject().put("audiobridge", "event");
        if (request.equals("create") || request.equals("listparticipants")) {
            Room room = rooms.get(roomId);
            if (request.equals("listparticipants")) {
                if (room == null) {
                    data.put("error_code", 485).put("error", "No such room (" + roomId + ")");
                } else {
                    data.put("audiobridge", "participants").put("room", roomId).put("participants", list(room, 0));
                }
            } else if (room != null) {
                data.put("error_code", 486).put("error", "Room " + roomId + " already exists");
            } else {
                // A missing room number creates room 0 here, where AudioBridge picks a random id;
                // pin, secret and the other room options are ignored.
                rooms.put(roomId, new Room(roomId, body.optBoolean("permanent")));
                data.put("audiobridge", "created").put("room", roomId).put("permanent", body.optBoolean("permanent"));
            }
            send(handle.session.socket, plugin(reply("success", transaction), handle, data));
            return;
        }
        send(handle.session.socket, reply("ack", transaction).put("session_id", handle.session.id));
        JSONObject answer = null;
        if (request.equals("join")) {
            Room room = rooms.get(roomId);
            if (room == null) {
                data.put("error_code", 485).put("error", "No such room (" + roomId + ")");
            } else if (handle.room != null) {
                data.put("error_code", 490).put("error", "Already in a room (use changeroom to join another one)");
            } else {
                handle.room = room;
                // The participant id is always generated here; AudioBridge also lets the join
                // request choose one and checks a room pin, which this join ignores.
                handle.participantId = nextId++;
                handle.display = body.optString("display", null);
                handle.muted = body.optBoolean("muted");
                room.participants.put(handle.participantId, handle);
                data.put("audiobridge", "joined").put("room", roomId).put("id", handle.participantId)
                        .put("participants", list(room, handle.participantId));
                notifyOthers(handle, new JSONObject().put("audiobridge", "joined").put("room", roomId)
                        .put("participants", new JSONArray().put(describe(handle))));
            }
        } else if (request.equals("configure")) {
            if (handle.room == null) {
                data.put("error_code", 484).put("error", "Can't configure (not in a room)");
            } else {
                if (body.has("muted")) {
                    handle.muted = body.optBoolean("muted");
                }
                if (body.has("display")) {
                    handle.display = body.optString("display");
                }
                if (jsep != null) {
                    // Here setup turns true as soon as an offer arrives, and no webrtcup or media
                    // events ever follow; in Janus these come only once the PeerConnection is
                    // actually up.
                    handle.setup = true;
                    answer = new JSONObject().put("type", "answer").put("sdp", mirror(jsep.optString("sdp")));
                }
                data.put("room", handle.room.id).put("result", "ok");
                notifyOthers(handle, new JSONObject().put("audiobridge", "event").put("room", handle.room.id)
                        .put("participants", new JSONArray().put(describe(handle))));
            }
        } else if (request.equals("leave")) {
            if (handle.room == null) {
                data.put("error_code", 484).put("error", "Can't leave (not in a room)");
            } else {
                data.put("audiobridge", "left").put("room", handle.room.id);
                leave(handle);
            }
        } else {
            // AudioBridge also supports changeroom, kick, exists and listrooms, but here they all
            // get this unknown-request error.
            data.put("error_code", 481).put("error", "Unknown request '" + request + "'");
        }
        JSONObject event = plugin(reply("event", transaction), handle, data);
        send(handle.session.socket, answer == null ? event : event.put("jsep", answer));
    }

    private void notifyOthers(Handle from, JSONObject data) throws JSONException {
        for (Handle other : from.room.participants.values()) {
            if (other != from) {
                send(other.session.socket, plugin(reply("event", null), other, data));
            }
        }
    }

    private void leave(Handle handle) throws JSONException {
        Room room = handle.room;
        if (room != null) {
            room.participants.remove(handle.participantId);
            handle.room = null;
            handle.setup = false;
            notifyLeaving(room, handle.participantId);
        }
    }

    private void notifyLeaving(Room room, long leaving) throws JSONException {
        for (Handle other : room.participants.values()) {
            JSONObject data = new JSONObject().put("audiobridge", "event").put("room", room.id).put("leaving", leaving);
            send(other.session.socket, plugin(reply("event", null), other, data));
        }
    }

    private void detach(Handle handle) throws JSONException {
        leave(handle);
        handle.session.handles.remove(handle.id);
    }

    private void destroy(Session session) {
        try {
            for (Handle handle : new ArrayList<>(session.handles.values())) {
                detach(handle);
            }
        } catch (JSONException e) {
            // not reached: only literal keys are put
        }
        sessions.remove(session.id);
    }

    private JSONArray list(Room room, long except) throws JSONException {
        JSONArray list = new JSONArray();
        for (Handle handle : room.participants.values()) {
            if (handle.participantId != except) {
                list.put(describe(handle));
            }
        }
        return list;
    }

    private static JSONObject describe(Handle handle) throws JSONException {
        JSONObject participant = new JSONObject().put("id", handle.participantId).put("setup", handle.setup).put("muted", handle.muted);
        return handle.display == null ? participant : participant.put("display", handle.display);
    }

    // the answer keeps the offer's lines, with send and receive swapped
    private static String mirror(String offer) {
        // The offer's ICE credentials, fingerprint and candidates come back unchanged, whereas a
        // Janus answer carries its own.
        return offer.replace("a=sendonly", "a=x-recv").replace("a=recvonly", "a=sendonly").replace("a=x-recv", "a=recvonly")
                .replaceFirst("o=[^\r\n]*", "o=- 2 2 IN IP4 127.0.0.1");
    }

    private static JSONObject reply(String janus, String transaction) throws JSONException {
        JSONObject reply = new JSONObject().put("janus", janus);
        return transaction == null ? reply : reply.put("transaction", transaction);
    }

    private static JSONObject plugin(JSONObject reply, Handle handle, JSONObject data) throws JSONException {
        return reply.put("session_id", handle.session.id).put("sender", handle.id)
                .put("plugindata", new JSONObject().put("plugin", AUDIO_BRIDGE).put("data", data));
    }

    private static void error(WebSocket conn, String transaction, int code, String reason) {
        try {
            send(conn, reply("error", transaction).put("error", new JSONObject().put("code", code).put("reason", reason)));
        } catch (JSONException e) {
            // not reached: only literal keys are put
        }
    }

    private static void send(WebSocket conn, JSONObject message) {
        if (conn.isOpen()) {
            conn.send(message.toString());
        }
    }

    /** Runs a gateway alone: java janus.JanusGateway [port]. */
    public static void main(String[] args) throws InterruptedException {
        JanusGateway gateway = launch(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Janus AudioBridge stand-in on " + gateway.url());
    }
}
