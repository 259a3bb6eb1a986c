/*
 * Sends a checkout JSON through TorlaNixApiClient.requestPayProcess to the stub backend and checks
 * what comes back. Each test first rewrites the backend's cart under the state object's lock. With
 * a line in the cart, the answer's Data is a URL that the test fetches with a plain OkHttp client
 * to read the pay type and total the backend recorded. With an empty cart, the answer carries
 * API0002 and no Data.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.StubBackendRunner;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * J32 submit: the checkout JSON with the chosen pay type and delivery type goes to the pay-process
 * request; the answer's Data is the checkout page of the order recorded for the cart's total.
 */
@RunWith(StubBackendRunner.class)
public class PayProcessTest {

    /**
     * Builds one cart line in the map shape the backend's cart list holds; LinkedHashMap keeps the
     * keys in insertion order.
     */
    private static Map<String, Object> line(int salePageId, int skuId, int qty) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("salePageId", salePageId);
        line.put("skuId", skuId);
        line.put("qty", qty);
        return line;
    }

    @Test
    public void creditCardSubmitGetsTheCheckoutUrlForTheCartTotal() throws Exception {
        StubBackend backend = StubBackend.get();
        synchronized (backend.state) {
            backend.state.cart.clear();
            backend.state.cart.add(line(101, 1011, 2));
        }
        // Credit card, home delivery by express (fixed fee 150) instead of the standard one.
        String checkoutJson = "{\"SelectedCheckoutPayTypeGroup\":{\"StatisticsTypeDef\":\"CreditCardOnce\"},"
                + "\"SelectedCheckoutShippingTypeGroup\":{\"ShippingProfileTypeDef\":\"Home\","
                + "\"DeliveryTypeList\":[{\"Id\":11,\"IsSelected\":false},{\"Id\":12,\"IsSelected\":true}]}}";

        // The JSON selects the credit card pay type and delivery type 12, the express one; type 11
        // is present but not selected.
        ReturnCode answer = TorlaNixApiClient.requestPayProcess(checkoutJson).blockingFirst();

        // The answer's Message is passed as the failure text so a wrong code shows the backend's
        // explanation.
        assertEquals(answer.Message, "API0001", answer.ReturnCode);
        assertTrue(answer.Data, answer.Data.startsWith(backend.baseUrl() + "/V2/Checkout/Pay?orderId="));
        // try-with-resources closes the response body after the page is read.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(answer.Data).build()).execute()) {
            String html = page.body().string();
            assertTrue(html, html.contains("Pay with CreditCardOnce"));
            // 930 equals two units at 390 (780) plus the fixed express fee of 150.
            assertTrue(html, html.contains("Total 930"));
        }
    }

    @Test
    public void anEmptyCartGetsNoCheckoutUrl() {
        StubBackend backend = StubBackend.get();
        synchronized (backend.state) {
            backend.state.cart.clear();
        }
        ReturnCode answer = TorlaNixApiClient.requestPayProcess("{}").blockingFirst();
        assertEquals("API0002", answer.ReturnCode);
        // An empty cart yields no URL at all rather than an empty string.
        assertEquals(null, answer.Data);
    }
}
