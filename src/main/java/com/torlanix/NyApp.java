/*
 * Sets up the application process. attachBaseContext creates the shared AppContextHolder container
 * and prepares the base context. onCreate then builds the process-wide singletons, the server
 * configuration, the OkHttp clients, the Retrofit and Apollo services and the activity lifecycle
 * callbacks. Most results land in static holders or container fields that other code reads after
 * onCreate returns, so the order of its steps matters. Every service built here except the login
 * one is given the shared OkHttp client, and six of the provider getters load their implementation
 * by class name on first call and return null if that fails.
 */
package com.torlanix;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.facebook.FacebookSdk;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.firebase.FirebaseApp;
import com.apollographql.apollo.ApolloClient;
import com.google.gson.Gson;
import com.torlanix.base.facebook.FacebookApiService;
import com.torlanix.data.Builder;
import com.torlanix.data.model.shopapp.home.ShopHomeTemplate;
import com.torlanix.graphql.api.type.CustomType;
import com.torlanix.retrofit.EmptyApi2Service;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.AppCdnService;
import com.torlanix.retrofit.apiservice.BuyExtraService;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.CmsService;
import com.torlanix.retrofit.apiservice.DynamicApiService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.MailSettingService;
import com.torlanix.retrofit.apiservice.MemberService;
import com.torlanix.retrofit.apiservice.PromotionService;
import com.torlanix.retrofit.apiservice.ShoppingCartService;
import com.torlanix.retrofit.apiservice.TrackService;
import com.torlanix.retrofit.apiservice.WebApiService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

