/*
 * Binds a CouponOfflineItem into a CouponOfflineItemView. The discount text comes from
 * CouponDiscountUtils, the ticket text is copied from the summary as it is, and a fixed
 * offline-only string is set. The presenter wraps coupons from its unusable group in this item
 * type, so these rows carry no selection state or position.
 */
package app.coupon.holder;

import android.view.View;

import app.shophome.mapper.CouponDiscountUtils;
import app.core.feature.coupon.R;
import app.coupon.exchange.CouponSummary;
import app.core.feature.coupon.ui.online.use.item.CouponOfflineItem;
import app.core.feature.coupon.ui.online.use.view.CouponOfflineItemView;

public class CouponOfflineHolder extends BaseCouponHolder {
    public final CouponOfflineItemView itemView;

    public CouponOfflineHolder(View view) {
        super(view);
        this.itemView = (CouponOfflineItemView) view;
    }

    @Override
    public void bind(Object data, int position) {
        CouponOfflineItem item = (CouponOfflineItem) data;
        CouponOfflineItemView itemView = this.itemView;
        CouponSummary couponSummary = item.summary;

        String discountText = CouponDiscountUtils.getDiscountText(itemView.getContext(), couponSummary);
        itemView.discountText.setText(discountText);

        itemView.ticketText.setText(couponSummary.ticketDisplayText);

        itemView.offlineText.setText(
            itemView.getResources().getString(R.string.coupon_online_use_only_offline2)
        );
    }
}
