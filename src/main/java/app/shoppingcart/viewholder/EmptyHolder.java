/*
 * Holder for rows with no content: bind accepts any ShoppingCartItem and leaves the view as
 * inflated.
 */
package app.shoppingcart.viewholder;

import android.view.View;

import app.shoppingcart.base.BaseHolder;
import app.core.list.ShoppingCartItem;

public class EmptyHolder extends BaseHolder<ShoppingCartItem> {

    public EmptyHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(ShoppingCartItem data) {

    }
}
