/*
 * Maps each GraphQL root field name to a lambda that builds its answer at fetch time from the
 * ShopData lists and from the backend state (favorites, taken coupons, sign-in, web API status
 * override, list page size), so changes to that state show up in the next query. Answers are
 * nested LinkedHashMaps built by obj, and nested fields that take arguments are DataFetcher
 * lambdas that only run when the query selects them. The paged lists slice from a start index up
 * to a count, which defaults to DEFAULT_PAGE in most of them, and report next as -1 once the slice
 * reaches the end. Picture URLs are built from the backend base URL and the image or sale page id.
 */
package com.torlanix.stub;

import static com.torlanix.stub.ShopData.bool;
import static com.torlanix.stub.ShopData.integer;
import static com.torlanix.stub.ShopData.map;
import static com.torlanix.stub.ShopData.maps;
import static com.torlanix.stub.ShopData.number;
import static com.torlanix.stub.ShopData.string;
import static com.torlanix.stub.ShopData.values;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;

/**
 * Stands in for the shop's GraphQL resolvers: every root field of schema.graphqls, answered from the shop
 * data file, the arguments and the stand-in's state (never canned). Answers are maps read by field name;
 * a field with arguments below the root is a {@link DataFetcher} value in its parent's map.
 */
final class GraphQlData {

    private static final int DEFAULT_PAGE = 20;

    private final StubBackend backend;
    private final ShopData data;

    GraphQlData(StubBackend backend) {
        this.backend = backend;
        this.data = backend.data;
    }

    Map<String, DataFetcher> rootFetchers() {
        Map<String, DataFetcher> f = new LinkedHashMap<>();
        f.put("appState", env -> appState());
        f.put("welcomePage", env -> welcomePage());
        f.put("remoteConfig", env -> obj("isBrandIdentityFixed", bool(shop(), "isBrandIdentityFixed"),
                "salePageConfig", obj("isUsingBffSalePageApi", bool(shop(), "isUsingBffSalePageApi"))));
        f.put("login", env -> obj("thirdPartyToggles", (DataFetcher<?>) e -> thirdPartyToggles()));
        f.put("layoutTemplate", env -> layoutTemplates(env.getArgument("layoutCode"), env.getArgument("templateCode"),
                env.getArgument("targetType"), env.getArgument("targetId")));
        f.put("cmsTheme", env -> cmsTheme(env.getArgument("pageName"), env.getArgument("pageId")));
        f.put("cmsSidebarInfo", env -> data.object("sidebar"));
        f.put("shopECouponList", env -> List.of(obj("eCouponList", eCoupons())));
        f.put("couponList", env -> couponFeed(env.getArgument("type")));
        f.put("page", env -> obj("couponListPage", (DataFetcher<?>) e -> couponFeed("list")));
        f.put("favorite", env -> favorites());
        f.put("search", env -> search());
        f.put("shopCategory", env -> shopCategory(env.getArgument("categoryId")));
        f.put("shopCategoryList", env -> shopCategoryList());
        f.put("shopIntroduction", env -> obj("shopName", string(shop(), "name"), "promotionList", shopPromotions()));
        f.put("activityList", env -> data.list("activities"));
        f.put("hotSaleRankingList", env -> hotSaleRanking(env.getArgument("maxCount"), env.getArgument("period")));
        f.put("salePage", env -> salePage(Integer.parseInt(env.<String>getArgument("salePageId").trim())));
        f.put("editorPickList", env -> editorPicks());
        f.put("boardModule", env -> obj("boardContent", (DataFetcher<?>) e -> boardContent(e.getArgument("boardPaging"))));
        f.put("work", env -> work(env.getArgument("workId")));
        return f;
    }

    // start-up

    private Map<String, Object> shop() {
        return data.object("shop");
    }

    private Object appState() {
        return obj(
                "webAPIStatus", obj("status", webApiStatus(), "offlineMessage",
                        "online".equals(webApiStatus()) ? null : string(shop(), "offlineMessage")),
                "appEnableStatus", (DataFetcher<?>) env -> obj("isEnable", bool(shop(), "enabled")),
                "mobileAppSettings", (DataFetcher<?>) env -> obj("cdnDomain", backend.host,
                        "officialShopAvailable", true, "officialShopDomain", backend.host, "mobileDomain", backend.host,
                        "isFBFanPageWebView", false, "isAntiFraud", false),
                "cmsState", (DataFetcher<?>) env -> obj("result", true, "themeColorInfo", shop().get("themeColor"),
                        "globalStyleData", obj("fontSize", "Normal"), "errorMessage", null));
    }

