package app.startup;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.shophome.mapper.ApiClient;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * What the main screen's launch actions share: the activity (weakly held) and, made on first use,
 * the coupon-share preferences (null once the activity is gone).
 */
public class ShareSettingHolder {
    public final WeakReference<Activity> activity;
    public final Lazy<ApiClient> couponListSharePreferences;

    public ShareSettingHolder(WeakReference<? extends Activity> activity) {
        this.activity = new WeakReference<>(activity.get());
        this.couponListSharePreferences = LazyKt.lazy(() -> {
            Activity host = this.activity.get();
            return host != null ? new ApiClient(host) : null;
        });
    }
}
