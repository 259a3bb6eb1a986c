/*
 * Dagger factory that builds a CouponProductAdapter from the source tag and the view type. Each
 * get call creates a new adapter.
 */
package app.coupon.factory;

import dagger.internal.Factory;

import app.coupon.item.CouponProductAdapter;
import app.widget.CollectionUtils;

import javax.inject.Provider;

public final class CouponDetailArgsFactory implements Factory<CouponProductAdapter> {
    public final Provider<String> from;
    public final Provider<String> viewType;

    public CouponDetailArgsFactory(Provider<String> from, Provider<String> viewType) {
        this.from = from;
        this.viewType = viewType;
    }

    @Override
    public CouponProductAdapter get() {
        CouponProductAdapter adapter = new CouponProductAdapter(from.get(), viewType.get());
        // Matches the non-null contract of Dagger provides methods.
        CollectionUtils.requireNonNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
        return adapter;
    }
}
