package com.torlanix.stub;

import static com.torlanix.stub.GraphQlData.obj;
import static com.torlanix.stub.StartupRest.OK;

import com.torlanix.stub.StubBackend.Reply;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Map;

/**
 * Stands in for the member zone's web API calls (WebApiService.getMemberRightInfo, MemberService
 * .getVIPMemberItemForRegistrationSetting): the URL of the shop's member-rights page and the VIP
 * registration settings, both from the shop in the data file; the member's notification e-mail
 * language (MailSettingService.updateEmailNotificationSetting); the referee setting and the member's
 * referee (WebApiService.getAppRefereeProfile / getIsHasReferee, the sidebar's referee row); the promotions of
 * the member's tier (MemberService.getMemberTierPromotionList, the member zone's exclusive promotions).
 */
final class MemberRest {

    private MemberRest() {
    }

    @SuppressWarnings("unchecked")
    static void register(StubBackend backend) {
        Map<String, Object> shop = backend.data.object("shop");

        backend.route("/WebAPI/VipMember/GetMemberRightInfo", request -> {
            Map<String, Object> links = (Map<String, Object>) shop.get("brandIdentity");
            Map<String, Object> rights = links == null ? null : (Map<String, Object>) links.get("vipMemberCustomLinkGroup01");
            return Reply.envelope(OK, "", rights == null ? "" : ShopData.string(rights, "url"));
        });

        backend.route("/WebAPI/VipMember/GetVIPMemberItemForRegistrationSetting", request -> {
            boolean crm = Boolean.TRUE.equals(shop.get("isCRMEnabled"));
            return Reply.envelope(OK, "", obj("RegistrationSettingMember",
                    obj("IsEnabled", crm, "IsOptIn", crm, "IsProfileRequired", Boolean.TRUE.equals(shop.get("isMemberModule")))));
        });

        // The referee (store clerk) setting: a location-member shop ties the referee to the signed-in member.
        backend.route("/WebAPI/LocationReferee/GetAppRefereeProfile", request -> Reply.envelope(OK, "",
                obj("IsRequireLogin", Boolean.TRUE.equals(shop.get("isLocationMember")),
                        "IsEmployeeColumnVisible", Boolean.TRUE.equals(shop.get("isCRMEnabled")))));
        backend.route("/WebAPI/LocationReferee/GetIsHasReferee", request -> {
            boolean signedIn = LoginRest.signedIn(backend, request);
            Map<String, Object> referee = (Map<String, Object>) backend.data.object("member").get("referee");
            if (referee == null || (!signedIn && "true".equalsIgnoreCase(request.param("isRequireLogin")))) {
                return Reply.envelope(OK, "", obj("IsHasRefereeMan", false, "IsRefereeManBindFromGuid", false));
            }
            String location = null;
            for (Map<String, Object> store : backend.data.list("stores")) {
                if (ShopData.integer(store, "id") == ShopData.integer(referee, "storeId")) {
                    location = ShopData.string(store, "name");
                }
            }
            return Reply.envelope(OK, "", obj("IsHasRefereeMan", true, "IsRefereeManBindFromGuid", !signedIn,
                    "Name", ShopData.string(referee, "name"), "LocationName", location));
        });

        // The promotions of the signed-in member's tier: those of the data file naming the tier in "memberTiers".
        backend.route("/WebAPI/VipMember/GetMemberTierPromotionList", request -> {
            if (!LoginRest.signedIn(backend, request)) {
                return Reply.envelope("API0002", "Please log in", null);
            }
            String tier = ShopData.string(backend.state.member(backend.data), "tier");
            java.util.List<Object> promotions = new java.util.ArrayList<>();
            for (Map<String, Object> promotion : backend.data.list("promotions")) {
                Object tiers = promotion.get("memberTiers");
                if (tiers instanceof java.util.List && ((java.util.List<Object>) tiers).contains(tier)) {
                    promotions.add(obj("PromotionId", ShopData.integer(promotion, "id"), "Name", ShopData.string(promotion, "name"),
                            "Discount", ShopData.string(promotion, "description"), "IsPromotionEngine", false,
                            "StartDateTime", CouponRest.date(promotion, "startTime"),
                            "EndDateTime", CouponRest.date(promotion, "endTime")));
                }
            }
            return Reply.envelope(OK, "", obj("PromotionList", promotions));
        });

        // The member's notification e-mail language: kept for the signed-in member.
        backend.route("/WebAPI/MailSetting/UpdateEmailNotificationSetting", request -> {
            JsonElement element = JsonParser.parseString(request.body);
            if (element.isJsonPrimitive()) {
                element = JsonParser.parseString(element.getAsString());
            }
            JsonElement lang = element.isJsonObject() ? element.getAsJsonObject().get("Lang") : null;
            synchronized (backend.state) {
                if (!backend.state.signedIn()) {
                    return Reply.envelope("API0002", "Please log in", false);
                }
                if (lang == null || lang.getAsString().isEmpty()) {
                    return Reply.envelope("API0003", "No language", false);
                }
                backend.state.emailLanguage = lang.getAsString();
            }
            return Reply.envelope(OK, "", true);
        });
    }
}
