package server;

import static server.StandInServer.at;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Private chat commands of the stand-in server: each message is kept for its pair of users, updates
 * both users' conversation lists and goes on to the peer's main connection. Callers hold the
 * server's lock.
 */
final class PrivateChat {
    private final StandInServer server;
    // Messages of each pair of users (ids joined in order), as GtPraUser rows.
    private final Map<String, List<String>> history = new HashMap<>();
    // Each user's conversations: peer id -> id¦name¦image¦last content¦type¦time¦
    private final Map<String, Map<String, String>> conversations = new HashMap<>();

    PrivateChat(StandInServer server) {
        this.server = server;
    }

    // sdPraUser~senderId~senderName~senderPhoto~content~peerId~peerName~peerPhoto~type~ (no reply);
    // the peer gets sdPraUser~senderId~senderName~senderPhoto~content~type~type~
    String send(String[] f) {
        User from = server.accounts.find(at(f, 1));
        User to = server.accounts.find(at(f, 5));
        String content = at(f, 4);
        String type = at(f, 8);
        if (from == null || to == null || content.isEmpty()) {
            return null;
        }
        String message = String.join("~", from.id(), from.f[User.NAME], from.f[User.IMAGE], content, type, type);
        // The reader splits GtPraUser rows on "," and their fields on "¦": a text keeps look-alikes of both.
        history.computeIfAbsent(pair(from.id(), to.id()), k -> new ArrayList<>())
                .add("Txt¦" + message.replace('¦', '|').replace(',', '\u201a').replace('~', '¦') + "¦");
        String time = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date());
        note(from, to, content, type, time);
        note(to, from, content, type, time);
        server.sendTo(to.id(), "sdPraUser~" + message + "~");
        return null;
    }

    // GtPraList~userId~userName~token~: a JSON object of the user's conversations.
    String list(String[] f) {
        StringBuilder json = new StringBuilder("{");
        for (Map.Entry<String, String> e : conversations.getOrDefault(at(f, 1), Map.of()).entrySet()) {
            json.append(json.length() > 1 ? "," : "").append(quote(e.getKey())).append(':').append(quote(e.getValue()));
        }
        return "GtPraList~" + json + "}~";
    }

    // GtPraUser~userId~peerId~userName~level~: the pair's messages, oldest first, then a terminator.
    String messages(String[] f) {
        return "GtPraUser~" + String.join(",", history.getOrDefault(pair(at(f, 1), at(f, 2)), List.of())) + ",~";
    }

    // DlPraUser~userId~userName~role~peerId~: the conversation leaves the user's list only.
    String delete(String[] f) {
        Map<String, String> list = conversations.get(at(f, 1));
        return list != null && list.remove(at(f, 4)) != null ? "dlPraList~" : null;
    }

    private void note(User owner, User peer, String content, String type, String time) {
        conversations.computeIfAbsent(owner.id(), k -> new LinkedHashMap<>()).put(peer.id(),
                String.join("¦", peer.id(), peer.f[User.NAME], peer.f[User.IMAGE], content, type, time) + "¦");
    }

    private static String pair(String a, String b) {
        return a.compareTo(b) < 0 ? a + "~" + b : b + "~" + a;
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
