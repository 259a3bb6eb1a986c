/*
 * Checks permissions through RxPermissions. When any is missing, it asks whether a rationale
 * should be shown before requesting. Requests go through requestUngranted, which feeds each result
 * into a PermissionObserver that decides the final listener call. The retry lambdas given to the
 * listener call requestUngranted again.
 */
package app.cache

import android.annotation.SuppressLint
import android.app.Activity
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

class PermissionRequester(private val requester: RxPermissions) : PermissionChecker {

    interface PermissionListener {
        fun onRejected()

        fun onAllGranted()

        fun onRationale(retry: () -> Unit)

        fun onNeverAskAgain(retry: () -> Unit)

        fun onPermissionResult(permission: Permission)

    }

    override fun hasPermissions(vararg permissions: String): Boolean {
        // An empty list counts as not granted, so checkAndRequest with no permissions takes the
        // request path.
        return if (permissions.isEmpty()) {
            false
        }
        else permissions.all {
            requester.isGranted(it)
        }
    }

    @SuppressLint("CheckResult")
    fun checkAndRequest(activity: Activity?, listener: PermissionListener, vararg permissions: String) {
        // When all permissions are granted, the listener gets onAllGranted at once and nothing is
        // requested.
        if (hasPermissions(*permissions)) {
            listener.onAllGranted()
        }
        else {
            requester.shouldShowRequestPermissionRationale(activity, *permissions).subscribeWith(object: DisposableObserver<Any>() {

                override fun onNext(result: Any) {
                    // True means a rationale should be shown; the listener then gets
                    // onNeverAskAgain with a retry instead of an immediate request.
                    if (result as Boolean) {
                        listener.onNeverAskAgain { requestUngranted(this@PermissionRequester, listener, *permissions) }
                    }
                    else {
                        requestUngranted(this@PermissionRequester, listener, *permissions)
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
        }
    }

    companion object {
        fun requestUngranted(host: PermissionRequester, listener: PermissionListener, vararg permissions: String) {
            // ensureEach requests the permissions when the single trigger item passes through,
            // then emits one Permission per name.
            Observable.just(RxPermissions.TRIGGER).compose(host.requester.ensureEach<Any>(*permissions)).subscribeWith(PermissionObserver(host, listener, permissions))
        }
    }

    /**
     * PermissionObserver.onComplete is the only place this is computed; OTHER makes it call no
     * listener method.
     */
    enum class PermissionResult {
        ALL_GRANTED, RATIONAL_DENIED, UNRATIONAL_DENIED, OTHER
    }
}
