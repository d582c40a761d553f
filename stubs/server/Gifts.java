package server;

import static server.StandInServer.at;

import org.java_websocket.WebSocket;

/**
 * Gifts and the slots game of the stand-in server: the gift list, the purchase (the sender's coins
 * go to the recipient's diamonds), the room's gift line 025, the banner every user gets for a big
 * gift, and a slots round. Callers hold the server's lock.
 */
public final class Gifts {
    // Gift list rows (¦, one terminator): 0 number, 1 id, 2 title, 3 price, 4 file under /gift/ and /cover/.
    static final String[][] LIST = {
        {"1", "rose", "Rose", "10", "rose.png"},
        {"2", "car", "Car", "300", "car.svga"},
        {"3", "castle", "Castle", "1000", "castle.svga"},
    };
    // A purchase of this many coins or more is announced to every user (stMsgPublicGiftALL).
    static final long BIG = 1000;
    // One slots bet is BET coins times the multiplier.
    static final long BET = 40;

    private final StandInServer server;

    Gifts(StandInServer server) {
        this.server = server;
        for (String[] g : LIST) {
            if (g[4].endsWith(".svga")) {
                server.animations.add(g[4]);
            }
        }
    }

    /** Test only: sets a user's level (no job of the stand-in raises it). */
    public static void setLevelForTest(StandInServer server, String userId, int level) {
        synchronized (server) {
            server.accounts.find(userId).f[User.LEVEL] = String.valueOf(level);
        }
    }

    // GtGift~roomId or userId~ -> stGift~row,row~
    String list() {
        StringBuilder rows = new StringBuilder();
        for (String[] g : LIST) {
            rows.append(rows.length() > 0 ? "," : "").append(String.join("¦", g)).append('¦');
        }
        return "stGift~" + rows + "~";
    }

    // GtOkgift~userId~password~recipient id or login~giftId~count~ -> stOkgift~oksend|NoMony~
    String buy(String[] f) {
        User from = server.accounts.find(at(f, 1));
        User to = server.accounts.find(at(f, 3));
        String[] gift = gift(at(f, 4));
        long count = number(at(f, 5));
        if (from == null || !from.f[User.PASSWORD].equals(at(f, 2)) || to == null || gift == null || count < 1) {
            return null;
        }
        long total = Long.parseLong(gift[3]) * count;
        long coins = Long.parseLong(from.f[User.COINS]);
        if (coins < total) {
            return "stOkgift~NoMony~";
        }
        from.f[User.COINS] = String.valueOf(coins - total);
        to.f[User.DIAMONDS] = String.valueOf(Long.parseLong(to.f[User.DIAMONDS]) + total);
        if (total >= BIG) {
            // id, name, sendId, sendName, giftName, giftType, svgFile, price, count
            String file = gift[4];
            server.sendAll("stMsgPublicGiftALL~" + from.id() + "~" + from.f[User.NAME] + "~" + to.id() + "~"
                    + to.f[User.NAME] + "~" + gift[2] + "~" + file.substring(file.lastIndexOf('.') + 1) + "~" + file
                    + "~" + gift[3] + "~" + count + "~");
        }
        return "stOkgift~oksend~";
    }

    // 025<room>~name~count~target~gift~price~userId~vip~frame~rank~image~file~: the gift line goes to the room.
    void roomGift(WebSocket conn, String text) {
        Rooms.Room r = server.joinedRooms.roomOf(conn);
        if (r != null) {
            server.joinedRooms.broadcast(r, text);
        }
    }

    // SetGameSlots~userId~roomId~slot (1-15)~multiplier~ -> showMsgWinSlots~win~: the bet is paid,
    // and the slot pays back the bet times (slot mod 3).
    String slots(String[] f) {
        User u = server.accounts.find(at(f, 1));
        long slot = number(at(f, 3));
        long bet = BET * number(at(f, 4));
        if (u == null || slot < 1 || slot > 15 || bet < BET) {
            return null;
        }
        long coins = Long.parseLong(u.f[User.COINS]);
        if (coins < bet) {
            return "showMsgWinSlots~0~"; // not paid, nothing won
        }
        long win = bet * (slot % 3);
        u.f[User.COINS] = String.valueOf(coins - bet + win);
        return "showMsgWinSlots~" + win + "~";
    }

    private static String[] gift(String id) {
        for (String[] g : LIST) {
            if (g[1].equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static long number(String s) {
        return s.matches("\\d{1,9}") ? Long.parseLong(s) : -1;
    }
}
