/*
 * Wraps the API client call that loads one page of promotion sale pages. It adds the app's
 * configured max item count to the promotion, category, page, page size and tag ids, and returns
 * the client's Flowable.
 */
package app.promotion.cart

import android.content.SharedPreferences
import app.config.AppSettings
import com.torlanix.data.model.promotion.v3.PromotionEngineSalePageList
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

/**
 * 處理 Promotion Listingg  V3 api 的地方
 */
class PromotionSalePageApi {
    /**
     * Shared preference
     */
    lateinit var preferences: SharedPreferences

    /**
     * Fetch Sale Page List
     */
    fun fetchSalePageList(
        promotionId: Int,
        categoryId: Int,
        page: Int,
        pageSize: Int,
        tagIds: String
    ): Flowable<PromotionEngineSalePageList> {
        return TorlaNixApiClient.getPromotionEngineSalePageList(
            AppSettings.instance.maxItemCount,
            promotionId, categoryId, page, pageSize,
            tagIds
        )
    }
}
