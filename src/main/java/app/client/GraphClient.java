package app.client;

import app.client.c;
import app.client.d;
import app.client.f;
import e.d.a.g.k;
import e.d.a.g.m;
import e.d.a.g.p;
import e.d.a.g.q;
import e.d.a.g.t.j;
import e.d.a.g.t.x;
import e.d.a.h.b.h;
import e.d.a.h.b.i;
import e.d.a.m.g;
import e.d.a.m.l;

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

@SuppressWarnings("unchecked")
public final class GraphClient {
  public final HttpUrl serverUrl;
  public final Call.Factory callFactory;
  public final e.d.a.g.s.a.a normalizer;
  public final e.d.a.h.b.a cacheKeyResolver;
  public final q scalarTypeAdapters;
  public final e.d.a.g.s.a.b.b_2 normalizerFactory;
  public final e.d.a.j.b logger;
  public final e.d.a.h.a httpCache;
  public final Executor executor;
  public final e.d.a.g.t.c responseBodyFactory;
  public final List<e.d.a.l.a> applicationInterceptors;
  public final boolean autoPersistedQueries;
  public final boolean sendQueryDocument;
  public final boolean sendDocumentIds;

  public final l listeners = new l();
  public final e.d.a.m.a callbacks = new e.d.a.m.a();

  public GraphClient(
      HttpUrl serverUrl,
      Call.Factory callFactory,
      e.d.a.g.s.a.a normalizer,
      e.d.a.h.b.a cacheKeyResolver,
      q scalarTypeAdapters,
      Executor executor,
      e.d.a.g.s.a.b.b_2 normalizerFactory,
      e.d.a.j.b logger,
      e.d.a.h.a httpCache,
      e.d.a.g.t.c responseBodyFactory,
      List<e.d.a.l.a> applicationInterceptors,
      boolean autoPersistedQueries,
      e.d.a.m.q.c subscriptionTransportFactory,
      boolean sendQueryDocument,
      boolean sendDocumentIds) {
    this.serverUrl = serverUrl;
    this.callFactory = callFactory;
    // the passed value is not kept
    this.normalizer = null;
    this.cacheKeyResolver = cacheKeyResolver;
    this.scalarTypeAdapters = scalarTypeAdapters;
    this.executor = executor;
    this.normalizerFactory = normalizerFactory;
    this.logger = logger;
    this.httpCache = httpCache;
    this.responseBodyFactory = responseBodyFactory;
    this.applicationInterceptors = applicationInterceptors;
    this.autoPersistedQueries = autoPersistedQueries;
    this.sendQueryDocument = sendQueryDocument;
    this.sendDocumentIds = sendDocumentIds;
  }

  public <D extends k.a, T, V extends k.b> d<T>
  prepareCall(m<D, T, V> operation) {
    // Each call gets a new builder. listeners and callbacks are shared by every call from this
    // client, while each call gets its own mutable copies of the empty lists.
    e.d.a.m.f.b builder = new e.d.a.m.f.b<>();
    builder.a_4 = operation;
    builder.b = serverUrl;
    builder.c = callFactory;

    builder.d = normalizer;
    builder.h = cacheKeyResolver;
    builder.g = scalarTypeAdapters;
    builder.e_4 = normalizerFactory;

    builder.f = listeners;
    builder.i = logger;
    builder.j = httpCache;
    builder.l = executor;
    builder.m = responseBodyFactory;
    builder.n = applicationInterceptors;
    builder.q = callbacks;
    List list = Collections.emptyList();
    builder.p = list != null ? new ArrayList<>(list) : Collections.emptyList();
    List otherList = Collections.emptyList();
    builder.o = otherList != null ? new ArrayList<>(otherList) : Collections.emptyList();
    builder.r = autoPersistedQueries;
    builder.t = sendQueryDocument;
    builder.u = sendDocumentIds;
    return new e.d.a.m.f(builder);
  }

  public static class Builder2 {
    public HttpUrl serverUrl;
    public Call.Factory callFactory;
    public e.d.a.h.b.a cacheKeyResolver = e.d.a.h.b.a.a;
    public j<i> responseFieldMapperFactory = (j<i>) (j) e.d.a.g.t.a.a;
    public j<e.d.a.h.b.f> scalarTypeAdapterFactory = (j<e.d.a.h.b.f>) (j) e.d.a.g.t.a.a;
    public e.d.a.g.s.a.b.b_2 normalizerFactory = e.d.a.g.s.a.b.a_4;
    public e.d.a.j.b logger = e.d.a.j.a.b;
    public e.d.a.h.a httpCache = e.d.a.h.a.b;
    public boolean useHttpGet;


