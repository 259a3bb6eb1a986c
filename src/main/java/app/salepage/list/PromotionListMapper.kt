/*
 * An RxJava mapping step that turns a category promotion query result into one PromotionItem per
 * promotion fragment.
 */
package app.salepage.list

import app.promotion.PromotionItem
import com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery
import io.reactivex.functions.Function

object PromotionListMapper : Function<Android_getShopCategoryPromotionQuery.Data, List<PromotionItem>> {
    override fun apply(data: Android_getShopCategoryPromotionQuery.Data): List<PromotionItem> {
        // A missing category or promotion list yields an empty list, and null entries are dropped
        // before mapping.
        return data.shopCategory?.promotionList?.filterNotNull()?.map {
            "bff/queryPromotionByCategoryId: $it"
            PromotionItem(it.fragments.promotion)
        } ?: emptyList()
    }
}
