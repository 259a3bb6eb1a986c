/*
 * Store brand kinds, NONE meaning no brand; the companion allows extensions.
 */
package app.config

enum class StoreBrandType {
    NONE, COSMED, FAMILY, PX;

    companion object { }
}
