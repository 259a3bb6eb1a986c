package promotion.engine.basket.calculate

import app.rx.observers.ApiSubscriber
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateReturnCode

/**
 * Casts each emitted value to a calculate return code and hands it to the callback; any stream
 * error becomes onCalculateFailed.
 */
class CalculateResultObserver(private val calculateView: CalculateCallback)
    : ApiSubscriber<Any>() {

    override fun onNext(basket: Any) {
        val code = basket as PromotionEngineCalculateReturnCode
        calculateView.onCalculated(code)
    }

    override fun onError(e: Throwable) {
        calculateView.onCalculateFailed()
    }
}
