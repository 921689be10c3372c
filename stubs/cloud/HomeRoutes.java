/*
 * Stand-in for the vendor cloud, used under Robolectric and in tests: the smart-home calls of the
 * SaaS catalogue (apartments, ads, gateway, devices, zones, scenes, automations), the RCS catalogue
 * (loaded device types) and the YS camera calls.
 */
package cloud;

import cloud.CloudServer.Fail;
import cloud.CloudServer.Req;
import cloud.CloudState.Account;
import cloud.CloudState.Ad;
import cloud.CloudState.Apartment;
import cloud.CloudState.Device;
import cloud.CloudState.Reactor;
import cloud.CloudState.Scene;
import cloud.CloudState.Zone;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static cloud.CloudServer.obj;
import static cloud.CloudServer.page;

/**
 * Maps each "METHOD path" key to a handler that reads or changes the CloudState shared with the
 * CloudServer. Each handler returns a JSON object, a page, or null, and unmatched keys return
 * CloudServer.NO_ROUTE. Most handlers find the caller's apartment through current, which tries the
 * UserApartmentId header, then the account's default, then the first apartment the caller owns,
 * and finally the empty NONE; need turns NONE into a SYS_0011 Fail. Device control and scene runs
 * write into the devices' property maps, so later device, property and quality reads return the
 * written values. RCS calls need an unexpired Bearer token found in rcsTokens. Camera calls need
 * an unexpired accessToken found in ysTokens, and they keep their settings per deviceSerial. Many
 * reply fields are fixed values: every device and gateway reports status 2, and every automation
 * carries the same daily 08:00 condition with no actions.
 */
final class HomeRoutes {
    /** Device type -> aggregation tile code (1 light, 2 fresh air, 4 floor heat, 5 air, 6 curtain). */
    private static final int[][] AGGREGATION = {{1, 1}, {2, 1}, {10, 2}, {11, 4}, {3, 5}, {32, 5}, {6, 6}, {33, 6}};
    private static final List<Integer> SENSOR_TYPES = List.of(5, 8, 12, 13, 14, 15, 16, 59, 60, 61, 62);
    private static final String TIME_CONDITION =
            "{\"day\":[1,2,3,4,5,6,7],\"time\":[\"08:00\"],\"timeType\":3,\"dayType\":0}";

    /** Stands for "no apartment yet": its lists are empty. */
    private static final Apartment NONE = new Apartment();

    private final CloudServer server;
    private final CloudState st;

    HomeRoutes(CloudServer server) {
        this.server = server;
        this.st = server.state;
    }

    Object route(String key, Req r) {
        switch (key) {
            case "GET /smarthome/userApartments": return apartments(r);
            case "GET /smarthome/userApartments/{id}": return apartmentJson(own(r), server.auth(r));
            case "PUT /smarthome/userApartments/{id}":
                server.auth(r).defaultApartment = own(r).id;
                return apartmentJson(own(r), server.auth(r));
            case "PUT /smarthome/userApartments": return setApartmentInfo(r);
            case "GET /smarthome/families": return families(r);
            case "GET /smarthome/ads": return ads(r);
            case "GET /smarthome/app/homepage/devices/aggregation": return aggregation(r);
            case "GET /smarthome/gateway": return gateway(r);
            case "POST /smarthome/gateway/status/realtime": return gatewayStatus(r);
            case "GET /smarthome/devices": return devices(r);
            case "POST /smarthome/devices": return createDevice(r);
            case "PUT /smarthome/devices/{id}": return changeDevice(r);
            case "DELETE /smarthome/devices/{id}":
                Device gone = device(r, r.id);
                st.apartments.values().forEach(ap -> ap.devices.remove(gone));
                return null;
            case "POST /smarthome/devices/bind/check": return obj("success", st.device(null, r.need("address")) == null);
            case "POST /smarthome/devices/status/realtime": return deviceStatus(r);
            case "POST /smarthome/devices/control": return control(r);
            case "POST /smarthome/devices/properties/realtime": return properties(r);
            case "GET /smarthome/zones": return zones(r);
            case "GET /smarthome/zones/configs": return zoneConfigs(r);
            case "GET /smarthome/sensor/quality/devices": return qualityDevices(r);
            case "GET /smarthome/scenes": return scenes(r);
            case "POST /smarthome/scenes/{id}/control": return runScene(r);
            case "GET /smarthome/reactors": return reactors(r, false);
            case "GET /smarthome/reactors/{id}": return reactorJson(reactor(r));
            case "GET /smarthome/reactors/status": return reactors(r, true);
            case "PUT /smarthome/reactors/{id}/status": return setReactorStatus(r);
            case "GET /api/v1/loadedDeviceTypes": return loadedDeviceTypes(r);
            default:
                return key.startsWith("POST /api/lapp/device/") ? camera(key.substring(22), r) : CloudServer.NO_ROUTE;
        }
    }

