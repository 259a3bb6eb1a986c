package coupon.list;

import com.torlanix.MainScreenRule;
import org.junit.Rule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.StubBackendRunner;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.config.AppSettings;
import app.coupon.detail.ui.CouponUsingFragment;
import app.coupon.storelist.StoreCouponListFragment;
import app.ui.navigation.NavigationHelper;

/**
 * Issue 13's jobs from the main screen against the stand-in: the coupon list (J35), taking a store coupon
 * (J38) and finding it in my coupons (J36/J37), using it at the counter (J39), a point exchange and an
 * expired e-coupon (J40).
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CouponJobsTest {

    private MainActivity main;

    @Rule
    public final MainScreenRule mainScreen = new MainScreenRule();

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void signIn() {
        assertEquals("API3141", TorlaNixApiClient.loginFacebookMember("fb-test-token", AppSettings.INSTANCE.getShopId(),
                "AndroidApp", "Mobile", AppSettings.INSTANCE.getAppVersion()).blockingFirst().ReturnCode);
    }

    /** The activity the last navigation started, created and resumed. */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private static <F extends Fragment> F find(androidx.fragment.app.FragmentManager manager, Class<F> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            F child = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> result = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            result.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result;
    }

    /** J35: the coupon list opened from the main screen lists the data's current e-coupons. */
    @Test
    public void couponListShowsTheDataCoupons() {
        NavigationHelper.navigateTo(main, "coupon");
        FragmentActivity screen = open(main, com.torlanix.module.coupon.ui.list.CouponListActivity.class);

        CouponListFragment list = find(screen.getSupportFragmentManager(), CouponListFragment.class);
        assertNotNull(list);
        assertEquals(5, list.adapter.getItemCount());
        assertEquals("NT$100 off orders over NT$800", list.adapter.getRows().get(0).getTitle());
        assertEquals("300 points: NT$30 off", list.adapter.getRows().get(3).getTitle());
    }

    /** J35: a guest's coupon history asks to log in, and OK opens the login page. */
    @Test
    public void guestHistoryOpensTheLoginPage() {
        NavigationHelper.navigateTo(main, "coupon");
        FragmentActivity screen = open(main, com.torlanix.module.coupon.ui.list.CouponListActivity.class);
        screen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.coupon_action_history));
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(com.torlanix.module.login.LoginMainActivity.class.getName(),
                Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** A store coupon's detail page as the app opens it; its bottom button reads the label. */
    private FragmentActivity storeCouponDetail(int couponId, boolean isTakeDirect, int label) {
        NavigationHelper.openCouponDetail(main, couponId, isTakeDirect);
        FragmentActivity detail = open(main, com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailActivity.class);
        assertEquals(detail.getString(label), ((Button) detail.findViewById(R.id.coupon_detail_status_btn)).getText().toString());
        return detail;
    }

    /** J38 -> J36/J37 -> J39: the member takes a store coupon, finds it in my store coupons and uses it. */
    @Test
    public void takenStoreCouponIsInMyCouponsAndUsingItShowsItsSerial() {
        signIn();
        FragmentActivity detail = storeCouponDetail(1001, false, R.string.btn_coupon_take);
        Button take = detail.findViewById(R.id.coupon_detail_status_btn);
        take.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(detail.getString(R.string.btn_coupon_use), take.getText().toString());

        NavigationHelper.openGiftList(main, "store");
        FragmentActivity mine = open(main, com.torlanix.module.coupon.ui.my.MyCouponTabActivity.class);
        StoreCouponListFragment store = find(mine.getSupportFragmentManager(), StoreCouponListFragment.class);
        assertNotNull(store);
        assertTrue(texts(store.requireView()).contains("Store visit: NT$50 off"));

        // use it at the counter (the device's last location is at the Taichung store): confirm, and the serial shows;
        // the use screen asks the fused provider for the device's fixes (none arrive on this host)
        at(24.15, 120.67);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        take.performClick();
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        CouponUsingFragment using = find(detail.getSupportFragmentManager(), CouponUsingFragment.class);
        assertNotNull(using);
        assertTrue(texts(using.requireView()).toString(), texts(using.requireView()).contains("TX90001-1001"));
        synchronized (StubBackend.get().state) {
            assertTrue(StubBackend.get().state.couponsUsed.contains("1001"));
        }
        // OK opens the member's coupon history
        using.mOkBtn.performClick();
        Intent history = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(com.torlanix.module.coupon.ui.my.MyCouponTabActivity.class.getName(), history.getComponent().getClassName());
    }

    private app.coupon.detail.CouponDetailFragment openECouponDetail(int couponId) {
        NavigationHelper.openCouponDetail(main, couponId, 0L, "arg_from_other");
        FragmentActivity screen = open(main, com.torlanix.web.WebViewContentActivity.class);
        return find(screen.getSupportFragmentManager(), app.coupon.detail.CouponDetailFragment.class);
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J40: exchanging a point coupon lowers the member's points by its cost; the coupon is then the member's. */
    @Test
    public void pointExchangeLowersThePointsByTheCost() {
        signIn();
        app.coupon.detail.CouponDetailFragment detail = openECouponDetail(504);
        assertEquals(0, new java.math.BigDecimal(1200).compareTo(detail.presenter.getPrice()));
        Button exchange = button(detail.requireView(), detail.getString(R.string.coupon_point_exchange_list_point_exchange, "300"));
        assertNotNull(texts(detail.requireView()).toString(), exchange);
        exchange.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(ShadowDialog.getLatestDialog());

        app.coupon.detail.CouponDetailFragment again = openECouponDetail(504);
        assertEquals(0, new java.math.BigDecimal(900).compareTo(again.presenter.getPrice()));
        assertTrue(texts(again.requireView()).contains(again.getString(R.string.btn_coupon_use)));
        assertNull(button(again.requireView(), again.getString(R.string.coupon_point_exchange_list_point_exchange, "300")));
    }

    /** J42: a coupon exchanged at a store opens the store page; the store its script hands the bridge is where it is exchanged. */
    @Test
    public void exchangeAtAStoreGoesThroughTheStorePage() throws Exception {
        signIn();
        app.coupon.detail.CouponDetailFragment detail = openECouponDetail(506);
        button(detail.requireView(), detail.getString(R.string.coupon_point_exchange_list_point_exchange, "200")).performClick();
        FragmentActivity page = open(detail.requireActivity(), com.torlanix.web.WebViewContentActivity.class);
        app.coupon.selectstore.CouponSelectStoreFragment stores = find(page.getSupportFragmentManager(), app.coupon.selectstore.CouponSelectStoreFragment.class);
        String url = Shadows.shadowOf(stores.requireWebView()).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/V2/ECoupon/ExchangeLocation?eCouponId=506"));

        // what the page's script sends when the member taps the Kaohsiung store
        String html;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        java.util.regex.Matcher tap = java.util.regex.Pattern.compile("pick\\((\\{[^']*\\})\\)'>Kaohsiung Store<").matcher(html);
        assertTrue(html, tap.find());
        stores.SEND_LOCATION_DATA(tap.group(1));
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        synchronized (StubBackend.get().state) {
            assertEquals(Integer.valueOf(3), StubBackend.get().state.eCouponLocations.get(506));
        }

        app.coupon.detail.CouponDetailFragment again = openECouponDetail(506);
        assertTrue(texts(again.requireView()).toString(), texts(again.requireView()).contains("Kaohsiung Store"));
    }

    /** J44: the e-coupon's picture opens the large picture. */
    @Test
    public void couponPictureOpensTheLargePicture() {
        app.coupon.detail.CouponDetailFragment detail = openECouponDetail(501);
        android.widget.ImageView picture = (android.widget.ImageView) detail.view.contentLayout.getChildAt(0);
        picture.performClick();
        Intent large = Shadows.shadowOf(detail.requireActivity()).getNextStartedActivity();
        assertEquals(com.torlanix.module.coupon.ui.LargePictureActivity.class.getName(), large.getComponent().getClassName());
        assertTrue(large.getStringExtra(com.torlanix.module.coupon.ui.LargePictureActivity.ARG_IMAGE_URL).endsWith("/stub/img/ecoupon-501.png"));
    }

    /** J40: an e-coupon whose period has ended says it is expired and offers nothing to do. */
    @Test
    public void expiredCouponSaysSo() {
        signIn();
        app.coupon.detail.CouponDetailFragment detail = openECouponDetail(505);
        List<String> shown = texts(detail.requireView());
        assertTrue(shown.toString(), shown.contains(detail.getString(R.string.coupon_list_item_status_invalidate)));
        assertTrue(shown.contains("Last year's NT$20 off"));
        assertNull(button(detail.requireView(), detail.getString(R.string.btn_coupon_take)));
    }

    /** The device's last location, stored where the app's location tracker keeps it. */
    private static void at(double latitude, double longitude) {
        app.logging.LastLocationStore store = new app.logging.LastLocationStore(org.robolectric.RuntimeEnvironment.getApplication());
        store.setLatitude((float) latitude);
        store.setLongitude((float) longitude);
    }

    /** J39: a used coupon with the shop's own serial is checked from its detail: the check page shows that serial. */
    @Test
    public void aUsedCouponsCheckShowsItsShopSerial() {
        signIn();
        synchronized (StubBackend.get().state) {
            StubBackend.get().state.couponsTaken.add("1003");
            StubBackend.get().state.couponsUsed.add("1003");
        }
        FragmentActivity detail = storeCouponDetail(1003, false, R.string.btn_coupon_check);
        detail.findViewById(R.id.coupon_detail_status_btn).performClick();
        ShadowLooper.idleMainLooper();
        CouponUsingFragment using = find(detail.getSupportFragmentManager(), CouponUsingFragment.class);
        assertTrue(texts(using.requireView()).toString(), texts(using.requireView()).contains("KH80-2026-0417"));
    }

    /** J39: away from the coupon's stores (the Kaohsiung coupon at the device's stored location) the use is refused with the back end's message, and the coupon stays unused. */
    @Test
    public void usingAwayFromTheStoresIsRefused() {
        signIn();
        FragmentActivity detail = storeCouponDetail(1003, true, R.string.btn_coupon_use);

        detail.findViewById(R.id.coupon_detail_status_btn).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AlertDialog refused = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Use this coupon at one of its stores", Shadows.shadowOf(refused).getMessage().toString());
        synchronized (StubBackend.get().state) {
            assertFalse(StubBackend.get().state.couponsUsed.contains("1003"));
        }
    }
}
