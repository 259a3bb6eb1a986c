/*
 * Pairs a sale-page response with the tag id of the group it was fetched for. That yields the
 * Pair<String, PromotionEngineSalePageList> shape ResultsToMapFunction keeps.
 */
package app.promotion.cart

import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.promotion.v3.PromotionEngineSalePageList
import io.reactivex.functions.Function

class TagGroupPairFunction(
    private val group: PromotionEngineGroup
) : Function<PromotionEngineSalePageList, Pair<String, PromotionEngineSalePageList>> {

    override fun apply(pageList: PromotionEngineSalePageList): Pair<String, PromotionEngineSalePageList> {
        return Pair(group.tagId, pageList)
    }

}
