package app.startup.promotion;

/**
 * A promotion's DiscountTypeDef: how it discounts (an amount, a rate or a free gift).
 */
public enum DiscountType {
    DiscountPrice,
    DiscountRate,
    FreeGift;

    /** The type named value; null when the name is none of these. */
    public static DiscountType from(String value) {
        for (DiscountType type : values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
