package app.rx.observers

/**
 * An API subscriber that hands each answer to the given action.
 */
class ActionObserver<T>(private val action: (T) -> Unit) : ApiSubscriber<T>() {
    override fun onNext(t: T) {
        action(t)
    }
}
