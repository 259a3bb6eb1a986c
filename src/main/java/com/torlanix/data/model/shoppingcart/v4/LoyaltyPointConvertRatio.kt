/*
 * Pairs a points amount with a dollars amount, both BigDecimal and zero when absent from the JSON.
 * The pair goes through a Parcel by writing each value with writeValue and reading it back with
 * readValue in the same order, points first.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class LoyaltyPointConvertRatio(
    @SerializedName("Points") val points: BigDecimal = BigDecimal.ZERO,
    @SerializedName("Dollars") val dollars: BigDecimal = BigDecimal.ZERO
) : Parcelable {

    /**
     * Each readValue result is cast to a non-null BigDecimal, so a null read from the parcel makes
     * this constructor throw.
     */
    constructor(source: Parcel) : this(
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores BigDecimal as a Serializable, which readValue turns back into a
        // BigDecimal.
        dest.writeValue(points)
        dest.writeValue(dollars)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyPointConvertRatio> = object : Parcelable.Creator<LoyaltyPointConvertRatio> {
            override fun createFromParcel(source: Parcel): LoyaltyPointConvertRatio {
                return LoyaltyPointConvertRatio(source)
            }

            override fun newArray(size: Int): Array<LoyaltyPointConvertRatio?> {
                return arrayOfNulls(size)
            }
        }
    }
}
