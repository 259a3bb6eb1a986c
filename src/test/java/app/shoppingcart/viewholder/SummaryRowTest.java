/*
 * Checks that the cart summary row shows the totals the stub back end computes for what was added.
 * A @Before step starts the app and empties the shared cart. The test then adds two items through
 * the API client, reads the cart back and inflates the summary layout. It binds SummaryViewHolder
 * to that row and reads its text views.
 */
package app.shoppingcart.viewholder;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.main.module.shoppingcart.R;
import app.shoppingcart.checkout.ShoppingCartDataItem;

import com.torlanix.StubBackendRunner;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


/** J24 (app started as NyApp against the stand-in): the cart's summary row shows the stand-in's totals for what was added. */
@RunWith(StubBackendRunner.class)
public class SummaryRowTest {

    @Before
    public void startApp() {
        // Touching the application makes Robolectric create NyApp, so the API client is filled
        // before any call in the test.
        RuntimeEnvironment.getApplication();
        // The back end answers on other threads, so its cart is cleared while holding the shared
        // state object's lock.
        synchronized (StubBackend.get().state) {
            StubBackend.get().state.cart.clear();
        }
    }

    @Test
    public void summaryShowsTheStandInTotals() {
        // T-shirt M (390) and a ceramic mug (320); under 1,000 the shipping fee is charged
        TorlaNixApiClient.addToShoppingCart(1, 101, 1012, 1, "", 0).blockingFirst();
        // blockingFirst waits for each add to finish, so the cart read next holds both lines.
        TorlaNixApiClient.addToShoppingCart(1, 107, 1071, 1, "", 0).blockingFirst();
        ShoppingCartV4 cart = TorlaNixApiClient.instance.shoppingCartService.getShoppingCart(1).blockingFirst();

        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.shoppingcart_row_summary, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        // Binding fills the inflated row's views in place, so the same row object is read
        // afterwards.
        new SummaryViewHolder(row).bind(new ShoppingCartDataItem(cart.getShoppingCartData(), 0));

        String total = ((TextView) row.findViewById(R.id.sale_item_totalprice)).getText().toString();
        String payment = ((TextView) row.findViewById(R.id.summary_totalpayment)).getText().toString();
        // 390 + 320 = 710, shown with the NT$ prefix and no decimals.
        assertEquals("NT$710", total);
        // the sub-total, before the shipping fee the checkout adds
        assertEquals(0, new java.math.BigDecimal("710").compareTo(cart.getShoppingCartData().subTotalPayment));
        // The payment line shows 710 as well, with no shipping fee added on this row.
        assertEquals("NT$710", payment);
        // The coupon block stays hidden for this cart.
        assertEquals(View.GONE, row.findViewById(R.id.ecoupon_layout).getVisibility());
    }
}
