package com.torlanix.data.model.shoppingcart.v4;

/**
 * How a product ships. The cart row (SaleProductShippingHolder) picks its look by the ordinal:
 * normal and oversea items as plain, the reservation and pre-order kinds with a pre-order mark,
 * custom-made, regular (subscription) orders and partial pick-up with their own marks.
 */
public enum SaleProductShippingTypeDef {
    Normal, Reservation, PreOrder, CustomMade, Oversea, PreSale, RegularOrder, PartialPickup;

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
