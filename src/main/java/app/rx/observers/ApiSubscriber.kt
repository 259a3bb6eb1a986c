package app.rx.observers

import io.reactivex.subscribers.DisposableSubscriber

/**
 * Base subscriber of the app's API calls: callers give onNext; an error is logged and the
 * stream ends, completion does nothing.
 */
abstract class ApiSubscriber<T> : DisposableSubscriber<T>() {
    override fun onError(e: Throwable?) {
        android.util.Log.w("ApiSubscriber", "API call failed", e)
    }

    override fun onComplete() {
    }
}
