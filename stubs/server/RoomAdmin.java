package server;

import static server.StandInServer.at;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;

/**
 * Room administration of the stand-in server: roles, the ban list, the room settings and public
 * message, the room timer, rename and member limit. The room's owner is its rootmaster; the
 * rootmaster grants and takes the staff roles, staff bans (004) and unbans. Callers hold the
 * server's lock.
 */
final class RoomAdmin {
    static final String ROOT = "rootmaster";
    static final Set<String> GRANTED = Set.of("Master", "Master(Girl)", "Admin");

    private final StandInServer server;
    // Granted roles by room, then user id; banned user ids by room, with who banned them.
    final Map<String, Map<String, String>> roles = new HashMap<>();
    final Map<String, Map<String, String>> bans = new HashMap<>();
    // Settings by room: [0] the public message ("ON" = none), [8] guests' mic "ON"/"OFF".
    final Map<String, String[]> settings = new HashMap<>();
    // Member limit by room (0 = none), and the running timer of each room.
    final Map<String, Integer> limits = new HashMap<>();
    final Map<String, Object> timers = new HashMap<>();

    RoomAdmin(StandInServer server) {
        this.server = server;
    }

    /** Role in a room: the owner is rootmaster, else a granted role, else a guest ("g"). */
    String role(String roomId, String userId) {
        if (userId.equals(server.rooms.get(roomId)[5])) {
            return ROOT;
        }
        return roles.getOrDefault(roomId, Map.of()).getOrDefault(userId, "g");
    }

