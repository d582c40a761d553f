package server;

/**
 * One account of the stand-in server: the profile record the app reads by index, fields joined by
 * U+037A and ended by one more.
 */
final class User {
    static final String SEP = "\u037A";
    static final int SIZE = 58;

    // Indices the app reads.
    static final int ID = 0, NAME = 2, PASSWORD = 3, LOGIN = 4, LEVEL = 5, COINS = 7, DIAMONDS = 8;
    static final int EDIT_FIRST = 18, EDIT_FOURTH = 23, EDIT_THIRD = 24;
    static final int ROLE = 28, FRAME = 31, VIP_BANNER = 33, VIP_BADGE = 34;
    static final int OWNS_ROOM = 40, IMAGE = 41, OWN_ROOM_FIRST = 43, OWN_ROOM_LAST = 49;
    static final int ABOUT = 51, AGENCY = 53, AGENT = 54, POINTS = 55, BALANCE = 57;
    // Not read by the app: the status and choice fields of stChangeDatProf are kept here.
    static final int STATUS = 19, CHOICE = 20;
    // Coins a new account starts with.
    static final String START_COINS = "1000";

    final String[] f = new String[SIZE];
    String fcmToken = "";

    User(String id, String login, String password, String imageUrl) {
        java.util.Arrays.fill(f, "0");
        for (int i : new int[] {10, 11, 15, 16, 17, EDIT_FIRST, EDIT_FOURTH, EDIT_THIRD, ROLE, ABOUT, AGENCY}) {
            f[i] = "-";
        }
        for (int i = OWN_ROOM_FIRST; i <= OWN_ROOM_LAST; i++) {
            f[i] = "-";
        }
        f[ID] = id;
        f[NAME] = login;
        f[PASSWORD] = password;
        f[LOGIN] = login;
        f[LEVEL] = "1";
        f[COINS] = START_COINS;
        f[FRAME] = "no";
        f[VIP_BANNER] = "no";
        f[VIP_BADGE] = "no";
        f[OWNS_ROOM] = "NO";
        f[IMAGE] = imageUrl;
        f[AGENT] = "NO";
    }

    String id() {
        return f[ID];
    }

    String record() {
        return String.join(SEP, f) + SEP;
    }
}
