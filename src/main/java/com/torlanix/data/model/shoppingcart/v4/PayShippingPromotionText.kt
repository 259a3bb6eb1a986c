/*
 * Holds display text with its text color and background color as nullable strings from the "Text",
 * "Color" and "BackgroundColor" keys. Parceling writes the three strings in field order and the
 * parcel constructor reads them back in that order.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayShippingPromotionText(
    @SerializedName("Text") val text: String?,
    @SerializedName("Color") val color: String?,
    @SerializedName("BackgroundColor") val backgroundColor: String?
) : Parcelable {

    /**
     * Any of the three strings may be null, since writeString and readString keep null as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(color)
        dest.writeString(backgroundColor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayShippingPromotionText> = object : Parcelable.Creator<PayShippingPromotionText> {
            override fun createFromParcel(source: Parcel): PayShippingPromotionText = PayShippingPromotionText(source)

            override fun newArray(size: Int): Array<PayShippingPromotionText?> = arrayOfNulls(size)
        }
    }
}
