/*
 * Wraps an ApolloClient for GraphQL queries. Builder2 collects settings in public fields, and its
 * build() turns them into an ApolloClient with its own dispatcher pool, then into a GraphClient
 * that keeps that client plus the settings. Some GraphClient fields are read back from the built
 * client (server URL, store, scalar adapters, default cache headers, interceptors); the rest are
 * the objects build() handed to the client builder. prepareCall is the only operation, and it
 * passes each query to the shared client. GraphClient's fields are final, while a Builder2 can be
 * changed and built again, giving a separate client each time.
 */
package app.client;

import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.Logger;
import com.apollographql.apollo.api.CustomTypeAdapter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ScalarType;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.cache.http.HttpCache;
import com.apollographql.apollo.api.cache.http.HttpCachePolicy;
import com.apollographql.apollo.api.internal.Optional;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.cache.CacheHeaders;
import com.apollographql.apollo.cache.normalized.ApolloStore;
import com.apollographql.apollo.cache.normalized.CacheKeyResolver;
import com.apollographql.apollo.cache.normalized.NormalizedCacheFactory;
import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.fetcher.ResponseFetcher;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.subscription.SubscriptionConnectionParams;
import com.apollographql.apollo.subscription.SubscriptionConnectionParamsProvider;
import com.apollographql.apollo.subscription.SubscriptionTransport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Needed for the cast of each CustomTypeAdapter<?> to CustomTypeAdapter<Object> when Builder2
 * registers custom scalar adapters.
 */
@SuppressWarnings("unchecked")
public final class GraphClient {
  /**
   * Read from the built client, so it is the URL Builder2 was given.
   */
  public final HttpUrl serverUrl;
  public final Call.Factory callFactory;
  public final HttpCache normalizer;
  /**
   * Holds the ApolloStore that apolloClient reports, not one built here.
   */
  public final ApolloStore cacheKeyResolver;
  public final ScalarTypeAdapters scalarTypeAdapters;
  /**
   * When built by Builder2, this is the client's default HTTP cache policy, NETWORK_ONLY unless
   * changed.
   */
  public final HttpCachePolicy.Policy normalizerFactory;
  /**
   * When built by Builder2, this is the client's default response fetcher, CACHE_FIRST unless
   * changed.
   */
  public final ResponseFetcher logger;
  public final CacheHeaders httpCache;
  public final Executor executor;
  /**
   * The Logger given to the client builder; null when Builder2's store was null.
   */
  public final Logger responseBodyFactory;
  /**
   * The interceptors as the client reports them, not Builder2's list object.
   */
  public final List<ApolloInterceptor> applicationInterceptors;
  public final boolean autoPersistedQueries;
  public final boolean sendQueryDocument;
  public final boolean sendDocumentIds;

  /** Runs every call; it holds the settings below. */
  public final ApolloClient apolloClient;

  /**
   * Only apolloClient is queried here; callFactory, executor and the other arguments are stored as
   * given, so they match the client only when the caller passes the objects used to build it, as
   * Builder2.build() does.
   */
  public GraphClient(
      ApolloClient apolloClient,
      Call.Factory callFactory,
      Executor executor,
      HttpCachePolicy.Policy normalizerFactory,
      ResponseFetcher logger,
      Logger responseBodyFactory,
      boolean sendQueryDocument) {
    this.apolloClient = apolloClient;
    this.serverUrl = apolloClient.getServerUrl();
    this.callFactory = callFactory;
    // the client is built without an HTTP cache
    this.normalizer = null;
    this.cacheKeyResolver = apolloClient.getApolloStore();
    this.scalarTypeAdapters = apolloClient.getScalarTypeAdapters();
    this.executor = executor;
    this.normalizerFactory = normalizerFactory;
    this.logger = logger;
    this.httpCache = apolloClient.getDefaultCacheHeaders();
    this.responseBodyFactory = responseBodyFactory;
    this.applicationInterceptors = apolloClient.getApplicationInterceptors();
    this.autoPersistedQueries = false;
    this.sendQueryDocument = sendQueryDocument;
    this.sendDocumentIds = false;
  }

  /**
   * Builds the query call but sends nothing; the caller executes or enqueues the returned call.
   */
  public <D extends Operation.Data, T, V extends Operation.Variables> ApolloQueryCall<T>
  prepareCall(Query<D, T, V> operation) {
    // Each call is a new call of the shared client, so all calls share its dispatcher, store and
    // interceptors.
    return apolloClient.query(operation);
  }

