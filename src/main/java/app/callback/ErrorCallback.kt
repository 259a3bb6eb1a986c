package app.callback

/** Told when a back-end request failed (no answer or a broken one). */
interface ErrorCallback {
    fun onError()
}
