/*
 * Keeps each room's members and seats in memory and answers every numeric room command by changing
 * a Room, then broadcasting to all its members either the full member list and header (040, 041)
 * or the full seat state (055). The joined map ties each connection to its room and user id, and
 * roomOf and userOf read it, so commands from a connection that has not joined do nothing. Rooms
 * are made on the first join and are never removed. A connection that is no longer the member's
 * current one leaves without freeing anything, so a user who rejoined on a new connection keeps
 * its seat when the old one closes.
 */
package server;

import static server.StandInServer.at;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.java_websocket.WebSocket;

/**
 * The room channel of the stand-in server: rooms with their members and nine seats. A member joins
 * with 040CCC (user id in field 10) and leaves with 012 or by closing its connection; members chat
 * (001), take, leave and lose seats (055, 056, 059, invitation 058), switch their mic (060), mute
 * the room (008), send stickers (064), kick (004), set the public mic state (063) and ask for the
 * member list (067). Every change is pushed to everyone in the room, in the shapes the app's room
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
        // Member field 18 (room sound, 008) by user id, and the public mic state (063).
        final Map<String, String> sounds = new HashMap<>();
        String open = "on";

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
        server.send(conn, "063" + r.id + "~" + r.open + "~");
    }

    // 012<room>~userId~, or the connection closed: the member leaves and frees its seat.
    void leave(WebSocket conn) {
        String[] at = joined.remove(conn);
        Room r = at == null ? null : rooms.get(at[0]);
        if (r == null || r.members.get(at[1]) != conn) {
            return;
        }
        r.members.remove(at[1]);
        free(r, at[1]);
        pushMembers(r);
        pushSeats(r);
    }

    // Frees every seat the user holds.
    static void free(Room r, String userId) {
        for (int i = 0; i < 9; i++) {
            if (r.seats[i].equals(userId)) {
                r.seats[i] = Room.empty(i);
                r.mics[i] = "off";
            }
        }
    }

    /** "Mic3" -> 3; -1 for anything else (the app sends "MicMic1" when no seat is free). */
    static int seatOf(String tag) {
        return tag.matches("Mic[0-8]") ? tag.charAt(3) - '0' : -1;
    }

    // 001<room>~name~userId~avatar~level~color~text~…: the chat line goes to the whole room,
    // with the sender id the server knows.
    void chat(WebSocket conn, String[] f) {
        Room r = roomOf(conn);
        if (r != null && f.length > 6) {
            f[2] = userOf(conn);
            broadcast(r, String.join("~", f));
        }
    }

    // 055<room>~name~MicN~…: the sender takes seat N (and leaves any other) with the mic on; a
    // taken seat is not given, and the sender gets the seats as they are.
    void takeSeat(WebSocket conn, String[] f) {
        Room r = roomOf(conn);
        int seat = seatOf(at(f, 2));
        if (r == null) {
            return;
        }
        if (seat < 0 || !r.seats[seat].equals(Room.empty(seat))) {
            server.send(conn, seatState(r));
            return;
        }
        free(r, userOf(conn));
        r.seats[seat] = userOf(conn);
        r.mics[seat] = "on";
        pushSeats(r);
    }

    // 056<room>~name~MicN~: the sender leaves its seat; 059<room>~name~member~Mic~: the member
    // is taken off the mic.
    void leaveSeat(WebSocket conn, String userId) {
        Room r = roomOf(conn);
        if (r != null) {
            free(r, userId);
            pushSeats(r);
        }
    }

    // 060<port>~userId~MicN~name~on|off~: the sender's own mic.
    void mic(WebSocket conn, String[] f) {
        Room r = roomOf(conn);
        String state = at(f, 4);
        if (r == null || !state.matches("on|off")) {
            return;
        }
        for (int i = 0; i < 9; i++) {
            if (r.seats[i].equals(userOf(conn))) {
                r.mics[i] = state;
            }
        }
        pushSeats(r);
    }

    // 008<room>~userId~soundMute|sound0~: the sender muted or unmuted the room (member field 18).
    void sound(WebSocket conn, String[] f) {
        Room r = roomOf(conn);
        if (r != null && at(f, 2).matches("soundMute|sound0")) {
            r.sounds.put(userOf(conn), at(f, 2));
            pushMembers(r);
        }
    }

    // 064<room>~name~MicN~userId~file~ from a seated member: the room gets
    // 064<room>~name~seat user~MicN~userId~file~ (updateEmojiImages reads 2 and 5).
    void emoji(WebSocket conn, String[] f) {
        Room r = roomOf(conn);
        if (r != null && java.util.Arrays.asList(r.seats).contains(userOf(conn))) {
            broadcast(r, f[0] + "~" + at(f, 1) + "~" + userOf(conn) + "~" + at(f, 2) + "~" + at(f, 3) + "~" + at(f, 4) + "~");
        }
    }

    // 058<room>~name~member~MicN~: a member of the room is invited to a free seat; it gets
    // 058<room>~MicN~inviter~ (showConfirmDialog: seat tag, message).
    void invite(WebSocket conn, String[] f) {
        Room r = roomOf(conn);
        int seat = seatOf(at(f, 3));
        WebSocket to = r == null ? null : r.members.get(at(f, 2));
        if (to != null && seat >= 0 && r.seats[seat].equals(Room.empty(seat))) {
            server.send(to, "058" + r.id + "~" + at(f, 3) + "~" + server.accounts.find(userOf(conn)).f[User.NAME] + "~");
        }
    }

    // 004<room>~name~member~role~: the member is put out of the room and its connection closed.
    void kick(WebSocket conn, String[] f) {
        Room r = roomOf(conn);
        WebSocket out = r == null ? null : r.members.get(at(f, 2));
        if (out != null) {
            leave(out);
            out.close();
        }
    }

    // 063<room>~name~roomName~roomId~on|off~: the room's public mic state, pushed as 063<room>~state~.
    void setOpen(WebSocket conn, String[] f) {
        Room r = roomOf(conn);
        if (r != null && at(f, 4).matches("on|off")) {
            r.open = at(f, 4);
            broadcast(r, "063" + r.id + "~" + r.open + "~");
        }
    }

    // 067<room>~name~: the users panel asks for the member list (040) for itself.
    void users(WebSocket conn) {
        Room r = roomOf(conn);
        if (r != null) {
            server.send(conn, memberList(r));
        }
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
        broadcast(r, memberList(r));
        String[] room = server.rooms.get(r.id);
        broadcast(r, "041" + r.id + "~" + room[1] + "¦" + room[2] + "¦" + server.httpUrl() + "/room/" + r.id + "¦-¦"
                + r.members.size() + "¦," + server.social.ranked(r.members.keySet()));
    }

    String memberList(Room r) {
        StringBuilder list = new StringBuilder();
        for (String id : r.members.keySet()) {
            list.append(member(r, server.accounts.find(id))).append(',');
        }
        return "040" + r.id + "~" + list;
    }

    void pushSeats(Room r) {
        broadcast(r, seatState(r));
    }

    // 055<room>~9 seat users~9 seat images~9 mics~9 flags~ (updateSeatState, 37 fields).
    String seatState(Room r) {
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
        return s.append('~').toString();
    }

    // Member record (¦, one terminator): 0 id (a tapped row opens its profile), 1 id, 5 page,
    // 7 role (RoomAdmin), 8 vip, 9 status, 13 strip flag, 18 sound, 19 strip key, 20 profile (ͺ,
    // password left out), 22 extra.
    String member(Room r, User u) {
        String[] m = new String[23];
        java.util.Arrays.fill(m, "0");
        m[0] = u.id();
        m[1] = u.id();
        m[2] = u.f[User.NAME];
        m[5] = server.httpUrl() + "/page/" + u.id();
        m[7] = server.roomAdmin.role(r.id, u.id());
        m[8] = "v0";
        m[9] = u.f[User.ABOUT];
        m[18] = r.sounds.getOrDefault(u.id(), "-");
        m[19] = u.id();
        String[] p = u.f.clone();
        p[User.PASSWORD] = "-";
        m[20] = String.join(User.SEP, p) + User.SEP + User.SEP;
        return String.join("¦", m) + "¦";
    }
}
