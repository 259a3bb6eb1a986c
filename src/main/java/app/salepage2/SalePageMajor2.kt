/*
 * Converts a major-list entry of the sale page query into a value object holding its SKU list and
 * its shipping, ordering and pickup details. Equality and hashing cover all seven properties, and
 * toString prints the source type name MajorList.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePageQuery

class SalePageMajor2(major: Android_salePageQuery.MajorList) {
    /**
     * Null SKU entries are dropped and the rest are wrapped in SkuData; a null source list stays
     * null, so it differs from an empty list in equals.
     */
    val skuList = major.skuList?.mapNotNull { it?.let { SkuData(it) } }
    val shippingTypeDef = major.shippingTypeDef
    val shippingDate = major.shippingDate
    val shippingWaitingDays = major.shippingWaitingDays
    val shippingEndDate = major.shippingEndDate
    val orderFrequencySelectionDesc = major.orderFrequencySelectionDesc
    val pickupPeriodDays = major.pickupPeriodDays

    override fun equals(other: Any?): Boolean {
        if (other !is SalePageMajor2) {
            return false
        }
        // skuList is compared element by element in order, using SkuData's own equals.
        return skuList == other.skuList &&
            shippingTypeDef == other.shippingTypeDef &&
            shippingDate == other.shippingDate &&
            shippingWaitingDays == other.shippingWaitingDays &&
            shippingEndDate == other.shippingEndDate &&
            orderFrequencySelectionDesc == other.orderFrequencySelectionDesc &&
            pickupPeriodDays == other.pickupPeriodDays
    }

    override fun hashCode(): Int {
        // A null skuList hashes to 0, as does each null field below.
        var result = skuList.hashCode()
        result = 31 * result + shippingTypeDef.hashCode()
        result = 31 * result + shippingDate.hashCode()
        result = 31 * result + shippingWaitingDays.hashCode()
        result = 31 * result + shippingEndDate.hashCode()
        result = 31 * result + orderFrequencySelectionDesc.hashCode()
        result = 31 * result + pickupPeriodDays.hashCode()
        return result
    }

    override fun toString(): String {
        return "MajorList(skuList=$skuList, shippingTypeDef=$shippingTypeDef, shippingDate=$shippingDate, shippingWaitingDays=$shippingWaitingDays, shippingEndDate=$shippingEndDate, orderFrequencySelectionDesc=$orderFrequencySelectionDesc, pickupPeriodDays=$pickupPeriodDays)"
    }

}
