package app.coupon.manager;

import android.util.Log;

import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;
import com.torlanix.data.model.newo2o.LocationDetailListRequest;
import com.torlanix.data.model.newo2o.LocationDetailListResponse;
import com.torlanix.retrofit.TorlaNixApiClient;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import network.RequestTransformer;

import java.util.List;

/**
 * The store-location and point-exchange calls of the coupon screens; every failure is logged
 * through {@link #errorConsumer} before it reaches the subscriber.
 */
public class CouponErrorHandler {

    /** The app version sent as appVer with exchange and refund calls. */
    public final String token;
    public final Consumer<Throwable> errorConsumer = error -> Log.w("CouponErrorHandler", "coupon request failed", error);

    public CouponErrorHandler(String token) {
        this.token = token;
    }

    public Flowable<LocationDetailListResponse> getLocationDetailList(int shopId, List<Integer> locationIds) {
        return RequestTransformer.schedule(TorlaNixApiClient.instance.webApiService
                .getLocationDetailList(new LocationDetailListRequest(shopId, locationIds)))
                .doOnError(errorConsumer);
    }

    /** Exchanges the coupon for points at the chosen store. */
    public Flowable<ExchangePointCouponReturnCode> exchangePointCoupon(int shopId, int couponId, int pointCost,
                                                                       String outerLocationCode, String storeName,
                                                                       String channel) {
        return RequestTransformer.schedule(TorlaNixApiClient.instance.eCouponService.exchangePointCoupon(shopId, couponId,
                token, null, outerLocationCode, storeName, channel))
                .doOnError(errorConsumer);
    }
}
