package com.torlanix.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torlanix.stub.StubBackend.Reply;
import com.torlanix.stub.StubBackend.Request;

import java.util.Map;

/**
 * Stands in for the shop's member sign-in service (/WebAPI/AuthV3/..., the calls of LoginApiService):
 * phone + password login, register status, verify-code request and confirm, register and reset finish,
 * Facebook login and phone binding, phone-call verify status, the shop-account sign-in (account + password or SSO
 * token), logout, the country profiles of the phone field and the shop's third-party sign-in button. The data file's
 * member, shop account and verify code get in, and phones registered or bound here; the return codes are the ones
 * the app's login presenters check.
 */
final class LoginRest {

    static final String SESSION_COOKIE = "AUTH";

    private LoginRest() {
    }

    /** Whether the request comes from the signed-in member (session cookie) or, cookie-less, any signed-in client. */
    static boolean signedIn(StubBackend backend, Request request) {
        String cookie = request.cookies.get(SESSION_COOKIE);
        synchronized (backend.state) {
            return backend.state.signedIn() && (cookie == null || cookie.equals(backend.state.memberSession));
        }
    }

    static void register(StubBackend backend) {
        Map<String, Object> member = backend.data.object("member");
        String phone = String.valueOf(member.get("cellPhone"));
        String password = String.valueOf(member.get("password"));
        // Every verify code in this stub, for phone sign-up, reset and Facebook binding alike, is
        // checked against this one value from the member entry; no code is generated or sent
        // anywhere, even where a reply says "Verify code sent".
        String code = String.valueOf(member.get("verifyCode"));
        String facebookToken = String.valueOf(member.get("facebookToken"));
        StubState state = backend.state;

        // a phone's password (null: not registered): the one a register or reset finish set, else the data file's member's
        java.util.function.Function<String, String> passwordOf = given -> {
            synchronized (state) {
                String key = digits(given);
                return state.passwords.containsKey(key) ? state.passwords.get(key) : key.equals(digits(phone)) ? password : null;
            }
        };
        java.util.function.Predicate<String> registered = given -> passwordOf.apply(given) != null;

        backend.route("/WebAPI/AuthV3/GetNineYiMemberRegisterStatus", request -> registered.test(digits(request.param("cellPhone")))
                ? Reply.envelope("API3041", "Registered", "Registered")
                : Reply.envelope("API3042", "Not registered", null));

        // Sign-in succeeds for the member entry's phone or any phone given a password here, and
        // the reply carries only the return code and a fresh session cookie.
        backend.route("/WebAPI/AuthV3/LoginNineYiMember", request -> {
            JsonObject body = request.json();
            String loginPhone = first(body, request, "cellPhone", "phone", "loginId", "account");
            String loginPassword = first(body, request, "password", "pwd");
            if (loginPhone != null && loginPassword != null && loginPassword.equals(passwordOf.apply(loginPhone))) {
                return signIn(backend, "API3091", loginPhone);
            }
            return Reply.envelope("API3092", "Wrong phone number or password", null);
        });

        // a code goes to a new phone for registering, to a registered one for a reset
        backend.route("/WebAPI/AuthV3/CreateNineYiMemberRegisterRequest", request -> !digits(request.param("cellPhone")).isEmpty()
                && !registered.test(digits(request.param("cellPhone")))
                ? Reply.envelope("API3051", "Verify code sent", null)
                : Reply.envelope("API3052", "This phone number is already registered", null));
        // Like the register and resend routes, this only picks a return code; nothing is delivered
        // to the phone.
        StubBackend.Route sendCode = request -> registered.test(digits(request.param("cellPhone")))
                ? Reply.envelope("API3051", "Verify code sent", null)
                : Reply.envelope("API3052", "This phone number can't receive a code", null);
        backend.route("/WebAPI/AuthV3/CreateNineYiMemberResetPasswordRequest", sendCode);
        // Resend reports success for any number with digits, registered or not.
        backend.route("/WebAPI/AuthV3/ResendVerifyCode", request -> digits(request.param("cellPhone")).isEmpty()
                ? Reply.envelope("API3052", "This phone number can't receive a code", null)
                : Reply.envelope("API3051", "Verify code sent", null));

        backend.route("/WebAPI/AuthV3/ConfirmNineYiMemberVerifyCode", request -> {
            if (!digits(request.param("cellPhone")).isEmpty() && code.equals(request.param("code"))) {
                synchronized (state) {
                    state.verifiedPhones.add(digits(request.param("cellPhone")));
                }
                return Reply.envelope("API3061", "Verified", null);
            }
            return Reply.envelope("API3062", "Wrong verify code", null);
        });

        // the phone called the service number: a new phone for registering, a registered one for a reset
        backend.route("/WebAPI/AuthV3/ConfirmNineYiMemberPhoneDialVerify", request -> {
            String cellPhone = request.param("cellPhone");
            if (digits(cellPhone).isEmpty() || registered.test(cellPhone) != "ResetPassword".equals(request.param("verifyType"))) {
                return Reply.envelope("API3072", "Wrong phone number", null);
            }
            synchronized (state) {
                state.verifiedPhones.add(digits(cellPhone));
            }
            return Reply.envelope("API3071", "Verified by phone call", null);
        });

        backend.route("/WebAPI/AuthV3/CreateThirdpartyMemberRegisterRequest", request -> samePhone(phone, request.param("cellPhone"))
                ? Reply.envelope("API3211", "Verify code sent", null)
                : Reply.envelope("API3212", "This phone number can't receive a code", null));

        backend.route("/WebAPI/AuthV3/FinishNineYiMemberResetPassword", request -> {
            synchronized (state) {
                if (!registered.test(digits(request.param("cellPhone"))) || !state.verifiedPhones.remove(digits(request.param("cellPhone")))) {
                    return Reply.envelope("API3162", "Verify the phone number first", null);
                }
                state.passwords.put(digits(request.param("cellPhone")), String.valueOf(request.param("password")));
            }
            return signIn(backend, "API3161", request.param("cellPhone"));
        });

        backend.route("/WebAPI/AuthV3/FinishNineYiMemberRegister", request -> {
            synchronized (state) {
                if (!state.verifiedPhones.remove(digits(request.param("cellPhone")))) {
                    return Reply.envelope("API3082", "Verify the phone number first", null);
                }
                state.passwords.put(digits(request.param("cellPhone")), String.valueOf(request.param("password")));
            }
            return signIn(backend, "API3081", request.param("cellPhone"));
        });

        // Facebook people the shop knows: the data file's member, then those who bound a phone here
        java.util.function.Predicate<String> facebookPerson = token -> {
            synchronized (state) {
                return facebookToken.equals(token) || state.facebookPhones.containsKey(token);
            }
        };

        backend.route("/WebAPI/AuthV3/GetFacebookMemberRegisterStatus", request -> blank(request.param("token"))
                ? Reply.envelope("API3109", "Facebook sign-in failed", null)
                : facebookPerson.test(request.param("token"))
                ? Reply.envelope("API3101", "Registered", null)
                : Reply.envelope("API3102", "Please verify your phone number", null));

        backend.route("/WebAPI/AuthV3/LoginFacebookMember", request -> facebookPerson.test(request.param("token"))
                ? signIn(backend, "API3141", facebookToken.equals(request.param("token")) ? phone : state.facebookPhones.get(request.param("token")))
                : Reply.envelope("API3149", "Facebook sign-in failed", null));

        backend.route("/WebAPI/AuthV3/CreateFacebookMemberRegisterRequest", request -> {
            if (blank(request.param("token"))) {
                return Reply.envelope("API3119", "Facebook sign-in failed", null);
            }
            if (digits(request.param("cellPhone")).isEmpty()) {
                return Reply.envelope("API3112", "Wrong phone number", null);
            }
            synchronized (state) {
                state.facebookBindRequests.put(request.param("token"), digits(request.param("cellPhone")));
            }
            return Reply.envelope("API3111", "Verify code sent", null);
        });

        backend.route("/WebAPI/AuthV3/ConfirmFacebookMemberVerifyCode", request -> {
            String token = request.param("token");
            synchronized (state) {
                String asked = token == null ? null : state.facebookBindRequests.get(token);
                if (asked == null || !asked.equals(digits(request.param("cellPhone"))) || !code.equals(request.param("code"))) {
                    return Reply.envelope("API3122", "Wrong verify code", null);
                }
                state.facebookBindRequests.remove(token);
                state.facebookPhones.put(token, asked);
            }
            return signIn(backend, "API3121", request.param("cellPhone"));
        });

        backend.route("/WebAPI/AuthV3/ConfirmFacebookMemberPhoneDialVerify", request -> {
            String token = request.param("token");
            synchronized (state) {
                String asked = token == null ? null : state.facebookBindRequests.get(token);
                if (asked == null || !asked.equals(digits(request.param("cellPhone")))) {
                    return Reply.envelope("API3132", "Wrong phone number", null);
                }
                state.facebookBindRequests.remove(token);
                state.facebookPhones.put(token, asked);
            }
            return signIn(backend, "API3131", request.param("cellPhone"));
        });

        // phone-call verify is offered for the verify types the data file names, with the number to call
        Map<String, Object> dial = backend.data.object("phoneDialVerify");
        backend.route("/WebAPI/AuthV3/GetPhoneDialVerifyStatus", request ->
                ShopData.values(dial.get("verifyTypes")).contains(request.param("verifyType"))
                        ? Reply.envelope("API3041", "", dial.get("servicePhone"))
                        : Reply.envelope("API3042", "Phone-call verify isn't offered", null));

        // the shop's own accounts (J49): account + password, or the SSO access token, trade for a session token
        Map<String, Object> account = backend.data.object("shopAccount");
        Map<String, Object> session = new java.util.LinkedHashMap<>();
        backend.route("/webapi/AuthV3/GetThirdpartyMemberRegisterStatus", request -> {
            if (!String.valueOf(account.get("loginId")).equals(request.param("loginId"))
                    || !String.valueOf(account.get("password")).equals(request.param("password"))) {
                return Reply.envelope("API3203", "Wrong account or password", null);
            }
            return signIn(backend, "API3201", phone);
        });
        // The SSO access token is compared with one fixed value, and the session token handed back
        // can be used once, since LoginThirdpartyMember removes it; a second token request before
        // login replaces the first.
        backend.route("/WebAPI/AuthV3/GetThirdpartyMemberRegisterStatusWithToken", request -> {
            if (!String.valueOf(account.get("ssoToken")).equals(request.param("accessToken"))) {
                return Reply.envelope("API3243", "The shop account's sign-in has expired", null);
            }
            String token = java.util.UUID.randomUUID().toString();
            synchronized (session) {
                session.put("token", token);
            }
            return Reply.envelope("API3241", "", java.util.Collections.singletonMap("Token", token));
        });
        backend.route("/WebAPI/AuthV3/LoginThirdpartyMember", request -> {
            synchronized (session) {
                if (blank(request.param("authSessionToken")) || !request.param("authSessionToken").equals(session.remove("token"))) {
                    return Reply.envelope("API3259", "The shop account's sign-in has expired", null);
                }
            }
            return signIn(backend, "API3251", phone);
        });

        backend.route("/WebAPI/AuthV3/GetCountryProfileList", request ->
                Reply.envelope(StartupRest.OK, "", backend.data.list("countryProfiles")));

        backend.route("/WebAPI/AuthV3/GetShopThirdpartyAuthInfo", request ->
                Reply.envelope(StartupRest.OK, "", backend.data.object("shop").get("thirdPartyAuth")));

        // after any login (J50): favourites kept as a guest stay the member's; the shop's display settings;
        // the first-download e-coupons go to the member once
        backend.route("/WebAPI/Favorite/MergeMemberFavorites", request -> {
            // Nothing is merged: the reply is just the count of favourites already in the shared
            // state.
            if (!signedIn(backend, request)) {
                return Reply.status(401, "Please log in");
            }
            synchronized (state) {
                return Reply.status(200, String.valueOf(state.favorites.size()));
            }
        });
        backend.route("/WebAPI/VipMember/GetVIPMemberDisplaySettings", request -> {
            boolean pointExchange = false;
            for (Map<String, Object> coupon : backend.data.list("ecoupons")) {
                pointExchange |= CouponRest.isPointExchange(coupon);
            }
            Map<String, Object> settings = new java.util.LinkedHashMap<>();
            settings.put("IsShowPointExchangeECoupon", pointExchange);
            settings.put("IsShowMemberCard", member.get("memberCode") != null);
            settings.put("IsShowLoyaltyPoint", member.get("points") != null);
            return Reply.envelope(StartupRest.OK, "", settings);
        });
        // Each first-download e-coupon id is given once for the life of the state, whichever
        // member is signed in when it is asked for.
        backend.route("/webapi/ECoupon/SetMemberFirstDownloadECouponByAuto", request -> {
            if (!signedIn(backend, request)) {
                return Reply.envelope(CouponRest.FAIL, "Please log in", null);
            }
            java.util.List<Object> given = new java.util.ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> coupon : backend.data.list("ecoupons")) {
                    if ("FirstDownload".equalsIgnoreCase(ShopData.string(coupon, "typeDef"))
                            && state.eCouponsTaken.add(ShopData.integer(coupon, "id"))) {
                        given.add(CouponRest.listItem(backend.data, coupon));
                    }
                }
            }
            return Reply.envelope(StartupRest.OK, "", given);
        });
        backend.route("/WebAPI/Coupon/SetMemberFirstDownloadCouponByAuto", request -> {
            if (!signedIn(backend, request)) {
                return Reply.envelope(CouponRest.FAIL, "Please log in", null);
            }
            java.util.List<Object> given = new java.util.ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> coupon : backend.data.list("coupons")) {
                    if ("FirstDownload".equalsIgnoreCase(ShopData.string(coupon, "typeDef"))
                            && state.couponsTaken.add(ShopData.string(coupon, "id"))) {
                        given.add(CouponRest.number(coupon));
                    }
                }
            }
            return Reply.envelope(StartupRest.OK, "", given);
        });

        // Logout reads no cookie and clears the one shared sign-in, so every client, with or
        // without a cookie, is signed out by any caller.
        backend.route("/WebAPI/AuthV3/Logout", request -> {
            state.signOut();
            return Reply.envelope(StartupRest.OK, "", null).header("Set-Cookie", SESSION_COOKIE + "=; Max-Age=0; Path=/");
        });
    }

    /** Signs the member with this phone in (StubState.member answers for it). */
    private static Reply signIn(StubBackend backend, String returnCode, String cellPhone) {
        String session;
        synchronized (backend.state) {
            session = backend.state.signIn();
            backend.state.memberPhone = digits(cellPhone);
        }
        return Reply.envelope(returnCode, "", null).header("Set-Cookie", SESSION_COOKIE + "=" + session + "; Path=/");
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** The digits of a phone number without the leading 0 ("" for none). */
    private static String digits(String given) {
        return given == null ? "" : given.replaceAll("\\D", "").replaceFirst("^0", "");
    }

    /** Phone numbers compare on digits, with or without the leading 0. */
    private static boolean samePhone(String expected, String given) {
        if (given == null) {
            return false;
        }
        String a = expected.replaceAll("\\D", "").replaceFirst("^0", "");
        String b = given.replaceAll("\\D", "").replaceFirst("^0", "");
        return !b.isEmpty() && a.equals(b);
    }

    /** The first of the names found in the JSON body (any case) or the parameters. */
    private static String first(JsonObject body, Request request, String... names) {
        for (String name : names) {
            for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(name) && entry.getValue().isJsonPrimitive()) {
                    return entry.getValue().getAsString();
                }
            }
            if (request.params.get(name) != null) {
                return request.params.get(name);
            }
        }
        return null;
    }
}
