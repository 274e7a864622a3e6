// Stand-in for the outside servers the app talks to: the One Stream portal (login) and the app's
// own config and cloud services. None of those servers are part of this project; this local
// server replaces them for development and tests. Its accounts and config come from a data folder
// (accounts.txt and config.json).
//
// Run: java stubs/server/portal/PortalServer.java --port 8080 --data stubs/server/data
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PortalServer {
    private static final String AUTH = "/play/b2c/v1/auth";
    private static final List<String> STORE_PATHS = List.of("/cloud/favourite", "/online/add_playlist");
    private static final DateTimeFormatter EXP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.000000'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern PART_NAME = Pattern.compile("[;\\s]name=\"([^\"]*)\"");
    private static final Pattern ENC_LEVEL = Pattern.compile("\"enc_level\"\\s*:\\s*(\\d+)");

    private final HttpServer server;
    private final List<String[]> accounts = new ArrayList<>();
    private final String config;
    private final Map<String, List<Map<String, String>>> stored = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        Map<String, String> options = new LinkedHashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        PortalServer server = start(Integer.parseInt(options.getOrDefault("--port", "8080")),
                Path.of(options.getOrDefault("--data", "stubs/server/data")));
        System.out.println("PortalServer listening on http://127.0.0.1:" + server.port());
    }

    private PortalServer(int port, Path dataDir) throws IOException {
        for (String line : Files.readAllLines(dataDir.resolve("accounts.txt"))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                accounts.add(line.trim().split("\\s+"));
            }
        }
        config = Files.readString(dataDir.resolve("config.json"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving on 127.0.0.1; port 0 picks any free port. */
    public static PortalServer start(int port, Path dataDir) {
        try {
            return new PortalServer(port, dataDir);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The forms posted so far to the given path, oldest first. */
    public List<Map<String, String>> stored(String path) {
        return List.copyOf(stored.getOrDefault(path, List.of()));
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals(AUTH)) {
                if (method.equals("POST")) {
                    auth(ex, readForm(ex));
                } else {
                    ex.getResponseHeaders().set("Allow", "POST");
                    send(ex, 405, "{\"error\":true,\"message\":\"method not allowed\"}");
                }
            } else if (path.equals("/config") && method.equals("GET")) {
                send(ex, 200, config());
            } else if (STORE_PATHS.contains(path) && method.equals("POST")) {
                store(ex, path, readForm(ex));
            } else {
                send(ex, 404, "{\"error\":true,\"message\":\"not found\"}");
            }
        }
    }

    /** Each account line: username password expiry active. */
    private void auth(HttpExchange ex, Map<String, String> form) throws IOException {
        for (String[] account : accounts) {
            if (account[0].equals(form.get("username")) && account[1].equals(form.get("password"))) {
                String token = Boolean.parseBoolean(account[3]) ? UUID.randomUUID().toString().replace("-", "") : "";
                String exp = EXP.format(Instant.parse(account[2]));
                send(ex, 200, "{\"auth_token\":\"" + token + "\",\"exp\":\"" + exp + "\"}");
                return;
            }
        }
        send(ex, 401, "{\"error\":true,\"message\":\"invalid username or password\"}");
    }

    /** The config text Base64-encoded as many times as its enc_level says. */
    private String config() {
        Matcher level = ENC_LEVEL.matcher(config);
        String text = config;
        for (int i = level.find() ? Integer.parseInt(level.group(1)) : 0; i > 0; i--) {
            text = Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        }
        return text;
    }

    private void store(HttpExchange ex, String path, Map<String, String> form) throws IOException {
        if (form.isEmpty()) {
            send(ex, 400, "{\"error\":true,\"message\":\"no form fields\"}");
            return;
        }
        List<Map<String, String>> forms = stored.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
        forms.add(form);
        System.out.println("POST " + path + " " + form);
        send(ex, 200, "{\"error\":false,\"status\":\"stored\",\"count\":" + forms.size() + "}");
    }

    /** Reads a multipart/form-data or application/x-www-form-urlencoded body into ordered fields. */
    private static Map<String, String> readForm(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new LinkedHashMap<>();
        if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (name.find()) {
                    String value = part.substring(split + 4);
                    value = value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
                    form.put(name.group(1), value);
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                if (!kv[0].isEmpty()) {
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                            kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json" : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
