/*
 * Receives the e-coupon detail list from an API stream and stores it on the shared
 * ECouponDialogManager. It then marks details as loaded and asks the manager to decide whether a
 * dialog is due.
 */
package app.shophome.mapper;

import com.torlanix.data.model.ecoupon.ECouponDetail;

import app.rx.observers.ApiSubscriber;

import java.util.List;

public class ECouponDetailSubscriber extends ApiSubscriber {
    public final ECouponDialogManager ecouponDetailSubscriber;

    public ECouponDetailSubscriber(ECouponDialogManager ecouponCallRetrofit) {
        super();
        this.ecouponDetailSubscriber = ecouponCallRetrofit;
    }

    @Override
    public void onNext(Object eCouponDetails) {
        // This cast is unchecked, so the stream must emit a List of ECouponDetail.
        List<ECouponDetail> ecouponDetails = (List<ECouponDetail>) eCouponDetails;
        this.ecouponDetailSubscriber.ecouponDetails = ecouponDetails;
        // The flag must be set before autoShowDialog runs, or that call would return early while
        // it waits for details.
        this.ecouponDetailSubscriber.detailsLoaded = true;
        ECouponDialogManager.autoShowDialog(this.ecouponDetailSubscriber);
    }
}
