/*
 * Holds one delivery option of a shipping group, filled by Gson from the server's JSON through the
 * SerializedName keys. The fee, over-price and reach-free fields describe the charge, and the
 * type-def fields keep the server's raw text. The getters only read fields, so they return
 * whatever Gson stored, including null for missing object keys.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

/**
 * A delivery type of a shipping group: its fee rule, temperature and whether it is chosen.
 */
public class DeliveryType {
    @SerializedName("Id")
    public long id;
    @SerializedName("TypeName")
    public String typeName;
    @SerializedName("Title")
    public String title;
    @SerializedName("Tag")
    public String tag;
    @SerializedName("DeliveryType")
    public String deliveryType;
    @SerializedName("ShippingProfileTypeDef")
    public String shippingProfileTypeDef;
    /**
     * Raw text. FeeTypeDef.from turns it into a constant and returns null for text that names
     * none, so a null field also gives null.
     */
    @SerializedName("FeeTypeDef")
    public String feeTypeDef;
    /**
     * TemperatureTypeDef.from maps text naming no constant, null included, to Unknown rather than
     * null.
     */
    @SerializedName("TemperatureTypeDef")
    public String temperatureTypeDef;
    /**
     * BigDecimal keeps the JSON number exact. Like overPrice, it stays null when its key is
     * missing.
     */
    @SerializedName("Fee")
    public BigDecimal fee;
    @SerializedName("OverPrice")
    public BigDecimal overPrice;
    @SerializedName("IsReachFreeFee")
    public boolean isReachFreeFee;
    /**
     * Gson leaves boolean fields false when their key is absent.
     */
    @SerializedName("IsSelected")
    public boolean isSelected;
    @SerializedName("IsEnableBookingPickupDate")
    public boolean isEnableBookingPickupDate;

    public String getTypeName() {
        return typeName;
    }

    public String getFeeTypeDef() {
        return feeTypeDef;
    }

    public String getTemperatureTypeDef() {
        return temperatureTypeDef;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public BigDecimal getOverPrice() {
        return overPrice;
    }

    public boolean getIsReachFreeFee() {
        return isReachFreeFee;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    /** Whether the buyer may pick a pickup date for this delivery type. */
    public boolean canBookingPickupDate() {
        return isEnableBookingPickupDate;
    }

    /**
     * Declared after the getters but mapped like the rest, since Gson finds fields by key and not
     * by position.
     */
    @SerializedName("IsCanDefaultSelected")
    public boolean isCanDefaultSelected;

    public String getShippingProfileTypeDef() {
        return shippingProfileTypeDef;
    }
}
