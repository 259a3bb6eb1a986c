package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/**
 * A store (location) where a coupon can be used.
 */
public class LocationListDataList {
    @SerializedName("Id")
    public int Id;
    @SerializedName("Name")
    public String Name;
    @SerializedName("Address")
    public String Address;
    @SerializedName("Tel")
    public String Tel;
    @SerializedName("Latitude")
    public Double Latitude;
    @SerializedName("Longitude")
    public Double Longitude;
    @SerializedName("OuterLocationCode")
    public String OuterLocationCode;
}
