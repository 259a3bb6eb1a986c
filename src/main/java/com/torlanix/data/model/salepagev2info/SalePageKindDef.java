package com.torlanix.data.model.salepagev2info;

/**
 * Kind of a sale page: a plain one, one hidden from lists, or one for points.
 */
public enum SalePageKindDef {
    Normal, Hidden, PointsPay;

    /**
     * The constant named by value; a page opened without a kind (null) is a Normal one; null when
     * an other name matches none.
     */
    public static SalePageKindDef from(String value) {
        if (value == null) {
            return Normal;
        }
        for (SalePageKindDef item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
