/*
 * Holds a group's tag id, title and color code, read by Gson from TagId, Title and ColorCode, and
 * parcelled as three strings in that order.
 */
package com.torlanix.data.model.promotion.v3

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PromotionEngineGroup(
    @SerializedName("TagId")
    val tagId: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("ColorCode")
    val colorCode: String
) : Parcelable {

    /**
     * Reads the strings in the same order writeToParcel writes them. A null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,

        )

    /**
     * Writes no class name, so readers must call CREATOR.createFromParcel directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagId)
        parcel.writeString(title)
        parcel.writeString(colorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionEngineGroup> {
        override fun createFromParcel(parcel: Parcel): PromotionEngineGroup {
            return PromotionEngineGroup(parcel)
        }

        override fun newArray(size: Int): Array<PromotionEngineGroup?> {
            return arrayOfNulls(size)
        }
    }
}
