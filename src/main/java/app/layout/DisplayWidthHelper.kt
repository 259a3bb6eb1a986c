/*
 * Computes the horizontal space left for SKU content, using the width of the default display.
 */
package app.layout

import android.content.Context
import android.view.WindowManager
import app.startup.DimenResources
import app.ui.navigation.NavigationHelper

class DisplayWidthHelper(private val context: Context) {

    // Display width minus the SKU side paddings.
    fun getAvailableWidth(): Int {
        // The "window" string is the standard window service name, so the cast to WindowManager
        // holds for an ordinary Context.
        val wm = context.getSystemService("window") as WindowManager
        val disp = wm.defaultDisplay
        // For example, a 1080 px display with 48 px paddings on each side gives 1080 - 48 - 48 =
        // 984.
        return disp.width - NavigationHelper.getDimenPixelSize(DimenResources.sku_left_padding) - NavigationHelper.getDimenPixelSize(DimenResources.sku_right_padding)
    }
}
