/*
 * Builds the in-memory command handlers and runs the four listeners. start binds HTTP first, then
 * the upload socket, then both WebSocket channels, and stops everything already started if a step
 * fails. Each WebSocket frame is decoded and handled by onMain or onRoom while the server
 * instance's monitor is held, and any reply is encoded and sent back to the sender. Handlers reach
 * other connections through send, sendTo and sendAll. Each upload runs on its own thread, and its
 * bytes are stored in files under the path uploadPath picks, which serve then returns over HTTP. A
 * missing image falls back to a lobby image or the placeholder PNG. Every send also schedules a
 * check, repeated every 20 ms while the frame stays queued.
 */
package server;

import app.chat.ChatUiHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.WebSocketImpl;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the app's server, doing the work in memory on 127.0.0.1: the main WebSocket channel
 * (named commands), the room WebSocket channel (numeric commands), the raw TCP upload (header line,
 * 4-byte big-endian length, bytes) and HTTP for user images, uploads and placeholder media. Frames
 * are Base64 of UTF-8 of ChatUiHelper.xorWithKey(text) both ways; plain frames are accepted too.
 * Port 0 picks a free port.
 */
public final class StandInServer {
    static final String HOST = "127.0.0.1";
    static final String PUBLISHABLE_KEY = "pk_test_standin";
    // 1x1 transparent PNG, served where nothing was uploaded.
    static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAAC0lEQVR4nGNgAAIAAAUAAXpeqz8AAAAASUVORK5CYII=");
    private static final int MAX_UPLOAD = 16 << 20;

    final Accounts accounts = new Accounts(this);
    final PrivateChat privateChat = new PrivateChat(this);
    final Social social = new Social(accounts);
    final Rooms joinedRooms = new Rooms(this);
    final Lobby lobby = new Lobby(this);
    // Animation files (.svga) the catalogues list, by name; served from any folder.
    final Set<String> animations = ConcurrentHashMap.newKeySet();
    public final Moments moments = new Moments(this);
    public final Store store = new Store(this);
    public final Voice voice = new Voice(this);
    final RoomAdmin roomAdmin = new RoomAdmin(this);
    // Lobby rooms by id: room record fields (¦); fields 3 and 4 are set to the room channel.
    // One room is always listed, since the app cannot show an empty room list.
    final Map<String, String[]> rooms = new LinkedHashMap<>(Map.of("100001", new String[] {"100001", "Lobby",
            "Welcome", HOST, "0", "-", "0", "0", "1", "Lobby", "0", "0", "0", "0", "Welcome to the lobby"}));
    // Uploaded files by the HTTP path that serves them.
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Gifts gifts = new Gifts(this);

