/*
 * Binds a shipping-typed product row through a SalePageItemView. The constructor finds that view
 * once. bind turns the row's shipping type string into a SaleProductShippingTypeDef and picks a
 * mode number for bindSalePage from that constant's position.
 */
package app.shoppingcart.viewholder;

import android.view.View;

import app.shoppingcart.checkout.SaleProductShippingItem;
import app.cart.v4.ResourceIdRes;

import com.torlanix.data.model.shoppingcart.v4.SaleProductShippingTypeDef;
import com.torlanix.module.shoppingcart.ui.SalePageItemView;

import app.shoppingcart.base.BaseHolder;
import app.shoppingcart.checkout.CartAdapter.PromotionListener;
import app.core.list.ShoppingCartItem;

public class SaleProductShippingHolder extends BaseHolder {

    public PromotionListener listener;

    public SalePageItemView salePageItemView;


    public SaleProductShippingHolder(View itemView, PromotionListener listener) {
        super(itemView);
        this.listener = listener;

        salePageItemView = (SalePageItemView) itemView.findViewById(ResourceIdRes.shoppingcart_salepage_item_view);
    }

    @Override
    public void bind(ShoppingCartItem data) {
        // Requires a SaleProductShippingItem, or it throws ClassCastException. The whole item, not
        // its salePageCartItem, is passed to the view.
        SaleProductShippingItem item = (SaleProductShippingItem) data;

        // the display mode depends on the ordinal of the shipping type
        switch (SaleProductShippingTypeDef.from(
                item.salePageCartItem.getSaleProductShippingTypeDef()).ordinal()) {
            // The cases key on enum position, so reordering SaleProductShippingTypeDef changes the
            // result. Positions 0 and 4 give 3; 1, 2 and 5 give 5; 3 gives 6; 6 gives 20; 7 gives
            // 22. For example, position 5 gives 5.
            case 0:
            case 4:
                salePageItemView
                        .bindSalePage(
                                item,
                                listener,
                                3);
                break;
            case 1:
            case 2:
            case 5:
                salePageItemView
                        .bindSalePage(
                                item,
                                listener,
                                5);
                break;
            case 3:
                salePageItemView
                        .bindSalePage(
                                item,
                                listener,
                                6);
                break;
            case 6:
                salePageItemView
                        .bindSalePage(
                                item,
                                listener,
                                20);
                break;
            case 7:
                salePageItemView
                        .bindSalePage(
                                item,
                                listener,
                                22);
                break;
            // Any other position skips bindSalePage, so the view keeps whatever an earlier bind
            // drew.
            default:
                break;
        }
    }
}
