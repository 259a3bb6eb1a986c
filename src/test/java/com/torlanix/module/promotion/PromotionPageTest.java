package com.torlanix.module.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.torlanix.module.shoppingcart.ui.CartScreenTest.layOut;
import static com.torlanix.module.shoppingcart.ui.CartScreenTest.openCart;
import static com.torlanix.module.shoppingcart.ui.CartScreenTest.openCartController;
import static com.torlanix.module.shoppingcart.ui.CartScreenTest.rowOfType;
import static com.torlanix.module.shoppingcart.ui.CartScreenTest.step;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainScreenRule;
import com.torlanix.StubBackendRunner;
import com.torlanix.module.promotion.ui.v3.PromoteActivity;
import com.torlanix.module.promotion.ui.v3.PromotionDetailInfoActivity;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.StubBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.config.AppSettings;
import app.main.modules.promotion.R;
import app.promotion.cart.PromotionDetailFragment;
import app.promotion.cart.pager.PromotionPageItem;
import app.shoppingcart.checkout.CartRowType;
import app.shoppingcart.checkout.CheckSalePageFragment;
import app.ui.navigation.NavigationHelper;
import promotion.salepage.view.SalePageView;

/**
 * J27: the cart's row of a promotion opens the promotion's page with its products; the basket starts with the
 * cart's items of the promotion, a product added is calculated, and "to the cart" puts the basket into the cart.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PromotionPageTest {

    @Rule
    public final MainScreenRule mainScreen = new MainScreenRule();

    /** The main screen's cart tab, then the tap on the cart's row of the promotion. */
    private static PromoteActivity openFromCart() {
        return openFromCart(openCart());
    }

    private static PromoteActivity openFromCart(ShoppingCartActivity cart) {
        CheckSalePageFragment page = (CheckSalePageFragment) step(cart);
        rowOfType(page.mRecyclerView, CartRowType.PROMOTION_TOTAL_PRICE).performClick();
        Intent intent = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(PromoteActivity.class.getName(), intent.getComponent().getClassName());
        PromoteActivity promotion = Robolectric.buildActivity(PromoteActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return promotion;
    }

    /** The page as the app opens it outside the cart (the member zone's promotion, a link). */
    private static PromoteActivity open(int promotionId) {
        android.app.Activity from = Robolectric.setupActivity(android.app.Activity.class);
        NavigationHelper.openPromotionEngineDetail(from, promotionId, false);
        PromoteActivity promotion = Robolectric.buildActivity(PromoteActivity.class,
                Shadows.shadowOf(from).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        return promotion;
    }

    static PromotionDetailFragment page(PromoteActivity activity) {
        return (PromotionDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(app.core.module.promotion.R.id.content_frame);
    }

    /** The product rows of the page's first tab, as the list shows them. */
    static List<View> productRows(PromotionDetailFragment page) {
        PromotionPageItem tab = page.mViewPagerAdapter.getItems().get(0);
        RecyclerView list = (RecyclerView) tab.getView();
        layOut(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof SalePageView) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void cartPromotionRowOpensThePageWhoseBasketGoesIntoTheCart() {
        // a T-shirt (390) in the cart: under the promotion's NT$1,000
        TorlaNixApiClient.addToShoppingCart(AppSettings.instance.shopId, 101, 1012, 1, "", 0).blockingFirst();
        ActivityController<ShoppingCartActivity> cartController = openCartController();
        ShoppingCartActivity cart = cartController.get();
        // the T-shirt's own promotion label opens the same page
        ViewGroup labels = rowOfType(((CheckSalePageFragment) step(cart)).mRecyclerView, CartRowType.SALE_PAGE)
                .findViewById(app.main.module.shoppingcart.R.id.item_activity_view);
        labels.getChildAt(0).performClick();
        Intent labelPage = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(PromoteActivity.class.getName(), labelPage.getComponent().getClassName());
        assertEquals(601, labelPage.getIntExtra(
                "com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId", 0));
        PromoteActivity activity = openFromCart(cart);
        PromotionDetailFragment page = page(activity);

        List<View> rows = productRows(page);
        assertEquals(4, rows.size());
        assertEquals("Cotton T-Shirt", text(rows.get(0), R.id.promote_salepage_title));
        assertEquals("Chino Pants", text(rows.get(3), R.id.promote_salepage_title));
        assertEquals("990", text(rows.get(3), R.id.promote_salepage_price));
        // the promotion's countdown, and its details link to the rules page (J28)
        ViewGroup countdown = page.getPromotionDetailInfoView().findViewById(R.id.promotion_engine_countdown_layout);
        assertTrue(((TextView) countdown.getChildAt(0)).getText().toString().startsWith("Ends in "));
        page.getPromotionDetailInfoView().findViewById(R.id.promotion_engine_detail).performClick();
        assertEquals(PromotionDetailInfoActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the basket starts with the cart's T-shirt, and says what is missing
        TextView recommend = page.getBasketLayout().findViewById(R.id.basket_promotion_recommend_title);
        assertEquals("NT$610 more for NT$100 off", recommend.getText().toString());

        // the trousers (one SKU) go straight into the basket: NT$1,380 reaches the rule
        rows.get(3).findViewById(R.id.promote_salepage_add_wording).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Spend NT$1000(saved NT$100)  NT$1,380",
                ((TextView) page.getBasketLayout().findViewById(R.id.basket_promotion_condition_title)).getText().toString());

        // the basket is open over the page; a tap outside it closes it
        View outside = page.getBasketLayout().findViewById(R.id.basket_collapse_view);
        assertEquals(View.VISIBLE, outside.getVisibility());
        outside.performClick();
        assertEquals(View.GONE, outside.getVisibility());

        // to the cart: the cart holds what the basket held
        page.getBasketLayout().findViewById(R.id.basket_go_to_shopping_cart_btn).performClick();
        ShadowLooper.idleMainLooper();
        List<Map<String, Object>> lines = StubBackend.get().state.cart;
        assertEquals(2, lines.size());
        assertTrue(lines.stream().anyMatch(line -> ((Number) line.get("skuId")).intValue() == 1041 && ((Number) line.get("qty")).intValue() == 1));
        assertTrue(lines.stream().anyMatch(line -> ((Number) line.get("skuId")).intValue() == 1012 && ((Number) line.get("qty")).intValue() == 1));
        androidx.appcompat.app.AlertDialog added = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Added to the cart.", ((TextView) added.findViewById(android.R.id.message)).getText().toString());
        added.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // back in the cart, it shows what the basket put in
        cartController.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("NT$1,280", ((CheckSalePageFragment) step(cart)).mFooterTotalPayment.getText().toString());
    }

    /** A guest on a member-tier promotion is told whom it is for, and the basket asks to log in (which opens the login). */
    @Test
    public void memberTierPromotionAsksAGuestToLogIn() {
        PromoteActivity activity = open(603);
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This promotion is for VIP members. Log in to join it.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        View login = page(activity).getBasketLayout().findViewById(R.id.basket_promotion_login);
        assertEquals(View.VISIBLE, login.getVisibility());

        login.performClick();
        assertEquals("com.torlanix.module.login.LoginMainActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A product with SKUs asks for one in the SKU dialog, whose choice goes into the basket. */
    @Test
    public void chosenSkuGoesIntoTheBasket() {
        PromoteActivity activity = open(601);
        productRows(page(activity)).get(1).findViewById(R.id.promote_salepage_add_wording).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        app.salepage.sku.SkuSelectorView sku = (app.salepage.sku.SkuSelectorView)
                ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (ViewGroup level : sku.levelViews) {
            level.getChildAt(0).performClick();
        }
        ((ViewGroup) sku.getChildAt(sku.getChildCount() - 1)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(102, page(activity).getBasketLayout().getBasketItemList().get(0).getSalePageId());
        assertEquals("NT$110 more for NT$100 off",
                ((TextView) page(activity).getBasketLayout().findViewById(R.id.basket_promotion_recommend_title)).getText().toString());
    }

    /** Past the stock the basket takes only what is left and says so. */
    @Test
    public void basketTakesNoMoreThanTheStock() {
        PromoteActivity activity = open(601);
        View trousers = productRows(page(activity)).get(3);
        for (int i = 0; i < 8; i++) {
            trousers.findViewById(R.id.promote_salepage_add_wording).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(7, page(activity).getBasketLayout().getBasketItemList().get(0).getQty());
        assertEquals("Only 7 left of this item.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A basket item's delete button offers to move it to the favourites: it leaves the basket and is followed. */
    @Test
    public void basketItemMovedToTheFavourites() {
        PromoteActivity activity = open(601);
        PromotionDetailFragment page = page(activity);
        productRows(page).get(3).findViewById(R.id.promote_salepage_add_wording).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView basket = page.getBasketLayout().findViewById(R.id.basket_item_recycler_view);
        layOut(basket);
        basket.getChildAt(0).findViewById(R.id.basket_item_delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.getBasketLayout().getBasketItemList().isEmpty());
        assertTrue(StubBackend.get().state.favorites.contains(104));
    }

    /** The list's header opens the category filter; a category narrows the list to its products. */
    @Test
    public void categoryFilterNarrowsTheProducts() {
        PromoteActivity activity = open(601);
        PromotionDetailFragment page = page(activity);
        RecyclerView list = (RecyclerView) page.mViewPagerAdapter.getItems().get(0).getView();
        View header = rowOfType(list, 1);
        assertEquals("All", text(header, R.id.promote_head_category));
        assertEquals("4 products", text(header, R.id.promote_head_total_salepage_count));

        header.performClick();
        RecyclerView tree = page.mPromoteCategoryTree.getCategoryTree().getView();
        layOut(tree);
        View pants = null;
        for (int i = 0; i < tree.getChildCount(); i++) {
            if (((TextView) tree.getChildAt(i)).getText().toString().startsWith("Pants")) {
                pants = tree.getChildAt(i);
            }
        }
        pants.performClick();
        ShadowLooper.idleMainLooper();
        List<View> rows = productRows(page);
        assertEquals(2, rows.size());
        assertEquals("Denim Jeans", text(rows.get(0), R.id.promote_salepage_title));
        assertEquals("Pants", text(rowOfType(list, 1), R.id.promote_head_category));
    }
}
