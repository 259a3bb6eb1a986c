/*
 * A LinearLayout that works out a usable row width from the screen width minus the sku left and
 * right padding dimensions, holds a PointsPayLayout adapter given through setAdapter, and exposes
 * that adapter's views. setSelect first clears selection on the children of every child group,
 * then selects by position only inside the first child, so other groups end with nothing selected.
 */
package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import app.main.R
import app.main.core.ui.util.ViewUtils
import app.layout.PointsPayLayout
import app.salepage.sku.FlowLayout

/**
 * Auto place view for points pay selection.
 */
class AutoPlacePointsPayView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private var helper: FlowLayout? = null
    private var adapter: PointsPayLayout? = null
    var propName: String? = null
    private var cellWidth: Int = 0
    private var contentWidth: Int = 0

    init {
        val display = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        // Display.width is the full display width in pixels at construction time; for example 1080
        // minus paddings of 48 and 48 gives 984, and this is not recomputed if the display changes
        // later.
        cellWidth = display.width - ViewUtils.getDimenPixelSize(R.dimen.sku_left_padding) - ViewUtils.getDimenPixelSize(R.dimen.sku_right_padding)
        contentWidth = cellWidth
    }

    fun getViews(): List<View> {
        // With no adapter set yet, a new empty list is returned on each call.
        return adapter?.views ?: ArrayList()
    }

    fun setAdapter(adapter: PointsPayLayout) {
        this.adapter = adapter
    }

    fun setSelect(position: Int) {
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is ViewGroup) {
                for (j in 0 until view.childCount) {
                    view.getChildAt(j).isSelected = false
                }
            }
        }

        // Only the first child is searched for the position, so position counts children of that
        // group, not of this layout.
        val createView = getChildAt(0)
        if (createView is ViewGroup) {
            val casted = createView.getChildAt(position)
            casted.isSelected = true
        }
    }
}
