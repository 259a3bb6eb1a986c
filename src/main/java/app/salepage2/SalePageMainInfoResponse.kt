/*
 * Combines the results of two GraphQL sale page queries, a main query and an extra query, into one
 * immutable sale page model. The secondary constructor takes one MainInfo from each query. It
 * copies scalar values across and builds nested wrapper objects through their own constructors.
 * Identity, shop, pricing, image, SKU, payment and shipping fields come from the main query.
 * Installments, quantities, coupons, promotions, pickup dates and location come from the extra
 * query.
 */
package app.salepage2

import app.salepage.bff.raw.DecimalValue
import com.torlanix.graphql.api.salePage.Android_salePageQuery
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery
import java.math.BigDecimal

/**
 * Almost every property is nullable, so an absent field in either query stays null rather than
 * taking a default. The one exception is payProfileTypeDefList, which is never null. As a data
 * class, equality and copy cover all properties, including the nested lists.
 */
data class SalePageMainInfoResponse(
    val id: Int?,
    val shopId: Int?,
    val shopName: String?,
    val shopCategoryId: Int?,
    val categoryName: String?,
    val title: String?,
    val shortDescription: String?,
    val subDescript: String?,
    val suggestPrice: BigDecimal?,
    val price: BigDecimal?,
    val minSuggestPrice: BigDecimal?,
    val minPrice: BigDecimal?,
    val maxSuggestPrice: BigDecimal?,
    val maxPrice: BigDecimal?,
    val sellingStartDateTime: DecimalValue?,
    val imageList: List<SalePageImage2>?,
    val mainImageVideo: MainImageVideo?,
    val hasSKU: Boolean?,
    val statusDef: String?,
    val skuPropertySetList: List<SkuPropertySet>?,
    val pointsPayPairsList: List<PointsPayPair>?,
    val isShareToBuy: Boolean?,
    val majorList: List<SalePageMajor2>?,
    val salePageGiftList: List<SalePageGift2>?,
    val payProfileTypeDefList: List<String>,
    val payProfileTypeList: List<PayProfileType>?,
    val shippingTypeList: List<ShippingType>?,
    val installmentList: List<InstallmentInfo>?,
    val isShowSoldQty: Boolean?,
    val soldQty: Int?,
    val isShowStockQty: Boolean?,
    val isShowTradesOrderList: Boolean?,
    val tradesOrderListUri: TradesOrderListUri?,
    val isDisplayExcludeECouponDiscount: Boolean?,
    val freeShippingTypeTag: FreeShippingTag?,
    val purchaseExtraAmountThreshold: BigDecimal?,
    val isPurchaseExtra: Boolean?,
    val salePageKindDef: String?,
    val canOverseaShipping: Boolean?,
    val isAPPOnlyPromotion: Boolean?,
    val isEnableBookingPickupDate: Boolean?,
    val prepareDays: Int?,
    val availablePickupStartDateTime: DecimalValue?,
    val availablePickupEndDateTime: DecimalValue?,
    val eCoupon: List<ECoupon>?,
    val promotion: List<Promotion2>?,
    val locationId: Int?,
) {
    // Both arguments are required, so the model can only be built once both queries have returned.
    // Each price is built from the string form of its source value, so the decimal's scale follows
    // the printed text; for example, a value printed as 19.9 becomes a BigDecimal with scale 1.
    // For each list, a null list stays null, while null elements inside a list are dropped by
    // mapNotNull. For example, a three-element imageList with one null element yields two
    // SalePageImage2 items. payProfileTypeDefList becomes an empty list when absent.
    // purchaseExtraAmountThreshold goes through toLong, so any fractional part is dropped; a value
    // of 99.5 would become 99. The DecimalValue date-times are passed through unchanged.
    constructor(bffMainInfo: Android_salePageQuery.MainInfo, bffExtraMainInfo: Android_salePage_extraQuery.MainInfo) :
        this(
            id = bffMainInfo.id,
            shopId = bffMainInfo.shopId,
            shopName = bffMainInfo.shopName,
            shopCategoryId = bffMainInfo.shopCategoryId,
            categoryName = bffMainInfo.categoryName,
            title = bffMainInfo.title,
            shortDescription = bffMainInfo.shortDescription,
            subDescript = bffMainInfo.subDescript,
            suggestPrice = bffMainInfo.suggestPrice?.let { BigDecimal("$it") },
            price = bffMainInfo.price?.let { BigDecimal("$it") },
            minSuggestPrice = bffMainInfo.minSuggestPrice?.let { BigDecimal("$it") },
            minPrice = bffMainInfo.minPrice?.let { BigDecimal("$it") },
            maxSuggestPrice = bffMainInfo.maxSuggestPrice?.let { BigDecimal("$it") },
            maxPrice = bffMainInfo.maxPrice?.let { BigDecimal("$it") },
            sellingStartDateTime = bffMainInfo.sellingStartDateTime,
            imageList = bffMainInfo.imageList?.mapNotNull { it?.let { SalePageImage2(it) } },
            mainImageVideo = bffMainInfo.mainImageVideo?.let { MainImageVideo(it) },
            hasSKU = bffMainInfo.hasSKU,
            statusDef = bffMainInfo.statusDef,
            skuPropertySetList = bffMainInfo.skuPropertySetList?.mapNotNull { it?.let { SkuPropertySet(it) } },
            pointsPayPairsList = bffMainInfo.pointsPayPairsList?.mapNotNull { it?.let { PointsPayPair(it) } },
            isShareToBuy = bffMainInfo.isShareToBuy,
            majorList = bffMainInfo.majorList?.mapNotNull { it?.let { SalePageMajor2(it) } },
            salePageGiftList = bffMainInfo.salePageGiftList?.mapNotNull { it?.let { SalePageGift2(it) } },
            payProfileTypeDefList = bffMainInfo.payProfileTypeDefList?.toList().orEmpty(),
            payProfileTypeList = bffMainInfo.payProfileTypeList?.mapNotNull { it?.let { PayProfileType(it) } },
            shippingTypeList = bffMainInfo.shippingTypeList?.mapNotNull { it?.let { ShippingType(it) } },
            installmentList = bffExtraMainInfo.installmentList?.mapNotNull { it?.let { InstallmentInfo(it) } },
            isShowSoldQty = bffExtraMainInfo.isShowSoldQty,
            soldQty = bffExtraMainInfo.soldQty,
            isShowStockQty = bffExtraMainInfo.isShowStockQty,
            isShowTradesOrderList = bffExtraMainInfo.isShowTradesOrderList,
            tradesOrderListUri = bffExtraMainInfo.tradesOrderListUri?.let { TradesOrderListUri(it) },
            isDisplayExcludeECouponDiscount = bffExtraMainInfo.isDisplayExcludeECouponDiscount,
            freeShippingTypeTag = bffExtraMainInfo.freeShippingTypeTag?.let { FreeShippingTag(it) },
            purchaseExtraAmountThreshold = bffExtraMainInfo.purchaseExtraAmountThreshold
                ?.let { BigDecimal.valueOf(it.toLong()) },
            isPurchaseExtra = bffExtraMainInfo.isPurchaseExtra,
            salePageKindDef = bffExtraMainInfo.salePageKindDef,
            canOverseaShipping = bffExtraMainInfo.canOverseaShipping,
            isAPPOnlyPromotion = bffExtraMainInfo.isAPPOnlyPromotion,
            isEnableBookingPickupDate = bffExtraMainInfo.isEnableBookingPickupDate,
            prepareDays = bffExtraMainInfo.prepareDays,
            availablePickupStartDateTime = bffExtraMainInfo.availablePickupStartDateTime,
            availablePickupEndDateTime = bffExtraMainInfo.availablePickupEndDateTime,
            eCoupon = bffExtraMainInfo.eCoupons?.mapNotNull { it?.let { ECoupon(it) } },
            promotion = bffExtraMainInfo.promotions?.mapNotNull { it?.let { Promotion2(it) } },
            locationId = bffExtraMainInfo.locationId
        )
}
