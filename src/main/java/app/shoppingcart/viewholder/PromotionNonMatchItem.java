/*
 * List row with item type 11, set at construction, and a span from Helpers.dpToPx(14f) computed on
 * each call.
 */
package app.shoppingcart.viewholder;

import app.core.list.ShoppingCartItem;
import app.util.Helpers;

public class PromotionNonMatchItem implements ShoppingCartItem {
    public int viewType;

    public PromotionNonMatchItem() {
        this.viewType = 11;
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
