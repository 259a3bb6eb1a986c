/*
 * Mapping function in loadDetail's location step. It writes the fetched location list into the
 * shared CouponDetailData and returns that same object, so the chain carries one data instance.
 */
package app.coupon.detail;

import com.torlanix.data.model.newo2o.LocationListDataList;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Function to store the fetched location list in CouponDetailData
 */

public final class DetailListSetter implements Function {
    public final CouponDetailPresenter.CouponDetailData data;

    public DetailListSetter(CouponDetailPresenter.CouponDetailData data) {
        this.data = data;
    }

    @Override
    public final Object apply(Object o) {
        // The input must be the list emitted by getLocationList.
        List<LocationListDataList> locationList = (List<LocationListDataList>) o;
        this.data.locations = locationList;
        return this.data;
    }
}
