package common

import android.util.Log
import io.reactivex.subscribers.DisposableSubscriber

/**
 * A subscriber for streams that do their work in doOnNext: it keeps nothing and logs a failure
 * that got through.
 */
fun <T> createSubscriber(): DisposableSubscriber<T> = object : DisposableSubscriber<T>() {
    override fun onNext(t: T) {}

    override fun onError(t: Throwable) {
        Log.w("createSubscriber", "stream failed", t)
    }

    override fun onComplete() {}
}

/** True when less than a tenth of the heap the app may use is left. */
fun isLowMemory(): Boolean {
    val runtime = Runtime.getRuntime()
    val used = runtime.totalMemory() - runtime.freeMemory()
    return runtime.maxMemory() - used < runtime.maxMemory() / 10
}
