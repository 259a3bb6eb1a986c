package app.core.base.utils.color

import android.util.DisplayMetrics
import app.ui.navigation.NavigationHelper

/** Display sizes for the coupon screens. */
object DisplayUtils {

    /** dp in whole pixels of the display. */
    @JvmStatic
    fun dpToPx(dp: Float, metrics: DisplayMetrics): Int = NavigationHelper.dpToPx(dp, metrics)
}
