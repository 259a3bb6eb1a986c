package com.torlanix.data.model.shoppingcart.v4;

/**
 * Whether a product ships as a regular order or otherwise.
 */
public enum SaleProductShippingTypeDef {
    RegularOrder, Oversea, Reservation;

    /** The constant named by value, or null when none matches. */
    public static SaleProductShippingTypeDef from(String value) {
        for (SaleProductShippingTypeDef item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
