/*
 * Joins the benefits text and the change-return content into one string. A null part, or a null
 * input, adds nothing.
 */
package vip.member

import com.torlanix.data.model.login.VipMemberBenefitsDetails

object VipBenefitsFormatter {

    fun buildBenefitsText(benefits: VipMemberBenefitsDetails?): String {
        val builder = StringBuilder()
        builder.run {
            append(benefits?.detailsData?.benefits ?: "")
            append(benefits?.detailsData?.changeReturnContent ?: "")
        }
        return builder.toString()
    }
}
