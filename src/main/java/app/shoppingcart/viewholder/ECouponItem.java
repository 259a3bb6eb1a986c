/*
 * List row that carries one e-coupon, its group and a minimum amount, with an item type fixed at
 * construction and a span from Helpers.dpToPx.
 */
package app.shoppingcart.viewholder;

import app.shoppingcart.checkout.ECouponType;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;

import app.core.list.ShoppingCartItem;
import app.util.Helpers;

import java.math.BigDecimal;

public class ECouponItem implements ShoppingCartItem {
    public ECouponCouponDetail coupon;
    public ECouponType group;
    public int viewType;
    public BigDecimal minAmount;

    public ECouponItem(
            ECouponType group,
            ECouponCouponDetail coupon,
            BigDecimal minAmount) {
        this.group = group;
        this.coupon = coupon;
        this.minAmount = minAmount;
        // getItemType reads this public field on each call, so a later assignment changes the
        // reported type.
        this.viewType = 9;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    @Override
    public int getSpanSize() {
        // Computed on every call rather than stored.
        return Helpers.dpToPx(14f);
    }
}
