/*
 * Matches a selected DeliveryType whose fee type is "OverPrice" and that has not reached its
 * free-fee threshold.
 */
package app.shoppingcart.checkout

import app.shop.common.util.Predicate
import com.torlanix.data.model.shoppingcart.v4.DeliveryType

class OverPriceShippingPredicate<T> : Predicate<T> {
    companion object {
        @JvmField
        val instance = OverPriceShippingPredicate<Any>()
    }

    override fun evaluate(item: T): Boolean {
        val type = item as DeliveryType
        val matched = type.isSelected
        val overPrice = "OverPrice"
        val feeType = type.feeTypeDef
        val hasFreeFee = type.isReachFreeFee
        // For example, a type that is selected, is OverPrice and has not reached the free fee
        // gives true; once isReachFreeFee is true, it gives false.
        return matched && overPrice == feeType && !hasFreeFee
    }
}
