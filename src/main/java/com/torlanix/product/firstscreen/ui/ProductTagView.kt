/*
 * Renders a list of strings as bordered, rounded tag labels that wrap inside a FlowLayout. Each
 * bindTags call discards the earlier children, adds one fresh FlowLayout and inflates one TextView
 * per string. Every tag is styled with the colours passed in or, by default, with resource colours
 * run through ButtonThemer. An empty list leaves a single empty FlowLayout.
 */
package com.torlanix.product.firstscreen.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import app.startup.ColorResources
import app.startup.DimenResources
import app.startup.LayoutResources
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.salepage.sku.FlowLayout

class ProductTagView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * textSize is in dp, and the colour defaults are themed versions of resource colours or white.
     */
    fun bindTags(
        data: List<String>,
        @ColorInt textColor: Int = ButtonThemer.getInstance().themeTextColor(context.resources.getColor(ColorResources.font_secondary_tag)),
        textSize: Float = 11f,
        @ColorInt backgroundColor: Int = ButtonThemer.getInstance().themeFrameColor(Color.WHITE),
        @ColorInt frameColor: Int = ButtonThemer.getInstance().themeFrameColor(context.resources.getColor(ColorResources.bg_secondary_tag_frame)),
    ) {
        removeAllViews()
        val flowLayout = FlowLayout(context)
        flowLayout.apply {
            // These margins set the horizontal and vertical gaps between wrapped tags.
            itemSideMargin = NavigationHelper.getDimenPixelSize(DimenResources.small_margin_right)
            itemBottomMargin = NavigationHelper.getDimenPixelSize(DimenResources.small_margin_bottom)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        addView(flowLayout)

        val inflater = LayoutInflater.from(context)
        data.forEach {
            val tagView = inflater
                .inflate(LayoutResources.layout_product_tag_textview, this, false) as TextView
            // Text size example: if dpToPx turns 11dp into 33px and scaledDensity is 3.3, the
            // result is 10sp, which renders as about 33px again, so the tag size stays nearly
            // fixed whatever the font scale.
            tagView.setTextColor(textColor)
            // The dp size is turned into pixels and then divided by the font scale, truncated to whole units
            tagView.setTextSize(
                context.resources.displayMetrics.run {
                    (NavigationHelper.dpToPx(
                        textSize,
                        this
                    ) / scaledDensity).toInt().toFloat()
                }
            )
            // Each tag gets its own drawable, so the tags share no state: a 1dp stroke in
            // frameColor, a backgroundColor fill and a 2dp corner radius.
            var activityBackground = GradientDrawable()
            activityBackground.setStroke(
                NavigationHelper.dpToPx(1f, context.resources.displayMetrics),
                frameColor
            )
            activityBackground.setColor(backgroundColor)
            activityBackground.cornerRadius =
                NavigationHelper.dpToPx(2f, context.resources.displayMetrics)
                    .toFloat()
            tagView.background = activityBackground
            tagView.text = it
            flowLayout.addView(tagView)
        }
    }
}
