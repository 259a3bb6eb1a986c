/*
 * Builds a card that inflates the pre-load coupon ticket layout into itself and fills its parent's
 * width at a fixed 181dp height. It uses a 5dp corner radius, 1dp elevation and a white
 * background, with each size converted through DisplayUtils.dpToPx using the device's display
 * metrics.
 */
package app.coupon.ticket.view;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.coupon.filter.CouponContract;
import app.coupon.CouponLayouts;
import app.coupon.exchange.ECouponModel;
import app.core.base.utils.color.DisplayUtils;

public class CouponTicketPreLoadView extends CardView implements container {

    public CouponTicketPreLoadView(Context context) {
        super(context);
        // Passing this as the root attaches the inflated layout's views directly inside the card.
        inflate(context, CouponLayouts.coupon_ticket_pre_load, this);
        CardView.LayoutParams params = new CardView.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(181F, getResources().getDisplayMetrics()));
        setLayoutParams(params);
        setRadius(DisplayUtils.dpToPx(5F, getResources().getDisplayMetrics()));
        setCardElevation(DisplayUtils.dpToPx(1F, getResources().getDisplayMetrics()));
        setCardBackgroundColor(ContextCompat.getColor(context, CouponContract.cms_color_white));
    }

    @Override
    public void bindCoupon(ECouponModel eCouponModel) {

    }

    public void setOnClickCouponListener(OnClickCouponListener listener) {

    }
}
