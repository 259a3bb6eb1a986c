/*
 * Shop card kinds, NONE meaning no card; the companion allows extensions.
 */
package app.config

enum class ShopCardType {
    NONE, FAMILY, PX;

    companion object { }
}
