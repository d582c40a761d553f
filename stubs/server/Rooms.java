package server;

import static server.StandInServer.at;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.java_websocket.WebSocket;

/**
 * The room channel of the stand-in server (protocol.md §3.3): rooms with their members and nine
 * seats. A member joins with 040CCC (user id in field 10) and leaves with 012 or by closing its
 * connection; every change is pushed to everyone in the room, in the shapes the app's room
 * handlers split. Callers hold the server's lock.
 */
final class Rooms {
    /** One joined room: members by user id, and the seats (user id or the empty marker). */
    static final class Room {
        final String id;
        final Map<String, WebSocket> members = new LinkedHashMap<>();
        final String[] seats = new String[9];
        final String[] mics = new String[9];
        final String[] flags = new String[9];

        Room(String id) {
            this.id = id;
            for (int i = 0; i < 9; i++) {
                seats[i] = empty(i);
                mics[i] = "off";
                flags[i] = "off";
            }
        }

        /** Seat 0 is empty as "-", seats 1..8 as their digit. */
        static String empty(int seat) {
            return seat == 0 ? "-" : String.valueOf(seat);
        }
    }

    private final StandInServer server;
    final Map<String, Room> rooms = new HashMap<>();
    // The room each connection is in, and its user id there.
    final Map<WebSocket, String[]> joined = new HashMap<>();

    Rooms(StandInServer server) {
        this.server = server;
    }

    // 040<room>~…~userId (field 10)~…~: a known user joins; the room gets the new lists.
    void join(WebSocket conn, String[] f) {
        User u = server.accounts.find(at(f, 10));
        String roomId = f[0].substring(3);
        if (u == null || !server.rooms.containsKey(roomId)) {
            return;
        }
        leave(conn);
        Room r = rooms.computeIfAbsent(roomId, Room::new);
        r.members.put(u.id(), conn);
        joined.put(conn, new String[] {roomId, u.id()});
        pushMembers(r);
        pushSeats(r);
    }

    // 012<room>~userId~, or the connection closed: the member leaves and frees its seat.
    void leave(WebSocket conn) {
        String[] at = joined.remove(conn);
        Room r = at == null ? null : rooms.get(at[0]);
        if (r == null || r.members.get(at[1]) != conn) {
            return;
        }
        r.members.remove(at[1]);
        for (int i = 0; i < 9; i++) {
            if (r.seats[i].equals(at[1])) {
                r.seats[i] = Room.empty(i);
                r.mics[i] = "off";
            }
        }
        pushMembers(r);
        pushSeats(r);
    }

    /** The room of a joined connection, or null. */
    Room roomOf(WebSocket conn) {
        String[] at = joined.get(conn);
        return at == null ? null : rooms.get(at[0]);
    }

    /** The user id of a joined connection, or null. */
    String userOf(WebSocket conn) {
        String[] at = joined.get(conn);
        return at == null ? null : at[1];
    }

    void broadcast(Room r, String text) {
        for (WebSocket c : r.members.values()) {
            server.send(c, text);
        }
    }

    // 040<room>~member¦…¦,member¦…¦, (updateMemberList) and 041<room>~name¦about¦image¦-¦count¦, (header)
    // followed by the room's top list, its members ranked as in the top ranking.
    void pushMembers(Room r) {
        StringBuilder list = new StringBuilder();
        for (String id : r.members.keySet()) {
            list.append(member(r, server.accounts.find(id))).append(',');
        }
        broadcast(r, "040" + r.id + "~" + list);
        String[] room = server.rooms.get(r.id);
        broadcast(r, "041" + r.id + "~" + room[1] + "¦" + room[2] + "¦" + server.httpUrl() + "/room/" + r.id + "¦-¦"
                + r.members.size() + "¦," + server.social.ranked(r.members.keySet()));
    }

    // 055<room>~9 seat users~9 seat images~9 mics~9 flags~ (updateSeatState, 37 fields).
    void pushSeats(Room r) {
        StringBuilder s = new StringBuilder("055").append(r.id);
        for (int i = 0; i < 9; i++) {
            s.append('~').append(r.seats[i]);
        }
        for (int i = 0; i < 9; i++) {
            User u = server.accounts.find(r.seats[i]);
            s.append('~').append(u == null ? Room.empty(i) : u.f[User.IMAGE]);
        }
        for (String[] column : new String[][] {r.mics, r.flags}) {
            for (int i = 0; i < 9; i++) {
                s.append('~').append(column[i]);
            }
        }
        broadcast(r, s.append('~').toString());
    }

    // Member record (¦, one terminator): 0 id (a tapped row opens its profile), 1 id, 5 page,
    // 7 role, 8 vip, 9 status, 13 strip flag, 18 sound, 19 strip key, 20 profile (ͺ, password left
    // out), 22 extra.
    String member(Room r, User u) {
        String[] m = new String[23];
        java.util.Arrays.fill(m, "0");
        m[0] = u.id();
        m[1] = u.id();
        m[2] = u.f[User.NAME];
        m[5] = server.httpUrl() + "/page/" + u.id();
        m[7] = u.id().equals(server.rooms.get(r.id)[5]) ? "Master" : "g";
        m[8] = "v0";
        m[9] = u.f[User.ABOUT];
        m[18] = "-";
        m[19] = u.id();
        String[] p = u.f.clone();
        p[User.PASSWORD] = "-";
        m[20] = String.join(User.SEP, p) + User.SEP + User.SEP;
        return String.join("¦", m) + "¦";
    }
}
