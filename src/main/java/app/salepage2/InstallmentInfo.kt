/*
 * Wraps one installment option from the extra sale page query, comparing and hashing it by
 * interest flag, bank list and display name.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

class InstallmentInfo(installmentInfo: Android_salePage_extraQuery.InstallmentList) {
    val hasInterest = installmentInfo.hasInterest
    /**
     * A null bank list becomes empty and null entries are dropped, so a missing list and an empty
     * one compare equal.
     */
    val bankList = installmentInfo.bankList?.filterNotNull() ?: emptyList()
    val displayName = installmentInfo.displayName
    override fun equals(other: Any?): Boolean {
        if (other !is InstallmentInfo) {
            return false
        }
        return hasInterest == other.hasInterest &&
            bankList == other.bankList &&
            displayName == other.displayName
    }

    override fun hashCode(): Int {
        var result = hasInterest.hashCode()
        result = 31 * result + bankList.hashCode()
        result = 31 * result + displayName.hashCode()
        return result
    }

    override fun toString(): String {
        return "InstallmentList(hasInterest=$hasInterest, bankList=$bankList, displayName=$displayName)"
    }

}
