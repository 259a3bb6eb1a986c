package app.network.extensions

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import io.reactivex.Flowable

/**
 * Fails the stream when the GraphQL back end (Pythia) answered with errors, so callers see them
 * through onError / onErrorReturn instead of reading empty data.
 */
fun <D> Flowable<Response<D>>.mapPythiaResponse(): Flowable<Response<D>> = map { response ->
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
