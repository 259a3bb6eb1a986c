/*
 * Wraps a send-to-cart response: a return code, a message and an optional list of SendToCartData,
 * parsed by Gson and made Parcelable. In the parcel, the code string comes first, then a 0 or 1
 * flag for whether the list exists, then the list size and each item, then the message string.
 */
package com.torlanix.data.model.shoppingcart.v4

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SendToCartReturnCode(
    @SerializedName("ReturnCode")
    val returnCode: String,
    @SerializedName("Data")
    val data: List<SendToCartData>?,
    @SerializedName("Message")
    val message: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SendToCartReturnCode> {
        override fun createFromParcel(parcel: Parcel): SendToCartReturnCode {
            return SendToCartReturnCode(parcel)
        }

        override fun newArray(size: Int): Array<SendToCartReturnCode?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val items = ArrayList<SendToCartData>(size)
            var counter = size
            // Counts down from the written size; for example, a size of 2 reads two items, each
            // taking its own three strings.
            while (counter != 0) {
                items.add(SendToCartData.createFromParcel(parcel))
                counter--
            }
            items
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(returnCode)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (item in data) {
                item.writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