    private String roleOf(WebSocket conn) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        return r == null ? "" : role(r.id, server.joinedRooms.userOf(conn));
    }

    private boolean staff(WebSocket conn) {
        String role = roleOf(conn);
        return role.equals(ROOT) || GRANTED.contains(role) || role.equals("SuperAdmin");
    }

    // 040<room>~…~userId (field 10)~: a banned user, or anyone but the owner in a full room, stays out.
    boolean admits(String[] f) {
        String roomId = f[0].substring(3), userId = at(f, 10);
        Rooms.Room r = server.joinedRooms.rooms.get(roomId);
        if (!server.rooms.containsKey(roomId)) {
            return true;
        }
        int limit = limits.getOrDefault(roomId, 0);
        boolean full = r != null && limit > 0 && r.members.size() >= limit && !r.members.containsKey(userId);
        return !bans.getOrDefault(roomId, Map.of()).containsKey(userId) && !(full && !role(roomId, userId).equals(ROOT));
    }

    // After a join: the settings go to the new member (061<room>~s0~…~s9~).
    void sendSettings(WebSocket conn) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (r != null) {
            server.send(conn, settingsLine(r.id));
        }
    }

    private String[] settingsOf(String roomId) {
        return settings.computeIfAbsent(roomId, id -> new String[] {"ON", "0", "0", "0", "0", "0", "0", "0", "ON", "0"});
    }

    private String settingsLine(String roomId) {
        return "061" + roomId + "~" + String.join("~", settingsOf(roomId)) + "~";
    }

    // 015<room>~name~member~status~ (StatusTask): the rootmaster gives a member a staff role.
    void grant(WebSocket conn, String[] f) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        User u = server.accounts.find(at(f, 2));
        if (roleOf(conn).equals(ROOT) && u != null && GRANTED.contains(at(f, 3)) && !role(r.id, u.id()).equals(ROOT)) {
            roles.computeIfAbsent(r.id, id -> new HashMap<>()).put(u.id(), at(f, 3));
            server.joinedRooms.pushMembers(r);
        }
    }

    // 016<room>~name~code~holder~: the rootmaster takes a role back.
    void revoke(WebSocket conn, String[] f) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (roleOf(conn).equals(ROOT) && roles.getOrDefault(r.id, new HashMap<>()).remove(at(f, 3)) != null) {
            server.joinedRooms.pushMembers(r);
        }
    }

    // 049<room>~name~ -> 049<room>~holder¦name¦role¦,… (showSeatList, type 10), for the rootmaster.
    String roleList(WebSocket conn) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (!roleOf(conn).equals(ROOT)) {
            return null;
        }
        StringBuilder list = new StringBuilder();
        for (Map.Entry<String, String> e : roles.getOrDefault(r.id, Map.of()).entrySet()) {
            User u = server.accounts.find(e.getKey());
            list.append(String.join("¦", u.id(), u.f[User.NAME], e.getValue())).append("¦¦,");
        }
        return "049" + r.id + "~" + list;
    }

    // 004<room>~name~member~role~ from staff: the member is banned from the room; true when the
    // kick (Rooms') may go ahead. Guests kick no one, and no one kicks the rootmaster.
    boolean ban(WebSocket conn, String[] f) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        User u = server.accounts.find(at(f, 2));
        if (!staff(conn) || u == null || role(r.id, u.id()).equals(ROOT)) {
            return false;
        }
        bans.computeIfAbsent(r.id, id -> new LinkedHashMap<>()).put(u.id(), server.joinedRooms.userOf(conn));
        return true;
    }

    // 019<room>~name~code~user~ from staff: the user is unbanned.
    void unban(WebSocket conn, String[] f) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (staff(conn)) {
            bans.getOrDefault(r.id, new HashMap<>()).remove(at(f, 3));
        }
    }

    // 050<room>~name~ -> 050<room>~user¦name¦role¦…¦banned by¦,… (showUserList, type 1), for staff.
    String banList(WebSocket conn) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (!staff(conn)) {
            return null;
        }
        StringBuilder list = new StringBuilder();
        for (Map.Entry<String, String> e : bans.getOrDefault(r.id, Map.of()).entrySet()) {
            User u = server.accounts.find(e.getKey());
            list.append(String.join("¦", u.id(), u.f[User.NAME], role(r.id, u.id()), "-", "-", "-", "-", e.getValue()))
                    .append("¦¦,");
        }
        return "050" + r.id + "~" + list;
    }

    // 061<room>~name~text~ from the rootmaster: the room's public message ("ON" = none); a text
    // also goes to every user on the main channel as setMsgPublic~text~room~.
    void message(WebSocket conn, String[] f) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (roleOf(conn).equals(ROOT) && !at(f, 2).isEmpty()) {
            settingsOf(r.id)[0] = at(f, 2);
            server.joinedRooms.broadcast(r, settingsLine(r.id));
            if (!at(f, 2).equals("ON")) {
                server.sendAll("setMsgPublic~" + at(f, 2) + "~" + r.id + "~");
            }
        }
    }

    // 062<room>~name~ON|OFF~ from the rootmaster: guests may take the mic, or not.
    void micMode(WebSocket conn, String[] f) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (roleOf(conn).equals(ROOT) && at(f, 2).matches("ON|OFF")) {
            settingsOf(r.id)[8] = at(f, 2);
            server.joinedRooms.broadcast(r, settingsLine(r.id));
        }
    }

    // 065<room>~name~seconds~room~ from the rootmaster: the room's timer runs (065<room>~seconds~)
    // and ends with 066<room>~; 066<room>~name~ stops it early.
    void startTimer(WebSocket conn, String[] f) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (!roleOf(conn).equals(ROOT) || !at(f, 2).matches("300|600|1200|1800|3600|7200")) {
            return;
        }
        Object timer = new Object();
        timers.put(r.id, timer);
        server.joinedRooms.broadcast(r, "065" + r.id + "~" + at(f, 2) + "~");
        CompletableFuture.runAsync(() -> {
            synchronized (server) {
                if (timers.remove(r.id, timer)) {
                    server.joinedRooms.broadcast(r, "066" + r.id + "~");
                }
            }
        }, CompletableFuture.delayedExecutor(Long.parseLong(at(f, 2)), TimeUnit.SECONDS));
    }

    void stopTimer(WebSocket conn) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (roleOf(conn).equals(ROOT) && timers.remove(r.id) != null) {
            server.joinedRooms.broadcast(r, "066" + r.id + "~");
        }
    }

    // edNamRoom~room~account~userId~name~limit~ (main): the owner renames the room and sets its
    // member limit (a limit that is not a number leaves it).
    String rename(String[] f) {
        String[] room = server.rooms.get(at(f, 1));
        if (room != null && room[5].equals(at(f, 3)) && at(f, 4).length() > 2) {
            room[1] = at(f, 4);
            if (at(f, 5).matches("\\d{1,4}")) {
                limits.put(room[0], Integer.parseInt(at(f, 5)));
            }
        }
        return null;
    }

    // 057<room>~userId~name~owner~ from the rootmaster: the room's header shows the new name.
    void renamed(WebSocket conn, String[] f) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (roleOf(conn).equals(ROOT) && at(f, 2).length() > 2) {
            server.rooms.get(r.id)[1] = at(f, 2);
            server.joinedRooms.pushMembers(r);
        }
    }
}
