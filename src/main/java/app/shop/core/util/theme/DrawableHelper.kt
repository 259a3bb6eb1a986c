package app.shop.core.util.theme

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue

/** Drawables made from the app's icon font: an icon's text drawn in a colour. */
object DrawableHelper {

    /**
     * The icon of textRes (and, when checked, of checkedTextRes) at the given size in sp (24 when
     * null), drawn in color.
     */
    @JvmStatic
    fun buildIconStateDrawable(context: Context?, typeface: Typeface?, textRes: Int, checkedTextRes: Int?, size: Float?, color: Int): Drawable {
        val ctx = context ?: throw IllegalArgumentException("No context")
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size ?: 24f, ctx.resources.displayMetrics)
        val drawable = StateListDrawable()
        if (checkedTextRes != null) {
            drawable.addState(intArrayOf(android.R.attr.state_checked), IconDrawable(ctx.getString(checkedTextRes), typeface, px, color))
        }
        drawable.addState(intArrayOf(), IconDrawable(ctx.getString(textRes), typeface, px, color))
        return drawable
    }

    class IconDrawable(val text: String, typeface: Typeface?, val size: Float, color: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = size
            textAlign = Paint.Align.CENTER
            typeface?.let { this.typeface = it }
        }

        override fun draw(canvas: Canvas) {
            val b = bounds
            canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint)
        }

        override fun getIntrinsicWidth() = size.toInt()
        override fun getIntrinsicHeight() = size.toInt()
        override fun setAlpha(alpha: Int) { paint.alpha = alpha }
        override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }
}
