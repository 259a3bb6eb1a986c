/*
 * Stacks a picture, title, sub title and button vertically in that fixed order. The title always
 * shows. The sub title appears only after setSubTitle, and the button only while a non-null
 * listener is set. setMarginTopWithGravityTop replaces the centring with top alignment, a top
 * padding and, inside a FrameLayout, a top gravity there.
 */
package com.torlanix.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The empty state of a list: a picture, a title, a sub title and an optional button, centred
 * unless moved to the top.
 */
class TorlanixEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val image: ImageView = ImageView(context)
    val title: TextView = TextView(context)
    val subTitle: TextView = TextView(context)
    val emptyButton: Button = Button(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Sizes are in dp, so the user's font scale does not change them.
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        title.setTextColor(Color.parseColor("#333333"))
        title.gravity = Gravity.CENTER
        subTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        subTitle.setTextColor(Color.parseColor("#999999"))
        subTitle.gravity = Gravity.CENTER
        // Stays hidden until setSubTitle is called; no method here hides it again.
        subTitle.visibility = View.GONE
        emptyButton.visibility = View.GONE
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(subTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(emptyButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setTitle(@StringRes resId: Int) {
        title.setText(resId)
    }

    fun setSubTitle(@StringRes resId: Int) {
        subTitle.setText(resId)
        subTitle.visibility = View.VISIBLE
    }

    /** Shows the button and hands its clicks to listener. */
    fun setOnEmptyBtnClickListener(listener: OnClickListener?) {
        emptyButton.setOnClickListener(listener)
        // Passing null clears the click handler and hides the button again.
        emptyButton.visibility = if (listener != null) View.VISIBLE else View.GONE
    }

    /** Puts the content at the top, marginTopDp below the top edge, instead of centring it. */
    fun setMarginTopWithGravityTop(marginTopDp: Int) {
        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        // Converts dp to pixels: 24dp at density 3 gives 72px; only the top padding is replaced.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginTopDp.toFloat(), resources.displayMetrics).toInt()
        setPadding(paddingLeft, px, paddingRight, paddingBottom)
        (layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = Gravity.TOP
            layoutParams = it
        }
    }
}
