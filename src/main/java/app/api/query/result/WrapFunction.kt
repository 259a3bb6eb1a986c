package app.api.query.result

import e.d.a.g.n
import io.reactivex.functions.Function

class WrapFunction<T> : Function<n<T>, ResultWrapper<T>> {

    /**
     * Absent errors become an empty list, so errors is never null.
     */
    override fun apply(result: n<T>): ResultWrapper<T> {
        return ResultWrapper(result.b, result.c ?: emptyList())
    }
}
