package standin.server;

import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own server, which cannot be had here: a small program on the JDK's HttpServer that
 * listens on this machine only, at the base URL the app's setting {@code app.server.url} names (default
 * http://127.0.0.1:8787/), and answers each call the app makes from what it receives, keeping its state in
 * memory for the run ({@link ServerState}). Its data files are in stubs/data (system property
 * {@code standin.data}).
 *
 * <p>The app sends every call to that one address and says what it carries:
 * <ul>
 * <li>GET: the server time;</li>
 * <li>POST {@code application/x-protobuf; messageType=<name>}: a signed protobuf request, answered with a
 * {@code CommonResponse} (see {@link ProtoCalls});</li>
 * <li>POST {@code application/x-www-form-urlencoded}: an MD5-signed form call (see {@link FormCalls});</li>
 * <li>POST {@code application/json}: a report of the user's coins (see {@link FormCalls}).</li>
 * </ul>
 */
public final class StandInServer {

    private static final Pattern TYPE = Pattern.compile("messageType=([\\w.]+)");
    // The app header "<package>:<versionCode>" tells one installed app from another.
    private static final Pattern CLIENT = Pattern.compile("^[\\w.]+:\\d+$");

    private final HttpServer http;
    private final ServerState state;
    private final ProtoCalls protoCalls;
    private final FormCalls formCalls;

    private StandInServer(HttpServer http, ServerState state) {
        this.http = http;
        this.state = state;
        this.protoCalls = new ProtoCalls(state);
        this.formCalls = new FormCalls(state);
    }

    public static void main(String[] args) throws Exception {
        String url = System.getProperty("app.server.url", "http://127.0.0.1:8787/");
        Path data = Paths.get(System.getProperty("standin.data", "stubs/data"));
        StandInServer server = start(URI.create(url).getPort(), data);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + server.port() + "/ (data: " + data + ")");
        new CountDownLatch(1).await();
    }

    public static StandInServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, new ServerState(new DataFiles(dataDir)));
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            String kind = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
            String client = clientOf(exchange);
            Reply reply;
            if ("GET".equals(exchange.getRequestMethod())) {
                reply = Reply.json("time", formCalls.serverTime());
            } else if (kind.startsWith("application/x-protobuf")) {
                Matcher type = TYPE.matcher(contentType);
                reply = type.find() ? protoCalls.answer(type.group(1), client, body) : Reply.status(400, "no messageType");
            } else if (kind.startsWith("application/x-www-form-urlencoded")) {
                String caller = exchange.getRemoteAddress().getAddress().getHostAddress();
                reply = Reply.json("form", formCalls.answerForm(parseForm(new String(body, StandardCharsets.UTF_8)), caller));
            } else if (kind.startsWith("application/json")) {
                reply = Reply.json("report", formCalls.answerReport(new String(body, StandardCharsets.UTF_8)));
            } else {
                reply = Reply.status(415, "unknown content type");
            }
            System.out.println(exchange.getRequestMethod() + " " + reply.label + " -> " + reply.status);
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } catch (InvalidProtocolBufferException | RuntimeException e) {
            e.printStackTrace();
            byte[] text = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(400, text.length);
            exchange.getResponseBody().write(text);
        } finally {
            exchange.close();
        }
    }

    private static String clientOf(HttpExchange exchange) {
        for (List<String> values : exchange.getRequestHeaders().values()) {
            for (String value : values) {
                if (CLIENT.matcher(value).matches()) {
                    return value;
                }
            }
        }
        return "";
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }
}
