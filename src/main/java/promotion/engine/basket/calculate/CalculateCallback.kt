package promotion.engine.basket.calculate

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateReturnCode

/** Result of the promotion engine's calculation of the basket. */
interface CalculateCallback {
    fun onCalculated(result: PromotionEngineCalculateReturnCode)
    fun onCalculateFailed()
}
