package com.torlanix.stub;

import static com.torlanix.stub.GraphQlData.obj;
import static com.torlanix.stub.StartupRest.OK;

import com.torlanix.stub.StubBackend.Reply;

import java.util.Map;

/**
 * Stands in for the member zone's web API calls (WebApiService.getMemberRightInfo, MemberService
 * .getVIPMemberItemForRegistrationSetting): the URL of the shop's member-rights page and the VIP
 * registration settings, both from the shop in the data file.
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
    }
}
