package app.shoppingcart.viewholder;

import android.view.View;

import app.shoppingcart.base.BaseHolder;
import app.core.list.ShoppingCartItem;

public class DefaultHolder extends BaseHolder {
    public DefaultHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ShoppingCartItem data) {
        // nothing is drawn for a row of an unknown type
        ShoppingCartItem item = data;
    }
}
