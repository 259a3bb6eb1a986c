/*
 * A batch of cart sale pages that share one temperature type, with the group's total payment. Gson
 * fills it, and the getters return the fields unchanged.
 */
package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.List;

/**
 * The sale pages of the cart that ship together (same temperature).
 */
public class SalePageGroupList {
    /**
     * TemperatureTypeDef.from maps text that matches no constant to Unknown.
     */
    @SerializedName("TemperatureTypeDef")
    public String temperatureTypeDef;
    @SerializedName("TotalPayment")
    public BigDecimal totalPayment;
    @SerializedName("SalePageList")
    public List<SalePageList> salePageList;

    public String getTemperatureTypeDef() {
        return temperatureTypeDef;
    }

    public BigDecimal getTotalPayment() {
        return totalPayment;
    }

    public List<SalePageList> getSalePageList() {
        return salePageList;
    }
}
