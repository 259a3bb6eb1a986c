/*
 * Fills a radio group with one IxroRixRadioButton per filter item and can check either the first
 * button or the button whose item name matches a given string. The group is found lazily through
 * RadioGroupLookup on first use. Every button gets the clickListener that is current when setView
 * runs. The dropdown view and item listener are only stored here.
 */
package com.torlanix.ixrorix.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import app.startup.LayoutResources
import com.torlanix.StyleResources
import app.ixrorix.model.IxroRixFilterItem
import com.torlanix.search.SearchDropdownHost
import com.torlanix.search.SearchDropdownListener
import com.torlanix.search.SearchDropdownView
import app.ixrorix.IxroRixFilterListener as ItemClickListener
import ixrorix.filter.FilterClickListener
import ixrorix.filter.IxroRixRadioButton
import ixrorix.filter.RadioGroupLookup

class IxroRixFilterLayout(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0), SearchDropdownHost, SearchDropdownListener {
    private lateinit var rootView: View

    /**
     * Resolved on first access, so the lookup runs only after init has inflated the layout.
     */
    private val radioGroup: RadioGroup by lazy(RadioGroupLookup(this))

    /**
     * Replacing this after setView leaves the existing buttons with the listener they were given.
     */
    var clickListener: View.OnClickListener = FilterClickListener(this)

    internal var searchDropdownView: SearchDropdownView? = null
    internal var itemClickListener: ItemClickListener? = null

    init {
        // With attachToRoot set to true, inflate returns the parent it attached to, so this field
        // holds the layout itself.
        rootView = LayoutInflater.from(context).inflate(LayoutResources.search_order_layout, this, true)
    }

    /**
     * Does nothing when there are no buttons. The first child must be a IxroRixRadioButton, or
     * the cast throws.
     */
    fun selectFirstRadio() {
        radioGroup.apply {
            if (childCount == 0) {
                return
            }
            val firstRadio = getChildAt(0)
            firstRadio as IxroRixRadioButton
            firstRadio.isChecked = true
        }
    }

    /**
     * Checks only the first button whose item name equals the argument, and leaves the group
     * unchanged if none matches. Buttons with no data never match. Every child must be an
     * IxroRixRadioButton, or the cast throws.
     */
    fun setDefaultCheck(defaultTypeCheck: String) {
        radioGroup.apply {
            val countOfChild = childCount
            for (index in 0 until countOfChild) {
                val radio = getChildAt(index)
                radio as IxroRixRadioButton
                if (radio.getData()?.name == defaultTypeCheck) {
                    radio.isChecked = true
                    break
                }
            }
        }
    }

    override fun setISearchDropdownView(view: SearchDropdownView?) {
        this.searchDropdownView = view
    }

    fun setItemClickListener(listener: ItemClickListener) {
        this.itemClickListener = listener
    }

    override fun onShow() {
    }

    override fun onDismiss() {
    }

    /**
     * Buttons are appended after any existing ones, so calling this twice doubles the list. A null
     * item name becomes empty button text.
     */
    fun setView(filter: List<IxroRixFilterItem>) {
        filter.forEach {
            val radio = IxroRixRadioButton(context, null, StyleResources.OrderRadioButtonStyle)
            radio.setData(it)
            radio.setButtonText(it.name ?: "")
            radio.setOnClickListener(clickListener)
            radioGroup.addView(radio)
        }
    }
}
