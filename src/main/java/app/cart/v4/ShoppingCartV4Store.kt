/*
 * Implements the cart data manager on top of one persisted JSON document kept by
 * ShoppingCartStorage. Nearly every mutator runs the same cycle: load the whole root, step into
 * its "Data" object, edit nodes in place, then serialize the root with DeviceInfo.gson and save
 * it. Each call reloads and rewrites the whole document, so one edit must save before the next
 * loads or the later save overwrites it. The status value lives on the storage object rather than
 * in the JSON, so loads and saves never touch it.
 */
package app.cart.v4

import app.cart.salepage.SalePageCartItem
import app.cart.salepage.SalePageCartItemBasic
import app.cart.salepage.SalePageCartItemWithArea
import app.cart.salepage.SalePageCartItemWithShippingType
import app.cart.salepage.SalePageWrapper2
import app.cart.salepage.SimpleSalePageWrapper
import app.data.shoppingcart.ShoppingCartDataManager
import app.shoppingcart.wrapper.ShoppingCartWrapper
import app.util.DeviceInfo
import app.widget.CollectionUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.torlanix.data.model.shoppingcart.v4.SaleProductShippingTypeDef
import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.data.model.shoppingcart.v4.ShippingArea
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.math.BigDecimal

class ShoppingCartV4Store : ShoppingCartDataManager {

    /**
     * Holds all persistence and the shared status; every method goes through this one instance.
     */
    private val store = ShoppingCartStorage()

