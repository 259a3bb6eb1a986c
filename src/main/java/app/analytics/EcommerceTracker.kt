/*
 * Turns a purchase into a flat string map and passes it to an EventSender. trackPurchase fills a
 * PurchaseEventBuilder with typed params and builds them into numbered key and value entries, then
 * adds numbered per-item entries for each sale-page group and sends the map. The builder's output
 * map holds both the event name and the built params, and later entries are written into that same
 * map. copyCustomDimensions and putExtraData are helpers that add more entries to a params map.
 */
package app.analytics

import android.content.Context
import app.startup.AppPreferences
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.util.HashMap

class EcommerceTracker(context: Context, appPreferences: AppPreferences?,
                       registry: Registry?, advertisingIdProvider: ImageLoaderConfig) {

    /**
     * All assembled maps go through this sender; it is built from the same arguments the tracker
     * receives.
     */
    @JvmField val sender: EventSender = EventSender(context, appPreferences,
            registry, advertisingIdProvider)

    /**
     * Each custom dimension gets a "cbd." prefix, so the key "size" becomes "cbd.size".
     */
    fun copyCustomDimensions(params: HashMap<String, String>, customDimensions: HashMap<String, String>?) {
        // A null or empty map leaves params unchanged.
        if (customDimensions != null && customDimensions.isNotEmpty()) {
            for ((key, value) in customDimensions) {
                params["cbd.$key"] = value
            }
        }
    }

    fun addSalePageItems(params: HashMap<String, String>, salePageGroupList: SalePageGroupList) {
        // Numbering starts again at 1 on every call, so each group in trackPurchase writes to
        // item_id_1, item_id_2 and so on, and a later group replaces an earlier group's entries at
        // the same positions.
        var index = 1
        for (salePage in salePageGroupList.salePageList) {
            params["item_id_$index"] = salePage.salePageId.toInt().toString()
            params["item_name_$index"] = salePage.title
            params["sku_id_$index"] = salePage.saleProductSKUId.toInt().toString()
            params["sku_name_$index"] = salePage.skuPropertyDisplay
            params["quantity_$index"] = salePage.qty.toInt().toString()
            // The price is written as a Double, so an average payment of 120 becomes "120.0".
            params["price_$index"] = salePage.averagePayment.toDouble().toString()

            index++
        }
    }

    fun trackPurchase(currency: String?, revenue: Double?, transactionId: String?, quantityInCart: Double?,
                      shipping: Double?, coupon: String?, shoppingCart: ShoppingCartV4) {
        val dataMap = PurchaseEventBuilder().apply {
            addParam("currency", currency)
            // A null revenue or shipping adds no key, and null currency, transactionId or coupon
            // are dropped by build, so absent fields never reach the map.
            revenue?.let {
                addParam("value", it)
            }
            addParam("transaction_id", transactionId)
            shipping?.let {
                addParam("shipping", it)
            }
            addParam("coupon", coupon)
            // The name goes straight into the output map, not into params, so it gets no number.
            setEventName("ecommerce_purchase")
        }.build()
        // dataMap is the builder's own output map, so the item entries are added after the
        // numbered params.
        shoppingCart.shoppingCartData.salePageGroupList.forEach { addSalePageItems(dataMap, it) }

        sender.send(dataMap)
    }

    /** The builder of one event of the event log, made through the tracker (eventLogger.new ParamsBuilder()). */
    inner class ParamsBuilder : PurchaseEventBuilder()

    /** Push extra data joins the event's params, after the fixed keys. */
    fun putExtraData(params: HashMap<String, String>, extraData: HashMap<String, String>?) {
        /**
         * Keys that are already present are overwritten.
         */
        extraData?.let { params.putAll(it) }
    }

    open class PurchaseEventBuilder {

        /**
         * HashMap iteration order decides the numbering in build, not the order in which params
         * were added.
         */
        @JvmField val params = HashMap<String, @JvmSuppressWildcards Any?>()
        private val output = HashMap<String, String>()

        private val eventNameKey = "evtn"
        private val stringValueFormat = "evtvs%d"
        private val intValueFormat = "evtvi%d"
        private val doubleValueFormat = "evtvd%d"
        private val keyFormat = "evtk%d"

        fun setEventName(name: String) {
            output[eventNameKey] = name
        }

        fun addParam(key: String, value: Any?) {
            params[key] = value
        }

        fun putInt(key: String, value: Int) {
            params[key] = value
        }

        /**
         * Flattens the params into numbered key and typed value entries; null values are skipped
         */
        fun build(): HashMap<String, String> {
            var index = 1
            for ((key, value) in params) {
                if (value == null) {
                    continue
                }
                output[keyFormat.format(index)] = key
                // For example, {"coupon" to "A1", "value" to 9.5} gives evtk1=coupon, evtvs1=A1,
                // evtk2=value, evtvd2=9.5, possibly numbered the other way round. A value of any
                // other type, such as Boolean, gets a key entry and a number but no value entry.
                when (value) {
                    is String -> {
                        output[stringValueFormat.format(index)] = value.toString()
                    }
                    is Int -> {
                        output[intValueFormat.format(index)] = value.toString()
                    }
                    is Long -> {
                        // A Long shares the integer format with Int.
                        output[intValueFormat.format(index)] = value.toString()
                    }
                    is Double -> {
                        output[doubleValueFormat.format(index)] = value.toString()
                    }
                }

                index++
            }

            // Returns the internal map itself, so a second build numbers from 1 again into the
            // same map.
            return output
        }
    }
}
