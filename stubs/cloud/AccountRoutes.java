/*
 * Stand-in for the vendor cloud, used under Robolectric and in tests: the account, token, app
 * configuration, announcement, message, theme, OSS, weather, domain and area calls of the SaaS
 * catalogue.
 */
package cloud;

import cloud.CloudServer.Fail;
import cloud.CloudServer.Req;
import cloud.CloudState.Account;
import cloud.CloudState.Announcement;
import cloud.CloudState.Apartment;
import cloud.CloudState.Message;
import cloud.CloudState.Token;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static cloud.CloudServer.obj;

final class AccountRoutes {
    static final int LOGIN = 2;
    static final int FORGET = 1;
    private static final String[] OSS_CODES = {
        "USER_AVATAR", "THEME_RESOURCE", "AD", "WEATHER", "ROOM_ICON", "ROOM_BACKGROUND"
    };

    private final CloudServer server;
    private final CloudState st;

    AccountRoutes(CloudServer server) {
        this.server = server;
        this.st = server.state;
    }

    Object route(String key, Req r) {
        switch (key) {
            case "POST /users/login": return login(r);
            case "POST /users/loginSms": return loginSms(r);
            case "POST /users/smsCode": return smsCode(r);
            case "POST /users/smsCode/verify": return verifySms(r);
            case "POST /users/forgetPassword": return forgetPassword(r);
            case "POST /users/password:set":
                server.auth(r).password = r.need("password").toLowerCase();
                return null;
            case "PUT /users/password": return changePassword(r);
            case "GET /users/info": return userJson(server.auth(r));
            case "GET /app/notifications": return notifications(r);
            case "GET /users/messages/unread": return unread(r);
            case "PUT /users/info": return setUserInfo(r);
            case "POST /users/logout":
                server.auth(r);
                st.tokens.remove(r.header("Authorization"));
                return null;
            case "POST /users/delete/check": return logoffCheck(r);
            case "POST /users/delete": return logoff(r);
            case "POST /token/refresh":
            case "POST /api/token/refresh": return refresh(r);
            case "POST /push/bind": return bindPush(r);
            case "GET /app/config": return appConfig();
            case "GET /app/versions/latest": return latestVersion(r);
            case "GET /app/versions/h5/latest": return h5Version(r);
            case "GET /users/themes/resources/available": return theme();
            case "GET /oss/file/url": return obj("key", r.need("key"), "url", server.fileUrl(r.need("key")));
            case "GET /oss/authentication": return ossAuthentication(r);
            case "GET /weather": return weather(r);
            case "GET /domain": return domain(r);
            case "GET /areas": return areas(r);
            case "GET /smarthome/custom/token": return customToken(r);
            case "GET /smarthome/rcs/token": return rcsToken(r);
            default: return CloudServer.NO_ROUTE;
        }
    }

    private static String contact(Req r) {
        return r.s("mobilePhone") != null ? r.s("mobilePhone") : r.need("mail");
    }

    private static String phoneOf(Req r) {
        String phone = r.s("mobilePhone");
        return phone != null ? phone : r.s("loginName");
    }

    private JsonObject loginResult(Account a) {
        return obj("tokenInfo", tokenJson(st.newToken(st.tokens, a.phone, CloudState.WEEK)), "userInfo", userJson(a), "isBind", true);
    }

    private Object login(Req r) {
        Account a = st.accounts.get(phoneOf(r));
        String password = r.need("password").toLowerCase();
        if (a == null || a.password == null || !a.password.equals(password)) {
            throw new Fail("WISP_ACCOUNT_OR_PASSWORD_ERROR", "wrong account or password");
        }
        return loginResult(a);
    }

    private Object loginSms(Req r) {
        String phone = r.need("mobilePhone");
        if (!st.useSms(phone, LOGIN, r.need("smsCode"))) {
            throw new Fail("WISP_ACCOUNT_1002", "wrong or expired SMS code");
        }
        Account a = st.accounts.get(phone);
        if (a == null) {
            if (!Boolean.TRUE.equals(r.b("isAutoRegister"))) {
                throw new Fail("WISP_ACCOUNT_1001", "account not registered");
            }
            a = st.newAccount(phone, null);
        }
        return loginResult(a);
    }

    private Object smsCode(Req r) {
        String phone = contact(r);
        int type = r.i("type", LOGIN);
        if (type != LOGIN && type != 0 && !st.accounts.containsKey(phone)) {
            throw new Fail("WISP_ACCOUNT_1001", "account not registered");
        }
        st.issueSms(phone, type);
        return null;
    }

    private Object verifySms(Req r) {
        String phone = contact(r);
        int type = r.i("type") == null ? -1 : r.i("type");
        if (!st.useSms(phone, type, r.need("smsCode"))) {
            throw new Fail("WISP_ACCOUNT_1002", "wrong or expired SMS code");
        }
        if (type == FORGET && !st.accounts.containsKey(phone)) {
            throw new Fail("WISP_ACCOUNT_1001", "account not registered");
        }
        Token t = st.newToken(st.resetTokens, phone, 10 * 60_000L);
        return obj("token", t.token, "expireTime", t.expire, "createTime", t.created);
    }

