package com.torlanix.base.views.productinfo

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import custom.setting.CustomSetting

/**
 * A product picture on a card: as wide as the card and ratio (height over width) times as tall,
 * scaled as customSetting says.
 */
class ProductInfoSmallImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    var customSetting: CustomSetting = CustomSetting()
        set(value) {
            field = value
            value.scaleType?.let { scaleType = it }
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val ratio = customSetting.ratio ?: 1.0
        setMeasuredDimension(width, (width * ratio).toInt())
    }
}
