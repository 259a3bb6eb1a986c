/*
 * Builds the detail screen's presenter. Each get resolves the view, manager, coupon id, slave id
 * and source from their providers and pairs them with a new CompositeDisposableHelper, so every
 * presenter owns its own composite. The fragment wraps this factory in DoubleCheck, so it builds
 * one presenter per fragment.
 */
package app.coupon.detail;

import dagger.internal.Factory;

import app.coupon.manager.CouponManager;
import app.rx.observers.CompositeDisposableHelper;
import app.widget.CollectionUtils;

import javax.inject.Provider;

public final class CouponDetailPresenterProvider implements Factory {
    public final Provider<CouponDetailView> view;
    public final Provider<CouponManager> couponManager;
    public final Provider<Integer> couponId;
    public final Provider<Long> slaveId;
    public final Provider<String> from;
    public final CouponDetailModule factory;

    public CouponDetailPresenterProvider(CouponDetailModule factory, Provider<CouponDetailView> view, Provider<CouponManager> couponManager, Provider<Integer> couponId, Provider<Long> slaveId, Provider<String> from) {
        this.factory = factory;
        this.view = view;
        this.couponManager = couponManager;
        this.couponId = couponId;
        this.slaveId = slaveId;
        this.from = from;
    }

    @Override
    public Object get() {
        CouponDetailView detailView = view.get();
        CouponManager manager = couponManager.get();
        // Unboxing throws NullPointerException if the coupon id or slave id provider yields null.
        int id = couponId.get().intValue();
        long slave = slaveId.get().longValue();
        String source = from.get();
        CouponDetailPresenter presenter = new CouponDetailPresenter(detailView, new CompositeDisposableHelper(),
                manager, id, slave, source);
        CollectionUtils.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
