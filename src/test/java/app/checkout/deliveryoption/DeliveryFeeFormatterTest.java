/*
 * Checks DeliveryFeeFormatter's two entry points on DeliveryType objects built by one helper.
 * getFeeType maps the fee type text, together with whether the free-shipping threshold was
 * reached, to a DeliveryFeeType value. formatFee turns the same input into the text shown for the
 * delivery row. Its boolean argument decides whether the temperature wording ("Frozen") appears.
 */
package app.checkout.deliveryoption;

import static org.junit.Assert.assertEquals;

import com.torlanix.data.model.shoppingcart.v4.DeliveryType;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.torlanix.StubBackendRunner;

import java.math.BigDecimal;

/** The fee rule of a delivery type: fixed (and weight billing) charge, free, or free over a price. */
@RunWith(StubBackendRunner.class)
public class DeliveryFeeFormatterTest {

    private final DeliveryFeeFormatter formatter = new DeliveryFeeFormatter();

    /**
     * Every type built here has the Freezer temperature, so only formatFee's boolean decides
     * whether the temperature appears in the text. overPrice stays null unless a threshold is
     * given.
     */
    private static DeliveryType delivery(String feeType, String fee, String overPrice, boolean reached) {
        DeliveryType type = new DeliveryType();
        type.feeTypeDef = feeType;
        type.temperatureTypeDef = "Freezer";
        type.fee = new BigDecimal(fee);
        type.overPrice = overPrice == null ? null : new BigDecimal(overPrice);
        type.isReachFreeFee = reached;
        return type;
    }

    @Test
    public void feeTypeFixedWeightAndFree() {
        // Fixed and WeightBilling both map to Fixed. Free maps to FreeFee.
        assertEquals(DeliveryFeeFormatter.DeliveryFeeType.Fixed, formatter.getFeeType(delivery("Fixed", "60", null, false)));
        assertEquals(DeliveryFeeFormatter.DeliveryFeeType.Fixed, formatter.getFeeType(delivery("WeightBilling", "150", null, false)));
        assertEquals(DeliveryFeeFormatter.DeliveryFeeType.FreeFee, formatter.getFeeType(delivery("Free", "0", null, false)));
        // For OverPrice the reached flag decides the type: reached gives FreeFee, not reached
        // gives NotReachFreeFee, with the same 60 fee and 1,000 threshold.
        assertEquals(DeliveryFeeFormatter.DeliveryFeeType.FreeFee, formatter.getFeeType(delivery("OverPrice", "60", "1000", true)));
        assertEquals(DeliveryFeeFormatter.DeliveryFeeType.NotReachFreeFee, formatter.getFeeType(delivery("OverPrice", "60", "1000", false)));
        // Any unrecognised fee type text falls back to None.
        assertEquals(DeliveryFeeFormatter.DeliveryFeeType.None, formatter.getFeeType(delivery("Other", "60", null, false)));
    }

    @Test
    public void describesTheFeeWithOrWithoutTheTemperature() {
        assertEquals("Shipping fee TWD 60", formatter.formatFee(delivery("Fixed", "60", null, false), false).toString());
        // With the flag set, the temperature is added as a "Frozen" prefix.
        assertEquals("Frozen shipping fee TWD 60", formatter.formatFee(delivery("Fixed", "60", null, false), true).toString());
        assertEquals("Free shipping", formatter.formatFee(delivery("Free", "0", null, false), false).toString());
        assertEquals("Frozen free shipping", formatter.formatFee(delivery("Free", "0", null, false), true).toString());
        // The 1000 threshold is printed with a thousands separator as "1,000", and the 60 fee
        // follows as the price below it.
        assertEquals("Free shipping over TWD 1,000, otherwise TWD 60",
                formatter.formatFee(delivery("OverPrice", "60", "1000", false), false).toString());
        // Once the threshold is reached, the temperature moves to a "(Frozen)" suffix after the
        // reached wording.
        assertEquals("Free shipping over TWD 1,000 reached (Frozen)",
                formatter.formatFee(delivery("OverPrice", "60", "1000", true), true).toString());
        // A weight-billed fee depends on the parcel: the row shows no description, only the fee.
        assertEquals("", formatter.formatFee(delivery("WeightBilling", "150", null, false), true).toString());
    }
}
