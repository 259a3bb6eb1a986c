/*
 * Holds one member tier entry that Gson reads from JSON and that Android components can pass
 * between each other as a Parcelable. writeToParcel and the nested Creator must keep the same
 * field order: card id, card name, then id.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class PromotionEngineMemberTierList(
    @SerializedName("CrmShopMemberCardId") val crmShopMemberCardId: Int,
    @SerializedName("CrmShopMemberCardName") val crmShopMemberCardName: String,
    @SerializedName("Id") val id: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(crmShopMemberCardId)
        parcel.writeString(crmShopMemberCardName)
        parcel.writeInt(id)
    }

    class Creator : Parcelable.Creator<PromotionEngineMemberTierList> {
        override fun createFromParcel(parcel: Parcel): PromotionEngineMemberTierList {
            // readString()!! throws if the parcel held a null name, and the reads must follow the
            // order used by writeToParcel.
            return PromotionEngineMemberTierList(parcel.readInt(), parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<PromotionEngineMemberTierList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromotionEngineMemberTierList> = Creator()
    }
}
