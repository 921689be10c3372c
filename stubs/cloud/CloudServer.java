/*
 * Stand-in for the vendor cloud, used under Robolectric and in tests: a small in-memory HTTP
 * server on 127.0.0.1 that answers the SaaS, RCS and YS calls the app makes, plus a plain file
 * store. This file holds the transport, the envelopes, the routing and the set-up API for tests.
 */
package cloud;

import cloud.CloudState.Account;
import cloud.CloudState.Ad;
import cloud.CloudState.Announcement;
import cloud.CloudState.Apartment;
import cloud.CloudState.Device;
import cloud.CloudState.Message;
import cloud.CloudState.Reactor;
import cloud.CloudState.Scene;
import cloud.CloudState.Token;
import cloud.CloudState.Zone;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CloudServer {
    static final Object NO_ROUTE = new Object();
    private static final Pattern ID_PATH = Pattern.compile("(/smarthome/[A-Za-z]+)/([^/]+)(/[a-z]+)?");

    /** A failure answered inside the envelope of the catalogue that was called. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** One request: its parameters (query, JSON body or form body) and the id taken from the path. */
    static final class Req {
        final HttpExchange ex;
        final JsonObject p;
        String id;

        Req(HttpExchange ex, JsonObject p) {
            this.ex = ex;
            this.p = p;
        }

        String s(String key) {
            JsonElement e = p.get(key);
            if (e == null || e.isJsonNull()) {
                return null;
            }
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String s(String key, String fallback) {
            String v = s(key);
            return v != null ? v : fallback;
        }

        int i(String key, int fallback) {
            Integer v = i(key);
            return v != null ? v : fallback;
        }

        Integer i(String key) {
            String v = s(key);
            try {
                return v == null ? null : (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail("SYS_0010", "invalid parameter: " + key);
            }
        }

        Boolean b(String key) {
            String v = s(key);
            return v == null ? null : ("true".equals(v) || "1".equals(v));
        }

        JsonArray a(String key) {
            JsonElement e = p.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }

        String need(String key) {
            String v = s(key);
            if (v == null || v.isEmpty()) {
                throw new Fail("SYS_0010", "missing parameter: " + key);
            }
            return v;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }
    }

    final CloudState state = new CloudState();
    private final HttpServer http;
    private final AccountRoutes accountRoutes;
    private final HomeRoutes homeRoutes;

    private CloudServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        accountRoutes = new AccountRoutes(this);
        homeRoutes = new HomeRoutes(this);
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static CloudServer start(int port) {
        try {
            CloudServer server = new CloudServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        CloudServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.seedDemo();
        System.out.println("[cloud] listening on " + server.url());
    }

    /**
     * The demo data of a run: two accounts, a home with two zones, two devices, a scene, an
     * automation, an ad for the home page and one for Mine, an announcement and an unread message.
     */
    public void seedDemo() {
        addAccount("13800000000", "abc12345");
        addAccount("13900000000", null);
        String home = addApartment("13800000000", "Demo Home", true, "Living room", "Bedroom");
        String light = addDevice(home, 1, "Ceiling light", "Living room", false);
        String socket = addDevice(home, 25, "Socket", "Bedroom", true);
        String scene = addScene(home, "All off", "Living room");
        addSceneAction(scene, light, "PowerSwitch", "0");
        addSceneAction(scene, socket, "PowerSwitch", "0");
        addAutomation(home, "Morning lights", true);
        addAd(home, 2, "DISPOSABLE", "Smart lock week", "ad/home.png", "https://www.example.com/smart-lock");
        addAd(home, 3, "PERMANENT", "Invite your family", "ad/mine.png", "https://www.example.com/family");
        addAnnouncement("Service update", "The cloud service is updated on Sunday from 2:00 to 4:00.");
        addMessage("13800000000", "deviceWarning", "Socket: the power use is high", false);
        System.out.println("[cloud] demo accounts: 13800000000 / abc12345, 13900000000 (no password, SMS login)");
    }

    // ----- set-up and read-back API for tests and the start command -----

    /** Adds an account; password is plain text (stored as the MD5 hex the app sends) or null for none. */
    public synchronized String addAccount(String phone, String password) {
        if (state.accounts.containsKey(phone)) {
            throw new IllegalArgumentException("account exists: " + phone);
        }
        return state.newAccount(phone, password == null ? null : CloudState.md5(password)).id;
    }

    /** Adds an apartment owned (administered) by phone, with the named zones; returns its id. */
    public synchronized String addApartment(String phone, String name, boolean withGateway, String... zoneNames) {
        Account owner = state.accounts.get(phone);
        if (owner == null) {
            throw new IllegalArgumentException("no account " + phone);
        }
        Apartment ap = new Apartment();
        ap.id = state.next("apt");
        ap.name = name;
        ap.owner = phone;
        if (withGateway) {
            ap.gatewaySn = "GW" + ap.id.toUpperCase();
            ap.gatewaySecret = state.randomHex(8);
        }
        for (String zoneName : zoneNames) {
            Zone z = new Zone();
            z.id = state.next("zone");
            z.name = zoneName;
            ap.zones.add(z);
        }
        state.apartments.put(ap.id, ap);
        if (owner.defaultApartment == null) {
            owner.defaultApartment = ap.id;
        }
        return ap.id;
    }

    /** Adds a device with a PowerSwitch property; returns its id (its address is "addr" + the number). */
    public synchronized String addDevice(String apartmentId, int type, String name, String zoneName, boolean on) {
        Apartment ap = state.apartments.get(apartmentId);
        Device d = new Device();
        d.id = state.next("dev");
        d.address = "addr" + d.id.substring(3);
        d.productId = "P" + type;
        d.name = name;
        d.type = type;
        d.zoneId = zoneId(ap, zoneName);
        d.props.put("PowerSwitch", on ? "1" : "0");
        ap.devices.add(d);
        return d.id;
    }

    public synchronized void setDeviceProperty(String device, String identifier, String value) {
        state.device(null, device).props.put(identifier, value);
    }

    /** Reads a property by device id or address; null when the device or property is unknown. */
    public synchronized String deviceProperty(String device, String identifier) {
        Device d = state.device(null, device);
        return d == null ? null : d.props.get(identifier);
    }

    public synchronized String addScene(String apartmentId, String name, String zoneName) {
        Apartment ap = state.apartments.get(apartmentId);
        Scene s = new Scene();
        s.id = state.next("scene");
        s.name = name;
        s.zoneId = zoneId(ap, zoneName);
        ap.scenes.add(s);
        return s.id;
    }

    /** Makes the scene write identifier=value to the device (id or address) each time it runs. */
    public synchronized void addSceneAction(String sceneId, String device, String identifier, String value) {
        state.scene(null, sceneId).actions.add(new String[] {state.device(null, device).address, identifier, value});
    }

    public synchronized int sceneRuns(String sceneId) {
        return state.scene(null, sceneId).runs;
    }

    public synchronized String addAutomation(String apartmentId, String name, boolean enabled) {
        Reactor r = new Reactor();
        r.id = state.next("reactor");
        r.name = name;
        r.status = enabled ? 1 : 0;
        state.apartments.get(apartmentId).reactors.add(r);
        return r.id;
    }

    /**
     * Adds an ad to the apartment, linking to linkUrl: type 2 for the home page, 3 for Mine;
     * displayType PERMANENT, DISPOSABLE (shown until dismissed) or DEVICE_PICTURE. Its picture is
     * the file at pictureKey, a plain placeholder unless one is stored there.
     */
    public synchronized String addAd(String apartmentId, int type, String displayType, String name, String pictureKey,
            String linkUrl) {
        Ad ad = new Ad();
        ad.id = state.next("ad");
        ad.type = type;
        ad.displayType = displayType;
        ad.name = name;
        ad.pictureKey = pictureKey;
        ad.linkUrl = linkUrl;
        state.files.putIfAbsent(pictureKey, CloudState.PNG);
        state.apartments.get(apartmentId).ads.add(ad);
        return ad.id;
    }

    /** Adds an announcement for every user, shown as a pop-up. */
    public synchronized String addAnnouncement(String title, String content) {
        Announcement n = new Announcement();
        n.id = state.next("notice");
        n.title = title;
        n.content = content;
        state.announcements.add(n);
        return n.id;
    }

    /** Sends a message to the account of phone (category deviceNotification, deviceWarning or systemNotification). */
    public synchronized String addMessage(String phone, String category, String content, boolean read) {
        Message m = new Message();
        m.id = state.next("msg");
        m.phone = phone;
        m.category = category;
        m.content = content;
        m.read = read;
        state.messages.add(m);
        return m.id;
    }

    private static String zoneId(Apartment ap, String zoneName) {
        Zone z = zoneName == null ? null : CloudState.zone(ap, zoneName);
        return z == null ? null : z.id;
    }

    /** 1 when the automation is enabled, 0 when disabled. */
    public synchronized int automationStatus(String reactorId) {
        return state.reactor(null, reactorId).status;
    }

    /** The last SMS code issued for phone (any type), or null. */
    public synchronized String lastSmsCode(String phone) {
        return state.lastSms.get(phone);
    }

    /** Sets what GET /app/versions/latest answers. */
    public synchronized void setLatestVersion(int versionCode, String versionName, boolean force) {
        state.versionCode = versionCode;
        state.versionName = versionName;
        state.versionForce = force;
    }

    // ----- helpers for the route classes -----

    /** The logged-in account behind the raw token in the Authorization header. */
    Account auth(Req r) {
        String token = r.header("Authorization");
        Token t = token == null ? null : state.tokens.get(token);
        if (t == null || !state.accounts.containsKey(t.phone)) {
            throw new Fail("SYS_0050", "token invalid");
        }
        if (t.expire < System.currentTimeMillis()) {
            throw new Fail("SYS_0051", "token expired");
        }
        return state.accounts.get(t.phone);
    }

    String fileUrl(String key) {
        return url() + "/files/" + key;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) {
                continue;
            }
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    /** A page of all, honouring page (1-based) and size; no size or unpaged gives everything. */
    static JsonObject page(List<? extends JsonElement> all, Req r) {
        Integer page = r.i("page");
        Integer size = r.i("size");
        boolean unpaged = Boolean.TRUE.equals(r.b("unpaged")) || Boolean.TRUE.equals(r.b("unPage"));
        int n = all.size();
        int pg = page == null || page < 1 ? 1 : page;
        int sz = size == null || size < 1 || unpaged ? Math.max(n, 1) : size;
        if (unpaged) {
            pg = 1;
        }
        JsonArray elements = new JsonArray();
        for (int i = Math.min((pg - 1) * sz, n); i < Math.min(pg * sz, n); i++) {
            elements.add(all.get(i));
        }
        return obj("elements", elements, "totalElements", n, "totalPages", (n + sz - 1) / sz, "currentPage", pg);
    }

    // ----- transport -----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                files(ex, method, path.substring("/files/".length()), body);
                return;
            }
            Req r = new Req(ex, params(ex, body));
            boolean rcs = path.startsWith("/api/v1/");
            boolean ys = path.startsWith("/api/lapp/");
            String code = "0";
            String desc = "ok";
            JsonElement data = null;
            synchronized (this) {
                try {
                    Object result = dispatch(method + " " + path, r);
                    Matcher m = ID_PATH.matcher(path);
                    if (result == NO_ROUTE && m.matches()) {
                        r.id = m.group(2);
                        result = dispatch(method + " " + m.group(1) + "/{id}" + (m.group(3) == null ? "" : m.group(3)), r);
                    }
                    if (result == NO_ROUTE) {
                        send(ex, 404, "text/plain", "no route".getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                    data = (JsonElement) result;
                } catch (Fail f) {
                    code = f.code;
                    desc = f.getMessage();
                }
            }
            JsonObject envelope;
            if (rcs) {
                JsonArray errors = new JsonArray();
                if (!"0".equals(code)) {
                    errors.add(obj("errorCode", code, "message", desc));
                }
                envelope = obj("errors", errors, "data", data == null ? JsonNull.INSTANCE : data);
            } else if (ys) {
                envelope = obj("code", "0".equals(code) ? "200" : code, "msg", desc, "data", data);
            } else {
                envelope = obj("code", code, "desc", desc, "result", data);
            }
            send(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object dispatch(String key, Req r) {
        Object result = accountRoutes.route(key, r);
        return result != NO_ROUTE ? result : homeRoutes.route(key, r);
    }

    private void files(HttpExchange ex, String method, String key, byte[] body) throws IOException {
        byte[] data;
        synchronized (this) {
            if ("PUT".equals(method)) {
                state.files.put(key, body);
            }
            data = state.files.get(key);
        }
        if ("PUT".equals(method)) {
            send(ex, 200, "text/plain", new byte[0]);
        } else if (data == null || !"GET".equals(method)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "application/octet-stream", data);
        }
    }

    /** Query string, then the JSON or form body on top. */
    private static JsonObject params(HttpExchange ex, byte[] body) {
        JsonObject p = new JsonObject();
        pairs(ex.getRequestURI().getRawQuery(), false, p);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            pairs(text, true, p);
        } else if (text.startsWith("{")) {
            try {
                JsonObject json = JsonParser.parseString(text).getAsJsonObject();
                for (String k : json.keySet()) {
                    p.add(k, json.get(k));
                }
            } catch (RuntimeException e) {
                // a malformed body is treated as empty; the handlers then report missing fields
            }
        }
        return p;
    }

    /** k=v pairs; OkHttp percent-encodes what the app leaves unencoded, so decode (keeping '+' in queries). */
    private static void pairs(String text, boolean plusIsSpace, JsonObject into) {
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.addProperty(decode(pair.substring(0, eq), plusIsSpace), decode(pair.substring(eq + 1), plusIsSpace));
            }
        }
    }

    private static String decode(String raw, boolean plusIsSpace) {
        try {
            return URLDecoder.decode(plusIsSpace ? raw : raw.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return raw;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
