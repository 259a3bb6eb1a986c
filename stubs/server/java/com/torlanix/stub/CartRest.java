package com.torlanix.stub;

import static com.torlanix.stub.ShopData.bool;
import static com.torlanix.stub.ShopData.integer;
import static com.torlanix.stub.ShopData.map;
import static com.torlanix.stub.ShopData.maps;
import static com.torlanix.stub.ShopData.number;
import static com.torlanix.stub.ShopData.string;
import static com.torlanix.stub.ShopData.values;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.stub.StubBackend.Reply;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shopping cart (ShoppingCartV4), its buy-extra offers and the promotion engine of the stand-in.
 * The cart is StubState.cart (salePageId, skuId, pointsPayId: the product's points-pay pair or 0, qty); every answer is
 * computed from it and from the shop data: sale pages, stock and points-pay pairs from "products", promotions met and not met from "promotions"
 * (a total-price rule takes the best threshold reached, a total-quantity rule its rate), the shipping fee,
 * quantity limit and points from the "cart" block, the member's points from "member".
 */
final class CartRest {
    static final String OK = "API0001";
    static final String QTY_OVER_LIMIT = "API5102";
    static final String SOLD_OUT = "API5101";
    static final String NOT_IN_CART = "API5103";

    private CartRest() {
    }

    static void register(StubBackend backend) {
        ShopData data = backend.data;
        StubState state = backend.state;

        backend.route("/WebAPI/ShoppingCartV4/GetShoppingCart", request ->
                Reply.json(withCheckout(backend, cart(data, state), null)));

        // The cart recalculated with the app's choices: the body is the checkout JSON (the stored cart's Data).
        backend.route("/WebAPI/ShoppingCartV4/RefreshShoppingCart", request ->
                Reply.json(withCheckout(backend, cart(data, state), bodyObject(request))));

        backend.route("/WebAPI/ShoppingCartV4/AddItem", request -> {
            int salePageId = request.intParam("salePageId", 0);
            int skuId = request.intParam("saleProductSKUId", 0);
            int qty = request.intParam("qty", 1);
            int pointsPayId = pointsPayId(data, salePageId, request.param("optionalTypeDef"), "pointsPayId",
                    request.intParam("optionalTypeId", 0));
            synchronized (state) {
                Map<String, Object> sku = sku(data, salePageId, skuId);
                if (sku == null || integer(sku, "stock") <= 0) {
                    return Reply.envelope(SOLD_OUT, "This item is sold out.", null);
                }
                Map<String, Object> line = line(state, salePageId, skuId, pointsPayId);
                int inCart = line == null ? 0 : ((Number) line.get("qty")).intValue();
                int limit = qtyLimit(data, sku);
                if (inCart + qty > limit) {
                    return Reply.envelope(QTY_OVER_LIMIT, "At most " + limit + " of this item.", null);
                }
                if (line == null) {
                    line = new LinkedHashMap<>();
                    line.put("salePageId", salePageId);
                    line.put("skuId", skuId);
                    line.put("pointsPayId", pointsPayId);
                    line.put("qty", 0);
                    state.cart.add(line);
                }
                line.put("qty", inCart + qty);
            }
            return Reply.envelope(OK, "Added to the cart.", null);
        });

        backend.route("/WebAPI/ShoppingCartV4/UpdateQty", request -> {
            JsonObject body = bodyObject(request);
            int salePageId = body.has("SalePageId") ? body.get("SalePageId").getAsInt() : 0;
            int skuId = body.has("SaleProductSKUId") ? body.get("SaleProductSKUId").getAsInt() : 0;
            int qty = body.has("Qty") ? body.get("Qty").getAsInt() : 0;
            int pointsPayId = pointsPayId(data, salePageId, body.has("OptionalTypeDef") ? body.get("OptionalTypeDef").getAsString() : "",
                    "pointsPayId", body.has("OptionalTypeId") ? body.get("OptionalTypeId").getAsInt() : 0);
            synchronized (state) {
                Map<String, Object> line = line(state, salePageId, skuId, pointsPayId);
                if (line == null) {
                    return Reply.envelope(NOT_IN_CART, "This item is not in the cart.", null);
                }
                if (qty <= 0) {
                    state.cart.remove(line);
                    return Reply.envelope(OK, "", null);
                }
                int limit = qtyLimit(data, sku(data, salePageId, skuId));
                if (qty > limit) {
                    return Reply.envelope(QTY_OVER_LIMIT, "At most " + limit + " of this item.", null);
                }
                line.put("qty", qty);
            }
            return Reply.envelope(OK, "", null);
        });

        // actionType 1 moves the item to the favourites before taking it out of the cart; a points-pay line
        // (actionText "PointsPay") is named by its pair's points in actionType.
        backend.route("/WebAPI/ShoppingCartV4/DeleteItem", request -> {
            int salePageId = request.intParam("salePageId", 0);
            int skuId = request.intParam("saleProductSKUId", 0);
            int pointsPayId = pointsPayId(data, salePageId, request.param("actionText"), "pairsPoints", request.intParam("actionType", 0));
            synchronized (state) {
                Map<String, Object> line = line(state, salePageId, skuId, pointsPayId);
                if (line == null) {
                    return Reply.envelope(NOT_IN_CART, "This item is not in the cart.", null);
                }
                state.cart.remove(line);
                if (request.intParam("actionType", 0) == 1) {
                    state.favorites.add(salePageId);
                }
            }
            return Reply.envelope(OK, "", null);
        });

        backend.route("/WebAPI/ShoppingCartV4/GetBuyExtra", request ->
                Reply.envelope(OK, "", extraGroup(data, state, false)));
        backend.route("/WebAPI/ShoppingCartV4/GetThresholdBuyExtra", request ->
                Reply.envelope(OK, "", extraGroup(data, state, true)));

        backend.route("/WebAPI/Promotion/GetDetail", request -> {
            Map<String, Object> promotion = promotion(data, request.intParam("promotionId", 0));
            if (promotion == null) {
                return Reply.envelope("API0002", "No such promotion.", null);
            }
            // the rule page's detail: the promotion-engine detail, with the promotion's name as title
            Map<String, Object> detail = promotionDetail(data, state, promotion);
            detail.put("Title", string(promotion, "name"));
            return Reply.envelope(OK, "", detail);
        });

        backend.route("/WebAPI/PromotionEngine/GetDetail", request -> {
            Map<String, Object> promotion = promotion(data, request.intParam("promotionId", 0));
            if (promotion == null) {
                return Reply.envelope("API0002", "No such promotion.", null);
            }
            return Reply.envelope(OK, "", promotionDetail(data, state, promotion));
        });

        backend.route("/WebAPI/PromotionEngine/GetSalePageList", request -> {
            Map<String, Object> promotion = promotion(data, request.intParam("promotionId", 0));
            List<Map<String, Object>> salePages = new ArrayList<>();
            int start = request.intParam("startIndex", 0);
            int max = request.intParam("maxCount", 50);
            if (promotion != null) {
                // categoryId 0: all the promotion's products; otherwise those of the category (or its sub-categories)
                List<Map<String, Object>> products = promotionProducts(data, promotion, request.intParam("categoryId", 0));
                for (int i = start; i < products.size() && salePages.size() < max; i++) {
                    salePages.add(promotionSalePage(data, products.get(i)));
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("SalePageList", salePages);
            answer.put("TotalSize", promotion == null ? 0 : promotionProducts(data, promotion, request.intParam("categoryId", 0)).size());
            answer.put("TotalCount", answer.get("TotalSize"));
            return Reply.envelope(OK, "", answer);
        });

        backend.route("/WebAPI/PromotionEngine/GetBasketListAfterCalculate", request -> {
            JsonObject body = bodyObject(request);
            int promotionId = body.has("PromotionId") ? body.get("PromotionId").getAsInt() : 0;
            Map<String, Object> promotion = promotion(data, promotionId);
            List<Map<String, Object>> lines = new ArrayList<>();
            if (body.has("SalePageList")) {
                body.getAsJsonArray("SalePageList").forEach(element -> {
                    JsonObject item = element.getAsJsonObject();
                    Map<String, Object> line = new LinkedHashMap<>();
                    line.put("salePageId", item.get("SalePageId").getAsInt());
                    line.put("skuId", item.get("SaleProductSKUId").getAsInt());
                    line.put("qty", item.get("Qty").getAsInt());
                    lines.add(line);
                });
            }
            return Reply.envelope(OK, "", basket(data, promotion, lines));
        });

        // A sale page followed by the member (the promotion basket's "move to favourites"): among the favourites.
        backend.route("/WebAPI/SalePage/AddTrace", request -> {
            int salePageId = request.intParam("salePageId", 0);
            if (data.product(salePageId) == null) {
                return Reply.envelope("API0002", "No such sale page.", null);
            }
            synchronized (state) {
                state.favorites.add(salePageId);
            }
            return Reply.envelope(OK, "", null);
        });

        // The cart's items that belong to the promotion, as the promotion page's basket starts with them.
        backend.route("/WebAPI/PromotionEngine/GetMatchedCartSalePageList", request -> {
            Map<String, Object> promotion = promotion(data, request.intParam("promotionId", 0));
            if (promotion == null) {
                return Reply.envelope("API0002", "No such promotion.", null);
            }
            List<Map<String, Object>> matched = new ArrayList<>();
            synchronized (state) {
                for (Map<String, Object> line : state.cart) {
                    int salePageId = integer(line, "salePageId");
                    Map<String, Object> product = data.product(salePageId);
                    Map<String, Object> sku = sku(data, salePageId, integer(line, "skuId"));
                    if (product == null || sku == null || !inPromotion(promotion, salePageId)) {
                        continue;
                    }
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("SalePageId", salePageId);
                    item.put("SaleProductSKUId", integer(sku, "skuId"));
                    item.put("Qty", integer(line, "qty"));
                    item.put("Price", BigDecimal.valueOf(number(sku, "price")));
                    item.put("SalePageImageUrl", "//" + hostOf(data) + "/stub/img/product-" + salePageId + ".png");
                    item.put("SkuDisplayTitle", string(sku, "name"));
                    item.put("SaleProductTitle", string(product, "title"));
                    item.put("MaxQty", integer(sku, "stock"));
                    item.put("SalePagePromotionTags", List.of(String.valueOf(integer(promotion, "id"))));
                    matched.add(item);
                }
            }
            return Reply.envelope(OK, "", matched);
        });

        backend.route("/WebAPI/PromotionEngine/IsMatchedUserScopes", request -> {
            Map<String, Object> promotion = promotion(data, request.intParam("promotionId", 0));
            if (promotion == null) {
                return Reply.envelope("API0002", "No such promotion.", null);
            }
            List<Object> tiers = values(promotion.get("memberTiers"));
            String tier = string(state.member(data), "tier");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("IsMatchedUserScopes", matchedUserScopes(data, state, promotion));
            answer.put("MemberCardId", tiers.indexOf(tier) + 1);
            answer.put("MemberCardName", state.signedIn() ? tier : "");
            return Reply.envelope(OK, "", answer);
        });
    }

    /** A promotion without member tiers is for everyone; one with tiers only for a signed-in member of one of them. */
    private static boolean matchedUserScopes(ShopData data, StubState state, Map<String, Object> promotion) {
        List<Object> tiers = values(promotion.get("memberTiers"));
        return tiers.isEmpty() || (state.signedIn() && tiers.contains(string(state.member(data), "tier")));
    }

    private static boolean inPromotion(Map<String, Object> promotion, int salePageId) {
        return values(promotion.get("salePageIds")).stream().anyMatch(id -> ((Number) id).intValue() == salePageId);
    }

    /** The promotion's products in its order; with a category, those of it or of its sub-categories. */
    private static List<Map<String, Object>> promotionProducts(ShopData data, Map<String, Object> promotion, int categoryId) {
        List<Map<String, Object>> products = new ArrayList<>();
        for (Object id : values(promotion.get("salePageIds"))) {
            Map<String, Object> product = data.product(((Number) id).intValue());
            if (product != null && (categoryId == 0 || CouponRest.inCategory(data, integer(product, "categoryId"), categoryId))) {
                products.add(product);
            }
        }
        return products;
    }

    // ---- the cart ----

    /** The whole GetShoppingCart answer for the current cart. */
    static Map<String, Object> cart(ShopData data, StubState state) {
        List<Map<String, Object>> lines;
        synchronized (state) {
            lines = new ArrayList<>();
            for (Map<String, Object> line : state.cart) {
                lines.add(new LinkedHashMap<>(line));
            }
        }
        Map<String, Object> settings = data.object("cart");
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        List<Map<String, Object>> soldOut = new ArrayList<>();
        List<Map<String, Object>> insufficientPoints = new ArrayList<>();
        List<Map<String, Object>> payable = new ArrayList<>();
        BigDecimal totalPrice = BigDecimal.ZERO;
        int totalQty = 0;
        // points-pay lines: the points they take (while the member's balance lasts), their pairs' prices, the difference
        int balance;
        synchronized (state) {
            balance = state.signedIn() ? CouponRest.points(data, state) : 0;
        }
        int payPoints = 0;
        BigDecimal payPrice = BigDecimal.ZERO;
        BigDecimal payDiscount = BigDecimal.ZERO;
        for (Map<String, Object> line : lines) {
            Map<String, Object> product = data.product(integer(line, "salePageId"));
            Map<String, Object> sku = sku(data, integer(line, "salePageId"), integer(line, "skuId"));
            if (product == null || sku == null) {
                continue;
            }
            Map<String, Object> salePage = salePage(data, product, sku, integer(line, "qty"));
            if (integer(sku, "stock") <= 0) {
                soldOut.add(salePage);
                continue;
            }
            Map<String, Object> pair = pair(product, line);
            if (pair != null) {
                BigDecimal pairPrice = BigDecimal.valueOf(number(pair, "pairsPrice")).multiply(BigDecimal.valueOf(integer(line, "qty")));
                salePage.put("IsPointsPayPair", true);
                salePage.put("PointsPayPair", SalePageRest.pointsPayPair(pair));
                int points = integer(pair, "pairsPoints") * integer(line, "qty");
                if (payPoints + points > balance) {
                    insufficientPoints.add(salePage);
                    continue;
                }
                payPoints += points;
                payPrice = payPrice.add(pairPrice);
                payDiscount = payDiscount.add(((BigDecimal) salePage.get("TotalPayment")).subtract(pairPrice));
            }
            payable.add(line);
            String temperature = product.containsKey("temperature") ? string(product, "temperature") : "Normal";
            groups.computeIfAbsent(temperature, key -> new ArrayList<>()).add(salePage);
            totalPrice = totalPrice.add((BigDecimal) salePage.get("TotalPayment"));
            totalQty += integer(line, "qty");
        }

        List<Map<String, Object>> groupList = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : groups.entrySet()) {
            BigDecimal groupTotal = BigDecimal.ZERO;
            for (Map<String, Object> salePage : entry.getValue()) {
                groupTotal = groupTotal.add((BigDecimal) salePage.get("TotalPayment"));
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("TemperatureTypeDef", entry.getKey());
            group.put("TotalPayment", groupTotal);
            group.put("SalePageList", entry.getValue());
            groupList.add(group);
        }

        List<Map<String, Object>> promotionList = new ArrayList<>();
        List<Map<String, Object>> reachQtyList = new ArrayList<>();
        BigDecimal promotionDiscount = BigDecimal.ZERO;
        for (Map<String, Object> promotion : data.list("promotions")) {
            Map<String, Object> result = matchedUserScopes(data, state, promotion) ? promotionResult(data, promotion, payable) : null;
            if (result != null) {
                promotionList.add(result);
                promotionDiscount = promotionDiscount.add((BigDecimal) result.get("DiscountPrice"));
                if ("ReachQty".equals(string(promotion, "conditionType"))) {
                    reachQtyList.add(reachQtyPromotion(promotion, groupList));
                }
            }
        }

        BigDecimal subTotal = totalPrice.subtract(promotionDiscount).subtract(payDiscount);
        BigDecimal fee = BigDecimal.ZERO;
        if (totalQty > 0 && subTotal.compareTo(BigDecimal.valueOf(number(settings, "freeShippingOver"))) < 0) {
            fee = BigDecimal.valueOf(number(settings, "shippingFee"));
        }

        Map<String, Object> cart = new LinkedHashMap<>();
        cart.put("CartId", 1);
        cart.put("ShopName", string(data.object("shop"), "name"));
        cart.put("SalePageCount", payable.size());
        cart.put("TotalSalePageCount", lines.size());
        cart.put("TotalQty", totalQty);
        cart.put("TotalPrice", totalPrice);
        cart.put("NormalPromotionDiscount", promotionDiscount.negate());
        cart.put("MemberTierPromotionDiscount", BigDecimal.ZERO);
        cart.put("ECouponDiscount", BigDecimal.ZERO);
        cart.put("TotalFee", fee);
        cart.put("SubTotalPayment", subTotal);
        cart.put("TotalPayment", subTotal.add(fee));
        cart.put("UnReachPurchaseExtraAmount", unReachAmount(settings, subTotal));
        cart.put("SelectedECouponSlaveId", 0);
        cart.put("HasActiveEcouponCode", false);
        cart.put("EnableECouponSelect", true);
        cart.put("CanOverseaShipping", false);
        cart.put("HasCrmShopContract", bool(data.object("shop"), "isCRMEnabled"));
        Map<String, Object> tier = new LinkedHashMap<>();
        tier.put("CrmShopMemberCardName", state.signedIn() ? string(state.member(data), "tier") : "");
        cart.put("CrmMemberTier", tier);
        Map<String, Object> point = loyaltyPoint(state, settings, subTotal, balance, balance - payPoints);
        point.put("IsUsingPointsPay", payPoints > 0);
        point.put("TotalPointsPay", GraphQlData.obj("TotalPrice", payPrice, "TotalDiscount", payDiscount.negate(),
                "TotalPoints", BigDecimal.valueOf(-payPoints)));
        cart.put("LoyaltyPoint", point);
        cart.put("SalePageGroupList", groupList);
        cart.put("PromotionList", promotionList);
        cart.put("ReachQtyPromotionList", reachQtyList);
        cart.put("ECouponCouponDetailList", eCouponDetails(data, state, subTotal));
        cart.put("GiftECouponList", new ArrayList<>());
        cart.put("SalePageGiftECouponGroupList", new ArrayList<>());
        cart.put("SoldoutSalePageList", soldOut);
        cart.put("UnMappingCheckoutSalePageList", new ArrayList<>());
        cart.put("NoAvailableCheckoutPeriodSalePageList", new ArrayList<>());
        cart.put("InsufficientPointsSalePageList", insufficientPoints);
        cart.put("UnReachPurchaseExtraAmountThresholdSalePageList", new ArrayList<>());
        cart.put("SelectedDeliveryPeriodList", new ArrayList<>());
        Map<String, Object> area = map(settings.get("shippingArea"));
        Map<String, Object> shippingArea = new LinkedHashMap<>();
        shippingArea.put("Id", integer(area, "id"));
        shippingArea.put("Name", string(area, "name"));
        shippingArea.put("DeliveryTypeId", 0);
        shippingArea.put("IsDisplayDeliveryType", false);
        List<Map<String, Object>> areas = new ArrayList<>();
        areas.add(shippingArea);
        cart.put("ShippingAreaList", areas);
        cart.put("SelectedShippingArea", shippingArea);

        Map<String, Object> answer = new LinkedHashMap<>();
        boolean empty = totalQty == 0 && soldOut.isEmpty() && insufficientPoints.isEmpty();
        answer.put("ReturnCode", empty ? "API0002" : OK);
        answer.put("Message", empty ? "The cart is empty." : "");
        answer.put("Data", cart);
        return answer;
    }

    /**
     * The cart answer with its checkout part (the pay and shipping types the cart's products allow, the ones
     * selected). chosen is the app's checkout JSON (null: the first of each); with it the answer's fee is the
     * chosen delivery types' fee and the total follows it.
     */
    static JsonObject withCheckout(StubBackend backend, Map<String, Object> cart, JsonObject chosen) {
        JsonObject answer = StubBackend.GSON.toJsonTree(cart).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("Data");
        boolean discounted = chosen != null && data.get("TotalQty").getAsInt() > 0;
        if (discounted) {
            BigDecimal subTotal = data.get("SubTotalPayment").getAsBigDecimal()
                    .subtract(useECoupon(data, chosen))
                    .subtract(usePoints(data.getAsJsonObject("LoyaltyPoint"), chosen.getAsJsonObject("LoyaltyPoint")));
            data.addProperty("SubTotalPayment", subTotal);
        }
        JsonObject checkout = new JsonObject();
        CheckoutRest.fillCheckout(backend, checkout, chosen, data.get("SubTotalPayment").getAsBigDecimal());
        data.add("CheckoutType", checkout.get("CheckoutType"));
        data.add("SelectedCheckoutPayTypeGroup", checkout.get("SelectedCheckoutPayTypeGroup"));
        data.add("SelectedCheckoutShippingTypeGroup", checkout.get("SelectedCheckoutShippingTypeGroup"));
        if (chosen != null && chosen.has("SelectedDeliveryPeriodList") && chosen.get("SelectedDeliveryPeriodList").isJsonArray()) {
            data.add("SelectedDeliveryPeriodList", chosenPeriods(data, chosen.getAsJsonArray("SelectedDeliveryPeriodList")));
        }
        if (discounted) {
            data.add("TotalFee", checkout.get("TotalFee"));
            data.add("TotalPayment", checkout.get("TotalPayment"));
        }
        return answer;
    }

    /**
     * The delivery periods the app chose (SelectedDeliveryPeriodList) that belong to the cart: each for a SKU of the
     * cart, one of its sale page's periods, with that period's name.
     */
    static JsonArray chosenPeriods(JsonObject data, JsonArray chosen) {
        JsonArray periods = new JsonArray();
        for (JsonElement element : chosen) {
            JsonObject choice = element.getAsJsonObject();
            for (JsonElement group : data.getAsJsonArray("SalePageGroupList")) {
                for (JsonElement salePage : group.getAsJsonObject().getAsJsonArray("SalePageList")) {
                    if (!salePage.getAsJsonObject().get("SaleProductSKUId").equals(choice.get("SaleProductSKUId"))) {
                        continue;
                    }
                    for (JsonElement period : salePage.getAsJsonObject().getAsJsonArray("DeliveryPeriodList")) {
                        if (period.getAsJsonObject().get("PeriodValue").equals(choice.get("PeriodValue"))
                                && period.getAsJsonObject().get("PeriodTypeDef").equals(choice.get("PeriodTypeDef"))) {
                            JsonObject selected = period.getAsJsonObject().deepCopy();
                            selected.add("SaleProductSKUId", choice.get("SaleProductSKUId"));
                            periods.add(selected);
                        }
                    }
                }
            }
        }
        return periods;
    }

    /**
     * The points the app chose to pay with (its LoyaltyPoint: IsUsing, CheckoutDiscountPrice as a negative amount),
     * at most the offer's DiscountPrice, in whole dollars; they are marked used in point (as negative amounts, like
     * the other discounts) and the dollars returned.
     */
    static BigDecimal usePoints(JsonObject point, JsonObject chosen) {
        if (point == null || chosen == null || !chosen.has("IsUsing") || !chosen.get("IsUsing").getAsBoolean()
                || !chosen.has("CheckoutDiscountPrice") || chosen.get("CheckoutDiscountPrice").isJsonNull()) {
            return BigDecimal.ZERO;
        }
        BigDecimal dollars = chosen.get("CheckoutDiscountPrice").getAsBigDecimal().abs()
                .min(point.get("DiscountPrice").getAsBigDecimal()).setScale(0, RoundingMode.DOWN);
        BigDecimal perDollar = point.getAsJsonObject("LoyaltyPointConvertRatio").get("Points").getAsBigDecimal();
        point.addProperty("IsUsing", dollars.signum() > 0);
        point.addProperty("CheckoutDiscountPrice", dollars.negate());
        point.addProperty("CheckoutPoints", dollars.multiply(perDollar).negate());
        return dollars;
    }

    /** What the cart's lines in stock of the coupon's products (any product for a whole-shop coupon) come to. */
    private static BigDecimal couponProductsAmount(ShopData data, StubState state, Map<String, Object> coupon) {
        List<Map<String, Object>> products = CouponRest.couponProducts(data, coupon);
        BigDecimal amount = BigDecimal.ZERO;
        synchronized (state) {
            for (Map<String, Object> line : state.cart) {
                Map<String, Object> sku = sku(data, integer(line, "salePageId"), integer(line, "skuId"));
                if (sku != null && integer(sku, "stock") > 0 && products.contains(data.product(integer(line, "salePageId")))) {
                    amount = amount.add(BigDecimal.valueOf(number(sku, "price")).multiply(BigDecimal.valueOf(integer(line, "qty"))));
                }
            }
        }
        return amount;
    }

    /**
     * The member's e-coupons the cart can list (ECouponCouponDetailList): taken, not used, not gifts, in their
     * using period; each says whether some product of the cart can use it, and whether the cart's subtotal (after
     * promotions) reaches its minimum spend; a coupon of some categories counts only the cart's products in them.
     * Online only. The detail's Id is the member's slave id.
     */
    static List<Map<String, Object>> eCouponDetails(ShopData data, StubState state, BigDecimal subTotal) {
        List<Map<String, Object>> details = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Map<String, Object> coupon : data.list("ecoupons")) {
            int id = integer(coupon, "id");
            synchronized (state) {
                if (!state.eCouponsTaken.contains(id) || state.eCouponsUsed.contains(id)) {
                    continue;
                }
            }
            if (CouponRest.isGift(coupon) || number(coupon, "startDateTime") > now || number(coupon, "endDateTime") < now) {
                continue;
            }
            BigDecimal minPrice = BigDecimal.valueOf(number(coupon, "minPrice"));
            BigDecimal productsAmount = couponProductsAmount(data, state, coupon);
            boolean someProducts = productsAmount.signum() > 0;
            BigDecimal spent = coupon.containsKey("categoryIds") ? productsAmount.min(subTotal) : subTotal;
            boolean reached = spent.signum() > 0 && spent.compareTo(minPrice) >= 0;
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("Id", CouponRest.SLAVE_BASE + id);
            detail.put("ECouponId", id);
            detail.put("Name", string(coupon, "name"));
            detail.put("DiscountTypeDef", string(coupon, "discountTypeDef"));
            detail.put("DiscountPercent", number(coupon, "discountPercent"));
            detail.put("DiscountPrice", BigDecimal.valueOf(number(coupon, "discountPrice")));
            detail.put("ECouponMaxDiscountLimit", BigDecimal.ZERO);
            detail.put("Code", coupon.containsKey("code") ? string(coupon, "code") : null);
            detail.put("TypeDef", string(coupon, "typeDef"));
            detail.put("ECouponTypeDef", string(coupon, "typeDef"));
            detail.put("ShopId", data.shopId());
            detail.put("TicketDisplayText", string(coupon, "wording"));
            detail.put("HasECouponUsingMinPrice", minPrice.signum() > 0);
            detail.put("ECouponUsingMinPrice", minPrice);
            detail.put("IsAchieveUsingMinPrice", reached);
            detail.put("IsApplicableForSomeProducts", someProducts);
            detail.put("IsShoppingCartItemsMeetRange", reached);
            detail.put("IsOnline", true);
            detail.put("IsOffline", false);
            detail.put("IsSelected", false);
            detail.put("IsUsing", false);
            detail.put("UsingStartDateTime", CouponRest.date(coupon, "startDateTime"));
            detail.put("UsingEndDateTime", CouponRest.date(coupon, "endDateTime"));
            details.add(detail);
        }
        return details;
    }

    /**
     * The e-coupon the app chose (its SelectedECouponSlaveId) applied to the cart answer data: a listed coupon
     * whose minimum spend the subtotal reaches takes its amount off (by price), or the part of the subtotal it
     * doesn't charge (by percent: DiscountPercent is the share paid), at most the subtotal; it is marked selected,
     * ECouponDiscount is set (negative, like the other discounts) and the amount returned. Another id selects none.
     */
    static BigDecimal useECoupon(JsonObject data, JsonObject chosen) {
        long slaveId = chosen.has("SelectedECouponSlaveId") && !chosen.get("SelectedECouponSlaveId").isJsonNull()
                ? chosen.get("SelectedECouponSlaveId").getAsLong() : 0;
        BigDecimal subTotal = data.get("SubTotalPayment").getAsBigDecimal();
        for (JsonElement element : data.getAsJsonArray("ECouponCouponDetailList")) {
            JsonObject detail = element.getAsJsonObject();
            if (slaveId == 0 || detail.get("Id").getAsLong() != slaveId || !detail.get("IsShoppingCartItemsMeetRange").getAsBoolean()) {
                continue;
            }
            BigDecimal discount = "ByPercent".equalsIgnoreCase(detail.get("DiscountTypeDef").getAsString())
                    ? subTotal.multiply(BigDecimal.ONE.subtract(detail.get("DiscountPercent").getAsBigDecimal()))
                            .setScale(0, RoundingMode.DOWN)
                    : detail.get("DiscountPrice").getAsBigDecimal();
            discount = discount.min(subTotal);
            detail.addProperty("IsSelected", true);
            data.addProperty("SelectedECouponSlaveId", slaveId);
            data.addProperty("ECouponDiscount", discount.negate());
            return discount;
        }
        return BigDecimal.ZERO;
    }

    /** One cart line as a SalePageList. */
    static Map<String, Object> salePage(ShopData data, Map<String, Object> product, Map<String, Object> sku, int qty) {
        BigDecimal price = BigDecimal.valueOf(number(sku, "price"));
        int salePageId = integer(product, "salePageId");
        Map<String, Object> salePage = new LinkedHashMap<>();
        salePage.put("SalePageId", salePageId);
        salePage.put("SaleProductSKUId", integer(sku, "skuId"));
        salePage.put("Title", string(product, "title"));
        salePage.put("PicUrl", "//" + hostOf(data) + "/stub/img/product-" + salePageId + ".png");
        salePage.put("SkuPropertyDisplay", string(sku, "name"));
        salePage.put("Qty", qty);
        salePage.put("QtyLimit", qtyLimit(data, sku));
        salePage.put("Price", price);
        salePage.put("TotalPayment", price.multiply(BigDecimal.valueOf(qty)));
        salePage.put("AveragePayment", price);
        salePage.put("TotalDiscount", BigDecimal.ZERO);
        salePage.put("Code", "");
        salePage.put("SalePageKindDef", "Normal");
        salePage.put("SaleProductShippingTypeDef", product.containsKey("deliveryPeriods") ? "RegularOrder" : "Normal");
        salePage.put("DeliveryPeriodList", deliveryPeriods(product));
        salePage.put("SalePageGroupSeq", 1);
        List<Map<String, Object>> promotions = new ArrayList<>();
        for (Map<String, Object> promotion : data.list("promotions")) {
            if (inPromotion(promotion, salePageId)) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("PromotionId", integer(promotion, "id"));
                entry.put("Title", string(promotion, "name"));
                entry.put("TypeDef", string(promotion, "conditionType"));
                promotions.add(entry);
            }
        }
        salePage.put("PromotionList", promotions);
        return salePage;
    }

    /**
     * A promotion for the cart lines it covers (null when the cart has none of its sale pages): met or
     * not, the discount it gives, and what is missing when not met.
     */
    static Map<String, Object> promotionResult(ShopData data, Map<String, Object> promotion,
                                               List<Map<String, Object>> lines) {
        BigDecimal amount = BigDecimal.ZERO;
        int qty = 0;
        for (Map<String, Object> line : lines) {
            int salePageId = integer(line, "salePageId");
            if (!inPromotion(promotion, salePageId)) {
                continue;
            }
            Map<String, Object> sku = sku(data, salePageId, integer(line, "skuId"));
            if (sku == null || integer(sku, "stock") <= 0) {
                continue;
            }
            amount = amount.add(BigDecimal.valueOf(number(sku, "price")).multiply(BigDecimal.valueOf(integer(line, "qty"))));
            qty += integer(line, "qty");
        }
        if (qty == 0) {
            return null;
        }
        boolean byQty = byQty(promotion);
        BigDecimal reached = byQty ? BigDecimal.valueOf(qty) : amount;
        Map<String, Object> best = null;
        Map<String, Object> next = null;
        for (Map<String, Object> rule : maps(promotion.get("rules"))) {
            BigDecimal threshold = BigDecimal.valueOf(number(rule, "threshold"));
            if (reached.compareTo(threshold) >= 0) {
                if (best == null || threshold.compareTo(BigDecimal.valueOf(number(best, "threshold"))) > 0) {
                    best = rule;
                }
            } else if (next == null || threshold.compareTo(BigDecimal.valueOf(number(next, "threshold"))) < 0) {
                next = rule;
            }
        }
        BigDecimal discount = best == null ? BigDecimal.ZERO : discount(promotion, best, amount);

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("PromotionId", integer(promotion, "id"));
        result.put("Title", string(promotion, "name"));
        result.put("PromotionTypeTitle", byQty ? "Quantity offer" : "Spend offer");
        result.put("PromotionConditionTypeDef", string(promotion, "conditionType"));
        result.put("PromotionConditionDiscountTypeDef", string(promotion, "discountType"));
        result.put("CalculateTypeDef", "Compatible");
        result.put("PayShippingTargetTypeDef", "");
        result.put("CanUseECoupon", true);
        result.put("IsPromotionEngine", false);
        result.put("IsPromotionMatchCondition", best != null);
        result.put("DiscountPrice", discount);
        Map<String, Object> shown = best != null ? best : next;
        result.put("PromotionConditionTitle", condition(byQty, shown));
        // what is still missing for the lowest rule not reached yet ("" when none is left)
        String missingText = "";
        if (next != null) {
            BigDecimal missing = BigDecimal.valueOf(number(next, "threshold")).subtract(reached);
            missingText = (byQty ? missing.intValue() + " more item(s)" : money(missing) + " more") + " for " + offer(promotion, next);
        }
        result.put("PromotionDiscountTitle", best != null ? "Saved " + money(discount) : missingText);
        result.put("RecommendConditionTitle", missingText);
        return result;
    }

    /** A total-quantity or reach-quantity rule counts items; the others count the amount. */
    private static boolean byQty(Map<String, Object> promotion) {
        return "TotalQty".equals(string(promotion, "conditionType")) || "ReachQty".equals(string(promotion, "conditionType"));
    }

    /** A reach-quantity promotion of the cart with the cart's sale pages it covers. */
    private static Map<String, Object> reachQtyPromotion(Map<String, Object> promotion, List<Map<String, Object>> groupList) {
        List<Map<String, Object>> salePages = new ArrayList<>();
        for (Map<String, Object> group : groupList) {
            for (Map<String, Object> salePage : maps(group.get("SalePageList"))) {
                if (inPromotion(promotion, integer(salePage, "SalePageId"))) {
                    salePages.add(salePage);
                }
            }
        }
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("PromotionId", integer(promotion, "id"));
        entry.put("Title", string(promotion, "name"));
        entry.put("SalePageList", salePages);
        return entry;
    }

    static BigDecimal discount(Map<String, Object> promotion, Map<String, Object> rule, BigDecimal amount) {
        if ("DiscountRate".equals(string(promotion, "discountType"))) {
            BigDecimal rate = BigDecimal.valueOf(number(rule, "discountRate"));
            return amount.subtract(amount.multiply(rate)).setScale(0, RoundingMode.HALF_UP);
        }
        return BigDecimal.valueOf(number(rule, "discount"));
    }

    private static String condition(boolean byQty, Map<String, Object> rule) {
        BigDecimal threshold = BigDecimal.valueOf(number(rule, "threshold"));
        return byQty ? "Buy " + threshold.intValue() + " or more" : "Spend " + money(threshold);
    }

    private static String offer(Map<String, Object> promotion, Map<String, Object> rule) {
        if ("DiscountRate".equals(string(promotion, "discountType"))) {
            int percent = 100 - (int) Math.round(number(rule, "discountRate") * 100);
            return percent + "% off";
        }
        return money(BigDecimal.valueOf(number(rule, "discount"))) + " off";
    }

    private static String money(BigDecimal value) {
        return "NT$" + value.setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Points: the signed-in member's balance (less what point exchanges spent); what the cart's points-pay lines
     * leave of it (left) is worth pointsPerDollar points a dollar, up to maxPointsShare of the total; hidden for a guest.
     */
    private static Map<String, Object> loyaltyPoint(StubState state, Map<String, Object> settings, BigDecimal subTotal,
                                                    int balance, int left) {
        BigDecimal perDollar = BigDecimal.valueOf(integer(settings, "pointsPerDollar"));
        BigDecimal byPoints = BigDecimal.valueOf(left).divide(perDollar, 0, RoundingMode.DOWN);
        BigDecimal byShare = subTotal.multiply(BigDecimal.valueOf(number(settings, "maxPointsShare")))
                .setScale(0, RoundingMode.DOWN);
        Map<String, Object> ratio = new LinkedHashMap<>();
        ratio.put("Points", perDollar);
        ratio.put("Dollars", BigDecimal.ONE);
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("DisplayType", !state.signedIn() ? "Hide" : left > 0 ? "RedeemPartialOrAllPoints" : "Unavailable");
        point.put("LoyaltyPointConvertRatio", ratio);
        point.put("TotalBalancePoint", BigDecimal.valueOf(balance));
        point.put("DiscountPrice", byPoints.min(byShare));
        point.put("IsUsing", false);
        point.put("CheckoutPoints", BigDecimal.ZERO);
        point.put("CheckoutDiscountPrice", BigDecimal.ZERO);
        point.put("Prompt", perDollar.toPlainString() + " points = NT$1");
        point.put("RuleDescription", "Points pay up to " + Math.round(number(settings, "maxPointsShare") * 100)
                + "% of the order.");
        point.put("Description", "You have " + balance + " points.");
        return point;
    }

    /** The delivery periods of a regular-order product (one with "deliveryPeriods"); none for the others. */
    private static List<Map<String, Object>> deliveryPeriods(Map<String, Object> product) {
        List<Map<String, Object>> periods = new ArrayList<>();
        for (Map<String, Object> period : maps(product.get("deliveryPeriods"))) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("PeriodTypeDef", string(period, "typeDef"));
            entry.put("PeriodValue", string(period, "value"));
            entry.put("PeriodName", string(period, "name"));
            periods.add(entry);
        }
        return periods;
    }

    private static BigDecimal unReachAmount(Map<String, Object> settings, BigDecimal subTotal) {
        BigDecimal threshold = BigDecimal.valueOf(number(settings, "buyExtraThreshold"));
        return threshold.subtract(subTotal).max(BigDecimal.ZERO);
    }

    /**
     * The extra-purchase offer: sale pages in stock that are not in the cart; the threshold offer
     * only once the cart reaches the "cart" block's buyExtraThreshold.
     */
    static Map<String, Object> extraGroup(ShopData data, StubState state, boolean threshold) {
        Map<String, Object> cart = map(cart(data, state).get("Data"));
        if (threshold && ((BigDecimal) cart.get("UnReachPurchaseExtraAmount")).signum() > 0) {
            return null;
        }
        List<Map<String, Object>> salePages = new ArrayList<>();
        for (Map<String, Object> product : data.list("products")) {
            int salePageId = integer(product, "salePageId");
            boolean inCart;
            synchronized (state) {
                inCart = state.cart.stream().anyMatch(line -> ((Number) line.get("salePageId")).intValue() == salePageId);
            }
            Map<String, Object> sku = firstInStock(product);
            if (!inCart && sku != null) {
                Map<String, Object> salePage = salePage(data, product, sku, 1);
                salePage.put("IsPurchaseExtra", true);
                salePages.add(salePage);
            }
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("TemperatureTypeDef", "Normal");
        group.put("SalePageList", salePages.subList(0, Math.min(salePages.size(), integer(data.object("cart"), "buyExtraCount"))));
        return group;
    }

    // ---- the promotion engine ----

    private static Map<String, Object> category(int id, String name, int count) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("Id", id);
        category.put("Name", name);
        category.put("Count", count);
        return category;
    }

    private static Map<String, Object> promotionDetail(ShopData data, StubState state, Map<String, Object> promotion) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("PromotionId", integer(promotion, "id"));
        detail.put("Name", string(promotion, "name"));
        detail.put("Description", string(promotion, "description"));
        detail.put("TypeDef", string(promotion, "typeDef"));
        detail.put("ConditionTypeDef", string(promotion, "conditionType"));
        detail.put("DiscountTypeDef", string(promotion, "discountType"));
        List<String> rules = new ArrayList<>();
        boolean byQty = byQty(promotion);
        for (Map<String, Object> rule : maps(promotion.get("rules"))) {
            rules.add(condition(byQty, rule) + ": " + offer(promotion, rule));
        }
        detail.put("Rules", rules);
        // the promotion-engine page (PromotionEngineDetailData) reads the same rules under these names
        detail.put("Rule", String.join("\n", rules));
        detail.put("RuleList", rules);
        detail.put("DiscountDescription", offer(promotion, maps(promotion.get("rules")).get(0)) + " the total of the promotion's products");
        detail.put("NoteList", List.of("Only the products listed on this promotion's page count."));
        detail.put("PromotionEngineType", string(promotion, "typeDef"));
        detail.put("PromotionTopLabel", string(promotion, "name"));
        detail.put("StartDateTime", CouponRest.date(promotion, "startTime"));
        detail.put("EndDateTime", CouponRest.date(promotion, "endTime"));
        detail.put("IsMatchedUserScopes", matchedUserScopes(data, state, promotion));
        // one tab: all the promotion's products, under the promotion's id as tag
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("TagId", String.valueOf(integer(promotion, "id")));
        group.put("Title", "All products");
        group.put("ColorCode", "#E53935");
        detail.put("GroupList", List.of(group));
        // the categories of the promotion's products, after an "all" entry (id 0) with the count of all of them
        List<Map<String, Object>> categories = new ArrayList<>();
        List<Map<String, Object>> all = promotionProducts(data, promotion, 0);
        categories.add(category(0, "All", all.size()));
        for (Map<String, Object> shopCategory : data.list("categories")) {
            int count = promotionProducts(data, promotion, integer(shopCategory, "id")).size();
            if (count > 0 && integer(shopCategory, "parentId") != 0) {
                categories.add(category(integer(shopCategory, "id"), string(shopCategory, "name"), count));
            }
        }
        detail.put("CategoryList", categories);
        List<Map<String, Object>> tiers = new ArrayList<>();
        List<Object> tierNames = values(promotion.get("memberTiers"));
        for (int i = 0; i < tierNames.size(); i++) {
            Map<String, Object> tier = new LinkedHashMap<>();
            tier.put("CrmShopMemberCardId", i + 1);
            tier.put("CrmShopMemberCardName", tierNames.get(i));
            tier.put("Id", i + 1);
            tiers.add(tier);
        }
        detail.put("PromotionEngineMemberTierList", tiers);
        detail.put("PromotionImageUrl", "");
        return detail;
    }

    private static Map<String, Object> promotionSalePage(ShopData data, Map<String, Object> product) {
        Map<String, Object> salePage = new LinkedHashMap<>();
        int salePageId = integer(product, "salePageId");
        Map<String, Object> sku = firstInStock(product);
        salePage.put("SalePageId", salePageId);
        salePage.put("Title", string(product, "title"));
        salePage.put("Price", BigDecimal.valueOf(number(product, "price")));
        salePage.put("SuggestPrice", BigDecimal.valueOf(number(product, "suggestPrice")));
        salePage.put("PicUrl", "//" + hostOf(data) + "/stub/img/product-" + salePageId + ".png");
        salePage.put("IsSoldOut", sku == null);
        salePage.put("SalePageImageUrl", salePage.get("PicUrl"));
        salePage.put("SellingQty", sku == null ? 0 : integer(sku, "stock"));
        return salePage;
    }

    /** The basket with the promotion's result for it. */
    static Map<String, Object> basket(ShopData data, Map<String, Object> promotion, List<Map<String, Object>> lines) {
        List<Map<String, Object>> salePages = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map<String, Object> line : lines) {
            Map<String, Object> product = data.product(integer(line, "salePageId"));
            Map<String, Object> sku = sku(data, integer(line, "salePageId"), integer(line, "skuId"));
            if (product == null || sku == null) {
                continue;
            }
            Map<String, Object> salePage = salePage(data, product, sku, integer(line, "qty"));
            total = total.add((BigDecimal) salePage.get("TotalPayment"));
            salePages.add(salePage);
        }
        Map<String, Object> result = promotion == null ? null : promotionResult(data, promotion, lines);
        BigDecimal discount = result == null ? BigDecimal.ZERO : (BigDecimal) result.get("DiscountPrice");
        Map<String, Object> basket = new LinkedHashMap<>();
        basket.put("SalePageList", salePages);
        basket.put("TotalDiscount", discount);
        basket.put("TotalPayment", total.subtract(discount));
        basket.put("IsMatched", result != null && Boolean.TRUE.equals(result.get("IsPromotionMatchCondition")));
        basket.put("PromotionConditionTitle", result == null ? "" : result.get("PromotionConditionTitle"));
        basket.put("PromotionDiscountTitle", result == null ? "" : result.get("PromotionDiscountTitle"));
        // the promotion-engine page's names: the total after the discount beside the original total,
        // and what is still missing for the next rule (none: "")
        int qty = lines.stream().mapToInt(line -> integer(line, "qty")).sum();
        boolean matched = Boolean.TRUE.equals(basket.get("IsMatched"));
        basket.put("PromotionId", promotion == null ? 0 : integer(promotion, "id"));
        basket.put("TotalPrice", total.subtract(discount));
        basket.put("TotalOriginalPrice", total);
        basket.put("TotalQty", qty);
        basket.put("PromotionDiscount", discount);
        basket.put("IsReachedDiscountThreshold", matched);
        basket.put("Tags", "");
        if (matched) {
            basket.put("PromotionDiscountTitle", "(saved " + money(discount) + ")");
        } else if (result != null) {
            basket.put("PromotionDiscountTitle", "");
        }
        basket.put("RecommendConditionTitle", result == null ? "" : result.get("RecommendConditionTitle"));
        return basket;
    }

    // ---- lookups ----

    /** The JSON body; the app's Gson converter sends a String body as a JSON string holding the object. */
    private static JsonObject bodyObject(StubBackend.Request request) {
        if (request.body == null || request.body.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(request.body);
        if (element.isJsonPrimitive()) {
            element = JsonParser.parseString(element.getAsString());
        }
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static Map<String, Object> promotion(ShopData data, int id) {
        for (Map<String, Object> promotion : data.list("promotions")) {
            if (integer(promotion, "id") == id) {
                return promotion;
            }
        }
        return null;
    }

    static Map<String, Object> sku(ShopData data, int salePageId, int skuId) {
        Map<String, Object> product = data.product(salePageId);
        if (product == null) {
            return null;
        }
        for (Map<String, Object> sku : maps(product.get("skus"))) {
            if (integer(sku, "skuId") == skuId) {
                return sku;
            }
        }
        return null;
    }

    private static Map<String, Object> firstInStock(Map<String, Object> product) {
        for (Map<String, Object> sku : maps(product.get("skus"))) {
            if (integer(sku, "stock") > 0) {
                return sku;
            }
        }
        return null;
    }

    /** The most of one SKU a cart takes: its stock, capped by the "cart" block's qtyLimit. */
    static int qtyLimit(ShopData data, Map<String, Object> sku) {
        return Math.min(integer(sku, "stock"), integer(data.object("cart"), "qtyLimit"));
    }

    /**
     * For a "PointsPay" line, the id of the sale page's points-pay pair whose field (pointsPayId or pairsPoints) has
     * that value; else 0, the line without a pair.
     */
    private static int pointsPayId(ShopData data, int salePageId, String typeDef, String field, int value) {
        Map<String, Object> product = data.product(salePageId);
        if (!"PointsPay".equals(typeDef) || product == null) {
            return 0;
        }
        for (Map<String, Object> pair : maps(product.get("pointsPayPairs"))) {
            if (integer(pair, field) == value) {
                return integer(pair, "pointsPayId");
            }
        }
        return 0;
    }

    /** The points-pay pair a cart line was added with (null: none). */
    static Map<String, Object> pair(Map<String, Object> product, Map<String, Object> line) {
        for (Map<String, Object> pair : maps(product.get("pointsPayPairs"))) {
            if (integer(line, "pointsPayId") != 0 && integer(pair, "pointsPayId") == integer(line, "pointsPayId")) {
                return pair;
            }
        }
        return null;
    }

    private static Map<String, Object> line(StubState state, int salePageId, int skuId, int pointsPayId) {
        Iterator<Map<String, Object>> it = state.cart.iterator();
        while (it.hasNext()) {
            Map<String, Object> line = it.next();
            if (((Number) line.get("salePageId")).intValue() == salePageId
                    && ((Number) line.get("skuId")).intValue() == skuId && integer(line, "pointsPayId") == pointsPayId) {
                return line;
            }
        }
        return null;
    }

    private static String hostOf(ShopData data) {
        String path = string(data.object("shop"), "imageRoutePath");
        return path.replaceFirst("^https?://", "").replaceFirst("/.*$", "");
    }
}
