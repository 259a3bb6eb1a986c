package promotion.engine.basket.calculate

import app.rx.observers.ApiSubscriber

class ReturnCodeObserver : ApiSubscriber<Any>() {

    /**
     * Subscribers of this class need only the request's effect, not its result.
     */
    override fun onNext(returnCode: Any) {
        // The return code is not used.
    }
}
