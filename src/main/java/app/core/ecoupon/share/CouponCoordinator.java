package app.core.ecoupon.share;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import java.util.List;

import app.config.AppSettings;
import app.core.common.config.feature.FeatureKey;
import app.shophome.mapper.ApiClient;
import app.startup.SearchStrings;
import app.startup.data.model.coupon.CouponModel;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Gathers the main screen's e-coupon and coupon lists and, once every enabled list is in, pops up
 * the first-download promotion (an e-coupon before a coupon) that the member has not picked yet.
 * A shown pop-up stores its time (com.ecouponshare.last.trigger), which MainActivity reads to show
 * it at most once a day.
 */
public class CouponCoordinator {
    public static final String PREF_LAST_TRIGGER = "com.ecouponshare.last.trigger";

    public static class DisposableHelper {
        public final CompositeDisposable disposables = new CompositeDisposable();
    }

    public final FragmentActivity activity;
    public final ApiClient sharePreferences;
    public final DisposableHelper disposableHelper = new DisposableHelper();
    public boolean eCouponListLoaded = false;
    public boolean couponListLoaded = false;
    public List<ECouponDetail> eCouponList;
    public List<CouponModel> couponList;

    public CouponCoordinator(FragmentActivity activity) {
        this.activity = activity;
        this.sharePreferences = new ApiClient(activity);
    }

    /** Called by the list subscribers; waits until every enabled list has arrived. */
    public void onListLoaded() {
        if ((!eCouponListLoaded && AppSettings.instance.isFeatureEnabled(FeatureKey.ECoupon))
                || (!couponListLoaded && AppSettings.instance.isCouponEnabled())) {
            return;
        }
        long now = System.currentTimeMillis();
        String message = null;
        if (eCouponList != null && !sharePreferences.isECouponFirstDownloadPicked()) {
            for (ECouponDetail detail : eCouponList) {
                if ("firstdownload".equalsIgnoreCase(detail.TypeDef)) {
                    message = activity.getString(com.torlanix.R.string.first_download_ecoupon_message);
                    break;
                }
            }
        }
        if (message == null && couponList != null && !sharePreferences.isCouponFirstDownloadPicked()) {
            for (CouponModel coupon : couponList) {
                if ("firstdownload".equalsIgnoreCase(coupon.getCouponType())
                        && coupon.getStartDateTime() <= now && now <= coupon.getEndDateTime()) {
                    message = activity.getString(com.torlanix.R.string.first_download_coupon_message);
                    break;
                }
            }
        }
        if (message == null || activity.isFinishing()) {
            return;
        }
        SharedPreferences.Editor editor = sharePreferences.prefs.edit();
        editor.putLong(PREF_LAST_TRIGGER, now);
        editor.commit();
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(SearchStrings.ok, null).show();
    }
}
