/*
 * Checks that Gson fills ShoppingCartV4 from a cart answer by its capitalised JSON keys. The check
 * runs down through the data, the checkout type, the sale-page groups, their items and the
 * e-coupon details. It also checks that TemperatureTypeDef.from maps strings to enum values, with
 * Unknown for names that match nothing.
 */
package com.torlanix.data.model.shoppingcart.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class ShoppingCartV4ParseTest {

    /**
     * TotalPayment has a fraction, and the coupon's end date uses the /Date(millis+offset)/ form
     * that the model's date type reads.
     */
    private static final String CART = "{\"ReturnCode\":\"API0001\",\"Message\":\"\",\"Data\":{"
            + "\"ShopName\":\"Shop\",\"TotalQty\":3,\"TotalPayment\":1250.5,\"SelectedECouponSlaveId\":77,"
            + "\"CheckoutType\":{\"IsTotalPriceOverShippingLimit\":true,\"DisplayMessage\":\"over limit\"},"
            + "\"SalePageGroupList\":[{\"TemperatureTypeDef\":\"Freezer\",\"SalePageList\":["
            + "{\"SalePageId\":11,\"SaleProductSKUId\":22,\"Title\":\"Fish\",\"Qty\":3,\"Price\":400}]}],"
            + "\"ECouponCouponDetailList\":[{\"Id\":77,\"UsingEndDateTime\":\"/Date(1500000000000+0800)/\"}]}}";

    @Test
    public void cartAnswerFillsTheModelByItsJsonKeys() {
        ShoppingCartV4 cart = new Gson().fromJson(CART, ShoppingCartV4.class);

        assertEquals("API0001", cart.getReturnCode());
        ShoppingCartData data = cart.getShoppingCartData();
        assertEquals(3, data.getTotalQty());
        // BigDecimal.equals compares scale too, so the parsed value must be 1250.5 with exactly
        // one decimal place.
        assertEquals(new BigDecimal("1250.5"), data.getTotalPayment());
        assertEquals(77L, data.getSelectedECouponSlaveId());
        assertTrue(data.checkoutType.isTotalPriceOverShippingLimit);
        SalePageGroupList group = data.getSalePageGroupList().get(0);
        assertEquals(TemperatureTypeDef.Freezer, TemperatureTypeDef.from(group.getTemperatureTypeDef()));
        SalePageList item = group.getSalePageList().get(0);
        assertEquals(11, item.salePageId);
        assertEquals("Fish", item.getTitle());
        // Only the millis before the offset become the time; the +0800 suffix does not shift the
        // value.
        assertEquals(1500000000000L, data.getECouponCouponDetailList().get(0).UsingEndDateTime.getTimeLong());
    }

    @Test
    public void unknownTemperatureIsUnknownNotNull() {
        // A name with no matching constant gives Unknown, not null or an exception.
        assertEquals(TemperatureTypeDef.Unknown, TemperatureTypeDef.from("Warm"));
    }
}
