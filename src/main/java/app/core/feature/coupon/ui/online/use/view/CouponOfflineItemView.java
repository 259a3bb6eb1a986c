package app.core.feature.coupon.ui.online.use.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.feature.coupon.R;

/** A row of the can't-use section: the discount, the ticket text and why it can't be used online. */
public class CouponOfflineItemView extends LinearLayout {
    public final TextView discountText;
    public final TextView ticketText;
    public final TextView offlineText;

    public CouponOfflineItemView(Context context) {
        super(context);
        inflate(context, R.layout.coupon_online_use_item_offline, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.discountText = findViewById(R.id.coupon_online_use_offline_discount);
        this.ticketText = findViewById(R.id.coupon_online_use_offline_ticket);
        this.offlineText = findViewById(R.id.coupon_online_use_offline_text);
    }
}
