package app.api.query

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response

/** Runs this query on the shared client (QueryCoroutine); null when no client is set. */
suspend fun <D : Operation.Data, T, V : Operation.Variables> Query<D, T, V>.process(): Response<T>? =
    QueryCoroutine(this)
