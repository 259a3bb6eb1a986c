/*
 * Builds one RadioButton per label and tags each with the LayoutType constant at the same index,
 * so the order of LABELS must match the order of LayoutType's constants. When the checked button
 * changes, the group's listener reads the tag back and passes it to the listener set through
 * setRadioBannerOnClickListener.
 */
package com.torlanix.category.newcategory

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import app.search3.LayoutType

/**
 * The layout switch of a product list: one button per layout (single, double, list), in that
 * order. Checking a button tells the listener its layout.
 */
class RadioBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    interface OnRadioBannerClickListener {
        fun onClick(layoutType: LayoutType)
    }

    private var listener: OnRadioBannerClickListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        for ((index, label) in LABELS.withIndex()) {
            addView(RadioButton(context).apply {
                // A fresh id for each button, since RadioGroup tracks the checked button by its
                // id.
                id = generateViewId()
                text = label
                tag = LayoutType.values()[index]
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        setOnCheckedChangeListener { group, checkedId ->
            val type = group.findViewById<RadioButton>(checkedId)?.tag as? LayoutType
            // A cleared check (id -1) finds no button and reaches no listener, and while no
            // listener is set every check is ignored.
            if (type != null) listener?.onClick(type)
        }
    }

    fun setRadioBannerOnClickListener(listener: OnRadioBannerClickListener?) {
        this.listener = listener
    }

    companion object {
        private val LABELS = arrayOf("Large", "Grid", "List")
    }
}
