/*
 * Stand-in for the home gateway (a device), used by tests and the start command under
 * Robolectric. It answers the app's NSDP discovery (UDP port 1912, on 127.0.0.1 only) for one
 * apartment's gateway of the cloud stand-in, hands out a LAN login token at
 * LOCATION/smarthome/login, and serves the other gateway calls (device control, status, scenes,
 * automations) from the same state as the cloud stand-in, as a gateway commands the home's devices.
 */
package cloud;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class GatewayServer {
    /** The port the app sends its discovery to. */
    public static final int NSDP_PORT = 1912;

    private final CloudServer cloud;
    private final String sn;
    private final String secret;
    private final DatagramSocket udp;
    private final HttpServer http;
    private int replies;
    private String token;

    private GatewayServer(CloudServer cloud, String apartmentId) throws IOException {
        this.cloud = cloud;
        CloudState.Apartment ap = cloud.state.apartments.get(apartmentId);
        sn = ap.gatewaySn;
        secret = ap.gatewaySecret;
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        udp = new DatagramSocket(new InetSocketAddress(loopback, NSDP_PORT));
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the gateway of apartmentId (made by CloudServer.addApartment with a gateway). */
    public static GatewayServer start(CloudServer cloud, String apartmentId) {
        try {
            GatewayServer gateway = new GatewayServer(cloud, apartmentId);
            gateway.http.start();
            Thread listener = new Thread(gateway::listen, "gateway-nsdp");
            listener.setDaemon(true);
            listener.start();
            return gateway;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String location() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The token of the last LAN login, or null before one. */
    public synchronized String loginToken() {
        return token;
    }

    public void stop() {
        udp.close();
        http.stop(0);
    }

    private void listen() {
        byte[] buffer = new byte[1024];
        while (!udp.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                udp.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                // A search naming another gateway's sn is not for this one.
                if (search.startsWith("M-SEARCH") && (!search.contains("MODEL:sn=") || search.contains("MODEL:sn=" + sn + "\r\n"))) {
                    byte[] reply = reply().getBytes(StandardCharsets.UTF_8);
                    udp.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
                }
            } catch (IOException e) {
                if (!udp.isClosed()) {
                    System.out.println("[gateway] " + e.getMessage());
                }
            }
        }
    }

    private synchronized String reply() {
        String model = "agent=gateway&os=linux&device=gateway&sw=1.0&sn=" + sn;
        return "HTTP/1.1 200 OK\r\nSN: " + (++replies) + "\r\nLOCATION:" + location() + "\r\nMODEL: "
                + URLEncoder.encode(model, StandardCharsets.UTF_8) + "\r\n\r\n";
    }

    private void handle(HttpExchange ex) throws IOException {
        if (!ex.getRequestURI().getPath().equals("/smarthome/login")) {
            cloud.handle(ex);
            return;
        }
        String text = new String(CloudServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject body = text.isEmpty() ? null : JsonParser.parseString(text).getAsJsonObject();
        JsonObject envelope = new JsonObject();
        if (body == null || !body.has("secret") || !secret.equals(body.get("secret").getAsString())) {
            envelope.addProperty("code", "SYS_0050");
            envelope.addProperty("desc", "wrong gateway secret");
        } else {
            JsonObject result = new JsonObject();
            synchronized (this) {
                token = cloud.state.randomHex(16);
                result.addProperty("token", token);
            }
            result.addProperty("expireTime", System.currentTimeMillis() + 86_400_000L);
            JsonObject extend = new JsonObject();
            extend.addProperty("whitelistStatus", true);
            result.add("extend", extend);
            envelope.addProperty("code", "0");
            envelope.addProperty("desc", "ok");
            envelope.add("result", result);
        }
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }
}
