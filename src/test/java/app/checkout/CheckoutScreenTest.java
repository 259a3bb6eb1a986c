package app.checkout;

import com.torlanix.module.shoppingcart.ui.CartScreenTest;
import com.torlanix.MainScreenRule;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.torlanix.StubBackendRunner;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.Map;

import app.cart.v4.ResourceIdRes;
import app.config.AppSettings;
import app.main.module.shoppingcart.R;
import app.shop.module.shoppingcart.ui.web.CheckoutWebFragment;
import app.shoppingcart.checkout.CheckSalePageFragment;

/**
 * J32/J33 from the cart's next step: checkout lists the pay and shipping types the stand-in allows for
 * the cart, another delivery option comes back chosen, a credit card submit gets the checkout page of
 * the order recorded for the cart's total, and a pay app that is not installed offers its store page.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CheckoutScreenTest {

    private org.robolectric.android.controller.ActivityController<ShoppingCartActivity> controller;
    private ShoppingCartActivity cart;

    @Rule
    public final MainScreenRule mainScreen = new MainScreenRule();

    private Fragment step() {
        return CartScreenTest.step(cart);
    }

    /** A T-shirt (390) in the cart, the cart opened from the main screen's cart tab, then its next step. */
    private void openCheckout() {
        TorlaNixApiClient.addToShoppingCart(AppSettings.instance.shopId, 101, 1012, 1, "", 0).blockingFirst();
        controller = CartScreenTest.openCartController();
        cart = controller.get();
        ((CheckSalePageFragment) step()).mShoppingCartBottomNextStep.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(step() instanceof CheckoutDeliveryFragment);
    }

    private ViewGroup radios(int listId) {
        ViewGroup list = cart.findViewById(listId);
        return list.findViewById(ResourceIdRes.delivery_radio_group);
    }

    private String total() {
        return ((TextView) cart.findViewById(ResourceIdRes.footer_total_payment)).getText().toString();
    }

    @Test
    public void checkoutListsTheCartsTypesAndACreditCardSubmitOpensTheOrdersPage() {
        openCheckout();
        // credit card, two installment plans, LINE Pay, cash on delivery; home delivery or store pick-up
        assertEquals(5, radios(ResourceIdRes.shoppingcart_checkout_view).getChildCount());
        assertEquals(2, radios(ResourceIdRes.shoppingcart_shipping_view).getChildCount());
        // 390 and standard delivery (60 under NT$1,000)
        assertEquals("NT$450", total());

        cart.findViewById(ResourceIdRes.shoppingcart_next_step_button).performClick();
        ShadowLooper.idleMainLooper();

        Fragment web = step();
        assertTrue(web instanceof CheckoutWebFragment);
        String url = web.getArguments().getString("com.torlanix.extra.url");
        StubBackend backend = StubBackend.get();
        Map<String, Object> order = backend.state.orders.get(backend.state.orders.size() - 1);
        assertEquals(backend.baseUrl() + "/V2/Checkout/Pay?orderId=" + order.get("id"), url);
        assertEquals("CreditCardOnce", order.get("payType"));
        assertEquals(0, new BigDecimal("450").compareTo((BigDecimal) order.get("total")));
    }

    @Test
    public void anotherDeliveryOptionComesBackChosen() {
        openCheckout();
        // the home delivery row's "other options"
        radios(ResourceIdRes.shoppingcart_shipping_view).getChildAt(0)
                .findViewById(ResourceIdRes.shipping_radio_other_option).performClick();
        Intent intent = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(ShoppingCartDeliveryOtherOptionActivity.class.getName(), intent.getComponent().getClassName());
        ShoppingCartDeliveryOtherOptionActivity options =
                Robolectric.buildActivity(ShoppingCartDeliveryOtherOptionActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list =
                (androidx.recyclerview.widget.RecyclerView) options.getSupportFragmentManager().getFragments().get(0).getView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // header, standard, express, bulky: express is the third row
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertTrue(options.isFinishing());

        // back on checkout: express (150) is chosen and the total follows it
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("NT$540", total());
    }

    @Test
    public void aPayAppThatIsNotInstalledOffersItsStorePage() {
        openCheckout();
        // LINE Pay is the fourth pay type
        radios(ResourceIdRes.shoppingcart_checkout_view).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        cart.findViewById(ResourceIdRes.shoppingcart_next_step_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals("market://details?id=jp.naver.line.android", store.getDataString());
        assertTrue(step() instanceof CheckoutDeliveryFragment);
    }
}
