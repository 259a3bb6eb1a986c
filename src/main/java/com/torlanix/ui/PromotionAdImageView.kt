package com.torlanix.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A promotion's banner picture, shown at full width with its own proportions. */
class PromotionAdImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    init {
        adjustViewBounds = true
        scaleType = ScaleType.FIT_CENTER
    }
}
