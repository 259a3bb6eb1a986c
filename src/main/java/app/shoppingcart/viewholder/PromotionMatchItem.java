/*
 * List row with item type 10, set at construction, and a span from Helpers.dpToPx(14f) computed on
 * each call.
 */
package app.shoppingcart.viewholder;

import app.core.list.ShoppingCartItem;
import app.util.Helpers;

public class PromotionMatchItem implements ShoppingCartItem {
    public int viewType;

    public PromotionMatchItem() {
        this.viewType = 10;
    }

    @Override
    public int getItemType() {
        return viewType;
    }

    @Override
    public int getSpanSize() {
        return Helpers.dpToPx(14f);
    }
}
