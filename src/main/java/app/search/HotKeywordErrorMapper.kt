package app.search

import io.reactivex.functions.Function

/**
 * Turns a failed hot keyword request into no keywords, so the screen shows none instead of an
 * error.
 */
object HotKeywordErrorMapper : Function<Throwable, List<String?>> {
    override fun apply(t: Throwable): List<String?> = emptyList()
}
