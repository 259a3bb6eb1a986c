package com.torlanix.data.model.shoppingcart.v4;

/**
 * Kind of a promotion in the cart.
 */
public enum PromotionTypeDef {
    ReachQty, TotalPrice, TotalQty, TotalPriceFreeGift, PromotionEngine;

    /** The constant named by value, or null when none matches. */
    public static PromotionTypeDef from(String value) {
        for (PromotionTypeDef item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
