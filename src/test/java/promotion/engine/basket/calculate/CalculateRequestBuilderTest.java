/*
 * Builds a CalculateRequestBuilder for shop 2 and promotion 77 and adds three sale pages; the
 * first and third share sale page 10 and SKU 100. It then reads back the reversed list and
 * serializes the basket item with the app's Gson.
 */
package promotion.engine.basket.calculate;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.torlanix.StubBackendRunner;
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.math.BigDecimal;
import java.util.List;

import app.util.DeviceInfo;

/** J27: the promotion basket merges a repeated SKU, lists newest first and sends promotion and shop in their fields. */
@RunWith(StubBackendRunner.class)
public class CalculateRequestBuilderTest {

    @Test
    public void basketMergesRepeatedSkuAndSendsPromotionAndShop() {
        CalculateRequestBuilder basket = new CalculateRequestBuilder(2, 77);
        basket.addSalePage(10, 100, 2, new BigDecimal("250"), "//img/10.png", "Red", "Mug", 5, "T1");
        basket.addSalePage(11, 110, 1, new BigDecimal("90"), "//img/11.png", "L", "Shirt", 3, "");
        // This has the same sale page and SKU as the first add, so the quantities merge (2 + 3 =
        // 5) instead of making a third entry.
        basket.addSalePage(10, 100, 3, new BigDecimal("250"), "//img/10.png", "Red", "Mug", 5, "T1");

        List<PromotionEngineCalculateSalePage> pages = basket.getReversedSalePages();
        assertEquals(2, pages.size());
        // Reversing puts page 11 first. The merged page keeps its first position, so it ends up at
        // index 1.
        assertEquals(11L, pages.get(0).getSalePageId());
        // An empty tag is still stored, as a one-element list.
        assertEquals("", pages.get(0).getSalePagePromotionTags().get(0));
        assertEquals(5, pages.get(1).getQty());
        assertEquals("T1", pages.get(1).getSalePagePromotionTags().get(0));

        // Serializing checks the JSON field names PromotionId and ShopId, not only the getters.
        JsonObject request = DeviceInfo.INSTANCE.getGson().toJsonTree(basket.getMBasketItem()).getAsJsonObject();
        assertEquals(77, request.get("PromotionId").getAsInt());
        assertEquals(2, request.get("ShopId").getAsInt());
    }
}
