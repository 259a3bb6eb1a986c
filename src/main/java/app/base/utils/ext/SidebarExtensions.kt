package app.base.utils.ext

import app.graphql.PythiaResponse
import io.reactivex.Flowable

/** Runs the block with this position when it is one (not -1). */
fun Int.doIfValidPosition(block: (Int) -> Unit) {
    if (this >= 0) block(this)
}

/** Fails with the answer's errors, or when the selected part of the data is missing. */
fun <T> Flowable<PythiaResponse<T>>.checkPythiaResponse(select: (T) -> Any?): Flowable<PythiaResponse<T>> = map { response ->
    if (response.errors.isNotEmpty()) throw IllegalStateException(response.errors.joinToString { it.message })
    val data = response.data ?: throw IllegalStateException("No data")
    select(data) ?: throw IllegalStateException("No data")
    response
}
