package com.torlanix.cms.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** A CMS picture: its height follows its width in the ratio picWidth : picHeight (when both are set). */
class CmsImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var picWidth = 0
    var picHeight = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (picWidth > 0 && picHeight > 0 && measuredWidth > 0) {
            setMeasuredDimension(measuredWidth, measuredWidth * picHeight / picWidth)
        }
    }
}
