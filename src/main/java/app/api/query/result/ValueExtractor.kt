package app.api.query.result

import com.apollographql.apollo.api.Error
import io.reactivex.functions.Function

/**
 * Extract specific value; without a listener, errors or a missing value throw
 */
class ValueExtractor<T>(
        private val listener: ((List<Error>, T?) -> Unit)?
) : Function<ResultWrapper<T>, T> {

    override fun apply(result: ResultWrapper<T>): T {
        if (result.errors.isNotEmpty() || result.value == null) {
            if (listener == null) {
                throw RuntimeException()
            }
            // The listener only observes the failure. A null value still throws below, and a
            // non-null value is returned despite errors.
            listener.invoke(result.errors, result.value)
        }

        return result.value!!
    }
}
