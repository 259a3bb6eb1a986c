/*
 * Signs in, adds two items, opens the cart and finds the row of promotion 603 among the first
 * step's adapter items, checking its discount title. Clicking that row must start
 * ShoppingCartReachQtyActivity. That activity, built from the started intent, must show the
 * promotion's title and exactly the two covered items in order. Its rule button in turn starts the
 * rule activity, which must show the rule and a description starting "Pans & pots". Each screen is
 * built from the intent the one before it started, so the chain fails at the first screen that
 * starts nothing.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.reachqty;

import com.torlanix.module.shoppingcart.ui.CartScreenTest;
import com.torlanix.MainScreenRule;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.R;
import com.torlanix.StubBackendRunner;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import app.config.AppSettings;
import app.main.module.shoppingcart.R.id;
import app.shoppingcart.checkout.CheckSalePageFragment;
import app.shoppingcart.checkout.PromotionListItem;

/**
 * J29: the cart's reach-quantity promotion row opens the promotion's page with the cart's sale pages it
 * covers; its rule button opens the rule page with the stand-in's rule.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ReachQtyPromotionTest {

    @Rule
    public final MainScreenRule mainScreen = new MainScreenRule();

    @Test
    public void cartPromotionRowOpensTheReachQtyPageAndItsRule() {
        int shopId = AppSettings.instance.shopId;
        // a pan and a pot: the members' cookware promotion (any 2, NT$300 off) is met
        com.torlanix.stub.StubBackend.get().state.signIn();
        TorlaNixApiClient.addToShoppingCart(shopId, 105, 1051, 1, "", 0).blockingFirst();
        TorlaNixApiClient.addToShoppingCart(shopId, 106, 1061, 1, "", 0).blockingFirst();

        ShoppingCartActivity cart = CartScreenTest.openCart();
        CheckSalePageFragment page = (CheckSalePageFragment) CartScreenTest.step(cart);

        RecyclerView list = page.mRecyclerView;
        // findViewHolderForAdapterPosition returns null for rows that have no bound holder, so the
        // list is laid out before the search.
        CartScreenTest.layOut(list);
        View row = null;
        // Scans every adapter item. If several items have promotionId 603 the last one wins. If
        // none matches, row stays null and the click below throws a NullPointerException.
        for (int i = 0; i < page.mAdapter.getItemCount(); i++) {
            Object item = page.mAdapter.getItems().get(i);
            if (item instanceof PromotionListItem && ((PromotionListItem) item).promotionList.promotionId == 603) {
                assertEquals("Saved NT$300", ((PromotionListItem) item).getPromotionDiscountTitle());
                row = list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        row.performClick();
        Intent intent = Shadows.shadowOf(cart).getNextStartedActivity();
        // The class name is read straight from the intent's component, so this passes only for an
        // explicit intent.
        assertEquals(ShoppingCartReachQtyActivity.class.getName(), intent.getComponent().getClassName());

        ShoppingCartReachQtyActivity reachQty = Robolectric.buildActivity(ShoppingCartReachQtyActivity.class, intent).setup().get();
        // Runs the posted loading work before the title and the list are read.
        ShadowLooper.idleMainLooper();
        assertEquals("Any 2 cookware, NT$300 off", reachQty.getTitle().toString());
        RecyclerView salePages = reachQty.findViewById(R.id.reach_qty_list);
        CartScreenTest.layOut(salePages);
        // The list must hold exactly the two items in the cart, the pan at 0 and the pot at 1.
        assertEquals(2, salePages.getAdapter().getItemCount());
        assertEquals("Cast Iron Pan", ((TextView) salePages.findViewHolderForAdapterPosition(0).itemView
                .findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Stainless Steel Pot", ((TextView) salePages.findViewHolderForAdapterPosition(1).itemView
                .findViewById(android.R.id.text1)).getText().toString());

        reachQty.findViewById(R.id.reach_qty_promote_rule).performClick();
        // The rule button's intent is taken from the reach-quantity activity's shadow, not from
        // the cart's.
        Intent ruleIntent = Shadows.shadowOf(reachQty).getNextStartedActivity();
        ShoppingCartReachQtyPromoteRuleActivity rule = Robolectric.buildActivity(ShoppingCartReachQtyPromoteRuleActivity.class, ruleIntent).setup().get();
        assertEquals("Buy 2 or more: NT$300 off", ((TextView) rule.findViewById(R.id.promote_rule_rule)).getText().toString());
        assertTrue(((TextView) rule.findViewById(R.id.promote_rule_description)).getText().toString().startsWith("Pans & pots"));
    }
}
