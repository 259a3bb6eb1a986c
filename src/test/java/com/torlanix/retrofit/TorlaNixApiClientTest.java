/*
 * Checks that the static shopping-cart calls on TorlaNixApiClient reach the cart service with the
 * expected path, query or JSON body, and return what the service answers. Each test puts a new
 * TorlaNixApiClient into the static instance and replaces its shoppingCartService with a Retrofit
 * service built by cartServiceAnswering. That service's OkHttp interceptor records each request's
 * URL and body, then replies with a fixed 200 JSON answer without sending anything. After
 * blockingFirst returns, the test inspects the recorded lists, and tearDown clears the static
 * instance between tests.
 */
package com.torlanix.retrofit;

import static org.junit.Assert.assertEquals;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.apiservice.ShoppingCartService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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
import retrofit2.converter.scalars.ScalarsConverterFactory;

@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class TorlaNixApiClientTest {
    /**
     * URLs seen by the interceptor, in call order. JUnit 4 makes a new test object for each test
     * method, so the list starts empty in every test.
     */
    private final List<HttpUrl> sent = new ArrayList<>();
    /**
     * Request bodies, kept in the same order as sent. An entry is an empty string when the request
     * had no body.
     */
    private final List<String> bodies = new ArrayList<>();

    /**
     * Every call gets the same json answer, whatever its path. The interceptor never calls
     * chain.proceed, so the base URL is never contacted.
     */
    private ShoppingCartService cartServiceAnswering(String json) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    sent.add(chain.request().url());
                    bodies.add(bodyOf(chain.request()));
                    return new Response.Builder()
                            .request(chain.request())
                            .protocol(Protocol.HTTP_1_1)
                            .code(200)
                            .message("OK")
                            .body(ResponseBody.create(json, MediaType.get("application/json")))
                            .build();
                })
                .build();
        // Scalars comes before Gson, so a result typed as String gets the raw body text and other
        // types, such as ReturnCode, are parsed by Gson. The RxJava2 adapter lets the service
        // return Observables that the tests block on.
        return new Retrofit.Builder()
                .baseUrl("https://127.0.0.1/")
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ShoppingCartService.class);
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8 text.
     */
    private static String bodyOf(okhttp3.Request request) throws IOException {
        if (request.body() == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @After
    public void tearDown() {
        // The instance is static, so clearing it stops one test's service from leaking into the
        // next.
        TorlaNixApiClient.instance = null;
    }

    @Test
    public void addToShoppingCartPostsTheItemToTheCartService() {
        TorlaNixApiClient.instance = new TorlaNixApiClient();
        TorlaNixApiClient.instance.shoppingCartService =
                cartServiceAnswering("{\"ReturnCode\":\"API0001\",\"Message\":\"added\"}");

        // The arguments map in order to shopId, salePageId, saleProductSKUId, qty, optionalTypeDef
        // and optionalTypeId. For example, 5 is sent as shopId=5 and "PointsPay" as
        // optionalTypeDef, as the assertions below check.
        ReturnCode answer = TorlaNixApiClient.addToShoppingCart(5, 11, 22, 2, "PointsPay", 9).blockingFirst();

        assertEquals("API0001", answer.ReturnCode);
        HttpUrl url = sent.get(0);
        assertEquals("/WebAPI/ShoppingCartV4/AddItem", url.encodedPath());
        assertEquals("5", url.queryParameter("shopId"));
        assertEquals("11", url.queryParameter("salePageId"));
        assertEquals("22", url.queryParameter("saleProductSKUId"));
        assertEquals("2", url.queryParameter("qty"));
        assertEquals("PointsPay", url.queryParameter("optionalTypeDef"));
        assertEquals("9", url.queryParameter("optionalTypeId"));
    }

    @Test
    public void addShoppingCartItemGivesTheAnswersJson() {
        TorlaNixApiClient.instance = new TorlaNixApiClient();
        TorlaNixApiClient.instance.shoppingCartService =
                cartServiceAnswering("{\"ReturnCode\":\"API5101\",\"Message\":\"sold out\"}");

        // This call returns the answer as text, so the test parses it here to show both fields
        // come back intact.
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(
                TorlaNixApiClient.addShoppingCartItem(5, 11, 22, 1, "", 0).blockingFirst()).getAsJsonObject();
        assertEquals("API5101", answer.get("ReturnCode").getAsString());
        assertEquals("sold out", answer.get("Message").getAsString());
    }

    @Test
    public void updateShoppingCartItemSendsTheNewQuantityAsJson() {
        TorlaNixApiClient.instance = new TorlaNixApiClient();
        TorlaNixApiClient.instance.shoppingCartService =
                cartServiceAnswering("{\"ReturnCode\":\"API0001\"}");

        // With a quantity of zero, the values travel in the JSON body rather than the query, and
        // the zero must still be written there.
        TorlaNixApiClient.updateShoppingCartItem(5, 11, 22, 0, "", 0).blockingFirst();

        assertEquals("/WebAPI/ShoppingCartV4/UpdateQty", sent.get(0).encodedPath());
        // The body is the JSON that the Gson converter wrote for the request.
        com.google.gson.JsonObject body = com.google.gson.JsonParser.parseString(bodies.get(0)).getAsJsonObject();
        assertEquals(5, body.get("ShopId").getAsInt());
        assertEquals(22, body.get("SaleProductSKUId").getAsInt());
        assertEquals(0, body.get("Qty").getAsInt());
    }
}
