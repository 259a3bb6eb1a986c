/*
 * Reports whether cart data has any unmapped checkout sale page whose pay-shipping status is
 * OverseaNoIntersection; a null cart or null list gives false.
 */
package app.cart.oversea

import com.torlanix.data.model.shoppingcart.v4.PayShippingIntersectionStatus
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData

class ShoppingCartChecker {
    fun hasOverseaNoIntersection(data: ShoppingCartData?): Boolean = data?.run {
        unMappingCheckoutSalePageList?.any { it.payShippingIntersectionStatus == PayShippingIntersectionStatus.OverseaNoIntersection }
    } ?: false
}
