/*
 * Exercises StubBackend's data over real HTTPS with a plain OkHttp client: keyword search through
 * the GraphQL endpoint, including paging, and password login. start runs once per class and
 * returns the host that both helpers build URLs from. post and search each assert a 200 status
 * before parsing, so a failed request stops the test before any JSON is read.
 */
package com.torlanix.stub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The stand-in back end's fixtures, through a plain OkHttp client over its HTTPS. */
public class StubBackendTest {

    /**
     * The full query text that the app sends. The reply is read down to data.search.product.
     */
    private static final String SEARCH = "query android_searchProductByKeyword($shopId: Int!, $keyword: String!, "
            + "$queryOpts: SearchQueryOptions, $pagingOpts: PagingInput) { search { __typename product(shopId: $shopId, "
            + "keyword: $keyword, queryOption: $queryOpts, paging: $pagingOpts) { __typename salePageList { __typename "
            + "salePageId title price } paging { __typename next length totalLength } } } }";

    private static String host;
    private OkHttpClient client;

    @BeforeClass
    public static void startStandIn() {
        host = StubBackend.start();
    }

    @Before
    public void createClient() {
        // clients made after start() trust the stand-in's certificate
        client = new OkHttpClient();
    }

    /**
     * try-with-resources closes the response even when an assertion fails.
     */
    private JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url("https://" + host + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /**
     * Builds the variables as JSON (shopId 1, the keyword, and paging from startIndex), then sends
     * them URL-encoded in the query string together with the query text and operation name.
     */
    private JsonObject search(String keyword, int startIndex) throws Exception {
        JsonObject variables = new JsonObject();
        variables.addProperty("shopId", 1);
        variables.addProperty("keyword", keyword);
        JsonObject paging = new JsonObject();
        paging.addProperty("startIndex", startIndex);
        variables.add("pagingOpts", paging);
        // the app's Apollo clients send queries as GET
        HttpUrl url = HttpUrl.get("https://" + host + "/pythia-cdn/graphql").newBuilder()
                .addQueryParameter("query", SEARCH)
                .addQueryParameter("operationName", "android_searchProductByKeyword")
                .addQueryParameter("variables", variables.toString())
                .build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, response.code());
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("search").getAsJsonObject("product");
        }
    }

    @Test
    public void keywordSearchReturnsTheMatchingProductsAndNoneAfterTheLastPage() throws Exception {
        // Starting at index 0, the first page holds both matches. totalLength is 2 and next is -1,
        // which marks that there is no later page.
        JsonObject first = search("mug", 0);
        JsonArray found = first.getAsJsonArray("salePageList");
        assertEquals(2, found.size());
        assertEquals("Ceramic Mug", found.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(111, found.get(1).getAsJsonObject().get("salePageId").getAsInt());
        assertEquals(2, first.getAsJsonObject("paging").get("totalLength").getAsInt());
        assertEquals(-1, first.getAsJsonObject("paging").get("next").getAsInt());

        // startIndex 2 equals totalLength, so asking for a page past the end returns an empty
        // list.
        JsonObject past = search("mug", 2);
        assertEquals(0, past.getAsJsonArray("salePageList").size());
    }

    @Test
    public void passwordLoginAcceptsOnlyTheDataFilesMember() throws Exception {
        // Only the phone and password pair in the data file gets the success code. The back end's
        // state then records the sign-in.
        JsonObject wrong = post("/WebAPI/AuthV3/LoginNineYiMember", "{\"CellPhone\":\"0912345678\",\"Password\":\"nope\"}");
        assertEquals("API3092", wrong.get("ReturnCode").getAsString());
        JsonObject right = post("/WebAPI/AuthV3/LoginNineYiMember", "{\"CellPhone\":\"0912345678\",\"Password\":\"Test1234\"}");
        assertEquals("API3091", right.get("ReturnCode").getAsString());
        assertTrue(StubBackend.get().state.signedIn());
    }
}
