package com.torlanix.stub;

import static com.torlanix.stub.GraphQlData.obj;
import static com.torlanix.stub.ShopData.bool;
import static com.torlanix.stub.ShopData.integer;
import static com.torlanix.stub.ShopData.maps;
import static com.torlanix.stub.ShopData.number;
import static com.torlanix.stub.ShopData.values;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torlanix.stub.StubBackend.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the product page's legacy web API calls (CdnService.getSalePageV2Info,
 * WebApiService.getSalePageRealTimeData and getSellingQty), computed from the products of the data
 * file: one SKU level "Option" whose options are the SKU names, stock per SKU, and a state of
 * NoStart (coming soon), SoldOut (no stock left) or Normal, and the promotions of the data file that
 * name the product.
 */
final class SalePageRest {

    private SalePageRest() {
    }

    static void register(StubBackend backend) {
        ShopData data = backend.data;

        backend.route("/WebAPI/SalePage/GetSalePageV2Info", request -> {
            String id = request.param("salePageId");
            Map<String, Object> product = id != null && id.trim().matches("\\d+")
                    ? data.product(Integer.parseInt(id.trim())) : null;
            if (product == null) {
                return Reply.envelope(StartupRest.FAIL, "No such sale page", null);
            }
            return Reply.envelope(StartupRest.OK, "", mainInfo(backend, data, product));
        });

        backend.route("/WebAPI/SalePage/GetSalePageRealTimeData", request -> {
            String id = request.param("salePageId");
            Map<String, Object> product = id != null && id.trim().matches("\\d+")
                    ? data.product(Integer.parseInt(id.trim())) : null;
            if (product == null) {
                return Reply.json(obj("ReturnCode", StartupRest.FAIL));
            }
            return Reply.json(obj("ReturnCode", StartupRest.OK, "Price", product.get("price"),
                    "SuggestPrice", product.get("suggestPrice"), "StatusDef", status(product), "StockQty", stock(product)));
        });

        // body: the SKU ids, e.g. [1011, 1012]
        backend.route("/WebAPI/SalePage/GetSellingQty", request -> {
            List<Object> answer = new ArrayList<>();
            JsonElement body = request.body.isBlank() ? null : JsonParser.parseString(request.body);
            if (body != null && body.isJsonArray()) {
                for (JsonElement skuId : body.getAsJsonArray()) {
                    Map<String, Object> sku = sku(data, skuId.getAsInt());
                    int stock = sku == null ? 0 : integer(sku, "stock");
                    answer.add(obj("SaleProductSKUId", skuId.getAsInt(), "SellingQty", stock, "StockQty", stock));
                }
            }
            return Reply.json(answer);
        });
    }

    private static Map<String, Object> mainInfo(StubBackend backend, ShopData data, Map<String, Object> product) {
        int id = integer(product, "salePageId");
        // The page adds "https:" before a picture path and ".png" after it.
        String pictures = backend.baseUrl().replaceFirst("^https?:", "") + "/stub/img/sp" + id;
        List<Object> images = List.of(obj("PicUrl", pictures), obj("PicUrl", pictures + "-2"));
        List<Object> skus = new ArrayList<>();
        List<Object> options = new ArrayList<>();
        for (Map<String, Object> sku : maps(product.get("skus"))) {
            skus.add(obj("SaleProductSKUId", integer(sku, "skuId"), "Price", sku.get("price"),
                    "SuggestPrice", product.get("suggestPrice"), "StockQty", integer(sku, "stock"),
                    "MaxQty", 10, "PropertyNameSet", sku.get("name")));
            options.add(obj("Name", sku.get("name"), "PropertyNameSet", sku.get("name")));
        }
        List<Object> promotions = new ArrayList<>();
        for (Map<String, Object> promotion : data.list("promotions")) {
            if (ShopData.ids(promotion.get("salePageIds")).contains(id)) {
                List<Object> tiers = new ArrayList<>();
                for (Object tier : values(promotion.get("memberTiers"))) {
                    tiers.add(obj("CrmShopMemberCardName", tier));
                }
                promotions.add(obj("Id", integer(promotion, "id"), "Title", promotion.get("name"),
                        "TypeDef", promotion.get("typeDef"), "DiscountTypeDef", promotion.get("discountType"),
                        "IsPromotionEngine", true, "StartDateTime", CouponRest.date(promotion, "startTime"),
                        "EndDateTime", CouponRest.date(promotion, "endTime"), "PromotionTargetMemberTierList", tiers));
            }
        }
        List<Object> gifts = new ArrayList<>();
        for (Map<String, Object> gift : maps(product.get("gifts"))) {
            gifts.add(obj("SalePageId", integer(gift, "salePageId"), "Title", data.product(integer(gift, "salePageId")).get("title"),
                    "PicUrl", backend.baseUrl().replaceFirst("^https?:", "") + "/stub/img/sp" + integer(gift, "salePageId")));
        }
        List<Object> pointsPay = new ArrayList<>();
        for (Map<String, Object> pair : maps(product.get("pointsPayPairs"))) {
            pointsPay.add(pointsPayPair(pair));
        }
        Map<String, Object> category = data.category(integer(product, "categoryId"));
        return obj("Id", id, "ShopId", data.shopId(), "ShopName", data.object("shop").get("name"),
                "ShopCategoryId", integer(product, "categoryId"), "CategoryName", category == null ? null : category.get("name"),
                "Title", product.get("title"), "ShortDescription", "<ul><li>" + product.get("description") + "</li></ul>",
                "SubDescript", "", "SaleProductDescContent", "<html><body><p>" + product.get("description") + "</p></body></html>",
                "SecondScreenYoutubeURL", null, "SuggestPrice", product.get("suggestPrice"), "Price", product.get("price"),
                "HasSKU", skus.size() > 1, "IsShowStockQty", true, "IsShareToBuy", bool(product, "isShareToBuy"),
                "IsAPPOnlyPromotion", false, "IsPurchaseExtra", false, "CanOverseaShipping", false,
                "StatusDef", status(product), "SalePageKindDef", "Normal",
                "FreeShippingTag", number(product, "price") >= 1000 ? "Free shipping" : null,
                "ImageList", images, "MainImageList", images, "SKUPropertySetList", skus,
                "PointsPayPairsList", pointsPay, "SalePageGiftList", gifts, "PromotionList", promotions,
                "MajorList", List.of(obj("ShippingTypeDef", 0, "Title", "",
                        "SKUList", skus.size() > 1 ? List.of(obj("Title", "Option", "PropertyList", options)) : List.of())));
    }

    private static String status(Map<String, Object> product) {
        return bool(product, "isComingSoon") ? "NoStart" : stock(product) == 0 ? "SoldOut" : "Normal";
    }

    private static int stock(Map<String, Object> product) {
        int stock = 0;
        for (Map<String, Object> sku : maps(product.get("skus"))) {
            stock += integer(sku, "stock");
        }
        return stock;
    }

    private static Map<String, Object> sku(ShopData data, int skuId) {
        for (Map<String, Object> product : data.list("products")) {
            for (Map<String, Object> sku : maps(product.get("skus"))) {
                if (integer(sku, "skuId") == skuId) {
                    return sku;
                }
            }
        }
        return null;
    }

    /** A product's points-pay pair as the REST answers hold it (PointsPayPairs), on the sale page and on a cart line. */
    static Map<String, Object> pointsPayPair(Map<String, Object> pair) {
        return obj("PointsPayId", integer(pair, "pointsPayId"), "PairsPoints", integer(pair, "pairsPoints"),
                "PairsPrice", pair.get("pairsPrice"));
    }
}
