/*
 * Holds a location name and integer id, filled by Gson from the "LocationName" and "LocationId"
 * JSON keys and passed between Android components as a Parcelable.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocationInfoEntity(
    @SerializedName("LocationName") val locationName: String?,
    @SerializedName("LocationId") val locationId: Int
) : Parcelable {

    /**
     * Reads back in the same order writeToParcel writes: the string first, then the int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationName)
        parcel.writeInt(locationId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocationInfoEntity> {
        override fun createFromParcel(parcel: Parcel): LocationInfoEntity = LocationInfoEntity(parcel)

        override fun newArray(size: Int): Array<LocationInfoEntity?> = arrayOfNulls(size)
    }
}
