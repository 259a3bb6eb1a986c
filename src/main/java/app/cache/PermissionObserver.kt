package app.cache

import e.h.a.a
import io.reactivex.observers.DisposableObserver

class PermissionObserver(private val host: PermissionRequester, private val listener: PermissionRequester.PermissionListener, private val permissions: Array<out String>) : DisposableObserver<Any>() {

    /**
     * Every requested permission starts as null, so one without a result yields OTHER. Duplicate
     * names collapse into one entry.
     */
    private val results = mutableMapOf<String, a?>(*permissions.map { it to null }.toTypedArray())

    override fun onComplete() {
        // Order matters. Missing results win, then b false with c true, then any b false.
        val result = when {
            results.values.any { it == null } -> PermissionRequester.PermissionResult.OTHER
            results.values.any { it != null && !it.b && it.c } -> PermissionRequester.PermissionResult.RATIONAL_DENIED
            results.values.any { it != null && !it.b } -> PermissionRequester.PermissionResult.UNRATIONAL_DENIED
            else -> PermissionRequester.PermissionResult.ALL_GRANTED
        }
        when(result) {
            PermissionRequester.PermissionResult.ALL_GRANTED -> {
                listener.onAllGranted()
            }
            PermissionRequester.PermissionResult.RATIONAL_DENIED -> {
                listener.onRationale { PermissionRequester.requestUngranted(host, listener, *permissions) }
            }
            PermissionRequester.PermissionResult.UNRATIONAL_DENIED -> {
                listener.onRejected()
            }
            // No listener callback runs in this case.
            PermissionRequester.PermissionResult.OTHER -> {
                // do nothing
            }
        }
    }

    override fun onNext(num: Any) {
        (num as a).let {
            // A name outside the requested list adds a new key and is still counted.
            results[it.a_4] = it
            // Only results with b true reach onPermissionResult.
            if (it.b) {
                listener.onPermissionResult(it)
            }
        }
    }

    override fun onError(e: Throwable) {
    }
}
