package server;

import static server.StandInServer.at;

import com.stripe.android.paymentsheet.StandInBillingService;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import org.java_websocket.WebSocket;

/**
 * Store, bag, wallet, coin top-up and agency commands of the stand-in server. Coins are profile
 * field 7, the agent balance field 57, the agency id field 53 (its owner's own id for the owner).
 * Each method takes the split command and returns the reply, or null for none. Callers hold the
 * server's lock.
 */
public final class Store {
    // Coin packages x¦coins¦price¦ (price in dollars); card packages "1".."5" are the same five.
    static final String[][] PACKAGES = {{"c1", "100", "1"}, {"c2", "550", "5"}, {"c3", "1200", "10"},
            {"c4", "6500", "50"}, {"c5", "14000", "100"}};
    static final Set<String> DAYS = Set.of("1", "3", "7", "15");
    // Store tabs by command suffix and their purchase kinds; the catalogue by kind, then title.
    private static final String[] TABS = {"Ground", "Frame", "LogEffct", "TextBubble", "Ribbon"};
    private static final String[] KINDS = {"BackImage", "CoverImage", "LogEffct", "TextBubble", "Ribbon"};
    private final Map<String, Map<String, String[]>> catalogue = new LinkedHashMap<>();

    private final StandInServer server;
    // Main connections by the user id they logged in or registered as.
    private final Map<WebSocket, String> sessions = new WeakHashMap<>();
    // Owned items by user id: kind, title, file, bought (ms), days, active "0"/"1".
    private final Map<String, List<String[]>> bags = new HashMap<>();
    // Wallet history by user id: n¦user¦amount¦amount¦kind¦date¦balance¦code
    private final Map<String, List<String>> history = new HashMap<>();
    // Card payments by client secret: user id, package.
    private final Map<String, String[]> intents = new HashMap<>();

    Store(StandInServer server) {
        this.server = server;
        for (int i = 0; i < TABS.length; i++) {
            // price, file, thumbnail: A animates (svga), B is a still image.
            String name = TABS[i].toLowerCase();
            Map<String, String[]> items = new LinkedHashMap<>();
            items.put(TABS[i] + " A", new String[] {"50", name + ".svga", name + ".png"});
            server.animations.add(name + ".svga");
            items.put(TABS[i] + " B", new String[] {"300", name + ".png", name + ".png"});
            catalogue.put(KINDS[i], items);
        }
    }

    /** Passes a LogUsr/RegUsr reply through and remembers whose connection it is. */
    String signedIn(WebSocket conn, String reply) {
        if (reply != null && (reply.startsWith("LogUsr~") || reply.startsWith("RegUsr~"))) {
            sessions.put(conn, reply.split("~")[1].split(User.SEP)[0]);
        }
        return reply;
    }

    /** For tests: sets a profile field outside the app (an admin's work: agent balance, agent, agency). */
    public void setProfileField(String userId, int field, String value) {
        synchronized (server) {
            server.accounts.find(userId).f[field] = value;
        }
    }

    /** For tests: a profile field as the server holds it. */
    public String profileField(String userId, int field) {
        synchronized (server) {
            return server.accounts.find(userId).f[field];
        }
    }

    // The user a main connection logged in as, or null.
    User session(WebSocket conn) {
        return server.accounts.find(sessions.getOrDefault(conn, ""));
    }

