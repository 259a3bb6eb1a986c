package com.torlanix.module.shoppingcart.ui.checksalepage.oversea

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.navigation.NavigationHelper

class MaxHeightRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    /**
     * Zero or a negative value means no cap, and the parent's height spec is used unchanged.
     */
    var maxHeightPx: Int = -1

    fun setMaxHeightDp(heightDp: Float) {
        this.maxHeightPx = NavigationHelper.dpToPx(heightDp, context.resources.displayMetrics)
    }

    /**
     * With a cap of 300px and a parent spec of EXACTLY 500px, the list is measured AT_MOST 300px
     * and so is never taller than 300px.
     */
    override fun onMeasure(dWidthMeasureSpec: Int, dHeightMeasureSpec: Int) {
        super.onMeasure(
            dWidthMeasureSpec,
            if (maxHeightPx > 0) MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST)
            else dHeightMeasureSpec
        )
    }
}
