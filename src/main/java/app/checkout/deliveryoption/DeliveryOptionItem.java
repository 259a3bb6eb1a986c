package app.checkout.deliveryoption;

import com.torlanix.data.model.shoppingcart.v4.DeliveryType;

/**
 * One row of the other-delivery-options list. temperatureType is the delivery type's temperature
 * for an option row, or "NORMAL_HEAD" / "FREEZER_HEAD" / "REFRIGERATOR_HEAD" for a section header
 * and "SPACE" for a spacer. position places an option row in its section's card: 0 top, 1 middle,
 * 2 bottom, 3 the only one.
 */
public class DeliveryOptionItem {
    public final String temperatureType;
    public final DeliveryType deliveryType;
    public final int position;

    public DeliveryOptionItem(String temperatureType, DeliveryType deliveryType, int position) {
        this.temperatureType = temperatureType;
        this.deliveryType = deliveryType;
        this.position = position;
    }

    public boolean isSelected() {
        return deliveryType != null && deliveryType.getIsSelected();
    }
}
