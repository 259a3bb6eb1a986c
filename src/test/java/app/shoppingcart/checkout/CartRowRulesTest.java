/*
 * Checks two predicates that CommonUtils.filter applies to a list in place. The tests build small
 * lists that differ one field at a time, filter them, then check both the size and which object is
 * left.
 */
package app.shoppingcart.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.util.CommonUtils;

import com.torlanix.StubBackendRunner;
import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.shoppingcart.v4.DeliveryType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** Rules the cart's rows rest on (J24): which delivery types get a free-shipping hint, which e-coupon is shown used. */
@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class CartRowRulesTest {

    /**
     * Builds a delivery type from the three fields the predicate reads.
     */
    private static DeliveryType type(boolean selected, String feeType, boolean reachedFree) {
        DeliveryType type = new DeliveryType();
        type.isSelected = selected;
        type.feeTypeDef = feeType;
        type.isReachFreeFee = reachedFree;
        return type;
    }

    @Test
    public void onlyTheChosenOverPriceTypeShortOfFreeShippingGetsAHint() {
        DeliveryType hinted = type(true, "OverPrice", false);
        // The other three types each differ from hinted in one field: free shipping reached, not
        // selected, or a "Fixed" fee type.
        ArrayList<DeliveryType> types = new ArrayList<>(Arrays.asList(
                hinted, type(true, "OverPrice", true), type(false, "OverPrice", false), type(true, "Fixed", false)));

        // The list is changed in place, so it is a mutable copy rather than the fixed-size
        // Arrays.asList view.
        CommonUtils.filter(types, OverPriceShippingPredicate.instance);

        assertEquals(1, types.size());
        // assertSame checks that the remaining element is the same object, not just an equal one.
        assertSame(hinted, types.get(0));
    }

    @Test
    public void onlyTheSelectedCouponIsListed() {
        ECouponCouponDetail first = new ECouponCouponDetail();
        first.Id = 11;
        ECouponCouponDetail chosen = new ECouponCouponDetail();
        chosen.Id = 12;
        ArrayList<ECouponCouponDetail> coupons = new ArrayList<>(Arrays.asList(first, chosen));

        // Keeps only the coupon whose Id is 12.
        CommonUtils.filter(coupons, new ECouponIdPredicate<>(12));

        assertEquals(1, coupons.size());
        assertSame(chosen, coupons.get(0));
    }
}
