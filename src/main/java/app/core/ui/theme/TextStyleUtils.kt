package app.core.ui.theme

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

/** The app's text styles. */
object TextStyleUtils {
    /** A page title: bold, 18sp. */
    @JvmStatic
    fun applyTitleStyle(title: TextView) {
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }
}
