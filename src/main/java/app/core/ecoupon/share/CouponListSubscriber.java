package app.core.ecoupon.share;

import app.startup.data.model.coupon.CouponModel;

import java.util.List;

import app.rx.observers.ApiSubscriber;

/** Hands the shop's store coupon list to the coordinator. */
public class CouponListSubscriber extends ApiSubscriber<List<CouponModel>> {
    public final CouponCoordinator coordinator;

    public CouponListSubscriber(CouponCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void onNext(List<CouponModel> list) {
        coordinator.couponList = list;
        coordinator.couponListLoaded = true;
        coordinator.onListLoaded();
    }
}
