package app.core.network;

import com.apollographql.apollo.ApolloClient;

/**
 * The main GraphQL client NyApp builds (the same one TorlaNixApiClient holds); null when the shop
 * has no GraphQL host.
 */
public final class GraphQLClientHolder {
    public static ApolloClient client;

    private GraphQLClientHolder() {
    }
}
