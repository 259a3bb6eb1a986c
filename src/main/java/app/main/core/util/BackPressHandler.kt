package app.main.core.util

/** A screen part that may use the back press itself (true: it did, the activity does nothing). */
interface BackPressHandler {
    fun handleBackPressed(): Boolean
}
