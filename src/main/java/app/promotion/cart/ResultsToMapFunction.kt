/*
 * Collects an array of parallel results into one map from tag id to sale-page response. It skips
 * entries that are not such pairs.
 */
package app.promotion.cart

import com.torlanix.data.model.promotion.v3.PromotionEngineSalePageList
import io.reactivex.functions.Function

object ResultsToMapFunction
    : Function<Array<Any>, HashMap<String, PromotionEngineSalePageList>> {

    override fun apply(results: Array<Any>): HashMap<String, PromotionEngineSalePageList> {
        val pairArray = results.mapNotNull {
            // Each part is checked at runtime, because generic type arguments are erased and the
            // array holds plain Any.
            if (it is Pair<*, *>
                && it.first is String
                && it.second is PromotionEngineSalePageList) {

                return@mapNotNull Pair(it.first as String, it.second as PromotionEngineSalePageList)
            } else {

                return@mapNotNull null
            }
        }

        // If two pairs share a tag id, the later one wins in the map.
        return pairArray.toMap(hashMapOf())
    }

}
