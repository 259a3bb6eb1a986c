/*
 * Binds a sale page row through a SalePageItemView. The constructor finds that view once, and bind
 * hands it the row, the shared PromotionListener and the mode 4. The row must be a
 * SalePageCartItem, or the cast throws ClassCastException.
 */
package app.shoppingcart.viewholder;

import android.view.View;

import app.cart.salepage.SalePageCartItem;
import app.cart.v4.ResourceIdRes;

import com.torlanix.module.shoppingcart.ui.SalePageItemView;

import app.shoppingcart.base.BaseHolder;
import app.shoppingcart.checkout.CartAdapter.PromotionListener;
import app.core.list.ShoppingCartItem;

public class SalePageItemHolderB extends BaseHolder {

    public PromotionListener listener;

    public SalePageItemView salePageItemView;


    public SalePageItemHolderB(View itemView, PromotionListener listener) {
        super(itemView);
        this.listener = listener;

        // The cast assumes the view with this id in the layout is a SalePageItemView.
        salePageItemView = (SalePageItemView) itemView.findViewById(ResourceIdRes.shoppingcart_salepage_item_view);
    }

    @Override
    public void bind(ShoppingCartItem data) {

        SalePageCartItem item = (SalePageCartItem) data;
        salePageItemView
                .bindSalePage(
                        item,
                        listener,
                        4);
    }
}