    // ----- apartments -----

    /** The caller's apartment named by the UserApartmentId header, else the default one, else NONE. */
    private Apartment current(Req r) {
        Account a = server.auth(r);
        List<Apartment> own = st.apartmentsOf(a);
        for (String id : new String[] {r.header("UserApartmentId"), a.defaultApartment}) {
            for (Apartment ap : own) {
                if (ap.id.equals(id)) {
                    return ap;
                }
            }
        }
        return own.isEmpty() ? NONE : own.get(0);
    }

    private Apartment need(Req r) {
        Apartment ap = current(r);
        if (ap == NONE) {
            throw new Fail("SYS_0011", "no apartment");
        }
        return ap;
    }

    /** The caller's apartment with the id from the path. */
    private Apartment own(Req r) {
        Apartment ap = st.apartments.get(r.id);
        if (ap == null || !ap.owner.equals(server.auth(r).phone)) {
            throw new Fail("SYS_0011", "unknown apartment " + r.id);
        }
        return ap;
    }

    private JsonObject apartmentJson(Apartment ap, Account viewer) {
        return obj("id", ap.id, "apartmentName", ap.name, "gatewaySn", ap.gatewaySn, "zoneNum", ap.zones.size(),
                "isDefault", ap.id.equals(viewer.defaultApartment), "netStatus", ap.gatewaySn != null ? 1 : 0,
                "province", ap.province, "city", ap.city, "area", ap.area, "locationId", ap.locationId,
                "type", 0, "countryCode", "CN", "countryName", "China");
    }

    private Object apartments(Req r) {
        Account a = server.auth(r);
        List<JsonElement> list = new ArrayList<>();
        st.apartmentsOf(a).forEach(ap -> list.add(apartmentJson(ap, a)));
        return page(list, r);
    }

    private Object setApartmentInfo(Req r) {
        Apartment ap = need(r);
        ap.name = r.s("name") != null && !r.s("name").isEmpty() ? r.s("name") : ap.name;
        ap.province = r.s("province", ap.province);
        ap.city = r.s("city", ap.city);
        ap.area = r.s("area", ap.area);
        ap.locationId = r.s("locationId", ap.locationId);
        return null;
    }

    private Object families(Req r) {
        Apartment ap = current(r);
        List<JsonElement> list = new ArrayList<>();
        if (ap != NONE) {
            Account owner = st.accounts.get(ap.owner);
            JsonArray zones = new JsonArray();
            ap.zones.forEach(z -> zones.add(obj("zoneId", z.id, "zoneName", z.name, "enable", 1)));
            list.add(obj("id", ap.id + "-" + owner.id, "accountId", owner.id, "name", owner.nickName,
                    "nickName", owner.nickName, "mobilePhone", owner.phone, "avatarKey", owner.avatarKey,
                    "avatar", owner.avatarKey == null ? null : server.fileUrl(owner.avatarKey),
                    "apartmentName", ap.name, "type", 0, "createdTime", owner.created,
                    "smarthomeZonePermissionList", zones));
        }
        return page(list, r);
    }

    /** The current apartment's ads of the asked type and display type (each, when asked); none when logged out. */
    private Object ads(Req r) {
        List<JsonElement> list = new ArrayList<>();
        for (Ad ad : (r.header("Authorization") == null ? NONE : current(r)).ads) {
            if (r.i("type", ad.type) == ad.type && r.s("displayType", ad.displayType).equals(ad.displayType)) {
                list.add(obj("id", ad.id, "name", ad.name, "type", ad.type, "displayType", ad.displayType,
                        "pictureKey", ad.pictureKey, "pictureUrl", server.fileUrl(ad.pictureKey),
                        "linkUrl", ad.linkUrl, "linkType", 1));
            }
        }
        return page(list, r);
    }

