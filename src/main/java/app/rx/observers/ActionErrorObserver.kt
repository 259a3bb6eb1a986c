/*
 * Forwards each result, null included, from the API subscriber to the given action.
 */
package app.rx.observers

class ActionErrorObserver<T>(private val action: (result: T?) -> Unit): ApiSubscriber<T?>() {
    override fun onNext(result: T?) {
        action(result)
    }

    override fun onError(e: Throwable?) {
        e.toString()
    }
}
