/*
 * Carries three BigDecimal totals (price, discount and points), each zero when the JSON leaves it
 * out. writeToParcel stores them with writeValue in a fixed order, and the parcel constructor
 * reads them back in that same order through readValue. The CREATOR field is what Android uses to
 * rebuild the object.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class LoyaltyTotalPointsPay(
    @SerializedName("TotalPrice") val totalPrice: BigDecimal = BigDecimal.ZERO,
    @SerializedName("TotalDiscount") val totalDiscount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("TotalPoints") val totalPoints: BigDecimal = BigDecimal.ZERO
) : Parcelable {
    /**
     * The order here must match writeToParcel: price, discount, then points; swapping two lines
     * would silently swap the amounts.
     */
    constructor(source: Parcel) : this(
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        source.readValue(BigDecimal::class.java.classLoader) as BigDecimal
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each value goes in as a Serializable through writeValue.
        dest.writeValue(totalPrice)
        dest.writeValue(totalDiscount)
        dest.writeValue(totalPoints)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyTotalPointsPay> = object : Parcelable.Creator<LoyaltyTotalPointsPay> {
            override fun createFromParcel(source: Parcel): LoyaltyTotalPointsPay {
                return LoyaltyTotalPointsPay(source)
            }

            override fun newArray(size: Int): Array<LoyaltyTotalPointsPay?> {
                return arrayOfNulls(size)
            }
        }
    }
}
