/*
 * Repackages an Apollo response as a ResultWrapper. Null errors become an empty list, so
 * ValueExtractor can test emptiness.
 */
package app.api.query.result

import com.apollographql.apollo.api.Response
import io.reactivex.functions.Function

class WrapFunction<T> : Function<Response<T>, ResultWrapper<T>> {

    override fun apply(result: Response<T>): ResultWrapper<T> {
        return ResultWrapper(result.data, result.errors ?: emptyList())
    }
}
