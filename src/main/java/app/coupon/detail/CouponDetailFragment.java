/*
 * Hosts the coupon detail screen. onCreateView reads the coupon id, slave id and source tag from
 * the arguments, picks the page title, wires the view and presenter through Dagger providers by
 * hand, and returns the view. onResume reloads the detail and logs a screen view. Both providers
 * share the same source provider, and the view provider is cached, so the presenter is bound to
 * the same view the fragment returns.
 */
package app.coupon.detail;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.analytics.EventTracker;
import app.base.BaseFragment;
import app.common.CommonStrings;
import app.coupon.di.CouponComponent;
import app.coupon.di.CouponModule;
import app.coupon.filter.CouponStrings;
import app.coupon.manager.CouponAnalytics;
import app.coupon.manager.CouponManager;
import app.widget.CollectionUtils;

import javax.inject.Provider;

public class CouponDetailFragment extends BaseFragment {
    public CouponDetailView view;
    public CouponDetailPresenter presenter;

    public int couponId;
    public long slaveId;
    public String from;

    /**
     * Returns true only for the three gift sources. A null source gives false, because each
     * constant is on the left of equals.
     */
    public final boolean isGiftCouponSource(String source) {
        return "arg_from_shopping_cart_gift_coupon_chooser".equals(source) ||
                "arg_from_point_exchange_gift_coupon".equals(source) ||
                "arg_from_my_gift_coupon".equals(source);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must be present. A missing key yields 0 for the coupon id and slave id and
        // null for from.
        Bundle obj = getArguments();

        couponId = obj.getInt("coupon_id");
        slaveId = obj.getLong("slave_id");
        from = obj.getString("from");
        // gift coupons get their own page title
        if (isGiftCouponSource(from)) {
            this.setPageTitle(CouponStrings.gift_coupon_detail_page_title);
        } else {
            this.setPageTitle(CouponStrings.title_coupon_detail);
        }

        CouponComponent component = (CouponComponent) CouponModule.getInstance().component;
        FragmentActivity activity = getActivity();
        Integer id = this.couponId;
        CollectionUtils.requireNonNull(id);
        Long slave = this.slaveId;
        CollectionUtils.requireNonNull(slave);
        String source = this.from;
        CollectionUtils.requireType(activity, Activity.class);
        CollectionUtils.requireType(id, Integer.class);
        CollectionUtils.requireType(slave, Long.class);
        CollectionUtils.requireType(source, String.class);
        CouponDetailModule module = new CouponDetailModule();
        // Dagger's InstanceFactory.create rejects null, so a null activity here, or a missing from
        // argument at the next line, fails at once.
        Factory activityProvider = InstanceFactory.create(activity);
        Factory fromProvider = InstanceFactory.create(source);
        Provider<CouponAnalytics> analyticsProvider = component.couponAnalyticsProvider;
        // DoubleCheck caches the first view built. The presenter provider below then receives the
        // same instance that ends up in this.view.
        Provider viewProvider = DoubleCheck.provider(new CouponDetailViewProvider(module, activityProvider, analyticsProvider, fromProvider));
        Factory couponIdProvider = InstanceFactory.create(id);
        Factory slaveIdProvider = InstanceFactory.create(slave);
        Provider<CouponManager> managerProvider = component.couponManagerProvider;
        Provider presenterProvider = DoubleCheck.provider(new CouponDetailPresenterProvider(module, viewProvider, managerProvider,
                couponIdProvider, slaveIdProvider, fromProvider));
        this.view = (CouponDetailView) viewProvider.get();
        this.presenter = (CouponDetailPresenter) presenterProvider.get();

        // Both calls must come before loading. onResume reaches loadDetail through view.presenter,
        // and CancelCouponObserver finishes view.activity.
        this.view.setPresenter(this.presenter);
        this.view.setActivity(getActivity());
        view.analytics.trackScreen(view.getContext().getString(CommonStrings.ga_ecoupon_detail));
        return this.view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back to the screen fetches the detail again.
        this.view.presenter.loadDetail();

        if (isGiftCouponSource(from)) {
            EventTracker.trackView(getString(CouponStrings.fa_gift_e_coupon_detail),
                    getString(CouponStrings.gift_coupon_detail_page_title),
                    String.valueOf(couponId),
                    false);
        } else {
            // For non-gift coupons the coupon id is sent as both the second and the third value.
            EventTracker.trackView(getString(CouponStrings.fa_e_coupon_detail),
                    String.valueOf(couponId),
                    String.valueOf(couponId),
                    false);
        }
    }
}
