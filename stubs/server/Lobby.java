package server;

import static server.StandInServer.at;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lobby commands of the stand-in server: the room list and banners, user and room search, one
 * room's record, creating an own room. Each method takes the split command (index 0 is its name)
 * and returns the reply, or null for none. Callers hold the server's lock.
 */
final class Lobby {
    private final StandInServer server;
    // Lobby banners: image¦page¦action¦ (image under /item/, page under /page/); an action that is
    // not link, linkout or slotos is the id of the room the banner joins.
    final List<String> banners = new ArrayList<>(List.of("banner1.png¦help¦link¦", "banner2.png¦wallet¦link¦",
            "banner3.png¦lobby¦100001¦", "slots.png¦slots¦slotos¦"));
    // The banners' images, served under /item/ (no art here): a plain colour each, 1x1 PNGs of red, blue,
    // green and amber.
    final Map<String, byte[]> images = Map.of(
            "/item/banner1.png", png("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGN4HxwAAAPHAZM58aWBAAAAAElFTkSuQmCC"),
            "/item/banner2.png", png("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNwWvoVAAMJAd3aahzIAAAAAElFTkSuQmCC"),
            "/item/banner3.png", png("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNI250FAAMWAYyWww6ZAAAAAElFTkSuQmCC"),
            "/item/slots.png", png("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4f0oDAAS9AfK32i+nAAAAAElFTkSuQmCC"));
    // Passwords of locked rooms by room id.
    final Map<String, String> passwords = new HashMap<>();
    private int nextRoom = 100002;

    Lobby(StandInServer server) {
        this.server = server;
    }

    private static byte[] png(String base64) {
        return Base64.getDecoder().decode(base64);
    }

    // GtRoom~userId~ -> StRoom~rooms~banners~publishable key~
    String list() {
        return "StRoom~" + records(server.rooms.keySet()) + "~" + String.join(",", banners) + "~"
                + StandInServer.PUBLISHABLE_KEY + "~";
    }

    // SearchId~roomId~query~ -> SearchId~profile~ for the user of that id (or login), else EmptyList~
    String searchUser(String[] f) {
        User u = server.accounts.find(at(f, 2));
        if (u == null) {
            return "EmptyList~";
        }
        String[] p = u.f.clone();
        p[User.PASSWORD] = "-";
        return "SearchId~" + String.join(User.SEP, p) + User.SEP + "~";
    }

    // SearchRoom~userId~query~ -> SearchRoom~rooms~ (id or name containing the query), else EmptyList~
    String searchRoom(String[] f) {
        String q = at(f, 2).toLowerCase(Locale.ROOT);
        List<String> ids = new ArrayList<>();
        for (String[] r : server.rooms.values()) {
            if (r[0].contains(q) || r[1].toLowerCase(Locale.ROOT).contains(q)) {
                ids.add(r[0]);
            }
        }
        return ids.isEmpty() ? "EmptyList~" : "SearchRoom~" + records(ids) + "~";
    }

    // GtDataOneRoom~roomId~ -> StDataOneRoom~room~ (empty for an unknown room)
    String room(String[] f) {
        return "StDataOneRoom~" + (server.rooms.containsKey(at(f, 1)) ? records(List.of(at(f, 1))) : "") + "~";
    }

    // AdRoom~userName~userId~displayName~roomName~welcom~ImgRoom~userTag~ -> OkRoom~profile~, or
    // OkRoom~NO~ when the user owns a room already; the room is listed from then on.
    String create(String[] f) {
        User u = server.accounts.find(at(f, 2));
        if (u == null) {
            return null;
        }
        if (u.f[User.OWNS_ROOM].equals("YES")) {
            return "OkRoom~NO~";
        }
        String id = String.valueOf(nextRoom++);
        server.rooms.put(id, new String[] {id, at(f, 4), at(f, 5), StandInServer.HOST, "0", u.id(), "0", "0", "1",
                at(f, 4), "0", "0", "0", "0", u.id()});
        u.f[User.OWNS_ROOM] = "YES";
        // Own room: id, name, host, port, owner, background, level.
        String[] own = {id, at(f, 4), StandInServer.HOST, String.valueOf(server.roomPort()), u.id(), "0", "1"};
        System.arraycopy(own, 0, u.f, User.OWN_ROOM_FIRST, own.length);
        return "OkRoom~" + u.record() + "~";
    }

    // Room channel 040<room>~…~: a locked room answers 042<room>~ (the app asks for the password)
    // unless the join carries the password twice, in fields 12 and 13 (MainClickListener2 4).
    String refuse(String[] f) {
        String roomId = f[0].substring(3);
        String password = passwords.get(roomId);
        boolean open = password == null || password.equals(at(f, 12)) && password.equals(at(f, 13));
        return open ? null : "042" + roomId + "~";
    }

    // Room records (¦ and one terminator) joined by ','; fields 3 and 4 name the room channel.
    private String records(Iterable<String> ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            String[] r = server.rooms.get(id);
            r[3] = StandInServer.HOST;
            r[4] = String.valueOf(server.roomPort());
            list.append(list.length() > 0 ? "," : "").append(String.join("¦", r)).append('¦');
        }
        return list.toString();
    }
}
