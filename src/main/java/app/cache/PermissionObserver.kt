/*
 * Collects the per-permission results of one request round. On completion it reduces them to a
 * single PermissionResult, which picks the listener method to run. Granted permissions are also
 * reported one by one as they arrive.
 */
package app.cache

import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.observers.DisposableObserver

class PermissionObserver(private val host: PermissionRequester, private val listener: PermissionRequester.PermissionListener, private val permissions: Array<out String>) : DisposableObserver<Any>() {

    /**
     * Each requested name starts with a null slot. Duplicate names share one slot, and any slot
     * still null at completion yields OTHER.
     */
    private val results = mutableMapOf<String, Permission?>(*permissions.map { it to null }.toTypedArray())

    override fun onComplete() {
        // Order matters. Missing results win, then a denial that shows a rationale, then any denial.
        val result = when {
            // Example: CAMERA granted and LOCATION never reported gives OTHER, so no listener
            // method is called.
            results.values.any { it == null } -> PermissionRequester.PermissionResult.OTHER
            results.values.any { it != null && !it.granted && it.shouldShowRequestPermissionRationale } -> PermissionRequester.PermissionResult.RATIONAL_DENIED
            results.values.any { it != null && !it.granted } -> PermissionRequester.PermissionResult.UNRATIONAL_DENIED
            else -> PermissionRequester.PermissionResult.ALL_GRANTED
        }
        when(result) {
            PermissionRequester.PermissionResult.ALL_GRANTED -> {
                listener.onAllGranted()
            }
            PermissionRequester.PermissionResult.RATIONAL_DENIED -> {
                // The retry runs requestUngranted again with the same permission array and a new
                // observer.
                listener.onRationale { PermissionRequester.requestUngranted(host, listener, *permissions) }
            }
            PermissionRequester.PermissionResult.UNRATIONAL_DENIED -> {
                listener.onRejected()
            }
            PermissionRequester.PermissionResult.OTHER -> {
                // do nothing
            }
        }
    }

    override fun onNext(num: Any) {
        (num as Permission).let {
            // A name outside the requested set adds a new key, and that key also counts in
            // onComplete.
            results[it.name] = it
            // Only granted results reach onPermissionResult.
            if (it.granted) {
                listener.onPermissionResult(it)
            }
        }
    }

    override fun onError(e: Throwable) {
    }
}
