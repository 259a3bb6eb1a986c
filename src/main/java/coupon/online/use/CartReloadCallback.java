package coupon.online.use;

import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import app.core.feature.coupon.data.CartManager;

/** Hands the cart fetched after a coupon change back to the picker's presenter. */
public class CartReloadCallback implements CartManager.Callback {
    public final CouponOnlineUsePresenter presenter;

    public CartReloadCallback(CouponOnlineUsePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCartFetched(ShoppingCartV4 shoppingCartV4) {
        presenter.onCartUpdated(shoppingCartV4);
    }
}
