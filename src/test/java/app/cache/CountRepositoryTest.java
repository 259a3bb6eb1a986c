/*
 * Seeds the test backend's cart, starts the main screen and waits for CountRepository's count to
 * be filled.
 */
package app.cache;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.stub.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** J14's badge count: the main screen loads the cart's item count from the stand-in into CountRepository.count. */
@RunWith(StubBackendRunner.class)
public class CountRepositoryTest {

    @Test
    public void mainScreenLoadsTheCartCount() throws InterruptedException {
        Map<String, Object> line = new HashMap<>();
        line.put("salePageId", 101);
        line.put("skuId", 1011);
        line.put("qty", 3);
        StubBackend.get().state.cart.add(line);
        try {
            // Clearing to null first means the wait below ends only on a value loaded by this
            // launch.
            CountRepository.INSTANCE.getCount().setValue(null);
            Robolectric.buildActivity(MainActivity.class).setup();
            Wait.until(() -> CountRepository.INSTANCE.getCount().getValue() != null);
            // One line with qty 3 must give a count of 3.
            assertEquals(Integer.valueOf(3), CountRepository.INSTANCE.getCount().getValue());
        } finally {
            // Removed even on failure so later tests see the cart unchanged.
            StubBackend.get().state.cart.remove(line);
        }
    }
}
