/*
 * Stand-in for the outside HTTP services the app talks to (file downloads, image upload and
 * download, crash-report posts): a small HTTP server on loopback that keeps in memory what it is
 * sent. A GET returns what a PUT or POST stored under that path (404 if nothing); each PUT or POST
 * is also recorded, headers and body, for the example and the tests to read.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StandInHttpServer {
    /** One PUT or POST as it arrived. */
    public static class Request {
        public final String method;
        public final String path;
        public final String contentType;
        public final byte[] body;

        Request(String method, String path, String contentType, byte[] body) {
            this.method = method;
            this.path = path;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<Request>());

    private StandInHttpServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port (0) or the given one. */
    public static StandInHttpServer start(int port) throws IOException {
        return new StandInHttpServer(port);
    }

    public String getBaseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void put(String path, byte[] data) {
        files.put(path, data);
    }

    public List<Request> getReceived() {
        return received;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] reply;
        int status = 200;
        if ("GET".equals(exchange.getRequestMethod())) {
            reply = files.get(path);
            if (reply == null) {
                status = 404;
                reply = new byte[0];
            }
        } else {
            byte[] body = exchange.getRequestBody().readAllBytes();
            received.add(new Request(exchange.getRequestMethod(), path,
                    exchange.getRequestHeaders().getFirst("Content-Type"), body));
            files.put(path, body);
            reply = ("{\"url\":\"" + getBaseUrl() + path + "\"}").getBytes("UTF-8");
        }
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInHttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("HTTP stand-in at " + server.getBaseUrl());
    }
}
