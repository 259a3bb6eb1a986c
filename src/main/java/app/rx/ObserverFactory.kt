package app.rx

import io.reactivex.subscribers.DisposableSubscriber

/**
 * Subscribers built from a lambda for the answer; a failed request is dropped.
 */
object ObserverFactory {
    @JvmStatic
    fun <T> create(onNext: (T) -> Unit): DisposableSubscriber<T> = object : DisposableSubscriber<T>() {
        override fun onNext(t: T) = onNext.invoke(t)
        override fun onError(t: Throwable) {}
        override fun onComplete() {}
    }
}
