package app.cart.v4

import app.shoppingcart.wrapper.ShoppingCartWrapper
import com.google.gson.JsonElement

/** For each sale page group: the row's SKU in the group's SalePageList gets the row's quantity. */
internal class SalePageGroupDeliveryUpdater(
    private val store: ShoppingCartStorage,
    private val wrapper: ShoppingCartWrapper
) : (JsonElement) -> Unit {
    override fun invoke(group: JsonElement) {
        store.applyWrapperToArray(group.asJsonObject.getAsJsonArray("SalePageList"), wrapper)
    }
}

/** For each entry of SelectedDeliveryPeriodList: the row's SKU gets the row's chosen period. */
internal class DeliveryPeriodUpdater(private val wrapper: ShoppingCartWrapper) : (JsonElement) -> Unit {
    override fun invoke(element: JsonElement) {
        val period = element.asJsonObject
        val selected = wrapper.selectedDeliveryPeriod ?: return
        if (period["SaleProductSKUId"]?.asLong == wrapper.saleProductSKUId.toLong()) {
            period.addProperty("PeriodValue", selected.periodValue)
            period.addProperty("PeriodTypeDef", selected.periodTypeDef)
        }
    }
}

/** For each sale page of an unavailable list: the row's SKU gets the row's quantity. */
internal class SalePageUnavailableUpdater(private val wrapper: ShoppingCartWrapper) : (JsonElement) -> Unit {
    override fun invoke(element: JsonElement) {
        val salePage = element.asJsonObject
        if (salePage["SaleProductSKUId"]?.asInt == wrapper.saleProductSKUId) {
            salePage.addProperty("Qty", wrapper.qty)
        }
    }
}

/** Sold-out sale pages are taken out of the checkout: their quantity becomes 0. */
internal object SoldOutSalePageClearer : (JsonElement) -> Unit {
    override fun invoke(element: JsonElement) {
        element.asJsonObject.addProperty("Qty", 0)
    }
}
