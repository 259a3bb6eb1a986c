package coupon.online.use;

import com.torlanix.module.shoppingcart.ui.CartScreenTest;
import static com.torlanix.module.shoppingcart.ui.CartScreenTest.rowOfType;
import com.torlanix.MainScreenRule;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.StubBackendRunner;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import app.config.AppSettings;
import app.core.feature.coupon.ui.online.use.item.CouponSelectableItem;
import app.core.list.ShoppingCartItem;
import app.main.module.shoppingcart.R;
import app.shoppingcart.checkout.CartRowType;
import app.shoppingcart.checkout.CheckSalePageFragment;
import app.shoppingcart.checkout.ECouponType;
import app.shoppingcart.viewholder.ECouponItem;

/**
 * J31: from the main screen's cart tab, the cart's coupon row opens the coupon picker; picking the member's
 * NT$100-off coupon and using it brings the member back to the cart, whose total has the discount.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CouponOnlineUseTest {

    @Rule
    public final MainScreenRule mainScreen = new MainScreenRule();

    private static ECouponItem couponRow(CheckSalePageFragment page) {
        for (ShoppingCartItem item : page.mAdapter.getItems()) {
            if (item instanceof ECouponItem) {
                return (ECouponItem) item;
            }
        }
        throw new AssertionError("no coupon row");
    }

    @Test
    public void choosingACouponTakesItOffTheCartTotal() {
        // the linen shirt (890) in the cart; the member holds coupon 501 (NT$100 off over NT$800)
        TorlaNixApiClient.addToShoppingCart(AppSettings.instance.shopId, 102, 1021, 1, "", 0).blockingFirst();
        StubBackend.get().state.eCouponsTaken.add(501);

        ActivityController<ShoppingCartActivity> cartController = CartScreenTest.openCartController();
        ShoppingCartActivity cart = cartController.get();
        CheckSalePageFragment page = (CheckSalePageFragment) CartScreenTest.step(cart);
        String before = page.mFooterTotalPayment.getText().toString();
        assertEquals(ECouponType.GROUP_NOT_USE, couponRow(page).group);

        // the coupon row opens the picker through its scheme
        rowOfType(page.mRecyclerView, CartRowType.ECOUPON).findViewById(R.id.ecoupon_root_layout).performClick();
        Intent pick = Shadows.shadowOf(cart).getNextStartedActivity();
        ResolveInfo screen = cart.getPackageManager().resolveActivity(pick, 0);
        assertEquals(CouponOnlineUseActivity.class.getName(), screen.activityInfo.name);
        CouponOnlineUseActivity picker = Robolectric.buildActivity(CouponOnlineUseActivity.class, pick).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = picker.view.recyclerView;
        View coupon = rowOfType(list, CouponOnlineUseAdapter.SELECTABLE);
        coupon.performClick();
        assertEquals(10501L, picker.presenter.selectedCoupon.id);
        assertTrue(((CouponSelectableItem) picker.view.adapter.items.get(1)).selected);
        // the chosen row's mark draws its selected state
        android.widget.ImageView mark = rowOfType(list, CouponOnlineUseAdapter.SELECTABLE).findViewById(app.core.feature.coupon.R.id.coupon_online_use_selectable_indicator);
        assertTrue(java.util.Arrays.stream(mark.getDrawable().getState()).anyMatch(state -> state == android.R.attr.state_selected));
        picker.findViewById(app.core.feature.coupon.R.id.coupon_online_use_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(picker.isFinishing());

        // back in the cart: the coupon is in use and the total is NT$100 less
        cartController.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(ECouponType.ENABLE_COUPON, couponRow(page).group);
        assertEquals(501, couponRow(page).coupon.ECouponId);
        assertEquals("NT$890", before);
        assertEquals("NT$790", page.mFooterTotalPayment.getText().toString());

        // checked out, the order is recorded at the discounted total and standard delivery (60)
        page.mShoppingCartBottomNextStep.performClick();
        ShadowLooper.idleMainLooper();
        cart.findViewById(app.cart.v4.ResourceIdRes.shoppingcart_next_step_button).performClick();
        ShadowLooper.idleMainLooper();
        java.util.List<java.util.Map<String, Object>> orders = StubBackend.get().state.orders;
        assertEquals(0, new java.math.BigDecimal("850").compareTo((java.math.BigDecimal) orders.get(orders.size() - 1).get("total")));
    }
    /**
     * A whole-shop coupon the cart reaches is usable, and taking it takes its value off the total; one whose minimum
     * spend the cart doesn't reach is listed under "conditions not met", saying what is missing.
     */
    @Test
    public void aWholeShopCouponIsUsableBesideOneNotMet() {
        // one T-shirt (390): coupon 502 (10% off, whole shop) is reached, 501 (NT$800 minimum) isn't
        TorlaNixApiClient.addToShoppingCart(AppSettings.instance.shopId, 101, 1011, 1, "", 0).blockingFirst();
        StubBackend.get().state.eCouponsTaken.add(501);
        StubBackend.get().state.eCouponsTaken.add(502);
        ActivityController<ShoppingCartActivity> cartController = CartScreenTest.openCartController();
        ShoppingCartActivity cart = cartController.get();
        CheckSalePageFragment page = (CheckSalePageFragment) CartScreenTest.step(cart);
        rowOfType(page.mRecyclerView, CartRowType.ECOUPON).findViewById(R.id.ecoupon_root_layout).performClick();
        CouponOnlineUseActivity picker = Robolectric.buildActivity(CouponOnlineUseActivity.class,
                Shadows.shadowOf(cart).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = picker.view.recyclerView;
        coupon.online.use.view.CouponItemView notMet =
                (coupon.online.use.view.CouponItemView) rowOfType(list, CouponOnlineUseAdapter.NOT_MET);
        assertEquals("NT$100 off over NT$800", notMet.name.getText().toString());
        assertEquals("The cart has not reached the minimum spend", notMet.error.getText().toString());
        rowOfType(list, CouponOnlineUseAdapter.SELECTABLE).performClick();
        assertEquals(10502L, picker.presenter.selectedCoupon.id);
        picker.findViewById(app.core.feature.coupon.R.id.coupon_online_use_confirm).performClick();
        ShadowLooper.idleMainLooper();

        cartController.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(502, couponRow(page).coupon.ECouponId);
        assertEquals("NT$351", page.mFooterTotalPayment.getText().toString());
        View row = rowOfType(page.mRecyclerView, CartRowType.ECOUPON);
        assertEquals("Coupon: price × 0.9 | Discount NT$-39", ((android.widget.TextView) row.findViewById(R.id.ecoupon_use_title)).getText()
                + " | " + ((android.widget.TextView) row.findViewById(R.id.ecoupon_discount_title)).getText());
    }
}
