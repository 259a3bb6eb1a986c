/*
 * Checks the coupon handler's exchange and store-lookup calls without a network. setUp replaces
 * the shared API client with one whose two services run through an OkHttp interceptor. The
 * interceptor records each request and answers with the JSON in the answer field. The tests then
 * read the recorded URL or body, or the parsed result. The Rx schedulers are switched to
 * trampoline, so each call completes on the test thread before blockingFirst returns.
 */
package app.coupon.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;
import com.torlanix.data.model.newo2o.LocationDetailListResponse;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.WebApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * J42: after the store page names a store, the app looks the store up and exchanges the coupon's
 * points at it (offline), sending the app version with the exchange.
 */
@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class CouponErrorHandlerTest {
    /**
     * Request URLs in the order they were sent; index 0 is each test's only call.
     */
    private final List<HttpUrl> sent = new ArrayList<>();
    /**
     * Request bodies, kept in step with sent; a request without a body adds an empty string.
     */
    private final List<String> bodies = new ArrayList<>();
    /**
     * Read by the interceptor when each request is sent, so a test must set it before making its
     * call.
     */
    private String answer;

    /**
     * Each call builds its own client, but every client writes to the same two lists and reads the
     * same answer.
     */
    private Retrofit retrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    sent.add(chain.request().url());
                    Buffer buffer = new Buffer();
                    // GET requests have no body, so writeTo is skipped for them.
                    if (chain.request().body() != null) {
                        chain.request().body().writeTo(buffer);
                    }
                    bodies.add(buffer.readUtf8());
                    // OkHttp's Response.Builder throws on build unless the request, protocol, code
                    // and message are all set.
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(answer, MediaType.get("application/json"))).build();
                })
                .build();
        // Retrofit requires a base URL ending in "/"; the interceptor answers before any
        // connection is made.
        return new Retrofit.Builder().baseUrl("https://127.0.0.1/").client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    @Before
    public void setUp() {
        // The init handler covers the main scheduler's lazy first creation; the next handler
        // covers every later lookup. Both are needed so all main-thread work runs inline.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A new client instance per test keeps services replaced by one test from leaking into
        // another; tearDown clears it again.
        TorlaNixApiClient.instance = new TorlaNixApiClient();
        TorlaNixApiClient.instance.eCouponService = retrofit().create(ECouponService.class);
        TorlaNixApiClient.instance.webApiService = retrofit().create(WebApiService.class);
    }

    @After
    public void tearDown() {
        TorlaNixApiClient.instance = null;
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @Test
    public void exchangeAtAStoreSendsTheStoreAndAppVersion() {
        // The nested Data object carries slave id 77, which the test later reads back as 77L.
        answer = "{\"ReturnCode\":\"API0001\",\"Message\":\"exchanged\",\"Data\":{\"ECouponSlaveId\":77,\"ECouponId\":42}}";

        ExchangePointCouponReturnCode result = new CouponErrorHandler("3.1.0")
                .exchangePointCoupon(5, 42, 300, "S001", "Main street", "Offline")
                .blockingFirst();

        assertEquals("API0001", result.getReturnCode());
        assertEquals(77L, result.getECouponSlaveId());
        HttpUrl url = sent.get(0);
        // All exchange arguments travel as query parameters: shop 5, coupon 42, the constructor's
        // version, and the store's code, name and channel. The point cost of 300 is not checked.
        assertEquals("/WebApi/ECoupon/RedeemPointExchangeECoupon", url.encodedPath());
        assertEquals("5", url.queryParameter("ShopId"));
        assertEquals("42", url.queryParameter("ECouponId"));
        assertEquals("3.1.0", url.queryParameter("appVer"));
        assertEquals("S001", url.queryParameter("outerLocationCode"));
        assertEquals("Main street", url.queryParameter("locationName"));
        assertEquals("Offline", url.queryParameter("exchangeChannel"));
    }

    @Test
    public void storeLookupAsksForTheShopsLocations() {
        // IsDelete is true so the test can show the flag maps onto the isDelete field.
        answer = "{\"ReturnCode\":\"API0001\",\"Data\":[{\"Id\":9,\"Name\":\"Main street\",\"IsDelete\":true}]}";

        LocationDetailListResponse response = new CouponErrorHandler("3.1.0")
                .getLocationDetailList(5, Collections.singletonList(9)).blockingFirst();

        assertEquals("Main street", response.getData().get(0).getName());
        assertTrue(response.getData().get(0).isDelete);
        // Either key casing is accepted, so the check does not depend on how the body's field
        // names are serialized.
        assertTrue(bodies.get(0).contains("\"shopId\":5") || bodies.get(0).contains("\"ShopId\":5"));
    }

    @Test
    public void failedLookupReachesTheSubscriberAfterBeingLogged() {
        // Only the web service is swapped, for one whose interceptor throws; Retrofit's RxJava2
        // adapter passes the IOException to onError.
        TorlaNixApiClient.instance.webApiService = new Retrofit.Builder().baseUrl("https://127.0.0.1/")
                .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                    throw new IOException("offline");
                }).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(WebApiService.class);

        // test() collects the error instead of throwing it the way blockingFirst would. get(0)
        // fails if no error arrived.
        Throwable error = new CouponErrorHandler("3.1.0").getLocationDetailList(5, Collections.singletonList(9))
                .test().errors().get(0);

        // The same message shows that the original exception reaches the subscriber unwrapped.
        assertEquals("offline", error.getMessage());
    }
}
