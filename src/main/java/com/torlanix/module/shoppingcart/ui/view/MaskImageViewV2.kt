package com.torlanix.module.shoppingcart.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A cart item's picture with its masks: a full grey mask with a text (sold out, can't be shipped,
 * ...) and a strip with an action text at the bottom (pre-order, custom-made, ...). overlayView
 * holds the picture and both masks; the row puts it into this view on each bind.
 */
class MaskImageViewV2(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val imageView = ImageView(context)
    val maskTextView = TextView(context)
    val maskLayout = FrameLayout(context)
    val maskActionText = TextView(context)
    val maskActionLayout = LinearLayout(context)
    val overlayView = FrameLayout(context)

    init {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        overlayView.addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        maskTextView.setTextColor(Color.WHITE)
        maskTextView.gravity = Gravity.CENTER
        maskLayout.setBackgroundColor(0x99000000.toInt())
        maskLayout.addView(maskTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        maskLayout.visibility = GONE
        overlayView.addView(maskLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        maskActionText.setTextColor(Color.WHITE)
        maskActionText.gravity = Gravity.CENTER
        maskActionLayout.setBackgroundColor(0x99000000.toInt())
        maskActionLayout.addView(maskActionText, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        maskActionLayout.visibility = GONE
        overlayView.addView(
            maskActionLayout,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        )
        addView(overlayView)
    }
}
