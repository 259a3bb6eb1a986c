/*
 * Receives the store-coupon list from an API stream and stores it on the shared
 * ECouponDialogManager. It then marks coupons as loaded and asks the manager whether a dialog
 * should now appear.
 */
package app.shophome.mapper;

import app.rx.observers.ApiSubscriber;
import app.startup.data.model.coupon.CouponModel;

import java.util.List;

public class ECouponListSubscriber extends ApiSubscriber {
    public final ECouponDialogManager ecouponListSubscriber;

    public ECouponListSubscriber(ECouponDialogManager ecouponCallRetrofit) {
        super();
        this.ecouponListSubscriber = ecouponCallRetrofit;
    }

    @Override
    public void onNext(Object couponModels) {
        // This cast is unchecked, so the stream must emit a List of CouponModel.
        List<CouponModel> couponList = (List<CouponModel>) couponModels;
        this.ecouponListSubscriber.couponList = couponList;
        // The flag is set before autoShowDialog runs, so that call does not wait on coupons.
        this.ecouponListSubscriber.couponsLoaded = true;
        ECouponDialogManager.autoShowDialog(this.ecouponListSubscriber);
    }
}
