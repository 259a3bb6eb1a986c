package app.core.network;

import app.api.query.convert.AnyValueAdapter;
import app.api.query.convert.DecimalAdapter;
import app.core.server.NetworkGlobals;

import com.torlanix.retrofit.apiservice.CdnService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Finishes the Retrofit builders of the app's services (client, Gson converter, RxJava2 calls)
 * and holds the GraphQL scalar adapters both Apollo clients register.
 */
public final class ApiServiceFactory {

    public static final DecimalAdapter timestampAdapter = new DecimalAdapter();
    public static final AnyValueAdapter jsonAdapter = new AnyValueAdapter();

    private ApiServiceFactory() {
    }

    public static Retrofit.Builder applyClient(Retrofit.Builder builder, OkHttpClient client) {
        return builder.client(client)
                // JSON-text bodies and plain-text answers (String) go as they are, before Gson quotes them
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(NetworkGlobals.gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    /** The CDN service on the configured CDN host (the welcome page rebuilds it when the host changes). */
    public static CdnService createCdnService(OkHttpClient client) {
        return applyClient(new Retrofit.Builder().baseUrl("https://" + NetworkGlobals.serverConfig.cdnServer), client)
                .build().create(CdnService.class);
    }
}
