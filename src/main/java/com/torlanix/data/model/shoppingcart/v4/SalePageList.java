/*
 * Holds one SKU row of the cart, filled by Gson from the server's JSON and also Parcelable so it
 * can be put into an Intent or Bundle. Parceling uses Gson both ways: writeToParcel writes the
 * whole object as one JSON string, and CREATOR parses that string into a new instance. Every
 * non-static field is carried, wherever it is declared, under its SerializedName key. The getters
 * only read fields. Several boolean fields start with a capital letter, and their getters use
 * is-prefixed names.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;

/**
 * A sale page (one SKU) in the cart, or in a coupon's product list.
 */
public class SalePageList implements Parcelable {
    @SerializedName("SalePageId")
    public int salePageId;
    @SerializedName("SaleProductSKUId")
    public int saleProductSKUId;
    @SerializedName("Title")
    public String title;
    @SerializedName("PicUrl")
    public String picUrl;
    @SerializedName("SkuPropertyDisplay")
    public String skuPropertyDisplay;
    @SerializedName("Qty")
    public int qty;
    @SerializedName("QtyLimit")
    public int qtyLimit;
    @SerializedName("Price")
    public BigDecimal price;
    @SerializedName("TotalPayment")
    public BigDecimal totalPayment;
    @SerializedName("TotalDiscount")
    public BigDecimal totalDiscount;
    @SerializedName("Code")
    public String code;
    @SerializedName("SalePageKindDef")
    public String salePageKindDef;
    /**
     * SaleProductShippingTypeDef.from turns this into a constant, or gives null for unmatched
     * text.
     */
    @SerializedName("SaleProductShippingTypeDef")
    public String saleProductShippingTypeDef;
    @SerializedName("SalePageGroupSeq")
    public int salePageGroupSeq;
    @SerializedName("PurchaseExtraAmountThreshold")
    public BigDecimal purchaseExtraAmountThreshold;
    @SerializedName("IsAppOnlyPromotion")
    public boolean appOnlyPromotion;
    @SerializedName("AveragePayment")
    public BigDecimal averagePayment;
    @SerializedName("SourceShopCategoryId")
    public int sourceShopCategoryId;
    @SerializedName("PayShippingIntersectionStatus")
    public PayShippingIntersectionStatus payShippingIntersectionStatus;
    @SerializedName("IsPurchaseExtra")
    public boolean IsPurchaseExtra;
    @SerializedName("IsRetailStoreSalePage")
    public boolean IsRetailStoreSalePage;
    @SerializedName("IsPromotionMutuallyExclusive")
    public boolean IsPromotionMutuallyExclusive;
    @SerializedName("IsPointsPayPair")
    public boolean IsPointsPayPair;
    @SerializedName("IsExcludeECouponDiscount")
    public boolean IsExcludeECouponDiscount;
    @SerializedName("IsExcludeECouponByPromotion")
    public boolean IsExcludeECouponByPromotion;
    @SerializedName("IsEnableBookingPickupDate")
    public boolean IsEnableBookingPickupDate;
    @SerializedName("IsApplicableSelectedECoupon")
    public boolean IsApplicableSelectedECoupon;
    /**
     * Typed from the salepagev2info package. It is also written into the parcel JSON, so its
     * fields must round-trip through Gson for the parcel to restore it.
     */
    @SerializedName("PointsPayPair")
    public com.torlanix.data.model.salepagev2info.PointsPayPairs pointsPayPair;
    /**
     * These lists stay null when their key is missing.
     */
    @SerializedName("DeliveryPeriodList")
    public List<DeliveryPeriodList> deliveryPeriodList;
    @SerializedName("PromotionList")
    public List<SalePagePromotionList> promotionList;
    @SerializedName("GiftList")
    public List<SalePageGiftList> giftList;

    /**
     * Boxes the int field, so the result is never null. A missing SalePageId reads as 0.
     */
    public Integer getSalePageId() {
        return salePageId;
    }

    public int getSaleProductSKUId() {
        return saleProductSKUId;
    }

    public String getTitle() {
        return title;
    }

    public String getSKUPropertyDisplay() {
        return skuPropertyDisplay;
    }

    public int getQty() {
        return qty;
    }

    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public BigDecimal getAveragePayment() {
        return averagePayment;
    }

    /**
     * Like getSalePageId, this boxes an int: 0 when the key is absent, never null.
     */
    public Integer getSourceShopCategoryId() {
        return sourceShopCategoryId;
    }

    public boolean isPurchaseExtra() {
        return IsPurchaseExtra;
    }

    public boolean isRetailStoreSalePage() {
        return IsRetailStoreSalePage;
    }

    public boolean isPromotionMutuallyExclusive() {
        return IsPromotionMutuallyExclusive;
    }

    public boolean isPointsPayPair() {
        return IsPointsPayPair;
    }

    public boolean isExcludeECouponDiscount() {
        return IsExcludeECouponDiscount;
    }

    public boolean isExcludeECouponByPromotion() {
        return IsExcludeECouponByPromotion;
    }

    public boolean isEnableBookingPickupDate() {
        return IsEnableBookingPickupDate;
    }

    public boolean isApplicableSelectedECoupon() {
        return IsApplicableSelectedECoupon;
    }

    // The parcel carries the same JSON the server sent, so every field survives the trip.
    public static final Creator<SalePageList> CREATOR = new Creator<SalePageList>() {
        @Override
        public SalePageList createFromParcel(Parcel in) {
            // Parses the single string that writeToParcel wrote, with a new Gson for each call.
            // The parcel uses the SerializedName keys, so renaming a Java field does not break
            // reading.
            return new Gson().fromJson(in.readString(), SalePageList.class);
        }

        @Override
        public SalePageList[] newArray(int size) {
            // Returns a plain array of nulls, as Parcelable array creation expects.
            return new SalePageList[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static fields by default, so CREATOR is not written. It also omits null
        // fields, and those read back as null anyway.
        dest.writeString(new Gson().toJson(this));
    }

    /**
     * Declared after the Parcelable code but still read from JSON and written into the parcel,
     * because Gson picks up fields regardless of position.
     */
    @SerializedName("TemperatureTypeDef")
    public String temperatureTypeDef;
    @SerializedName("IsGiftECouponSalePage")
    public boolean isGiftECouponSalePage;

    public String getSaleProductShippingTypeDef() {
        return saleProductShippingTypeDef;
    }
}
