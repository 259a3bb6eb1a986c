package app.shoppingcart.wrapper;

import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod;

import java.util.List;

import app.core.list.ShoppingCartItem;

/**
 * The part of a cart sale page row that the row classes write as methods (their other values are
 * ShoppingCartWrapper's properties); the callers read them either way. The area id is the gap
 * left above the row in the list.
 */
public interface CartSalePage extends ShoppingCartItem {
    int getSalePageId();

    List<SalePagePromotionList> getPromotionList();

    List<SalePageGiftList> getGiftList();

    List<DeliveryPeriodList> getDeliveryPeriodList();

    SelectedDeliveryPeriod getSelectedDeliveryPeriod();

    void setSelectedDeliveryPeriod(SelectedDeliveryPeriod selected);

    void setSelectedIndex(int selectedSequence);

    int getAreaId();

    @Override
    default int getSpanSize() {
        return getAreaId();
    }
}
