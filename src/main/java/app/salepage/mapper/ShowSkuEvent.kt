/*
 * Posted on the SKU bus when a normal page has SKUs or points payment.
 */
package app.salepage.mapper

import com.torlanix.data.model.salepagev2info.SalePageWrapper

data class ShowSkuEvent(val salePage: SalePageWrapper)