  /**
   * The fields are read only when build() runs, so changes after a build affect just later builds.
   */
  public static class Builder2 {
    public HttpUrl serverUrl;
    public Call.Factory callFactory;
    /**
     * Paired with scalarTypeAdapterFactory; either one present alone adds no normalized cache.
     */
    public Optional<NormalizedCacheFactory> responseFieldMapperFactory = Optional.absent();
    public Optional<CacheKeyResolver> scalarTypeAdapterFactory = Optional.absent();
    public HttpCachePolicy.Policy normalizerFactory = HttpCachePolicy.NETWORK_ONLY;
    public ResponseFetcher logger = ApolloResponseFetchers.CACHE_FIRST;
    public CacheHeaders httpCache = CacheHeaders.NONE;
    /**
     * Defaults to false, so queries go as POST; it also becomes GraphClient.sendQueryDocument.
     */
    public boolean useHttpGet;


    /**
     * Insertion order is kept, so adapters reach the client in the order they were put; putting a
     * ScalarType again replaces its adapter.
     */
    public final Map<ScalarType, CustomTypeAdapter<?>> customTypeAdapters =
        new LinkedHashMap<>();

    /**
     * Null leaves the client without a logger set.
     */
    public Logger store;
    /**
     * Added to the client in list order; an interceptor listed twice is added twice.
     */
    public final List<ApolloInterceptor> applicationInterceptors =
        new ArrayList<>();


    public Optional<SubscriptionTransport.Factory> subscriptionMapper = Optional.absent();
    /**
     * By default every connection gets the same empty SubscriptionConnectionParams.
     */
    public SubscriptionConnectionParamsProvider persistedQueryCache =
        new SubscriptionConnectionParamsProvider.Const(new SubscriptionConnectionParams());
    /**
     * Heartbeat timeout of the subscription transport in milliseconds; -1 leaves the client's
     * default (no heartbeat check).
     */
    public long timeout = -1L;

    /**
     * Fails before building anything when serverUrl is null. Each call creates a new dispatcher
     * pool and, with no callFactory set, a new OkHttpClient, so separate builds share neither. The
     * pool's SynchronousQueue holds no tasks, so each task takes an idle thread or starts a new
     * one named Apollo Dispatcher.
     */
    public GraphClient build() {
      Utils.checkNotNull(serverUrl, "serverUrl is null");
      // A local copy keeps the builder's field null, so a default OkHttpClient isn't reused by a
      // later build.
      Call.Factory callFactory = this.callFactory;
      if (callFactory == null) {
        callFactory = new OkHttpClient();
      }

      // unbounded pool whose idle threads end after 60 seconds
      ThreadPoolExecutor executor = new ThreadPoolExecutor(
          0, Integer.MAX_VALUE,
          60, TimeUnit.SECONDS,
          new SynchronousQueue<Runnable>(),
          runnable -> new Thread(runnable, "Apollo Dispatcher"));

      // The same executor becomes the client's dispatcher and is also passed on to GraphClient.
      ApolloClient.Builder builder = ApolloClient.builder()
          .serverUrl(serverUrl)
          .callFactory(callFactory)
          .dispatcher(executor)
          .defaultHttpCachePolicy(normalizerFactory)
          .defaultResponseFetcher(logger)
          .defaultCacheHeaders(httpCache)
          .subscriptionConnectionParams(persistedQueryCache)
          .useHttpGetMethodForQueries(useHttpGet);
      // The cast only satisfies the generic signature of addCustomTypeAdapter.
      for (Map.Entry<ScalarType, CustomTypeAdapter<?>> adapter : customTypeAdapters.entrySet()) {
        builder.addCustomTypeAdapter(adapter.getKey(), (CustomTypeAdapter<Object>) adapter.getValue());
      }
      for (ApolloInterceptor interceptor : applicationInterceptors) {
        builder.addApplicationInterceptor(interceptor);
      }
      if (store != null) {
        builder.logger(store);
      }

      Optional<NormalizedCacheFactory> responseMapperFactory =
          responseFieldMapperFactory;
      Optional<CacheKeyResolver> scalarTypeAdapters = scalarTypeAdapterFactory;
      // A normalized cache is used only when both the cache factory and the key resolver are set.
      // Otherwise the client has no store.
      if (responseMapperFactory.isPresent() && scalarTypeAdapters.isPresent()) {
        builder.normalizedCache(responseMapperFactory.get(), scalarTypeAdapters.get());
      }

      // Without a transport factory the client makes no subscriptions.
      if (subscriptionMapper.isPresent()) {
        builder.subscriptionTransportFactory(subscriptionMapper.get());
        // Zero is applied as a timeout; only negative values skip it. Example: timeout 30000 sets
        // a 30-second heartbeat timeout. Without a transport factory the timeout is ignored.
        if (timeout >= 0) {
          builder.subscriptionHeartbeatTimeout(timeout, TimeUnit.MILLISECONDS);
        }
      }

      // Adapters and interceptors are copied into the client, so later changes to this builder's
      // map and list don't reach it. autoPersistedQueries and sendDocumentIds are always false
      // here, and sendQueryDocument takes useHttpGet.
      return new GraphClient(builder.build(), callFactory, executor, normalizerFactory, logger,
          store, useHttpGet);
    }
  }
}
