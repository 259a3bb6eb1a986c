/*
 * Holds one send-to-cart result entry, filled by Gson from the JSON keys in the annotations, and
 * lets Android pass it between components as a Parcelable. Its parcel form is three strings, read
 * back in the same order writeToParcel writes them.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendToCartData(
    @SerializedName("SalePageTitle")
    val salePageTitle: String,
    @SerializedName("ReturnCode")
    val returnCode: String,
    @SerializedName("Message")
    val message: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SendToCartData> {
        override fun createFromParcel(parcel: Parcel): SendToCartData {
            return SendToCartData(parcel)
        }

        override fun newArray(size: Int): Array<SendToCartData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads must follow the write order of writeToParcel, and any null string read back throws at
     * the !! check.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(salePageTitle)
        parcel.writeString(returnCode)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
