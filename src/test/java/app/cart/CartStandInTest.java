/*
 * Drives the cart endpoints through the app's TorlaNixApiClient against the stub backend, which
 * setup starts before each test. Setup empties the backend's cart, then installs a fresh client
 * whose shopping-cart service points at that backend. The test adds, updates and deletes items
 * through the client's static methods. After each step, cart() fetches the whole cart again, so
 * totals, promotion flags and quantities are checked as the backend computed them. tearDown clears
 * the shared client instance.
 */
package app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.ShoppingCartService;
import com.torlanix.stub.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * J24 against the stand-in: the cart the app's TorlaNixApiClient fetches lists what was added with the
 * stand-in's totals, follows quantity changes within the limit, shows a promotion met with its discount and
 * one not met with what is missing, and drops a deleted item.
 */
@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class CartStandInTest {

    @Before
    public void pointClientAtStandIn() {
        // start() returns the host the backend listens on, and the Retrofit base URL is built from
        // it.
        String host = StubBackend.start();
        // The cart is cleared while holding the lock of the backend's state object, the same
        // monitor PayProcessTest holds when it edits that cart, so no test sees lines left by an
        // earlier one.
        synchronized (StubBackend.get().state) {
            StubBackend.get().state.cart.clear();
        }
        // The static instance is replaced on every run; the static helpers used below read their
        // service from this instance.
        TorlaNixApiClient.instance = new TorlaNixApiClient();
        // The Gson converter maps the JSON replies onto the model classes. The RxJava2 adapter
        // makes each service call return an observable that the test waits on with
        // blockingFirst().
        TorlaNixApiClient.instance.shoppingCartService = new Retrofit.Builder()
                .baseUrl("https://" + host + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ShoppingCartService.class);
    }

    @After
    public void tearDown() {
        // Cleared after every test so no later test reuses a client bound to this run's host.
        TorlaNixApiClient.instance = null;
    }

    private static ShoppingCartData cart() {
        // blockingFirst() waits for the single reply. Shop id 1 matches the id passed to every
        // add, update and delete call in this class.
        ShoppingCartV4 answer = TorlaNixApiClient.instance.shoppingCartService.getShoppingCart(1).blockingFirst();
        assertEquals("API0001", answer.getReturnCode());
        return answer.getShoppingCartData();
    }

    /**
     * Finds a promotion by id with a linear scan and fails with an AssertionError naming the id
     * rather than returning null.
     */
    private static PromotionList promotion(ShoppingCartData cart, int id) {
        for (PromotionList promotion : cart.promotionList) {
            if (promotion.promotionId == id) {
                return promotion;
            }
        }
        throw new AssertionError("promotion " + id + " not in the cart");
    }

    @Test
    public void cartFollowsAddQuantityAndDelete() {
        // T-shirt M (390) and a ceramic mug (320)
        assertEquals("API0001", TorlaNixApiClient.addToShoppingCart(1, 101, 1012, 1, "", 0).blockingFirst().ReturnCode);
        assertEquals("API0001", TorlaNixApiClient.addToShoppingCart(1, 107, 1071, 1, "", 0).blockingFirst().ReturnCode);

        ShoppingCartData cart = cart();
        SalePageList shirt = cart.salePageGroupList.get(0).salePageList.get(0);
        assertEquals(2, cart.salePageGroupList.get(0).salePageList.size());
        assertEquals("Cotton T-Shirt", shirt.title);
        // 390 for the shirt plus 320 for the mug gives 710. compareTo is used so the comparison
        // ignores the BigDecimal scale.
        assertEquals(0, new BigDecimal("710").compareTo(cart.totalPrice));
        // under 1,000: no promotion met, shipping fee charged
        PromotionList spend = promotion(cart, 601);
        assertFalse(spend.isPromotionMatchCondition);
        // The missing amount 610 equals 1,000 − 390, the shirt's price alone.
        assertEquals("NT$610 more for NT$100 off", spend.promotionDiscountTitle);
        assertFalse(promotion(cart, 602).isPromotionMatchCondition);
        // Payment 770 is the 710 total plus a 60 shipping fee.
        assertEquals(0, new BigDecimal("770").compareTo(cart.totalPayment));

        // three shirts: 1,170 reaches the NT$100 rule, free shipping
        ReturnCode raised = TorlaNixApiClient.updateShoppingCartItem(1, 101, 1012, 3, "", 0).blockingFirst();
        assertEquals("API0001", raised.ReturnCode);
        cart = cart();
        spend = promotion(cart, 601);
        assertTrue(spend.isPromotionMatchCondition);
        assertEquals("Saved NT$100", spend.promotionDiscountTitle);
        // Three shirts make 1,170, and 1,170 + 320 gives the 1,490 total price.
        assertEquals(0, new BigDecimal("1490").compareTo(cart.totalPrice));
        // 1,490 minus the NT$100 discount gives 1,390, with no shipping fee added.
        assertEquals(0, new BigDecimal("1390").compareTo(cart.totalPayment));

        // the M size has 5 in stock: 6 is refused and the cart keeps 3
        assertEquals("API5102", TorlaNixApiClient.updateShoppingCartItem(1, 101, 1012, 6, "", 0).blockingFirst().ReturnCode);
        assertEquals(3, cart().salePageGroupList.get(0).salePageList.get(0).qty);

        assertEquals("API0001", TorlaNixApiClient.deleteShoppingCartItem(1, 107, 1071, 1, "", 0).blockingFirst().ReturnCode);
        cart = cart();
        // Deleting the mug leaves a single line, the shirt (sale page 101).
        assertEquals(1, cart.salePageGroupList.get(0).salePageList.size());
        assertEquals(101, cart.salePageGroupList.get(0).salePageList.get(0).salePageId);
    }
}
