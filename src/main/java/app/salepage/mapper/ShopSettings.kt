/*
 * Exposes shopId, read from AppSettings.instance.maxItemCount each time an instance is created.
 */
package app.salepage.mapper

import app.config.AppSettings

class ShopSettings {
    val shopId = AppSettings.instance.maxItemCount
}
