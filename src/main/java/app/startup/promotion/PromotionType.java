package app.startup.promotion;

/**
 * A promotion's TypeDef: what it reaches for (a quantity, a price or the order's total).
 */
public enum PromotionType {
    DiscountReachQty,
    DiscountReachPrice,
    TotalPriceDiscount;

    /** The type named value; null when the name is none of these. */
    public static PromotionType from(String value) {
        for (PromotionType type : values()) {
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