    private Object aggregation(Req r) {
        Set<Integer> codes = new LinkedHashSet<>();
        for (Device d : need(r).devices) {
            for (int[] m : AGGREGATION) {
                if (m[0] == d.type) {
                    codes.add(m[1]);
                }
            }
        }
        JsonArray list = new JsonArray();
        codes.forEach(code -> list.add(obj("deviceType", code, "aggregation", false)));
        return obj("list", list);
    }

    private Object gateway(Req r) {
        Apartment ap = need(r);
        if (ap.gatewaySn == null) {
            throw new Fail("WISP_SMARTHOME_1007", "the apartment has no gateway");
        }
        return obj("id", "gw-" + ap.id, "sn", ap.gatewaySn, "secret", ap.gatewaySecret, "name", "Gateway");
    }

    private Object gatewayStatus(Req r) {
        Account a = server.auth(r);
        JsonArray list = new JsonArray();
        for (JsonElement sn : r.a("sn")) {
            for (Apartment ap : st.apartmentsOf(a)) {
                if (sn.getAsString().equals(ap.gatewaySn)) {
                    list.add(obj("sn", ap.gatewaySn, "status", 2, "activeTime", a.created,
                            "lastOnlineTime", System.currentTimeMillis()));
                }
            }
        }
        return obj("gatewayStatus", list);
    }

    // ----- devices and zones -----

    private JsonObject deviceJson(Apartment ap, Device d) {
        JsonArray props = new JsonArray();
        d.props.forEach((id, value) -> props.add(obj("address", d.address, "identifier", id, "value", value)));
        Zone z = d.zoneId == null ? null : CloudState.zone(ap, d.zoneId);
        return obj("id", d.id, "productId", d.productId, "name", d.name, "address", d.address, "type", d.type,
                "zoneId", d.zoneId, "zoneName", z == null ? null : z.name, "validateCode", d.validateCode,
                "protocol", d.protocol, "zoneEnable", 1, "property", props, "internalStatus", 2, "status", 2,
                "isAttention", d.attention);
    }

    /** A device of the caller by address or id, in any of the caller's apartments. */
    private Device device(Req r, String idOrAddress) {
        Device d = st.device(st.apartmentsOf(server.auth(r)), idOrAddress);
        if (d == null) {
            throw new Fail("SYS_0011", "unknown device " + idOrAddress);
        }
        return d;
    }

    private Object devices(Req r) {
        Apartment ap = current(r);
        List<JsonElement> list = new ArrayList<>();
        for (Device d : ap.devices) {
            if ((r.s("zoneId") == null || r.s("zoneId").equals(d.zoneId))
                    && (!Boolean.TRUE.equals(r.b("zoneIdAbsent")) || d.zoneId == null)
                    && (!Boolean.TRUE.equals(r.b("isAttention")) || d.attention)) {
                list.add(deviceJson(ap, d));
            }
        }
        return page(list, r);
    }

    /** The zone id from zoneId (must exist) or else from zoneName. */
    private static String zoneIdOf(Apartment ap, Req r) {
        String id = r.s("zoneId") != null ? r.s("zoneId") : r.s("zoneName");
        Zone z = id == null ? null : CloudState.zone(ap, id);
        if (r.s("zoneId") != null && z == null) {
            throw new Fail("SYS_0011", "unknown zone " + id);
        }
        return z == null ? null : z.id;
    }

    private Object createDevice(Req r) {
        Apartment ap = need(r);
        String address = r.need("address");
        if (st.device(null, address) != null) {
            throw new Fail("SYS_0010", "device already bound: " + address);
        }
        Device d = new Device();
        d.id = st.next("dev");
        d.address = address;
        d.type = r.i("type", 0);
        d.productId = r.s("productId", "P" + d.type);
        d.name = r.s("name", address);
        d.protocol = r.i("protocol", 0);
        d.validateCode = r.s("validateCode");
        d.zoneId = zoneIdOf(ap, r);
        ap.devices.add(d);
        return obj("device", deviceJson(ap, d));
    }

    private Object changeDevice(Req r) {
        Device d = device(r, r.id);
        d.name = r.s("name", d.name);
        d.productId = r.s("productId", d.productId);
        d.type = r.i("type", d.type);
        d.attention = r.b("isAttention") != null ? r.b("isAttention") : d.attention;
        if (r.s("zoneId") != null) {
            d.zoneId = zoneIdOf(need(r), r);
        }
        return null;
    }