    public final Map<p, e.d.a.g.b<?>> customTypeAdapters =
        new LinkedHashMap<>();

    public f store;
    public final List<e.d.a.l.a> applicationInterceptors =
        new ArrayList<>();


    public e.d.a.m.q.c subscriptionTransportFactory =
        new e.d.a.m.q.a();
    public j<e.d.a.q.d.b> subscriptionMapper =
        (j<e.d.a.q.d.b>) (j) e.d.a.g.t.a.a;
    public e.d.a.q.b persistedQueryCache =
        new e.d.a.q.b.a(new e.d.a.q.a());
    /**
     * -1 is passed unchanged to the subscription transport built in build().
     */
    public long timeout = -1L;

    /**
     * serverUrl is checked before anything else is built, so a missing URL fails with that message
     * and nothing is created.
     */
    public GraphClient build() {
      x.a(serverUrl, "serverUrl is null");
      e.d.a.g.t.c responseBodyFactory =
          new e.d.a.g.t.c(store);
      // Each build() without a callFactory creates its own OkHttpClient, which has its own
      // connection pool.
      Call.Factory callFactory = this.callFactory;
      if (callFactory == null) {
        callFactory = new OkHttpClient();
      }

      // unbounded pool whose idle threads end after 60 seconds
      ThreadPoolExecutor executor = new ThreadPoolExecutor(
          0, Integer.MAX_VALUE,
          60, TimeUnit.SECONDS,
          new SynchronousQueue<Runnable>(),
          new c(this));

      // unmodifiableMap is a view, so adapters added to customTypeAdapters after build() still
      // show through it.
      q customTypeValues = new q(Collections.unmodifiableMap(customTypeAdapters));

      e.d.a.h.b.a cacheKeyResolver = this.cacheKeyResolver;
      j<i> responseMapperFactory =
          responseFieldMapperFactory;
      j<e.d.a.h.b.f> scalarTypeAdapters = scalarTypeAdapterFactory;
      // cacheKeyResolver is replaced only when both factories report e(). Otherwise the configured
      // or default resolver is kept.
      if (responseMapperFactory.e() && scalarTypeAdapters.e()) {
       h mapper =
            responseMapperFactory
                .d()
                .a(new e.d.a.h.b.l());
        cacheKeyResolver =
            new g(mapper,
                scalarTypeAdapters.d(),
                customTypeValues,executor,
                responseBodyFactory);
      }

      e.d.a.m.q.c subscriptionTransportFactory = this.subscriptionTransportFactory;
      j<e.d.a.q.d.b> subscriptionMapper =
          this.subscriptionMapper;
      // When e() does not hold, the configured or default transport factory is used unchanged.
      if (subscriptionMapper.e()) {
        // The fetcher captures whichever resolver was chosen above and calls b() only when
        // invoked.
        final e.d.a.h.b.a fieldMapper = cacheKeyResolver;
        v.v.b.a<e.d.a.h.b.n.i<Map<String, Object>>> fetcher =
            new v.v.b.a<e.d.a.h.b.n.i<Map<String, Object>>>() {
              @Override public e.d.a.h.b.n.i<Map<String, Object>> invoke() {
                return fieldMapper.b();
              }
            };
         subscriptionTransportFactory = new e.d.a.m.q.b(customTypeValues,
            subscriptionMapper.d(),
            persistedQueryCache,
            executor,
            timeout,
            fetcher,
            false);
      }

      // applicationInterceptors is likewise passed as a view of the builder's list.
      // autoPersistedQueries and sendDocumentIds are always false here, sendQueryDocument takes
      // useHttpGet, and the normalizer is null.
      return new GraphClient(serverUrl, callFactory, null, cacheKeyResolver,
          customTypeValues, executor, normalizerFactory, logger, httpCache,
          responseBodyFactory, Collections.unmodifiableList(applicationInterceptors),
          /*autoPersistedQueries*/false, subscriptionTransportFactory, useHttpGet, false);
    }
  }
}
