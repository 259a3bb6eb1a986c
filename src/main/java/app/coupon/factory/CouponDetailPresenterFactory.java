package app.coupon.factory;

import dagger.internal.Factory;

import app.coupon.item.CouponDetailParams;
import app.coupon.manager.CouponManager;
import app.rx.observers.CompositeDisposableHelper;
import app.widget.CollectionUtils;

import javax.inject.Provider;

/**
 * Despite the name, this produces CouponDetailParams. It bundles the manager, the disposable
 * helper, the source tag, the page size and the timeout.
 */
public final class CouponDetailPresenterFactory implements Factory {
    public final Provider<CouponManager> manager;
    public final Provider<CompositeDisposableHelper> compositeDisposableHelper;
    public final Provider<String> from;
    public final Provider<Integer> pageSize;
    public final Provider<Long> timeout;

    public CouponDetailPresenterFactory(Provider<CouponManager> manager,
                                        Provider<CompositeDisposableHelper> compositeDisposableHelper,
                                        Provider<String> from,
                                        Provider<Integer> pageSize,
                                        Provider<Long> timeout) {
        this.manager = manager;
        this.compositeDisposableHelper = compositeDisposableHelper;
        this.from = from;
        this.pageSize = pageSize;
        this.timeout = timeout;
    }

    /**
     * Each call reads all five providers again and builds a new params object, so it reflects
     * their values at call time.
     */
    @Override
    public Object get() {
        CouponDetailParams params = new CouponDetailParams(manager.get(),
                compositeDisposableHelper.get(),
                from.get(),
                pageSize.get(),
                timeout.get());
        CollectionUtils.requireNonNull(params, "Cannot return null from a non-@Nullable @Provides method");
        return params;
    }
}
