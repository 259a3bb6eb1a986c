package com.torlanix.stub;

import static com.torlanix.stub.GraphQlData.obj;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlanix.stub.StubBackend.Reply;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the web API calls of start-up and the main screen (WebApiService, ShoppingCartService.getCount):
 * device register (GUID + uAUTH cookie), push-token register, push profiles, the cart/badge count (plain
 * number), shop static settings by group and key, and the member's VIP data. Answers use the web API's
 * envelope {"ReturnCode","Message","Data"}; API0001 is success.
 * Paths are matched without case, and by their last segment when the full path differs.
 */
final class StartupRest {

    static final String OK = "API0001";
    static final String FAIL = "API0002";

    /** The push notification kinds a device can switch on. */
    private static final String[] PUSH_PROFILES = {"Promotion", "TradesOrder", "ECoupon", "Activity"};

    private StartupRest() {
    }

    static void register(StubBackend backend) {
        StubState state = backend.state;

        // The app CDN's self-update package of a non-Google-Play build (J63):
        // /appgen/<locale>/public/<shopId>/apk/android_app_<locale><shopId>.apk, only for the data file's shop.
        backend.routePrefix("/appgen", request -> {
            String[] parts = request.path.replaceAll("^/+", "").split("/");
            boolean known = parts.length == 6 && "public".equals(parts[2]) && "apk".equals(parts[4])
                    && String.valueOf(backend.data.shopId()).equals(parts[3])
                    && ("android_app_" + parts[1] + parts[3] + ".apk").equals(parts[5]);
            if (!known) {
                return StubBackend.Reply.status(404, "no such package");
            }
            String shopName = ShopData.string(backend.data.object("shop"), "name");
            byte[] body = ("APK " + shopName + " " + parts[1] + " " + parts[3] + "\n").repeat(64)
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            return new StubBackend.Reply(200, "application/vnd.android.package-archive", body);
        });

        // WebApiService.registerDevice: the push token, when given, is kept for the new device
        backend.route("/WebAPI/AppPushProfile/Register", request -> {
            String guid = state.registerDevice();
            if (request.param("token") != null && !request.param("token").isEmpty()) {
                synchronized (state) {
                    state.devices.put(guid, request.param("token"));
                }
            }
            Map<String, Object> answer = obj("ReturnCode", OK, "Message", "", "Data", guid, "uAUTH", guid);
            return Reply.json(answer).header("Set-Cookie", "uAUTH=" + guid + "; Path=/");
        });

        backend.route("/WebAPI/AppPushProfile/RegisterGcmToken", request -> {
            String guid = request.param("guid");
            String token = request.param("token");
            synchronized (state) {
                if (guid == null || token == null || token.isEmpty() || !state.devices.containsKey(guid)) {
                    return Reply.envelope(FAIL, "Unknown device or empty token", null);
                }
                state.devices.put(guid, token);
            }
            return Reply.envelope(OK, "", guid);
        });

        backend.route("/WebAPI/AppPushProfile/GetAllAppPushProfileDataV2", request -> {
            String guid = request.param("guid");
            List<Object> profiles = new ArrayList<>();
            synchronized (state) {
                Map<String, Boolean> on = state.pushProfiles.getOrDefault(guid, Map.of());
                for (String type : PUSH_PROFILES) {
                    profiles.add(obj("Type", type, "Name", type, "SwitchValue", on.getOrDefault(type, false)));
                }
            }
            return Reply.envelope(OK, "", obj("GUID", guid, "APPPushProfileList", profiles));
        });

        // body: the AppPushProfile answer above with the switches changed
        backend.route("/WebAPI/AppPushProfile/UpdateAppPushProfile", request -> {
            JsonObject data = request.json().has("Data") && request.json().get("Data").isJsonObject()
                    ? request.json().getAsJsonObject("Data") : new JsonObject();
            String guid = data.has("GUID") && !data.get("GUID").isJsonNull() ? data.get("GUID").getAsString() : null;
            synchronized (state) {
                if (guid == null || !state.devices.containsKey(guid)) {
                    return Reply.envelope(FAIL, "Unknown device", null);
                }
                Map<String, Boolean> on = state.pushProfiles.computeIfAbsent(guid, g -> new LinkedHashMap<>());
                if (data.has("APPPushProfileList") && data.get("APPPushProfileList").isJsonArray()) {
                    for (JsonElement profile : data.getAsJsonArray("APPPushProfileList")) {
                        JsonObject item = profile.getAsJsonObject();
                        on.put(item.get("Type").getAsString(), item.has("SwitchValue") && item.get("SwitchValue").getAsBoolean());
                    }
                }
            }
            return Reply.envelope(OK, "", null);
        });

        // a plain number, the items in the cart
        backend.route("/WebAPI/ShoppingCartV4/GetCount", request ->
                new Reply(200, "text/plain; charset=utf-8",
                        String.valueOf(state.cartCount()).getBytes(StandardCharsets.UTF_8)));

        backend.route("/WebAPI/ShopStaticSetting/GetShopStaticSettingByGroupNameKey", request -> {
            String group = request.param("groupName");
            String key = request.param("key");
            for (Map<String, Object> setting : backend.data.list("staticSettings")) {
                if (String.valueOf(setting.get("GroupName")).equalsIgnoreCase(group)
                        && String.valueOf(setting.get("Key")).equalsIgnoreCase(key)) {
                    return Reply.envelope(OK, "", obj("Id", ((Number) setting.get("Id")).intValue(),
                            "GroupName", setting.get("GroupName"), "Value", setting.get("Value"),
                            "Description", setting.get("Description")));
                }
            }
            return Reply.envelope(FAIL, "No such setting", null);
        });

        // AppCdnService.getCensorInfo: the shop's adult-content notice settings, only under its own shop id
        backend.routePrefix("/app/", request -> {
            String[] parts = request.path.split("/");
            Map<String, Object> shop = backend.data.object("shop");
            if (parts.length != 5 || !"censor.json".equals(parts[4])
                    || !parts[2].equals(String.valueOf(((Number) shop.get("id")).intValue()))) {
                return Reply.status(404, "no censor settings at " + request.path);
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> censor = (Map<String, Object>) shop.get("censor");
            return Reply.json(obj("ReturnCode", OK, "VersionCode", ((Number) censor.get("versionCode")).intValue(),
                    "ExpireTime", ((Number) censor.get("expireTime")).intValue(), "IsCancelable", censor.get("isCancelable")));
        });

        backend.route("/WebAPI/VipMember/GetVipMemberData", request -> {
            if (!LoginRest.signedIn(backend, request)) {
                return Reply.envelope("API0003", "Not signed in", null);
            }
            Map<String, Object> member = backend.state.member(backend.data);
            return Reply.envelope(OK, "", obj("MemberCode", member.get("memberCode"), "FullName", member.get("name"),
                    "CellPhone", member.get("cellPhone"), "Email", member.get("email"), "MemberCardName", member.get("tier")));
        });
    }
}
