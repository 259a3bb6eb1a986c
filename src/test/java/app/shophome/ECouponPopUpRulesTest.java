/*
 * Tests which coupon the main screen's pop-up offers. setUp turns off the blur flag, marks the
 * pop-up as already triggered today and stores today as the register date. It then starts
 * MainActivity and takes its couponCoordinator, so the main screen does not load the lists itself.
 * hand places the e-coupon list, the store-coupon list or both on that manager, sets their loaded
 * flags and runs autoShowDialog. popUp then finds the dialog that is showing. The tests check the
 * pop-up's texts and what its buttons do.
 */
package app.shophome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.StubBackendRunner;
import com.torlanix.data.model.ecoupon.ECouponDetail;
import com.torlanix.data.model.gson.TorlanixDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import app.core.common.cache.BlurNotifyFlags;
import app.shophome.mapper.ECouponDialogManager;
import app.startup.RegisterDateStore;
import app.startup.data.model.coupon.CouponModel;

/** J13: which coupon the main screen's pop-up offers, once both lists are in. */
@RunWith(StubBackendRunner.class)
public class ECouponPopUpRulesTest {
    /**
     * A day in milliseconds: 24 × 3600 × 1000 = 86,400,000, as a long so that multiples such as 30
     * * DAY stay exact.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private ECouponDialogManager manager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the flag is in place before the activity starts.
        context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).edit()
                .putBoolean(BlurNotifyFlags.PREF_ENABLED, false).commit();
        // shown today already, so the main screen loads no lists itself: the tests hand them over
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong("com.ecouponshare.last.trigger", System.currentTimeMillis()).commit();
        // Today in "yyyy/MM/dd HH:mm" form, so the app counts as installed today.
        RegisterDateStore.getInstance().prefs.edit()
                .putString("appRegisterDate", new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date())).commit();
        // The manager belongs to this activity, so its dialogs and started activities come from
        // it.
        manager = Robolectric.buildActivity(MainActivity.class).setup().get().couponCoordinator;
    }

    /**
     * Builds an e-coupon at 0.8 of the price that started 30 days ago and ends at end, given in
     * epoch milliseconds.
     */
    private static ECouponDetail eCoupon(int id, String typeDef, long end) {
        ECouponDetail detail = new ECouponDetail();
        detail.Id = id;
        detail.TypeDef = typeDef;
        detail.DiscountTypeDef = "ByPercent";
        detail.DiscountPercent = 0.8;
        long start = System.currentTimeMillis() - 30 * DAY;
        // The date carries the milliseconds twice: inside "/Date(…)/" and as plain text.
        detail.StartDateTime = new TorlanixDate("/Date(" + start + ")/", String.valueOf(start), "0");
        detail.EndDateTime = new TorlanixDate("/Date(" + end + ")/", String.valueOf(end), "0");
        return detail;
    }

    /**
     * A null argument leaves that list and its loaded flag as they were, so a test can hand one
     * list now and the other later; autoShowDialog runs on each call.
     */
    private void hand(java.util.List<ECouponDetail> eCoupons, java.util.List<CouponModel> coupons) {
        if (eCoupons != null) {
            manager.ecouponDetails = eCoupons;
            manager.detailsLoaded = true;
        }
        if (coupons != null) {
            manager.couponList = coupons;
            manager.couponsLoaded = true;
        }
        ECouponDialogManager.autoShowDialog(manager);
        // Idling shows any dialog autoShowDialog posted.
        ShadowLooper.idleMainLooper();
    }

    /** The shown e-coupon pop-up, if any. */
    public static AlertDialog popUp() {
        // Shown dialogs stay in this list after they close, hence the isShowing check; the title
        // view marks the e-coupon pop-up.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.promotion_prompt_big_title) != null) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static String text(AlertDialog dialog, int id) {
        return String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }

    @Test
    public void waitsForBothListsAndCountsSeveralFirstDownloadECoupons() {
        long later = System.currentTimeMillis() + DAY;
        // Only the e-coupons are in, so nothing shows yet; the two type names differ only in case.
        hand(Arrays.asList(eCoupon(1, "FirstDownload", later), eCoupon(2, "firstdownload", later)), null);
        assertNull(popUp());
        hand(null, new ArrayList<>());
        // Once the empty coupon list arrives, both first-download e-coupons are counted in one
        // title.
        assertEquals("2 e-coupons", text(popUp(), R.id.promotion_prompt_big_title));
    }

    @Test
    public void aFirstDownloadStoreCouponIsTakenOnItsDetailPage() {
        long now = System.currentTimeMillis();
        // Store coupon 7 runs from a day ago to a day ahead and is of type "AppFirstDownload".
        hand(new ArrayList<>(), Arrays.asList(new CouponModel(7, now - DAY, now + DAY, "AppFirstDownload")));
        AlertDialog popUp = popUp();
        assertEquals("A first-download coupon", text(popUp, R.id.promotion_prompt_big_title));
        // The positive button opens the coupon's detail page; its extras are keyed by the argument
        // provider's prefix.
        popUp.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(manager.activity).getNextStartedActivity();
        String arg = "com.torlanix.base.utils.navigator.argument.provider.ShopCouponDetailArgumentProvider.";
        assertEquals(7, next.getIntExtra(arg + "couponId", 0));
        assertTrue(next.getBooleanExtra(arg + "isTakeDirect", false));
    }

    @Test
    public void anEndedFirstDownloadGivesWayToADrawOutECouponOfferedOnce() {
        long now = System.currentTimeMillis();
        // The first-download e-coupon ended a day ago, so the draw-out one, valid for another day,
        // is offered instead.
        hand(Arrays.asList(eCoupon(1, "FirstDownload", now - DAY), eCoupon(9, "DrawOut", now + DAY)), new ArrayList<>());
        AlertDialog popUp = popUp();
        assertEquals("You drew an e-coupon", text(popUp, R.id.promotion_prompt_title));
        // The big title shows the 0.8 discount factor set by eCoupon.
        assertEquals("Price × 0.8", text(popUp, R.id.promotion_prompt_big_title));
        popUp.getButton(Dialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Running the check again after the dismissal shows no pop-up: the draw-out coupon is
        // offered once.
        ECouponDialogManager.autoShowDialog(manager);
        assertNull(popUp());
    }
}
