/*
 * Dagger factory for the presenter in app.coupon.item, a different class from the detail package's
 * presenter of the same name. Each get resolves all five providers and builds a new instance.
 */
package app.coupon.factory;

import dagger.internal.Factory;

import app.coupon.item.CouponDetailPresenter;
import app.coupon.manager.CouponManager;
import app.rx.observers.CompositeDisposableHelper;
import app.widget.CollectionUtils;

import javax.inject.Provider;

/**
 * Builds the coupon product list's presenter from the manager, the disposable helper, the source
 * tag, the coupon id and the member's slave id.
 */
public final class CouponDetailPresenterFactory implements Factory<CouponDetailPresenter> {
    public final Provider<CouponManager> manager;
    public final Provider<CompositeDisposableHelper> compositeDisposableHelper;
    public final Provider<String> from;
    public final Provider<Integer> couponId;
    public final Provider<Long> slaveId;

    public CouponDetailPresenterFactory(Provider<CouponManager> manager,
                                        Provider<CompositeDisposableHelper> compositeDisposableHelper,
                                        Provider<String> from,
                                        Provider<Integer> couponId,
                                        Provider<Long> slaveId) {
        this.manager = manager;
        this.compositeDisposableHelper = compositeDisposableHelper;
        this.from = from;
        this.couponId = couponId;
        this.slaveId = slaveId;
    }

    @Override
    public CouponDetailPresenter get() {
        // The arguments go in the order manager, helper, source, coupon id, slave id. This differs
        // from the detail package's presenter, whose constructor takes the view first and creates
        // no helper from a provider.
        CouponDetailPresenter params = new CouponDetailPresenter(manager.get(),
                compositeDisposableHelper.get(),
                from.get(),
                couponId.get(),
                slaveId.get());
        // Matches the non-null contract of Dagger provides methods.
        CollectionUtils.requireNonNull(params, "Cannot return null from a non-@Nullable @Provides method");
        return params;
    }
}
