package app.api.query.result

import e.d.a.g.e_2

/**
 * Result wrapper
 */
class ResultWrapper<T>(val value: T?, val errors: List<e_2>)
