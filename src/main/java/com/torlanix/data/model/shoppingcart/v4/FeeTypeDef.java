package com.torlanix.data.model.shoppingcart.v4;

/**
 * How a delivery fee is charged.
 */
public enum FeeTypeDef {
    Fixed, Free, OverPrice, WeightBilling;

    /** The constant named by value, or null when none matches. */
    public static FeeTypeDef from(String value) {
        for (FeeTypeDef item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
