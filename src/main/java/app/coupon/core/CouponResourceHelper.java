package app.coupon.core;

import android.content.Context;

/**
 * Reads the coupon screens' texts from the application's resources.
 */
public class CouponResourceHelper {
    public final Context context;

    public CouponResourceHelper(Context context) {
        this.context = context;
    }
}