    private static final ScheduledExecutorService FLUSH = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in flush");
        t.setDaemon(true);
        return t;
    });

    private Channel main;
    private Channel room;
    private ServerSocket upload;
    private HttpServer http;
    private ExecutorService httpPool;

    /** Binds the four ports (0 = a free port); on failure everything started is stopped again. */
    public void start(int mainPort, int roomPort, int uploadPort, int httpPort) throws IOException {
        try {
            bind(mainPort, roomPort, uploadPort, httpPort);
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }
    }

    private void bind(int mainPort, int roomPort, int uploadPort, int httpPort) throws IOException {
        InetAddress host = InetAddress.getByName(HOST);
        http = HttpServer.create(new InetSocketAddress(host, httpPort), 0);
        http.createContext("/", this::serve);
        http.createContext("/payment", store::paymentIntent);
        httpPool = Executors.newFixedThreadPool(2);
        http.setExecutor(httpPool);
        http.start();
        upload = new ServerSocket(uploadPort, 50, host);
        Thread accept = new Thread(this::acceptUploads, "stand-in upload");
        accept.setDaemon(true);
        accept.start();
        main = new Channel(mainPort, false);
        room = new Channel(roomPort, true);
        main.begin();
        room.begin();
    }

    public void stop() {
        for (Channel c : new Channel[] {main, room}) {
            try {
                if (c != null) {
                    c.stop(1000);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        try {
            if (upload != null) {
                upload.close();
            }
        } catch (IOException e) {
            // closed anyway
        }
        if (http != null) {
            http.stop(0);
            httpPool.shutdownNow();
        }
        main = room = null;
        upload = null;
        http = null;
    }

    public int mainPort() {
        return main.getPort();
    }

    public int roomPort() {
        return room.getPort();
    }

    public int uploadPort() {
        return upload.getLocalPort();
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    /** The FCM token the user's app last sent, or null for an unknown user. */
    public synchronized String fcmToken(String userId) {
        User u = accounts.find(userId);
        return u == null ? null : u.fcmToken;
    }

    /** Locks a lobby room with a password, as the server's operator does: joins must carry it. */
    public synchronized void lockRoom(String roomId, String password) {
        lobby.passwords.put(roomId, password);
    }

    /** Makes userId the owner (role rootmaster) of a lobby room, as a test's own setup. */
    public synchronized void setRoomOwner(String roomId, String userId) {
        rooms.get(roomId)[5] = userId;
    }

    /** Base of every HTTP URL the server hands out, e.g. http://127.0.0.1:6403. */
    public String httpUrl() {
        return "http://" + HOST + ":" + httpPort();
    }

    /** Starts on the ports given as arguments: main, room, upload, http (defaults 6401 6400 6402 6403). */
    public static void main(String[] args) throws IOException {
        int[] p = {6401, 6400, 6402, 6403};
        for (int i = 0; i < args.length && i < p.length; i++) {
            p[i] = Integer.parseInt(args[i]);
        }
        StandInServer server = new StandInServer();
        server.start(p[0], p[1], p[2], p[3]);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("stand-in server on " + HOST + ": main " + server.mainPort() + ", room " + server.roomPort()
                + ", upload " + server.uploadPort() + ", http " + server.httpPort());
    }

    // Main channel: one case per named command; each returns the reply to the sender, or null.
    String onMain(WebSocket conn, String[] f) {
        switch (f[0]) {
            case "RegUsr":
                return store.signedIn(conn, accounts.register(f));
            case "LogUsr":
                return store.signedIn(conn, accounts.logIn(f));
            case "ChangePasswordUser":
                return accounts.changePassword(f);
            case "DeleteAcountUser":
                return accounts.delete(f);
            case "stChangeName":
                return accounts.changeName(f);
            case "stChangeDatProf":
                return accounts.changeProfile(f);
            case "GtDatProf":
                return accounts.profile(f);
            case "FCMToken":
                return accounts.fcmToken(f);
            case "GtRoom":
                return lobby.list();
            case "SearchId":
                return lobby.searchUser(f);
            case "SearchRoom":
                return lobby.searchRoom(f);
            case "GtDataOneRoom":
                return lobby.room(f);
            case "AdRoom":
                return lobby.create(f);
            case "sdPraUser":
                return privateChat.send(f);
            case "GtPraList":
                return privateChat.list(f);
            case "GtPraUser":
                return privateChat.messages(f);
            case "DlPraUser":
                return privateChat.delete(f);
            case "GetProfileUser":
                return social.profile(f);
            case "GetWinProfileUser":
                return social.winProfile(f);
            case "CheackUserLike":
            case "CheackOwnerLike":
                return social.likeState(f);
            case "SetUserLike":
                return social.follow(f);
            case "DelUserLike":
                return social.unfollow(f);
            case "getListLike":
            case "getListFanz":
            case "getListLike2":
            case "getListLikeToAgency":
                return social.likeList(f);
            case "GetListVistor":
                return social.visitorList(f);
            case "SetUserBlockList":
                return social.block(f);
            case "DeleteUserBlockList":
                return social.unblock(f);
            case "GetListBlockList":
                return social.blockList(f);
            case "GetTopRankList":
                return social.topRank(f);
            case "GtMomentList":
                return moments.feed(f);
            case "GtMomentMyList":
                return moments.ofUser(f);
            case "AddMoment":
                return moments.add(f);
            case "DeletMoment":
                return moments.delete(f);
            case "AddLikeComment":
                return moments.like(f);
            case "GetListComment":
                return moments.comments(f);
            case "AdCommentToPost":
                return moments.comment(f);
            case "DeleteComment":
                return moments.deleteComment(f);
            case "SetReport":
                return moments.report(f);
            case "GtCoins":
                return store.coins(f);
            case "PayCoinsStore":
                return store.payCoins(f);
            case "PaymentCheck":
                return store.paymentCheck(f);
            case "WalletTransferring":
                return store.transfer(f);
            case "getReportWallt":
                return store.reportList(f);
            case "getShippingAgentWallt":
                return store.agentList(f);
            case "GtGround": case "GtFrame": case "GtLogEffct": case "GtTextBubble": case "GtRibbon":
                return store.tab(f);
            case "GtMyGround": case "GtMyFrame": case "GtMyLogEffct": case "GtMyTextBubble": case "GtMyRibbon":
                return store.bag(conn, f);
            case "PayFrmStore":
                return store.buy(f);
            case "SetActiveBackImage": case "SetActiveCoverImage": case "SetActiveLogEffct": case "SetActiveRibbon":
            case "SetActiveTextBubble":
                return store.setActive(f);
            case "GtlsNmAgency":
                return store.agency(conn, f);
            case "GtlsNmEditAgency":
                return store.editAgency(conn, f);
            case "DeleteNmInAgency":
                return store.removeMember(conn, f);
            case "ReqAdToAgencyUser":
                return store.joinAgency(conn, f);
            case "GtMyLsPerformance":
                return store.performance(f);
            case "GtGift":
                return gifts.list();
            case "GtOkgift":
                return gifts.buy(f);
            case "SetGameSlots":
                return gifts.slots(f);
            case "edNamRoom":
                return roomAdmin.rename(f);
            default:
                return null;
        }
    }

    /** Sends text on the main connections of the logged-in user userId. */
    void sendTo(String userId, String text) {
        for (WebSocket conn : main.getConnections()) {
            User u = store.session(conn);
            if (u != null && u.id().equals(userId)) {
                send(conn, text);
            }
        }
    }

    // Room channel: numeric commands CCC<roomId>~...; switched on the 3-digit code.
    String onRoom(WebSocket conn, String text) {
        String[] f = text.split("~", -1);
        switch (text.length() < 3 ? "" : text.substring(0, 3)) {
            case "040":
                String refused = lobby.refuse(f);
                if (refused == null && roomAdmin.admits(f)) joinedRooms.join(conn, f);
                roomAdmin.sendSettings(conn);
                return refused;
            case "012":
                joinedRooms.leave(conn);
                return null;
            case "001":
                joinedRooms.chat(conn, f);
                return null;
            case "055":
                joinedRooms.takeSeat(conn, f);
                return null;
            case "056":
                joinedRooms.leaveSeat(conn, joinedRooms.userOf(conn));
                return null;
            case "059":
                joinedRooms.leaveSeat(conn, at(f, 2));
                return null;
            case "060":
                joinedRooms.mic(conn, f);
                return null;
            case "008":
                joinedRooms.sound(conn, f);
                return null;
            case "064":
                joinedRooms.emoji(conn, f);
                return null;
            case "058":
                joinedRooms.invite(conn, f);
                return null;
            case "004":
                if (roomAdmin.ban(conn, f)) joinedRooms.kick(conn, f);
                return null;
            case "063":
                joinedRooms.setOpen(conn, f);
                return null;
            case "067":
                joinedRooms.users(conn);
                return null;
            case "068":
                voice.speaking(conn, f);
                return null;
            case "025":
                gifts.roomGift(conn, text);
                return null;
            case "015":
                roomAdmin.grant(conn, f);
                return null;
            case "016":
                roomAdmin.revoke(conn, f);
                return null;
            case "049":
                return roomAdmin.roleList(conn);
            case "019":
                roomAdmin.unban(conn, f);
                return null;
            case "050":
                return roomAdmin.banList(conn);
            case "061":
                roomAdmin.message(conn, f);
                return null;
            case "062":
                roomAdmin.micMode(conn, f);
                return null;
            case "065":
                roomAdmin.startTimer(conn, f);
                return null;
            case "066":
                roomAdmin.stopTimer(conn);
                return null;
            case "057":
                roomAdmin.renamed(conn, f);
                return null;
            default:
                return null;
        }
    }

    // Upload header (split on ~) -> HTTP path that serves the bytes; null drops them.
    String uploadPath(String[] h) {
        switch (h[0]) {
            case "UpImgUser": // UpImgUser~userId~
                return accounts.find(at(h, 1)) != null ? "/gtUmg" + at(h, 1) : null;
            case "sndAudi": // sndAudi~userId~AudioShort@x@@stamp~
                return "/voice/" + b64(at(h, 1) + "~" + at(h, 2) + "~");
            case "UpImgChat": // UpImgChat~userId~content~
                return "/chatimg/" + b64(at(h, 1) + "~" + at(h, 2) + "~");
            case "UpImgMoment": // UpImgMoment~userId~postId~
                return "/moment/" + b64(at(h, 1) + "~" + at(h, 2) + "~");
            default: // "canacel" (a cancelled voice note) and unknown headers
                return null;
        }
    }

    static String at(String[] f, int i) {
        return i < f.length ? f[i] : "";
    }

    static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    static String encode(String text) {
        return b64(ChatUiHelper.xorWithKey(text));
    }

    // Base64 + XOR frame, or the frame itself when it does not decode to a command.
    static String decode(String frame) {
        try {
            byte[] bytes = Base64.getDecoder().decode(frame.trim());
            String text = ChatUiHelper.xorWithKey(new String(bytes, StandardCharsets.UTF_8));
            int end = text.indexOf('~');
            if (end > 0 && text.substring(0, end).matches("[A-Za-z0-9]+")) {
                return text;
            }
        } catch (IllegalArgumentException e) {
            // not Base64: a plain frame
        }
        return frame;
    }

    /** Pushes text to every connection of the main channel. */
    void sendAll(String text) {
        for (WebSocket c : main.getConnections()) {
            send(c, text);
        }
    }

    void send(WebSocket conn, String text) {
        if (conn.isOpen()) {
            conn.send(encode(text));
            flushLater((WebSocketImpl) conn);
        }
    }

    // Java-WebSocket's selector can set a connection back to read-only just after another thread
    // queued a frame (its doWrite racing onWriteDemand), leaving that frame unsent until the next
    // one: a frame still queued a moment later is asked to be written again.
    private static void flushLater(WebSocketImpl conn) {
        FLUSH.schedule(() -> {
            if (conn.isOpen() && !conn.outQueue.isEmpty()) {
                conn.getWebSocketListener().onWriteDemand(conn);
                flushLater(conn);
            }
        }, 20, TimeUnit.MILLISECONDS);
    }

    private void acceptUploads() {
        ServerSocket socket = upload;
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                new Thread(() -> receive(s), "stand-in upload").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    // One upload: header line, length, bytes, then the client closes.
    private void receive(Socket s) {
        try (s; DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()))) {
            s.setSoTimeout(30000);
            String header = readLine(in);
            int length = in.readInt();
            if (length < 0 || length > MAX_UPLOAD) {
                return;
            }
            byte[] data = new byte[length];
            in.readFully(data);
            String path;
            synchronized (this) {
                path = uploadPath(header.split("~", -1));
            }
            if (path != null) {
                files.put(path, data);
            }
        } catch (IOException e) {
            // broken upload: dropped
        }
    }

    private static String readLine(DataInputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0 || line.size() > 4096) {
                throw new EOFException("no header line");
            }
            line.write(c);
        }
        return line.toString(StandardCharsets.UTF_8).replace("\r", "");
    }

    // GET: an uploaded file, 404 for a missing voice note or an animation no catalogue lists, a
    // banner's image, else the placeholder PNG.
    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath();
            boolean voice = path.startsWith("/voice/");
            byte[] body = files.getOrDefault(path, files.get(x.getRequestURI().getPath()));
            boolean listed = !path.endsWith(".svga") || animations.contains(path.substring(path.lastIndexOf('/') + 1));
            if (body == null && (voice || !listed)) {
                x.sendResponseHeaders(404, -1);
                return;
            }
            body = body != null ? body : lobby.images.getOrDefault(path, PLACEHOLDER_PNG);
            String type = voice ? "audio/mpeg" : body.length > 0 && body[0] == (byte) 0x89 ? "image/png" : "image/jpeg";
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
        } finally {
            x.close();
        }
    }

    /** A WebSocket channel: decodes each frame, dispatches it under the server's lock, sends the reply. */
    private final class Channel extends WebSocketServer {
        private final boolean roomChannel;
        private final CountDownLatch started = new CountDownLatch(1);
        private volatile Exception failure;

        Channel(int port, boolean roomChannel) {
            super(new InetSocketAddress(HOST, port));
            this.roomChannel = roomChannel;
            setReuseAddr(true);
        }

        // Starts and waits until the port is bound.
        void begin() throws IOException {
            start();
            try {
                if (!started.await(10, TimeUnit.SECONDS)) {
                    throw new IOException("WebSocket channel did not start");
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
            if (failure != null) {
                throw new IOException("WebSocket channel failed to start", failure);
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            if (roomChannel) {
                synchronized (StandInServer.this) {
                    joinedRooms.leave(conn);
                }
            }
        }

        @Override
        public void onMessage(WebSocket conn, String frame) {
            String text = decode(frame);
            String reply;
            synchronized (StandInServer.this) {
                reply = roomChannel ? onRoom(conn, text) : onMain(conn, text.split("~", -1));
            }
            if (reply != null) {
                send(conn, reply);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception e) {
            if (conn == null) {
                failure = e;
                started.countDown();
            }
        }
    }
}
