package app.data.shoppingcart;

import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList;
import com.torlanix.data.model.shoppingcart.v4.SalePageGiftList;
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList;
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod;

import java.math.BigDecimal;
import java.util.List;

import app.core.list.ShoppingCartItem;

/**
 * One cart row that shows a sale page (one SKU): the sale page's values as the cart screen, the
 * delivery-period picker and the cart store read them. The row classes wrap a SalePageList; the
 * item type tells the rows apart (4 sold out, 7/28 unmapped shipping, 17 below the purchase-extra
 * threshold, 25 not enough points, 27 no delivery period, and the checkable rows of the groups).
 * The area id the rows get is the gap left above them in the list.
 */
public interface ShoppingCartWrapper extends ShoppingCartItem {
    int getPosition();

    int getSalePageId();

    int getSaleProductSKUId();

    String getTitle();

    String getSkuPropertyDisplay();

    String getPicUrl();

    String getCode();

    int getQty();

    int getQtyLimit();

    BigDecimal getTotalPayment();

    BigDecimal getTotalDiscount();

    String getSaleProductShippingTypeDef();

    String getSalePageKindDef();

    int getSalePageGroupSeq();

    boolean isPurchaseExtra();

    BigDecimal getPurchaseExtraAmountThreshold();

    boolean isPromotionMutuallyExclusive();

    boolean isAppOnlyPromotion();

    boolean isRetailStoreSalePage();

    boolean isExcludeECouponDiscount();

    boolean isExcludeECouponByPromotion();

    boolean isApplicableSelectedECoupon();

    boolean isEnableBookingPickupDate();

    boolean isPointsPayPair();

    int getPointsPayId();

    int getPairsPoints();

    List<SalePagePromotionList> getPromotionList();

    List<SalePageGiftList> getGiftList();

    List<DeliveryPeriodList> getDeliveryPeriodList();

    SelectedDeliveryPeriod getSelectedDeliveryPeriod();

    void setSelectedDeliveryPeriod(SelectedDeliveryPeriod selected);

    /** The cart entry the row stands for: its SKU (the key of SelectedDeliveryPeriodList). */
    default int getCartId() {
        return getSaleProductSKUId();
    }

    /** Rows of the insufficient-points list are edited in that list, not in the groups. */
    default boolean isSplitShipment() {
        return false;
    }

    default boolean isRestricted() {
        return false;
    }

    default boolean isPriceLocked() {
        return false;
    }

    default int getGroupIndex() {
        return 0;
    }

    default int getDefaultSource() {
        return 0;
    }

    default int getDefaultQuantity() {
        return 1;
    }

    default boolean isSalePageKindSpecial() {
        return false;
    }

    default boolean isSpecialKind() {
        return isSalePageKindSpecial();
    }

    default boolean isGiftAvailable() {
        List<SalePageGiftList> gifts = getGiftList();
        return gifts != null && !gifts.isEmpty();
    }

    default BigDecimal getPointsPayPrice() {
        return BigDecimal.ZERO;
    }

    default BigDecimal getPointsPairsPrice() {
        return getPointsPayPrice();
    }

    default int getAreaId() {
        return 0;
    }

    @Override
    default int getSpanSize() {
        return getAreaId();
    }

    default boolean isSelectable() {
        return false;
    }

    default boolean isEditable() {
        return false;
    }

    default void setQty(int qty) {
    }

    default void setSelectedIndex(int selectedSequence) {
    }
}
