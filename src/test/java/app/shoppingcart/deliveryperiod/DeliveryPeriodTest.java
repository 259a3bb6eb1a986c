package app.shoppingcart.deliveryperiod;

import static com.torlanix.module.shoppingcart.ui.CartScreenTest.layOut;
import static com.torlanix.module.shoppingcart.ui.CartScreenTest.rowOfType;
import static com.torlanix.module.shoppingcart.ui.CartScreenTest.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainScreenRule;
import com.torlanix.StubBackendRunner;
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod;
import com.torlanix.module.shoppingcart.ui.CartScreenTest;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.checkout.CheckoutDeliveryFragment;
import app.config.AppSettings;
import app.main.module.shoppingcart.R;
import app.shoppingcart.checkout.CartRowType;
import app.shoppingcart.checkout.CheckSalePageFragment;
import app.startup.AppContextHolder;

/**
 * J26: a regular order in the cart asks for its delivery period before the next step; the period picked in the
 * cart row's dropdown is kept in the cart store and reaches the cart (its SelectedDeliveryPeriodList).
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeliveryPeriodTest {

    @Rule
    public final MainScreenRule mainScreen = new MainScreenRule();

    @Test
    public void aRegularOrdersPeriodIsPickedInTheCartAndReachesIt() {
        int shopId = AppSettings.instance.shopId;
        // the cookies are a regular order, delivered every week or every 2 weeks
        TorlaNixApiClient.addToShoppingCart(shopId, 109, 1091, 2, "", 0).blockingFirst();
        ShoppingCartActivity cart = CartScreenTest.openCart();
        CheckSalePageFragment page = (CheckSalePageFragment) step(cart);
        View row = rowOfType(page.mRecyclerView, CartRowType.SALE_PAGE);
        View dropdown = row.findViewById(R.id.shoppingcart_regular_purchase_layout);
        assertTrue(dropdown.isEnabled());

        // without a period the next step says one is missing
        page.mShoppingCartBottomNextStep.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(step(cart) instanceof CheckSalePageFragment);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        dropdown.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = dialog.findViewById(R.id.shoppingcart_dropdown_dialog_list);
        layOut(list);
        assertEquals(2, list.getAdapter().getItemCount());
        // the title leads the dialog; its close view says so
        assertEquals(java.util.List.of("Choose a delivery period", "Close"), java.util.List.of(
                ((TextView) ((android.view.ViewGroup) list.getParent()).getChildAt(0)).getText().toString(),
                ((TextView) dialog.findViewById(R.id.shoppingcart_dropdown_dialog_close)).getText().toString()));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Every 2 weeks", ((TextView) row.findViewById(R.id.regular_purchase_dropdown_text)).getText().toString());

        // the cart the stand-in recalculates from the stored one holds the period, by its name
        SelectedDeliveryPeriod chosen = TorlaNixApiClient.instance.shoppingCartService.refreshShoppingCart(shopId,
                AppContextHolder.getInstance().getShoppingCartDataManager().getCheckoutJson())
                .blockingFirst().getShoppingCartData().selectedDeliveryPeriodList.get(0);
        assertEquals(1091, chosen.saleProductSKUId);
        assertEquals("Every 2 weeks", chosen.periodName);
        page.mShoppingCartBottomNextStep.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(step(cart) instanceof CheckoutDeliveryFragment);
    }
}
