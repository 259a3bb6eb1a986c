package com.torlanix.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stands in for what the shop's servers remember between calls, for one running stand-in: registered
 * devices and push tokens, the signed-in member, the cart, coupons taken and used, favourites. Areas add
 * the fields their calls change. Access is synchronized on this object.
 */
public final class StubState {

    /** Device GUID -> push token (null until registered). */
    public final Map<String, String> devices = new LinkedHashMap<>();
    /** Device GUID -> push profile code -> on. */
    public final Map<String, Map<String, Boolean>> pushProfiles = new LinkedHashMap<>();
    /** Session cookie value of the signed-in member, or null. */
    public String memberSession;
    /** Phone digits (no leading 0) of the signed-in member; null: the data file's member. */
    public String memberPhone;
    /** Phone numbers whose verify code was confirmed (register / reset flow). */
    public final Set<String> verifiedPhones = new LinkedHashSet<>();
    /** Passwords set by a register or reset finish here: phone digits -> password. */
    public final Map<String, String> passwords = new LinkedHashMap<>();
    /** Facebook tokens that asked a binding code -> the phone digits, and those bound by the code. */
    public final Map<String, String> facebookBindRequests = new LinkedHashMap<>();
    public final Map<String, String> facebookPhones = new LinkedHashMap<>();
    /** Cart lines: salePageId, skuId, qty. */
    public final List<Map<String, Object>> cart = new ArrayList<>();
    /** E-coupon ids taken by the member. */
    public final Set<Integer> eCouponsTaken = new LinkedHashSet<>();
    /** E-coupon id -> id of the store where the member exchanged it. */
    public final Map<Integer, Integer> eCouponLocations = new LinkedHashMap<>();
    /** E-coupon ids used by the member. */
    public final Set<Integer> eCouponsUsed = new LinkedHashSet<>();
    /** Store coupon ids taken by the member. */
    public final Set<String> couponsTaken = new LinkedHashSet<>();
    /** Store coupon ids used by the member. */
    public final Set<String> couponsUsed = new LinkedHashSet<>();
    /** Points the member spent on point-exchange coupons (less what cancelled exchanges gave back) and points-pay orders. */
    public int pointsSpent;
    /** Favourite sale page ids. */
    public final Set<Integer> favorites = new LinkedHashSet<>();
    /** Orders placed at checkout (pay process requested): id, payType, deliveryTypeIds, total. */
    public final List<Map<String, Object>> orders = new ArrayList<>();

    /** The web API's status the app-state query answers; null: the data file's ("online"). A test sets "offline". */
    public volatile String webApiStatus;

    /** Back to a fresh server's state: each test starts from the data file alone. */
    public synchronized void reset() {
        devices.clear();
        pushProfiles.clear();
        memberSession = null;
        memberPhone = null;
        verifiedPhones.clear();
        passwords.clear();
        facebookBindRequests.clear();
        facebookPhones.clear();
        cart.clear();
        eCouponsTaken.clear();
        eCouponsUsed.clear();
        eCouponLocations.clear();
        couponsTaken.clear();
        couponsUsed.clear();
        pointsSpent = 0;
        favorites.clear();
        orders.clear();
        webApiStatus = null;
        emailLanguage = null;
        salePageListPageSize = DEFAULT_SALE_PAGE_LIST_PAGE_SIZE;
    }

    public synchronized String registerDevice() {
        String guid = UUID.randomUUID().toString();
        devices.put(guid, null);
        return guid;
    }

    public synchronized boolean signedIn() {
        return memberSession != null;
    }

    public synchronized String signIn() {
        memberPhone = null;
        memberSession = UUID.randomUUID().toString();
        return memberSession;
    }

    public synchronized void signOut() {
        memberSession = null;
    }

    /** The signed-in member: the data file's, or one who registered here (its phone and code, no name yet, 0 points). */
    public synchronized Map<String, Object> member(ShopData data) {
        Map<String, Object> member = data.object("member");
        if (memberPhone == null || ShopData.string(member, "cellPhone").replaceFirst("^0", "").equals(memberPhone)) {
            return member;
        }
        Map<String, Object> registered = new LinkedHashMap<>();
        registered.put("cellPhone", "0" + memberPhone);
        registered.put("memberCode", "M" + memberPhone);
        registered.put("name", "");
        registered.put("email", "");
        registered.put("tier", "");
        registered.put("points", 0);
        return registered;
    }

    /** Number of items in the cart. */
    public synchronized int cartCount() {
        int count = 0;
        for (Map<String, Object> line : cart) {
            count += ((Number) line.get("qty")).intValue();
        }
        return count;
    }

    /** The language the member's notification e-mails are sent in (MemberRest). */
    public String emailLanguage;

    /** Products a category list's page holds when the app asks no count; a test sets fewer to reach a next page. */
    public static final int DEFAULT_SALE_PAGE_LIST_PAGE_SIZE = 20;
    public volatile int salePageListPageSize = DEFAULT_SALE_PAGE_LIST_PAGE_SIZE;
}
