/*
 * Shows the fixed promotion-match heading. The constructor finds the title view once, and bind
 * fills it from a string resource through the row's context.
 */
package app.shoppingcart.viewholder;

import android.view.View;
import android.widget.TextView;

import app.cart.v4.ResourceIdRes;
import app.cart.v4.ResourceStringRes;

import app.shoppingcart.base.BaseHolder;
import app.core.list.ShoppingCartItem;

public class PromotionMatchHolder extends BaseHolder {

    public TextView titleView;

    public PromotionMatchHolder(View itemView) {
        super(itemView);

        titleView = (TextView) itemView.findViewById(ResourceIdRes.promotion_type_title);

    }

    @Override
    public void bind(ShoppingCartItem data) {
        // Requires a PromotionMatchItem, or it throws ClassCastException. No field of the item
        // affects the text.
        PromotionMatchItem item = (PromotionMatchItem) data;

        titleView.setText(itemView.getContext().getString(ResourceStringRes.shoppingcart_promotion_match));

    }

}
