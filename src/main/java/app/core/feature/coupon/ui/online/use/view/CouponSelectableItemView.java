/*
 * Builds a full-width row by inflating the selectable coupon layout into itself, then keeps its
 * mark and two text views as final fields. The summary and position stay open for whatever binds
 * the row to a coupon.
 */
package app.core.feature.coupon.ui.online.use.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.feature.coupon.R;
import app.coupon.exchange.CouponSummary;

/** A usable coupon's row: the selected mark, the discount and the ticket text. */
public class CouponSelectableItemView extends LinearLayout {
    /**
     * Not set by the constructor, so it is null until the row is bound.
     */
    public CouponSummary summary;
    public int position;
    public final View selectedIndicator;
    public final TextView discountText;
    public final TextView ticketText;

    public CouponSelectableItemView(Context context) {
        super(context);
        // Must run before the findViewById calls below, because they search the views this adds.
        inflate(context, R.layout.coupon_online_use_item_selectable, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.selectedIndicator = findViewById(R.id.coupon_online_use_selectable_indicator);
        this.discountText = findViewById(R.id.coupon_online_use_selectable_discount);
        this.ticketText = findViewById(R.id.coupon_online_use_selectable_ticket);
    }
}
