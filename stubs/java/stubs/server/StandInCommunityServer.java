/*
 * Stand-in for the community's game server (not part of this project): a small TCP server on
 * loopback that speaks the community's frame both ways (big-endian int32 length of what follows,
 * int32 type, int32 seq, UTF-8 JSON). A reply echoes its request's type and seq, a push has seq 0,
 * an error is type 999 {"MsgID": <request type>, "ErrorID": <code>}. Requests are answered from a
 * table of handlers by type (put more in with handle(type, handler)); users are kept in memory.
 * Here: the handshake (1000), the login (10), which makes a user for an unknown token, and every
 * request the community sends: profiles, friends, likes, posts and replies (this game's forum and
 * the cross-game one), notifications, the level config, ranks and saved data, all kept in memory.
 */
package stubs.server;

import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInCommunityServer {
    public static final int ERROR = 999;
    /** ErrorID for a request type that has no handler, and for a refused login. */
    public static final int UNKNOWN_REQUEST = 1, LOGIN_REFUSED = 2;
    /** ErrorIDs the community's views know: already liked, post gone, already related; and two more. */
    public static final int ALREADY_LIKED = 3, POST_NOT_EXIST = 27, ALREADY_RELATED = 50, UNKNOWN_USER = 60, NOT_ALLOWED = 61;
    static final int PAGE = 10;

    /** Answers one request; a null answer sends no reply. */
    public interface Handler {
        JSONObject handle(Client client, JSONObject request) throws JSONException, IOException;
    }

    /** Thrown by a handler to answer with a 999 error. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code) {
            super("error " + code);
            this.code = code;
        }
    }

    /** One connection; user is the logged-in user's profile (null before login). */
    public class Client {
        final Socket socket;
        final DataOutputStream out;
        public String sessionKey;
        public JSONObject user;

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        /** Frames go out on the next flush: after each answer (with what it pushed) and each push. */
        public synchronized void send(int type, int seq, JSONObject body) throws IOException {
            byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
            out.writeInt(8 + json.length);
            out.writeInt(type);
            out.writeInt(seq);
            out.write(json);
        }
    }

    private final ServerSocket server;
    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** Users by login token; each is the profile sent back on login (UserInfo keys). */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private int nextUid = 10001;
    /** Post ids are never reused, after a delete nor by the next stand-in in this process (the app caches likes by id). */
    private static long nextPostId = 1;
    /** Raised by each change of the posts and by each new stand-in: the home page's UpdateTime (the app caches it across stand-ins). */
    private static final AtomicInteger changes = new AtomicInteger();
    /** Experience each rank starts at (rank i + 1), and its placeholder frame's colour; what a post, a reply and a like received earn. */
    private static final int[] RANK_EXP = {0, 100}, RANK_COLOUR = {0x999999, 0x33aa33};
    private static final int POST_EXP = 10, REPLY_EXP = 5, LIKE_EXP = 5;
    private final Map<Integer, JSONObject> byUid = new ConcurrentHashMap<>();
    private final Map<Integer, Set<Integer>> friends = new HashMap<>(), requests = new HashMap<>(), blocked = new HashMap<>();
    private final Map<Integer, Set<Integer>> likedBy = new HashMap<>();
    /** When each user like (37) was made, in seconds, by "liker:liked". */
    private final Map<String, Long> likedAt = new HashMap<>();
    private final List<JSONObject> posts = new ArrayList<>();
    private final Map<Long, List<JSONObject>> replies = new HashMap<>();
    private final Map<Integer, JSONArray> news = new HashMap<>();
    /** Likes as "uid:content id": each user likes a content once. */
    private final Set<String> likes = new LinkedHashSet<>();
    /** The games opened from the community (507), in order. */
    public final List<Integer> openedGames = new CopyOnWriteArrayList<>();
    /** The reports (39) as sent: Kind, ID, Global. */
    public final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    /** Rank scores by "P1:P2" board, then by uid; saved data by uid. */
    private final Map<String, Map<Integer, Integer>> ranks = new HashMap<>();
    private final Map<Integer, String> saved = new HashMap<>();
    private final String[] postTypes = {"News", "Talk", "Guides"};

    private StandInCommunityServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        changes.incrementAndGet();
        handle(1000, (client, request) -> {
            client.sessionKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            return new JSONObject().put("KeyLen", client.sessionKey.length()).put("SessionKey", client.sessionKey);
        });
        handle(10, (client, request) -> {
            String token = request.optString("Token");
            if (token.isEmpty() || !request.optString("SessionKey").equals(client.sessionKey)) {
                throw new Failure(LOGIN_REFUSED);
            }
            client.user = users.computeIfAbsent(token, this::newUser).put("FromGameID", request.optInt("GameID", 1));
            synchronized (this) {
                return new JSONObject(client.user.toString()).put("Ret", 0).put("BlackList", new JSONArray(set(blocked, uid(client))))
                        .put("NewsCount", news.getOrDefault(uid(client), new JSONArray()).length());
            }
        });
        addHandlers();
        Thread accept = new Thread(this::accept, "community-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts a server on a free loopback port (0) or the given one. */
    public static StandInCommunityServer start(int port) throws IOException {
        return new StandInCommunityServer(port);
    }

    /** The setting the client takes (EPlayConfiguration.serverAddress). */
    public String getAddress() {
        return "localhost:" + server.getLocalPort();
    }

    public void handle(int type, Handler handler) {
        handlers.put(type, handler);
    }

    public Handler handler(int type) {
        return handlers.get(type);
    }

    /** Pushes a message (seq 0) to every logged-in client. */
    public void push(int type, JSONObject body) throws IOException {
        for (Client client : clients) {
            if (client.user != null) {
                client.send(type, 0, body);
                client.out.flush();
            }
        }
    }

    public void stop() throws IOException {
        server.close();
        for (Client client : clients) {
            client.socket.close();
        }
    }

    private synchronized JSONObject newUser(String token) {
        try {
            int uid = nextUid++;
            JSONObject user = new JSONObject().put("CheckUID", uid).put("Name", "Player" + uid).put("UserPhoto", "")
                    .put("Sex", 2).put("Email", "").put("Phone", "").put("Account", token).put("Signature", "")
                    .put("ExpVal", 0).put("Rank", 1).put("VisitorCount", 0);
            byUid.put(uid, user);
            return user;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int uid(Client client) {
        return client.user.optInt("CheckUID");
    }

    private JSONObject user(int uid) {
        JSONObject user = byUid.get(uid);
        if (user == null) {
            throw new Failure(UNKNOWN_USER);
        }
        return user;
    }

    /** Adds experience to a user; the rank follows the thresholds. */
    private void earn(int uid, int points) throws JSONException {
        JSONObject user = user(uid);
        int exp = user.optInt("ExpVal") + points, rank = 0;
        while (rank < RANK_EXP.length && RANK_EXP[rank] <= exp) {
            rank++;
        }
        user.put("ExpVal", exp).put("Rank", rank);
    }

    private static Set<Integer> set(Map<Integer, Set<Integer>> map, int key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    /** A profile with its counts, as the 18/36/101/519 replies carry it. */
    private JSONObject profile(Client client, int uid) throws JSONException {
        JSONObject user = new JSONObject(user(uid).toString());
        int talks = 0;
        for (JSONObject post : posts) {
            talks += post.optInt("UID") == uid ? 1 : 0;
        }
        int me = uid(client);
        int likeEach = (set(likedBy, uid).contains(me) ? 1 : 0) | (set(likedBy, me).contains(uid) ? 2 : 0);
        return user.put("TalkCount", talks).put("LikeCount", set(likedBy, uid).size()).put("LikeEach", likeEach)
                .put("FriendCount", set(friends, uid).size()).put("FansCount", set(likedBy, uid).size())
                .put("GiftCount", 0);
    }

    /** The profile as another user reads it: a visit. */
    private synchronized JSONObject visit(Client client, int uid) throws JSONException {
        if (uid != uid(client)) {
            user(uid).put("VisitorCount", user(uid).optInt("VisitorCount") + 1);
        }
        return profile(client, uid);
    }

    private JSONObject friend(int uid) throws JSONException {
        JSONObject user = user(uid);
        return new JSONObject().put("UID", uid).put("Name", user.optString("Name")).put("UserPhoto", user.optString("UserPhoto"))
                .put("Account", user.optString("Account"));
    }

    private JSONObject sender(int uid) throws JSONException {
        JSONObject user = user(uid);
        return new JSONObject().put("FromUID", uid).put("FromName", user.optString("Name")).put("FromPhoto", user.optString("UserPhoto"));
    }

    private void pushTo(int uid, int type, JSONObject body) throws IOException {
        for (Client client : clients) {
            if (client.user != null && uid(client) == uid) {
                client.send(type, 0, body);
                client.out.flush();
            }
        }
    }

    private JSONObject post(long id) {
        for (JSONObject post : posts) {
            if (post.optLong("ID") == id) {
                return post;
            }
        }
        throw new Failure(POST_NOT_EXIST);
    }

    /** The posts of one family (global or not) and type (0 = all), newest first; with a flag, those whose flag has bit 1 (IsBoutique refined, Attr pinned). */
    private synchronized JSONArray postList(boolean global, int type, int page, String flag) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject post : posts) {
            if (post.optBoolean("Global") == global && (type == 0 || post.optInt("Type") == type)
                    && (flag == null || (post.optInt(flag) & 1) == 1)) {
                list.add(0, post);
            }
        }
        return page(list, page);
    }

    /** A home page zone: the posts with their Index. */
    private static JSONArray zone(JSONArray posts) throws JSONException {
        JSONArray zone = new JSONArray();
        for (int i = 0; i < posts.length(); i++) {
            zone.put(new JSONObject(posts.getJSONObject(i).toString()).put("Index", i));
        }
        return zone;
    }

    /** The game a user last logged in from, as posts and replies carry it; each game's page is on this host. */
    private static JSONObject game(JSONObject user, JSONObject into) throws JSONException {
        int game = user.optInt("FromGameID", 1);
        return into.put("FromGameID", game).put("FromGameName", "Game " + game).put("FromGameIcon", "")
                .put("FromGameURL", "http://localhost/game/" + game);
    }

    /** One page (PAGE items) of a list. */
    private static JSONArray page(List<JSONObject> list, int page) {
        JSONArray page10 = new JSONArray();
        for (int i = page * PAGE; i < Math.min(list.size(), (page + 1) * PAGE); i++) {
            page10.put(list.get(i));
        }
        return page10;
    }

    private JSONObject newContent(Client client, long id, JSONObject request) throws JSONException {
        return game(client.user, new JSONObject().put("ID", id).put("UID", uid(client)).put("Name", client.user.optString("Name"))
                .put("UserPhoto", client.user.optString("UserPhoto")).put("Rank", client.user.optInt("Rank")).put("Content", request.optString("Content"))
                .put("Pic", request.optJSONArray("Pic") == null ? new JSONArray() : request.getJSONArray("Pic"))
                .put("PostTime", System.currentTimeMillis() / 1000).put("LikeCount", 0).put("ReplyCount", 0).put("Status", 0));
    }

    private synchronized JSONObject sendPost(Client client, JSONObject request, boolean global) throws JSONException {
        long id = nextPostId++;
        JSONObject post = newContent(client, id, request).put("Type", request.optInt("ThemeType", 1)).put("Global", global);
        post.put("ReplyTime", post.getLong("PostTime"));
        posts.add(post);
        replies.put(id, new ArrayList<>());
        earn(uid(client), POST_EXP);
        changes.incrementAndGet();
        return game(client.user, new JSONObject().put("Ret", 0).put("ThemeID", id));
    }

    private synchronized JSONObject sendReply(Client client, JSONObject request) throws JSONException, IOException {
        long target = request.optLong("ID");
        JSONObject post = post(target >>> 32 == 0 ? target : target >>> 32);
        List<JSONObject> list = replies.get(post.getLong("ID"));
        long id = (post.getLong("ID") << 32) | (post.optLong("ReplySeq") + 1);
        JSONObject reply = newContent(client, id, request).put("ToSeqID", target >>> 32 == 0 ? 0 : target & 0xffffffffL);
        list.add(reply);
        post.put("ReplyCount", list.size()).put("ReplyTime", reply.getLong("PostTime")).put("ReplySeq", id & 0xffffffffL);
        earn(uid(client), REPLY_EXP);
        changes.incrementAndGet();
        int author = post.optInt("UID");
        if (author != uid(client)) {
            JSONObject item = new JSONObject().put("ToID", post.getLong("ID")).put("ToContent", post.optString("Content"))
                    .put("ToPic", post.getJSONArray("Pic")).put("FromID", id).put("FromName", reply.getString("Name"))
                    .put("FromContent", reply.getString("Content")).put("FromPic", reply.getJSONArray("Pic"));
            JSONArray items = news.computeIfAbsent(author, k -> new JSONArray()).put(item);
            pushTo(author, 71, new JSONObject().put("NewsCount", items.length()));
        }
        return game(client.user, new JSONObject().put("Ret", 0).put("ID", id));
    }

    private synchronized JSONObject detail(JSONObject request) throws JSONException {
        JSONObject post = post(request.optLong("ID"));
        post.put("CheckCount", post.optInt("CheckCount") + 1);
        List<JSONObject> list = replies.get(post.getLong("ID"));
        return new JSONObject().put("ThemeDetail", post).put("Reply", page(list, request.optInt("Page")));
    }

    private synchronized JSONObject delete(Client client, JSONObject request) throws JSONException {
        long id = request.optLong("ID");
        if (id >>> 32 == 0) {
            JSONObject post = post(id);
            if (post.optInt("UID") != uid(client)) {
                throw new Failure(NOT_ALLOWED);
            }
            posts.remove(post);
        } else {
            List<JSONObject> list = replies.get(id >>> 32);
            if (list == null || !list.removeIf(r -> r.optLong("ID") == id && r.optInt("UID") == uid(client))) {
                throw new Failure(POST_NOT_EXIST);
            }
            post(id >>> 32).put("ReplyCount", list.size());
        }
        changes.incrementAndGet();
        return new JSONObject().put("Ret", 0).put("ID", id);
    }

    private synchronized JSONObject like(Client client, JSONObject request) throws JSONException {
        long id = request.optLong("ID");
        if (!likes.add(uid(client) + ":" + id)) {
            throw new Failure(ALREADY_LIKED);
        }
        JSONObject content = id >>> 32 == 0 ? post(id) : null;
        if (content == null) {
            for (JSONObject reply : replies.getOrDefault(id >>> 32, new ArrayList<>())) {
                content = reply.optLong("ID") == id ? reply : content;
            }
        }
        if (content == null) {
            throw new Failure(POST_NOT_EXIST);
        }
        content.put("LikeCount", content.optInt("LikeCount") + 1);
        earn(content.optInt("UID"), LIKE_EXP);
        changes.incrementAndGet();
        return new JSONObject().put("Ret", 0);
    }

    private JSONObject types() throws JSONException {
        // "All" (type 0) leads: both forums' lists select the first type, and their first page asked for 0.
        JSONArray types = new JSONArray().put(new JSONObject().put("ID", "0").put("Name", "All").put("Icon", ""));
        for (int i = 0; i < postTypes.length; i++) {
            types.put(new JSONObject().put("ID", String.valueOf(i + 1)).put("Name", postTypes[i]).put("Icon", ""));
        }
        return new JSONObject().put("ThemeTypeInfo", types);
    }

    private synchronized JSONObject count(JSONObject request, boolean global) throws JSONException {
        int type = request.optInt("ThemeType");
        int n = 0;
        for (JSONObject post : posts) {
            n += post.optBoolean("Global") == global && (type == 0 || post.optInt("Type") == type) ? 1 : 0;
        }
        return new JSONObject().put("ThemeType", type).put("ThemeCount", n);
    }

    /** Marks a post refined, as a moderator would (nothing the community sends does it). */
    public synchronized void refine(long id) throws JSONException {
        post(id).put("IsBoutique", 1);
        changes.incrementAndGet();
    }

    /** Pins a post on top, as a moderator would: the home page's top zone and the forum's pinned rows. */
    public synchronized void pin(long id) throws JSONException {
        post(id).put("Attr", post(id).optInt("Attr") | 1);
        changes.incrementAndGet();
    }

    /** A friend request, or its acceptance when the other side asked first. */
    private synchronized JSONObject befriend(Client client, int other, boolean accept) throws JSONException, IOException {
        int me = uid(client);
        user(other);
        if (set(friends, me).contains(other)) {
            throw new Failure(ALREADY_RELATED);
        }
        if (accept || set(requests, me).contains(other)) {
            set(requests, me).remove(other);
            set(requests, other).remove(me);
            set(friends, me).add(other);
            set(friends, other).add(me);
            pushTo(other, 24, sender(me));
            pushTo(me, 24, sender(other));
        } else if (!set(blocked, other).contains(me)) {
            set(requests, other).add(me);
            pushTo(other, 22, sender(me));
        }
        return new JSONObject().put("Ret", 0).put("ToUID", other);
    }

    private synchronized JSONObject rank(Client client, JSONObject request, boolean whole) throws JSONException {
        Map<Integer, Integer> board = ranks.computeIfAbsent(request.optInt("P1") + ":" + request.optInt("P2"), k -> new HashMap<>());
        List<Map.Entry<Integer, Integer>> sorted = new ArrayList<>(board.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray list = new JSONArray();
        int mine = 0;
        for (int i = 0; i < sorted.size(); i++) {
            int uid = sorted.get(i).getKey();
            mine = uid == uid(client) ? i + 1 : mine;
            if (whole && i >= request.optInt("P3") && list.length() < Math.max(request.optInt("P4"), 1)) {
                list.put(friend(uid).put("Rank", i + 1).put("Score", sorted.get(i).getValue()));
            }
        }
        if (whole) {
            return new JSONObject().put("Ret", 0).put("List", list);
        }
        return new JSONObject().put("Ret", 0).put("Rank", mine).put("Score", board.getOrDefault(uid(client), 0));
    }

    private void addHandlers() {
        handle(11, (client, request) -> {
            for (String key : new String[] {"Name", "UserPhoto", "Sex", "Email", "Phone", "AvatarID"}) {
                if (request.has(key)) {
                    client.user.put(key, request.get(key));
                }
            }
            return new JSONObject().put("Ret", 0);
        });
        handle(100, (client, request) -> {
            client.user.put("Name", request.optString("Name")).put("UserPhoto", request.optString("UserPhoto"))
                    .put("Sex", request.optInt("Sex", 2));
            return new JSONObject().put("Ret", 0);
        });
        handle(38, (client, request) -> {
            client.user.put("Signature", request.optString("Signature"));
            return new JSONObject().put("Ret", 0);
        });
        handle(18, (client, request) -> visit(client, request.optInt("UID")));
        handle(101, (client, request) -> profile(client, uid(client)));
        handle(519, (client, request) -> visit(client, request.optInt("UID")));
        handle(31, (client, request) -> byUid.containsKey(request.optInt("UID"))
                ? friend(request.optInt("UID")).put("Ret", 0) : new JSONObject().put("Ret", 1).put("Name", ""));
        handle(36, (client, request) -> {
            if (request.has("UID")) {
                return visit(client, request.optInt("UID"));
            }
            for (JSONObject user : byUid.values()) {
                if (user.optString("Name").equals(request.optString("Name"))) {
                    return visit(client, user.optInt("CheckUID"));
                }
            }
            throw new Failure(UNKNOWN_USER);
        });
        handle(37, (client, request) -> {
            synchronized (this) {
                set(likedBy, request.optInt("UID")).add(uid(client));
                likedAt.putIfAbsent(uid(client) + ":" + request.optInt("UID"), System.currentTimeMillis() / 1000);
            }
            return profile(client, request.optInt("UID"));
        });
        handle(20, (client, request) -> {
            List<JSONObject> list = new ArrayList<>();
            for (int uid : set(likedBy, request.optInt("UID"))) {
                list.add(friend(uid).put("Time", likedAt.get(uid + ":" + request.optInt("UID"))));
            }
            return new JSONObject().put("Like", page(list, request.optInt("Page")));
        });
        handle(30, (client, request) -> {
            JSONArray list = new JSONArray();
            for (int uid : set(friends, request.optInt("UID", uid(client)))) {
                list.put(friend(uid).put("FriendShipLv", 1)); // every friendship at the level config's one level
            }
            return new JSONObject().put("Friend", list);
        });
        handle(27, (client, request) -> befriend(client, request.optInt("UID"), false));
        handle(23, (client, request) -> befriend(client, request.optInt("UID"), true));
        handle(21, (client, request) -> { // the profile menu's relation action: drops a friend, asks anyone else
            synchronized (this) {
                if (set(friends, uid(client)).remove(request.optInt("UID"))) {
                    set(friends, request.optInt("UID")).remove(uid(client));
                    return new JSONObject().put("Ret", 0).put("ToUID", request.optInt("UID"));
                }
            }
            return befriend(client, request.optInt("UID"), false);
        });
        handle(26, (client, request) -> {
            synchronized (this) {
                set(requests, uid(client)).remove(request.optInt("UID"));
            }
            return null;
        });
        handle(25, (client, request) -> {
            synchronized (this) {
                set(blocked, uid(client)).add(request.optInt("UID"));
            }
            return handlers.get(26).handle(client, request);
        });
        handle(507, (client, request) -> {
            openedGames.add(request.optInt("GameID"));
            return null;
        });
        handle(39, (client, request) -> {
            reports.add(request);
            return new JSONObject().put("Ret", 0);
        });
        handle(44, (client, request) -> {
            synchronized (this) {
                JSONArray items = news.getOrDefault(uid(client), new JSONArray());
                for (int i = 0; i < items.length(); i++) {
                    if (items.getJSONObject(i).optLong("ToID") == request.optLong("ID")) {
                        items.remove(i); // the notification read: one about that post
                        break;
                    }
                }
            }
            return new JSONObject().put("Ret", 0);
        });
        handle(46, (client, request) -> {
            // Pictures are placeholders StandInHttpServer draws: a ring per rank's frame, a disc for the friendship badge.
            JSONArray rankInfo = new JSONArray();
            for (int i = 0; i < RANK_EXP.length; i++) {
                rankInfo.put(new JSONObject().put("Rank", i + 1).put("ExpVal", RANK_EXP[i])
                        .put("PhotoFrame", String.format("placeholder/ring/%06x.png", RANK_COLOUR[i])));
            }
            return new JSONObject().put("WdURLEnableAndroid", 1).put("RankInfo", rankInfo)
                    .put("FriendshipInfo", new JSONArray().put(new JSONObject().put("Level", 1).put("Color", 0xff3399ff)
                            .put("TextColor", 0xffffffff).put("Name", "placeholder/disc/3399ff.png")));
        });
        handle(12, (client, request) -> sendPost(client, request, false));
        handle(501, (client, request) -> sendPost(client, request, true));
        handle(14, this::sendReply);
        handle(502, this::sendReply);
        handle(13, (client, request) -> new JSONObject().put("Ret", 0)
                .put("Theme", postList(false, request.optInt("ThemeType"), request.optInt("Page"), null))
                .put("TopTheme", postList(false, request.optInt("ThemeType"), 0, "Attr"))
                .put("RefinedCount", postList(false, 0, 0, "IsBoutique").length()));
        handle(503, (client, request) -> new JSONObject()
                .put("Theme", postList(true, request.optInt("ThemeType"), request.optInt("Page"), null)));
        handle(33, (client, request) -> new JSONObject().put("Theme", postList(false, 0, request.optInt("Page"), "IsBoutique")));
        handle(34, (client, request) -> new JSONObject().put("Count", postList(false, 0, 0, "IsBoutique").length()));
        handle(41, (client, request) -> {
            int updateTime = changes.get();
            if (request.optInt("UpdateTime") == updateTime) {
                return new JSONObject().put("Ret", 1);
            }
            return new JSONObject().put("Ret", 0).put("UpdateTime", updateTime).put("AZone", zone(postList(false, 0, 0, null)))
                    .put("BZone", zone(postList(false, 0, 0, "Attr")));
        });
        handle(15, (client, request) -> detail(request));
        handle(504, (client, request) -> detail(request));
        handle(43, this::delete);
        handle(509, this::delete);
        handle(16, this::like);
        handle(17, this::like);
        handle(505, this::like);
        handle(47, (client, request) -> types());
        handle(506, (client, request) -> types());
        handle(40, (client, request) -> count(request, false));
        handle(508, (client, request) -> count(request, true));
        handle(19, (client, request) -> {
            List<JSONObject> talk = new ArrayList<>();
            synchronized (this) {
                for (JSONObject post : posts) {
                    if (post.optInt("UID") == request.optInt("UID")) {
                        talk.add(post);
                    }
                    for (JSONObject reply : replies.get(post.getLong("ID"))) {
                        if (reply.optInt("UID") == request.optInt("UID")) {
                            talk.add(reply);
                        }
                    }
                }
            }
            return new JSONObject().put("Talk", page(talk, request.optInt("Page")));
        });
        handle(99, (client, request) -> new JSONObject().put("News", news.getOrDefault(uid(client), new JSONArray())));
        handle(93, (client, request) -> rank(client, request, false));
        handle(94, (client, request) -> rank(client, request, true));
        handle(95, (client, request) -> {
            synchronized (this) {
                ranks.computeIfAbsent(request.optInt("P1") + ":" + request.optInt("P2"), k -> new HashMap<>())
                        .put(uid(client), request.optInt("Score"));
            }
            return new JSONObject().put("Ret", 0);
        });
        handle(97, (client, request) -> {
            saved.put(uid(client), request.optString("Data"));
            return new JSONObject().put("Ret", 0);
        });
        handle(98, (client, request) -> new JSONObject().put("Ret", 0).put("Data", saved.getOrDefault(uid(client), "")));
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Client client = new Client(server.accept());
                clients.add(client);
                Thread reader = new Thread(() -> serve(client), "community-stand-in-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Client client) {
        try (Socket socket = client.socket) {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            while (true) {
                byte[] body = new byte[in.readInt() - 8];
                int type = in.readInt();
                int seq = in.readInt();
                in.readFully(body);
                String json = new String(body, StandardCharsets.UTF_8);
                answer(client, type, seq, json.isEmpty() ? new JSONObject() : new JSONObject(json));
                client.out.flush();
            }
        } catch (IOException | JSONException e) {
            // connection closed or a bad frame: drop the client
        } finally {
            clients.remove(client);
        }
    }

    /** The friend requests still waiting for the user, pushed right after the login reply. */
    private synchronized void pending(Client client) throws IOException, JSONException {
        for (int from : set(requests, uid(client))) {
            client.send(22, 0, sender(from));
        }
    }

    private void answer(Client client, int type, int seq, JSONObject request) throws IOException, JSONException {
        Handler handler = handlers.get(type);
        int code = UNKNOWN_REQUEST;
        if (handler != null && client.user == null && type != 1000 && type != 10) {
            code = LOGIN_REFUSED;
        } else if (handler != null) {
            try {
                JSONObject reply = handler.handle(client, request);
                if (reply != null) {
                    client.send(type, seq, reply);
                }
                if (type == 10) {
                    pending(client);
                }
                return;
            } catch (Failure f) {
                code = f.code;
            }
        }
        client.send(ERROR, seq, new JSONObject().put("MsgID", type).put("ErrorID", code));
    }
}
