package app.rx.observers

/**
 * Hands each emitted value, possibly null, to action unchanged.
 */
class ActionObserver<T>(private val action: (result: T?) -> Unit): ApiSubscriber<T?>() {
    override fun onNext(result: T?) {
        action(result)
    }
}
