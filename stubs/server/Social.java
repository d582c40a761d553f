/*
 * Holds follows, profile visitors and block lists in memory by user id, and turns each named
 * command into a reply string, or null for none. Followers are not stored: they are found again by
 * scanning every follow set, both for the like states and for the ranking counts. Ids whose
 * account no longer exists are left out of follow, visitor and ranking rows but stay in the maps.
 * The block list still shows such an id, with the name it was stored under.
 */
package server;

import static server.StandInServer.at;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Profile and social commands of the stand-in server: profiles, follows,
 * following/followers/visitors lists, block list and the top ranking. Each method takes the split
 * command (index 0 is its name) and returns the reply, or null for none. Callers hold the server's
 * lock.
 */
final class Social {
    private final Accounts accounts;
    // Who each user follows, and who visited each user's profile (oldest first).
    private final Map<String, Set<String>> follows = new LinkedHashMap<>();
    private final Map<String, Set<String>> visitors = new HashMap<>();
    // Each user's block list: member id -> member name.
    private final Map<String, Map<String, String>> blocks = new HashMap<>();

    Social(Accounts accounts) {
        this.accounts = accounts;
    }

    // GetProfileUser~targetId~myId~: the profile; the viewer joins the target's visitors.
    String profile(String[] f) {
        User u = accounts.find(at(f, 1));
        if (u == null) {
            return null;
        }
        String me = at(f, 2);
        if (accounts.find(me) != null && !me.equals(u.id())) {
            Set<String> seen = visitors.computeIfAbsent(u.id(), k -> new LinkedHashSet<>());
            seen.remove(me);
            seen.add(me);
        }
        return "GetProfileUser~" + shown(u) + "~";
    }

    // GetWinProfileUser~targetId~myId~
    String winProfile(String[] f) {
        User u = accounts.find(at(f, 1));
        return u == null ? null : "SetWinProfileUser~" + shown(u) + "~";
    }

    // CheackUserLike~myId~targetId~ and CheackOwnerLike~myId~ownerId~: okuser when I follow
    // the target, okMy when the target follows me back.
    String likeState(String[] f) {
        String me = at(f, 1);
        String target = at(f, 2);
        return f[0] + "~" + (follows(me, target) ? "okuser" : "nouser") + "~" + (follows(target, me) ? "okMy" : "no") + "~";
    }

    // SetUserLike~myId~targetId~ (no reply; the app checks again); no one follows himself.
    String follow(String[] f) {
        User me = accounts.find(at(f, 1));
        User target = accounts.find(at(f, 2));
        if (me != null && target != null && me != target) {
            follows.computeIfAbsent(me.id(), k -> new LinkedHashSet<>()).add(target.id());
        }
        return null;
    }

    // DelUserLike~myId~targetId~
    String unfollow(String[] f) {
        follows.getOrDefault(at(f, 1), new LinkedHashSet<>()).remove(at(f, 2));
        return null;
    }

    // getListLike~userId~ (whom the user follows; getListLike2 and getListLikeToAgency, the friends to
    // share a room with or invite to the agency, too)
    // and getListFanz~userId~ (who follows the user):
    // rows id¦name¦image¦okuser|nouser¦okMy|no¦about¦, the states seen from that user.
    String likeList(String[] f) {
        String owner = at(f, 1);
        boolean fans = f[0].equals("getListFanz");
        List<String> rows = new ArrayList<>();
        for (User u : users(fans ? followers(owner) : follows.getOrDefault(owner, Set.of()))) {
            rows.add(row(u) + (follows(owner, u.id()) ? "okuser" : "nouser") + "¦"
                    + (follows(u.id(), owner) ? "okMy" : "no") + "¦" + u.f[User.ABOUT] + "¦");
        }
        return list(f[0], rows);
    }

    // GetListVistor~userId~: rows id¦name¦image¦, the latest visitor first.
    String visitorList(String[] f) {
        List<String> rows = new ArrayList<>();
        for (User u : users(visitors.getOrDefault(at(f, 1), Set.of()))) {
            rows.add(0, row(u));
        }
        return list("SetListVistor", rows);
    }

    // SetUserBlockList~myId~memberId~memberName~reason~ (no reply)
    String block(String[] f) {
        if (accounts.find(at(f, 1)) != null && !at(f, 2).isEmpty()) {
            blocks.computeIfAbsent(at(f, 1), k -> new LinkedHashMap<>()).put(at(f, 2), at(f, 3));
        }
        return null;
    }

    // DeleteUserBlockList~myId~memberId~: the block list again, without that member.
    String unblock(String[] f) {
        blocks.getOrDefault(at(f, 1), new LinkedHashMap<>()).remove(at(f, 2));
        return blockList(f);
    }

    // GetListBlockList~myId~myName~: rows id¦name¦image¦, the name the account has (the seat menu
    // sends the member's key, its id, as the name); an empty list is sent as it is.
    String blockList(String[] f) {
        List<String> rows = new ArrayList<>();
        for (Map.Entry<String, String> e : blocks.getOrDefault(at(f, 1), Map.of()).entrySet()) {
            User u = accounts.find(e.getKey());
            rows.add(e.getKey() + "¦" + (u == null ? e.getValue() : u.f[User.NAME]) + "¦" + (u == null ? "" : u.f[User.IMAGE]) + "¦");
        }
        return "SetListBlockList~" + String.join(",", rows) + "~";
    }

    // GetTopRankList~xx~: every user by follower count; the first row heads the popup, the rest
    // fill its list.
    String topRank(String[] f) {
        String rows = ranked(accounts.all().stream().map(User::id).toList());
        return rows.isEmpty() ? null : "stTopRankList~" + rows.substring(0, rows.length() - 1) + "~";
    }

    /** The users by follower count, most first: rows id¦name¦image¦level¦followers¦, each ended by ",". */
    String ranked(Collection<String> ids) {
        List<User> users = users(ids);
        users.sort(Comparator.comparingInt((User u) -> followers(u.id()).size()).reversed());
        StringBuilder rows = new StringBuilder();
        for (User u : users) {
            rows.append(row(u)).append(u.f[User.LEVEL]).append("¦").append(followers(u.id()).size()).append("¦,");
        }
        return rows.toString();
    }

    private boolean follows(String a, String b) {
        return follows.getOrDefault(a, Set.of()).contains(b);
    }

    private Set<String> followers(String id) {
        Set<String> out = new LinkedHashSet<>();
        follows.forEach((who, whom) -> {
            if (whom.contains(id)) {
                out.add(who);
            }
        });
        return out;
    }

    // The accounts behind the ids that still exist.
    private List<User> users(Collection<String> ids) {
        List<User> out = new ArrayList<>();
        for (String id : ids) {
            User u = accounts.find(id);
            if (u != null) {
                out.add(u);
            }
        }
        return out;
    }

    private static String row(User u) {
        return u.id() + "¦" + u.f[User.NAME] + "¦" + u.f[User.IMAGE] + "¦";
    }

    // A list reply, or EmptyList~ (the app's empty-list dialog) when there are no rows.
    private static String list(String name, List<String> rows) {
        return rows.isEmpty() ? "EmptyList~" : name + "~" + String.join(",", rows) + "~";
    }

    // Another user's profile record, without the password.
    private static String shown(User u) {
        String[] copy = u.f.clone();
        copy[User.PASSWORD] = "";
        return String.join(User.SEP, copy) + User.SEP;
    }
}
