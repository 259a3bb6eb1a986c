/*
 * Runs the product page end to end against the back end that StubBackendRunner serves, starting
 * either from MainActivity or from an intent that carries the sale page id under SALE_PAGE_ID.
 * open builds ProductPageActivity, waits until its salePageWrapper is loaded, then idles the main
 * looper. collect and textStartingWith search the view tree, the latter after laying lists out
 * tall enough to bind every row. cartCount reads the cart's count from the API, and alerts lists
 * the alert fragments not being removed. setUp runs before each test; the rating test alone clears
 * the prompt's preferences again. The tests cover content, adding to cart, points-pay through
 * checkout, promotions, sold-out and missing pages, rotation, the rating prompt and share-to-buy.
 */
package com.torlanix.product;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.module.shoppingcart.ui.CartScreenTest;
import com.torlanix.StubBackendRunner;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.StubBackend;
import com.torlanix.ui.ProductBottomButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics.EventTracker;
import core.app.base.dialog.common.AlertDialogFragment;
import app.config.AppSettings;
import app.salepage.SalePageDataHolder;
import app.salepage.sku.SkuSelectorView;
import app.shoppingcart.checkout.CheckSalePageFragment;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;

/**
 * J20–J23 from the app's start: the main screen's product list opens the product page, which
 * loads the page from the stand-in; its bottom button opens the SKU dialog (add to cart), a page
 * without stock is sold out, the 20th page view asks for a rating and a share-to-buy page opens
 * its buy buttons once shared.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner.class)
public class ProductPageTest {
    /**
     * The id is put into the intent as an int under this full key.
     */
    private static final String SALE_PAGE_ID =
            "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId";

    /**
     * The application context, used to build intents and to read the app's shared preferences.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // as the welcome page does before it opens the main screen
        EventTracker.initContext(context);
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        // the rating prompt has its own test
        context.getSharedPreferences("com.torlanix.utils.appRater", 0).edit()
                .putBoolean("dontShowAgain", true).commit();
    }

    /**
     * Adds the view itself when it is of the type, and keeps descending even after a match, so
     * nested matches are all collected in pre-order.
     */
    private static void collect(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Lays the lists out tall, so every row is bound, and finds the text view whose text starts so. */
    private static TextView textStartingWith(View root, String start) {
        // Each list gets an exact 1080 by 20000 size, and the first text in tree order that starts
        // with the prefix is returned. When there is none, null is returned, which lets Wait.until
        // keep polling.
        List<View> lists = new ArrayList<>();
        collect(root, RecyclerView.class, lists);
        for (View list : lists) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
        }
        List<View> texts = new ArrayList<>();
        collect(root, TextView.class, texts);
        for (View text : texts) {
            if (((TextView) text).getText().toString().startsWith(start)) {
                return (TextView) text;
            }
        }
        return null;
    }

    /**
     * The controller of the page that open built last; each call to open replaces it, and the
     * share-to-buy test pauses and resumes it.
     */
    private ActivityController<ProductPageActivity> controller;

    private ProductPageActivity open(Intent intent) {
        controller = Robolectric.buildActivity(ProductPageActivity.class, intent).setup();
        ProductPageActivity page = controller.get();
        // A missing page never sets salePageWrapper, so open suits only pages that exist; the
        // looper is idled afterwards so the posted drawing has run.
        Wait.until(() -> page.salePageWrapper != null);
        ShadowLooper.idleMainLooper();
        return page;
    }

    private ProductPageActivity open(int salePageId) {
        return open(new Intent(context, ProductPageActivity.class).putExtra(SALE_PAGE_ID, salePageId));
    }

    private int cartCount() {
        // parseInt rejects surrounding whitespace, so the reply is trimmed first; a non-numeric
        // reply throws NumberFormatException.
        return Integer.parseInt(TorlaNixApiClient.getShoppingCartCount(AppSettings.instance.getShopId())
                .blockingFirst().trim());
    }

    @Test
    public void j20_aProductOpenedFromTheHomeListShowsItsTitlePriceAndPictures() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.findViewById(android.R.id.content);
        // The home list loads asynchronously, so the test polls until the product's text appears
        // before clicking it.
        Wait.until(() -> textStartingWith(home, "Cotton T-Shirt") != null);
        textStartingWith(home, "Cotton T-Shirt").performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductPageActivity.class.getName(), next.getComponent().getClassName());
        ProductPageActivity page = open(next);
        View content = page.findViewById(android.R.id.content);

        // The title and both prices sit in one text view, separated by a newline.
        assertNotNull(textStartingWith(content, "Cotton T-Shirt\n$390  (490)"));
        List<View> images = new ArrayList<>();
        collect(content, ImageView.class, images);
        List<String> pictures = new ArrayList<>();
        for (View image : images) {
            // Only ImageViews placed directly in a LinearLayout and tagged with a String count as
            // pictures; the tag holds the picture's URL, and other images are skipped.
            if (image.getParent() instanceof LinearLayout && image.getTag() instanceof String) {
                pictures.add((String) image.getTag());
            }
        }
        assertEquals(2, pictures.size());
        assertTrue(pictures.get(0).endsWith("/stub/img/sp101.png"));
        assertTrue(pictures.get(1).endsWith("/stub/img/sp101-2.png"));
        assertEquals(ProductBottomButton.Mode.Normal, page.bottomButton.productBottomButton.getMode());
        // the toolbar's picture opens the first main picture large
        page.toolbarController.customActionView.performClick();
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals("com.torlanix.module.coupon.ui.LargePictureActivity", viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("com.torlanix.base.utils.navigator.argument.provider.LargePictureArgumentProvider.ImageUrl")
                .endsWith("/stub/img/sp101.png"));
        // the browse record keeps the page
        assertEquals("101", context.getSharedPreferences("com.torlanix.shared.preference", 0)
                .getString("com.torlanix.browse.record", ""));
    }

    @Test
    public void j20_withTheBffToggleOnThePageComesFromTheSalePageQueries() {
        // The map is the back end's live shop data, so setting the flag changes what the page
        // loads; the finally block removes it again so later tests see the default.
        Map<String, Object> shop = StubBackend.get().data.object("shop");
        shop.put("isUsingBffSalePageApi", true);
        try {
            ProductPageActivity page = open(107);
            // The page records the toggle in a static flag on SalePageDataHolder.
            assertTrue(SalePageDataHolder.usingBffSalePageApi);
            assertNotNull(textStartingWith(page.findViewById(android.R.id.content), "Ceramic Mug\n$320  (380)"));
        } finally {
            shop.remove("isUsingBffSalePageApi");
        }
    }

    @Test
    public void j21_thePagesBuyButtonAddsTheChosenSkuTwiceToTheCart() {
        // The count is taken first, so the wait below compares against this baseline rather than
        // assuming an empty cart.
        int before = cartCount();
        ProductPageActivity page = open(101);
        page.bottomButton.productBottomButton.addToCartButton.performClick();
        ShadowLooper.idleMainLooper();

        // The SKU dialog's content holds the selector view as its first child.
        SkuSelectorView sku = (SkuSelectorView) ((ViewGroup) page.skuDialog.findViewById(android.R.id.content)).getChildAt(0);
        // Picks the first option at every SKU level, so that a SKU is fully chosen.
        for (ViewGroup level : sku.levelViews) {
            level.getChildAt(0).performClick();
        }
        // One press of increase raises the quantity from 1 to 2.
        sku.qtyLayout.increaseButton.performClick();
        assertEquals(2, sku.qtyLayout.qty);
        ((ViewGroup) sku.getChildAt(sku.getChildCount() - 1)).getChildAt(0).performClick();
        // The selector's last child holds the confirm button at index 0; after that click, the
        // cart count must rise by exactly 2.
        Wait.until(() -> cartCount() == before + 2);
    }

    @Test
    public void j21_aPointsPayProductOffersItsPairInTheSkuDialogAndTheCartCountsIt() {
        StubBackend.get().state.signIn();
        ProductPageActivity page = open(105);
        page.bottomButton.productBottomButton.addToCartButton.performClick();
        ShadowLooper.idleMainLooper();
        SkuSelectorView sku = (SkuSelectorView) ((ViewGroup) page.skuDialog.findViewById(android.R.id.content)).getChildAt(0);
        // The first points-pay item's title joins the points and the price.
        assertEquals("300 pts + 1380", sku.pointsPayItems.get(0).title);

        // the pair chosen and added: the cart's line shows it and the total counts its price
        List<View> pairs = new ArrayList<>();
        collect(sku, RadioButton.class, pairs);
        // Clicks the first radio button in tree order, which picks the pair.
        pairs.get(0).performClick();
        ((ViewGroup) sku.getChildAt(sku.getChildCount() - 1)).getChildAt(0).performClick();
        // Signed in, the cart must now hold exactly one item.
        Wait.until(() -> cartCount() == 1);
        ShoppingCartActivity cart = CartScreenTest.openCart();
        CheckSalePageFragment cartPage = (CheckSalePageFragment) CartScreenTest.step(cart);
        Wait.until(() -> "NT$1,380".equals(cartPage.mFooterTotalPayment.getText().toString()));
        assertNotNull(textStartingWith(cartPage.mRecyclerView, "300 points + NT$1,380"));
        // checked out: the order is recorded at the pair's price and takes its points
        cartPage.mShoppingCartBottomNextStep.performClick();
        // The next-step click swaps in the delivery step; the test waits for it before pressing
        // the activity's next-step button.
        Wait.until(() -> CartScreenTest.step(cart) instanceof app.checkout.CheckoutDeliveryFragment);
        cart.findViewById(app.cart.v4.ResourceIdRes.shoppingcart_next_step_button).performClick();
        Wait.until(() -> !StubBackend.get().state.orders.isEmpty());
        // The first recorded order's total must equal 1380 by compareTo, ignoring scale, and it
        // must take 300 points.
        assertEquals(0, new java.math.BigDecimal("1380").compareTo((java.math.BigDecimal) StubBackend.get().state.orders.get(0).get("total")));
        assertEquals(300, StubBackend.get().state.orders.get(0).get("points"));
    }

    @Test
    public void j20_thePageShowsThePromotionsThatNameItsProduct() {
        View content = open(106).findViewById(android.R.id.content);
        assertNotNull(textStartingWith(content, "[Promotion] Any 2 cookware, NT$300 off"));
        // A promotion that does not name this product must not appear.
        assertNull(textStartingWith(content, "[Promotion] Any 2 cups"));
        assertNotNull(textStartingWith(content, "[Gift] Ceramic Mug"));
    }

    @Test
    public void j20_aProductWithoutStockIsSoldOut() {
        ProductPageActivity page = open(110);
        ProductBottomButton button = page.bottomButton.productBottomButton;
        assertEquals(ProductBottomButton.Mode.Sold_Out, button.getMode());
        // The label is compared with the string resource, not a literal.
        assertEquals(context.getString(com.torlanix.R.string.btn_label_soldout), button.stateButton.getText().toString());
        assertEquals(View.GONE, button.addToCartButton.getVisibility());
    }

    @Test
    public void j20_aPageThatIsNotThereSaysSoAndCloses() {
        // open would wait forever here, because a missing page never sets salePageWrapper, so the
        // activity is built directly.
        ProductPageActivity page = Robolectric.buildActivity(ProductPageActivity.class,
                new Intent(context, ProductPageActivity.class).putExtra(SALE_PAGE_ID, 999)).setup().get();
        Wait.until(() -> page.getSupportFragmentManager().findFragmentByTag("com.torlanix.dialogs.alertDialog") != null);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(com.torlanix.R.string.salepage_not_available),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The OK button closes the page by finishing the activity.
        assertTrue(page.isFinishing());
    }

    @Test
    public void j20_turnedWhileItSaysSoTheAlertLeftStillClosesThePage() {
        ActivityController<ProductPageActivity> controller = Robolectric.buildActivity(ProductPageActivity.class,
                new Intent(context, ProductPageActivity.class).putExtra(SALE_PAGE_ID, 999)).setup();
        Wait.until(() -> alerts(controller.get()).size() == 1);
        // Recreating the activity destroys it and builds it again, and the saved alert fragment is
        // restored with it.
        controller.recreate();
        ProductPageActivity page = controller.get();
        // positiveListener is not saved with the fragment, so only an alert shown again after the
        // recreation has one; the test waits for that alert.
        Wait.until(() -> alerts(page).stream().anyMatch(alert -> alert.positiveListener != null));
        ShadowLooper.idleMainLooper();
        // the restored alert, whose OK no longer closed anything, is gone; the one shown again closes the page
        assertEquals(1, alerts(page).size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(page.isFinishing());
    }

    private static List<AlertDialogFragment> alerts(ProductPageActivity page) {
        List<AlertDialogFragment> alerts = new ArrayList<>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            // Fragments still being removed are left out, so an alert that is being dismissed is
            // not counted.
            if (f instanceof AlertDialogFragment && !f.isRemoving()) {
                alerts.add((AlertDialogFragment) f);
            }
        }
        return alerts;
    }

    @Test
    public void j22_theTwentiethProductViewAsksForARating() {
        SharedPreferences rater = context.getSharedPreferences("com.torlanix.utils.appRater", 0);
        // Clearing also drops the dontShowAgain flag that setUp wrote, so the prompt can appear
        // again; the count starts at 18.
        rater.edit().clear().putLong("launchCount", 18).commit();
        // create alone runs onCreate, which raises the count from 18 to 19 with no dialog; the
        // second create below brings it to 20, and the prompt appears.
        Robolectric.buildActivity(ProductPageActivity.class,
                new Intent(context, ProductPageActivity.class).putExtra(SALE_PAGE_ID, 101)).create();
        assertEquals(19, rater.getLong("launchCount", 0));
        assertEquals(null, ShadowDialog.getLatestDialog());

        Robolectric.buildActivity(ProductPageActivity.class,
                new Intent(context, ProductPageActivity.class).putExtra(SALE_PAGE_ID, 101)).create();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertNotNull(rating);
        // "No thanks" stops the prompt for good
        ((AlertDialog) rating).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button writes dontShowAgain as true.
        assertTrue(rater.getBoolean("dontShowAgain", false));
    }

    @Test
    public void j23_aShareToBuyPageOpensItsBuyButtonsAfterTheFacebookShare() {
        ProductPageActivity page = open(108);
        ProductBottomButton button = page.bottomButton.productBottomButton;
        assertEquals(ProductBottomButton.Mode.Share2Buy, button.getMode());
        assertEquals(View.GONE, button.addToCartButton.getVisibility());

        button.stateButton.performClick();
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the share goes out with the page's short link and its campaign tags
        Wait.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent facebook = shadowOf(page).getNextStartedActivity();
        // A chooser intent wraps the real share intent under EXTRA_INTENT, so it is unwrapped when
        // present.
        Intent shared = facebook.hasExtra(Intent.EXTRA_INTENT) ? facebook.getParcelableExtra(Intent.EXTRA_INTENT) : facebook;
        String link = shared.getStringExtra(Intent.EXTRA_TEXT);
        // The link itself is the failure message. It must contain the sale page id and a
        // utm_source parameter.
        assertTrue(link, link.contains("108") && link.contains("utm_source="));

        // back on the page after the share
        controller.pause().resume();
        // After the pause and resume that follow the share, add-to-cart shows, where before the
        // share it was GONE.
        assertEquals(View.VISIBLE, button.addToCartButton.getVisibility());
    }
}
