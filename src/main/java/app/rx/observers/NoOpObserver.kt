/*
 * An API subscriber whose onNext drops every result, null included.
 */
package app.rx.observers

class NoOpObserver<T>: ApiSubscriber<T?>()  {
    override fun onNext(result: T?) {
    }
}
