/*
 * Posted on the ecommerce bus after a successful add, carrying the sale-page wrapper.
 */
package app.salepage.mapper

import com.torlanix.data.model.salepagev2info.SalePageWrapper

data class SendEcommerceEvent(val data: SalePageWrapper)
