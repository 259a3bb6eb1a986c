package app.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import androidx.core.graphics.drawable.DrawableCompat

/** Helpers for the check boxes of the search filter panel. */
object TextViewUtils {
    /**
     * The background of a filter check box: the given drawable, tinted while unchecked to a light
     * grey and shown as it is while checked.
     */
    @JvmStatic
    fun getFilterCheckDrawable(context: Context, drawable: Drawable): Drawable {
        val checked = drawable.constantState?.newDrawable(context.resources)?.mutate() ?: drawable.mutate()
        val unchecked = DrawableCompat.wrap(drawable.constantState?.newDrawable(context.resources)?.mutate() ?: drawable).mutate()
        DrawableCompat.setTint(unchecked, UNCHECKED_TINT)
        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), checked)
            addState(intArrayOf(), unchecked)
        }
    }

    private const val UNCHECKED_TINT = 0xFFEEEEEE.toInt()
}
