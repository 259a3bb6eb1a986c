/*
 * Detail of one promotion: its id, title, description, rule text and start and end times. It
 * crosses Parcel boundaries as one JSON string, which writeToParcel writes with Gson and CREATOR
 * parses back.
 */
package com.torlanix.data.model.promotion;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;

/**
 * Detail of a (reach-quantity) promotion and its rules.
 */
public class PromotionDetail implements Parcelable {
    @SerializedName("PromotionId")
    public int promotionId;
    @SerializedName("Title")
    public String title;
    @SerializedName("Description")
    public String description;
    @SerializedName("Rule")
    public String rule;
    @SerializedName("StartDateTime")
    public TorlanixDate startDateTime;
    @SerializedName("EndDateTime")
    public TorlanixDate endDateTime;

    // The parcel carries the same JSON the server sent, so every field survives the trip.
    public static final Creator<PromotionDetail> CREATOR = new Creator<PromotionDetail>() {
        @Override
        public PromotionDetail createFromParcel(Parcel in) {
            // Must read the single string that writeToParcel wrote. Both sides use a fresh default
            // Gson, so the TorlanixDate fields go through the same mapping in each direction.
            return new Gson().fromJson(in.readString(), PromotionDetail.class);
        }

        @Override
        public PromotionDetail[] newArray(int size) {
            return new PromotionDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
