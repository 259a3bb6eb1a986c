package com.torlanix.data.model.promotion.v3

import android.os.Parcel
import android.os.Parcelable

import com.torlanix.data.model.category.Category
import com.torlanix.data.model.gson.TorlanixDate

data class PromotionEngineDetailData(
    /**
     * 活動描述
     */
    val Description: String,

    /**
     * 顯示優惠描述
     */
    val DiscountDescription: String,

    /**
     * 活動結束時間
     */
    val EndDateTime: TorlanixDate,

    /**
     * APP專屬優惠
     */
    val IsAPPOnlyPromotion: Boolean,

    /**
     * 活動名稱
     */
    val Name: String,

    val NoteList: List<String>,

    val PromotionEngineType: String,

    val PromotionId: Int,

    val PromotionTopLabel: String,

    /**
     * 優惠規則
     */
    val Rule: String,

    val RuleList: List<String>,

    /**
     * 活動開始時間
     */
    val StartDateTime: TorlanixDate,

    val CategoryList: List<Category>,

    /**
     * 活動圖片
     */
    val PromotionImageUrl: String,

    val IsRegular: Boolean,

    val GroupList: List<PromotionEngineGroup>?,

    val PromotionEngineMemberTierList: List<PromotionEngineMemberTierList>,

    /**
     * 循環活動
     */
    val IsCyclable: Boolean,

    /**
     * 符合使用者狀態
     */
    val IsMatchedUserScopes: Boolean
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field on one side without the other misaligns every later read.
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
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readParcelable(PromotionEngineDetailData::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        parcel.readInt() != 0,
        // A leading flag tells whether the group list is present
        if (parcel.readInt() != 0) {
            ArrayList<PromotionEngineGroup>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(PromotionEngineGroup.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        ArrayList<PromotionEngineMemberTierList>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(com.torlanix.data.model.promotion.v3.PromotionEngineMemberTierList.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Description)
        parcel.writeString(DiscountDescription)
        parcel.writeParcelable(EndDateTime, flags)
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (IsAPPOnlyPromotion) 1 else 0)
        parcel.writeString(Name)
        parcel.writeStringList(NoteList)
        parcel.writeString(PromotionEngineType)
        parcel.writeInt(PromotionId)
        parcel.writeString(PromotionTopLabel)
        parcel.writeString(Rule)
        parcel.writeStringList(RuleList)
        parcel.writeParcelable(StartDateTime, flags)
        parcel.writeInt(CategoryList.size)
        CategoryList.forEach {
            // writeParcelable stores the class name before each Category, which is why the reader
            // uses readParcelable with a class loader.
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(PromotionImageUrl)
        parcel.writeInt(if (IsRegular) 1 else 0)
        // A 1/0 flag precedes the list so a null GroupList comes back as null, while an empty list
        // comes back as empty (flag 1, size 0).
        if (GroupList != null) {
            parcel.writeInt(1)
            parcel.writeInt(GroupList.size)
            GroupList.forEach {
                // Groups are written inline without a class name, so the reader must use
                // PromotionEngineGroup.CREATOR rather than readParcelable.
                it.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // No presence flag here, so this list is never null and is always written as a size
        // followed by its items.
        parcel.writeInt(PromotionEngineMemberTierList.size)
        PromotionEngineMemberTierList.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(if (IsCyclable) 1 else 0)
        parcel.writeInt(if (IsMatchedUserScopes) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionEngineDetailData> {
        override fun createFromParcel(parcel: Parcel): PromotionEngineDetailData {
            return PromotionEngineDetailData(parcel)
        }

        override fun newArray(size: Int): Array<PromotionEngineDetailData?> {
            return arrayOfNulls(size)
        }
    }
}
