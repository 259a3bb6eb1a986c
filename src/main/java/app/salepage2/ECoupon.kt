/*
 * Wraps an e-coupon from the extra sale page query and defines value equality over all six copied
 * fields, so two wrappers of identical data compare and hash equal.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

class ECoupon(eCoupon: Android_salePage_extraQuery.ECoupon) {
    val wording = eCoupon.eCouponWording
    val typeDef = eCoupon.typeDef
    val startDateTime = eCoupon.startDateTime
    val endDateTime = eCoupon.endDateTime
    val id = eCoupon.id
    val name = eCoupon.name
    /**
     * Only another ECoupon can be equal, and every field must match with ==, which treats two
     * nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ECoupon) {
            return false
        }
        return wording == other.wording &&
            typeDef == other.typeDef &&
            startDateTime == other.startDateTime &&
            endDateTime == other.endDateTime &&
            id == other.id &&
            name == other.name
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, and each step multiplies the running result by 31 before adding
        // the next field's hash.
        var result = wording.hashCode()
        result = 31 * result + typeDef.hashCode()
        result = 31 * result + startDateTime.hashCode()
        result = 31 * result + endDateTime.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints the source field name eCouponWording for the wording property.
        return "ECoupon(eCouponWording=$wording, typeDef=$typeDef, startDateTime=$startDateTime, endDateTime=$endDateTime, id=$id, name=$name)"
    }


}
