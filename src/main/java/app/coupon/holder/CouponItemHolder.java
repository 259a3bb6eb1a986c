/*
 * Fills one coupon information row from the CouponSummary inside a CouponOnlineItem. bind writes
 * the discount, rule, limit and product lines, and each line gets a numbered title string, so the
 * product line's title number depends on whether the limit line is shown. It then chooses how to
 * show the end time. If TimeUtils.isWithinDays reports the end within one day and the view has a
 * countdown manager, the view's listener is registered with that manager and a first countdown
 * value is written at once. Otherwise any registration is dropped and a formatted end date is
 * shown.
 */
package app.coupon.holder;

import android.view.View;

import e.a.d.n.price.PriceFormatHelper;
import e.a.d.n.price.PriceFormatter;
import app.download.time.TimeUtils;
import app.shophome.mapper.CouponDiscountUtils;
import app.core.feature.coupon.R;
import app.coupon.manager.CouponManager;
import app.coupon.exchange.CouponSummary;
import app.core.feature.coupon.ui.online.use.item.CouponOnlineItem;
import coupon.online.use.view.CouponOnlineUseItemView;

import java.math.BigDecimal;
import java.util.Date;

public class CouponItemHolder extends BaseCouponHolder {
    public CouponOnlineUseItemView itemView;

    public CouponItemHolder(View view) {
        super(view);
        // The cast requires every view given to this holder to be a CouponOnlineUseItemView; any
        // other view throws ClassCastException here.
        this.itemView = (CouponOnlineUseItemView) view;
    }

    @Override
    public void bind(Object data, int position) {
        CouponOnlineUseItemView itemView = this.itemView;
        // bind expects a CouponOnlineItem; any other data type fails on this cast.
        CouponOnlineItem item = (CouponOnlineItem) data;
        CouponSummary couponSummary = item.summary;

        // Coupon Discount Information
        String discountText = CouponManager.formatDiscountText(itemView.getContext(), couponSummary);
        itemView.useRangeText.setText(itemView.getResources().getString(R.string.content_with_title_one, discountText));

        String discountRuleText;
        // Normal coupons show their minimum spend, formatted with decimals, inside the rule text;
        // every other coupon gets a fixed cost-and-use string instead.
        if(couponSummary.isNormalCoupon) {
            PriceFormatter priceFormatter = PriceFormatHelper.createFormatter(couponSummary.eCouponUsingMinPrice);
            priceFormatter.hasDecimal = true;
            discountRuleText = itemView.getResources().getString(R.string.coupon_list_item_rule, priceFormatter.toString());
        } else {
            discountRuleText = itemView.getResources().getString(R.string.coupon_list_item_cost_and_use);
        }

        itemView.ruleText.setText(itemView.getResources().getString(R.string.content_with_title_two, discountRuleText));

        // Coupon max discount limit
        if (couponSummary.getECouponMaxDiscountLimit().compareTo(BigDecimal.ZERO) == 0) {
            itemView.limitText.setVisibility(View.GONE);
        } else {
            String maxDiscountFormat = itemView.getContext().getString(R.string.coupon_online_use_info_max_discount);
            String maxDiscountText = CouponDiscountUtils.getMaxDiscountLimitText(itemView.getContext(), couponSummary);
            maxDiscountText = String.format(maxDiscountFormat, maxDiscountText);
            itemView.limitText.setText(itemView.getResources().getString(R.string.content_with_title_three, maxDiscountText));
            itemView.limitText.setVisibility(View.VISIBLE);
        }

        // Coupon product text field
        if (couponSummary.showProductText) {
            itemView.productText.setVisibility(View.VISIBLE);
        } else {
            itemView.productText.setVisibility(View.GONE);
        }

        // The product line takes the next free title number: with a zero limit the limit line is
        // hidden and the product line uses title three, otherwise it uses title four.
        int titleResId = couponSummary.getECouponMaxDiscountLimit().compareTo(BigDecimal.ZERO) == 0 ? R.string.content_with_title_three : R.string.content_with_title_four;

        itemView.productText.setText(itemView.getResources().getString(titleResId, itemView.getResources().getString(R.string.coupon_online_use_part_of_product)));

        // Countdown OR absolute datetime
        itemView.endTime = couponSummary.usingEndDateTime.getTimeLong();
        // Both checks are needed, because countdownManager is only set through the view's setter
        // and can still be null here.
        boolean useCountdown = TimeUtils.isWithinDays(itemView.endTime, 1) && itemView.countdownManager != null;

        if (useCountdown) {
            // The listener is removed before it is added again, as a recycled view may still be
            // registered from an earlier bind.
            itemView.countdownManager.unregister(itemView.countdownListener);
            itemView.countdownManager.register(itemView.countdownListener);

            // The first value is shown right away instead of waiting for a tick. The math matches
            // updateCountdown.
            long current = System.currentTimeMillis();
            int hours = 0, minutes = 0, seconds = 0;
            // A past end time leaves every field at zero. Example: 3,725 seconds left gives 1
            // hour, 2 minutes and 5 seconds, shown as "01 : 02 : 05".
            if (itemView.endTime >= current) {
                long time = (itemView.endTime - current) / 1000L;
                hours = (int) (time / 60L / 60L);
                minutes = (int) (time / 60L % 60L);
                seconds = (int) (time % 60L);
            }
            String format = String.format("%02d : %02d : %02d", hours, minutes, seconds);
            String endTime = itemView.getContext().getString(
                    R.string.coupon_online_use_info_countdown, format
            );
            itemView.endTimeText.setText(endTime);
        } else {
            // Switching a recycled view back to date mode must stop its ticks; otherwise
            // updateCountdown would overwrite the end-date text with a countdown.
            if (itemView.countdownManager != null) itemView.countdownManager.unregister(itemView.countdownListener);

            String formatedDuration = CouponDiscountUtils.formatDate(itemView.getContext(), new Date(itemView.endTime));
            String endTime = itemView.getContext().getString(
                    R.string.coupon_online_use_info_end_time, formatedDuration
            );
            itemView.endTimeText.setText(endTime);
        }
    }
}
