/*
 * Holds one promotion's details, read by Gson from the JSON keys in the SerializedName
 * annotations, and passes them between Android components as a Parcelable. Parcel data has no
 * field names, so the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them. Lists are written as a count followed by their elements. Booleans travel as the
 * ints 1 or 0.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import com.torlanix.data.model.category.Category
import com.torlanix.data.model.gson.TorlanixDate

data class PromotionEngineDetailData(
    /**
     * 活動描述
     */
    @SerializedName("Description") val description: String,

    /**
     * 顯示優惠描述
     */
    @SerializedName("DiscountDescription") val discountDescription: String,

    /**
     * 活動結束時間
     */
    @SerializedName("EndDateTime") val endDateTime: TorlanixDate,

    /**
     * APP專屬優惠
     */
    @SerializedName("IsAPPOnlyPromotion") val isAPPOnlyPromotion: Boolean,

    /**
     * 活動名稱
     */
    @SerializedName("Name") val name: String,

    @SerializedName("NoteList") val noteList: List<String>,

    @SerializedName("PromotionEngineType") val promotionEngineType: String,

    @SerializedName("PromotionId") val promotionId: Int,

    @SerializedName("PromotionTopLabel") val promotionTopLabel: String,

    /**
     * 優惠規則
     */
    @SerializedName("Rule") val rule: String,

    @SerializedName("RuleList") val ruleList: List<String>,

    /**
     * 活動開始時間
     */
    @SerializedName("StartDateTime") val startDateTime: TorlanixDate,

    @SerializedName("CategoryList") val categoryList: List<Category>,

    /**
     * 活動圖片
     */
    @SerializedName("PromotionImageUrl") val promotionImageUrl: String,

    @SerializedName("IsRegular") val isRegular: Boolean,

    @SerializedName("GroupList") val groupList: List<PromotionEngineGroup>?,

    @SerializedName("PromotionEngineMemberTierList") val promotionEngineMemberTierList: List<PromotionEngineMemberTierList>,

    /**
     * 循環活動
     */
    @SerializedName("IsCyclable") val isCyclable: Boolean,

    /**
     * 符合使用者狀態
     */
    @SerializedName("IsMatchedUserScopes") val isMatchedUserScopes: Boolean
) : Parcelable {

    /**
     * Rebuilds an instance from a Parcel. Every !! throws a NullPointerException if a string or
     * parcelable comes back null, so the writer must never put null in those slots.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(PromotionEngineDetailData::class.java.classLoader)!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readParcelable(PromotionEngineDetailData::class.java.classLoader)!!,
        ArrayList<Category>().apply {
            // This count pairs with the size written before the categories in writeToParcel. For
            // example, a 3 makes the loop read exactly three Category parcelables.
            val size = parcel.readInt()
            repeat(size) {
                // Categories go through writeParcelable and readParcelable, which carry the class
                // name. The class loader passed here must therefore be able to load Category.
                add(parcel.readParcelable(PromotionEngineDetailData::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        // A leading flag tells whether the group list is present
        if (parcel.readInt() != 0) {
            // The count is only present when the flag is 1. An empty list is written as 1 then 0
            // and comes back empty, not null.
            ArrayList<PromotionEngineGroup>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    // Groups are read through CREATOR directly, with no class-name header. This
                    // matches the it.writeToParcel calls on the writing side, so changing either
                    // side alone shifts every later field.
                    add(PromotionEngineGroup.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            // A flag of 0 restores null, so the difference between null and empty survives the
            // round trip.
            null
        },
        ArrayList<PromotionEngineMemberTierList>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // This list has no presence flag, so writeToParcel assumes it is never null.
                add(com.torlanix.data.model.promotion.v3.PromotionEngineMemberTierList.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(discountDescription)
        parcel.writeParcelable(endDateTime, flags)
        parcel.writeInt(if (isAPPOnlyPromotion) 1 else 0)
        parcel.writeString(name)
        // writeStringList pairs with createStringArrayList in the constructor.
        parcel.writeStringList(noteList)
        parcel.writeString(promotionEngineType)
        parcel.writeInt(promotionId)
        parcel.writeString(promotionTopLabel)
        parcel.writeString(rule)
        parcel.writeStringList(ruleList)
        parcel.writeParcelable(startDateTime, flags)
        parcel.writeInt(categoryList.size)
        categoryList.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(promotionImageUrl)
        parcel.writeInt(if (isRegular) 1 else 0)
        // The smart cast works because groupList is a val. The 1 or 0 written here is the flag the
        // constructor checks.
        if (groupList != null) {
            parcel.writeInt(1)
            parcel.writeInt(groupList.size)
            groupList.forEach {
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The tier count comes directly after the group block, matching the read order.
        parcel.writeInt(promotionEngineMemberTierList.size)
        promotionEngineMemberTierList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (isCyclable) 1 else 0)
        // This must stay last, because it is the last value the constructor reads.
        parcel.writeInt(if (isMatchedUserScopes) 1 else 0)
    }

    /**
     * Returning 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static field named CREATOR to recreate instances. The companion's name
     * makes that field available.
     */
    companion object CREATOR : Parcelable.Creator<PromotionEngineDetailData> {
        override fun createFromParcel(parcel: Parcel): PromotionEngineDetailData {
            return PromotionEngineDetailData(parcel)
        }

        override fun newArray(size: Int): Array<PromotionEngineDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
