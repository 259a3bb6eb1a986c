package app.coupon.factory;

import app.coupon.item.CouponProductAdapter;
import app.widget.CollectionUtils;

import v0.a.a;

public final class CouponDetailArgsFactory implements r0.a.b {
    public final a<String> from;
    public final a<String> viewType;

    public CouponDetailArgsFactory(a<String> from, a<String> viewType) {
        this.from = from;
        this.viewType = viewType;
    }

    /**
     * Builds a new CouponProductAdapter on every call, using the current from and viewType values.
     */
    @Override
    public Object get() {
        CouponProductAdapter adapter = new CouponProductAdapter(from.get(), viewType.get());
        CollectionUtils.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }
}
