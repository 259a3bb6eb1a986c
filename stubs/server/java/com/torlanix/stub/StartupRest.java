package com.torlanix.stub;

import static com.torlanix.stub.GraphQlData.obj;
import static com.torlanix.stub.ShopData.string;

import com.torlanix.stub.StubBackend.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the web API calls of start-up and the main screen: device register (GUID + uAUTH cookie),
 * push-token register, push profiles, the cart/badge count, shop static settings by group and key, and the
 * member's data. Answers use the web API's envelope {"ReturnCode","Message","Data"}; API0001 is success.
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

        backend.route("/webapi/AppNotification/Register", request -> {
            String guid = state.registerDevice();
            return Reply.envelope(OK, "", guid).header("Set-Cookie", "uAUTH=" + guid + "; Path=/");
        });

        backend.route("/webapi/AppNotification/RegisterGcmToken", request -> {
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

        backend.route("/webapi/AppNotification/GetAllAppPushProfileDataV2", request -> {
            String guid = request.param("guid");
            List<Object> profiles = new ArrayList<>();
            synchronized (state) {
                Map<String, Boolean> on = state.pushProfiles.getOrDefault(guid, Map.of());
                for (String code : PUSH_PROFILES) {
                    profiles.add(obj("Code", code, "Name", code, "IsEnabled", on.getOrDefault(code, false)));
                }
            }
            return Reply.envelope(OK, "", profiles);
        });

        backend.route("/webapi/AppNotification/UpdateAppPushProfile", request -> {
            String guid = request.param("guid");
            String code = request.param("code");
            String enabled = request.param("isEnabled");
            synchronized (state) {
                if (guid == null || !state.devices.containsKey(guid)) {
                    return Reply.envelope(FAIL, "Unknown device", null);
                }
                Map<String, Boolean> on = state.pushProfiles.computeIfAbsent(guid, g -> new LinkedHashMap<>());
                for (String each : code == null || code.isEmpty() ? PUSH_PROFILES : code.split(",")) {
                    on.put(each.trim(), enabled == null || Boolean.parseBoolean(enabled));
                }
            }
            return Reply.envelope(OK, "", null);
        });

        backend.route("/webapi/ShoppingCart/GetCount", request ->
                Reply.envelope(OK, "", String.valueOf(state.cartCount())));

        backend.route("/webapi/ShopStaticSetting/GetShopStaticSettingByGroupNameKey", request -> {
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

        backend.route("/webapi/VipMember/GetVipMemberData", request -> {
            if (!LoginRest.signedIn(backend, request)) {
                return Reply.envelope("API0003", "Not signed in", null);
            }
            Map<String, Object> member = backend.data.object("member");
            return Reply.envelope(OK, "", obj(
                    "MemberId", ((Number) member.get("memberId")).intValue(),
                    "MemberCode", member.get("memberCode"), "FullName", member.get("name"), "Email", member.get("email"),
                    "CountryCode", member.get("countryCode"), "CellPhone", member.get("cellPhone"),
                    "Birthday", member.get("birthday"), "Gender", member.get("gender"),
                    "MemberCardName", member.get("tier"), "Points", ((Number) member.get("points")).intValue(),
                    "ShopId", backend.data.shopId(), "ShopName", string(backend.data.object("shop"), "name")));
        });
    }
}
