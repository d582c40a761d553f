package server;

import static server.StandInServer.at;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Moments commands of the stand-in server: posts with likes and comments, and reports. Each method
 * takes the split command (index 0 is its name) and returns the reply, or null for none. Callers
 * hold the server's lock.
 */
public final class Moments {
    private final StandInServer server;
    // Newest first.
    private final List<Post> posts = new ArrayList<>();
    private final List<String> reports = new ArrayList<>();
    private int nextCommentId = 1;

    Moments(StandInServer server) {
        this.server = server;
    }

    /** Reports received (SetReport fields joined by ~), oldest first. */
    public List<String> reports() {
        synchronized (server) {
            return new ArrayList<>(reports);
        }
    }

    // GtMomentList~userId~userName~token~
    String feed(String[] f) {
        return server.accounts.find(at(f, 1)) == null ? null : "stMomentList~" + json(null) + "~";
    }

    // GtMomentMyList~profileId~
    String ofUser(String[] f) {
        return "stMyMomentList~" + json(at(f, 1)) + "~";
    }

    // AddMoment~userId~userName~avatar~text~image~; the uploaded image's name is the post id
    String add(String[] f) {
        User u = server.accounts.find(at(f, 1));
        if (u != null && !at(f, 5).isEmpty() && find(u.id(), at(f, 5)) == null) {
            posts.add(0, new Post(u, at(f, 4), at(f, 5)));
        }
        return null;
    }

    // DeletMoment~userId~token~postId~
    String delete(String[] f) {
        User u = server.accounts.find(at(f, 1));
        Post p = u == null ? null : find(u.id(), at(f, 3));
        if (p != null && u.f[User.PASSWORD].equals(at(f, 2))) {
            posts.remove(p);
            server.files.remove(p.imagePath());
        }
        return null;
    }

    // AddLikeComment~postAuthor~postId~userId~token or name~ (one like per user)
    String like(String[] f) {
        Post p = find(at(f, 1), at(f, 2));
        if (p != null && server.accounts.find(at(f, 3)) != null) {
            p.likes.add(at(f, 3));
        }
        return null;
    }

    // GetListComment~postAuthor~postId~userId~token~
    String comments(String[] f) {
        Post p = find(at(f, 1), at(f, 2));
        if (p == null) {
            return null;
        }
        StringBuilder list = new StringBuilder("[");
        for (String[] c : p.comments) {
            list.append(list.length() > 1 ? "," : "").append(object("comment_id", c[0], "user_id", c[1],
                    "username", c[2], "comment_text", c[3], "timestamp", c[4], "comment_imguser", c[5]));
        }
        return "stCommentList~" + list + "]~";
    }

    // AdCommentToPost~postAuthor~postId~userId~userName~comment~userExtra~
    String comment(String[] f) {
        Post p = find(at(f, 1), at(f, 2));
        User u = server.accounts.find(at(f, 3));
        if (p != null && u != null) {
            p.comments.add(new String[] {String.valueOf(nextCommentId++), u.id(), u.f[User.NAME], at(f, 5), now(),
                    u.f[User.IMAGE]});
        }
        return null;
    }

    // DeleteComment~postAuthor~commentAuthor~token~postId~commentId~ (only the comment's author)
    String deleteComment(String[] f) {
        Post p = find(at(f, 1), at(f, 4));
        User u = server.accounts.find(at(f, 2));
        if (p != null && u != null && u.f[User.PASSWORD].equals(at(f, 3))) {
            p.comments.removeIf(c -> c[0].equals(at(f, 5)) && c[1].equals(u.id()));
        }
        return null;
    }

    // SetReport~userId~reason~ or SetReport~postAuthor~postId~ (no reply)
    String report(String[] f) {
        reports.add(at(f, 1) + "~" + at(f, 2));
        return null;
    }

    private Post find(String author, String postId) {
        for (Post p : posts) {
            if (p.author.id().equals(author) && p.id.equals(postId)) {
                return p;
            }
        }
        return null;
    }

    // JSON array of the posts (all, or one author's), in the fields parseMomentItems reads.
    private String json(String author) {
        StringBuilder list = new StringBuilder("[");
        for (Post p : posts) {
            if (author == null || p.author.id().equals(author)) {
                list.append(list.length() > 1 ? "," : "").append(object("user_id", p.author.id(),
                        "username", p.author.f[User.NAME], "imageLink", p.author.f[User.IMAGE], "timestamp", p.time,
                        "content", p.text, "media_url", server.httpUrl() + p.imagePath(), "post_id", p.id));
                list.setLength(list.length() - 1);
                list.append(",\"likes\":").append(array(p.likes.size())).append(",\"comments\":")
                        .append(array(p.comments.size())).append('}');
            }
        }
        return list + "]";
    }

    private static String object(String... pairs) {
        StringBuilder o = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            o.append(i > 0 ? "," : "").append(quote(pairs[i])).append(':').append(quote(pairs[i + 1]));
        }
        return o.append('}').toString();
    }

    // The app reads only the lengths of likes and comments.
    private static String array(int size) {
        StringBuilder a = new StringBuilder("[");
        for (int i = 0; i < size; i++) {
            a.append(i > 0 ? ",0" : "0");
        }
        return a.append(']').toString();
    }

    private static String quote(String s) {
        StringBuilder q = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                q.append('\\').append(c);
            } else if (c < 0x20) {
                q.append(String.format("\\u%04x", (int) c));
            } else {
                q.append(c);
            }
        }
        return q.append('"').toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** One post; its image is the upload UpImgMoment~author~id~. */
    private static final class Post {
        final User author;
        final String text;
        final String id;
        final String time = now();
        final Set<String> likes = new LinkedHashSet<>();
        final List<String[]> comments = new ArrayList<>();

        Post(User author, String text, String id) {
            this.author = author;
            this.text = text;
            this.id = id;
        }

        String imagePath() {
            return "/moment/" + StandInServer.b64(author.id() + "~" + id + "~");
        }
    }
}
