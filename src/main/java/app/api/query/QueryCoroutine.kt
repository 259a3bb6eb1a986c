package app.api.query

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import kotlinx.coroutines.CompletableDeferred

/**
 * Runs the query on the shared client and suspends until its response arrives; null when no client is set
 */
suspend fun QueryCoroutine(query: Query): Response<*>? {
    // The shared client is read once, so a later reassignment does not affect this query.
    val clientHolder = ApiClientHolder.client ?: return null

    val call = clientHolder.a(query)

    val deferred = CompletableDeferred<Response<*>?>()
    deferred.invokeOnCompletion(onCancelling = false, invokeImmediately = true, handler = e.d.a.i.a(call, deferred))
    call.b(e.d.a.i.b(deferred))

    // Suspends until the deferred completes; a null completion is returned unchanged.
    return deferred.await()
}
