/*
 * Stand-in for the outside HTTP services the app talks to (file downloads, image upload and
 * download, crash-report posts): a small HTTP server on loopback that keeps in memory what it is
 * sent. A GET returns what a PUT or POST stored under that path (404 if nothing); each PUT or POST
 * is also recorded, headers and body, for the example and the tests to read. A GET of
 * /placeholder/<ring|disc>/<rrggbb>.png is a placeholder picture: that one shape in that colour.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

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

    private static final Pattern PLACEHOLDER = Pattern.compile("/placeholder/(ring|disc)/([0-9a-f]{6})\\.png");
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
            Matcher placeholder = PLACEHOLDER.matcher(path);
            reply = placeholder.matches() ? placeholder(placeholder.group(1), Integer.parseInt(placeholder.group(2), 16)) : files.get(path);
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

    private static byte[] placeholder(String shape, int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        if (shape.equals("ring")) {
            g.setStroke(new BasicStroke(6));
            g.drawOval(3, 3, 58, 58);
        } else {
            g.fillOval(0, 0, 64, 64);
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