    /**
     * addProperty replaces any earlier value, so only the latest slave id is kept.
     */
    override fun setSelectedECouponSlaveId(eticketSlaveId: Int) {
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject
        data.addProperty("SelectedECouponSlaveId", eticketSlaveId)
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * A split shipment edits only InsufficientPointsSalePageList; otherwise every group's
     * SalePageList is edited. The root is saved once, after all arrays are processed.
     */
    override fun applyWrapperToSalePages(wrapper: ShoppingCartWrapper) {
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject
        if (wrapper.isSplitShipment) {
            val array = data["InsufficientPointsSalePageList"].asJsonArray
            store.applyWrapperToArray(array, wrapper)
        } else {
            val groupArray = data["SalePageGroupList"].asJsonArray
            groupArray?.forEach { groupEl ->
                val group = groupEl.asJsonObject
                val salePageArray = group.getAsJsonArray("SalePageList")
                store.applyWrapperToArray(salePageArray, wrapper)
            }
        }
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * Parses the stored string afresh on each access, so every read returns a new object; changing
     * that object persists nothing unless it goes back through saveJson.
     */
    override val shoppingCart: ShoppingCartV4
        get() = DeviceInfo.gson.fromJson(
            store.prefs.getString(store.key, null),
            ShoppingCartV4::class.java
        )

    /**
     * Kept outside the JSON document, so clearing or replacing the stored JSON leaves the status
     * as it was.
     */
    override fun setStatus(status: ShoppingCartDataManager.ShoppingCartAction) {
        store.providerRegistry = status
    }

    /**
     * Reads the stored SKU id as an int and widens it before comparing. Returns the first matching
     * entry, parsed with a new Gson instance, or null when no entry matches; nothing is saved.
     */
    override fun findSelectedDeliveryPeriod(skuId: Long): SelectedDeliveryPeriod? {
        val data = store.loadJsonObject()["Data"].asJsonObject
        val selectedPeriodList = data.get("SelectedDeliveryPeriodList").asJsonArray
        for (each in selectedPeriodList) {
            val period = each.asJsonObject
            val productSKUId = period.get("SaleProductSKUId").asInt.toLong()
            if (productSKUId == skuId) {
                val gson = Gson()
                return gson.fromJson(period, SelectedDeliveryPeriod::class.java)
            }
        }
        return null
    }

    /**
     * selectPosition indexes DisplayShippingTypeList, and an index out of range throws before
     * anything is saved. Each delivery type's IsSelected comes from the map under its Id string.
     * An id missing from the map gets a null Boolean, which addProperty writes as JSON null.
     */
    override fun selectShippingType(selectPosition: Int, selectedShippingIdMap: HashMap<String, Boolean>) {
        val root = store.loadJsonObject()
        val data = store.getDataObject(root)

        val shippingTypeGroup = data.get("CheckoutType").asJsonObject
        val shippingArray = shippingTypeGroup.get("DisplayShippingTypeList").asJsonArray
        val checkType = shippingArray.get(selectPosition).asJsonObject
        val typeList = checkType.get("DeliveryTypeList").asJsonArray

        typeList?.forEach { each ->
            val obj = each.asJsonObject
            val key = obj.get("Id").asString
            val isSelected = selectedShippingIdMap[key]
            obj.addProperty("IsSelected", isSelected)
        }

        // The same group object is attached here, so the IsSelected flags written above appear
        // both in the list and in the selection.
        data.add("SelectedCheckoutShippingTypeGroup", shippingArray[selectPosition])
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * Unlike selectShippingType, this copies the group at the position without touching any
     * IsSelected flags.
     */
    override fun selectCheckoutShippingType(selectPosition: Int) {
        val root = store.loadJsonObject()
        val data = store.getDataObject(root)

        val shippingTypeGroup = data["CheckoutType"].asJsonObject
        val shippingArray = shippingTypeGroup["DisplayShippingTypeList"].asJsonArray
        data.add("SelectedCheckoutShippingTypeGroup", shippingArray[selectPosition])
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * Upserts the period for the wrapper's SKU. The loop does not break, so duplicate entries for
     * one SKU are all updated. With no match a new entry is appended: for a list holding only SKU
     * 7 and a wrapper for SKU 9, a new {SaleProductSKUId: 9, ...} entry is added.
     */
    override fun updateSelectedDeliveryPeriod(wrapper: ShoppingCartWrapper) {
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject
        val selectedPeriodList = data.get("SelectedDeliveryPeriodList").asJsonArray
        var isMatched = false

        for (each in selectedPeriodList) {
            val period = each.asJsonObject
            val productSKUId = period.get("SaleProductSKUId").asLong
            if (productSKUId == wrapper.saleProductSKUId.toLong()) {
                // A null selectedDeliveryPeriod writes JSON null for both the value and the type.
                period.addProperty("PeriodValue", wrapper.selectedDeliveryPeriod?.periodValue)
                period.addProperty("PeriodTypeDef", wrapper.selectedDeliveryPeriod?.periodTypeDef)
                isMatched = true
            }
        }

        if (!isMatched) {
            val period = JsonObject()
            period.addProperty("SaleProductSKUId", wrapper.saleProductSKUId)
            period.addProperty("PeriodValue", wrapper.selectedDeliveryPeriod?.periodValue)
            period.addProperty("PeriodTypeDef", wrapper.selectedDeliveryPeriod?.periodTypeDef)
            selectedPeriodList.add(period)
        }
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * Both amounts are stored negated, but in different JSON types. Points 100 become the number
     * -100. A discount of 25.50 becomes the string "-25.50", because negate keeps the scale.
     */
    override fun setLoyaltyPoints(checkoutPoints: BigDecimal, checkoutDiscountPrice: BigDecimal) {
        val root = store.loadJsonObject()
        val loyaltyPoint = root["Data"]
            .asJsonObject
            .getAsJsonObject("LoyaltyPoint")

        val negativePointValue = checkoutPoints.multiply(BigDecimal(-1))
        loyaltyPoint.addProperty("CheckoutPoints", negativePointValue)
        loyaltyPoint.addProperty("CheckoutDiscountPrice", checkoutDiscountPrice.negate().toString())
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * An area matches only when both Id and DeliveryTypeId are equal. The loop does not break, so
     * the last match wins.
     */
    override fun selectShippingArea(selectShippingArea: ShippingArea) {
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject
        val shippingAreaList = data["ShippingAreaList"].asJsonArray
        var selectedShippingArea: JsonObject? = null

        for (each in shippingAreaList) {
            val area = each.asJsonObject
            val aId = area["Id"].asLong
            val aType = area["DeliveryTypeId"].asInt

            // A null id on the argument becomes -1, so it matches only an area whose stored Id is
            // -1.
            val sAId = selectShippingArea.id ?: -1L
            val sAType = selectShippingArea.deliveryTypeId

            if (aId == sAId && aType == sAType) {
                selectedShippingArea = area
            }
        }

        // With no match the previous SelectedShippingArea stays in place, though the document is
        // still saved.
        selectedShippingArea?.let { data.add("SelectedShippingArea", it) }
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * Both passes mutate the same loaded tree, and a single save at the end writes the two changes
     * together.
     */
    override fun updateSalePageDeliveryPeriods(wrapper: ShoppingCartWrapper) {
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject

        val groupArray = data.get("SalePageGroupList").asJsonArray
        if (groupArray != null) {
            CollectionUtils.forEach(groupArray, SalePageGroupDeliveryUpdater(store, wrapper))
        }

        val selectedPeriodList = data.get("SelectedDeliveryPeriodList").asJsonArray
        CollectionUtils.forEach(selectedPeriodList, DeliveryPeriodUpdater(wrapper))

        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * Replaces the stored document wholesale; every later load starts from this string.
     */
    override fun saveJson(json: String) {
        store.saveJson(json)
    }


    /**
     * The wrapper's runtime type picks which unavailable list to edit. Branches are tried top to
     * bottom, and the first match wins. The cast throws if the wrapper is not a ShoppingCartItem.
     */
    override fun updateUnavailableSalePages(wrapper: ShoppingCartWrapper) {
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject

        val array: JsonArray?
        when (wrapper as app.core.list.ShoppingCartItem) {
            is SalePageCartItem -> {
                array = data["SoldoutSalePageList"].asJsonArray
            }
            is SalePageCartItemWithArea, is SalePageCartItemWithShippingType -> {
                array = data["UnMappingCheckoutSalePageList"].asJsonArray
            }
            is SalePageCartItemBasic -> {
                array = data["UnReachPurchaseExtraAmountThresholdSalePageList"].asJsonArray
            }
            is SalePageWrapper2 -> {
                array = data["InsufficientPointsSalePageList"].asJsonArray
            }
            is SimpleSalePageWrapper -> {
                array = data["NoAvailableCheckoutPeriodSalePageList"].asJsonArray
            }
            else -> {
                // With no matching type nothing is edited, but the unchanged document is still
                // saved.
                array = null
            }
        }

        if (array != null) {
            CollectionUtils.forEach(array, SalePageUnavailableUpdater(wrapper))
        }
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * Returns whatever setStatus last stored on the storage object.
     */
    override fun getStatus(): ShoppingCartDataManager.ShoppingCartAction {
        return store.providerRegistry
    }

    /**
     * Changes only the IsUsing flag; the point and discount values set by setLoyaltyPoints are
     * left as they were.
     */
    override fun setLoyaltyPointUsing(isUsing: Boolean) {
        val root = store.loadJsonObject()
        val loyaltyPoint = root["Data"].asJsonObject.getAsJsonObject("LoyaltyPoint")
        loyaltyPoint.addProperty("IsUsing", isUsing)
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * Serializes only the data object rather than the whole root, and saves nothing.
     */
    override fun getCheckoutJson(): String {
        val data = store.getDataObject(store.loadJsonObject())
        return DeviceInfo.gson.toJson(data)
    }

    /**
     * Only coupons whose Id is a key in the map change; all others keep their current IsSelected
     * value.
     */
    override fun selectGiftECoupons(selectedECouponsPromotionId: HashMap<Long, Boolean>) {
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject
        val giftECouponList = data["GiftECouponList"].asJsonArray
        giftECouponList?.forEach { each ->
            val eCoupon = each.asJsonObject
            val id = eCoupon["Id"].asLong
            if (selectedECouponsPromotionId.containsKey(id)) {
                eCoupon.addProperty("IsSelected", selectedECouponsPromotionId[id])
            }
        }
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    // False when a regular-order sale page has no selected delivery period with a non-zero value.
    override fun isRegularOrderPeriodSelected(): Boolean {
        // A page counts as regular-order only when its SaleProductShippingTypeDef string equals
        // the enum's name. This method only reads and never saves. It returns true when
        // SalePageGroupList is absent or holds no regular-order page.
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject
        val selectedPeriodList = data["SelectedDeliveryPeriodList"].asJsonArray
        val salePageGroupList = data["SalePageGroupList"].asJsonArray
        if (salePageGroupList != null) {
            var isAllMatch: Boolean
            for (each in salePageGroupList) {
                val groupObj = each.asJsonObject
                val salePageList = groupObj.getAsJsonArray("SalePageList")
                for (salePage in salePageList) {
                    val salePageObj = salePage.asJsonObject
                    val regularOrder = SaleProductShippingTypeDef.RegularOrder
                    val isRegularOrder = (regularOrder.name ==
                            salePageObj.get("SaleProductShippingTypeDef").asString)
                    if (isRegularOrder) {
                        var isMatched = false
                        for (period in selectedPeriodList) {
                            val periodObj = period.asJsonObject
                            val isPeriodEqualSP = (
                                    periodObj["SaleProductSKUId"].asLong ==
                                            salePageObj.get("SaleProductSKUId").asLong)
                            if (isPeriodEqualSP &&
                                (periodObj["PeriodValue"]?.takeIf { !it.isJsonNull }?.asInt ?: 0) != 0) {
                                isMatched = true
                                break
                            }
                        }
                        // The first regular-order page without a matching period ends the whole
                        // check.
                        isAllMatch = isMatched
                        if (!isAllMatch) {
                            return false
                        }
                    }
                }
            }
        }
        return true
    }



    /**
     * Finds the group holding the delivery type id, then marks that id true and every other type
     * in the group false. The search does not break, so if an id repeats across groups the last
     * group wins. Flags in other groups are left alone.
     */
    override fun selectDeliveryType(deliveryTypeId: Int) {
        val root = store.loadJsonObject()
        val data = store.getDataObject(root)
        val shippingTypeGroup = data["CheckoutType"].asJsonObject
        val shippingArray = shippingTypeGroup["DisplayShippingTypeList"].asJsonArray

        var selectedShippingTypeGroup: JsonObject? = null

        for (each in shippingArray) {
            val shippingGroup = each.asJsonObject
            val deliveryTypeArray = shippingGroup["DeliveryTypeList"].asJsonArray
            for (eachDeliveryType in deliveryTypeArray) {
                val id = eachDeliveryType.asJsonObject["Id"].asInt
                if (id == deliveryTypeId) {
                    selectedShippingTypeGroup = shippingGroup
                }
            }
        }

        selectedShippingTypeGroup?.run {
            val deliveryTypeArray = get("DeliveryTypeList").asJsonArray
            for (each in deliveryTypeArray) {
                val deliveryType = each.asJsonObject
                val id = deliveryType["Id"].asInt
                if (id == deliveryTypeId) {
                    deliveryType.addProperty("IsSelected", true)
                } else {
                    deliveryType.addProperty("IsSelected", false)
                }
            }
            data.add("SelectedCheckoutShippingTypeGroup", this)
        }
        // If no group holds the id, the stored selection stays as it was, but the document is
        // still saved.
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * Clears the shipping and payment selections together by setting both properties to JSON null.
     */
    override fun clearCheckoutSelections() {
        val root = store.loadJsonObject()
        val data = store.getDataObject(root)
        data.add("SelectedCheckoutShippingTypeGroup", null)
        data.add("SelectedCheckoutPayTypeGroup", null)
        store.saveJson(DeviceInfo.gson.toJson(root))

    }

    /**
     * Only coupons whose GiftECouponSalePage is an object with a matching SalePageId are affected.
     * This only ever sets IsSelected to false.
     */
    override fun deselectGiftECoupon(salesPageId: Int) {
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject
        val giftECouponList = data["GiftECouponList"].asJsonArray
        giftECouponList?.forEach { each ->
            val ecoupon = each.asJsonObject
            val giftECouponSalePage = ecoupon["GiftECouponSalePage"]
            if (giftECouponSalePage.isJsonObject) {
                val salePage = giftECouponSalePage.asJsonObject
                if (salePage["SalePageId"].asInt == salesPageId) {
                    ecoupon.addProperty("IsSelected", false)
                }
            }
        }
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    override fun clearSoldOutSalePages() {
        val root = store.loadJsonObject()
        val data = root["Data"].asJsonObject
        val soldoutSalePageList = data["SoldoutSalePageList"].asJsonArray
        // Every sold-out entry is handed to the same clearer object, and the root is saved once
        // after all of them.
        CollectionUtils.forEach(soldoutSalePageList, SoldOutSalePageClearer)
        store.saveJson(DeviceInfo.gson.toJson(root))
    }

    /**
     * payTypeIndex indexes DisplayPayTypeList directly; an index out of range throws before
     * anything is saved.
     */
    override fun selectPayType(payTypeIndex: Int) {
        val root = store.loadJsonObject()
        val data = store.getDataObject(root)
        val checkoutType = data["CheckoutType"].asJsonObject
        val displayPayTypeList = checkoutType["DisplayPayTypeList"].asJsonArray
        data.add("SelectedCheckoutPayTypeGroup", displayPayTypeList[payTypeIndex])
        store.saveJson(DeviceInfo.gson.toJson(root))
    }


}
