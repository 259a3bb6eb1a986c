package com.torlanix.data.model.shoppingcart.v4;

/**
 * Storage temperature of a shipping group.
 */
public enum TemperatureTypeDef {
    Normal, Refrigerator, Freezer, None, Unknown;

    /** The constant named by value, or Unknown when none matches. */
    public static TemperatureTypeDef from(String value) {
        for (TemperatureTypeDef item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return Unknown;
    }
}
