// Stand-in for the outside servers the app talks to: the One Stream portal (login) and the app's
// own config and cloud services. None of those servers are part of this project; this local
// server replaces them for development and tests. Its accounts and config come from a data file.
//
// Run: java stubs/server/portal/PortalServer.java --port 8080 --data stubs/server/portal-data.json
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
import java.util.StringJoiner;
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

    private final HttpServer server;
    private final Map<String, Object> data;
    private final Map<String, List<Map<String, String>>> stored = new ConcurrentHashMap<>();

    public static void main(String[] args) {
        Map<String, String> options = new LinkedHashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            options.put(args[i], args[i + 1]);
        }
        PortalServer server = start(Integer.parseInt(options.getOrDefault("--port", "8080")),
                Path.of(options.getOrDefault("--data", "stubs/server/portal-data.json")));
        System.out.println("PortalServer listening on http://127.0.0.1:" + server.port());
    }

    @SuppressWarnings("unchecked")
    private PortalServer(int port, Path dataFile) throws IOException {
        data = (Map<String, Object>) new Json(Files.readString(dataFile)).value();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving on 127.0.0.1; port 0 picks any free port. */
    public static PortalServer start(int port, Path dataFile) {
        try {
            return new PortalServer(port, dataFile);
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
                    json(ex, 405, "error", true, "message", "method not allowed");
                }
            } else if (path.equals("/config") && method.equals("GET")) {
                send(ex, 200, "text/plain; charset=utf-8", config());
            } else if (STORE_PATHS.contains(path) && method.equals("POST")) {
                store(ex, path, readForm(ex));
            } else {
                json(ex, 404, "error", true, "message", "not found");
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void auth(HttpExchange ex, Map<String, String> form) throws IOException {
        for (Object o : (List<Object>) data.get("accounts")) {
            Map<String, Object> account = (Map<String, Object>) o;
            if (account.get("username").equals(form.get("username"))
                    && account.get("password").equals(form.get("password"))) {
                String token = Boolean.TRUE.equals(account.get("active"))
                        ? UUID.randomUUID().toString().replace("-", "") : "";
                String exp = EXP.format(Instant.parse((String) account.get("expires")));
                json(ex, 200, "auth_token", token, "exp", exp);
                return;
            }
        }
        json(ex, 401, "error", true, "message", "invalid username or password");
    }

    @SuppressWarnings("unchecked")
    private String config() {
        Map<String, Object> config = (Map<String, Object>) data.get("config");
        String text = Json.write(config);
        long level = ((Number) config.get("enc_level")).longValue();
        for (long i = 0; i < level; i++) {
            text = Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        }
        return text;
    }

    private void store(HttpExchange ex, String path, Map<String, String> form) throws IOException {
        if (form.isEmpty()) {
            json(ex, 400, "error", true, "message", "no form fields");
            return;
        }
        List<Map<String, String>> forms = stored.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>());
        forms.add(form);
        System.out.println("POST " + path + " " + form);
        json(ex, 200, "error", false, "status", "stored", "count", forms.size());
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

    /** Answers with a JSON object built from alternating keys and values, in that order. */
    private static void json(HttpExchange ex, int status, Object... keysAndValues) throws IOException {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        send(ex, status, "application/json", Json.write(map));
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** Minimal JSON: a recursive-descent reader (objects keep key order) and a writer. */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                while (!next('}')) {
                    String key = (String) value();
                    expect(':');
                    map.put(key, value());
                    next(',');
                }
                return map;
            } else if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                while (!next(']')) {
                    list.add(value());
                    next(',');
                }
                return list;
            } else if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') {
                            ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
                            i += 4;
                        } else if ("bfnrt".indexOf(ch) >= 0) {
                            ch = "\b\f\n\r\t".charAt("bfnrt".indexOf(ch));
                        }
                    }
                    sb.append(ch);
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String word = s.substring(start, i);
            return switch (word) {
                case "true" -> true;
                case "false" -> false;
                case "null" -> null;
                default -> word.matches("-?\\d+") ? (Object) Long.parseLong(word) : Double.valueOf(word);
            };
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
                i++;
            }
        }

        private boolean next(char c) {
            skip();
            if (i < s.length() && s.charAt(i) == c) {
                i++;
                return true;
            }
            return false;
        }

        private void expect(char c) {
            if (!next(c)) {
                throw new IllegalArgumentException("JSON: expected '" + c + "' at " + i);
            }
        }

        static String write(Object v) {
            if (v instanceof Map<?, ?> map) {
                StringJoiner out = new StringJoiner(",", "{", "}");
                map.forEach((k, val) -> out.add(write(k) + ":" + write(val)));
                return out.toString();
            } else if (v instanceof List<?> list) {
                StringJoiner out = new StringJoiner(",", "[", "]");
                list.forEach(val -> out.add(write(val)));
                return out.toString();
            } else if (v instanceof String str) {
                StringBuilder out = new StringBuilder("\"");
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') {
                        out.append('\\').append(c);
                    } else {
                        out.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
                    }
                }
                return out.append('"').toString();
            }
            return String.valueOf(v);
        }
    }
}
