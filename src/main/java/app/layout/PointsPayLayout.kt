/*
 * Sizes a points-pay row once, at construction. It measures each property's text at 13sp to find
 * the widest label. It then takes the screen width less the middle side margins and splits it into
 * four equal item slots separated by three small margins. The width values are computed in init
 * and can only be read from outside.
 */
package app.layout

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import app.startup.AppContextHolder
import app.startup.DimenResources
import app.salepage.sku.PointsPayProperties
import app.ui.navigation.NavigationHelper
import app.widget.ScreenUtils

class PointsPayLayout(context: Context, private val mPointsPayProperties: ArrayList<PointsPayProperties>) {

    val views: ArrayList<View> = ArrayList()
    private val displayHelper = DisplayWidthHelper(context)

    var contentWidth: Int = 0
        private set
    var itemWidth: Int = 0
        private set
    private var maxTextWidth: Int = 0

    init {
        LayoutInflater.from(context)
        val r = AppContextHolder.getAppResources()
        val paint = Paint()
        // Converts 13sp to pixels so that measureText matches how the labels render on this
        // display.
        paint.textSize = NavigationHelper.spToPx(13f, r.displayMetrics)
        for (prop in mPointsPayProperties) {
            val w = paint.measureText(prop.text).toInt()
            // Keeps the widest label. It stays 0 when the property list is empty.
            if (w > maxTextWidth) maxTextWidth = w
        }
        val res2 = AppContextHolder.getAppResources()
        NavigationHelper.dpToPx(4f, res2.displayMetrics)
        val marginStart = NavigationHelper.getDimenPixelSize(DimenResources.middle_margin_left)
        val marginEnd = NavigationHelper.getDimenPixelSize(DimenResources.middle_margin_right)
        val smallMargin = NavigationHelper.getDimenPixelSize(DimenResources.small_margin_right)
        val screenWidth = ScreenUtils.getScreenWidth()
        contentWidth = screenWidth - marginStart - marginEnd
        // Four slots share three gaps. For example, screen 1080 with side margins of 32 each gives
        // content 1016. A small margin of 8 then gives (1016 - 24) / 4 = 248, and integer division
        // drops any remainder.
        itemWidth = (contentWidth - (smallMargin * 3)) / 4
    }
}
