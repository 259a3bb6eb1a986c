/*
 * Holder whose bind only casts the row to PlaceholderItem. Any other row type throws
 * ClassCastException, and no view is changed.
 */
package app.shoppingcart.viewholder;

import android.view.View;

import app.shoppingcart.checkout.PlaceholderItem;

import app.shoppingcart.base.BaseHolder;
import app.core.list.ShoppingCartItem;

public class PlaceholderItemHolder extends BaseHolder {

    public PlaceholderItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ShoppingCartItem data) {
        PlaceholderItem placeholder = (PlaceholderItem) data;
    }

}
