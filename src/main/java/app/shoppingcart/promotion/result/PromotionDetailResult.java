/*
 * Wraps a PromotionDetail and hands it back from getResult. The field is public, so getResult
 * returns whatever was assigned last.
 */
package app.shoppingcart.promotion.result;

import com.torlanix.data.model.promotion.PromotionDetail;

public class PromotionDetailResult implements ResultSource {

    public PromotionDetail promotionDetail;

    public PromotionDetailResult(PromotionDetail promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    @Override
    public Object getResult() {
        return promotionDetail;
    }
}
