/*
 * Converts a GraphQL sale page list response into plain fields once, during construction. Scalar
 * fields are copied as they come, while the list is rebuilt entry by entry into SalePage2 values,
 * with nulls replaced by defaults. Every field is set in the init block, so the object is complete
 * once built.
 */
package app.salepage.ui.model

import com.torlanix.graphql.api.fragment.SalePageListResponse
import java.math.BigDecimal

/**
 * Model of [com.torlanix.graphql.api.fragment.SalePageListResponse].
 */
class SalePageListData(
    response: SalePageListResponse
) {
    val listModeDef: String?
    val orderByDef: String?
    val salePageList: List<SalePage2>
    val shopCategoryName: String?
    val statusDef: String?
    val totalSize: Int

    init {
        response.run {
            dataSource
            // Inside run, `this` is the response, so `this.` reads the response field and
        // `this@SalePageListData.` names the field set here.
            this@SalePageListData.listModeDef = this.listModeDef
            this@SalePageListData.orderByDef = this.orderByDef
            // Null entries are dropped and a missing list becomes empty, so salePageList is never
            // null; a list of three entries with one null gives two items.
            this@SalePageListData.salePageList = this.salePageList?.mapNotNull {
                it?.let { item ->
                    item.fragments.salePage.run {
                        // Prices are parsed from their string form, so a Double 19.9 becomes
                        // exactly 19.9, not its binary expansion; missing numbers become 0 and
                        // missing flags false.
                        SalePage2(
                            salePageId = this.salePageId?.toInt() ?: 0,
                            title = this.title,
                            price = this.price?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                            isDynamicPic = this.isDynamicPic ?: false,
                            dynamicPicUrl = this.dynamicPicUrl,
                            picList = this.picList?.toList() ?: emptyList(),
                            picUrl = this.picUrl,
                            suggestPrice = this.suggestPrice?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO,
                            isSoldOut = this.isSoldOut ?: false,
                            isComingSoon = this.isComingSoon ?: false
                        )
                    }
                }
            }
                ?: emptyList()
            shopCategoryId
            this@SalePageListData.shopCategoryName = this.shopCategoryName
            this@SalePageListData.statusDef = this.statusDef
            this@SalePageListData.totalSize = this.totalSize
        }
    }
}
