// A stand-in for the media server, for tests and the start command; not part of the app.
// This file is the HTTP side: start and stop, routing, tokens, sign-in, Quick Connect and images.
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * A small media server on 127.0.0.1 that serves the library in a data file (stubs/library.txt
 * unless the system property stub.library names another). Every reply is computed from that file
 * and from what earlier calls changed: access tokens, Quick Connect requests, sign-in times.
 */
public final class StubServer implements AutoCloseable {
    /** An error answered with its status and message as plain text. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** What a client broadcasts to find the servers on its network. */
    private static final String DISCOVERY_MESSAGE = "who is JellyfinServer?";
    private static final Duration QUICK_CONNECT_LIFETIME = Duration.ofMinutes(10);
    private static final Pattern PLAYING = Pattern.compile("/sessions/playing(?:/(progress|stopped))?");
    private static final Pattern PLAYBACK_INFO = Pattern.compile("/items/([^/]+)/playbackinfo");
    private static final Pattern STREAM = Pattern.compile("/videos/([^/]+)/stream(?:\\.\\w+)?");
    private static final Pattern SUBTITLES = Pattern.compile("/videos/([^/]+)/[^/]+/subtitles/(\\d+)/\\d+/stream\\.vtt");
    private static final Pattern SEGMENTS = Pattern.compile("/mediasegments/([^/]+)");
    private static final Pattern TRICKPLAY_TILE = Pattern.compile("/videos/([^/]+)/trickplay/(\\d+)/(\\d+)\\.jpg");
    private static final Pattern ITEM_IMAGE = Pattern.compile("/items/([^/]+)/images/[a-z]+");
    private static final Pattern USER_ITEM_DATA = Pattern.compile("/user(played|favorite)items/([^/]+)");
    private static final Pattern AUTH_FIELD = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^,\\s]*))");

    private record Session(UUID userId, String deviceId) {
    }

    private static final class QuickConnect {
        String secret;
        String code;
        String deviceId;
        String deviceName;
        String appName;
        String appVersion;
        Instant added;
        UUID userId; // set once authorized
    }

    private final Library lib;
    private final Items items;
    private final Playback playback;
    private final HttpServer http;
    private final DatagramSocket discovery;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Session> sessions = new HashMap<>(); // by access token
    private final Map<String, QuickConnect> quickConnects = new LinkedHashMap<>(); // by secret
    private final Map<UUID, Instant> lastLogin = new HashMap<>();
    private final Map<UUID, Instant> lastActivity = new HashMap<>();

    private StubServer(Library lib, int port) throws IOException {
        this.lib = lib;
        this.items = new Items(lib);
        this.playback = new Playback(lib);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        // Discovery listens only on the loopback address at a free port; the real server listens
        // for the broadcast on UDP port 7359 on its network interfaces.
        discovery = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        executor.execute(this::answerDiscovery);
    }

    /** Starts on a free port with the default data file. */
    public static StubServer start() throws IOException {
        return start(defaultDataFile());
    }

    /** Starts on a free port with the given data file. */
    public static StubServer start(Path dataFile) throws IOException {
        return new StubServer(Library.load(dataFile), 0);
    }

    private static Path defaultDataFile() {
        return Path.of(System.getProperty("stub.library", "stubs/library.txt"));
    }

    /** The base address, such as http://127.0.0.1:41234 */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Where the discovery message reaches this server, such as 127.0.0.1:41235 (UDP). */
    public String discoveryAddress() {
        return "127.0.0.1:" + discovery.getLocalPort();
    }

    @Override
    public void close() {
        discovery.close();
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Does what another signed-in client does: signs in as the named user and authorizes the
     * pending Quick Connect request with this code for that user. Returns the user's id.
     */
    public synchronized String authorizeQuickConnect(String code, String userName) {
        Library.User user = lib.userByName(userName);
        if (user == null) {
            throw new IllegalArgumentException("no user named " + userName);
        }
        sessions.put(newToken(), new Session(user.id(), "stub-authorizer"));
        lastLogin.put(user.id(), Instant.now());
        try {
            authorize(code, user.id());
        } catch (HttpError e) {
            throw new IllegalArgumentException(e.getMessage());
        }
        return user.id().toString();
    }

    /** Starts with the default data file, prints the address and runs until killed. Optional argument: the port. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer(Library.load(defaultDataFile()), port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::close));
        System.out.println(server.address());
        System.out.flush();
        new CountDownLatch(1).await();
    }

    /** Answers each discovery message with the server's address, id and name, until closed. */
    private void answerDiscovery() {
        byte[] buffer = new byte[512];
        while (!discovery.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                discovery.receive(request);
                String message = new String(request.getData(), 0, request.getLength(), StandardCharsets.UTF_8);
                if (!message.trim().equalsIgnoreCase(DISCOVERY_MESSAGE)) {
                    continue;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Address", address());
                m.put("Id", lib.serverId);
                m.put("Name", lib.serverName);
                byte[] answer = Json.write(m).getBytes(StandardCharsets.UTF_8);
                discovery.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
            } catch (IOException e) {
                // closed, or one answer lost: the next message gets its own
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        String body = null;
        byte[] out = null;
        try {
            String request = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object result;
            synchronized (this) {
                result = route(ex, request);
            }
            if (result instanceof Playback.Raw raw) {
                raw.send(ex);
                ex.close();
                return;
            }
            if (result instanceof byte[] png) {
                type = "image/png";
                out = png;
            } else {
                body = result == null ? "" : Json.write(result);
                status = result == null ? 204 : status;
            }
        } catch (HttpError e) {
            status = e.status;
            type = "text/plain; charset=utf-8";
            body = e.getMessage();
        } catch (RuntimeException e) {
            status = 500;
            type = "text/plain; charset=utf-8";
            body = e.toString();
        }
        if (out == null) {
            out = body.getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    private Object route(HttpExchange ex, String body) {
        String path = ex.getRequestURI().getPath();
        while (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String route = path.toLowerCase(Locale.ROOT);
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        Params p = new Params(ex.getRequestURI().getRawQuery());
        Map<String, String> auth = authorizationFields(ex.getRequestHeaders());

        switch (route) { // the calls that need no token
            case "/system/info/public":
                needMethod(method, "GET");
                return publicSystemInfo();
            case "/quickconnect/enabled":
                needMethod(method, "GET");
                // Quick Connect is always reported as enabled; on the real server an administrator
                // can turn it off, and this then answers false.
                return Boolean.TRUE;
            case "/quickconnect/initiate":
                needMethod(method, "POST");
                return initiateQuickConnect(auth);
            case "/quickconnect/connect":
                needMethod(method, "GET");
                return quickConnectResult(pendingQuickConnect(p.string("secret")));
            case "/users/public":
                needMethod(method, "GET");
                return lib.users.values().stream().map(this::userDto).toList();
            case "/users/authenticatebyname":
                needMethod(method, "POST");
                return authenticateByName(readBody(body), auth);
            case "/users/authenticatewithquickconnect":
                needMethod(method, "POST");
                return authenticateWithQuickConnect(readBody(body), auth);
            default:
                break;
        }
        Matcher image = ITEM_IMAGE.matcher(route);
        if (image.matches()) { // images need no token, as on the real server
            needMethod(method, "GET");
            return image(Library.parseUuid(image.group(1)));
        }

        String token = token(ex.getRequestHeaders(), auth, p);
        Session session = token == null ? null : sessions.get(token);
        if (session == null) {
            throw new HttpError(401, token == null ? "no access token" : "unknown access token");
        }
        lastActivity.put(session.userId, Instant.now());
        if (route.equals("/quickconnect/authorize")) {
            needMethod(method, "POST");
            return authorize(p.string("code"), userFor(p, session));
        }
        if (route.equals("/items")) {
            needMethod(method, "GET");
            return items.query(p, userFor(p, session));
        }
        if (route.equals("/userviews")) {
            needMethod(method, "GET");
            return items.query(new Params(null), userFor(p, session));
        }
        if (route.equals("/items/latest")) {
            needMethod(method, "GET");
            return items.latest(p, userFor(p, session));
        }
        if (route.equals("/useritems/resume")) {
            needMethod(method, "GET");
            return items.resume(p, userFor(p, session));
        }
        Matcher mark = USER_ITEM_DATA.matcher(route);
        if (mark.matches()) { // POST marks the item played or favorite, DELETE unmarks it
            if (!method.equals("POST") && !method.equals("DELETE")) {
                throw new HttpError(405, "use POST or DELETE");
            }
            return items.mark(Library.parseUuid(mark.group(2)), userFor(p, session), mark.group(1).equals("played"),
                method.equals("POST"));
        }
        Matcher playing = PLAYING.matcher(route);
        if (playing.matches()) {
            needMethod(method, "POST");
            playback.report(playing.group(1) == null ? "start" : playing.group(1), readBody(body), session.userId);
            return null;
        }
        Matcher info = PLAYBACK_INFO.matcher(route);
        if (info.matches()) {
            needMethod(method, "POST");
            return playback.playbackInfo(Library.parseUuid(info.group(1)), token, body);
        }
        Matcher stream = STREAM.matcher(route);
        if (stream.matches()) {
            needMethod(method, "GET");
            return playback.stream(Library.parseUuid(stream.group(1)), ex.getRequestHeaders().getFirst("Range"));
        }
        Matcher subtitles = SUBTITLES.matcher(route);
        if (subtitles.matches()) {
            needMethod(method, "GET");
            return playback.subtitles(Library.parseUuid(subtitles.group(1)), Integer.parseInt(subtitles.group(2)));
        }
        Matcher segments = SEGMENTS.matcher(route);
        if (segments.matches()) {
            needMethod(method, "GET");
            return playback.segments(Library.parseUuid(segments.group(1)));
        }
        Matcher tile = TRICKPLAY_TILE.matcher(route);
        if (tile.matches()) {
            needMethod(method, "GET");
            return playback.trickplayTile(Library.parseUuid(tile.group(1)), Integer.parseInt(tile.group(2)),
                Integer.parseInt(tile.group(3)));
        }
        if (route.startsWith("/items/") && route.indexOf('/', "/items/".length()) < 0) {
            UUID id = Library.parseUuid(path.substring("/items/".length()));
            if (id == null) {
                throw new HttpError(404, "no item " + path.substring("/items/".length()));
            }
            needMethod(method, "GET");
            return items.item(id, userFor(p, session));
        }
        throw new HttpError(404, "no such endpoint: " + method + " " + path);
    }

    /** A small PNG of one colour, computed from the item's id, for any of its images. */
    private byte[] image(UUID id) {
        if (id == null || !lib.items.containsKey(id)) {
            throw new HttpError(404, "no item with that id");
        }
        // Every image type of a known item gives the same picture, and size, quality and format
        // parameters are ignored; the real server answers 404 for an image type the item lacks and
        // scales the image to the asked size.
        BufferedImage png = new BufferedImage(20, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                png.setRGB(x, y, id.hashCode() * 0x9E3779B1 >>> 8);
            }
        }
        return encode(png);
    }

    /** The image's bytes as a PNG. */
    static byte[] encode(BufferedImage png) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(png, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void needMethod(String method, String wanted) {
        if (!method.equals(wanted)) {
            throw new HttpError(405, "use " + wanted);
        }
    }

    private static Map<String, String> readBody(String body) {
        try {
            return Json.readObject(body);
        } catch (RuntimeException e) {
            throw new HttpError(400, "the body is not a JSON object: " + e.getMessage());
        }
    }

    /** The key="value" fields of the Authorization (or X-Emby-Authorization) header, keys lower-cased. */
    private static Map<String, String> authorizationFields(Headers headers) {
        Map<String, String> out = new HashMap<>();
        String value = headers.getFirst("Authorization");
        if (value == null) {
            value = headers.getFirst("X-Emby-Authorization");
        }
        if (value != null) {
            Matcher m = AUTH_FIELD.matcher(value);
            while (m.find()) {
                out.put(m.group(1).toLowerCase(Locale.ROOT), m.group(2) != null ? m.group(2) : m.group(3));
            }
        }
        return out;
    }

    /** The access token of the Authorization header, the token headers or the ApiKey parameter. */
    private static String token(Headers headers, Map<String, String> auth, Params p) {
        String token = auth.get("token");
        if (token == null || token.isEmpty()) {
            token = headers.getFirst("X-Emby-Token");
        }
        if (token == null || token.isEmpty()) {
            token = headers.getFirst("X-MediaBrowser-Token");
        }
        return token == null || token.isEmpty() ? p.string("ApiKey") : token;
    }

    /** The userId parameter, or the token's user; only the token's own user may be named. */
    private UUID userFor(Params p, Session session) {
        UUID user = p.uuid("userId");
        if (user == null) {
            return session.userId;
        }
        if (!lib.users.containsKey(user)) {
            throw new HttpError(404, "no user " + user);
        }
        // Any other user is refused here; on the real server a token of an administrator may name
        // other users.
        if (!user.equals(session.userId)) {
            throw new HttpError(403, "the token belongs to another user");
        }
        return user;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private Map<String, Object> publicSystemInfo() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("LocalAddress", address());
        m.put("ServerName", lib.serverName);
        m.put("Version", lib.version);
        m.put("ProductName", lib.productName);
        m.put("Id", lib.serverId);
        // Always true here; the real server reports false until its setup wizard has been
        // finished.
        m.put("StartupWizardCompleted", Boolean.TRUE);
        return m;
    }

    private Map<String, Object> userDto(Library.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Name", u.name());
        m.put("ServerId", lib.serverId);
        m.put("ServerName", lib.serverName);
        m.put("Id", u.id());
        m.put("HasPassword", !u.password().isEmpty());
        m.put("HasConfiguredPassword", !u.password().isEmpty());
        m.put("HasConfiguredEasyPassword", Boolean.FALSE);
        m.put("EnableAutoLogin", Boolean.FALSE);
        m.put("LastLoginDate", lastLogin.containsKey(u.id()) ? lastLogin.get(u.id()).toString() : null);
        m.put("LastActivityDate", lastActivity.containsKey(u.id()) ? lastActivity.get(u.id()).toString() : null);
        return m;
    }

    /** A new access token for the user, answered as an AuthenticationResult. */
    private Map<String, Object> signIn(Library.User user, Map<String, String> auth) {
        String token = newToken();
        sessions.put(token, new Session(user.id(), auth.get("deviceid")));
        Instant now = Instant.now();
        lastLogin.put(user.id(), now);
        lastActivity.put(user.id(), now);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("User", userDto(user));
        m.put("AccessToken", token);
        m.put("ServerId", lib.serverId);
        return m;
    }

    private Map<String, Object> authenticateByName(Map<String, String> body, Map<String, String> auth) {
        Library.User user = lib.userByName(body.getOrDefault("username", ""));
        if (user == null || !user.password().equals(body.getOrDefault("pw", ""))) {
            throw new HttpError(401, "wrong user name or password");
        }
        return signIn(user, auth);
    }

    private Map<String, Object> authenticateWithQuickConnect(Map<String, String> body, Map<String, String> auth) {
        dropExpiredQuickConnects();
        QuickConnect q = quickConnects.get(body.getOrDefault("secret", ""));
        if (q == null || q.userId == null) {
            throw new HttpError(401, q == null ? "unknown Quick Connect secret" : "Quick Connect not authorized yet");
        }
        quickConnects.remove(q.secret); // a secret signs in once
        return signIn(lib.users.get(q.userId), auth);
    }

    private void dropExpiredQuickConnects() {
        Instant oldest = Instant.now().minus(QUICK_CONNECT_LIFETIME);
        quickConnects.values().removeIf(q -> q.added.isBefore(oldest));
    }

    private Map<String, Object> initiateQuickConnect(Map<String, String> auth) {
        dropExpiredQuickConnects();
        QuickConnect q = new QuickConnect();
        byte[] secret = new byte[32];
        random.nextBytes(secret);
        q.secret = HexFormat.of().formatHex(secret);
        do {
            q.code = String.format("%06d", random.nextInt(1_000_000));
        } while (findByCode(q.code) != null);
        q.deviceId = auth.getOrDefault("deviceid", "unknown");
        q.deviceName = auth.getOrDefault("device", "unknown");
        q.appName = auth.getOrDefault("client", "unknown");
        q.appVersion = auth.getOrDefault("version", "unknown");
        q.added = Instant.now();
        quickConnects.put(q.secret, q);
        return quickConnectResult(q);
    }

    private QuickConnect pendingQuickConnect(String secret) {
        dropExpiredQuickConnects();
        QuickConnect q = secret == null ? null : quickConnects.get(secret);
        if (q == null) {
            throw new HttpError(404, "unknown Quick Connect secret");
        }
        return q;
    }

    private QuickConnect findByCode(String code) {
        for (QuickConnect q : quickConnects.values()) {
            if (q.code.equals(code)) {
                return q;
            }
        }
        return null;
    }

    /** Marks the request with this code as authorized for the user; answers true. */
    private Boolean authorize(String code, UUID userId) {
        dropExpiredQuickConnects();
        QuickConnect q = code == null ? null : findByCode(code);
        if (q == null) {
            throw new HttpError(404, "no pending Quick Connect request with code " + code);
        }
        q.userId = userId;
        return Boolean.TRUE;
    }

    private static Map<String, Object> quickConnectResult(QuickConnect q) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Authenticated", q.userId != null);
        m.put("Secret", q.secret);
        m.put("Code", q.code);
        m.put("DeviceId", q.deviceId);
        m.put("DeviceName", q.deviceName);
        m.put("AppName", q.appName);
        m.put("AppVersion", q.appVersion);
        m.put("DateAdded", q.added.toString());
        return m;
    }
}