    // The user of f[1] when f[passwordAt] is the password, else null.
    private User proven(String[] f, int passwordAt) {
        User u = server.accounts.find(at(f, 1));
        return u != null && u.f[User.PASSWORD].equals(at(f, passwordAt)) ? u : null;
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void add(User u, int field, int amount) {
        u.f[field] = String.valueOf(number(u.f[field]) + amount);
    }

    private void report(User u, int amount, String kind, String code) {
        List<String> list = history.computeIfAbsent(u.id(), k -> new ArrayList<>());
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        list.add(list.size() + 1 + "¦" + u.id() + "¦" + amount + "¦" + amount + "¦" + kind + "¦" + date + "¦"
                + u.f[User.COINS] + "¦" + code);
    }

    // GtCoins~roomId~ -> stCoins~x¦coins¦price¦,...~
    String coins(String[] f) {
        StringBuilder list = new StringBuilder();
        for (String[] p : PACKAGES) {
            list.append(list.length() > 0 ? "," : "").append(String.join("¦", p)).append('¦');
        }
        return "stCoins~" + list + "~";
    }

    // PayCoinsStore~userId~userName~password~coins~price~: a package paid from the agent balance
    String payCoins(String[] f) {
        User u = proven(f, 3);
        if (u == null) {
            return "PayCoinsStore~errorpass~";
        }
        int coins = number(at(f, 4));
        int price = number(at(f, 5));
        boolean listed = false;
        for (String[] p : PACKAGES) {
            listed |= p[1].equals(at(f, 4)) && p[2].equals(at(f, 5));
        }
        if (!listed) {
            return "PayCoinsStore~errorprice~";
        }
        if (number(u.f[User.BALANCE]) < price) {
            return "PayCoinsStore~errormony~";
        }
        add(u, User.BALANCE, -price);
        add(u, User.COINS, coins);
        report(u, coins, "Buy", "agent");
        return "PayCoinsStore~okbuy~";
    }

    // HTTP GET /payment?package=N&user=ID: a PaymentIntent's client secret for a card package
    void paymentIntent(HttpExchange x) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = x.getRequestURI().getQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String secret = null;
        synchronized (server) {
            int pkg = number(q.getOrDefault("package", ""));
            String user = q.getOrDefault("user", "");
            if (pkg >= 1 && pkg <= PACKAGES.length && server.accounts.find(user) != null) {
                secret = StandInBillingService.createIntent(Integer.parseInt(PACKAGES[pkg - 1][2]) * 100);
                intents.put(secret, new String[] {user, String.valueOf(pkg)});
            }
        }
        byte[] body = (secret == null ? "" : secret).getBytes(StandardCharsets.UTF_8);
        try (x) {
            x.sendResponseHeaders(secret == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            x.getResponseBody().write(body);
        }
    }

    // PaymentCheck~userId~package~clientSecret~: credits a package the billing service saw paid, once
    String paymentCheck(String[] f) {
        String[] intent = intents.get(at(f, 3));
        User u = server.accounts.find(at(f, 1));
        if (intent == null || u == null || !intent[0].equals(u.id()) || !StandInBillingService.isPaid(at(f, 3))) {
            return null;
        }
        intents.remove(at(f, 3));
        String[] p = PACKAGES[Integer.parseInt(intent[1]) - 1];
        add(u, User.COINS, number(p[1]));
        report(u, number(p[1]), "Buy", "card");
        return "PaymentCheckok~" + p[1] + " coins~";
    }

    // WalletTransferring~userId~password~targetId~amount~note~
    String transfer(String[] f) {
        User u = proven(f, 2);
        if (u == null) {
            return "WalletTransferring~Error PassWord~";
        }
        User to = server.accounts.find(at(f, 3));
        if (to == null || to == u) {
            return "WalletTransferring~Erroragency~";
        }
        int amount = number(at(f, 4));
        if (amount <= 0 || number(u.f[User.COINS]) < amount) {
            return "WalletTransferring~NoMony~";
        }
        add(u, User.COINS, -amount);
        add(to, User.COINS, amount);
        report(u, amount, "Transfer To", to.id());
        report(to, amount, "ReTransfer", u.id());
        return "WalletTransferring~oksend~";
    }

    // getReportWallt~userId~password~ -> setReportWallt~rows,~ (the app drops the last char)
    String reportList(String[] f) {
        User u = proven(f, 2);
        return u == null ? null : "setReportWallt~" + list(history.getOrDefault(u.id(), List.of())) + ",~";
    }

    // getShippingAgentWallt~userId~ -> setShippingAgentWallt~id¦name¦login¦-¦-¦image,...~
    String agentList(String[] f) {
        List<String> rows = new ArrayList<>();
        for (User a : server.accounts.all()) {
            if (a.f[User.AGENT].equals("YES")) {
                rows.add(a.id() + "¦" + a.f[User.NAME] + "¦" + a.f[User.LOGIN] + "¦-¦-¦" + a.f[User.IMAGE]);
            }
        }
        return "setShippingAgentWallt~" + list(rows) + "~";
    }

    private static String list(List<String> rows) {
        return String.join(",", rows);
    }

    // Gt<Tab>~roomId~ -> st<Tab>~records~ (Ground: id¦name¦price¦; others: id¦price¦kind¦title¦-¦file¦thumb¦)
    String tab(String[] f) {
        String tab = f[0].substring(2);
        String kind = KINDS[List.of(TABS).indexOf(tab)];
        List<String> rows = new ArrayList<>();
        int n = 0;
        for (Map.Entry<String, String[]> e : catalogue.get(kind).entrySet()) {
            String[] v = e.getValue();
            rows.add(tab.equals("Ground") ? ++n + "¦" + e.getKey() + "¦" + v[0] + "¦"
                    : ++n + "¦" + v[0] + "¦" + kind + "¦" + e.getKey() + "¦-¦" + v[1] + "¦" + v[2] + "¦");
        }
        return "st" + tab + "~" + list(rows) + "~";
    }

    // GtMy<Tab>~roomId~ (the connection's user) -> stMy<Tab>~active¦title¦kind¦title¦bought¦file¦,...~ or EmptyList~
    String bag(WebSocket conn, String[] f) {
        User u = session(conn);
        if (u == null) {
            return null;
        }
        String tab = f[0].substring(4);
        String kind = KINDS[List.of(TABS).indexOf(tab)];
        SimpleDateFormat date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        List<String> rows = new ArrayList<>();
        for (String[] item : owned(u)) {
            if (item[0].equals(kind)) {
                rows.add(item[5] + "¦" + item[1] + "¦" + kind + "¦" + item[1] + "¦"
                        + date.format(new Date(Long.parseLong(item[3]))) + "¦" + item[2] + "¦");
            }
        }
        // An empty list would be one empty row to the app's reader.
        return rows.isEmpty() ? "EmptyList~" : "stMy" + tab + "~" + list(rows) + "~";
    }

    // The user's items that have not run out.
    private List<String[]> owned(User u) {
        List<String[]> items = bags.computeIfAbsent(u.id(), k -> new ArrayList<>());
        long now = System.currentTimeMillis();
        items.removeIf(i -> Long.parseLong(i[3]) + Long.parseLong(i[4]) * 86400000L < now);
        return items;
    }

    // PayFrmStore~userId~kind~password~title~price~days~: the catalogue price times the days
    String buy(String[] f) {
        User u = proven(f, 3);
        Map<String, String[]> items = catalogue.get(at(f, 2));
        String[] item = items == null ? null : items.get(at(f, 4));
        if (u == null || item == null || !DAYS.contains(at(f, 6))) {
            return null;
        }
        int cost = number(item[0]) * number(at(f, 6));
        if (number(u.f[User.COINS]) < cost) {
            return "PayCheackStore~Not~";
        }
        add(u, User.COINS, -cost);
        owned(u).add(new String[] {at(f, 2), at(f, 4), item[1], String.valueOf(System.currentTimeMillis()), at(f, 6), "0"});
        report(u, cost, "Send", at(f, 4));
        return "PayCheackStore~OK~";
    }

    // SetActive<Kind>~userId~userName~kind~title~bought~0|1~: wears one item of a kind (no reply)
    String setActive(String[] f) {
        User u = server.accounts.find(at(f, 1));
        if (u == null || !u.f[User.NAME].equals(at(f, 2))) {
            return null;
        }
        for (String[] item : owned(u)) {
            if (item[0].equals(at(f, 3))) {
                item[5] = item[1].equals(at(f, 4)) && at(f, 6).equals("1") ? "1" : "0";
                if (item[0].equals("CoverImage") && item[1].equals(at(f, 4))) {
                    u.f[User.FRAME] = item[5].equals("1") ? item[2] : "no";
                }
            }
        }
        return null;
    }

    // The members of an agency (its owner first, as the agency's id is the owner's id).
    private List<User> members(String agencyId) {
        List<User> out = new ArrayList<>();
        for (User m : server.accounts.all()) {
            if (!agencyId.equals("-") && m.f[User.AGENCY].equals(agencyId)) {
                out.add(m.id().equals(agencyId) ? 0 : out.size(), m);
            }
        }
        return out;
    }

    // The salary of users: the diamonds they hold.
    private static int salary(List<User> users) {
        int sum = 0;
        for (User m : users) {
            sum += Math.max(0, number(m.f[User.DIAMONDS]));
        }
        return sum;
    }

    // GtlsNmAgency~roomId~ (the connection's user) -> StlsNmAgency~n¦id¦name¦image¦-¦diamonds¦id¦level,...~agencyId¦count¦salary~
    String agency(WebSocket conn, String[] f) {
        User u = session(conn);
        if (u == null) {
            return null;
        }
        List<User> members = members(u.f[User.AGENCY]);
        List<String> rows = new ArrayList<>();
        for (User m : members) {
            rows.add(rows.size() + 1 + "¦" + m.id() + "¦" + m.f[User.NAME] + "¦" + m.f[User.IMAGE] + "¦-¦"
                    + m.f[User.DIAMONDS] + "¦" + m.id() + "¦" + m.f[User.LEVEL]);
        }
        return "StlsNmAgency~" + list(rows) + "~" + u.f[User.AGENCY] + "¦" + members.size() + "¦" + salary(members) + "~";
    }

    // GtlsNmEditAgency~agencyId~ (its owner's connection) -> slsNmEditAgency~id¦n¦name¦image,...~salary~
    String editAgency(WebSocket conn, String[] f) {
        User u = session(conn);
        if (u == null || !u.id().equals(at(f, 1))) {
            return "slsNmEditAgency~~0~";
        }
        List<String> rows = new ArrayList<>();
        for (User m : members(u.id())) {
            rows.add(m.id() + "¦" + (rows.size() + 1) + "¦" + m.f[User.NAME] + "¦" + m.f[User.IMAGE]);
        }
        return "slsNmEditAgency~" + list(rows) + "~" + salary(members(u.id())) + "~";
    }

    // DeleteNmInAgency~agencyId~memberId~ (its owner's connection; no reply)
    String removeMember(WebSocket conn, String[] f) {
        User u = session(conn);
        User m = server.accounts.find(at(f, 2));
        if (u != null && u.id().equals(at(f, 1)) && m != null && m != u && m.f[User.AGENCY].equals(u.id())) {
            m.f[User.AGENCY] = "-";
        }
        return null;
    }

    // ReqAdToAgencyUser~agencyId~userId~userId~name~image~login~account~ (no reply): the app has no
    // step to accept a request, so the connection's user, in no agency yet, joins the agency named.
    String joinAgency(WebSocket conn, String[] f) {
        User u = session(conn);
        User owner = server.accounts.find(at(f, 1));
        if (u != null && u.id().equals(at(f, 2)) && u.f[User.AGENCY].equals("-") && owner != null
                && owner.f[User.AGENCY].equals(owner.id())) {
            u.f[User.AGENCY] = owner.id();
        }
        return null;
    }

    // GtMyLsPerformance~agencyId~userId~ -> stListPerformance~id¦name¦diamonds¦points,...,~agencyId¦userId¦salary~
    // (the owner sees every member, a member only themself)
    String performance(String[] f) {
        User u = server.accounts.find(at(f, 2));
        if (u == null || !u.f[User.AGENCY].equals(at(f, 1))) {
            return null;
        }
        List<User> shown = new ArrayList<>();
        for (User m : members(at(f, 1))) {
            if (u.id().equals(at(f, 1)) || m == u) {
                shown.add(m);
            }
        }
        List<String> rows = new ArrayList<>();
        for (User m : shown) {
            rows.add(m.id() + "¦" + m.f[User.NAME] + "¦" + m.f[User.DIAMONDS] + "¦" + m.f[User.POINTS]);
        }
        return "stListPerformance~" + list(rows) + ",~" + at(f, 1) + "¦" + u.id() + "¦" + salary(shown) + "~";
    }
}
