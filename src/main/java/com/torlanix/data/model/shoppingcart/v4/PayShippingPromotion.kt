/*
 * Groups two optional styled texts, a tag and a title, read by Gson from the "Tag" and "Title"
 * keys. Each one is parcelled as a nested PayShippingPromotionText, so both classes must keep
 * their own read and write order in step.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayShippingPromotion(
    @SerializedName("Tag") val tag: PayShippingPromotionText?,
    @SerializedName("Title") val title: PayShippingPromotionText?
) : Parcelable {

    /**
     * The class loader of PayShippingPromotionText lets readParcelable find that type's CREATOR; a
     * null written by writeParcelable comes back as null.
     */
    constructor(source: Parcel) : this(
        source.readParcelable(PayShippingPromotionText::class.java.classLoader),
        source.readParcelable(PayShippingPromotionText::class.java.classLoader)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag of 0 means no special write options are used.
        dest.writeParcelable(tag, 0)
        dest.writeParcelable(title, 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayShippingPromotion> = object : Parcelable.Creator<PayShippingPromotion> {
            override fun createFromParcel(source: Parcel): PayShippingPromotion = PayShippingPromotion(source)

            override fun newArray(size: Int): Array<PayShippingPromotion?> = arrayOfNulls(size)
        }
    }
}
