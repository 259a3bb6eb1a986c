package app.coupon.detail;

import io.reactivex.functions.Function;

/**
 * Function to store the provided String as note of CouponDetailData
 */

public final class DetailStringSetter implements Function {
    public final CouponDetailPresenter.CouponDetailData data;

    public DetailStringSetter(CouponDetailPresenter.CouponDetailData data) {
        this.data = data;
    }

    /**
     * Overwrites the empty default note on the same data instance and returns that instance.
     */
    @Override
    public final Object apply(Object o) {
        String note = (String) o;
        this.data.note = note;
        return this.data;
    }
}
