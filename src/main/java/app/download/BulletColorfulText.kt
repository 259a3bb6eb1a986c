/*
 * Holds a text, an optional color int and a bullet flag.
 */
package app.download

import androidx.annotation.ColorInt

data class BulletColorfulText(val Text: String, @ColorInt val Color: Int?, val isBulleted: Boolean)