    private String webApiStatus() {
        return backend.state.webApiStatus != null ? backend.state.webApiStatus : string(shop(), "status");
    }

    private Object welcomePage() {
        return obj(
                "appAnnouncementList", (DataFetcher<?>) env -> {
                    List<Object> actions = new ArrayList<>();
                    for (Map<String, Object> announcement : data.list("announcements")) {
                        if (String.valueOf(announcement.get("platform")).equalsIgnoreCase(env.getArgument("platform"))) {
                            actions.add(announcement);
                        }
                    }
                    return obj("actions", actions);
                },
                "customizedBrandIdentityDisplaySettings", (DataFetcher<?>) env -> shop().get("brandIdentity"),
                "forcedLogoutVersionList", (DataFetcher<?>) env -> obj("versionList", data.list("forcedLogoutVersions")),
                "loginMemberStatus", (DataFetcher<?>) env -> obj("status", backend.state.signedIn() ? "Login" : "Logout"),
                "shopStaticSetting", (DataFetcher<?>) env -> thirdPartyToggles(),
                "shopContractSetting", (DataFetcher<?>) env -> obj("isCRMEnabled", bool(shop(), "isCRMEnabled")),
                "shopContract", (DataFetcher<?>) env -> obj("isLocationMember", bool(shop(), "isLocationMember"),
                        "isMemberModule", bool(shop(), "isMemberModule")));
    }

    private Object thirdPartyToggles() {
        return obj("isThirdPartyBasedAuthEnabled", bool(shop(), "isThirdPartyBasedAuthEnabled"),
                "isThirdPartyAppSSOEnabled", bool(shop(), "isThirdPartyAppSSOEnabled"));
    }

    // layout templates and CMS pages

