package app.network.extensions

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Fails the stream when the GraphQL back end (Pythia) answered with errors, so callers see them
 * through onError / onErrorReturn instead of reading empty data. Answers are handed on on the main
 * thread, where the callers post them to their LiveData.
 */
fun <D> Flowable<Response<D>>.mapPythiaResponse(): Flowable<Response<D>> = observeOn(AndroidSchedulers.mainThread()).map { response ->
    val errors = response.errors
    if (!errors.isNullOrEmpty()) {
        throw ApolloException(errors.joinToString("; ") { it.message })
    }
    response
}

/**
 * The response's data, or defaultValue when it has none; with neither the stream fails.
 */
fun <D> Flowable<Response<D>>.mapApolloResponseWithDefault(defaultValue: D? = null): Flowable<D> = map { response ->
    response.data ?: defaultValue ?: throw ApolloException("GraphQL response without data")
}
