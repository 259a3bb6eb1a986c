/*
 * Adapts a no-argument lambda to ErrorCallback, running it on each error.
 */
package app.checkout

import app.callback.ErrorCallback

class ErrorCallbackAdapter(private val action: () -> Unit) : ErrorCallback {
    override fun onError() {
        action.invoke()
    }
}
