package app.search

import io.reactivex.functions.Function

/** A failed filters request offers no filters. */
object SearchFiltersErrorMapper : Function<Throwable, FilterResult> {
    override fun apply(t: Throwable): FilterResult = FilterResult(null, null)
}
