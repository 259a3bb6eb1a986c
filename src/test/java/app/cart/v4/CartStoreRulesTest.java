/*
 * Checks how ShoppingCartV4Store edits a cart stored from JSON before the checkout JSON is
 * produced from it. Setup saves a cart whose loyalty points are not in use and whose gift coupon 7
 * is selected while coupon 8 is not. Each test changes the store through its setters, then reads
 * the result back from the parsed cart or from getCheckoutJson().
 */
package app.cart.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.startup.AppContextHolder;

import com.torlanix.data.model.shoppingcart.v4.LoyaltyPoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.torlanix.StubBackendRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.HashMap;

/** Rules of the stored cart the checkout JSON is built from (J25 points, gift coupons). */
@RunWith(StubBackendRunner.class)
@Config(application = Application.class)
public class CartStoreRulesTest {

    private ShoppingCartV4Store store;

    @Before
    public void storeCart() {
        // The application context is put in AppContextHolder before the store is built and fed
        // JSON.
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        store = new ShoppingCartV4Store();
        store.saveJson("{\"ReturnCode\":\"API0001\",\"Data\":{\"LoyaltyPoint\":{\"IsUsing\":false},"
                + "\"GiftECouponList\":[{\"Id\":7,\"IsSelected\":true},{\"Id\":8,\"IsSelected\":false}]}}");
    }

    @Test
    public void pointsChosenInTheDialogAreStoredAsDeductions() {
        // Points 150 and a price of 15 are passed as positive amounts and come back below as −150
        // and −15, stored as deductions.
        store.setLoyaltyPoints(new BigDecimal("150"), new BigDecimal("15"));
        store.setLoyaltyPointUsing(true);

        LoyaltyPoint point = store.getShoppingCart().getShoppingCartData().loyaltyPoint;
        assertEquals(0, new BigDecimal("-150").compareTo(point.checkoutPoints));
        assertEquals(0, new BigDecimal("-15").compareTo(point.checkoutDiscountPrice));
        assertTrue(point.isUsing);
        // The negative points also appear in the checkout JSON, not only in the parsed model.
        assertTrue(store.getCheckoutJson().contains("\"CheckoutPoints\":-150"));
    }

    @Test
    public void onlyTheNamedGiftCouponsChange() {
        HashMap<Long, Boolean> choice = new HashMap<>();
        choice.put(8L, true);
        // The map names only coupon 8, so coupon 7's stored selection must survive unchanged.
        store.selectGiftECoupons(choice);

        String json = store.getCheckoutJson();
        assertTrue(json.contains("{\"Id\":7,\"IsSelected\":true}"));
        assertTrue(json.contains("{\"Id\":8,\"IsSelected\":true}"));
    }
}
