/*
 * Checks that the first-download flag outlives the data source that set it. A second instance,
 * created fresh after the first one marks the flag, must read it as set.
 */
package app.coupon.detail.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.torlanix.data.model.php.PhpCouponItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;

/**
 * J38: taking the first-download coupon flags it as picked on this device, so it is not offered
 * again.
 */
@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class CouponDataSourceImplTest {

    @Test
    public void firstDownloadCouponIsPickedOnceMarked() {
        CouponDataSourceImpl dataSource = new CouponDataSourceImpl(RuntimeEnvironment.getApplication());
        // Precondition: a fresh application starts with the flag unset.
        assertFalse(dataSource.isFirstDownloadPicked());

        // An empty coupon item is enough here; the test asserts nothing about the item's contents.
        dataSource.markFirstDownloadPicked(new PhpCouponItem());

        // A new instance is used so the check cannot pass from state held in the first object's
        // fields.
        assertTrue(new CouponDataSourceImpl(RuntimeEnvironment.getApplication()).isFirstDownloadPicked());
    }
}
