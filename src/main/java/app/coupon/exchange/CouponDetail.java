/*
 * Holds one coupon's detail fields. They are filled once from a mutable Builder whose public
 * fields callers set directly before passing it to the constructor.
 */
package app.coupon.exchange;

import androidx.annotation.Nullable;

import com.torlanix.data.model.gson.TorlanixDate;

public class CouponDetail {

    public boolean enabled;
    public TorlanixDate startTime;
    public String description;
    public String remark;
    public long couponId;
    public TorlanixDate endTime;
    public String title;
    public int quantity;

    @Nullable
    public String statusText;
    @Nullable
    public String subtitle;
    @Nullable
    public Integer locationId;

    /**
     * Assigns the builder's values directly, so the TorlanixDate objects are shared between
     * builder and detail. Reassigning builder fields afterwards does not change the values already
     * copied here.
     */
    public CouponDetail(Builder builder) {
        quantity = builder.quantity;
        title = builder.title;
        startTime = builder.startTime;
        description = builder.description;
        remark = builder.remark;
        enabled = builder.enabled;
        endTime = builder.endTime;
        couponId = builder.couponId;
        locationId = builder.locationId;
        statusText = builder.statusText;
    }

    public static final class Builder {
        public boolean enabled;
        public TorlanixDate startTime;
        public String description;
        public String remark;
        public long couponId;
        public TorlanixDate endTime;
        public String title;
        public int quantity;
        public boolean hasSubtitle;
        @Nullable
        public Integer locationId;

        @Nullable
        public String statusText;
    }
}
