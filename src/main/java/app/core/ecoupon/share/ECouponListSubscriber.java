package app.core.ecoupon.share;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import java.util.List;

import app.rx.observers.ApiSubscriber;

/** Hands the shop's e-coupon list to the coordinator. */
public class ECouponListSubscriber extends ApiSubscriber<List<ECouponDetail>> {
    public final CouponCoordinator coordinator;

    public ECouponListSubscriber(CouponCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void onNext(List<ECouponDetail> list) {
        coordinator.eCouponList = list;
        coordinator.eCouponListLoaded = true;
        coordinator.onListLoaded();
    }
}
