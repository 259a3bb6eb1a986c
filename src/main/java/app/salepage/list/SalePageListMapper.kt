/*
 * An RxJava mapping step that converts a paged sale-page query result into SalePage2 models,
 * filling in defaults for absent fields.
 */
package app.salepage.list

import app.salepage.ui.model.SalePage2
import com.torlanix.graphql.api.salePageList.Android_getSalePagePagingQuery
import io.reactivex.functions.Function
import java.math.BigDecimal

object SalePageListMapper : Function<Android_getSalePagePagingQuery.Data, List<SalePage2>> {

    override fun apply(data: Android_getSalePagePagingQuery.Data): List<SalePage2> {
        // If the category, its sale-page list or the response fragment is missing, the result is
        // an empty list.
        val salePageListResponse =
            data.shopCategory?.salePageList?.fragments?.salePageListResponse
                ?: return listOf()

        val dataSource = salePageListResponse.dataSource
        val listModeDef = salePageListResponse.listModeDef
        val orderByDef = salePageListResponse.orderByDef

        // Null entries in the response are skipped
        val salePages = salePageListResponse.salePageList?.mapNotNull {
            it?.fragments?.run {
                // Absent fields get defaults: the id becomes 0, the flags become false, and the
                // picture list becomes empty, with null pictures removed.
                SalePage2(
                    salePageId = salePage.salePageId ?: 0,
                    title = salePage.title,
                    price = salePage.price?.let {
                        // The price is built from its string form, so the BigDecimal holds exactly
                        // the digits that toString prints; a null price becomes BigDecimal.ZERO.
                        BigDecimal(it.toString())
                    } ?: BigDecimal.ZERO,
                    isDynamicPic = salePage.isDynamicPic ?: false,
                    dynamicPicUrl = salePage.dynamicPicUrl,
                    picList = salePage.picList?.filterNotNull() ?: emptyList(),
                    picUrl = salePage.picUrl,
                    suggestPrice = salePage.suggestPrice?.let {
                        BigDecimal(it.toString())
                    } ?: BigDecimal.ZERO,
                    isSoldOut = salePage.isSoldOut ?: false,
                    isComingSoon = salePage.isComingSoon ?: false
                )
            }
        } ?: listOf()

        val shopCategoryId = salePageListResponse.shopCategoryId
        val shopCategoryName = salePageListResponse.shopCategoryName
        val statusDef = salePageListResponse.statusDef
        val totalSize = salePageListResponse.totalSize

        // Only the mapped pages are returned, and a null page list also gives an empty list.
        return salePages
    }
}
