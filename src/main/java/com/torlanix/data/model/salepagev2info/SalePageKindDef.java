package com.torlanix.data.model.salepagev2info;

/**
 * Kind of a sale page: a plain one, one hidden from lists, or one for points.
 */
public enum SalePageKindDef {
    Normal, Hidden, PointsPay;

    /** The constant named by value, or null when none matches. */
    public static SalePageKindDef from(String value) {
        for (SalePageKindDef item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
