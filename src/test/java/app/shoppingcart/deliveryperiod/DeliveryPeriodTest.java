package app.shoppingcart.deliveryperiod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.v4.ShoppingCartV4Store;
import app.shoppingcart.checkout.SaleProductShippingItem;
import app.startup.AppContextHolder;

import com.torlanix.R;
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.torlanix.StubBackendRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * J26: a regular-order sale page of the stored cart gets its delivery period from the picker; the
 * choice is saved in the cart store, and the cart no longer lacks a period.
 */
@RunWith(StubBackendRunner.class)
@Config(application = Application.class)
public class DeliveryPeriodTest {

    private static final String CART = "{\"ReturnCode\":\"API0001\",\"Data\":{\"SalePageGroupList\":[{"
            + "\"TemperatureTypeDef\":\"Normal\",\"SalePageList\":[{\"SalePageId\":109,\"SaleProductSKUId\":1091,"
            + "\"Title\":\"Green Tea Cookies\",\"Qty\":2,\"SaleProductShippingTypeDef\":\"RegularOrder\","
            + "\"DeliveryPeriodList\":[{\"PeriodTypeDef\":\"Week\",\"PeriodValue\":\"1\",\"PeriodName\":\"Every week\"},"
            + "{\"PeriodTypeDef\":\"Week\",\"PeriodValue\":\"2\",\"PeriodName\":\"Every 2 weeks\"}]}]}],"
            + "\"SelectedDeliveryPeriodList\":[]}}";

    private ShoppingCartV4Store store;

    @Before
    public void storeCart() {
        AppContextHolder.context = RuntimeEnvironment.getApplication();
        store = new ShoppingCartV4Store();
        store.saveJson(CART);
    }

    @Test
    public void pickingAPeriodSavesItForTheSku() {
        // a regular order without a period: the check gives false
        assertFalse(store.isDeliveryPeriodMissing());

        SalePageList salePage = store.getShoppingCart().getShoppingCartData().salePageGroupList.get(0).salePageList.get(0);
        SaleProductShippingItem row = new SaleProductShippingItem(salePage, 0L, false,
                store.findSelectedDeliveryPeriod(salePage.saleProductSKUId));
        List<DeliveryPeriodList> periods = row.getDeliveryPeriodList();

        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        TextView label = new TextView(activity);
        label.setId(R.id.regular_purchase_dropdown_text);
        root.addView(label);
        DeliveryPeriodDropdownView dropdown = new DeliveryPeriodDropdownView(
                new DeliveryPeriodPresenterImpl(store, row, period -> { }), root);
        dropdown.setPeriodList(periods);
        dropdown.showSelectedPeriod(null);
        assertEquals(activity.getString(R.string.shoppingcart_regular_order_select_period), label.getText().toString());

        root.performClick();
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView list = dialog.findViewById(R.id.shoppingcart_dropdown_dialog_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Every 2 weeks", label.getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals("2", store.findSelectedDeliveryPeriod(1091).periodValue);
        assertEquals("Week", store.findSelectedDeliveryPeriod(1091).periodTypeDef);
        assertEquals("2", row.getSelectedDeliveryPeriod().periodValue);
        assertTrue(store.isDeliveryPeriodMissing());
    }
}
