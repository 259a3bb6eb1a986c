/*
 * Robolectric tests that open the coupon screens straight from intents, or build the exchange
 * dialog directly, and check what each one shows and starts. The cases cover the coupon list with
 * its point-exchange entry, the large picture screen, the exchange result dialog for two coupon
 * kinds, and the my-coupons list after a point exchange. setUp routes RxAndroid's main-thread
 * scheduler and RxJava's io scheduler to trampoline, and tearDown resets both. next reads the next
 * intent that an activity started.
 */
package coupon.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.StubBackendRunner;
import com.torlanix.module.coupon.ui.LargePictureActivity;
import com.torlanix.web.WebViewContentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.coupon.dialog.ExchangeDialog;
import app.coupon.exchange.ECouponModel;
import app.ui.navigation.NavigationHelper;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The coupon screens as the app opens them from the main screen, against the stand-in back end.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CouponScreensTest {

    @Before
    public void setUp() {
        // Trampoline runs scheduled work on the calling thread during the call that schedules it,
        // so loads finish before setup() returns and assertions see the loaded rows.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The plugin handlers are static, so without the reset the trampoline routing would carry
        // over into later tests in the same process.
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private static Intent next(Activity from) {
        // Each call consumes one queued intent, so repeated calls return later starts and null
        // once the queue is empty.
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** J35/J43: the e-coupon list shows the data's coupons under the point-exchange entry. */
    @Test
    public void couponListShowsTheShopsCouponsAndThePointExchangeEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ARG_FRAGMENT names the fragment class that the container activity hosts, here the coupon
        // list.
        Intent intent = new Intent(main, WebViewContentActivity.class)
                .putExtra(WebViewContentActivity.ARG_FRAGMENT, CouponListFragment.class.getName());
        WebViewContentActivity screen = Robolectric.buildActivity(WebViewContentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        // The list is expected to be the container's first fragment.
        CouponListFragment list = (CouponListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(5, list.adapter.getItemCount());
        assertEquals("NT$100 off orders over NT$800", list.adapter.getRows().get(0).getTitle());
        // Five rows are loaded, so the empty view stays hidden.
        assertEquals(View.GONE, list.emptyView.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.coupon_exchange_entry_layout).getVisibility());
        // the entry's row holds its label, and a tap on it opens the point exchange
        android.view.ViewGroup entry = screen.findViewById(R.id.coupon_exchange_entry_layout);
        android.widget.TextView label = entry.findViewById(R.id.coupon_exchange_entry_goto_redeem);
        assertEquals(screen.getString(R.string.coupon_exchange_entry_goto_redeem), label.getText().toString());
        // The tap is checked only by the class name of the activity it starts.
        label.performClick();
        assertEquals(com.torlanix.module.coupon.ui.list.CouponListActivity.class.getName(), next(screen).getComponent().getClassName());

        // a tap on a coupon opens its detail
        NavigationHelper.openCouponDetail(screen, list.adapter.getRows().get(0).getCouponId(), 0L, "arg_from_other");
        // The detail opens in the same container activity, named through ARG_FRAGMENT, with the id
        // passed as the coupon_id extra; the -1 default makes a missing extra fail the id check.
        Intent detail = next(screen);
        assertEquals("app.coupon.detail.CouponDetailFragment", detail.getStringExtra(WebViewContentActivity.ARG_FRAGMENT));
        assertEquals(list.adapter.getRows().get(0).getCouponId(), detail.getIntExtra("coupon_id", -1));
    }

    /** J44: the large picture loads the address it is given and a tap closes it; no address closes it at once. */
    @Test
    public void largePictureShowsAndClosesOnTap() {
        // A scheme-relative address; the test only needs a non-empty one.
        Intent intent = new Intent().putExtra(LargePictureActivity.ARG_IMAGE_URL, "//127.0.0.1/stub/img/gift.png");
        LargePictureActivity picture = Robolectric.buildActivity(LargePictureActivity.class, intent).setup().get();
        assertFalse(picture.isFinishing());
        picture.findViewById(R.id.large_picture_layout).performClick();
        assertTrue(picture.isFinishing());

        // With no address extra, the activity is already finishing once setup returns.
        LargePictureActivity empty = Robolectric.buildActivity(LargePictureActivity.class, new Intent()).setup().get();
        assertTrue(empty.isFinishing());
    }

    /** J40: after a point exchange the result dialog offers "continue" and "my coupons"; a gift that can't be used shows none. */
    @Test
    public void exchangeResultDialogFollowsTheCouponKind() {
        // The androidx AlertDialog needs an AppCompat theme on its context, hence the plain
        // AppCompatActivity and the theme set below.
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // A one-element array lets the anonymous callback change a value the test can read
        // afterwards.
        final boolean[] myList = {false};
        // Only goToMyList records anything; it is the branch the negative button should reach.
        ExchangeDialog.ExchangeCallback callback = new ExchangeDialog.ExchangeCallback() {
            @Override
            public void goToMyList() {
                myList[0] = true;
            }

            @Override
            public void goToList() {
            }
        };
        ExchangeDialog.ExchangeNavigator navigator = new ExchangeDialog.ExchangeNavigator() {
            @Override
            public String getMessage() {
                return "done";
            }

            @Override
            public void goToDetail() {
            }

            @Override
            public void goToShoppingCart() {
            }

            @Override
            public void goToMyList() {
            }
        };
        // A model built from nothing but a discount type of ByPrice.
        ECouponModel.Builder pointsBuilder = new ECouponModel.Builder();
        pointsBuilder.discountTypeDef = "ByPrice";
        ECouponModel points = new ECouponModel(pointsBuilder);
        new ExchangeDialog(activity, points, callback, navigator).showDialog();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(activity.getString(R.string.coupon_point_exchange_list_continue),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The negative button has to call the callback's goToMyList, which flips myList[0].
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(myList[0]);

        // Clears the latest dialog, so the null check below reflects only the gift case.
        ShadowDialog.reset();
        ECouponModel.Builder giftBuilder = new ECouponModel.Builder();
        // A Gift coupon with a use start time set: showDialog must put up no dialog at all.
        giftBuilder.discountTypeDef = "Gift";
        ECouponModel gift = new ECouponModel(giftBuilder);
        gift.usingStartDateTime = com.torlanix.data.model.gson.TorlanixDate.parse("/Date(0)/");
        new ExchangeDialog(activity, gift, callback, navigator).showDialog();
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** J36: a coupon the member got by point exchange is listed on the my-coupons page. */
    @Test
    public void exchangedCouponIsListedInMyCoupons() {
        int shopId = app.config.AppSettings.INSTANCE.getShopId();
        // A login that returns API3141 is needed before the exchange, which acts for the signed-in
        // member.
        assertEquals("API3141", com.torlanix.retrofit.TorlaNixApiClient.loginFacebookMember("fb-test-token", shopId,
                "AndroidApp", "Mobile", app.config.AppSettings.INSTANCE.getAppVersion()).blockingFirst().ReturnCode);
        // Exchanges coupon 504 for 300 points online. blockingFirst waits for the first result, so
        // the coupon is exchanged before the list below is built.
        new app.coupon.manager.CouponErrorHandler(app.config.AppSettings.INSTANCE.getAppVersion())
                .exchangePointCoupon(shopId, 504, 300, null, null, "Online").blockingFirst();

        // The coupon type extra "ECoupon" is read by the hosted my-coupons fragment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewContentActivity.class)
                .putExtra(WebViewContentActivity.ARG_FRAGMENT, coupon.tabs.MyCouponFragment.class.getName())
                .putExtra("com.torlanix.module.coupon.ui.my.coupon.type", "ECoupon");
        WebViewContentActivity screen = Robolectric.buildActivity(WebViewContentActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        coupon.tabs.MyCouponFragment mine = (coupon.tabs.MyCouponFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The exchanged coupon 504 comes back as the first row, and the empty view is hidden.
        assertEquals(504, mine.adapter.getRows().get(0).getCouponId());
        assertEquals(View.GONE, mine.emptyView.getVisibility());
    }
}
