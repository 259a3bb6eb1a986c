package com.torlanix.stub;

import static com.torlanix.stub.GraphQlData.obj;

import com.google.gson.JsonElement;
import com.torlanix.stub.StubBackend.Reply;
import com.torlanix.stub.StubBackend.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the coupon calls (ECouponService, the coupon calls of WebApiService and Api2Service):
 * the shop's e-coupons, their detail and the member's state of each, the member's e-coupons, point exchange
 * (points go down by the coupon's cost; one exchanged at a store is picked on the store page served here) and
 * cancelling it (points come back), taking a coupon, the store
 * coupon feed, taking a store coupon, its serial number and using it (the device must be near one of the
 * coupon's stores), store look-ups, and the products an e-coupon applies to with their categories. Everything is
 * computed from shop.json ("ecoupons", "coupons", "stores", "member") and what the member took, used and
 * exchanged ({@link StubState}). Dates are the web API's "/Date(ms)/" text.
 */
final class CouponRest {

    static final String OK = "API0001";
    static final String FAIL = "API0002";
    /** A member's copy of e-coupon N has slave id SLAVE_BASE + N. */
    static final long SLAVE_BASE = 10000;

    private CouponRest() {
    }

    static void register(StubBackend backend) {
        ShopData data = backend.data;
        StubState state = backend.state;

        backend.route("/Webapi/ECoupon/GetList", request -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> coupon : data.list("ecoupons")) {
                if (ShopData.number(coupon, "endDateTime") >= System.currentTimeMillis()) {
                    list.add(detail(backend, coupon));
                }
            }
            return Reply.envelope(OK, "", list);
        });

        backend.route("/WebApi/ECoupon/GetECouponDetail", request -> {
            Map<String, Object> coupon = eCoupon(data, request.intParam("id", 0));
            if (coupon == null) {
                return Reply.envelope(FAIL, "The coupon does not exist", null);
            }
            return Reply.envelope(OK, "", obj("ECouponDetail", detail(backend, coupon),
                    "MemberECouponStatus", memberStatus(state, coupon)));
        });

        backend.route("/Webapi/ECoupon/GetMemberECouponStatusList", request -> {
            List<Object> list = new ArrayList<>();
            JsonElement ids = request.json().get("ECouponIdList");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    Map<String, Object> coupon = eCoupon(data, id.getAsInt());
                    Map<String, Object> status = coupon == null ? null : memberStatus(state, coupon);
                    if (status != null) {
                        list.add(status);
                    }
                }
            }
            return Reply.envelope(OK, "", list);
        });

        backend.route("/WebApi/ECoupon/GetMemberECouponList", request -> {
            if (!LoginRest.signedIn(backend, request)) {
                return Reply.envelope(FAIL, "Please log in", null);
            }
            boolean gifts = "GiftECoupon".equalsIgnoreCase(request.param("ECouponType"));
            List<Object> list = new ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> coupon : data.list("ecoupons")) {
                    int id = ShopData.integer(coupon, "id");
                    if (state.eCouponsTaken.contains(id) && isGift(coupon) == gifts) {
                        list.add(listItem(data, coupon));
                    }
                }
            }
            return Reply.envelope(OK, "", list);
        });

        backend.route("/WebApi/ECoupon/SetMemberECouponByECouponId", request -> {
            if (!LoginRest.signedIn(backend, request)) {
                return Reply.envelope(FAIL, "Please log in", null);
            }
            Map<String, Object> coupon = eCoupon(data, request.intParam("ECouponId", 0));
            if (coupon == null || isPointExchange(coupon)) {
                return Reply.envelope(FAIL, "This coupon can't be taken", null);
            }
            synchronized (state) {
                if (!state.eCouponsTaken.add(ShopData.integer(coupon, "id"))) {
                    return Reply.envelope(FAIL, "You already have this coupon", null);
                }
            }
            return Reply.envelope(OK, "", null);
        });

        backend.route("/WebApi/ECoupon/RedeemPointExchangeECoupon", request -> {
            if (!LoginRest.signedIn(backend, request)) {
                return Reply.envelope(FAIL, "Please log in", null);
            }
            Map<String, Object> coupon = eCoupon(data, request.intParam("ECouponId", 0));
            if (coupon == null || !isPointExchange(coupon)) {
                return Reply.envelope(FAIL, "This coupon can't be exchanged for points", null);
            }
            int id = ShopData.integer(coupon, "id");
            int cost = ShopData.integer(coupon, "points");
            synchronized (state) {
                int points = points(data, state);
                if (state.eCouponsTaken.contains(id)) {
                    return Reply.envelope(FAIL, "You already exchanged this coupon", null);
                }
                if (points < cost) {
                    return Reply.envelope(FAIL, "Not enough points: " + points + " of " + cost, null);
                }
                state.eCouponsTaken.add(id);
                state.pointsSpent += cost;
                for (Map<String, Object> store : data.list("stores")) {
                    if (ShopData.string(store, "name").equals(request.param("locationName"))) {
                        state.eCouponLocations.put(id, ShopData.integer(store, "id"));
                    }
                }
            }
            return Reply.envelope(OK, "Exchanged " + cost + " points for " + ShopData.string(coupon, "name"),
                    obj("ECouponSlaveId", SLAVE_BASE + id, "ECouponId", id));
        });

        backend.route("/WebApi/ECoupon/RefundECouponExchangePoint", request -> {
            if (!LoginRest.signedIn(backend, request)) {
                return Reply.envelope(FAIL, "Please log in", null);
            }
            long slave = request.intParam("eCouponSlaveId", 0);
            Map<String, Object> coupon = eCoupon(data, (int) (slave - SLAVE_BASE));
            synchronized (state) {
                if (coupon == null || !isPointExchange(coupon) || !state.eCouponsTaken.contains(ShopData.integer(coupon, "id"))) {
                    return Reply.envelope(FAIL, "There is no exchange to cancel", null);
                }
                if (state.eCouponsUsed.contains(ShopData.integer(coupon, "id"))) {
                    return Reply.envelope(FAIL, "A used coupon can't be cancelled", null);
                }
                state.eCouponsTaken.remove(ShopData.integer(coupon, "id"));
                state.eCouponLocations.remove(ShopData.integer(coupon, "id"));
                state.pointsSpent -= ShopData.integer(coupon, "points");
            }
            return Reply.envelope(OK, "", null);
        });

        backend.route("/WebAPI/ECoupon/GetRefundECouponExchangePointEnabled", request ->
                Reply.envelope(OK, "", obj("RefundECouponExchangePointEnabled", true)));

        backend.route("/WebAPI/ECoupon/GetMemberCouponPrice", request -> {
            synchronized (state) {
                return Reply.envelope(OK, "", String.valueOf(points(data, state)));
            }
        });

        // the page where the member picks the store of an exchange at a store: each store calls the app's bridge
        backend.route("/V2/ECoupon/ExchangeLocation", request -> {
            Map<String, Object> coupon = eCoupon(data, request.intParam("eCouponId", 0));
            if (coupon == null) {
                return Reply.status(404, "no coupon");
            }
            StringBuilder html = new StringBuilder("<html><body><script>function pick(data) {"
                    + " android.SEND_LOCATION_DATA(JSON.stringify(data)); }</script><h1>")
                    .append(ShopData.string(coupon, "name")).append("</h1>");
            for (Map<String, Object> store : data.list("stores")) {
                html.append("<p><button onclick='pick(").append(StubBackend.GSON.toJson(obj("couponId", ShopData.integer(coupon, "id"),
                        "pointCost", ShopData.integer(coupon, "points"), "locationId", ShopData.integer(store, "id"),
                        "pointText", String.valueOf(ShopData.integer(coupon, "points")), "couponText", ShopData.string(coupon, "name"))))
                        .append(")'>").append(ShopData.string(store, "name")).append("</button></p>");
            }
            return new Reply(200, "text/html; charset=utf-8",
                    html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        backend.route("/WebAPI/SalePage/GetIsGiftSalePage", request -> Reply.envelope(OK, "", ""));

        backend.route("/WebAPI/Location/GetLocationDetailList", request -> {
            List<Object> stores = new ArrayList<>();
            JsonElement ids = request.json().get("locationIdList");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    for (Map<String, Object> store : data.list("stores")) {
                        if (ShopData.integer(store, "id") == id.getAsInt()) {
                            stores.add(location(store));
                        }
                    }
                }
            }
            return Reply.envelope(OK, "", stores);
        });

        // store (PHP) coupons on the API2 host
        backend.route("/api/coupon/detail", request -> {
            Map<String, Object> coupon = storeCoupon(data, request.intParam("coupon_id", 0));
            List<Object> feed = new ArrayList<>();
            if (coupon != null) {
                feed.add(feedItem(data, state, coupon));
            }
            return Reply.json(obj("feed", feed));
        });

        backend.route("/api/coupon/my", request -> {
            List<Object> feed = new ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> coupon : data.list("coupons")) {
                    if (state.couponsTaken.contains(ShopData.string(coupon, "id"))) {
                        feed.add(feedItem(data, state, coupon));
                    }
                }
            }
            return Reply.json(obj("feed", feed));
        });

        backend.route("/api/coupon/take", request -> {
            Map<String, Object> coupon = storeCoupon(data, request.intParam("coupon_id", 0));
            if (!LoginRest.signedIn(backend, request)) {
                return Reply.json(obj("status", "fail", "msg", "Please log in", "ReturnCode", FAIL));
            }
            if (coupon == null) {
                return Reply.json(obj("status", "fail", "msg", "The coupon does not exist", "ReturnCode", FAIL));
            }
            synchronized (state) {
                if (!state.couponsTaken.add(ShopData.string(coupon, "id"))) {
                    return Reply.json(obj("status", "fail", "msg", "You already have this coupon", "ReturnCode", "APIC2001"));
                }
            }
            return Reply.json(obj("status", "success", "msg", "", "ReturnCode", OK, "coupon", element(data, state, coupon)));
        });

        // the serial of a taken coupon; using it at one of its stores marks it used
        backend.route("/api/coupon/serial_number", request -> {
            Map<String, Object> coupon = storeCoupon(data, request.intParam("coupon_id", 0));
            if (!LoginRest.signedIn(backend, request) || coupon == null) {
                return Reply.json(obj("status", "fail", "msg", "Please log in"));
            }
            synchronized (state) {
                if (!state.couponsTaken.contains(ShopData.string(coupon, "id"))) {
                    return Reply.json(obj("status", "fail", "msg", "Take the coupon first"));
                }
            }
            return Reply.json(obj("status", "success", "msg", "", "coupon", element(data, state, coupon)));
        });
        backend.route("/api/coupon/use", request -> {
            Map<String, Object> coupon = storeCoupon(data, request.intParam("coupon_id", 0));
            if (!LoginRest.signedIn(backend, request) || coupon == null) {
                return Reply.json(obj("status", "fail", "msg", "Please log in"));
            }
            if (request.param("latitude") != null && !atStore(data, coupon,
                    Double.parseDouble(request.param("latitude")), Double.parseDouble(request.param("longitude")))) {
                return Reply.json(obj("status", "fail", "msg", "Use this coupon at one of its stores"));
            }
            String id = ShopData.string(coupon, "id");
            synchronized (state) {
                if (!state.couponsTaken.contains(id)) {
                    return Reply.json(obj("status", "fail", "msg", "Take the coupon first"));
                }
                if (!state.couponsUsed.add(id)) {
                    return Reply.json(obj("status", "fail", "msg", "The coupon was already used"));
                }
            }
            return Reply.json(obj("status", "success", "msg", "", "coupon", element(data, state, coupon)));
        });
        registerProducts(backend, data);
    }

    /**
     * The products an e-coupon applies to (ECoupon/GetSalePageList/{shopId}/{couponId}, paged by startIndex and
     * maxCount, narrowed by categoryId) and their category tree with counts (ECoupon/GetCategoryList). A coupon
     * with "categoryIds" applies to the products in those categories and their sub-categories, any other to all.
     */
    static void registerProducts(StubBackend backend, ShopData data) {
        backend.routePrefix("/WebApi/ECoupon/GetSalePageList", request -> {
            Map<String, Object> coupon = eCoupon(data, lastSegment(request));
            if (coupon == null) {
                return Reply.envelope(FAIL, "The coupon does not exist", null);
            }
            int categoryId = request.intParam("categoryId", 0);
            List<Map<String, Object>> products = new ArrayList<>();
            for (Map<String, Object> product : couponProducts(data, coupon)) {
                if (categoryId == 0 || inCategory(data, ShopData.integer(product, "categoryId"), categoryId)) {
                    products.add(product);
                }
            }
            int start = Math.max(0, request.intParam("startIndex", 0));
            int end = Math.min(products.size(), start + Math.max(0, request.intParam("maxCount", 20)));
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> product : products.subList(Math.min(start, end), end)) {
                int id = ShopData.integer(product, "salePageId");
                page.add(obj("SalePageId", id, "Title", ShopData.string(product, "title"),
                        "Price", ShopData.number(product, "price"),
                        "PicUrl", backend.baseUrl().replaceFirst("^https?:", "") + "/stub/img/sp" + id));
            }
            return Reply.envelope(OK, "", obj("TotalCount", products.size(), "SalePageList", page));
        });

        backend.routePrefix("/WebApi/ECoupon/GetCategoryList", request -> {
            Map<String, Object> coupon = eCoupon(data, lastSegment(request));
            if (coupon == null) {
                return Reply.envelope(FAIL, "The coupon does not exist", null);
            }
            List<Map<String, Object>> products = couponProducts(data, coupon);
            List<Object> roots = new ArrayList<>();
            for (Map<String, Object> root : data.list("categories")) {
                if (ShopData.integer(root, "parentId") != 0) {
                    continue;
                }
                List<Object> children = new ArrayList<>();
                for (Map<String, Object> child : data.list("categories")) {
                    int count = count(data, products, ShopData.integer(child, "id"));
                    if (ShopData.integer(child, "parentId") == ShopData.integer(root, "id") && count > 0) {
                        children.add(obj("Id", ShopData.integer(child, "id"), "Name", ShopData.string(child, "name"),
                                "Count", count, "ParentId", ShopData.integer(root, "id"), "ChildList", new ArrayList<>()));
                    }
                }
                int count = count(data, products, ShopData.integer(root, "id"));
                if (count > 0) {
                    roots.add(obj("Id", ShopData.integer(root, "id"), "Name", ShopData.string(root, "name"),
                            "Count", count, "ParentId", 0, "ChildList", children));
                }
            }
            return Reply.envelope(OK, "", roots);
        });
    }

    static int lastSegment(Request request) {
        String path = request.path.replaceAll("/+$", "");
        try {
            return Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<Map<String, Object>> couponProducts(ShopData data, Map<String, Object> coupon) {
        Object scope = coupon.get("categoryIds");
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> product : data.list("products")) {
            boolean applies = !(scope instanceof List);
            if (!applies) {
                for (Object id : (List<?>) scope) {
                    applies |= inCategory(data, ShopData.integer(product, "categoryId"), ((Number) id).intValue());
                }
            }
            if (applies) {
                products.add(product);
            }
        }
        return products;
    }

    /** The category is the given one or one of its sub-categories. */
    static boolean inCategory(ShopData data, int categoryId, int ancestorId) {
        for (int id = categoryId; id != 0; ) {
            if (id == ancestorId) {
                return true;
            }
            int parent = 0;
            for (Map<String, Object> category : data.list("categories")) {
                if (ShopData.integer(category, "id") == id) {
                    parent = ShopData.integer(category, "parentId");
                }
            }
            id = parent;
        }
        return false;
    }

    static int count(ShopData data, List<Map<String, Object>> products, int categoryId) {
        int count = 0;
        for (Map<String, Object> product : products) {
            if (inCategory(data, ShopData.integer(product, "categoryId"), categoryId)) {
                count++;
            }
        }
        return count;
    }

    /** The device is within USE_RADIUS_KM of one of the store coupon's stores. */
    static boolean atStore(ShopData data, Map<String, Object> coupon, double latitude, double longitude) {
        for (Object storeId : ShopData.values(coupon.get("storeIds"))) {
            for (Map<String, Object> store : data.list("stores")) {
                if (ShopData.integer(store, "id") == ((Number) storeId).intValue()
                        && distanceKm(latitude, longitude, ShopData.number(store, "latitude"), ShopData.number(store, "longitude")) <= USE_RADIUS_KM) {
                    return true;
                }
            }
        }
        return false;
    }

    static final double USE_RADIUS_KM = 2;

    /** Great-circle distance (haversine). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Map<String, Object> eCoupon(ShopData data, int id) {
        for (Map<String, Object> coupon : data.list("ecoupons")) {
            if (ShopData.integer(coupon, "id") == id) {
                return coupon;
            }
        }
        return null;
    }

    /** A store coupon by its number ("C1001" is 1001). */
    static Map<String, Object> storeCoupon(ShopData data, int number) {
        for (Map<String, Object> coupon : data.list("coupons")) {
            if (number(coupon) == number) {
                return coupon;
            }
        }
        return null;
    }

    static int number(Map<String, Object> storeCoupon) {
        return Integer.parseInt(ShopData.string(storeCoupon, "id").replaceAll("\\D", ""));
    }

    static boolean isPointExchange(Map<String, Object> coupon) {
        return "PointExchange".equalsIgnoreCase(ShopData.string(coupon, "typeDef"));
    }

    static boolean isGift(Map<String, Object> coupon) {
        return "Gift".equalsIgnoreCase(ShopData.string(coupon, "discountTypeDef"));
    }

    /** The member's points: the data file's balance less what exchanges spent. */
    static int points(ShopData data, StubState state) {
        return ShopData.integer(state.member(data), "points") - state.pointsSpent;
    }

    static String date(Map<String, Object> map, String key) {
        return "/Date(" + (long) ShopData.number(map, key) + ")/";
    }

    static Map<String, Object> detail(StubBackend backend, Map<String, Object> coupon) {
        return obj("Id", ShopData.integer(coupon, "id"),
                "PicUrl", coupon.get("picture") == null ? null
                        : backend.baseUrl().replaceFirst("^https?:", "") + "/stub/img/" + ShopData.string(coupon, "picture"),
                "Name", ShopData.string(coupon, "name"),
                "TypeDef", ShopData.string(coupon, "typeDef"),
                "DiscountTypeDef", ShopData.string(coupon, "discountTypeDef"),
                "DiscountPercent", ShopData.number(coupon, "discountPercent"),
                "DiscountPrice", ShopData.number(coupon, "discountPrice"),
                "ECouponUsingMinPrice", ShopData.number(coupon, "minPrice"),
                "StartDateTime", date(coupon, "startDateTime"),
                "EndDateTime", date(coupon, "endDateTime"),
                "IsOnline", true,
                "SalePageId", 0,
                "ExchangePointCost", isPointExchange(coupon) ? ShopData.integer(coupon, "points") : 0);
    }

    /** The member's state of an e-coupon, or null when the member has none (one exchanged at a store says so). */
    static Map<String, Object> memberStatus(StubState state, Map<String, Object> coupon) {
        int id = ShopData.integer(coupon, "id");
        boolean atStore = Boolean.TRUE.equals(coupon.get("exchangeAtStore"));
        synchronized (state) {
            if (!state.eCouponsTaken.contains(id)) {
                return atStore ? obj("ECouponId", id, "ECouponSlaveId", 0, "IsExchangeLocation", true) : null;
            }
            return obj("ECouponId", id, "ECouponSlaveId", SLAVE_BASE + id,
                    "IsUsing", state.eCouponsUsed.contains(id),
                    "HasNormalCoupon", true,
                    "UsingStartDateTime", date(coupon, "startDateTime"),
                    "UsingEndDateTime", date(coupon, "endDateTime"),
                    "ECouponSlaveExchangeChannelType", isPointExchange(coupon) ? "Point" : "Normal",
                    "IsExchangeLocation", atStore, "ExchangeLocationId", state.eCouponLocations.get(id));
        }
    }

    static Map<String, Object> listItem(ShopData data, Map<String, Object> coupon) {
        return obj("ECouponId", ShopData.integer(coupon, "id"), "ShopId", data.shopId(),
                "Name", ShopData.string(coupon, "name"),
                "ECouponTypeDef", ShopData.string(coupon, "typeDef"),
                "StartDateTime", date(coupon, "startDateTime"), "EndDateTime", date(coupon, "endDateTime"),
                "UsingStartDateTime", date(coupon, "startDateTime"), "UsingEndDateTime", date(coupon, "endDateTime"),
                "IsOnline", true, "IsOffline", false,
                "TicketDisplayText", ShopData.string(coupon, "wording"),
                "DiscountTypeDef", ShopData.string(coupon, "discountTypeDef"),
                "DiscountPercent", ShopData.number(coupon, "discountPercent"));
    }

    static Map<String, Object> location(Map<String, Object> store) {
        return obj("Id", ShopData.integer(store, "id"), "Name", ShopData.string(store, "name"),
                "Address", ShopData.string(store, "address"), "Tel", ShopData.string(store, "phone"),
                "Latitude", ShopData.number(store, "latitude"), "Longitude", ShopData.number(store, "longitude"),
                "OuterLocationCode", "S" + ShopData.integer(store, "id"),
                "IsDelete", false, "IsInvisible", false);
    }

    static String day(Map<String, Object> coupon, String key) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date((long) ShopData.number(coupon, key)));
    }

    /**
     * The store coupon as the feed's "coupon" element, with the member's take/use state and serial (the coupon's own
     * serial of its origin type, else the member's "torlanix" one).
     */
    static Map<String, Object> element(ShopData data, StubState state, Map<String, Object> coupon) {
        String id = ShopData.string(coupon, "id");
        boolean taken;
        boolean used;
        synchronized (state) {
            taken = state.couponsTaken.contains(id);
            used = state.couponsUsed.contains(id);
        }
        List<String> stores = new ArrayList<>();
        for (Object storeId : ShopData.values(coupon.get("storeIds"))) {
            for (Map<String, Object> store : data.list("stores")) {
                if (ShopData.integer(store, "id") == ((Number) storeId).intValue()) {
                    stores.add(ShopData.string(store, "name"));
                }
            }
        }
        int memberId = ShopData.integer(data.object("member"), "memberId");
        return obj("id", number(coupon), "name", ShopData.string(coupon, "name"),
                "type", ShopData.string(coupon, "type"), "kind", ShopData.string(coupon, "kind"),
                "type_id", 0, "count_limit", Integer.parseInt(ShopData.string(coupon, "countLimit")),
                "usage_limit", Integer.parseInt(ShopData.string(coupon, "usageLimit")),
                "isEnabled", ShopData.string(coupon, "isEnabled"),
                "user_take_status", taken, "user_usage_status", used, "user_coupon_id", taken ? number(coupon) : 0,
                "description", ShopData.string(coupon, "name"), "store", String.join(", ", stores),
                "remark", "", "start_date", day(coupon, "startDate"), "end_date", day(coupon, "endDate"),
                "use_start_date", day(coupon, "startDate"), "use_end_date", day(coupon, "endDate"),
                "serial_number_origin_type", coupon.containsKey("serialOriginType") ? ShopData.string(coupon, "serialOriginType") : "torlanix",
                "serial_number_limit", 1, "serial_number_barcode_type", "CODE_128", "serial_number1", !taken ? ""
                        : coupon.containsKey("serialNumber") ? ShopData.string(coupon, "serialNumber") : "TX" + memberId + "-" + number(coupon));
    }

    static Map<String, Object> feedItem(ShopData data, StubState state, Map<String, Object> coupon) {
        return obj("id", number(coupon), "coupon", element(data, state, coupon),
                "content", obj("title", ShopData.string(coupon, "name"), "uuid", ShopData.string(coupon, "uuid"),
                        "id", number(coupon)),
                "shop", obj("id", data.shopId(), "title", ShopData.string(data.object("shop"), "name")),
                "start_date", day(coupon, "startDate"), "end_date", day(coupon, "endDate"));
    }
}
