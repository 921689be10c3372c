/*
 * Stand-in for the vendor cloud, used under Robolectric and in tests: the in-memory data behind
 * CloudServer (accounts, tokens, SMS codes, apartments, zones, devices, scenes, automations, ads,
 * announcements, users' messages and stored files). Nothing is persisted.
 */
package cloud;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class CloudState {
    static final long DAY = 86_400_000L;
    static final long WEEK = 7 * DAY;

    /** A 1x1 PNG used for theme images and the zone and weather icons. */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
    static final String[] THEME_IMAGES = {
        "ic_bottom_bar_main.png", "ic_bottom_bar_main_on.png", "ic_bottom_bar_smart.png",
        "ic_bottom_bar_smart_on.png", "ic_bottom_bar_mine.png", "ic_bottom_bar_mine_on.png",
        "bg_smarthome_homepage.png", "ic_house_homepage.png", "bg_launcher.png"
    };
    static final String[] ZONE_ICON_TYPES = {
        "LIVING", "BEDROOM", "DINING", "BATHROOM", "BALCONY", "KITCHEN", "WHOLE", "UNALLOCATED", "DEFAULT"
    };

    static final class Account {
        String id, phone, password, nickName, avatarKey, defaultApartment;
        JsonObject push;
        long created = System.currentTimeMillis();
    }

    static final class Token {
        String token, refresh, phone;
        long created, expire, refreshExpire;
    }

    static final class Apartment {
        String id, name, owner, gatewaySn, gatewaySecret, province, city, area, locationId;
        final List<Zone> zones = new ArrayList<>();
        final List<Device> devices = new ArrayList<>();
        final List<Scene> scenes = new ArrayList<>();
        final List<Reactor> reactors = new ArrayList<>();
        final List<Ad> ads = new ArrayList<>();
    }

    /** An ad: type 0 launch, 1 login, 2 home, 3 info; displayType PERMANENT, DISPOSABLE or DEVICE_PICTURE. */
    static final class Ad {
        String id, name, displayType, pictureKey, linkUrl;
        int type;
    }

    static final class Announcement {
        String id, title, content;
    }

    /** A message to the account of phone, in a category (deviceNotification, deviceWarning, systemNotification). */
    static final class Message {
        String id, phone, category, content;
        boolean read;
        long time = System.currentTimeMillis();
    }

    static final class Zone {
        String id, name;
    }

    static final class Device {
        String id, address, productId, name, zoneId, validateCode;
        int type, protocol;
        boolean attention = true;
        final Map<String, String> props = new LinkedHashMap<>();
    }

    static final class Scene {
        String id, name, zoneId;
        int runs;
        final List<String[]> actions = new ArrayList<>();
    }

    static final class Reactor {
        String id, name;
        int status;
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Token> tokens = new HashMap<>();
    final Map<String, Map<Integer, String[]>> smsCodes = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Token> resetTokens = new HashMap<>();
    final Map<String, Long> ysTokens = new HashMap<>();
    final Map<String, Token> rcsTokens = new HashMap<>();
    final Map<String, Apartment> apartments = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Map<String, Integer>> cameras = new HashMap<>();
    final List<String[]> areas = new ArrayList<>();
    final List<Announcement> announcements = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Integer> counters = new HashMap<>();
    int versionCode = 2505292;
    String versionName = "2.2.0";
    boolean versionForce;
    final String themeKey = "theme/theme-1.zip";
    final String h5Key = "h5/__UNI__-1.wgt";
    final long themeStart = System.currentTimeMillis() - DAY;
    final long themeEnd = System.currentTimeMillis() + 30 * DAY;

    CloudState() {
        String themeJson = "{\"versionCode\":\"1\",\"startTime\":" + themeStart + ",\"endTime\":" + themeEnd
                + ",\"mainTopTextColor\":\"white\"}";
        Map<String, byte[]> theme = new LinkedHashMap<>();
        for (String name : THEME_IMAGES) {
            theme.put(name, !name.startsWith("ic_bottom_bar_") ? PNG
                    : tabIcon(name.endsWith("_on.png") ? 0xFF06C283 : 0xFF7B7B7B));
        }
        theme.put("theme.json", themeJson.getBytes(StandardCharsets.UTF_8));
        files.put(themeKey, zip(theme));
        Map<String, byte[]> wgt = new LinkedHashMap<>();
        wgt.put("manifest.json", "{\"version\":{\"name\":\"1.0.0\",\"code\":1}}".getBytes(StandardCharsets.UTF_8));
        files.put(h5Key, zip(wgt));
        for (String type : ZONE_ICON_TYPES) {
            files.put(zoneKey(type, "icon"), PNG);
            files.put(zoneKey(type, "bg"), PNG);
        }
        files.put("weather/100.png", PNG);
        // id, locationId, deep, name, parentId
        String[][] tree = {
            {"Guangdong", "Shenzhen", "Nanshan", "Futian"},
            {"Zhejiang", "Hangzhou", "Xihu", "Binjiang"},
            {"Beijing", "Beijing", "Chaoyang", "Haidian"}
        };
        int n = 0;
        for (String[] branch : tree) {
            String province = String.valueOf(++n * 100);
            String city = province + "1";
            areas.add(new String[] {province, "10" + province, "1", branch[0], "0"});
            areas.add(new String[] {city, "10" + city, "2", branch[1], province});
            areas.add(new String[] {city + "1", "10" + city + "1", "3", branch[2], city});
            areas.add(new String[] {city + "2", "10" + city + "2", "3", branch[3], city});
        }
    }

    /**
     * Placeholder art for the theme's bottom bar pictures: a solid circle in the given colour,
     * 84 px across, the bar's 28dp icon slot at xxhdpi (the start command's screen).
     */
    static byte[] tabIcon(int argb) {
        BufferedImage image = new BufferedImage(84, 84, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb, true));
        g.fillOval(0, 0, 84, 84);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static String zoneKey(String type, String kind) {
        return "zone/" + type.toLowerCase() + "_" + kind + ".png";
    }

    String next(String prefix) {
        return prefix + counters.merge(prefix, 1, Integer::sum);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    /** A new random token for phone, valid for ttl ms, kept in the given table. */
    Token newToken(Map<String, Token> table, String phone, long ttl) {
        Token t = new Token();
        t.token = randomHex(16);
        t.refresh = randomHex(16);
        t.phone = phone;
        t.created = System.currentTimeMillis();
        t.expire = t.created + ttl;
        t.refreshExpire = t.created + 30 * DAY;
        table.put(t.token, t);
        return t;
    }

    /** Issues a fresh 6-digit code for phone and type and prints it, as an SMS gateway would send it. */
    String issueSms(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.computeIfAbsent(phone, k -> new HashMap<>())
                .put(type, new String[] {code, String.valueOf(System.currentTimeMillis() + 5 * 60_000L)});
        lastSms.put(phone, code);
        System.out.println("[cloud] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Consumes a matching unexpired code; type -1 accepts a code issued for any type. */
    boolean useSms(String phone, int type, String code) {
        Map<Integer, String[]> byType = smsCodes.get(phone);
        if (byType == null || code == null) {
            return false;
        }
        for (Map.Entry<Integer, String[]> e : byType.entrySet()) {
            String[] c = e.getValue();
            if ((type == -1 || e.getKey() == type) && c[0].equals(code)
                    && Long.parseLong(c[1]) >= System.currentTimeMillis()) {
                byType.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    Account newAccount(String phone, String passwordMd5) {
        Account a = new Account();
        a.id = next("u");
        a.phone = phone;
        a.password = passwordMd5;
        a.nickName = phone.length() > 4 ? "User" + phone.substring(phone.length() - 4) : phone;
        accounts.put(phone, a);
        return a;
    }

    List<Apartment> apartmentsOf(Account a) {
        return apartments.values().stream().filter(ap -> ap.owner.equals(a.phone)).collect(Collectors.toList());
    }

    /** A device by id or address in the given apartments (all apartments when null), or null. */
    Device device(List<Apartment> in, String idOrAddress) {
        return find(in, ap -> ap.devices, d -> d.id.equals(idOrAddress) || d.address.equals(idOrAddress));
    }

    /** A zone by id or by name, or null. */
    static Zone zone(Apartment ap, String idOrName) {
        return ap.zones.stream().filter(z -> z.id.equals(idOrName) || z.name.equals(idOrName))
                .findFirst().orElse(null);
    }

    Scene scene(List<Apartment> in, String id) {
        return find(in, ap -> ap.scenes, x -> x.id.equals(id));
    }

    Reactor reactor(List<Apartment> in, String id) {
        return find(in, ap -> ap.reactors, x -> x.id.equals(id));
    }

    private <T> T find(List<Apartment> in, Function<Apartment, List<T>> items, Predicate<T> match) {
        return (in == null ? apartments.values() : in).stream().flatMap(ap -> items.apply(ap).stream())
                .filter(match).findFirst().orElse(null);
    }

    static String md5(byte[] data) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    static byte[] zip(Map<String, byte[]> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue());
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