    private Object forgetPassword(Req r) {
        Token t = st.resetTokens.get(r.s("token"));
        String phone = r.s("mobilePhone");
        if (t == null || t.expire < System.currentTimeMillis() || (phone != null && !phone.equals(t.phone))) {
            throw new Fail("WISP_ACCOUNT_1002", "verification expired, request a new SMS code");
        }
        Account a = st.accounts.get(t.phone);
        if (a == null) {
            throw new Fail("WISP_ACCOUNT_1001", "account not registered");
        }
        a.password = r.need("password").toLowerCase();
        st.resetTokens.remove(t.token);
        return null;
    }

    private Object changePassword(Req r) {
        Account a = server.auth(r);
        String old = r.need("oldPassword").toLowerCase();
        String fresh = r.need("newPassword").toLowerCase();
        if (a.password != null && !a.password.equals(old)) {
            throw new Fail("WISP_ACCOUNT_OR_PASSWORD_ERROR", "wrong old password");
        }
        if (!fresh.equals(r.need("confirmNewPassword").toLowerCase())) {
            throw new Fail("SYS_0010", "the new passwords differ");
        }
        a.password = fresh;
        return null;
    }

    /** Every announcement, each a pop-up; the app keeps which it has shown. */
    private Object notifications(Req r) {
        server.auth(r);
        List<JsonElement> list = new ArrayList<>();
        for (Announcement n : st.announcements) {
            list.add(obj("id", n.id, "title", n.title, "content", n.content, "popupContent", n.content,
                    "type", "SystemUpdate", "isPopup", true));
        }
        return CloudServer.page(list, r);
    }

    /** Per category of the caller's messages: how many are unread, and the newest one. */
    private Object unread(Req r) {
        Account a = server.auth(r);
        Map<String, JsonObject> byCategory = new LinkedHashMap<>();
        for (Message m : st.messages) {
            if (m.phone.equals(a.phone)) {
                JsonObject c = byCategory.computeIfAbsent(m.category, k -> obj("messageCategory", k, "unReadCount", 0));
                c.addProperty("unReadCount", c.get("unReadCount").getAsInt() + (m.read ? 0 : 1));
                c.addProperty("newestMessageTime", m.time);
                c.addProperty("newestMessage", m.content);
                c.addProperty("newestMessageId", m.id);
            }
        }
        return CloudServer.page(new ArrayList<>(byCategory.values()), r);
    }

    private Object setUserInfo(Req r) {
        Account a = server.auth(r);
        if (r.s("nickName") != null) {
            a.nickName = r.s("nickName");
        }
        if (r.s("avatarKey") != null) {
            a.avatarKey = r.s("avatarKey");
        }
        return null;
    }

    private Object logoffCheck(Req r) {
        Account a = server.auth(r);
        return obj("exitFace", false, "exitSmarthomeManagerApartments", !st.apartmentsOf(a).isEmpty());
    }

    private Object logoff(Req r) {
        Account a = server.auth(r);
        if (!st.useSms(a.phone, -1, r.need("smsCode"))) {
            throw new Fail("WISP_ACCOUNT_1002", "wrong or expired SMS code");
        }
        for (Apartment ap : st.apartmentsOf(a)) {
            st.apartments.remove(ap.id);
        }
        st.tokens.values().removeIf(t -> t.phone.equals(a.phone));
        st.accounts.remove(a.phone);
        return null;
    }

    private Object refresh(Req r) {
        Token old = st.tokens.values().stream().filter(t -> t.refresh.equals(r.s("refreshToken")))
                .findFirst().orElse(null);
        if (old == null || (r.s("token") != null && !r.s("token").equals(old.token))) {
            throw new Fail("SYS_0052", "refresh token invalid");
        }
        if (old.refreshExpire < System.currentTimeMillis()) {
            throw new Fail("SYS_0051", "token expired");
        }
        st.tokens.remove(old.token);
        return tokenJson(st.newToken(st.tokens, old.phone, CloudState.WEEK));
    }

    private Object bindPush(Req r) {
        server.auth(r).push = r.p;
        return null;
    }

    /**
     * Every storage endpoint in this configuration points at this local server, and all app keys
     * and secrets are the fixed word local, unlike the vendor's real configuration.
     */
    private Object appConfig() {
        JsonArray catalogues = new JsonArray();
        for (String code : OSS_CODES) {
            catalogues.add(obj("code", code, "bucketName", "files", "catalogue", code.toLowerCase()));
        }
        return obj(
                "push", obj("appKey", "local", "appSecret", "local"),
                "storage", obj("endPoint", server.url(), "bucketName", "files", "publicBucketName", "files",
                        "privateBucketName", "files", "effectiveTime", 3600, "ossCatalogueConfigList", catalogues),
                "basic", obj("deviceStatusFetchInterval", 10, "deviceIdentifierFetchInterval", 30),
                "smartDeviceConfiguration", obj("yingshi", obj("appKey", "local")));
    }

