/*
 * Binds a CouponSelectableItem, the row type the presenter uses for usable coupons, into a
 * CouponSelectableItemView. Besides setting texts, it stores the summary and adapter position on
 * the view and sets the indicator's selected state from the item's flag. This way the view always
 * carries the data of the row it currently shows.
 */
package app.coupon.holder;

import android.view.View;

import app.shophome.mapper.CouponDiscountUtils;
import app.coupon.exchange.CouponSummary;
import app.core.feature.coupon.ui.online.use.item.CouponSelectableItem;
import app.core.feature.coupon.ui.online.use.view.CouponSelectableItemView;

public class CouponSelectableHolder extends BaseCouponHolder {
    public final CouponSelectableItemView itemView;

    public CouponSelectableHolder(View view) {
        super(view);
        this.itemView = (CouponSelectableItemView) view;
    }

    @Override
    public void bind(Object data, int position) {
        CouponSelectableItem item = (CouponSelectableItem) data;
        CouponSelectableItemView itemView = this.itemView;
        CouponSummary couponSummary = item.summary;
        boolean selected = item.selected;

        itemView.summary = couponSummary;
        // The position is rewritten on every bind because a recycled view can move to a different
        // adapter position.
        itemView.position = position;
        itemView.selectedIndicator.setSelected(selected);

        // Coupon Discount Information
        String discountText = CouponDiscountUtils.getDiscountText(itemView.getContext(), couponSummary);
        itemView.discountText.setText(discountText);

        // Coupon Ticket Information
        String ticketText = couponSummary.ticketDisplayText;
        // A null or empty ticket text hides the line. The visible branch sets VISIBLE again
        // because a recycled view may have been hidden by an earlier bind.
        if (ticketText == null || ticketText.isEmpty()) {
            itemView.ticketText.setVisibility(View.GONE);
        } else {
            itemView.ticketText.setVisibility(View.VISIBLE);
            itemView.ticketText.setText(couponSummary.ticketDisplayText);
        }
    }
}
