package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;

/**
 * A pay type the checkout offers.
 */
public class CheckoutPayType {
    @SerializedName("Id")
    public int id;
    @SerializedName("DisplayName")
    public String displayName;
    @SerializedName("StatisticsTypeDef")
    public String statisticsTypeDef;
    @SerializedName("InstallmentType")
    public String installmentType;
    @SerializedName("TemperatureTypeDef")
    public String temperatureTypeDef;
    @SerializedName("IsSelected")
    public boolean isSelected;
}
