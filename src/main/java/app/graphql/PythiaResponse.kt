package app.graphql

import com.apollographql.apollo.api.Error

/** A GraphQL (Pythia) answer: its data and its errors. */
class PythiaResponse<T>(val data: T?, val errors: List<Error>)
