package com.torlanix.data.model.shoppingcart.v4;

/**
 * Whether a pay/shipping promotion is about the pay type or the shipping type.
 */
public enum PayShippingTargetTypeDef {
    PayType, ShippingType;

    /** The constant named by value, or null when none matches. */
    public static PayShippingTargetTypeDef from(String value) {
        for (PayShippingTargetTypeDef item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
