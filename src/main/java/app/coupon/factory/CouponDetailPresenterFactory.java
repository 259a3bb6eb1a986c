package app.coupon.factory;

import app.coupon.item.CouponDetailParams;
import app.coupon.manager.CouponManager;
import app.rx.observers.CompositeDisposableHelper;
import app.widget.CollectionUtils;

import v0.a.a;

/**
 * Despite the name, this produces CouponDetailParams. It bundles the manager, the disposable
 * helper, the source tag, the page size and the timeout.
 */
public final class CouponDetailPresenterFactory implements r0.a.b {
    public final a<CouponManager> manager;
    public final a<CompositeDisposableHelper> compositeDisposableHelper;
    public final a<String> from;
    public final a<Integer> pageSize;
    public final a<Long> timeout;

    public CouponDetailPresenterFactory(a<CouponManager> manager,
                                        a<CompositeDisposableHelper> compositeDisposableHelper,
                                        a<String> from,
                                        a<Integer> pageSize,
                                        a<Long> timeout) {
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
