/*
 * Drives the cart from one added item past its first step to the checkout step and checks the
 * visible store pick-up link there. The link must read "Store list", and clicking it must start an
 * intent that ShoppingCartStoreListActivity alone resolves at the top priority. That activity,
 * launched with the same intent, must list three stores, and the first row must show a name, an
 * address and a phone. find and findList walk the view tree depth-first to reach the link by id
 * and the first list. The main looper must be idled after the next-step click, or step(cart) still
 * returns the first step.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.storelist;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;

import com.torlanix.MainScreenRule;
import com.torlanix.StubBackendRunner;
import com.torlanix.module.shoppingcart.ui.CartScreenTest;
import com.torlanix.module.shoppingcart.ui.ShoppingCartActivity;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.cart.v4.ResourceIdRes;
import app.config.AppSettings;
import app.shoppingcart.checkout.CheckSalePageFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

/** J34: the checkout's "Store list" link under store pick-up opens the pick-up store list, which shows the shop's stores. */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StoreListTest {

    /**
     * JUnit applies a rule only through a public field, so the field stays public.
     */
    @Rule
    public final MainScreenRule mainScreen = new MainScreenRule();

    @Test
    public void theCheckoutsStoreListLinkShowsTheShopsStores() throws Exception {
        // a T-shirt, which ships home or to a store for pick-up
        TorlaNixApiClient.addToShoppingCart(AppSettings.instance.shopId, 101, 1012, 1, "", 0).blockingFirst();
        ShoppingCartActivity cart = CartScreenTest.openCart();
        ((CheckSalePageFragment) CartScreenTest.step(cart)).mShoppingCartBottomNextStep.performClick();
        // Runs the work posted by the next-step click, so the next call sees the checkout step's
        // fragment.
        ShadowLooper.idleMainLooper();
        View checkout = CartScreenTest.step(cart).getView();
        CartScreenTest.layOut(checkout);
        // find skips hidden views with this id; if no shown one exists it returns null, and the
        // next line fails with a NullPointerException.
        View link = find(checkout, ResourceIdRes.shipping_radio_store_pickup);
        assertEquals("Store list", ((TextView) link).getText().toString());
        link.performClick();
        // Takes the intent that Robolectric's shadow recorded for the click; resolveActivity then
        // picks the activity the package manager would run for it.
        Intent intent = Shadows.shadowOf(cart).getNextStartedActivity();
        assertEquals(ShoppingCartStoreListActivity.class.getName(),
                cart.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // no chooser: no other activity matches the link at the store list's priority
        java.util.List<android.content.pm.ResolveInfo> all = cart.getPackageManager().queryIntentActivities(intent, 0);
        // Finds the highest priority among all matches and counts the matches at it. Priorities 0
        // and -1 give a count of 1 and pass, while 0 and 0 give 2 and fail. The list is not empty
        // here, because the intent already resolved, so getAsInt cannot throw.
        assertEquals(1, all.stream().filter(r -> r.priority >= all.stream().mapToInt(o -> o.priority).max().getAsInt()).count());

        ShoppingCartStoreListActivity activity = Robolectric.buildActivity(ShoppingCartStoreListActivity.class, intent).setup().get();
        RecyclerView list = findList(activity.getWindow().getDecorView());
        // Polls at most 100 times at 100 ms each, about ten seconds, idling the looper so that
        // rows loaded off the main thread reach the adapter. If no rows arrive in that time, the
        // count check below fails.
        for (int i = 0; i < 100 && (list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // A RecyclerView creates its child views only in layout, so without this getChildAt(0)
        // returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals("Store list", activity.getTitle().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        // The list has not scrolled, so child 0 is adapter position 0.
        View first = list.getChildAt(0);
        assertEquals("Taipei Main Store", ((TextView) first.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("1 Example Road, Taipei\n02-0000-0001", ((TextView) first.findViewById(android.R.id.text2)).getText().toString());
    }

    /** The shown view of that id. */
    private static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        // The loop condition tests for ViewGroup on each pass, so a leaf view ends the search at
        // once. Children are searched in order, and the first match found is returned.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Returns the first RecyclerView in pre-order, or null. It does not descend into a found list,
     * so a list nested inside it is never returned.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
