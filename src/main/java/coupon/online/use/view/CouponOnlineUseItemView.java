/*
 * A row view for a coupon's information block that is also its own CountdownListener. It holds the
 * end time written by the holder's bind and, on each updateCountdown call, reformats the time left
 * as hours, minutes and seconds. Once the current time passes the end, it unregisters itself from
 * its CountdownManager. The WeakReference to itself is created once in the constructor, so
 * register and unregister calls always receive the same reference object.
 */
package coupon.online.use.view;

import android.content.Context;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.download.countdown.CountdownListener;
import app.download.countdown.CountdownManager;
import app.core.feature.coupon.R;

import java.lang.ref.WeakReference;

public class CouponOnlineUseItemView
    extends ConstraintLayout
    implements CountdownListener {
    public TextView productText;
    public TextView useRangeText;
    public TextView ruleText;
    public TextView limitText;
    public TextView endTimeText;

    /**
     * The end time is a millisecond timestamp that the holder's bind compares against
     * System.currentTimeMillis().
     */
    public long endTime;
    public CountdownManager countdownManager;
    public WeakReference<CountdownListener> countdownListener;

    public CouponOnlineUseItemView(Context context) {
        super(context);
        inflate(context, R.layout.coupon_online_use_item_information, this);

        this.productText = findViewById(R.id.coupon_online_use_item_information_product);
        this.useRangeText = findViewById(R.id.coupon_online_use_item_information_use_range);
        this.ruleText = findViewById(R.id.coupon_online_use_item_information_rule);
        this.limitText = findViewById(R.id.coupon_online_use_item_information_limit);
        this.endTimeText = findViewById(R.id.coupon_online_use_item_information_endtime);

        this.setBackground(this.getResources().getDrawable(R.drawable.bg_coupon_online_use_information));

        this.countdownListener = new WeakReference<>(this);
    }

    @Override
    public void updateCountdown(long current) {
        int hours = 0, minutes = 0, seconds = 0;
        if (this.endTime >= current) {
            long time = (this.endTime - current) / 1000L;
            // Hours are not wrapped at 24. Example: 90,000 seconds left shows as 25 hours, 0
            // minutes and 0 seconds.
            hours = (int) (time / 60L / 60L);
            minutes = (int) (time / 60L % 60L);
            seconds = (int) (time % 60L);
        }
        String format = String.format("%02d : %02d : %02d", hours, minutes, seconds);
        String endTime = this.getContext().getString(
            R.string.coupon_online_use_info_countdown, format
        );
        this.endTimeText.setText(endTime);

        // The tick that passes the end time still writes "00 : 00 : 00" before unregistering. It
        // uses the same manager field the holder registered through, so that field must be set
        // before any tick arrives.
        if (this.endTime < current) {
            this.countdownManager.unregister(this.countdownListener);
        }
    }

    public void setCountdownManager(CountdownManager countdownManager) {
        this.countdownManager = countdownManager;
    }
}
