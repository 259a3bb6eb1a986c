package com.torlanix.data.model.promotion.v3;

/**
 * Kinds of promotion-engine promotions.
 */
public enum PromotionEngineTypeEnum {
    DiscountReachPriceWithAmount, DiscountReachPriceWithRate, DiscountReachPieceWithAmount, DiscountReachPieceWithRate, DiscountReachGroupsPiece, DiscountReachPieceWithFreeGift, DiscountReachPriceWithFreeGift;

    /** The constant named by value, or null when none matches. */
    public static PromotionEngineTypeEnum from(String value) {
        for (PromotionEngineTypeEnum item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
