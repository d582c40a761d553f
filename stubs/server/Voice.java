package server;

import static server.StandInServer.at;

import org.java_websocket.WebSocket;

/**
 * Voice on the room channel of the stand-in server: the level monitor's 068 (a seated member is
 * speaking) goes to everyone in the room as 068<room>~seat~, which flashes that seat.
 */
public final class Voice {
    private final StandInServer server;

    Voice(StandInServer server) {
        this.server = server;
    }

    // 068<room>~userId~seat~ from a member of that room who holds that seat. Caller holds the server's lock.
    void speaking(WebSocket conn, String[] f) {
        Rooms rooms = server.joinedRooms;
        Rooms.Room r = rooms.roomOf(conn);
        String seat = at(f, 2);
        if (r == null || !r.id.equals(f[0].substring(3)) || !seat.matches("[0-8]")
                || !r.seats[seat.charAt(0) - '0'].equals(rooms.userOf(conn)) || !at(f, 1).equals(rooms.userOf(conn))) {
            return;
        }
        rooms.broadcast(r, "068" + r.id + "~" + seat + "~");
    }
}
