/*
 * Finds the reach-quantity promotion entry that matches a promotion id in a cart, and hands back
 * this whole object as its result. The constructor scans the cart's reach-quantity list once.
 * Callers then read promotionId, shoppingCart and reachQtyPromotion from the fields.
 */
package app.shoppingcart.promotion.result;

import com.torlanix.data.model.shoppingcart.v4.ReachQtyPromotionList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

public class ReachQtyPromotionResult implements ResultSource {
    public int promotionId;

    public ShoppingCartV4 shoppingCart;

    public ReachQtyPromotionList reachQtyPromotion;

    public ReachQtyPromotionResult(int promotionId, ShoppingCartV4 shoppingCartV4) {
        this.promotionId = promotionId;
        shoppingCart = shoppingCartV4;

        //從 shoppingcart 獲取特定 promotion 的 ReachQtyPromotionList
        for (ReachQtyPromotionList reachQtyPromotionList : shoppingCart.getShoppingCartData().getReachQtyPromotionList()) {

            // The Long id is widened and compared with the int id. The first match wins: for id 5
            // and entries 3, 5, 5, the first 5 is kept. With no match the field stays null. The
            // list must be non-null to iterate.
            if (reachQtyPromotionList.getPromotionId().longValue() == this.promotionId) {

                reachQtyPromotion = reachQtyPromotionList;
                break;
            }
        }
    }

    @Override
    public Object getResult() {
        // Returns the holder itself rather than the matched entry, so callers read the fields.
        return this;
    }
}
