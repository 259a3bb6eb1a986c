package coupon.online.use.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.feature.coupon.R;
import app.coupon.exchange.CouponSummary;

/** A coupon whose conditions the cart does not meet: its price, name and what is missing. */
public class CouponItemView extends LinearLayout {
    public CouponSummary coupon;
    public final TextView price;
    public final TextView name;
    public final TextView error;

    public CouponItemView(Context context) {
        super(context);
        inflate(context, R.layout.coupon_online_use_item_coupon, this);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.price = findViewById(R.id.coupon_online_use_coupon_price);
        this.name = findViewById(R.id.coupon_online_use_coupon_name);
        this.error = findViewById(R.id.coupon_online_use_coupon_error);
    }
}
