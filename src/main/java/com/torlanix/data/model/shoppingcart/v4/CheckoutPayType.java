/*
 * Holds one pay type the checkout offers, with its optional installment plan, limited banks and
 * pay-promotion wording, as Gson reads it. It passes between Android components as a Parcel by
 * writing the whole object as one Gson JSON string and reading that string back. The parcel layout
 * therefore follows the @SerializedName keys rather than an order of fields.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;
import java.util.List;

/**
 * A pay type the checkout offers. It goes to the installment list as a parcel (its JSON text).
 */
public class CheckoutPayType implements Parcelable {
    @SerializedName("Id")
    public int id;
    @SerializedName("DisplayName")
    public String displayName;
    @SerializedName("StatisticsTypeDef")
    public String statisticsTypeDef;
    /**
     * Null when the JSON has no installment plan.
     */
    @SerializedName("InstallmentType")
    public InstallmentType installmentType;
    @SerializedName("TemperatureTypeDef")
    public String temperatureTypeDef;
    @SerializedName("IsSelected")
    public boolean isSelected;
    @SerializedName("LimitedBanks")
    public List<String> limitedBanks;
    @SerializedName("PayPromotionStartDateTime")
    public TorlanixDate payPromotionStartDateTime;
    @SerializedName("PayPromotionEndDateTime")
    public TorlanixDate payPromotionEndDateTime;
    @SerializedName("PayPromotionDisplayWording")
    public String payPromotionDisplayWording;
    @SerializedName("PayShippingPromotionList")
    public List<PayShippingPromotion> payShippingPromotionList;

    /** A credit card installment plan: the number of installments, the price of each, the banks. */
    public static class InstallmentType {
        @SerializedName("Id")
        public long id;
        @SerializedName("InstallmentCount")
        public int installmentCount;
        @SerializedName("EachInstallmentPrice")
        public BigDecimal eachInstallmentPrice;
        @SerializedName("BankList")
        public List<String> bankList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object goes in as a single JSON string, so createFromParcel must read exactly
        // one string back for the two to stay paired.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<CheckoutPayType> CREATOR = new Creator<CheckoutPayType>() {
        @Override
        public CheckoutPayType createFromParcel(Parcel source) {
            // Rebuilds the object from that JSON, using a new Gson instance on each call.
            return new Gson().fromJson(source.readString(), CheckoutPayType.class);
        }

        @Override
        public CheckoutPayType[] newArray(int size) {
            return new CheckoutPayType[size];
        }
    };
}
