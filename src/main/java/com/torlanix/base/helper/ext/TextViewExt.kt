package com.torlanix.base.helper.ext

import android.graphics.Paint
import android.widget.TextView

/** Draws the text struck through (a crossed-out old price) or plainly again. */
fun TextView.strikeThrough(enabled: Boolean) {
    paintFlags = if (enabled) paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
}
