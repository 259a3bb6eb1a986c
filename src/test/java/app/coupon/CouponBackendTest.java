package app.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.ecoupon.ECouponListItem;
import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.newo2o.LocationDetailListResponse;
import com.torlanix.data.model.php.PhpCouponItem;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.StubBackendRunner;
import com.torlanix.retrofit.TorlaNixApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.util.Collections;
import java.util.List;

import app.config.AppSettings;
import app.coupon.detail.ui.CouponDataSourceImpl;
import app.coupon.manager.CouponErrorHandler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * The coupon calls of the coupon screens, through the app's own client (NyApp set up against the
 * stand-in back end) and the coupon classes that make them, as the test member.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CouponBackendTest {

    private int shopId;

    @Before
    public void setUp() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RuntimeEnvironment.getApplication();
        shopId = AppSettings.INSTANCE.getShopId();
        // the test member signs in (the data file's Facebook member)
        assertEquals("API3141", TorlaNixApiClient.loginFacebookMember("fb-test-token", shopId, "AndroidApp", "Mobile",
                AppSettings.INSTANCE.getAppVersion()).blockingFirst().ReturnCode);
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    private static int points() {
        ReturnCode price = TorlaNixApiClient.getPrice(AppSettings.INSTANCE.getShopId()).blockingFirst();
        return Integer.parseInt(price.Data);
    }

    /** J35: the coupon list shows the data's e-coupons. */
    @Test
    public void couponListShowsTheShopsCoupons() {
        List<ECouponDetail> coupons = TorlaNixApiClient.instance.eCouponService.getECouponList(shopId).blockingFirst().Data;

        assertEquals(5, coupons.size());
        assertEquals("NT$100 off orders over NT$800", coupons.get(0).Name);
        assertEquals("PointExchange", coupons.get(3).TypeDef);
    }

    /** J37/J38/J36: taking a store coupon as the member moves it to the member's store coupons. */
    @Test
    public void takenStoreCouponMovesToMyCoupons() {
        CouponDataSourceImpl dataSource = new CouponDataSourceImpl(RuntimeEnvironment.getApplication());
        PhpCouponItem before = dataSource.fetchCouponDetail(1001).blockingFirst().feed.get(0);
        assertFalse(before.coupon.user_take_status);
        assertTrue(TorlaNixApiClient.instance.api2Service.getMyCoupon(shopId).blockingFirst().feed.isEmpty());

        PhpCouponTakeStatus taken = dataSource.takeCoupon(1001).blockingFirst();

        assertEquals("success", taken.status);
        PhpCouponList mine = TorlaNixApiClient.instance.api2Service.getMyCoupon(shopId).blockingFirst();
        assertEquals(1, mine.feed.size());
        assertEquals("Store visit: NT$50 off", mine.feed.get(0).coupon.name);
        assertTrue(dataSource.fetchCouponDetail(1001).blockingFirst().feed.get(0).coupon.user_take_status);
        // taking it again is refused with the code the detail screen reads for a first-download coupon
        assertEquals("APIC2001", dataSource.takeCoupon(1001).blockingFirst().ReturnCode);
    }

    /** J39: a taken store coupon's serial leaves it unused; using it at a store marks it used, and only once. */
    @Test
    public void fetchingTheSerialLeavesTheCouponUnusedAndUsingItMarksIt() {
        CouponDataSourceImpl dataSource = new CouponDataSourceImpl(RuntimeEnvironment.getApplication());
        assertEquals("fail", TorlaNixApiClient.getCouponSerialNumber(1002).blockingFirst().status);
        dataSource.takeCoupon(1002).blockingFirst();

        PhpCouponUseStatus serial = TorlaNixApiClient.getCouponSerialNumber(1002).blockingFirst();

        assertEquals("success", serial.status);
        assertEquals("TX90001-1002", serial.coupon.serial_number1);
        assertFalse(dataSource.fetchCouponDetail(1002).blockingFirst().feed.get(0).coupon.user_usage_status);
        assertEquals("success", TorlaNixApiClient.useCoupon(1002, 25.04, 121.56).blockingFirst().status);
        assertTrue(dataSource.fetchCouponDetail(1002).blockingFirst().feed.get(0).coupon.user_usage_status);
        assertEquals("fail", TorlaNixApiClient.useCoupon(1002, 25.04, 121.56).blockingFirst().status);
    }

    /** J40: a point exchange lowers the member's points by the cost; cancelling gives them back. */
    @Test
    public void pointExchangeLowersPointsByTheCost() {
        int before = points();
        CouponErrorHandler coupons = new CouponErrorHandler(AppSettings.INSTANCE.getAppVersion());

        ExchangePointCouponReturnCode exchanged = coupons.exchangePointCoupon(shopId, 504, 300, null, null, "Online")
                .blockingFirst();

        assertEquals("API0001", exchanged.ReturnCode);
        assertNotEquals(0L, exchanged.getECouponSlaveId());
        assertEquals(before - 300, points());
        List<ECouponListItem> mine = TorlaNixApiClient.instance.eCouponService.getMemberECouponList(shopId, "ECoupon")
                .blockingFirst().Data;
        assertEquals(504, mine.get(0).ECouponId);

        ReturnCode refund = TorlaNixApiClient.instance.eCouponService
                .refundECouponExchangePoint(shopId, exchanged.getECouponSlaveId(), coupons.token).blockingFirst();
        assertEquals("API0001", refund.ReturnCode);
        assertEquals(before, points());
    }

    /** J40: an exchange the member can't make is refused with the server's message. */
    @Test
    public void exchangeOfANonPointCouponIsRefused() {
        int before = points();
        ExchangePointCouponReturnCode refused = new CouponErrorHandler(AppSettings.INSTANCE.getAppVersion())
                .exchangePointCoupon(shopId, 501, 0, null, null, "Online").blockingFirst();

        assertNotEquals("API0001", refused.ReturnCode);
        assertEquals(before, points());
    }

    /** J42: the store the page names is looked up before the exchange is confirmed. */
    @Test
    public void storeLookupGivesTheStore() {
        LocationDetailListResponse stores = new CouponErrorHandler(AppSettings.INSTANCE.getAppVersion())
                .getLocationDetailList(shopId, Collections.singletonList(1)).blockingFirst();

        assertEquals("API0001", stores.getReturnCode());
        assertEquals("Taipei Main Store", stores.getData().get(0).getName());
        assertFalse(stores.getData().get(0).isDelete);
    }

    /** J43: the point-exchange entry shows where the member's display settings allow point exchange. */
    @Test
    public void displaySettingsAllowPointExchange() {
        VIPMemberDisplaySettings settings = TorlaNixApiClient.getMemberDisplaySettings(shopId).blockingFirst();

        assertTrue(settings.Data.IsShowPointExchangeECoupon);
    }
}
