/*
 * One store a coupon applies to: id, name, address, phone, coordinates, an outer location code and
 * delete and invisible flags.
 */
package com.torlanix.data.model.newo2o;

import com.google.gson.annotations.SerializedName;

/**
 * A store (location) where a coupon can be used or exchanged.
 */
public class LocationListDataList {
    @SerializedName("Id")
    public int id;
    @SerializedName("Name")
    public String name;
    @SerializedName("Address")
    public String address;
    @SerializedName("Tel")
    public String tel;
    /**
     * A boxed Double, so a store without coordinates stays null rather than reading as 0.0; unbox
     * only after a null check.
     */
    @SerializedName("Latitude")
    public Double latitude;
    @SerializedName("Longitude")
    public Double longitude;
    @SerializedName("OuterLocationCode")
    public String outerLocationCode;
    @SerializedName("IsDelete")
    public boolean isDelete;
    @SerializedName("IsInvisible")
    public boolean isInvisible;

    public String getName() {
        return name;
    }

    public String getOuterLocationCode() {
        return outerLocationCode;
    }
}