import app.startup.ActivityStackCallbacks;
import app.startup.AlienLanguageCallbacks;
import app.startup.AppContextHolder;
import app.startup.AppPreferences;
import app.startup.AppResourceIds;
import app.startup.AppResourceProvider;
import app.startup.AppResources;
import app.core.AuthInterceptor;
import app.startup.CookieInterceptor;
import app.startup.GcmTokenRegistrationCallbacks;
import app.startup.HeaderInterceptor;
import app.core.HttpLogger;
import app.core.LoginNetworkInterceptor;
import app.core.base.cache.CacheManager;
import app.config.AppSettings;
import app.core.base.config.ConfigStore;
import app.core.base.config.ThemeType;
import app.core.base.config.currency.CurrencyInfo;
import app.core.base.facebook.FacebookApiHolder;
import app.core.base.facebook.SdkHelper;
import app.core.base.holder.image.ImageCacheStoreHolder;
import app.core.base.holder.resource.AppContextProvider;
import app.core.base.holder.view.ViewStateHolder;
import app.core.base.logging.AppLogger;
import app.core.base.provider.ProviderHost;
import app.core.base.provider.ProviderOwner;
import app.core.base.provider.ProviderRegistry;
import app.core.base.provider.cache.ProviderCacheService;
import app.core.base.provider.holder.ProviderHolder;
import app.core.base.provider.registry.ProviderRegistryService;
import app.core.base.provider.registryholder.ProviderRegistryHolder;
import app.core.base.provider.servicecache.ServiceCacheProvider;
import app.core.base.provider.store.ProviderStore;
import app.download.CrashLogger;
import app.download.CrashReporter;
import app.download.CurrencyUtils;
import app.core.base.util.ShopHomeTemplateHolder;
import app.core.base.util.appinfo.ApplicationHolder;
import e.a.d.n.price.PriceFormatHelper;
import app.core.base.util.price.PriceFormatter;
import app.cms.page.CmsContext2;
import app.core.coupon.DefaultCouponView;
import app.analytics.ImageCacheStore;
import app.analytics.ImageLoaderConfig;
import app.core.imageloader.ImageLoaderSetup;
import app.core.network.ApiServiceFactory;
import app.core.network.EmptyTrackService;
import app.core.network.GraphQLClientHolder;
import app.api.query.convert.AnyValueAdapter;
import app.api.query.convert.DecimalAdapter;
import app.core.registry.DefaultProviderRegistry;
import app.core.server.LogcatLogger;
import app.core.server.NetworkGlobals;
import app.core.server.ServerConfig;
import app.core.server.cipher.AesCipher;
import app.core.state.AppStateFactory;
import httpclient.OkHttpClientFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class NyApp extends Application implements ProviderHost, ProviderOwner{

    /**
     * The container object which holds all the app-scoped dependencies.
     */
    public AppContextHolder container;


    public static final String TAG = NyApp.class.getSimpleName();

    /**
     * Creates a DefaultProviderRegistry on the first call and keeps it on the container. It needs
     * attachBaseContext to have set container first, or it throws NullPointerException. Unlike the
     * class-name getters below, it takes no lock around the check and the assignment.
     */
    @Override
    public ProviderRegistry getProviderRegistry() {
        if (container.providerRegistry == null ) container.providerRegistry = new DefaultProviderRegistry();
        return container.providerRegistry;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The container is created before anything else so that getProviderRegistry and onCreate
        // find it set. super.attachBaseContext comes last so the framework receives the context as
        // it stands after the branch below.
        container = new AppContextHolder(this);
        // The config keeps the unwrapped base context.
        AppContextHolder.appContext = base;

        // Robolectric reports this fingerprint, so under tests Firebase is initialized by hand
        // with the raw context and the context is left unwrapped. On a real device or emulator the
        // context goes through CurrencyUtils.wrapContext instead.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            FirebaseApp.initializeApp(base);
        } else {
            base = CurrencyUtils.wrapContext(base);
        }
        super.attachBaseContext(base);
    }

    // Each module below is loaded by class name on first use.
    public volatile ServiceCacheProvider serviceCache;
    /**
     * Double-checked lazy load. The unlocked null check keeps later calls lock-free, and the
     * second check under the class lock stops two threads from both creating an instance. The new
     * object reaches the volatile field only after init(this) returns, so other threads never see
     * it before setup. If the class is missing, can't be instantiated or init throws, the
     * exception is dropped and the field stays null. This returns null and the next call tries
     * again.
     */
    @Override
    public ServiceCacheProvider getServiceCache() {
        if (serviceCache == null) {
            try {
                synchronized (ServiceCacheProvider.class) {
                    if (serviceCache == null) {
                        ServiceCacheProvider cache = (ServiceCacheProvider) Class.forName("e.a.a.f.a").newInstance();
                        cache.init(this);
                        serviceCache = cache;
                    }
                }
            } catch (Exception ex) {

            }
        }
        return serviceCache;
    }

    public volatile ProviderCacheService providerCache;
    /**
     * Same double-checked load as getServiceCache, locking on ProviderCacheService.class. When
     * loading fails it returns null, which the Nullable annotation marks for callers.
     */
    @Override
    @Nullable
    public ProviderCacheService getProviderCache() {
        if (providerCache == null) {
            try {
                synchronized (ProviderCacheService.class) {
                    if (providerCache == null) {
                        ProviderCacheService cache = (ProviderCacheService) Class.forName("e.a.a.d.b").newInstance();
                        cache.init(this);
                        providerCache = cache;
                    }
                }
            } catch (Exception ex) {

            }
        }
        return providerCache ;
    }

    public volatile ProviderRegistryService providerRegistry;
    /**
     * Same lazy pattern, locking on ProviderRegistryService.class. It is separate from
     * getProviderRegistry, which hands out the container's DefaultProviderRegistry instead.
     */
    @Override
    public ProviderRegistryService getProviderRegistryInstance() {
        if (providerRegistry == null) {
            try {
                synchronized (ProviderRegistryService.class) {
                    if (providerRegistry == null) {
                        ProviderRegistryService registry = (ProviderRegistryService) Class.forName("e.a.a.g.a").newInstance();
                        registry.init(this);
                        providerRegistry = registry;
                    }
                }
            } catch (Exception ex) {

            }
        }
        return providerRegistry;
    }

    public volatile ProviderStore providerStore;
    @Override
    public ProviderStore getProviderStore() {
        if (providerStore == null) {
            try {
                synchronized (ProviderStore.class) {
                    if (providerStore == null) {
                        ProviderStore store = (ProviderStore) Class.forName("e.a.a.b.c").newInstance();
                        store.init(this);
                        providerStore = store;
                    }
                }
            } catch (Exception ex) {

            }
        }
        return providerStore;
    }

    public volatile ProviderRegistryHolder providerRegistryHolder ;
    @Override
    @Nullable
    public ProviderRegistryHolder getProviderRegistryHolder() {
        if (providerRegistryHolder == null) {
            try {
                synchronized (ProviderRegistryHolder.class) {
                    if (providerRegistryHolder == null) {
                        ProviderRegistryHolder holder = (ProviderRegistryHolder) Class.forName("e.a.a.c.b").newInstance();
                        holder.init(this);
                        providerRegistryHolder = holder;
                    }
                }
            } catch (Exception ex) {

            }
        }
        return providerRegistryHolder ;
    }
    public volatile ProviderHolder providerHolder;
    @Override
    public ProviderHolder getProviderHolder() {
        if (providerHolder == null) {
            try {
                synchronized (ProviderHolder.class) {
                    if (providerHolder == null) {
                        ProviderHolder holder = (ProviderHolder) Class.forName("e.a.a.a.g").newInstance();
                        holder.init(this);
                        providerHolder = holder;
                    }
                }
            } catch (Exception ex) {
            }
        }
        return providerHolder;
    }

    @Override
    public void onCreate() {
        // Later steps read what earlier ones stored. The currency key feeds the price formatter,
        // serverConfig feeds every OkHttp client and base URL, and the built services feed
        // TorlaNixApiClient.
        super.onCreate();
        AppContextHolder container = this.container;

        // The logger is created only when none exists, so an instance set before onCreate is kept.
        if (AppLogger.instance == null) {
            AppLogger.instance = new AppLogger(this);
        }

        // Facebook SDK initialization
        SdkHelper.getInstance();
        FacebookSdk.sdkInitialize(AppContextHolder.context);

        // The image loader config is built from the application held statically in
        // AppContextHolder, and is replaced on every call.
        ImageLoaderConfig.Builder imageLoaderBuilder = new ImageLoaderConfig.Builder(AppContextHolder.application);
        ImageLoaderConfig.instance = new ImageLoaderConfig(imageLoaderBuilder);

        // Stetho starts only when AppSettings enables it and not under Robolectric. The same
        // isStethoEnabled flag later selects BODY logging and adds StethoInterceptor.
        if (AppSettings.INSTANCE.isStethoEnabled() && !"robolectric".equals(Build.FINGERPRINT)) {
            Stetho.initializeWithDefaults(AppContextHolder.application);
        }

        // Installs the default event bus once; an already installed one is left as it is.
        try {
            // The builder's e flag is set before the instance is constructed from it. Holding the
            // class lock makes the null check and the assignment one step.
            // throwSubscriberException is off, as in release builds. installDefaultEventBus holds
            // the class lock, so the null check and the assignment are one step.
            EventBus defaultEventBus = EventBus.builder().throwSubscriberException(false).installDefaultEventBus();
        } catch (EventBusException ex) {
        }

        // Fresh instances go into the existing holder singletons' fields.
        ImageCacheStoreHolder.getInstance().store = new ImageCacheStore();
        ViewStateHolder.getInstance().view = new DefaultCouponView();

        // The currency key picks a CurrencyInfo from the AppSettings map. A key with no entry
        // gives null, which is passed to PriceFormatter as is. The same key is computed again
        // below for PriceFormatHelper.currencyKey.
        final CurrencyInfo currencyInfo = (CurrencyInfo) AppSettings.INSTANCE.getCurrencyInfoMap()
                .get(CurrencyUtils.getCurrencyKey(AppContextHolder.application));
        PriceFormatter priceFormatter = new PriceFormatter(currencyInfo);
        String currencyKey = CurrencyUtils.getCurrencyKey(AppContextHolder.application);
        PriceFormatHelper.instance = new PriceFormatHelper(priceFormatter);
        PriceFormatHelper.currencyKey = currencyKey;

        AppPreferences preferences = new AppPreferences();
        // A stored member card id of -1 is treated as no member. So the Crashlytics user id is set
        // to the member code only for another id, and only when crash logging is enabled.
        if (preferences.getMemberCardId().longValue() != -1L) {
            CrashLogger crashLogger = CrashLogger.getInstance();
            String memberCode = preferences.getMemberCode();
            if (crashLogger.enabled) {
                crashLogger.getCrashlytics().setUserId(memberCode);
            }
        }
        // The shop id and the four server host names are attached as custom keys, so crash reports
        // carry the hosts this build used.
        CrashLogger crashLogger = CrashLogger.getInstance();
        if (crashLogger.enabled) {
            crashLogger.getCrashlytics().setCustomKey("NyConfig.SHOP_ID", AppSettings.INSTANCE.getShopId());
            crashLogger.getCrashlytics().setCustomKey("NyConfig.API_SERVER_HOST_NAME", AppSettings.INSTANCE.getApiServerHostName());
            crashLogger.getCrashlytics().setCustomKey("NyConfig.API2_SERVER_HOST_NAME", AppSettings.INSTANCE.getApi2ServerHostName());
            crashLogger.getCrashlytics().setCustomKey("NyConfig.CDN_SERVER_HOST_NAME", AppSettings.INSTANCE.getCdnServerHostName());
            crashLogger.getCrashlytics().setCustomKey("NyConfig.WEB_SERVER_HOST_NAME", AppSettings.INSTANCE.getWebServerHostName());
        }
        AppContextProvider.getInstance().provider = new AppResourceProvider(container);
        final int mShopId = AppSettings.INSTANCE.getShopId();
        // One ServerConfig goes into both NetworkGlobals and the container, and every host read
        // later in onCreate comes from it. enableSSL is the inverse of the sslDisabled setting,
        // and isDebug is fixed to false. The AES cipher is built from three byte arrays read from
        // AppSettings.
        NetworkGlobals.serverConfig = container.serverConfig = new Builder(mShopId).webApiServer(AppSettings.INSTANCE
                .getApiServerHostName()).appDomainServer(AppSettings.INSTANCE.getAppDomainServer()).api2Server(AppSettings.INSTANCE
                .getApi2ServerHostName()).cdnServer(AppSettings.INSTANCE.getCdnServerHostName()).ecouponServer((String) AppSettings.ecouponServerHost.getValue())
                .websiteDomain(AppSettings.INSTANCE.getWebServerHostName()).trackDomain((String) AppSettings.trackDomain.getValue()).aesCipher(new AesCipher(
                        (byte[]) AppSettings.aesKey.getValue(), (byte[]) AppSettings.aesIv.getValue(), (byte[]) AppSettings.aesFallback.getValue()))
                .logger(new LogcatLogger(3)).appVer(AppSettings.INSTANCE.getAppVersion()).enableDataDroidLog((Boolean) AppSettings
                        .enableDataDroidLog.getValue()).enableSSL(!(Boolean) AppSettings.sslDisabled.getValue())
                .isOverrideHostNameVerify(((Boolean) AppSettings.overrideHostNameVerify.getValue()).booleanValue())
                .isDebug(false)
                .cmsServerHostName((String) AppSettings.cmsServerHost.getValue())
                .appCdnServer(AppSettings.INSTANCE.getAppCdnServer())
                .graphQLHostName((String) AppSettings.graphQLHost.getValue())
                .build();

        // The cache size comes from AppSettings, and CacheManager is created only if no instance
        // exists yet.
        int cacheManagerSize = ((Number) AppSettings.cacheManagerSize.getValue()).intValue();
        if (CacheManager.instance == null) {
            CacheManager.instance = new CacheManager(cacheManagerSize);
        }

        // The crash reporter is replaced on every onCreate and gets the default background
        // resource.
        CrashReporter.instance = new CrashReporter(AppContextHolder.application, AppResources.bg_default);

        // Loads the shop home template from the bundled theme json.
        ShopHomeTemplateHolder templateHolder = ShopHomeTemplateHolder.getInstance();
        Gson gson = NetworkGlobals.gson;
        InputStream themeStream;
        // ThemeType.NEW selects theme_json, and any other theme type falls back to theme_json_old.
        if (AppSettings.INSTANCE.getThemeType().equals(ThemeType.NEW)) {
            themeStream = AppContextHolder.application.getResources().openRawResource(AppResourceIds.theme_json);
        } else {
            themeStream = AppContextHolder.application.getResources().openRawResource(AppResourceIds.theme_json_old);
        }
        ByteArrayOutputStream themeOutput = new ByteArrayOutputStream();
        String themeJson;
        try {
            // The buffer is sized by available() and filled by one read. It is then copied into a
            // ByteArrayOutputStream, whose toString decodes it with the platform default charset.
            byte[] buffer = new byte[themeStream.available()];
            themeStream.read(buffer);
            themeOutput.write(buffer);
            themeOutput.close();
            themeStream.close();
            themeJson = themeOutput.toString();
        } catch (IOException ex) {
            // After an IOException themeJson is null. Gson.fromJson returns null for a null
            // string, so the holder's template becomes null instead of the call throwing.
            ex.printStackTrace();
            themeJson = null;
        }
        templateHolder.template = gson.fromJson(themeJson, ShopHomeTemplate.class);

        // Application interceptors and network interceptors go into separate lists. Both lists are
        // reused for the login client, which copies the network list before adding to it.
        ArrayList interceptors = new ArrayList<>();
        ArrayList networkInterceptors = new ArrayList<>();
        // Header, auth and cookie come first, then the two AppContextHolder hooks, with logging
        // last. If OkHttpClientFactory registers them in list order, the logger sees each request
        // after the others have changed it.
        interceptors.add(new HeaderInterceptor(container));
        interceptors.add(new AuthInterceptor(container));
        interceptors.add(new CookieInterceptor(container));
        interceptors.add((Interceptor) AppContextHolder::interceptRequest);
        interceptors.add((Interceptor) AppContextHolder::interceptResponse);
        HttpLogger httpLogger = new HttpLogger(container);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(httpLogger);
        // Full bodies are logged only when Stetho is enabled, and otherwise just request and
        // response lines.
        loggingInterceptor.setLevel(AppSettings.INSTANCE.isStethoEnabled()
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.BASIC);
        interceptors.add(loggingInterceptor);
        if (AppSettings.INSTANCE.isStethoEnabled()) {
            networkInterceptors.add(new StethoInterceptor());
        }
        // This shared client backs every Retrofit and Apollo service below except LoginApiService.
        container.okHttpClient = OkHttpClientFactory.create(container.serverConfig, interceptors, networkInterceptors);

        TrackService trackService;
        // With tracking off, EmptyTrackService is used, so TorlaNixApiClient holds a TrackService
        // either way.
        if ((Boolean) AppSettings.trackingEnabled.getValue()) {
            ServerConfig trackConfig = container.serverConfig;
            OkHttpClient trackClient = container.okHttpClient;
            Retrofit.Builder trackRetrofitBuilder = new Retrofit.Builder();
            trackService = (TrackService) ApiServiceFactory.applyClient(trackRetrofitBuilder.baseUrl("https://" + trackConfig.trackHost), trackClient).build().create(TrackService.class);
        } else {
            trackService = new EmptyTrackService();
        }

        ServerConfig webApiConfig = container.serverConfig;
        OkHttpClient webApiClient = container.okHttpClient;
        Retrofit.Builder webApiRetrofitBuilder = new Retrofit.Builder();
        WebApiService webApiService = (WebApiService) ApiServiceFactory.applyClient(webApiRetrofitBuilder.baseUrl("https://" + webApiConfig.webApiServerHost),
                webApiClient).build().create(WebApiService.class);

        OkHttpClient dynamicApiClient = container.okHttpClient;
        // Its base URL is a fixed host, not one taken from serverConfig.
        DynamicApiService dynamicApiService = ApiServiceFactory.applyClient(new Retrofit.Builder()
                .baseUrl("https://mean.nothing.domain"), dynamicApiClient).build().create(DynamicApiService.class);

        Api2Service api2Service;
        // With API2 off, EmptyApi2Service fills the field, so callers never find it null.
        if (AppSettings.INSTANCE.isApi2Enabled()) {
            ServerConfig api2Config = container.serverConfig;
            OkHttpClient api2Client = container.okHttpClient;
            Retrofit.Builder api2RetrofitBuilder = new Retrofit.Builder();
            api2Service = (Api2Service) ApiServiceFactory.applyClient(api2RetrofitBuilder.baseUrl("https://" + api2Config.api2ServerHost), api2Client).build().create(Api2Service.class);
        } else {
            api2Service = new EmptyApi2Service();
        }

        ServerConfig eCouponConfig = container.serverConfig;
        OkHttpClient eCouponClient = container.okHttpClient;
        Retrofit.Builder eCouponRetrofitBuilder = new Retrofit.Builder();
        ECouponService eCouponService = (ECouponService) ApiServiceFactory.applyClient(eCouponRetrofitBuilder.baseUrl("https://" + eCouponConfig.ecouponServerHost),
                eCouponClient).build().create(ECouponService.class);

        // ApiServiceFactory builds the CDN service itself and is given only the shared client.
        CdnService cdnService = ApiServiceFactory.createCdnService(container.okHttpClient);

        OkHttpClient appCdnClient = container.okHttpClient;
        // This base URL comes from AppSettings directly, not from serverConfig.appCdnServer.
        AppCdnService appCdnService = ApiServiceFactory.applyClient(new Retrofit.Builder()
                .baseUrl(new StringBuilder("https://").append(AppSettings.INSTANCE.getAppCdnServer()).toString()), appCdnClient).build()
                .create(AppCdnService.class);

        OkHttpClient facebookClient = container.okHttpClient;
        Retrofit.Builder facebookRetrofitBuilder = new Retrofit.Builder();
        // The Graph API base URL is fixed here, with its version in the path, and doesn't come
        // from serverConfig.
        FacebookApiService facebookApiService = ApiServiceFactory.applyClient(facebookRetrofitBuilder
                .baseUrl("https://graph.facebook.com/v3.3/"), facebookClient).build().create(FacebookApiService.class);

        ServerConfig cmsConfig = container.serverConfig;
        OkHttpClient cmsClient = container.okHttpClient;
        Retrofit.Builder cmsRetrofitBuilder = new Retrofit.Builder();
        CmsService cmsService = (CmsService) ApiServiceFactory.applyClient(cmsRetrofitBuilder.baseUrl("https://" + cmsConfig.cmsServerHost), cmsClient).build().create(CmsService.class);

        // The login client adds one more network interceptor on top of the shared ones.
        ServerConfig loginConfig = container.serverConfig;
        // The copy keeps LoginNetworkInterceptor out of the shared networkInterceptors list, so
        // that list stays as it was when the shared client was built.
        ArrayList loginNetworkInterceptors = new ArrayList<>(networkInterceptors);
        loginNetworkInterceptors.add(new LoginNetworkInterceptor(container));
        // The inputs match the shared client's except for the extra network interceptor. The
        // result is also stored as container.loginOkHttpClient.
        OkHttpClient loginClient = container.loginOkHttpClient = OkHttpClientFactory.create(loginConfig, interceptors,
                loginNetworkInterceptors);
        ServerConfig loginApiConfig = container.serverConfig;
        Retrofit.Builder loginRetrofitBuilder = new Retrofit.Builder();
        // Uses the same webApiServerHost as WebApiService, but its calls go through loginClient.
        LoginApiService loginApiService = (LoginApiService) ApiServiceFactory.applyClient(loginRetrofitBuilder.baseUrl("https://" + loginApiConfig.webApiServerHost),
                loginClient).build().create(LoginApiService.class);

        ApolloClient graphQLClient;
        ApolloClient graphQLCdnClient;
        // An empty graphQLHost leaves both GraphQL clients null. TorlaNixApiClient and
        // GraphQLClientHolder then hold null, so their users must allow for it. graphQLHost itself
        // must not be null, or isEmpty throws.
        if (!container.serverConfig.graphQLHost.isEmpty()) {
            ServerConfig graphQLConfig = container.serverConfig;
            OkHttpClient graphQLHttpClient = container.okHttpClient;
            ApolloClient.Builder graphQLBuilder = ApolloClient.builder();
            String graphQLUrl = new StringBuilder("https://").append(graphQLConfig.graphQLHost).append("/pythia/graphql").toString();
            // HttpUrl.parse returns null for a string it cannot parse, such as one built from a
            // malformed host.
            graphQLBuilder.serverUrl(HttpUrl.parse(graphQLUrl));
            graphQLBuilder.okHttpClient(graphQLHttpClient);
            // Queries go out as HTTP GET requests; the setting applies only to queries.
            graphQLBuilder.useHttpGetMethodForQueries(true);
            CustomType timestampType = CustomType.TIMESTAMP;
            DecimalAdapter timestampAdapter = ApiServiceFactory.timestampAdapter;
            // TIMESTAMP and JSON scalars use the shared adapters from ApiServiceFactory, and the
            // CDN client registers the same two.
            graphQLBuilder.addCustomTypeAdapter(timestampType, timestampAdapter);
            CustomType jsonType = CustomType.JSON;
            AnyValueAdapter jsonAdapter = ApiServiceFactory.jsonAdapter;
            graphQLBuilder.addCustomTypeAdapter(jsonType, jsonAdapter);
            graphQLClient = graphQLBuilder.build();

            ServerConfig graphQLCdnConfig = container.serverConfig;
            OkHttpClient graphQLCdnHttpClient = container.okHttpClient;
            ApolloClient.Builder graphQLCdnBuilder = ApolloClient.builder();
            String graphQLCdnUrl = new StringBuilder("https://").append(graphQLCdnConfig.graphQLHost).append("/pythia-cdn/graphql")
                    .toString();
            graphQLCdnBuilder.serverUrl(HttpUrl.parse(graphQLCdnUrl));
            graphQLCdnBuilder.okHttpClient(graphQLCdnHttpClient);
            graphQLCdnBuilder.useHttpGetMethodForQueries(true);
            CustomType cdnTimestampType = CustomType.TIMESTAMP;
            DecimalAdapter cdnTimestampAdapter = ApiServiceFactory.timestampAdapter;
            graphQLCdnBuilder.addCustomTypeAdapter(cdnTimestampType, cdnTimestampAdapter);
            CustomType cdnJsonType = CustomType.JSON;
            AnyValueAdapter cdnJsonAdapter = ApiServiceFactory.jsonAdapter;
            graphQLCdnBuilder.addCustomTypeAdapter(cdnJsonType, cdnJsonAdapter);
            graphQLCdnClient = graphQLCdnBuilder.build();
        } else {
            graphQLCdnClient = null;
            graphQLClient = null;
        }

        // The singleton is created once, but its service fields are overwritten on every onCreate.
        if (TorlaNixApiClient.instance == null) {
            TorlaNixApiClient.instance = new TorlaNixApiClient();
        }
        TorlaNixApiClient apiClient = TorlaNixApiClient.instance;
        apiClient.graphQLClient = graphQLClient;
        apiClient.graphQLCdnClient = graphQLCdnClient;
        apiClient.webApiService = webApiService;
        apiClient.api2Service = api2Service;
        apiClient.eCouponService = eCouponService;
        apiClient.cdnService = cdnService;
        apiClient.loginApiService = loginApiService;
        apiClient.trackService = trackService;
        apiClient.dynamicApiService = dynamicApiService;
        apiClient.appCdnService = appCdnService;
        // The cart, promotion and member services live on the web API host, on the shared client.
        Retrofit webApiRetrofit = ApiServiceFactory.applyClient(new Retrofit.Builder()
                .baseUrl("https://" + container.serverConfig.webApiServerHost), container.okHttpClient).build();
        // These five are built on a different Retrofit instance from webApiService, though the
        // host and client are the same.
        apiClient.shoppingCartService = webApiRetrofit.create(ShoppingCartService.class);
        apiClient.buyExtraService = webApiRetrofit.create(BuyExtraService.class);
        apiClient.promotionService = webApiRetrofit.create(PromotionService.class);
        apiClient.mailSettingService = webApiRetrofit.create(MailSettingService.class);
        apiClient.memberService = webApiRetrofit.create(MemberService.class);
        // The non-CDN GraphQL client, null when graphQLHost is empty.
        GraphQLClientHolder.client = graphQLClient;
        // QueryCoroutine (the IxroRix and staff-board screens) runs its queries on the same client.
        app.api.query.ApiClientHolder.INSTANCE.setClient(graphQLClient);

        // Created once if absent; its apiService is replaced on every call.
        if (FacebookApiHolder.instance == null) {
            FacebookApiHolder.instance = new FacebookApiHolder();
        }
        FacebookApiHolder.instance.apiService = facebookApiService;

        // App state is built from the application and stored on the container.
        container.appState = AppStateFactory.create(AppContextHolder.application);
        ImageLoaderSetup.init(AppContextHolder.application);

        // The three lifecycle callbacks are registered in this order, and Android calls them in
        // that order for each activity event. The stack and GCM token callbacks are also kept on
        // the container.
        container.gcmTokenCallbacks = new GcmTokenRegistrationCallbacks(container);
        ActivityStackCallbacks activityStackCallbacks = (ActivityStackCallbacks) (container.activityStackCallbacks = new ActivityStackCallbacks(container));
        AppContextHolder.application.registerActivityLifecycleCallbacks(activityStackCallbacks);
        AppContextHolder.application.registerActivityLifecycleCallbacks(container.gcmTokenCallbacks);
        AppContextHolder.application.registerActivityLifecycleCallbacks(new AlienLanguageCallbacks(container));

        try {
            // CmsContext is loaded by class name. If the class is absent or can't be instantiated,
            // the exception is dropped and container.cmsContext keeps its previous value.
            container.cmsContext = (CmsContext2)Class.forName("com.torlanix.cms.CmsContext").newInstance();
        }catch (Exception ex) {
        }

        boolean configStoreFlag = (Boolean) AppSettings.configStoreFlag.getValue();
        // ConfigStore gets the application and a flag read from AppSettings, and is replaced on
        // every call.
        ConfigStore.instance = new ConfigStore(AppContextHolder.application, configStoreFlag);
        // Unlike CacheManager and TorlaNixApiClient, ApplicationHolder is not checked for an
        // existing instance first.
        ApplicationHolder.instance = new ApplicationHolder(AppContextHolder.application);
        // the member header: the signed-in member's state, and the logout that clears it (J51)
        AppContextHolder.themeConfig.header = new app.login.MemberLoginManager(new app.facebook.FbComponent());
    }


}