    private Object latestVersion(Req r) {
        return obj("versionName", st.versionName, "versionCode", st.versionCode, "appId", r.s("bundleId"),
                "url", server.fileUrl("app/aihome-" + st.versionCode + ".apk"), "isForce", st.versionForce ? 1 : 0,
                "updateContent", "Version " + st.versionName, "os", r.i("os", 0));
    }

    private Object h5Version(Req r) {
        byte[] wgt = st.files.get(st.h5Key);
        return obj("id", "h5-1", "versionName", "1.0.0", "versionCode", 1, "url", server.fileUrl(st.h5Key),
                "wgtKey", st.h5Key, "wgtMd5", CloudState.md5(wgt), "androidAppVersionCode", r.i("appVersionCode"));
    }

    private Object theme() {
        byte[] zip = st.files.get(st.themeKey);
        return obj("id", "theme-1", "name", "theme-1", "versionCode", "1", "resourceKey", st.themeKey,
                "resourceUrl", server.fileUrl(st.themeKey), "resourceMd5", CloudState.md5(zip),
                "startTime", st.themeStart, "endTime", st.themeEnd);
    }

    /**
     * The credentials are the fixed word local plus a random token, not working cloud storage
     * keys, and both storage endpoints are this local server.
     */
    private Object ossAuthentication(Req r) {
        server.auth(r);
        return obj("accessKeyId", "local", "accessKeySecret", "local", "securityToken", st.randomHex(8),
                "aliOssEndpoint", server.url(), "ossEndpoint", server.url(),
                "expireTime", System.currentTimeMillis() + 3_600_000L);
    }

    /**
     * The weather is invented here: the temperature is 10 plus the location name's hash modulo 20,
     * so 10 to 29, and every other field is fixed, whereas a real weather service reports measured
     * conditions.
     */
    private Object weather(Req r) {
        String location = r.s("city");
        for (String[] a : st.areas) {
            if (a[1].equals(r.s("locationId"))) {
                location = a[3];
            }
        }
        if (location == null) {
            throw new Fail("SYS_0010", "missing parameter: locationId");
        }
        int temperature = 10 + Math.floorMod(location.hashCode(), 20);
        return obj("location", location, "temperature", String.valueOf(temperature), "pm25", "35",
                "condCode", "100", "condKey", "weather/100.png", "cond", "Sunny", "wind", 2,
                "quality", "Good", "aqi", 50);
    }

    /**
     * Every address returned is this local server whatever the country code, so the app's SaaS,
     * RCS and web calls all come back here instead of going to the vendor's hosts.
     */
    private Object domain(Req r) {
        String country = r.s("countryCode") == null ? "CN" : r.s("countryCode");
        return obj("countryCode", country, "saasAddress", server.url(), "passAddress", server.url(),
                "rcsAddress", server.url(), "appWebAddress", server.url());
    }

    private Object areas(Req r) {
        int deep = r.i("deep", 1);
        String parent = r.s("parentId");
        List<JsonElement> list = new ArrayList<>();
        for (String[] a : st.areas) {
            if (Integer.parseInt(a[2]) == deep && (parent == null || parent.equals(a[4]))) {
                list.add(obj("id", a[0], "locationId", a[1], "deep", deep, "name", a[3], "parentId", a[4],
                        "isLastDeep", deep == 3));
            }
        }
        return CloudServer.page(list, r);
    }

    private Object customToken(Req r) {
        server.auth(r);
        if (!Integer.valueOf(1).equals(r.i("customPlatform"))) {
            throw new Fail("SYS_0010", "unsupported customPlatform");
        }
        String token = st.randomHex(16);
        long expire = System.currentTimeMillis() + CloudState.WEEK;
        st.ysTokens.put(token, expire);
        return obj("accessToken", token, "expireTime", expire);
    }

    private Object rcsToken(Req r) {
        Account a = server.auth(r);
        Token t = null;
        for (Token x : st.rcsTokens.values()) {
            if (x.phone.equals(a.phone) && x.expire > System.currentTimeMillis()) {
                t = x;
            }
        }
        if (t == null || Integer.valueOf(1).equals(r.i("isUpdate"))) {
            st.rcsTokens.values().removeIf(x -> x.phone.equals(a.phone));
            t = st.newToken(st.rcsTokens, a.phone, CloudState.WEEK);
        }
        return obj("accessToken", t.token, "expired", t.expire);
    }

    static JsonObject tokenJson(Token t) {
        return obj("token", t.token, "expireTime", t.expire, "createTime", t.created,
                "refreshToken", t.refresh, "refreshTokenExpireTime", t.refreshExpire);
    }

    JsonObject userJson(Account a) {
        return obj("id", a.id, "loginName", a.phone, "mobileArea", "86", "mobilePhone", a.phone,
                "nickName", a.nickName, "avatarKey", a.avatarKey,
                "avatar", a.avatarKey == null ? null : server.fileUrl(a.avatarKey), "isRegister", true,
                "isFirstLogin", a.password == null, "needResetPassword", a.password == null);
    }
}
