package app.api.query

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.coroutines.toDeferred

/**
 * Runs the query on the shared client and suspends until its response arrives; null when no client is set
 */
suspend fun <D : Operation.Data, T, V : Operation.Variables> QueryCoroutine(query: Query<D, T, V>): Response<T>? {
    // The shared client is read once, so a later reassignment does not affect this query.
    val clientHolder = ApiClientHolder.client ?: return null

    val call = clientHolder.query(query)

    // Cancelling the deferred cancels the call; the call's response or failure completes it.
    val deferred = call.toDeferred()

    // Suspends until the deferred completes; a null completion is returned unchanged.
    return deferred.await()
}
