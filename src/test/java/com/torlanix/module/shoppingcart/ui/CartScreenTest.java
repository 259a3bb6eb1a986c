package com.torlanix.module.shoppingcart.ui;

import com.torlanix.MainScreenRule;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.checkout.CheckoutDeliveryFragment;
import app.config.AppSettings;
import app.core.list.ShoppingCartItem;
import app.main.module.shoppingcart.R;
import app.shoppingcart.checkout.CartRowType;
import app.shoppingcart.checkout.CheckSalePageFragment;
import app.shoppingcart.checkout.PromotionListItem;
import app.shoppingcart.checkout.SaleProductShippingItem;
import app.startup.IdResources;
import com.torlanix.views.NyBottomNavigationView;

/**
 * J24: from the main screen's cart tab, the cart lists what was added with the stand-in's totals;
 * one more of an item updates the total and meets the spend promotion; deleting an item takes it out;
 * the next step opens checkout.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CartScreenTest {

    @Rule
    public final MainScreenRule mainScreen = new MainScreenRule();

    /** The main screen's cart tab opens the cart. */
    public static ShoppingCartActivity openCart() {
        return openCartController().get();
    }

    /** The cart opened from the main screen's cart tab, with its controller (to pause and resume it). */
    public static ActivityController<ShoppingCartActivity> openCartController() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NyBottomNavigationView bar = main.findViewById(IdResources.bottom_navigation_view);
        bar.getShoppingCart().performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ShoppingCartActivity> cart = Robolectric.buildActivity(ShoppingCartActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return cart;
    }

    public static Fragment step(ShoppingCartActivity cart) {
        cart.getSupportFragmentManager().executePendingTransactions();
        return cart.getSupportFragmentManager().findFragmentById(R.id.shoppingcart_content_frame);
    }

    /** The first row of that view type, laid out. */
    public static View rowOfType(RecyclerView list, int type) {
        layOut(list);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == type) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    public static void layOut(View view) {
        view.forceLayout();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 20000);
    }

    private static <T> List<T> rows(CheckSalePageFragment page, Class<T> type) {
        List<T> rows = new ArrayList<>();
        for (ShoppingCartItem item : page.mAdapter.getItems()) {
            if (type.isInstance(item)) {
                rows.add(type.cast(item));
            }
        }
        return rows;
    }

    /** The list's row view of the sale page row at that position among the sale page rows. */
    private static View salePageRow(CheckSalePageFragment page, int index) {
        RecyclerView list = page.mRecyclerView;
        layOut(list);
        int seen = 0;
        for (int i = 0; i < page.mAdapter.getItemCount(); i++) {
            if (page.mAdapter.getItemViewType(i) == CartRowType.SALE_PAGE && seen++ == index) {
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no sale page row " + index);
    }

    private static String footerTotal(CheckSalePageFragment page) {
        return page.mFooterTotalPayment.getText().toString();
    }

    @Test
    public void cartListsChangesAndGoesOnToCheckout() {
        int shopId = AppSettings.instance.shopId;
        // a T-shirt (390) and a mug (320), as the product pages put them in
        TorlaNixApiClient.addToShoppingCart(shopId, 101, 1012, 1, "", 0).blockingFirst();
        TorlaNixApiClient.addToShoppingCart(shopId, 107, 1071, 1, "", 0).blockingFirst();

        ShoppingCartActivity cart = openCart();
        CheckSalePageFragment page = (CheckSalePageFragment) step(cart);
        List<SaleProductShippingItem> items = rows(page, SaleProductShippingItem.class);
        assertEquals(2, items.size());
        assertEquals("Cotton T-Shirt", items.get(0).getTitle());
        assertEquals("NT$710", footerTotal(page));
        // under NT$1,000 the spend promotion says what is missing
        List<PromotionListItem> promotions = rows(page, PromotionListItem.class);
        assertEquals("NT$610 more for NT$100 off", promotions.get(0).getPromotionDiscountTitle());
        assertEquals(Boolean.FALSE, promotions.get(0).isPromotionMatchCondition());

        // two more T-shirts: 1,490 reaches the rule, NT$100 off
        View shirt = salePageRow(page, 0);
        shirt.findViewById(R.id.btn_sku_increase).performClick();
        ShadowLooper.idleMainLooper();
        salePageRow(page, 0).findViewById(R.id.btn_sku_increase).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3", ((TextView) salePageRow(page, 0).findViewById(R.id.item_qty_number)).getText().toString());
        assertEquals("NT$1,390", footerTotal(page));
        promotions = rows(page, PromotionListItem.class);
        assertEquals(Boolean.TRUE, promotions.get(0).isPromotionMatchCondition());
        assertEquals("Saved NT$100", promotions.get(0).getPromotionDiscountTitle());

        // the mug's delete button, then "delete" in the question
        salePageRow(page, 1).findViewById(R.id.item_cancel_btn).performClick();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        items = rows(page, SaleProductShippingItem.class);
        assertEquals(1, items.size());
        assertEquals(101, items.get(0).getSalePageId());

        // next step: checkout and delivery, whose own next step says what it is
        page.mShoppingCartBottomNextStep.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(step(cart) instanceof CheckoutDeliveryFragment);
        assertEquals("Next step", ((TextView) step(cart).getView().findViewById(R.id.shoppingcart_next_step_button)).getText().toString());
    }

    /** A guest's cart neither offers points nor applies the members' (VIP) promotion; one more than the limit is refused with the limit. */
    @Test
    public void aGuestsCartHasNoPointsNorTheMembersPromotionAndItsLimits() {
        int shopId = AppSettings.instance.shopId;
        // a pan and a pot (the VIP promotion's pair); the travel mug's last 2
        TorlaNixApiClient.addToShoppingCart(shopId, 105, 1051, 1, "", 0).blockingFirst();
        TorlaNixApiClient.addToShoppingCart(shopId, 106, 1061, 1, "", 0).blockingFirst();
        TorlaNixApiClient.addToShoppingCart(shopId, 111, 1112, 2, "", 0).blockingFirst();
        CheckSalePageFragment page = (CheckSalePageFragment) step(openCart());

        assertEquals(View.GONE, page.mFooterLoyaltyPoint.getVisibility());
        assertTrue(rows(page, PromotionListItem.class).stream().noneMatch(row -> row.promotionList.promotionId == 603));
        assertEquals("NT$3,968", footerTotal(page));

        salePageRow(page, 2).findViewById(R.id.btn_sku_increase).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("You can buy at most 2 of this item", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * J25: part of the order paid with points: the member's points left after exchanges and the most they pay in the
     * dialog, the dialog's dollars as points, the total after them.
     */
    @Test
    public void pointsPayPartOfTheOrder() {
        com.torlanix.stub.StubBackend.get().state.signIn();
        com.torlanix.stub.StubBackend.get().state.pointsSpent = 300;
        TorlaNixApiClient.addToShoppingCart(AppSettings.instance.shopId, 101, 1012, 1, "", 0).blockingFirst();
        ShoppingCartActivity cart = openCart();
        CheckSalePageFragment page = (CheckSalePageFragment) step(cart);
        assertEquals(View.VISIBLE, page.mFooterLoyaltyPoint.getVisibility());

        page.mFooterLoyaltyPoint.findViewById(R.id.loyaltyPointValue).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        assertEquals("You have 900 points", ((TextView) dialog.findViewById(R.id.myPointText)).getText().toString());
        assertEquals("Use up to NT$90", ((TextView) dialog.findViewById(R.id.atMostText)).getText().toString());
        // the dialog's window wraps its content: the amount field still gets a usable width
        View window = dialog.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
        assertTrue(dialog.findViewById(R.id.redeemPriceEditText).getWidth() > 150);
        ((android.widget.EditText) dialog.findViewById(R.id.redeemPriceEditText)).setText("50");
        assertEquals("Uses 500 points", ((TextView) dialog.findViewById(R.id.redeemHintText)).getText().toString());
        dialog.findViewById(R.id.confirmButton).performClick();
        ShadowLooper.idleMainLooper();

        // NT$50 of the T-shirt's 390 with 500 points
        salePageRow(page, 0);
        View summary = null;
        for (int i = 0; i < page.mAdapter.getItemCount(); i++) {
            if (page.mAdapter.getItemViewType(i) == CartRowType.SUMMARY) {
                summary = page.mRecyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        assertEquals("NT$340", ((TextView) summary.findViewById(R.id.summary_totalpayment)).getText().toString());
        assertEquals(View.VISIBLE, summary.findViewById(R.id.loyalty_point_layout).getVisibility());
    }

    /** A points-pay line takes its pair's points: beyond the member's points left it is set apart, out of the total. */
    @Test
    public void aPointsPayLineBeyondTheMembersPointsIsSetApart() {
        com.torlanix.stub.StubBackend.get().state.signIn();
        com.torlanix.stub.StubBackend.get().state.pointsSpent = 1000;
        int shopId = AppSettings.instance.shopId;
        // 200 points left; the pan's pair takes 300 (and NT$1,380)
        TorlaNixApiClient.addToShoppingCart(shopId, 105, 1051, 1, "PointsPay", 1).blockingFirst();
        TorlaNixApiClient.addToShoppingCart(shopId, 101, 1012, 1, "", 0).blockingFirst();
        CheckSalePageFragment page = (CheckSalePageFragment) step(openCart());

        View row = rowOfType(page.mRecyclerView, CartRowType.POINTS_NOT_ENOUGH);
        assertEquals("300 points + NT$1,380", ((TextView) row.findViewById(R.id.item_payment)).getText().toString());
        assertEquals("You don't have enough points for this item",
                ((TextView) row.findViewById(R.id.un_purchase_extra_threshold_text)).getText().toString());
        assertEquals("NT$390", footerTotal(page));
    }

    /** J24's move to favourites: the item leaves the cart and is among the member's favourites, here and on the device. */
    @Test
    public void anItemMovedToTheFavouritesLeavesTheCart() {
        int shopId = AppSettings.instance.shopId;
        TorlaNixApiClient.addToShoppingCart(shopId, 101, 1012, 1, "", 0).blockingFirst();
        TorlaNixApiClient.addToShoppingCart(shopId, 107, 1071, 1, "", 0).blockingFirst();
        ShoppingCartActivity cart = openCart();
        CheckSalePageFragment page = (CheckSalePageFragment) step(cart);

        salePageRow(page, 1).findViewById(R.id.item_cancel_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();

        List<SaleProductShippingItem> items = rows(page, SaleProductShippingItem.class);
        assertEquals(1, items.size());
        assertEquals(101, items.get(0).getSalePageId());
        assertTrue(com.torlanix.stub.StubBackend.get().state.favorites.contains(107));
        assertTrue(new app.core.common.cache.CouponDetailPresenter(cart).getIds().contains("107"));
    }
}
