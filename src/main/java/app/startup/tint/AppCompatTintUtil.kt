/*
 * Builds tinted drawables that react to selection: tintDrawable wraps a mutated drawable and sets
 * a tint list from colorList, and getTintedDrawable first loads a resource through the application
 * context.
 */
package app.startup.tint

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.startup.AppContextHolder

/**
 * Tints a tag background: the first colour for its normal state, the second for its selected
 * (and pressed) state.
 */
object AppCompatTintUtil {

    @JvmStatic
    fun tintDrawable(drawable: Drawable?, @ColorInt color: Int, @ColorInt selectedColor: Int): Drawable? {
        if (drawable == null) return null
        // mutate() keeps the tint off other drawables that share this one's constant state.
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTintList(wrapped, colorList(color, selectedColor))
        return wrapped
    }

    @JvmStatic
    fun getTintedDrawable(@DrawableRes drawableId: Int, @ColorInt color: Int, @ColorInt selectedColor: Int): Drawable? =
        tintDrawable(ContextCompat.getDrawable(AppContextHolder.context, drawableId), color, selectedColor)

    /**
     * States are matched in order: selected, then pressed, then the empty set for everything else,
     * so a view that is both selected and pressed takes selectedColor.
     */
    private fun colorList(color: Int, selectedColor: Int) = ColorStateList(
        arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        ),
        intArrayOf(selectedColor, selectedColor, color)
    )
}
