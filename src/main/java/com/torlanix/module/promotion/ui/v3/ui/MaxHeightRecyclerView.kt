/*
 * Provides a RecyclerView whose height is capped at half of the height its parent offers, and
 * whose width is measured as usual.
 */
package com.torlanix.module.promotion.ui.v3.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MaxHeightRecyclerView(context: Context, attr: AttributeSet?) : RecyclerView(context, attr, 0) {
    private val className: String

    init {
        className = MaxHeightRecyclerView::class.java.simpleName
    }
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // For example, a parent offering 1200px gives an AT_MOST bound of 600px; the incoming mode
        // is dropped, so an UNSPECIFIED spec with size 0 gives a bound of 0.
        try {
            // Measures with an AT_MOST spec built from half of the given height spec
            super.onMeasure(
                widthSpec,
                View.MeasureSpec.makeMeasureSpec(
                    View.MeasureSpec.getSize(heightSpec) / 2,
                    View.MeasureSpec.AT_MOST
                )
            )
        } catch (e: Exception) {
            e.toString()
        }
    }
}
