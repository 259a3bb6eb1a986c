package app.cart.v4

import android.content.Context
import android.content.SharedPreferences
import app.data.shoppingcart.ShoppingCartDataManager
import app.shoppingcart.wrapper.ShoppingCartWrapper
import app.startup.AppContextHolder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Where ShoppingCartV4Store keeps the cart: the last cart answer as one JSON string in the app's
 * preferences, plus what the cart screen is to do with it next.
 */
internal class ShoppingCartStorage {

    val prefs: SharedPreferences =
        AppContextHolder.context.getSharedPreferences("com.torlanix.shoppingcartv4", Context.MODE_PRIVATE)

    val key = "com.torlanix.shoppingcartv4.json"

    var providerRegistry: ShoppingCartDataManager.ShoppingCartAction =
        ShoppingCartDataManager.ShoppingCartAction.GetShoppingCart

    /** The stored root ({"ReturnCode", "Message", "Data"}); an empty cart before the first save. */
    fun loadJsonObject(): JsonObject {
        val json = prefs.getString(key, null) ?: return JsonObject().apply { add("Data", JsonObject()) }
        return JsonParser.parseString(json).asJsonObject
    }

    fun getDataObject(root: JsonObject): JsonObject = root.getAsJsonObject("Data")

    fun saveJson(json: String) {
        prefs.edit().putString(key, json).apply()
    }

    /** Writes the row's quantity into the entry of the array that holds the same SKU. */
    fun applyWrapperToArray(array: JsonArray?, wrapper: ShoppingCartWrapper) {
        array?.forEach { element ->
            val salePage = element.asJsonObject
            if (salePage["SaleProductSKUId"]?.asInt == wrapper.saleProductSKUId) {
                salePage.addProperty("Qty", wrapper.qty)
            }
        }
    }
}
