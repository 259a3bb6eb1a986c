/*
 * Maps any error to an empty keyword list, so the stream emits a value instead of failing.
 */
package app.search

import io.reactivex.functions.Function

object EmptyListErrorMapper : Function<Throwable, List<String?>> {
    override fun apply(t: Throwable): List<String?> {
        return emptyList()
    }
}
