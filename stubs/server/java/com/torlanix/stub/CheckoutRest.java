package com.torlanix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.stub.StubBackend.Reply;
import com.torlanix.stub.StubBackend.Request;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the checkout step of the web API (J32-J34): the checkout part of a cart answer (pay types
 * the cart's products allow, card installments, shipping types with their delivery types, the selections,
 * fees and total), the pay-process request (records the order of the cart the stand-in keeps and answers
 * the URL of its checkout page), that page, and the shop's stores for store pick-up. The delivery types,
 * installment plans and cold products come from checkout.json; products, prices and stores from shop.json.
 */
final class CheckoutRest {

    private static JsonObject checkout;

    private CheckoutRest() {
    }

    static void register(StubBackend backend) {
        backend.route("/WebAPI/Checkout/RequestPayProcess", request -> payProcess(backend, request));
        backend.route("/V2/Checkout/Pay", request -> payPage(backend, request));
        backend.route("/WebAPI/Location/GetLocationDetailList", request -> stores(backend, request));
    }

    static synchronized JsonObject checkoutData() {
        if (checkout == null) {
            try (InputStream in = CheckoutRest.class.getResourceAsStream("/com/torlanix/stub/checkout.json")) {
                if (in == null) {
                    throw new IllegalStateException("checkout.json is not on the class path");
                }
                checkout = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return checkout;
    }

    /**
     * Fills the checkout part of a cart answer's Data from the cart the stand-in keeps: CheckoutType (the pay
     * and shipping types every product of the cart allows), SelectedCheckoutPayTypeGroup,
     * SelectedCheckoutShippingTypeGroup, TotalFee and TotalPayment: payable (the subtotal after the cart's promotions,
     * coupon and points) and the fee, which the installment plans divide. The selections are taken from chosen (the
     * app's checkout JSON, may be null): its selected pay type (and installment plan), its selected shipping type and
     * the delivery types marked selected in it; else the first of each.
     */
    static void fillCheckout(StubBackend backend, JsonObject data, JsonObject chosen, BigDecimal payable) {
        List<Map<String, Object>> lines;
        synchronized (backend.state) {
            lines = new ArrayList<>(backend.state.cart);
        }
        BigDecimal subTotal = BigDecimal.ZERO;
        Set<String> payTypes = null;
        Set<String> shippingTypes = null;
        Set<String> temperatures = new LinkedHashSet<>();
        for (Map<String, Object> line : lines) {
            Map<String, Object> product = backend.data.product(((Number) line.get("salePageId")).intValue());
            if (product == null) {
                continue;
            }
            subTotal = subTotal.add(price(product, line).multiply(BigDecimal.valueOf(((Number) line.get("qty")).longValue())));
            payTypes = retain(payTypes, ShopData.values(product.get("payTypes")));
            shippingTypes = retain(shippingTypes, ShopData.values(product.get("shippingTypes")));
            JsonElement temperature = checkoutData().getAsJsonObject("temperatures").get(String.valueOf(product.get("salePageId")));
            temperatures.add(temperature == null ? "Normal" : temperature.getAsString());
        }

        JsonObject chosenShipping = member(chosen, "SelectedCheckoutShippingTypeGroup");
        String chosenProfile = chosenShipping == null ? null : string(chosenShipping, "ShippingProfileTypeDef");
        Set<Long> chosenDeliveries = new LinkedHashSet<>();
        if (chosenShipping != null && chosenShipping.get("DeliveryTypeList") instanceof JsonArray) {
            for (JsonElement each : chosenShipping.getAsJsonArray("DeliveryTypeList")) {
                if (each.getAsJsonObject().has("IsSelected") && each.getAsJsonObject().get("IsSelected").getAsBoolean()) {
                    chosenDeliveries.add(each.getAsJsonObject().get("Id").getAsLong());
                }
            }
        }

        JsonArray shippingList = new JsonArray();
        JsonObject selectedShipping = null;
        for (String profile : shippingTypes == null ? new LinkedHashSet<String>() : shippingTypes) {
            JsonObject group = shippingGroup(backend, profile, temperatures, chosenDeliveries, subTotal);
            group.addProperty("IsRecommand", shippingList.size() == 0);
            shippingList.add(group);
            if (selectedShipping == null || profile.equals(chosenProfile)) {
                selectedShipping = group;
            }
        }
        BigDecimal totalFee = selectedShipping == null ? BigDecimal.ZERO : selectedShipping.get("TotalFee").getAsBigDecimal();
        BigDecimal total = payable.add(totalFee);

        JsonArray payList = new JsonArray();
        for (String payType : payTypes == null ? new LinkedHashSet<String>() : payTypes) {
            payList.add(payType(payType, null, total));
            if ("CreditCardOnce".equals(payType)) {
                for (JsonElement plan : checkoutData().getAsJsonArray("installments")) {
                    payList.add(payType("CreditCardInstallment", plan.getAsJsonObject(), total));
                }
            }
        }
        JsonObject chosenPay = member(chosen, "SelectedCheckoutPayTypeGroup");
        JsonObject selectedPay = payList.size() == 0 ? null : payList.get(0).getAsJsonObject();
        for (JsonElement each : payList) {
            JsonObject pay = each.getAsJsonObject();
            if (chosenPay != null && string(chosenPay, "StatisticsTypeDef").equals(string(pay, "StatisticsTypeDef"))
                    && installmentId(chosenPay) == installmentId(pay)) {
                selectedPay = pay;
            }
        }

        JsonObject checkoutType = new JsonObject();
        checkoutType.addProperty("DisplayMessage", "");
        checkoutType.add("DisplayPayTypeList", payList);
        checkoutType.add("DisplayShippingTypeList", shippingList);
        data.add("CheckoutType", checkoutType);
        data.add("SelectedCheckoutPayTypeGroup", selectedPay);
        data.add("SelectedCheckoutShippingTypeGroup", selectedShipping);
        data.addProperty("TotalFee", totalFee);
        data.addProperty("TotalPayment", total);
    }

    /** One shipping type with the delivery types of the cart's temperatures; one selected per temperature. */
    private static JsonObject shippingGroup(StubBackend backend, String profile, Set<String> temperatures,
                                            Set<Long> chosenDeliveries, BigDecimal subTotal) {
        JsonObject group = new JsonObject();
        group.addProperty("Name", typeDesc(backend, "shippingTypes", profile));
        group.addProperty("ShippingProfileTypeDef", profile);
        JsonArray deliveries = new JsonArray();
        JsonArray known = checkoutData().getAsJsonObject("deliveryTypes").getAsJsonArray(profile);
        BigDecimal fee = BigDecimal.ZERO;
        for (String temperature : temperatures) {
            List<JsonObject> ofTemperature = new ArrayList<>();
            for (JsonElement each : known == null ? new JsonArray() : known) {
                if (temperature.equals(string(each.getAsJsonObject(), "TemperatureTypeDef"))) {
                    ofTemperature.add(each.getAsJsonObject().deepCopy());
                }
            }
            JsonObject selected = ofTemperature.isEmpty() ? null : ofTemperature.get(0);
            for (JsonObject delivery : ofTemperature) {
                if (chosenDeliveries.contains(delivery.get("Id").getAsLong())) {
                    selected = delivery;
                }
            }
            for (JsonObject delivery : ofTemperature) {
                boolean reached = "OverPrice".equals(string(delivery, "FeeTypeDef"))
                        && subTotal.compareTo(delivery.get("OverPrice").getAsBigDecimal()) >= 0;
                delivery.addProperty("IsReachFreeFee", reached);
                delivery.addProperty("ShippingProfileTypeDef", profile);
                delivery.addProperty("IsSelected", delivery == selected);
                deliveries.add(delivery);
            }
            if (selected != null) {
                fee = fee.add(fee(selected));
            }
        }
        group.add("DeliveryTypeList", deliveries);
        group.addProperty("TotalFee", fee);
        return group;
    }

    /** Fixed and weight billing charge their fee, free charges none, over-price none once the cart reaches it. */
    static BigDecimal fee(JsonObject delivery) {
        String feeType = string(delivery, "FeeTypeDef");
        if ("Free".equals(feeType) || ("OverPrice".equals(feeType) && delivery.get("IsReachFreeFee").getAsBoolean())) {
            return BigDecimal.ZERO;
        }
        return delivery.get("Fee").getAsBigDecimal();
    }

    private static JsonObject payType(String typeDef, JsonObject plan, BigDecimal total) {
        JsonObject pay = new JsonObject();
        pay.addProperty("StatisticsTypeDef", typeDef);
        String name = checkoutData().getAsJsonObject("payTypeNames").get(typeDef).getAsString();
        if (plan != null) {
            int count = plan.get("InstallmentCount").getAsInt();
            JsonObject installment = plan.deepCopy();
            installment.addProperty("EachInstallmentPrice", total.divide(BigDecimal.valueOf(count), 0, RoundingMode.UP));
            pay.add("InstallmentType", installment);
            name = name + " (" + count + ")";
        }
        pay.addProperty("DisplayName", name);
        return pay;
    }

    /** The checkout JSON (the cart's Data with the selections) comes in; the order of the kept cart is recorded. */
    private static Reply payProcess(StubBackend backend, Request request) {
        JsonObject chosen = request.body.isBlank() ? new JsonObject() : JsonParser.parseString(request.body).getAsJsonObject();
        JsonObject order = CartRest.withCheckout(backend, CartRest.cart(backend.data, backend.state), chosen).getAsJsonObject("Data");
        JsonObject pay = member(order, "SelectedCheckoutPayTypeGroup");
        JsonObject shipping = member(order, "SelectedCheckoutShippingTypeGroup");
        if (order.get("TotalQty").getAsInt() == 0) {
            return Reply.envelope(StartupRest.FAIL, "Your cart is empty.", null);
        }
        if (pay == null || shipping == null) {
            return Reply.envelope(StartupRest.FAIL, "No way to pay or ship this cart.", null);
        }
        Map<String, Object> record = new LinkedHashMap<>();
        List<Long> deliveryTypeIds = new ArrayList<>();
        for (JsonElement each : shipping.getAsJsonArray("DeliveryTypeList")) {
            if (each.getAsJsonObject().get("IsSelected").getAsBoolean()) {
                deliveryTypeIds.add(each.getAsJsonObject().get("Id").getAsLong());
            }
        }
        synchronized (backend.state) {
            record.put("id", backend.state.orders.size() + 1);
            record.put("payType", string(pay, "StatisticsTypeDef"));
            record.put("shippingType", string(shipping, "ShippingProfileTypeDef"));
            record.put("deliveryTypeIds", deliveryTypeIds);
            record.put("total", order.get("TotalPayment").getAsBigDecimal());
            // the points the order's points-pay lines take
            int points = -order.getAsJsonObject("LoyaltyPoint").getAsJsonObject("TotalPointsPay").get("TotalPoints").getAsInt();
            record.put("points", points);
            backend.state.pointsSpent += points;
            backend.state.orders.add(record);
        }
        return Reply.envelope(StartupRest.OK, "", backend.baseUrl() + "/V2/Checkout/Pay?orderId=" + record.get("id"));
    }

    /** The checkout web page of a recorded order. */
    private static Reply payPage(StubBackend backend, Request request) {
        int id = request.intParam("orderId", 0);
        Map<String, Object> order;
        synchronized (backend.state) {
            order = id > 0 && id <= backend.state.orders.size() ? backend.state.orders.get(id - 1) : null;
        }
        if (order == null) {
            return Reply.status(404, "no order " + id);
        }
        String html = "<html><body><h1>Order " + id + "</h1><p>Pay with " + order.get("payType") + "</p><p>Total "
                + ((BigDecimal) order.get("total")).stripTrailingZeros().toPlainString() + "</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** The shop's stores with these ids ("locationIdList"), all of them for an empty list. */
    private static Reply stores(StubBackend backend, Request request) {
        JsonObject body = request.json();
        Set<Integer> ids = new LinkedHashSet<>();
        if (body.get("locationIdList") instanceof JsonArray) {
            for (JsonElement each : body.getAsJsonArray("locationIdList")) {
                ids.add(each.getAsInt());
            }
        }
        List<Map<String, Object>> stores = new ArrayList<>();
        for (Map<String, Object> store : backend.data.list("stores")) {
            if (ids.isEmpty() || ids.contains(ShopData.integer(store, "id"))) {
                Map<String, Object> location = new LinkedHashMap<>();
                location.put("Id", ShopData.integer(store, "id"));
                location.put("Name", store.get("name"));
                location.put("Address", store.get("address"));
                location.put("Tel", store.get("phone"));
                location.put("Latitude", store.get("latitude"));
                location.put("Longitude", store.get("longitude"));
                stores.add(location);
            }
        }
        return Reply.envelope(StartupRest.OK, "", stores);
    }

    private static BigDecimal price(Map<String, Object> product, Map<String, Object> line) {
        Map<String, Object> pair = CartRest.pair(product, line);
        if (pair != null) {
            return new BigDecimal(String.valueOf(pair.get("pairsPrice")));
        }
        Object skuId = line.get("skuId");
        for (Map<String, Object> sku : ShopData.maps(product.get("skus"))) {
            if (skuId instanceof Number && ShopData.integer(sku, "skuId") == ((Number) skuId).intValue()) {
                return new BigDecimal(String.valueOf(sku.get("price")));
            }
        }
        return new BigDecimal(String.valueOf(product.get("price")));
    }

    private static Set<String> retain(Set<String> kept, List<Object> allowed) {
        Set<String> next = new LinkedHashSet<>();
        for (Object each : allowed) {
            if (kept == null || kept.contains(String.valueOf(each))) {
                next.add(String.valueOf(each));
            }
        }
        return next;
    }

    private static String typeDesc(StubBackend backend, String list, String typeDef) {
        for (Map<String, Object> type : backend.data.list(list)) {
            if (typeDef.equals(type.get("typeDef"))) {
                return ShopData.string(type, "typeDesc");
            }
        }
        return typeDef;
    }

    private static long installmentId(JsonObject pay) {
        JsonObject installment = member(pay, "InstallmentType");
        return installment == null ? 0 : installment.get("Id").getAsLong();
    }

    private static JsonObject member(JsonObject object, String name) {
        return object != null && object.get(name) instanceof JsonObject ? object.getAsJsonObject(name) : null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
