/*
 * Wraps one payment profile type from the sale page query with its limited banks, display text and
 * type value, and compares instances on all three.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery

class PayProfileType(payProfileType: Android_salePageQuery.PayProfileTypeList) {
    /**
     * Null lists and null entries collapse to an empty or shorter list, and bank order affects
     * both equality and hash.
     */
    val limitedBanks = payProfileType.limitedBanks?.filterNotNull() ?: emptyList()
    val displayString = payProfileType.displayString
    val payProfileTypeDef = payProfileType.payProfileTypeDef
    override fun equals(other: Any?): Boolean {
        if (other !is PayProfileType) {
            return false
        }
        return limitedBanks == other.limitedBanks &&
            displayString == other.displayString &&
            payProfileTypeDef == other.payProfileTypeDef
    }

    override fun hashCode(): Int {
        var result = limitedBanks.hashCode()
        result = 31 * result + displayString.hashCode()
        result = 31 * result + payProfileTypeDef.hashCode()
        return result
    }


    override fun toString(): String {
        return "PayProfileType(limitedBanks=$limitedBanks, displayString=$displayString, payProfileTypeDef=$payProfileTypeDef)"
    }


}
