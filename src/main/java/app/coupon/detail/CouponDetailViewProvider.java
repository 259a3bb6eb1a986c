/*
 * Creates the detail view on the host activity and gives it the analytics helper and the source
 * tag before returning it. The fragment caches this factory with DoubleCheck, so the presenter
 * provider shares that one view.
 */
package app.coupon.detail;

import dagger.internal.Factory;

import android.app.Activity;

import app.coupon.manager.CouponAnalytics;
import app.widget.CollectionUtils;

import javax.inject.Provider;

/**
 * Coupon Detail View Injector
 */

public final class CouponDetailViewProvider implements Factory {
    public final Provider<Activity> activity;
    public final Provider<CouponAnalytics> couponAnalytics;
    public final Provider<String> from;
    public final CouponDetailModule factory;

    public CouponDetailViewProvider(CouponDetailModule factory, Provider<Activity> activity, Provider<CouponAnalytics> couponAnalytics, Provider<String> from) {
        this.factory = factory;
        this.activity = activity;
        this.couponAnalytics = couponAnalytics;
        this.from = from;
    }

    @Override
    public Object get() {
        Activity hostActivity = activity.get();
        CouponAnalytics analytics = couponAnalytics.get();
        String source = from.get();
        // The activity is the view's context. The dialogs and messages shown later take their
        // context from getContext.
        CouponDetailView view = new CouponDetailView(hostActivity);
        view.setCouponAnalytics(analytics);
        view.setFrom(source);
        CollectionUtils.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
