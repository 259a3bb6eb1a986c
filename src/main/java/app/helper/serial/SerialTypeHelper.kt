package app.helper.serial

/** Reads a store coupon's serial-number origin type. */
interface SerialTypeHelper {
    /** The shop's own (general) serial. */
    fun isGeneral(type: String?): Boolean
    fun isShop(type: String?): Boolean
    fun isFamilyCoupon(type: String?): Boolean
    fun isFamiport(type: String?): Boolean
}
