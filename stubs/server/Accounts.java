package server;

import static server.StandInServer.at;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Account commands of the stand-in server. Each method takes the split command (index 0 is its
 * name) and returns the reply, or null for none. Callers hold the server's lock.
 */
final class Accounts {
    private final StandInServer server;
    private final Map<String, User> users = new LinkedHashMap<>();
    private int nextId = 1001;

    Accounts(StandInServer server) {
        this.server = server;
    }

    /** The user whose id or login name is key, or null. */
    User find(String key) {
        User u = users.get(key);
        if (u != null) {
            return u;
        }
        for (User each : users.values()) {
            if (each.f[User.LOGIN].equals(key)) {
                return each;
            }
        }
        return null;
    }

    java.util.Collection<User> all() {
        return users.values();
    }

    // RegUsr~name~password~p1~p2~p3~p4~
    String register(String[] f) {
        String login = at(f, 1);
        String password = at(f, 2);
        if (login.isEmpty() || password.isEmpty()) {
            return null;
        }
        if (find(login) != null) {
            return "ShowAlertMsgServer~Register~The name " + login + " is already taken~";
        }
        String id = "ID" + nextId++;
        User u = new User(id, login, password, server.httpUrl() + "/gtUmg" + id);
        users.put(id, u);
        return "RegUsr~" + u.record() + "~";
    }

    // LogUsr~name~password~p1~p2~p3~p4~ (name may also be the user id)
    String logIn(String[] f) {
        User u = find(at(f, 1));
        if (u == null || !u.f[User.PASSWORD].equals(at(f, 2))) {
            return "ErrorPass~";
        }
        return "LogUsr~" + u.record() + "~";
    }

    // ChangePasswordUser~userId~token~name~newPassword~
    String changePassword(String[] f) {
        User u = find(at(f, 1));
        if (u == null || !proves(u, at(f, 2), at(f, 3)) || at(f, 4).isEmpty()) {
            return "okPasswordUser~errorpass~";
        }
        u.f[User.PASSWORD] = at(f, 4);
        return "okPasswordUser~okpass~";
    }

    // DeleteAcountUser~userId~userName~password~
    String delete(String[] f) {
        User u = users.get(at(f, 1));
        if (u == null || !u.f[User.PASSWORD].equals(at(f, 3))) {
            return "ShowAlertMsgServer~Delete account~Wrong password, the account was kept~";
        }
        users.remove(u.id());
        server.files.remove("/gtUmg" + u.id());
        return "DeleteAcountUser~";
    }

    // stChangeName~userId~userName~newName~token~; the app gets its profile again
    String changeName(String[] f) {
        User u = users.get(at(f, 1));
        if (u == null || !proves(u, at(f, 4), at(f, 2)) || at(f, 3).isEmpty()) {
            return null;
        }
        u.f[User.NAME] = at(f, 3);
        return "stDatProf~" + u.record() + "~";
    }

    // stChangeDatProf~userId~userName~name~status~first~third~choice~fourth~
    // (the edit form's fields, pre-filled from profile 2, 18, 24 and 23)
    String changeProfile(String[] f) {
        User u = users.get(at(f, 1));
        if (u == null || !proves(u, at(f, 2)) || at(f, 3).isEmpty()) {
            return null;
        }
        u.f[User.NAME] = at(f, 3);
        u.f[User.STATUS] = at(f, 4);
        u.f[User.EDIT_FIRST] = at(f, 5);
        u.f[User.EDIT_THIRD] = at(f, 6);
        u.f[User.CHOICE] = at(f, 7);
        u.f[User.EDIT_FOURTH] = at(f, 8);
        return "stDatProf~" + u.record() + "~";
    }

    // GtDatProf~userId~password~
    String profile(String[] f) {
        User u = find(at(f, 1));
        if (u == null || !u.f[User.PASSWORD].equals(at(f, 2))) {
            return "ErrorPass~";
        }
        return "stDatProf~" + u.record() + "~";
    }

    // FCMToken~userId~token~ (no reply)
    String fcmToken(String[] f) {
        User u = users.get(at(f, 1));
        if (u != null) {
            u.fcmToken = at(f, 2);
        }
        return null;
    }

    // True when one of the texts is the user's password (the app's token), name or login.
    private static boolean proves(User u, String... texts) {
        for (String t : texts) {
            boolean match = t.equals(u.f[User.PASSWORD]) || t.equals(u.f[User.NAME]) || t.equals(u.f[User.LOGIN]);
            if (!t.isEmpty() && match) {
                return true;
            }
        }
        return false;
    }
}
