/*
 * Pairs a points amount with a price and an id, mapped to JSON keys by Gson and passed between
 * Android components as a Parcelable.
 */
package com.torlanix.data.model.salepagev2info

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class PointsPayPairs(
    @SerializedName("PairsPoints") val pairsPoints: Int,
    @SerializedName("PairsPrice") val pairsPrice: BigDecimal,
    @SerializedName("PointsPayId") val pointsPayId: Int
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side mixes up
     * the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pairsPoints)
        parcel.writeValue(pairsPrice)
        parcel.writeInt(pointsPayId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointsPayPairs> {
        override fun createFromParcel(parcel: Parcel): PointsPayPairs {
            return PointsPayPairs(parcel)
        }

        override fun newArray(size: Int): Array<PointsPayPairs?> {
            return arrayOfNulls(size)
        }

        /**
         * Holds the same key string as the pointsPayId serialized name.
         */
        const val POINTS_PAY_ID = "PointsPayId"
    }
}
