/*
 * A full-screen RelativeLayout that switches between a progress bar, a single-column RecyclerView
 * of coupon rows and an empty layout. setPresenter must run before showCoupons, because it creates
 * the adapter that showCoupons fills and passes it the view's own CountdownManager. showCoupons
 * resets the adapter's selection, swaps in the new rows, preselects the row that matches the
 * cart's selected coupon slave id, and then notifies the adapter. Each show method sets all three
 * visibilities, so only one of these parts is visible at a time.
 */
package coupon.online.use;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.countdown.CountdownManager;
import app.core.feature.coupon.R;
import app.coupon.manager.CouponAnalytics;
import app.coupon.storelist.CouponItemDecoration;
import app.coupon.exchange.CouponSummary;
import app.coupon.item2.BaseCoupon;
import app.core.feature.coupon.ui.online.use.item.CouponSelectableItem;
import app.core.feature.coupon.ui.online.use.item.CouponSpaceItem;
import app.core.feature.coupon.ui.online.use.item.CouponSummaryItem;

import java.util.List;

public class CouponOnlineUseView
    extends RelativeLayout
    implements CouponOnlineUseViewContract {
    public CouponAnalytics couponAnalytics;
    public RecyclerView recyclerView;
    public CouponOnlineUseAdapter adapter;
    public CouponOnlineUsePresenterContract presenter;
    public ProgressBar progressBar;
    public View emptyLayout;

    public CountdownManager countdownManager;

    public CouponOnlineUseView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.coupon_online_use_view, this);
        this.setLayoutParams(new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        this.recyclerView = findViewById(R.id.coupon_online_use_recyclerview);
        // A GridLayoutManager with a span count of 1 lays the rows out as a single vertical
        // column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        this.recyclerView.addItemDecoration(new CouponItemDecoration());

        this.progressBar = findViewById(R.id.coupon_online_use_progressbar);
        this.emptyLayout = findViewById(R.id.coupon_online_use_empty_layout);
        // With nested scrolling turned off, the list does not send nested scroll events to a
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(this.recyclerView, false);

        // One CountdownManager is created per screen and handed to the adapter, so every countdown
        // row on this screen registers with the same manager.
        this.countdownManager = new CountdownManager();
    }

    public void setCouponAnalytics(CouponAnalytics couponAnalytics) {
        this.couponAnalytics = couponAnalytics;
    }

    @Override
    public void setPresenter(CouponOnlineUsePresenterContract presenter) {
        this.presenter = presenter;
        // Each call replaces the adapter, so rows shown by an earlier adapter are dropped until
        // showCoupons runs again.
        this.adapter = new CouponOnlineUseAdapter(this.getContext(), this.presenter, this.countdownManager);
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void showLoading() {
        this.progressBar.setVisibility(VISIBLE);
        this.recyclerView.setVisibility(GONE);
        this.emptyLayout.setVisibility(GONE);
    }

    @Override
    public void showCoupons(List<BaseCoupon> coupons) {
        this.progressBar.setVisibility(GONE);
        if (coupons.isEmpty()) {
            this.recyclerView.setVisibility(GONE);
            this.emptyLayout.setVisibility(VISIBLE);
        } else {
            CouponOnlineUseAdapter adapter = this.adapter;
            // A fresh Selection is created so that a choice from the previous list does not carry
            // over to the new rows.
            adapter.selection = adapter.new Selection();
            adapter.items = coupons;
            CouponOnlineUsePresenterContract adapterPresenter = adapter.presenter;
            // Preselect the coupon the cart currently uses, or the "no coupon" item
            if (!coupons.isEmpty()) {
                // The first match wins. Usable rows come before the spacer, so a selectable coupon
                // whose id equals the slave id is preferred. Example: with slave id 0 and no
                // coupon whose id is 0, the loop stops at the spacer and selects its null summary.
                // If no row matches, nothing is preselected.
                int selectedSlaveId = adapterPresenter.getSelectedCouponSlaveId();
                for (int position = 0; position < coupons.size(); position++) {
                    BaseCoupon item = coupons.get(position);
                    if (item instanceof CouponSelectableItem) {
                        // This cast, and the one below for the spacer, only works because both row
                        // types are CouponSummaryItem subclasses.
                        CouponSummaryItem couponItem = (CouponSummaryItem) item;
                        CouponSummary summary = couponItem.summary;
                        if (summary.id == selectedSlaveId) {
                            adapter.presenter.setSelectedCoupon(summary);
                            adapter.selectCoupon(couponItem.summary, position);
                            break;
                        }
                    } else if (item instanceof CouponSpaceItem && selectedSlaveId == adapterPresenter.getDefaultPosition()) {
                        CouponSummaryItem couponItem = (CouponSummaryItem) item;
                        adapter.presenter.setSelectedCoupon(couponItem.summary);
                        adapter.selectCoupon(couponItem.summary, position);
                        break;
                    }
                }
            }
            // The full refresh runs after both items and selection have been replaced, so every
            // row rebinds with the new selection state.
            this.adapter.notifyDataSetChanged();
            this.emptyLayout.setVisibility(GONE);
            this.recyclerView.setVisibility(VISIBLE);
        }
    }
}
