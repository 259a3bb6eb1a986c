/*
 * Measures and places the visible children as a grid. onMeasure fixes each child's width to an
 * equal share of the inner width and adds up the row heights, and onLayout walks the same rows
 * left to right and top to bottom, placing each child at the size onMeasure gave it. Both passes
 * group visibleChildren() into rows of columns with chunked, so a child's row and cell come from
 * its place among the visible children, and a gone child leaves no gap.
 */
package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out in rows of columns cells of equal width (the width shared out evenly),
 * each row as tall as its tallest child.
 */
class AverageLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    var columns: Int = 3
    /**
     * 8 dp in pixels, put between cells and between rows; at density 2 it is 16.
     */
    private val spacing = (8 * resources.displayMetrics.density).toInt()

    private fun visibleChildren(): List<View> = (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Inner width minus the gaps, shared by integer division: 360 px wide, no padding, spacing
        // 16 and 3 columns give (360 - 32) / 3 = 109, and the leftover pixel stays empty on the
        // right.
        val cellWidth = ((width - paddingLeft - paddingRight - spacing * (columns - 1)) / columns).coerceAtLeast(0)
        var height = paddingTop + paddingBottom
        visibleChildren().chunked(columns).forEachIndexed { row, cells ->
            var rowHeight = 0
            for (child in cells) {
                val lp = child.layoutParams
                // Only a fixed positive layout height is kept exactly; match_parent, wrap_content
                // or 0 let the child take its natural height.
                val heightSpec = if (lp != null && lp.height > 0) MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                else MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY), heightSpec)
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            // Spacing goes only between rows, so two rows 100 and 80 tall with no padding measure
            // 196 at spacing 16.
            height += rowHeight + if (row > 0) spacing else 0
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var y = paddingTop
        visibleChildren().chunked(columns).forEach { cells ->
            var x = paddingLeft
            var rowHeight = 0
            for (child in cells) {
                child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
                // Cells step by cell width plus spacing, so the example above puts them at x = 0,
                // 125 and 250.
                x += child.measuredWidth + spacing
                rowHeight = maxOf(rowHeight, child.measuredHeight)
            }
            y += rowHeight + spacing
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = LayoutParams(p)
}
