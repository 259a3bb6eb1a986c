/*
 * Implements each Api2Service method with a Flowable that emits nothing, so a subscriber to a
 * coupon call reaches only its completion path and never its value or error path.
 */
package com.torlanix.retrofit;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.retrofit.apiservice.Api2Service;

import io.reactivex.Flowable;

/**
 * Api2Service of a shop without the API2 (coupon) host: every call completes without a value.
 */
public class EmptyApi2Service implements Api2Service {

    @Override
    public Flowable<PhpCouponList> couponDetail(int couponId) {
        // Flowable.empty() signals onComplete at once on subscription, and every argument is
        // ignored.
        return Flowable.empty();
    }

    @Override
    public Flowable<PhpCouponTakeStatus> takeCoupon(int couponId) {
        return Flowable.empty();
    }

    @Override
    public Flowable<PhpCouponUseStatus> getCouponSerialNumber(int couponId) {
        return Flowable.empty();
    }

    @Override
    public Flowable<PhpCouponUseStatus> useCoupon(int couponId, double latitude, double longitude) {
        return Flowable.empty();
    }

    @Override
    public Flowable<PhpCouponList> getMyCoupon(int shopId) {
        return Flowable.empty();
    }
}
