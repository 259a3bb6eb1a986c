/*
 * One labelled row of the detail screen. It inflates the item layout into itself as a vertical,
 * padded LinearLayout on a themed white background, and exposes its title, content and
 * check-detail text views for the caller to fill.
 */
package app.coupon.detail;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.coupon.filter.CouponIds;
import app.coupon.filter.CouponLayouts;
import app.ui.navigation.ButtonThemer;
import app.ui.navigation.NavigationHelper;

public class DetailItemView extends LinearLayout {

    public TextView title;
    public TextView content;
    public TextView checkDetail;
    public DetailItemView(@NonNull Context context) {
        super(context);

        LinearLayout.inflate(getContext(), CouponLayouts.detail_item, this);
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(ButtonThemer.getInstance().resolveBackgroundColor(getResources().getColor(android.R.color.white)));
        // The padding is 8dp top and bottom and 16dp at the sides, converted for the display
        // density. At density 2.0 that gives 16px and 32px.
        int spaceY = NavigationHelper.dpToPx(8f, getResources().getDisplayMetrics());
        int spaceX = NavigationHelper.dpToPx(16f, getResources().getDisplayMetrics());
        this.setPadding(spaceX, spaceY, spaceX, spaceY);

        title = findViewById(CouponIds.detail_item_title);
        content = findViewById(CouponIds.detail_item_content);
        checkDetail = findViewById(CouponIds.detail_item_check_detail);
    }

    /**
     * Shows the check-detail label and makes the whole row clickable, not just the label.
     */
    public void setCheckDetail(OnClickListener onClickListener) {
        checkDetail.setVisibility(VISIBLE);
        this.setOnClickListener(onClickListener);
    }

    public void setContentMaxLines(int max) {
        content.setMaxLines(max);
    }
}
