/*
 * Builds the search filter panel in code: a scrolling column holding a category radio list and a
 * PriceFilterView, with the apply button fixed below it. The owner hands in the view model, the
 * submit listener and the LiveData sources. Price, pay and shipping data go straight on to
 * PriceFilterView, while the category groups are observed here and turned into radio buttons. On
 * apply, the price view writes its part first, then the checked category and the applied flag go
 * into the view model's query options, the enclosing DropdownLayout closes, and only then is the
 * listener told.
 */
package com.torlanix.searchview.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.R
import app.search.FilterGroup
import app.search.FilterSelection
import app.search.SearchOptions
import app.search.SearchViewModel
import app.search.ui.PriceFilterView
import app.search2.SearchFilterSubmitListener
import com.torlanix.data.model.search.SearchPriceRange
import e.a.d.o.livedata.MutableNonNullLiveData

/**
 * The filter panel of the search results: the categories of the results, then the price range,
 * pay and shipping types (PriceFilterView), and an apply button that writes the choices into the
 * query options, tells the submit listener and closes the dropdown.
 */
class SearchFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val categoryGroup = RadioGroup(context)
    private val priceFilterView = PriceFilterView(context)
    private val applyButton = Button(context)
    private var viewModel: SearchViewModel? = null
    private var submitListener: SearchFilterSubmitListener? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
        val scroll = ScrollView(context)
        val body = LinearLayout(context).apply { orientation = VERTICAL }
        body.addView(categoryGroup, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        body.addView(priceFilterView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        scroll.addView(body)
        // Height 0 with weight 1 lets the scroll area take the space the button leaves, so the
        // button stays on screen however long the list grows.
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        applyButton.setText(R.string.search_filter_apply)
        applyButton.setOnClickListener { submit() }
        addView(applyButton, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setSearchResultViewModel(viewModel: SearchViewModel) {
        this.viewModel = viewModel
    }

    fun setSearchFilterSubmitListener(listener: SearchFilterSubmitListener?) {
        submitListener = listener
    }

    fun setPriceRangeLiveData(liveData: LiveData<SearchPriceRange>) {
        priceFilterView.setPriceRangeLiveData(liveData)
    }

    fun setQueryOptionsLiveData(queryOptions: MutableNonNullLiveData<SearchOptions>) {
        priceFilterView.setQueryOptionsLiveData(queryOptions)
    }

    fun setPayAndShippingLiveData(liveData: LiveData<FilterSelection>) {
        priceFilterView.setPayAndShippingLiveData(liveData)
    }

    /** Lists the categories (sub-categories indented) with "all" first. */
    fun setCategoriesLiveData(liveData: LiveData<List<FilterGroup>>) {
        // The context must be a LifecycleOwner, such as the hosting activity, or this cast throws;
        // each emission clears the buttons and rebuilds them.
        liveData.observe(context as LifecycleOwner, Observer { groups ->
            categoryGroup.removeAllViews()
            // A null or empty list leaves the group empty, with no "all" row either.
            if (groups.isNullOrEmpty()) return@Observer
            // The category already in the query options decides which row starts checked; a null
            // one matches the "all" row, whose id is null.
            val selected = viewModel?.queryOptions?.categoryId
            addCategory(null, context.getString(R.string.search_filter_all_categories), 0, selected)
            for (group in groups) {
                addCategory(group.id, group.name, 0, selected)
                for (child in group.children) addCategory(child.id, child.name, 1, selected)
            }
        })
    }

    private fun addCategory(id: Int?, name: String, level: Int, selected: Int?) {
        // Level 0 gets no indent and level 1 gets 16dp in pixels, so on a screen of density 2.0 a
        // sub-category is pushed in by 32px.
        val indent = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f * level, resources.displayMetrics).toInt()
        val button = RadioButton(context).apply {
            text = name
            // The tag carries the category id, or null for "all", and submit reads it back.
            tag = id
            setPadding(paddingLeft + indent, paddingTop, paddingRight, paddingBottom)
        }
        categoryGroup.addView(button)
        // The group gives each button an id as it is added.
        if (id == selected) categoryGroup.check(button.id)
    }

    private fun submit() {
        // Runs first, so the price, pay and shipping choices are in the query options before the
        // category and the applied flag are set.
        priceFilterView.updateQueryOptions()
        // With nothing checked, the id is -1, no view is found, and the category below becomes
        // null.
        val checked = categoryGroup.findViewById<RadioButton>(categoryGroup.checkedRadioButtonId)
        viewModel?.queryOptions?.let {
            // A checked "all" row has a null tag, so choosing it clears the category.
            it.categoryId = checked?.tag as? Int
            it.isFilterApplied = true
        }
        (parent as? DropdownLayout)?.close(null)
        submitListener?.onFilterSubmit()
    }
}
