/*
 * Builds a ProductPageBottomButton in a bare activity and inflates its buy-button layout by hand.
 * It binds the button to SalePageWrapper.EMPTY with a callback that records the page passed to
 * showSkuDialog, and counts calls to the inner button's click listener. The tests set a
 * ProductBottomButton mode and check the visibility, enabled state and labels of its state,
 * add-to-cart and buy-now buttons. They also check how setIsShared and setIsHiddenSalePage reveal
 * add-to-cart in share-to-buy mode. inflate returns the inner button and hands the outer one back
 * through a one-element array.
 */
package com.torlanix.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.torlanix.R;
import com.torlanix.data.model.salepagev2info.SalePageWrapper;
import com.torlanix.product.addshoppingcart.ShoppingCartAddShoppingCartBtn;
import com.torlanix.ui.ProductBottomButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * J23 and the bottom button modes: the product page's foot as its layout builds it.
 */
@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class ProductPageBottomButtonTest {

    /**
     * The page last passed to showSkuDialog, null until add-to-cart reaches the callback. JUnit
     * makes a new instance for each test, so this and the counter start fresh.
     */
    private SalePageWrapper shown;
    /**
     * Counts every call of the button's click listener, whatever button index it is called with.
     */
    private int facebookClicks;

    private ProductBottomButton inflate(ProductPageBottomButton[] holder) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProductPageBottomButton bottomButton = new ProductPageBottomButton(activity);
        // The stub of the page layout inflates this layout as the buy buttons.
        bottomButton.productBottomButton = (ProductBottomButton) LayoutInflater.from(activity)
                .inflate(R.layout.product_bottom_button_stub, bottomButton, false);
        // The layout was inflated without attaching to its parent, so it is added here, before
        // bind, which then works on an attached button.
        bottomButton.addView(bottomButton.productBottomButton);
        bottomButton.bind(SalePageWrapper.EMPTY, new ShoppingCartAddShoppingCartBtn.Callback() {
            @Override
            public void showSkuDialog(SalePageWrapper salePageWrapper) {
                shown = salePageWrapper;
            }

            @Override
            public void showHtmlContent(@NonNull String html) {
            }
        });
        // The counter is installed after bind, so the listener is in place before any click.
        bottomButton.productBottomButton.setOnButtonClickListener((DialogInterface dialog, int which) -> facebookClicks++);
        holder[0] = bottomButton;
        return bottomButton.productBottomButton;
    }

    @Test
    public void shareToBuyAsksForAFacebookShareUntilThePageIsShared() {
        // The one-element array is how inflate returns the outer button alongside the inner one it
        // returns directly.
        ProductPageBottomButton[] holder = new ProductPageBottomButton[1];
        ProductBottomButton button = inflate(holder);
        button.setMode(ProductBottomButton.Mode.Share2Buy);

        assertEquals(View.GONE, button.addToCartButton.getVisibility());
        button.stateButton.performClick();
        // The state button's click shows an AlertDialog, and its positive button is the share
        // confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive click posted, so the listener has been called before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, facebookClicks);

        // Marking the page shared reveals add-to-cart without a new setMode call.
        holder[0].setIsShared(true);
        assertEquals(View.VISIBLE, button.addToCartButton.getVisibility());
        button.addToCartButton.performClick();
        // assertSame checks identity, so the callback must receive the very object given to bind.
        assertSame(SalePageWrapper.EMPTY, shown);
    }

    @Test
    public void soldOutAndNotStartedShowOneDisabledButton() {
        ProductBottomButton button = inflate(new ProductPageBottomButton[1]);

        // Modes are switched in turn on one button, so the later setMode(Normal) must also undo
        // the sold-out state: show buy-now and hide the state button.
        button.setMode(ProductBottomButton.Mode.Sold_Out);
        assertEquals(View.VISIBLE, button.stateButton.getVisibility());
        assertFalse(button.stateButton.isEnabled());
        assertEquals("Sold out", button.stateButton.getText().toString());
        assertEquals(View.GONE, button.buyNowButton.getVisibility());

        button.setMode(ProductBottomButton.Mode.Not_Start);
        assertEquals("Not on sale yet", button.stateButton.getText().toString());

        button.setMode(ProductBottomButton.Mode.Normal);
        assertEquals(View.VISIBLE, button.buyNowButton.getVisibility());
        assertEquals(View.GONE, button.stateButton.getVisibility());
    }

    @Test
    public void aHiddenPageIsNeverHeldBackForAShare() {
        ProductPageBottomButton[] holder = new ProductPageBottomButton[1];
        ProductBottomButton button = inflate(holder);
        button.setMode(ProductBottomButton.Mode.Share2Buy);
        // A hidden sale page shows add-to-cart in share-to-buy mode even though it was never
        // shared.
        holder[0].setIsHiddenSalePage(true);
        assertEquals(View.VISIBLE, button.addToCartButton.getVisibility());
    }
}
