/*
 * Maps the init query's data into the SalePageListResult that loadInitialPage consumes. Layout
 * templates pass through LayoutItem into fresh LayoutTemplateData objects. The shop category's
 * sale page fragment is wrapped in SalePageListData when present. The product card attribute is
 * read with defaults filled in.
 */
package app.salepage.list

import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.data.model.layout.PicturePath
import com.torlanix.graphql.api.salePageList.Android_getSalePageInitQuery

import app.layout2.LayoutItem
import app.salepage.ui.model.ProductCardAttribute
import app.salepage.ui.model.SalePageListData

import io.reactivex.functions.Function

object SalePageInitMapper : Function<Android_getSalePageInitQuery.Data, SalePageListResult> {
    override fun apply(t: Android_getSalePageInitQuery.Data): SalePageListResult {
        // A missing layoutTemplate or shopCategory throws, so the init stream errors and the
        // presenter's doOnError runs instead of receiving a partial result.
        if (t.layoutTemplate == null || t.shopCategory == null) {
            throw RuntimeException()
        }

        return SalePageListResult(
            layoutTemplates = t.layoutTemplate?.filterNotNull()
                ?.map { LayoutItem(it.fragments.layoutTemplateData) }
                ?.map { item ->
                    LayoutTemplateData().apply {
                        // Only the title, the link and the picture's full URL are copied into the
                        // new template; a missing picture path stays null.
                        title = item.title
                        linkUrl = item.link
                        picturePath = item.picturePath?.let { path -> PicturePath().apply { fullUrl = path.fullUrl } }
                    }
                }
                ?: emptyList(),
            salePageResponse = t.shopCategory?.salePageList?.fragments?.salePageListResponse?.let { SalePageListData(it) },
            cardAttribute = t.shopCategory?.productCardAttribute?.let {
                // A missing imgRatio defaults to "1:1", which toSalePageListItem turns into 1.0.
                // With no attribute block at all, both buttons are shown.
                ProductCardAttribute(
                    isFavButtonVisible = it.isFavButtonVisible,
                    isShoppingCartButtonVisible = it.isShoppingCartButtonVisible,
                    imgRatio = it.imgRatio ?: "1:1"
                )
            } ?: ProductCardAttribute(
                isFavButtonVisible = true,
                isShoppingCartButtonVisible = true,
                imgRatio = "1:1"
            )
        )
    }
}
