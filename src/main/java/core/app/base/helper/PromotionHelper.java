package core.app.base.helper;

import android.content.Context;

/**
 * Names the kinds of promotion a sale page can take part in, from its TypeDef and DiscountTypeDef.
 */
public final class PromotionHelper {

    private PromotionHelper() {
    }

    /** The member card's name, or empty when the promotion names none. */
    public static String getMemberCardName(Context context, String crmShopMemberCardName) {
        return crmShopMemberCardName == null ? "" : crmShopMemberCardName;
    }

    public static boolean isReachQtyDiscount(String typeDef, String discountTypeDef) {
        return "DiscountReachQty".equals(typeDef) && !"FreeGift".equals(discountTypeDef);
    }

    public static boolean isReachPriceDiscount(String typeDef, String discountTypeDef) {
        return "DiscountReachPrice".equals(typeDef) && !"FreeGift".equals(discountTypeDef);
    }

    public static boolean isReachPriceFreeGift(String typeDef, String discountTypeDef) {
        return "DiscountReachPrice".equals(typeDef) && "FreeGift".equals(discountTypeDef);
    }

    public static boolean isReachQtyFreeGift(String typeDef, String discountTypeDef) {
        return "DiscountReachQty".equals(typeDef) && "FreeGift".equals(discountTypeDef);
    }

    public static boolean isTotalPriceDiscount(String typeDef, String discountTypeDef) {
        return "TotalPriceDiscount".equals(typeDef);
    }
}
