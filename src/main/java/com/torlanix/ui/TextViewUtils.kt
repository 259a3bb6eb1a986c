package com.torlanix.ui

import android.widget.ImageButton
import android.widget.TextView

/** Colours of the cart row's texts and quantity buttons. */
object TextViewUtils {

    @JvmStatic
    fun setTitleColor(textView: TextView, color: Int) {
        textView.setTextColor(color)
    }

    /** The button's icon in color, pressedColor while pressed. */
    @JvmStatic
    fun setButtonColors(button: ImageButton, color: Int, pressedColor: Int) {
        app.core.widget.TextViewUtils.setTint(button, color, pressedColor)
    }
}
