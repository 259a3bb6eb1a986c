package app.api.query.result

import com.apollographql.apollo.api.Error

/**
 * Result wrapper
 */
class ResultWrapper<T>(val value: T?, val errors: List<Error>)
