/*
 * Holds one shared Apollo client, which stays null until it is assigned.
 */
package app.api.query

import com.apollographql.apollo.ApolloClient

object ApiClientHolder {

    var client: ApolloClient? = null
}
