/*
 * Keeps the generic type List<CurrencyInfo> at runtime so Gson can deserialize such lists.
 */
package app.config

import app.core.base.config.currency.CurrencyInfo
import com.google.gson.reflect.TypeToken

class ItemListTypeToken : TypeToken<List<CurrencyInfo>>()