    private List<Object> layoutTemplates(String layoutCode, String templateCode, String targetType, String targetId) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> template : data.list("layoutTemplates")) {
            if (layoutCode.equals(template.get("layoutCode")) && templateCode.equals(template.get("templateCode"))
                    && (targetType == null || template.get("targetType") == null || targetType.equals(template.get("targetType")))
                    && (targetId == null || template.get("targetId") == null || targetId.equals(template.get("targetId")))) {
                Map<String, Object> copy = new LinkedHashMap<>(template);
                String imagePath = string(template, "imagePath");
                copy.put("picturePath", obj("fullUrl", picture(imagePath), "imagePath", imagePath,
                        "lastUpdatedTime", "0", "rootUrl", string(shop(), "imageRoutePath")));
                copy.put("targetInfo", obj("targetAct", template.get("act"), "targetId", template.get("salePageId"),
                        "targetPosition", string(template, "order"), "targetProperty", null, "targetType", template.get("act")));
                result.add(copy);
            }
        }
        return result;
    }

    private Object cmsTheme(String pageName, String pageId) {
        // by page id when one is given (none for an unknown id), else the first page of that name
        Map<String, Object> page = null;
        for (Map<String, Object> candidate : data.list("cmsPages")) {
            if (pageId != null && pageId.equals(candidate.get("pageId"))) {
                page = candidate;
            }
        }
        for (Map<String, Object> candidate : data.list("cmsPages")) {
            if (page == null && (pageId == null || pageId.isEmpty()) && pageName.equals(candidate.get("pageName"))) {
                page = candidate;
            }
        }
        if (page == null) {
            return null;
        }
        Map<String, Object> found = page;
        return obj(
                "modules", (DataFetcher<?>) env -> {
                    List<Map<String, Object>> modules = maps(found.get(env.getArgument("part")));
                    Integer first = env.getArgument("first");
                    Integer offset = env.getArgument("offset");
                    int start = offset == null ? 0 : offset;
                    int count = first == null ? DEFAULT_PAGE : first;
                    List<Object> slice = new ArrayList<>();
                    for (int i = start; i < modules.size() && slice.size() < count; i++) {
                        Map<String, Object> module = CmsRest.module(backend, modules.get(i));
                        module.put("moduleIndex", i);
                        slice.add(module);
                    }
                    return obj("data", slice, "paging", paging(start, slice.size(), modules.size()));
                },
                "imageRoutePath", string(shop(), "imageRoutePath"),
                "pageMetaData", obj("pageContent", obj("pageTitle", found.get("title"))));
    }

    // coupons

    private List<Object> eCoupons() {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> coupon : data.list("ecoupons")) {
            Map<String, Object> copy = new LinkedHashMap<>(coupon);
            int taken = backend.state.eCouponsTaken.contains(integer(coupon, "id")) ? 1 : 0;
            copy.put("couponTotalCount", integer(coupon, "total") - taken);
            result.add(copy);
        }
        return result;
    }

    private Object couponFeed(String type) {
        List<Object> feed = new ArrayList<>();
        for (Map<String, Object> coupon : data.list("coupons")) {
            if (type != null && !"list".equals(type) && !type.equalsIgnoreCase(string(coupon, "kind"))) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>(coupon);
            item.put("useStartDate", coupon.get("startDate"));
            item.put("useEndDate", coupon.get("endDate"));
            item.put("userTakeStatus", backend.state.couponsTaken.contains(string(coupon, "id")));
            item.put("userUsageStatus", false);
            feed.add(obj("id", coupon.get("id"), "shop", obj("title", string(shop(), "name")), "coupon", item,
                    "content", obj("uuid", coupon.get("uuid")), "startDate", coupon.get("startDate"),
                    "endDate", coupon.get("endDate")));
        }
        return obj("feed", feed);
    }

    // products

    private boolean soldOut(Map<String, Object> product) {
        return stock(product) == 0;
    }

    private int stock(Map<String, Object> product) {
        int stock = 0;
        for (Map<String, Object> sku : maps(product.get("skus"))) {
            stock += integer(sku, "stock");
        }
        return stock;
    }

    private String picture(String name) {
        return name == null ? null : backend.baseUrl() + "/stub/img/" + name;
    }

    private Map<String, Object> card(Map<String, Object> product) {
        int id = integer(product, "salePageId");
        Map<String, Object> card = obj("salePageId", id, "title", product.get("title"),
                "price", product.get("price"), "suggestPrice", product.get("suggestPrice"),
                "picUrl", picture("sp" + id + ".png"),
                "picList", List.of(picture("sp" + id + ".png"), picture("sp" + id + "-2.png")),
                "isSoldOut", soldOut(product), "isComingSoon", bool(product, "isComingSoon"),
                "isDynamicPic", false, "dynamicPicUrl", null, "shopId", data.shopId());
        card.put("salePageTitle", product.get("title"));
        return card;
    }

    private Object favorites() {
        List<Object> result = new ArrayList<>();
        for (Integer id : new ArrayList<>(backend.state.favorites)) {
            Map<String, Object> product = data.product(id);
            if (product != null) {
                result.add(card(product));
            }
        }
        return result;
    }

    /** The best sellers of the period: the day's ("Day") those sold today by their sales today, else by all their sales. */
    private Object hotSaleRanking(int maxCount, String period) {
        boolean today = "Day".equals(period);
        String sold = today ? "soldToday" : "soldQty";
        List<Map<String, Object>> products = new ArrayList<>(data.list("products"));
        products.removeIf(p -> today && number(p, sold) <= 0);
        products.sort(Comparator.comparingDouble(p -> -number(p, sold)));
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> product : products.subList(0, Math.min(maxCount, products.size()))) {
            result.add(card(product));
        }
        return result;
    }

    /** Sorts by an order name: price up/down, best selling, newest; anything else keeps the data file's order. */
    private static void sort(List<Map<String, Object>> products, String order) {
        String o = order == null ? "" : order.toLowerCase(Locale.ROOT);
        if (o.contains("price")) {
            Comparator<Map<String, Object>> byPrice = Comparator.comparingDouble(p -> number(p, "price"));
            products.sort(o.contains("desc") || o.contains("high") ? byPrice.reversed() : byPrice);
        } else if (o.contains("sale") || o.contains("sold") || o.contains("hot")) {
            products.sort(Comparator.comparingDouble(p -> -number(p, "soldQty")));
        } else if (o.contains("new") || o.contains("date") || o.contains("create")) {
            products.sort(Comparator.comparingDouble(p -> -number(p, "salePageId")));
        }
    }

    private static Map<String, Object> paging(int start, int length, int total) {
        int next = start + length < total ? start + length : -1;
        return obj("next", next, "length", length, "totalLength", total);
    }

    private Object search() {
        return obj(
                "product", (DataFetcher<?>) env -> {
                    Map<String, Object> options = map(env.getArgument("queryOption"));
                    List<Map<String, Object>> matches = searchMatches(env.getArgument("keyword"), options);
                    sort(matches, string(options, "order"));
                    Map<String, Object> pagingInput = map(env.getArgument("paging"));
                    int start = pagingInput.containsKey("startIndex") ? integer(pagingInput, "startIndex") : 0;
                    int count = pagingInput.get("count") != null ? integer(pagingInput, "count") : DEFAULT_PAGE;
                    List<Object> page = new ArrayList<>();
                    for (int i = start; i < matches.size() && page.size() < count; i++) {
                        page.add(card(matches.get(i)));
                    }
                    Double min = null;
                    Double max = null;
                    for (Map<String, Object> product : matches) {
                        double price = number(product, "price");
                        min = min == null ? price : Math.min(min, price);
                        max = max == null ? price : Math.max(max, price);
                    }
                    return obj("salePageList", page, "priceRange", obj("min", min, "max", max),
                            "paging", paging(start, page.size(), matches.size()));
                },
                "category", (DataFetcher<?>) env -> {
                    List<Map<String, Object>> matches = searchMatches(env.getArgument("keyword"), map(env.getArgument("queryOption")));
                    Map<Integer, Map<String, Object>> parents = new LinkedHashMap<>();
                    for (Map<String, Object> product : matches) {
                        Map<String, Object> category = data.category(integer(product, "categoryId"));
                        Map<String, Object> parent = integer(category, "parentId") == 0 ? category : data.category(integer(category, "parentId"));
                        Map<String, Object> entry = parents.computeIfAbsent(integer(parent, "id"),
                                id -> obj("id", id, "name", parent.get("name"), "childCategories", new ArrayList<>()));
                        @SuppressWarnings("unchecked")
                        List<Object> children = (List<Object>) entry.get("childCategories");
                        Map<String, Object> child = obj("id", integer(category, "id"), "name", category.get("name"), "childCategories", List.of());
                        if (category != parent && !children.contains(child)) {
                            children.add(child);
                        }
                    }
                    return obj("categories", new ArrayList<>(parents.values()), "totalSize", matches.size());
                },
                "payTypeAndShippingType", (DataFetcher<?>) env -> obj("payTypes", data.list("payTypes"),
                        "shippingTypes", data.list("shippingTypes")),
                "suggestKeyword", (DataFetcher<?>) env -> {
                    String keyword = env.<String>getArgument("keyword").toLowerCase(Locale.ROOT).trim();
                    Set<String> terms = new LinkedHashSet<>();
                    for (Map<String, Object> product : data.list("products")) {
                        List<Object> words = new ArrayList<>(values(product.get("keywords")));
                        words.add(0, product.get("title"));
                        for (Object word : words) {
                            if (!keyword.isEmpty() && String.valueOf(word).toLowerCase(Locale.ROOT).contains(keyword)) {
                                terms.add(String.valueOf(word));
                            }
                        }
                    }
                    List<Object> suggestions = new ArrayList<>();
                    for (String term : terms) {
                        suggestions.add(obj("termText", term));
                    }
                    return obj("suggestKeywords", suggestions.subList(0, Math.min(10, suggestions.size())));
                },
                "hotKeyword", (DataFetcher<?>) env -> {
                    List<Object> keywords = values(data.root.get("hotKeywords"));
                    Integer maxCount = env.getArgument("maxCount");
                    return obj("keywords", maxCount == null ? keywords : keywords.subList(0, Math.min(maxCount, keywords.size())));
                });
    }

    /** Products whose title or keywords hold every word of the keyword, narrowed by the query options. */
    private List<Map<String, Object>> searchMatches(String keyword, Map<String, Object> options) {
        String[] words = keyword == null ? new String[0] : keyword.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Integer> categories = options.get("shopCategoryId") == null ? null
                : data.categoryAndChildren(integer(options, "shopCategoryId"));
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> product : data.list("products")) {
            String text = (product.get("title") + " " + values(product.get("keywords"))).toLowerCase(Locale.ROOT);
            boolean match = true;
            for (String word : words) {
                match &= text.contains(word);
            }
            double price = number(product, "price");
            match &= categories == null || categories.contains(integer(product, "categoryId"));
            match &= options.get("minPrice") == null || price >= number(options, "minPrice");
            match &= options.get("maxPrice") == null || price <= number(options, "maxPrice");
            match &= options.get("payType") == null || values(product.get("payTypes")).contains(options.get("payType"));
            match &= options.get("shippingType") == null
                    || values(product.get("shippingTypes")).contains(options.get("shippingType"));
            if (match) {
                matches.add(product);
            }
        }
        return matches;
    }

    private Object shopCategory(int categoryId) {
        Map<String, Object> category = data.category(categoryId);
        if (category == null) {
            return null;
        }
        List<Integer> ids = data.categoryAndChildren(categoryId);
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> product : data.list("products")) {
            if (ids.contains(integer(product, "categoryId"))) {
                products.add(product);
            }
        }
        List<Object> promotions = new ArrayList<>();
        for (Map<String, Object> promotion : data.list("promotions")) {
            for (Map<String, Object> product : products) {
                if (ShopData.ids(promotion.get("salePageIds")).contains(integer(product, "salePageId"))
                        && !promotions.contains(promotionOf(promotion))) {
                    promotions.add(promotionOf(promotion));
                }
            }
        }
        return obj(
                "productCardAttribute", shop().get("productCardAttribute"),
                "promotionList", promotions,
                "salePageList", (DataFetcher<?>) env -> {
                    List<Map<String, Object>> sorted = new ArrayList<>(products);
                    sort(sorted, env.getArgument("orderBy"));
                    int start = env.<Integer>getArgument("startIndex");
                    Integer maxCount = env.getArgument("maxCount");
                    List<Object> page = new ArrayList<>();
                    for (int i = start; i < sorted.size() && page.size() < (maxCount == null ? backend.state.salePageListPageSize : maxCount); i++) {
                        page.add(card(sorted.get(i)));
                    }
                    return obj("dataSource", "Shop", "listModeDef", "Grid",
                            "orderByDef", env.getArgument("orderBy") == null ? "Curator" : env.getArgument("orderBy"),
                            "salePageList", page, "shopCategoryId", categoryId, "shopCategoryName", category.get("name"),
                            "statusDef", "Normal", "totalSize", sorted.size());
                });
    }

    /** A promotion as the category page reads it: rules become sentences. */
    private Map<String, Object> promotionOf(Map<String, Object> promotion) {
        List<Object> rules = new ArrayList<>();
        for (Map<String, Object> rule : maps(promotion.get("rules"))) {
            boolean byQty = "TotalQty".equals(promotion.get("conditionType"));
            String condition = byQty ? "Buy " + integer(rule, "threshold") + " or more"
                    : "Spend NT$" + integer(rule, "threshold");
            String discount = rule.containsKey("discountRate")
                    ? Math.round((1 - number(rule, "discountRate")) * 100) + "% off"
                    : "save NT$" + integer(rule, "discount");
            rules.add(condition + ", " + discount);
        }
        return obj("id", integer(promotion, "id"), "name", promotion.get("name"), "description", promotion.get("description"),
                "promotionConditionType", promotion.get("conditionType"),
                "promotionConditionDiscountType", promotion.get("discountType"),
                "rules", rules, "startTime", promotion.get("startTime"), "endTime", promotion.get("endTime"));
    }

    private List<Object> shopPromotions() {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> promotion : data.list("promotions")) {
            List<Object> targets = new ArrayList<>();
            for (Object id : values(promotion.get("salePageIds"))) {
                targets.add(((Number) id).intValue());
            }
            result.add(obj("id", integer(promotion, "id"), "name", promotion.get("name"),
                    "promotionTargetType", promotion.get("targetType"), "promotionTargetList", targets,
                    "promotionConditionType", promotion.get("conditionType"),
                    "promotionConditionDiscountType", promotion.get("discountType")));
        }
        return result;
    }

    private Object shopCategoryList() {
        List<Object> roots = new ArrayList<>();
        for (Map<String, Object> category : data.list("categories")) {
            if (integer(category, "parentId") == 0) {
                List<Object> children = new ArrayList<>();
                for (Map<String, Object> child : data.list("categories")) {
                    if (integer(child, "parentId") == integer(category, "id")) {
                        children.add(categoryItem(child, 2, category));
                    }
                }
                Map<String, Object> item = categoryItem(category, 1, null);
                item.put("isParent", !children.isEmpty());
                item.put("childList", children);
                roots.add(item);
            }
        }
        return obj("count", data.list("categories").size(), "categoryList", roots);
    }

    private static Map<String, Object> categoryItem(Map<String, Object> category, int level, Map<String, Object> parent) {
        return obj("id", integer(category, "id"), "name", category.get("name"), "isParent", false, "level", level,
                "parentId", integer(category, "parentId"), "parentName", parent == null ? null : parent.get("name"),
                "sort", integer(category, "sort"), "childList", List.of());
    }

    /** The product's gifts (data products), with the quantity left to give. */
    private List<Object> gifts(Map<String, Object> product) {
        List<Object> gifts = new ArrayList<>();
        for (Map<String, Object> gift : maps(product.get("gifts"))) {
            int salePageId = integer(gift, "salePageId");
            gifts.add(obj("salePageId", salePageId, "title", data.product(salePageId).get("title"),
                    "picUrl", picture("sp" + salePageId + ".png"), "sellingQty", integer(gift, "sellingQty")));
        }
        return gifts;
    }

    private static List<Object> pointsPayPairs(Map<String, Object> product) {
        List<Object> pairs = new ArrayList<>();
        for (Map<String, Object> pair : maps(product.get("pointsPayPairs"))) {
            pairs.add(obj("pointsPayId", integer(pair, "pointsPayId"), "pairsPrice", pair.get("pairsPrice"),
                    "pairsPoints", integer(pair, "pairsPoints")));
        }
        return pairs;
    }

    // sale page

    private Object salePage(int salePageId) {
        Map<String, Object> product = data.product(salePageId);
        if (product == null) {
            return null;
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        for (Map<String, Object> sku : maps(product.get("skus"))) {
            min = Math.min(min, number(sku, "price"));
            max = Math.max(max, number(sku, "price"));
        }
        List<Object> promotions = new ArrayList<>();
        for (Map<String, Object> promotion : data.list("promotions")) {
            if (ShopData.ids(promotion.get("salePageIds")).contains(salePageId)) {
                promotions.add(obj("promotionId", integer(promotion, "id"), "name", promotion.get("name"),
                        "isPromotionEngine", true, "typeDef", promotion.get("typeDef"),
                        "discountTypeDef", promotion.get("discountType"), "startDateTime", promotion.get("startTime"),
                        "endDateTime", promotion.get("endTime"), "salePagePromotionLabel", promotion.get("name"),
                        "promotionTargetMemberTierList", List.of()));
            }
        }
        List<Object> eCoupons = new ArrayList<>();
        for (Map<String, Object> coupon : data.list("ecoupons")) {
            if (number(coupon, "minPrice") <= number(product, "price") && !"PointExchange".equals(coupon.get("typeDef"))) {
                eCoupons.add(obj("id", integer(coupon, "id"), "name", coupon.get("name"), "eCouponWording", coupon.get("wording"),
                        "typeDef", coupon.get("typeDef"), "startDateTime", coupon.get("startDateTime"),
                        "endDateTime", coupon.get("endDateTime")));
            }
        }
        List<Object> hot = new ArrayList<>();
        for (Map<String, Object> other : data.list("products")) {
            if (other != product && integer(other, "categoryId") == integer(product, "categoryId")) {
                hot.add(card(other));
            }
        }
        int stock = stock(product);
        double minPrice = min;
        double maxPrice = max;
        Map<String, Object> category = data.category(integer(product, "categoryId"));
        Map<String, Object> mainInfo = obj("id", salePageId, "shopId", data.shopId(), "shopName", shop().get("name"),
                "shopCategoryId", integer(product, "categoryId"), "categoryName", category.get("name"),
                "title", product.get("title"), "shortDescription", product.get("description"), "subDescript", null,
                "price", product.get("price"), "suggestPrice", product.get("suggestPrice"),
                "minPrice", minPrice, "maxPrice", maxPrice,
                "minSuggestPrice", product.get("suggestPrice"), "maxSuggestPrice", product.get("suggestPrice"),
                "sellingStartDateTime", null, "mainImageVideo", null,
                "imageList", List.of(obj("picUrl", picture("sp" + salePageId + ".png"), "skuPropertyNameSet", null, "type", "Main"),
                        obj("picUrl", picture("sp" + salePageId + "-2.png"), "skuPropertyNameSet", null, "type", "Main")),
                "statusDef", bool(product, "isComingSoon") ? "ComingSoon" : stock == 0 ? "SoldOut" : "Normal",
                "hasSKU", maps(product.get("skus")).size() > 1, "isShareToBuy", bool(product, "isShareToBuy"),
                "pointsPayPairsList", pointsPayPairs(product), "salePageGiftList", gifts(product),
                "payProfileTypeDefList", product.get("payTypes"), "payProfileTypeList", typesOf(product, "payTypes", "payProfileTypeDef"),
                "shippingTypeList", typesOf(product, "shippingTypes", "shippingProfileTypeDef"));
        List<Object> skuSets = new ArrayList<>();
        List<Object> properties = new ArrayList<>();
        for (Map<String, Object> sku : maps(product.get("skus"))) {
            skuSets.add(obj("goodsSKUId", integer(sku, "skuId"), "propertySet", sku.get("name"),
                    "saleProductSKUId", integer(sku, "skuId"), "onceQty", Math.min(integer(sku, "stock"), 10),
                    "propertyNameSet", sku.get("name"), "isShow", true, "price", sku.get("price"),
                    "suggestPrice", product.get("suggestPrice"), "cartonQty", 1));
            properties.add(obj("name", sku.get("name"), "propertySet", sku.get("name"), "propertyNameSet", sku.get("name")));
        }
        mainInfo.put("skuPropertySetList", skuSets);
        mainInfo.put("majorList", List.of(obj("skuList", List.of(obj("title", "Option", "propertyList", properties,
                        "displayPropertyName", "Option")), "shippingTypeDef", "Normal", "shippingDate", null,
                "shippingWaitingDays", 0, "shippingEndDate", null, "orderFrequencySelectionDesc", null, "pickupPeriodDays", 0)));
        mainInfo.putAll(obj("installmentList", List.of(), "isShowSoldQty", true, "soldQty", integer(product, "soldQty"),
                        "isShowStockQty", true, "isShowTradesOrderList", false, "tradesOrderListUri", null,
                        "isDisplayExcludeECouponDiscount", false, "promotions", promotions, "eCoupons", eCoupons,
                        "freeShippingTypeTag", obj("hasFreeShippingTypeTag", number(product, "price") >= 1000,
                                "bestFreeShippingTypeTag", number(product, "price") >= 1000 ? "FreeShipping" : null),
                        "purchaseExtraAmountThreshold", 0, "isPurchaseExtra", false, "salePageKindDef", "Normal",
                        "canOverseaShipping", false, "isAPPOnlyPromotion", false, "isEnableBookingPickupDate", false,
                        "prepareDays", 0, "availablePickupStartDateTime", null, "availablePickupEndDateTime", null,
                        "locationId", null));
        return obj(
                "mainInfo", mainInfo,
                "subInfo", obj("moreInfo", obj("salePageId", String.valueOf(salePageId), "saleProductId", salePageId,
                                "saleProductTitle", product.get("title"), "saleProductDescContent", product.get("description")),
                        "moreInfoVideo", null,
                        "notKeyPropertyList", List.of(obj("title", "Category",
                                "contentList", List.of(data.category(integer(product, "categoryId")).get("name"))))),
                "hotList", obj("data", hot, "count", hot.size()),
                "layoutTemplate", (DataFetcher<?>) env -> layoutTemplates(env.getArgument("layoutCode"),
                        env.getArgument("templateCode"), env.getArgument("targetType"), null),
                "realTimeData", obj("price", product.get("price"), "suggestPrice", product.get("suggestPrice"),
                        "minPrice", minPrice, "maxPrice", maxPrice,
                        "minSuggestPrice", product.get("suggestPrice"), "maxSuggestPrice", product.get("suggestPrice"),
                        "statusDef", bool(product, "isComingSoon") ? "ComingSoon" : stock == 0 ? "SoldOut" : "Normal"),
                "sellingQty", List.of(obj("stockQty", stock)));
    }

    /** The product's pay or shipping types with their names from the data file. */
    private List<Object> typesOf(Map<String, Object> product, String list, String defName) {
        List<Object> result = new ArrayList<>();
        int index = 1;
        for (Map<String, Object> type : data.list(list)) {
            if (values(product.get(list)).contains(type.get("typeDef"))) {
                result.add(obj("id", index, defName, type.get("typeDef"), "displayString", type.get("typeDesc"),
                        "limitedBanks", List.of()));
            }
            index++;
        }
        return result;
    }

    // info module and ixrorix boards

    private Object editorPicks() {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> pick : data.list("editorPicks")) {
            Map<String, Object> copy = new LinkedHashMap<>(pick);
            copy.put("coverImageUrl", picture(string(pick, "coverImage")));
            copy.put("firmUrl", backend.baseUrl() + "/v2/info/" + pick.get("uuid"));
            result.add(copy);
        }
        return result;
    }

    private Object boardContent(Map<String, Object> boardPaging) {
        List<Map<String, Object>> boards = data.list("boards");
        int start = boardPaging == null ? 0 : integer(boardPaging, "startIndex");
        int count = boardPaging == null || boardPaging.get("count") == null ? boards.size() : integer(boardPaging, "count");
        List<Object> result = new ArrayList<>();
        for (int i = start; i < boards.size() && result.size() < count; i++) {
            Map<String, Object> board = boards.get(i);
            result.add(obj("filters", board.get("filters"), "workContent", (DataFetcher<?>) env -> {
                List<Map<String, Object>> works = new ArrayList<>();
                for (Map<String, Object> work : maps(board.get("works"))) {
                    boolean match = true;
                    for (Map<String, Object> filter : maps(env.getArgument("workFilters"))) {
                        List<Object> wanted = values(filter.get("data"));
                        match &= wanted.isEmpty() || wanted.contains(work.get(string(filter, "key")));
                    }
                    if (match) {
                        works.add(work);
                    }
                }
                Map<String, Object> paging = map(env.getArgument("workPaging"));
                int from = integer(paging, "startIndex");
                int size = paging.get("count") == null ? DEFAULT_PAGE : integer(paging, "count");
                List<Object> page = new ArrayList<>();
                for (int w = from; w < works.size() && page.size() < size; w++) {
                    page.add(workOf(works.get(w)));
                }
                return obj("works", page, "paging", paging(from, page.size(), works.size()));
            }));
        }
        return obj("boards", result);
    }

    private Object work(String workId) {
        for (Map<String, Object> board : data.list("boards")) {
            for (Map<String, Object> work : maps(board.get("works"))) {
                if (workId.equals(work.get("workId"))) {
                    return workOf(work);
                }
            }
        }
        return null;
    }

    private Map<String, Object> workOf(Map<String, Object> work) {
        Map<String, Object> copy = new LinkedHashMap<>(work);
        String image = picture(string(work, "image"));
        copy.put("resizedMainImages", obj("s", image, "m", image, "l", image, "origin", image));
        List<Object> products = new ArrayList<>();
        for (Object id : values(work.get("salePageIds"))) {
            Map<String, Object> product = data.product(((Number) id).intValue());
            if (product != null) {
                products.add(obj("info", obj("name", product.get("title"))));
            }
        }
        copy.put("products", products);
        return copy;
    }

    /** A map from name/value pairs (keeps nulls). */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
