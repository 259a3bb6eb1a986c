package coupon.online.use;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.core.feature.coupon.R;
import app.core.feature.coupon.data.CartManager;
import app.coupon.di.CouponComponent;
import app.coupon.di.CouponModule;
import app.coupon.exchange.CouponSummary;
import app.coupon.manager.CouponManager;
import app.rx.observers.CompositeDisposableHelper;
import app.shop.module.shoppingcart.ShoppingCartComponent;
import app.shop.module.shoppingcart.di.ShoppingCartModule;

/**
 * The cart's e-coupon picker (opened from the cart's coupon row by its scheme): lists the cart's coupons,
 * and "use" stores the chosen one in the cart, has the back end recalculate the cart and goes back to it.
 */
public class CouponOnlineUseActivity extends AppCompatActivity {
    public CouponOnlineUseView view;
    public CouponOnlineUsePresenter presenter;
    public CartManager cartManager;
    public final CompositeDisposableHelper disposables = new CompositeDisposableHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coupon_online_use_activity);
        setTitle(R.string.coupon_online_use_title);

        CouponComponent component = (CouponComponent) CouponModule.getInstance().component;
        CouponManager couponManager = component.couponManagerProvider.get();
        // the cart screens' own cart store, so the picker reads and edits the cart they show
        cartManager = new CartManager(((ShoppingCartModule) ShoppingCartComponent.instance().getModule()).getDataManager(),
                disposables);

        view = new CouponOnlineUseView(this);
        view.setCouponAnalytics(component.couponAnalyticsProvider.get());
        ((FrameLayout) findViewById(R.id.coupon_online_use_container)).addView(view);
        presenter = new CouponOnlineUsePresenter(this, this, view, couponManager, cartManager, disposables, () -> {
            setResult(RESULT_OK);
            finish();
        });
        view.setPresenter(presenter);
        view.showLoading();
        presenter.refresh();

        findViewById(R.id.coupon_online_use_confirm).setOnClickListener(v -> {
            CouponSummary selected = presenter.selectedCoupon;
            cartManager.selectCoupon(selected == null ? presenter.getDefaultPosition() : selected.id);
            view.showLoading();
            cartManager.fetchCart(cart -> presenter.callback.onCallback());
        });
    }

    @Override
    protected void onDestroy() {
        disposables.compositeDisposable.dispose();
        view.countdownManager.clear();
        super.onDestroy();
    }
}
