// Stand-in for the game's servers (content, API, cross-promotion) on loopback, with placeholder data.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * Stand-in for the game's servers, on loopback. One port serves all three hosts the app names:
 * <ul>
 * <li>content: {@code files.json.gz} (the index, stamped with the current time so it is newer
 * than any stored one, daily levels dated up to today), {@code image/<id>.jpg} (2048 px) and
 * {@code .small.jpg} (1024 px, for low-resolution mode: the cut into 20 x 20 pieces needs about
 * that many), {@code preview/}, {@code category/}, {@code collection/} thumbnails;</li>
 * <li>API: {@code POST register} answers a token; {@code POST synchronize} merges what it is sent
 * into in-memory state per token and answers that state as a SynchronizationResult;</li>
 * <li>promo: {@code lanvitec.json} and {@code images/<file>}.</li>
 * </ul>
 * Files come from placeholder data in stubs/server/data (one solid shape per picture), or from
 * the folder the {@code game.server.data} property names. Point the app at it with
 * {@code -Dgame.server=http://127.0.0.1:PORT/ -Dgame.mirror=http://localhost:PORT/
 * -Dpromo.host=http://127.0.0.1:PORT}: the second content host under another name, so that a
 * failed index download tries the other host once, as it does with the code's own two hosts.
 */
public final class GameServer {

    public static final int DEFAULT_PORT = 8642;

    /** A started or finished level is sent as "<id>s<size>"; the size is cut off. */
    private static final Pattern SIZED_ID = Pattern.compile("^(.*)s\\d+$");
    /** Thumbnails are asked for as "<name>.<scale>.<ext>", e.g. "a01.1.0.jpg". */
    private static final Pattern SCALED_NAME = Pattern.compile("^(.*)\\.\\d\\.\\d\\.[a-z]+$");
    private static final Pattern LOCAL_URL = Pattern.compile("^http://127\\.0\\.0\\.1:(\\d+)/?$");
    private static final int DAILY_DAYS = 8;

    private static HttpServer server;
    private static final Gson gson = new Gson();
    private static final AtomicInteger tokenCounter = new AtomicInteger();
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, String> tokensByLogin = new HashMap<>();

    private GameServer() {
    }

    /** What the server keeps for one token. */
    private static final class Account {
        long hintsCount;
        long keysCount;
        long transactionsCount;
        String sku;
        final Set<String> startedLevels = new LinkedHashSet<>();
        final Set<String> finishedLevels = new LinkedHashSet<>();
        final Set<String> unlockedLevels = new LinkedHashSet<>();
        final Set<String> unlockedCollections = new LinkedHashSet<>();
        final Set<String> likedLevels = new LinkedHashSet<>();
    }

    /**
     * For tests: starts on the loopback port that {@code game.server} names, or on a free one that
     * it then names (and {@code game.mirror} and {@code promo.host} too, if unset). Returns the port.
     */
    public static synchronized int start() {
        String configured = System.getProperty("game.server");
        Matcher matcher = configured == null ? null : LOCAL_URL.matcher(configured);
        int port = start(matcher != null && matcher.matches() ? Integer.parseInt(matcher.group(1)) : 0);
        if (configured == null) {
            System.setProperty("game.server", "http://127.0.0.1:" + port + "/");
        }
        if (System.getProperty("game.mirror") == null) {
            System.setProperty("game.mirror", "http://localhost:" + port + "/");
        }
        if (System.getProperty("promo.host") == null) {
            System.setProperty("promo.host", "http://127.0.0.1:" + port);
        }
        return port;
    }

    /**
     * Starts once per class loader and returns the port. A port already taken by a server started
     * from another class loader of this process is taken as that server.
     */
    public static synchronized int start(int port) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (java.net.BindException e) {
                return port;
            } catch (IOException e) {
                throw new IllegalStateException("Cannot start the game server stand-in", e);
            }
            server.createContext("/", GameServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(task -> {
                Thread thread = new Thread(task, "game-server");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
        }
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Runs in the foreground: {@code java stubserver.GameServer [port]}. */
    public static void main(String[] args) throws InterruptedException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Game server stand-in on http://127.0.0.1:" + port + "/ (data: " + dataDir() + ")");
        System.out.println("Run the app with -Dgame.server=http://127.0.0.1:" + port + "/ -Dgame.mirror=http://localhost:" + port
                + "/ -Dpromo.host=http://127.0.0.1:" + port);
        Thread.currentThread().join();
    }

    private static File dataDir() {
        return new File(System.getProperty("game.server.data", "stubs/server/data"));
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (path.equals("/register")) {
                register(exchange);
            } else if (path.equals("/synchronize")) {
                synchronize(exchange);
            } else if (path.equals("/files.json.gz")) {
                send(exchange, 200, index());
            } else if (path.equals("/lanvitec.json")) {
                sendFile(exchange, new File(dataDir(), "lanvitec.json"));
            } else if (path.startsWith("/image/")) {
                sendFile(exchange, new File(dataDir(), "image/" + name));
            } else if (path.startsWith("/preview/")) {
                sendFile(exchange, new File(dataDir(), "preview/" + unscaled(name) + ".jpg"));
            } else if (path.startsWith("/category/")) {
                sendFile(exchange, new File(dataDir(), "category/" + unscaled(name) + ".png"));
            } else if (path.startsWith("/collection/")) {
                sendFile(exchange, new File(dataDir(), "collection/" + unscaled(name) + ".png"));
            } else if (path.startsWith("/images/")) {
                File file = new File(dataDir(), "images/" + name);
                sendFile(exchange, file.exists() ? file : new File(dataDir(), "images/" + unscaled(name) + ".png"));
            } else {
                send(exchange, 404, new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0]);
        } finally {
            exchange.close();
        }
    }

    private static String unscaled(String name) {
        Matcher matcher = SCALED_NAME.matcher(name);
        return matcher.matches() ? matcher.group(1) : name;
    }

    /** The index with the current time and daily levels for the last days up to today. */
    private static byte[] index() throws IOException {
        JsonObject index = readJson(new File(dataDir(), "files.json")).getAsJsonObject();
        index.addProperty("t", System.currentTimeMillis());
        JsonObject dailyLevels = readJson(new File(dataDir(), "daily.json")).getAsJsonObject();
        JsonObject daily = new JsonObject();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String[] ids = dailyLevels.keySet().toArray(new String[0]);
        for (int day = 0; day < DAILY_DAYS; day++) {
            String date = format.format(new Date(System.currentTimeMillis() - day * 24L * 60 * 60 * 1000));
            daily.add(date, dailyLevels.get(ids[day % ids.length]));
        }
        index.add("d", daily);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(gson.toJson(index).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    private static void register(HttpExchange exchange) throws IOException {
        JsonObject body = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
        String token = "token-" + tokenCounter.incrementAndGet();
        Account account = new Account();
        account.hintsCount = number(body, "hintsCount");
        account.keysCount = number(body, "keysCount");
        account.transactionsCount = number(body, "transactionsCount");
        synchronized (accounts) {
            accounts.put(token, account);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        sendJson(exchange, answer);
    }

    /**
     * An unknown or missing token answers 401, which makes the app register. A login id seen
     * before under another token joins that token's state, and the answer carries that token and
     * the account's finished, unlocked and liked levels: the app takes those lists as a restore
     * (it stores them as finished and marks the tutorial shown), so no other answer has them.
     */
    private static void synchronize(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        JsonObject body = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
        JsonObject answer = new JsonObject();
        boolean restoring = false;
        synchronized (accounts) {
            Account account = token == null ? null : accounts.get(token);
            if (account == null) {
                send(exchange, 401, new byte[0]);
                return;
            }
            String login = string(body, "requestSynchronizationFacebookId");
            if (login == null) {
                login = string(body, "requestSynchronizationPlayGamesId");
            }
            if (login != null) {
                String owner = tokensByLogin.get(login);
                if (owner == null) {
                    tokensByLogin.put(login, token);
                } else if (!owner.equals(token)) {
                    Account restored = accounts.get(owner);
                    merge(restored, account);
                    token = owner;
                    account = restored;
                    restoring = true;
                }
                answer.addProperty("token", token);
            }
            mergeBody(account, body);
            answer.addProperty("hintsCount", account.hintsCount);
            answer.addProperty("keysCount", account.keysCount);
            answer.addProperty("transactionsCount", account.transactionsCount);
            if (account.sku != null) {
                answer.addProperty("sku", account.sku);
            }
            if (restoring) {
                answer.add("finishedLevels", gson.toJsonTree(account.finishedLevels));
                answer.add("unlockedLevels", gson.toJsonTree(account.unlockedLevels));
                answer.add("unlockedCollections", gson.toJsonTree(account.unlockedCollections));
                answer.add("likedLevels", gson.toJsonTree(account.likedLevels));
            }
        }
        sendJson(exchange, answer);
    }

    private static void mergeBody(Account account, JsonObject body) {
        // A device that has seen every purchase the server knows spends hints and keys itself, so
        // its counts stand; one that is behind (a new install) gets the larger counts back.
        boolean upToDate = number(body, "transactionsCount") >= account.transactionsCount;
        account.hintsCount = upToDate ? number(body, "hintsCount") : Math.max(account.hintsCount, number(body, "hintsCount"));
        account.keysCount = upToDate ? number(body, "keysCount") : Math.max(account.keysCount, number(body, "keysCount"));
        account.transactionsCount = Math.max(account.transactionsCount, number(body, "transactionsCount"));
        if (string(body, "sku") != null) {
            account.sku = string(body, "sku");
        }
        for (JsonElement level : array(body, "startedLevels")) {
            account.startedLevels.add(levelId(level.getAsJsonObject().get("fileName").getAsString()));
        }
        for (JsonElement level : array(body, "finishedLevels")) {
            account.finishedLevels.add(levelId(level.getAsJsonObject().get("fileName").getAsString()));
        }
        for (JsonElement id : array(body, "unlockedLevels")) {
            account.unlockedLevels.add(id.getAsString());
        }
        for (JsonElement id : array(body, "unlockedCollections")) {
            account.unlockedCollections.add(id.getAsString());
        }
        for (JsonElement id : array(body, "likedLevels")) {
            account.likedLevels.add(id.getAsString());
        }
        for (JsonElement id : array(body, "dislikedLevels")) {
            account.likedLevels.remove(id.getAsString());
        }
    }

    private static void merge(Account into, Account from) {
        into.hintsCount = Math.max(into.hintsCount, from.hintsCount);
        into.keysCount = Math.max(into.keysCount, from.keysCount);
        into.transactionsCount = Math.max(into.transactionsCount, from.transactionsCount);
        if (into.sku == null) {
            into.sku = from.sku;
        }
        into.startedLevels.addAll(from.startedLevels);
        into.finishedLevels.addAll(from.finishedLevels);
        into.unlockedLevels.addAll(from.unlockedLevels);
        into.unlockedCollections.addAll(from.unlockedCollections);
        into.likedLevels.addAll(from.likedLevels);
    }

    private static String levelId(String sizedId) {
        Matcher matcher = SIZED_ID.matcher(sizedId);
        return matcher.matches() ? matcher.group(1) : sizedId;
    }

    private static long number(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonArray array(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || !value.isJsonArray() ? new JsonArray() : value.getAsJsonArray();
    }

    private static JsonElement readJson(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            String body = bytes.toString(StandardCharsets.UTF_8.name());
            return body.isEmpty() ? "{}" : body;
        }
    }

    private static void sendJson(HttpExchange exchange, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, new byte[0]);
        } else {
            send(exchange, 200, Files.readAllBytes(file.toPath()));
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
