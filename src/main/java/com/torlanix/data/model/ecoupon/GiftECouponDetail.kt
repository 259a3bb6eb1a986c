/*
 * Models a gift e-coupon with its discount amounts, usage rules, validity dates and flags, and
 * moves it between Android components as a Parcelable. Two paths must mirror each other.
 * writeToParcel writes every property in declaration order, and the Parcel constructor, called
 * through CREATOR, reads them back in that same order. Nullable numbers and flags carry no null
 * marker in the parcel, so a round trip turns null into zero or false. The three money properties
 * default to BigDecimal.ZERO and are non-null.
 */
package com.torlanix.data.model.ecoupon

import android.os.Parcel
import android.os.Parcelable
import com.torlanix.data.model.gson.TorlanixDate
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import java.math.BigDecimal

data class GiftECouponDetail(
    val Code: String?,
    val CrmShopMemberCardName: String?,
    val DiscountPercent: Double?,
    val DiscountPrice: BigDecimal = BigDecimal.ZERO,
    val DiscountTypeDef: String?,
    val ECouponId: Int?,
    val ECouponMaxDiscountLimit: BigDecimal = BigDecimal.ZERO,
    val ECouponTypeDef: String?,
    val ECouponUsingMinPrice: BigDecimal = BigDecimal.ZERO,
    val EndDateTime: TorlanixDate?,
    val GiftECouponSalePage: SalePageList?,
    val HasECouponUsingMinPrice: Boolean?,
    val HasStock: Boolean?,
    val Id: Long?,
    val ImgUrl: String?,
    val IsAchieveUsingMinPrice: Boolean?,
    val IsApplicableForSomeProducts: Boolean?,
    val IsGift: Boolean?,
    val IsMix: Boolean?,
    val IsOffline: Boolean?,
    val IsOnline: Boolean?,
    val IsSelected: Boolean?,
    val IsShoppingCartItemsMeetRange: Boolean?,
    val IsTake: Boolean?,
    val IsUsing: Boolean?,
    val MemberId: Int?,
    val ShopId: Int?,
    val StartDateTime: TorlanixDate?,
    val StatusTypeDef: String?,
    val StatusUpdateDateTime: TorlanixDate?,
    val TicketDisplayText: String?,
    val TypeDef: String?,
    val UseDurationType: String?,
    val UseEndTimeWarningText: String?,
    val UsedPoint: Double?,
    val UsingEndDateTime: TorlanixDate?,
    val UsingStartDateTime: TorlanixDate?,
    val WillAnnulRecently: Boolean?
) : Parcelable {

    companion object {
        /**
         * Each constant's value is spelled exactly like one of the properties (Id,
         * GiftECouponSalePage, IsSelected), so renaming those properties leaves these strings out
         * of step.
         */
        const val SLAVE_ID_TYPE = "Id"
        const val GIFT_ECOUPON_SALE_PAGE_TYPE = "GiftECouponSalePage"
        const val IS_SELECTED_TYPE = "IsSelected"

        @JvmField
        val CREATOR: Parcelable.Creator<GiftECouponDetail> = object : Parcelable.Creator<GiftECouponDetail> {

            override fun createFromParcel(source: Parcel): GiftECouponDetail {
                return GiftECouponDetail(source)
            }

            // Only allocates; every slot of the returned array starts as null.
            override fun newArray(size: Int): Array<GiftECouponDetail?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; one read of the wrong type or
     * position shifts every later field and corrupts the rebuilt object or throws.
     */
    constructor(source: Parcel) : this(
        Code = source.readString(),
        CrmShopMemberCardName = source.readString(),
        DiscountPercent = source.readDouble(),
        DiscountPrice = source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        DiscountTypeDef = source.readString(),
        ECouponId = source.readInt(),
        ECouponMaxDiscountLimit = source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        ECouponTypeDef = source.readString(),
        ECouponUsingMinPrice = source.readValue(BigDecimal::class.java.classLoader) as BigDecimal,
        EndDateTime = source.readParcelable(TorlanixDate::class.java.classLoader),
        GiftECouponSalePage = source.readParcelable(SalePageList::class.java.classLoader),
        HasECouponUsingMinPrice = 1 == source.readInt(),
        HasStock = 1 == source.readInt(),
        Id = source.readLong(),
        ImgUrl = source.readString(),
        IsAchieveUsingMinPrice = 1 == source.readInt(),
        IsApplicableForSomeProducts = 1 == source.readInt(),
        IsGift = 1 == source.readInt(),
        IsMix = 1 == source.readInt(),
        IsOffline = 1 == source.readInt(),
        IsOnline = 1 == source.readInt(),
        IsSelected = 1 == source.readInt(),
        IsShoppingCartItemsMeetRange = 1 == source.readInt(),
        IsTake = 1 == source.readInt(),
        IsUsing = 1 == source.readInt(),
        MemberId = source.readInt(),
        ShopId = source.readInt(),
        StartDateTime = source.readParcelable(TorlanixDate::class.java.classLoader),
        StatusTypeDef = source.readString(),
        StatusUpdateDateTime = source.readParcelable(TorlanixDate::class.java.classLoader),
        TicketDisplayText = source.readString(),
        TypeDef = source.readString(),
        UseDurationType = source.readString(),
        UseEndTimeWarningText = source.readString(),
        UsedPoint = source.readDouble(),
        UsingEndDateTime = source.readParcelable(TorlanixDate::class.java.classLoader),
        UsingStartDateTime = source.readParcelable(TorlanixDate::class.java.classLoader),
        WillAnnulRecently = 1 == source.readInt()
    )

    /**
     * Every nullable number falls back to zero and every nullable flag to false here, because
     * Parcel primitive writes cannot hold null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(Code)
            writeString(CrmShopMemberCardName)
            writeDouble(DiscountPercent ?: 0.0)
            writeValue(DiscountPrice)
            writeString(DiscountTypeDef)
            writeInt(ECouponId ?: 0)
            writeValue(ECouponMaxDiscountLimit)
            writeString(ECouponTypeDef)
            writeValue(ECouponUsingMinPrice)
            // Null dates and a null sale page list are allowed; writeParcelable records the null,
            // and readParcelable returns null for it.
            writeParcelable(EndDateTime, 0)
            writeParcelable(GiftECouponSalePage, 0)
            // Example: HasStock = null writes 0, and the constructor's 1 == readInt() then yields
            // false, the same result as a stored false.
            writeInt(if (HasECouponUsingMinPrice == true) 1 else 0)
            writeInt(if (HasStock == true) 1 else 0)
            writeLong(Id ?: 0L)
            writeString(ImgUrl)
            writeInt(if (IsAchieveUsingMinPrice == true) 1 else 0)
            writeInt(if (IsApplicableForSomeProducts == true) 1 else 0)
            writeInt(if (IsGift == true) 1 else 0)
            writeInt(if (IsMix == true) 1 else 0)
            writeInt(if (IsOffline == true) 1 else 0)
            writeInt(if (IsOnline == true) 1 else 0)
            writeInt(if (IsSelected == true) 1 else 0)
            writeInt(if (IsShoppingCartItemsMeetRange == true) 1 else 0)
            writeInt(if (IsTake == true) 1 else 0)
            writeInt(if (IsUsing == true) 1 else 0)
            writeInt(MemberId ?: 0)
            writeInt(ShopId ?: 0)
            writeParcelable(StartDateTime, 0)
            writeString(StatusTypeDef)
            writeParcelable(StatusUpdateDateTime, 0)
            writeString(TicketDisplayText)
            writeString(TypeDef)
            writeString(UseDurationType)
            writeString(UseEndTimeWarningText)
            writeDouble(UsedPoint ?: 0.0)
            writeParcelable(UsingEndDateTime, 0)
            writeParcelable(UsingStartDateTime, 0)
            writeInt(if (WillAnnulRecently == true) 1 else 0)
        }
    }

    /**
     * Zero means the parcel holds no file descriptors that need special handling.
     */
    override fun describeContents(): Int {
        return 0
    }
}
