/*
 * Robolectric tests that walk from the main screen to an e-coupon's detail and on to its product
 * list, checking paging, category narrowing and collecting the coupon. openProducts drives that
 * chain: it builds the main activity, asks for the coupon's detail, opens each started activity
 * with next, finds the detail's products entry by title with find, clicks it and returns the
 * product list fragment. products turns the list's adapter into the product titles the assertions
 * compare against. A MainScreenRule field is applied to every test in the class.
 */
package coupon.list;

import com.torlanix.MainScreenRule;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.StubBackendRunner;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.module.coupon.ui.product.CouponProductActivity;
import com.torlanix.web.WebViewContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.config.AppSettings;
import app.coupon.detail.DetailItemView;
import app.coupon.item.CouponProductFragment;
import app.coupon.item.DefaultViewTypedItem;
import app.coupon.item.ViewTypedItem;
import app.ui.navigation.NavigationHelper;

/**
 * J41: from an e-coupon's detail, the list of the products the coupon applies to: the stand-in's products
 * in the coupon's categories, page after page, narrowed by the category chosen in the category tree.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CouponProductListTest {

    @Rule
    public final MainScreenRule mainScreen = new MainScreenRule();

    /**
     * Takes the intent that from last started and fails if there is none or it targets another
     * class. It then builds that activity and idles the main looper so work posted during creation
     * runs before the caller reads views. visible() attaches the window so the RecyclerView lays
     * out rows that the tests later look up by position.
     */
    private static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Depth-first search that checks a view before its children and visits children in index
     * order; returns the first view of the type that matches, or null.
     */
    private static <V extends View> V find(View view, Class<V> type, String text) {
        // && binds tighter than ||, so a view must be of the type and also match in one of three
        // ways: a null text matches any view, a TextView compares its text, and a DetailItemView
        // compares its title's text.
        if (type.isInstance(view) && (text == null
                || view instanceof TextView && text.equals(((TextView) view).getText().toString())
                || view instanceof DetailItemView && text.equals(((DetailItemView) view).title.getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Only DefaultViewTypedItem rows are counted, so any other item kinds in the adapter are left
     * out; titles keep adapter order.
     */
    private static List<String> products(CouponProductFragment list) {
        List<String> titles = new ArrayList<>();
        for (ViewTypedItem<?> item : list.adapter.getItems()) {
            if (item instanceof DefaultViewTypedItem) {
                titles.add(((DefaultViewTypedItem) item).getItemData().getTitle());
            }
        }
        return titles;
    }

    /** The e-coupon's detail from the main screen, then its products entry. */
    private static CouponProductFragment openProducts(int couponId) {
        // A fresh main activity on every call, so each test starts its navigation from the main
        // screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationHelper.openCouponDetail(main, couponId, 0L, "arg_from_other");
        FragmentActivity detail = next(main, WebViewContentActivity.class);
        // Searching the window's decor view covers the whole screen, not just one fragment's view.
        DetailItemView entry = find(detail.getWindow().getDecorView(), DetailItemView.class,
                detail.getString(R.string.coupon_detail_products));
        assertNotNull(entry);
        entry.performClick();

        CouponProductActivity screen = next(detail, CouponProductActivity.class);
        CouponProductFragment list = null;
        // If several product list fragments were attached, the last one found is kept.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CouponProductFragment) {
                list = (CouponProductFragment) fragment;
            }
        }
        assertNotNull(list);
        return list;
    }

    @Test
    public void couponProductsPageAndNarrowByCategory() {
        CouponProductFragment list = openProducts(501);
        RecyclerView recycler = list.requireView().findViewById(R.id.recycler_view);
        // the first page holds six products; scrolling to its end loads the rest (clothing and kitchen only)
        assertEquals(6, products(list).size());
        recycler.scrollToPosition(list.adapter.getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        // Ten titles after the second page: the first six followed by the four loaded from the
        // next page, in page order.
        assertEquals(List.of("Cotton T-Shirt", "Linen Shirt", "Denim Jeans", "Chino Pants", "Cast Iron Pan",
                "Stainless Steel Pot", "Ceramic Mug", "Glass Tumbler Set", "Travel Mug", "Linen Shorts"), products(list));

        // Scrolled back so position 1 has a laid-out view holder; findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        recycler.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The click on the row at position 1 opens the category tree as the latest dialog.
        Dialog tree = ShadowDialog.getLatestDialog();
        TextView kitchen = find(tree.getWindow().getDecorView(), TextView.class, "Kitchen");
        assertNotNull(kitchen);
        kitchen.performClick();
        ShadowLooper.idleMainLooper();
        // Choosing Kitchen leaves five of the ten titles above, in the same order.
        assertEquals(List.of("Cast Iron Pan", "Stainless Steel Pot", "Ceramic Mug", "Glass Tumbler Set", "Travel Mug"),
                products(list));
    }

    /** A signed-in member collects the coupon from its product list; the button then says it is collected. */
    @Test
    public void collectingFromTheProductListTakesTheCoupon() {
        // The login has to return API3141 first, so the collect action runs as a signed-in member.
        assertEquals("API3141", TorlaNixApiClient.loginFacebookMember("fb-test-token", AppSettings.INSTANCE.getShopId(),
                "AndroidApp", "Mobile", AppSettings.INSTANCE.getAppVersion()).blockingFirst().ReturnCode);
        CouponProductFragment list = openProducts(501);
        TextView action = list.requireView().findViewById(R.id.coupon_product_btn_use_coupon_action);
        // Before collecting, the action reads the collect label.
        assertEquals(list.getString(R.string.detail_action_collect), action.getText().toString());

        action.performClick();
        ShadowLooper.idleMainLooper();
        // After the click and an idle looper, the same view shows the collected label.
        assertEquals(list.getString(R.string.coupon_detail_no_action_reason_collected_after_time), action.getText().toString());
        // the collected coupon's card shows no exchange button
        assertEquals(View.GONE, find(list.requireView(), android.widget.Button.class,
                list.getString(R.string.coupon_point_exchange_list_point_exchange, "0")).getVisibility());
    }
}
