/*
 * Stand-in for the community's game server (not part of this project): a small TCP server on
 * loopback that speaks the community's frame both ways (big-endian int32 length of what follows,
 * int32 type, int32 seq, UTF-8 JSON). A reply echoes its request's type and seq, a push has seq 0,
 * an error is type 999 {"MsgID": <request type>, "ErrorID": <code>}. Requests are answered from a
 * table of handlers by type (put more in with handle(type, handler)); users are kept in memory.
 * Here: the handshake (1000) and the login (10), which makes a user for an unknown token.
 */
package stubs.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInCommunityServer {
    public static final int ERROR = 999;
    /** ErrorID for a request type that has no handler, and for a refused login. */
    public static final int UNKNOWN_REQUEST = 1, LOGIN_REFUSED = 2;

    /** Answers one request; a null answer sends no reply. */
    public interface Handler {
        JSONObject handle(Client client, JSONObject request) throws JSONException;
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
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        public synchronized void send(int type, int seq, JSONObject body) throws IOException {
            byte[] json = body.toString().getBytes(StandardCharsets.UTF_8);
            out.writeInt(8 + json.length);
            out.writeInt(type);
            out.writeInt(seq);
            out.write(json);
            out.flush();
        }
    }

    private final ServerSocket server;
    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** Users by login token; each is the profile sent back on login (UserInfo keys). */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private int nextUid = 10001;

    private StandInCommunityServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        handle(1000, (client, request) -> {
            client.sessionKey = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            return new JSONObject().put("KeyLen", client.sessionKey.length()).put("SessionKey", client.sessionKey);
        });
        handle(10, (client, request) -> {
            String token = request.optString("Token");
            if (token.isEmpty() || !request.optString("SessionKey").equals(client.sessionKey)) {
                throw new Failure(LOGIN_REFUSED);
            }
            client.user = users.computeIfAbsent(token, this::newUser);
            return new JSONObject(client.user.toString()).put("Ret", 0);
        });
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

    /** Pushes a message (seq 0) to every logged-in client. */
    public void push(int type, JSONObject body) throws IOException {
        for (Client client : clients) {
            if (client.user != null) {
                client.send(type, 0, body);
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
            return new JSONObject().put("CheckUID", uid).put("Name", "Player" + uid).put("UserPhoto", "")
                    .put("Sex", 2).put("Email", "").put("Phone", "").put("Account", token);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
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
            }
        } catch (IOException | JSONException e) {
            // connection closed or a bad frame: drop the client
        } finally {
            clients.remove(client);
        }
    }

    private void answer(Client client, int type, int seq, JSONObject request) throws IOException, JSONException {
        Handler handler = handlers.get(type);
        int code = UNKNOWN_REQUEST;
        if (handler != null) {
            try {
                JSONObject reply = handler.handle(client, request);
                if (reply != null) {
                    client.send(type, seq, reply);
                }
                return;
            } catch (Failure f) {
                code = f.code;
            }
        }
        client.send(ERROR, seq, new JSONObject().put("MsgID", type).put("ErrorID", code));
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StandInCommunityServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Community stand-in at " + server.getAddress());
        Thread.currentThread().join();
    }
}
