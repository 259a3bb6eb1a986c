package app.shoppingcart.viewholder;

import android.view.View;

import app.shoppingcart.checkout.CouponDetailView;

import app.shoppingcart.base.BaseHolder;
import app.core.list.ShoppingCartItem;

public class DefaultHolder extends BaseHolder {
    public DefaultHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ShoppingCartItem data) {
        // bind expects a CouponDetailView; any other item throws ClassCastException, and nothing
        // is drawn.
        CouponDetailView item = (CouponDetailView) data;
    }
}
