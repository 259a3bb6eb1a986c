/*
 * Contract the presenter drives: loading toggles, header, order type, promotion categories, the
 * first page with its layout section through renderLayout, later pages through renderSalePages,
 * and the share dialog.
 */
package app.salepage.list

import com.torlanix.data.model.layout.LayoutTemplateData

import app.search3.SalePageOrderType
import app.salepage.mapper.ProductCardEntity
import app.share.ShareContent
import app.promotion.PromotionItem

interface SalePageListView {
    fun renderSalePages(salePage: List<ProductCardEntity>)

    fun renderLayout(layoutSection: LayoutTemplateData?, salePage: List<ProductCardEntity>)

    fun showLoading()

    fun hideLoading()

    fun showHeader(shopCategoryName: String, statusDef: String, listModeDef: String)

    fun showOrderType(orderType: SalePageOrderType, curatorable: Boolean)

    fun showCategories(salePageTypeData: List<PromotionItem>)

    fun showShareDialog(content: ShareContent)
}
