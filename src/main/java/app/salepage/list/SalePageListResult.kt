/*
 * Carries the mapped init response: layout templates, optional sale page list data, and the card
 * attribute used for building product cards.
 */
package app.salepage.list

import com.torlanix.data.model.layout.LayoutTemplateData

import app.salepage.ui.model.ProductCardAttribute
import app.salepage.ui.model.SalePageListData

class SalePageListResult(
    val layoutTemplates: List<LayoutTemplateData>,
    val salePageResponse: SalePageListData?,
    val cardAttribute: ProductCardAttribute,
)
