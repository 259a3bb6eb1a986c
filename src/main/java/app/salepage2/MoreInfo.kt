/*
 * Wraps the extra description section of a sale page, keeping the page and product ids, the
 * product title and the description content, and compares instances on all four.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

class MoreInfo(moreInfo: Android_salePage_extraQuery.MoreInfo) {
    val salePageId = moreInfo.salePageId
    val saleProductId = moreInfo.saleProductId
    val saleProductTitle = moreInfo.saleProductTitle
    val saleProductDescContent = moreInfo.saleProductDescContent

    override fun equals(other: Any?): Boolean {
        if (other !is MoreInfo) {
            return false
        }
        return salePageId == other.salePageId &&
            saleProductId == other.saleProductId &&
            saleProductTitle == other.saleProductTitle &&
            saleProductDescContent == other.saleProductDescContent
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order, so the hash depends on that order; for example,
        // hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        var result = salePageId.hashCode()
        result = 31 * result + saleProductId.hashCode()
        result = 31 * result + saleProductTitle.hashCode()
        result = 31 * result + saleProductDescContent.hashCode()
        return result
    }

    override fun toString(): String {
        return "MoreInfo(salePageId=$salePageId, saleProductId=$saleProductId, saleProductTitle=$saleProductTitle, saleProductDescContent=$saleProductDescContent)"
    }

}
