package app.coupon.storelist;

import com.torlanix.data.model.php.PhpCouponItem;

/**
 * One row of the store coupon list: its view type (0 coupon, 1 section, 2 more coupons) and the
 * coupon it shows.
 */
public interface CouponListItem {

    PhpCouponItem getItem();

    int getType();
}