    private Object deviceStatus(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement address : r.a("address")) {
            Device d = device(r, address.getAsString());
            list.add(obj("address", d.address, "status", 2, "time", System.currentTimeMillis()));
        }
        return obj("deviceStatus", list);
    }

    /** Sets the given property values; later list and property reads return them. */
    private Object control(Req r) {
        for (JsonElement e : r.a("devices")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("address") || !c.has("identifier") || !c.has("value")) {
                throw new Fail("SYS_0010", "each control needs address, identifier and value");
            }
            device(r, c.get("address").getAsString()).props.put(c.get("identifier").getAsString(),
                    c.get("value").getAsString());
        }
        return null;
    }

    private Object properties(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : r.a("properties")) {
            JsonObject q = e.getAsJsonObject();
            Device d = device(r, q.has("address") ? q.get("address").getAsString() : "");
            String wanted = q.has("identifier") ? q.get("identifier").getAsString() : null;
            d.props.forEach((id, value) -> {
                if (wanted == null || wanted.equals(id)) {
                    list.add(obj("address", d.address, "identifier", id, "value", value));
                }
            });
        }
        return obj("deviceProperty", list);
    }

    private Object zones(Req r) {
        Apartment ap = current(r);
        List<JsonElement> list = new ArrayList<>();
        for (Zone z : ap.zones) {
            list.add(obj("id", z.id, "name", z.name, "floor", "1"));
        }
        return page(list, r);
    }

    private Object zoneConfigs(Req r) {
        server.auth(r);
        JsonArray list = new JsonArray();
        for (String type : CloudState.ZONE_ICON_TYPES) {
            list.add(obj("name", type.charAt(0) + type.substring(1).toLowerCase(), "value", type,
                    "iconKey", CloudState.zoneKey(type, "icon"), "backgroundKey", CloudState.zoneKey(type, "bg")));
        }
        return obj("iconConfigs", list);
    }

    private Object qualityDevices(Req r) {
        JsonArray list = new JsonArray();
        for (Device d : need(r).devices) {
            for (String id : SENSOR_TYPES.contains(d.type) ? d.props.keySet() : Set.<String>of()) {
                list.add(obj("identifier", id, "deviceAddress", d.address));
            }
        }
        return obj("list", list);
    }

    // ----- scenes and automations -----

    private Object scenes(Req r) {
        Apartment ap = current(r);
        List<JsonElement> list = new ArrayList<>();
        for (Scene s : ap.scenes) {
            if ((r.s("zoneId") != null && !r.s("zoneId").equals(s.zoneId))
                    || (Boolean.TRUE.equals(r.b("zoneIdAbsent")) && s.zoneId != null)) {
                continue;
            }
            JsonArray actions = new JsonArray();
            for (String[] a : s.actions) {
                actions.add(obj("action", 1, "targetType", 1, "target", a[0], "identifier", a[1], "value", a[2]));
            }
            Zone z = s.zoneId == null ? null : CloudState.zone(ap, s.zoneId);
            list.add(obj("id", s.id, "name", s.name, "icon", 1, "zoneId", s.zoneId, "protocol", 1,
                    "actions", actions, "metadata", obj("sceneId", s.id), "zoneName", z == null ? null : z.name,
                    "zoneEnable", 1, "isAttention", true));
        }
        return page(list, r);
    }

    /** Counts the run and writes the scene's actions to its devices. */
    private Object runScene(Req r) {
        Scene s = st.scene(st.apartmentsOf(server.auth(r)), r.id);
        if (s == null) {
            throw new Fail("SYS_0011", "unknown scene " + r.id);
        }
        s.runs++;
        for (String[] action : s.actions) {
            Device d = st.device(null, action[0]);
            if (d != null) {
                d.props.put(action[1], action[2]);
            }
        }
        return null;
    }

    private Reactor reactor(Req r) {
        Reactor x = st.reactor(st.apartmentsOf(server.auth(r)), r.id);
        if (x == null) {
            throw new Fail("SYS_0011", "unknown automation " + r.id);
        }
        return x;
    }

    private static JsonObject reactorJson(Reactor x) {
        // one condition group (an "and" under an "or"), holding the daily time
        JsonArray time = new JsonArray();
        time.add(obj("type", 1, "triggerType", 0, "timeCondition", JsonParser.parseString(TIME_CONDITION)));
        JsonArray groups = new JsonArray();
        groups.add(obj("type", 2, "children", time));
        JsonObject condition = obj("type", 3, "children", groups);
        return obj("id", x.id, "reactorId", x.id, "name", x.name, "type", 1, "status", x.status,
                "actions", new JsonArray(), "condition", condition, "alwaysEnable", false, "executeOnce", false);
    }

    /** The automations of the current apartment, in full or as {reactorId, status} when statusOnly. */
    private Object reactors(Req r, boolean statusOnly) {
        Apartment ap = current(r);
        List<JsonElement> list = new ArrayList<>();
        for (Reactor x : ap.reactors) {
            if (!statusOnly) {
                list.add(reactorJson(x));
            } else if (r.s("reactorId") == null || r.s("reactorId").equals(x.id)) {
                list.add(obj("reactorId", x.id, "status", x.status));
            }
        }
        return page(list, r);
    }

    private Object setReactorStatus(Req r) {
        Reactor x = reactor(r);
        Integer status = r.i("status");
        if (status == null || (status != 0 && status != 1)) {
            throw new Fail("SYS_0010", "status must be 0 or 1");
        }
        x.status = status;
        return null;
    }

    // ----- RCS catalogue (Authorization: Bearer <token from /smarthome/rcs/token>) -----

    private void rcsAuth(Req r) {
        String header = r.header("Authorization");
        CloudState.Token t = header != null && header.startsWith("Bearer ") ? st.rcsTokens.get(header.substring(7)) : null;
        if (t == null || t.expire < System.currentTimeMillis()) {
            throw new Fail("SYS_AUTH_INVALID_TOKEN", "invalid or expired access token");
        }
    }

    private static JsonArray rcsProperties(Set<String> identifiers) {
        JsonArray props = new JsonArray();
        for (String id : identifiers) {
            props.add(obj("name", id, "identifier", id, "description", obj("key", id, "defaultMessage", id),
                    "type", obj("type", 1, "editMode", 1, "defaultValue", "0"), "accessMode", 3));
        }
        return props;
    }

    /** One type per device type in use, with the property identifiers seen on its devices. */
    private Object loadedDeviceTypes(Req r) {
        rcsAuth(r);
        Map<Integer, Set<String>> types = new LinkedHashMap<>();
        st.apartments.values().forEach(ap -> ap.devices.forEach(
                d -> types.computeIfAbsent(d.type, k -> new LinkedHashSet<>()).addAll(d.props.keySet())));
        List<JsonElement> list = new ArrayList<>();
        types.forEach((type, ids) -> {
            String name = "Device type " + type;
            Integer wanted = r.i("loadedDeviceTypeId");
            if ((wanted == null || wanted.equals(type)) && (r.s("name") == null || name.contains(r.s("name")))) {
                JsonArray categories = new JsonArray();
                categories.add(type);
                list.add(obj("id", "ldt" + type, "name", name, "loadedDeviceTypeId", type,
                        "properties", rcsProperties(ids), "categories", categories, "images", new JsonArray()));
            }
        });
        return page(list, r);
    }

    // ----- YS camera calls (form-encoded, accessToken from /smarthome/custom/token) -----

    private Object camera(String call, Req r) {
        Long expire = st.ysTokens.get(r.s("accessToken"));
        if (expire == null || expire < System.currentTimeMillis()) {
            throw new Fail("SYS_AUTH_INVALID_TOKEN", "invalid or expired accessToken");
        }
        Map<String, Integer> cam = st.cameras.computeIfAbsent(r.need("deviceSerial"), k -> new HashMap<>());
        switch (call) {
            case "encrypt/on": cam.put("encrypt", 1); return null;
            case "encrypt/off": cam.put("encrypt", 0); return null;
            case "capacity": return obj("ptz_close_scene", 1);
            case "mobile/status/get": return obj("enable", cam.getOrDefault("mobile", 0));
            case "mobile/status/set": cam.put("mobile", enable(r)); return null;
            case "scene/switch/status": return obj("enable", cam.getOrDefault("scene", 0));
            case "scene/switch/set": cam.put("scene", enable(r)); return null;
            case "ptz/mirror": cam.put("mirror", r.i("command", 2)); return null;
            default: return CloudServer.NO_ROUTE;
        }
    }

    private static int enable(Req r) {
        Integer v = r.i("enable");
        if (v == null || (v != 0 && v != 1)) {
            throw new Fail("SYS_0010", "enable must be 0 or 1");
        }
        return v;
    }
}
