/*
 * A search filter panel where the user types a minimum and maximum price, toggles payment and
 * shipping checkboxes and a precise-search checkbox. Checked boxes are tracked in two string sets
 * keyed by each box's tag. setPayAndShippingLiveData and setPriceRangeLiveData each react to a
 * single emission and then stop observing: one builds the checkboxes, the other builds the
 * price-range title. setQueryOptionsLiveData must run before clearFilters or updateQueryOptions,
 * which read the lateinit queryOptions. Its observer writes every SearchOptions value back into
 * the checkboxes and price fields, and updateQueryOptions publishes the current UI state as a new
 * SearchOptions.
 */
package app.search.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.torlanix.base.views.custom.AverageLayout
import com.torlanix.data.model.search.SearchPriceRange

import app.search.FilterSelection
import app.search.SearchOptions
import app.search.TypeForSearch
import app.startup.AppResources
import app.startup.LayoutResources
import app.startup.SearchIdResources
import app.startup.SearchStrings
import app.config.AppSettings
import e.a.d.n.price.PriceFormatHelper
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.text.TextViewUtils
import app.payment.PayType
import app.shipping.ShippingProfileType
import e.a.d.o.livedata.MutableNonNullLiveData
import app.widget.lazyValue

class PriceFilterView(context: Context): LinearLayout(context) {
    /**
     * Inflating with this as root and attachToRoot true adds the layout to this LinearLayout, so
     * the findViewById lookups below search its children.
     */
    private val view: View by lazyValue {
        LayoutInflater.from(context).inflate(LayoutResources.search_filter_main_layout, this, true)
    }

    /**
     * The two price fields are read as raw text by updateQueryOptions, with no parsing or range
     * check here.
     */
    val minPrice: EditText by lazyValue { view.findViewById(SearchIdResources.edt_price_min) }
    val maxPrice: EditText by lazyValue { view.findViewById(SearchIdResources.edt_price_max) }
    private val priceTitle: TextView by lazyValue { view.findViewById(SearchIdResources.tv_search_filter_price) }
    private val payLayout: AverageLayout by lazyValue { view.findViewById(SearchIdResources.search_types_layout) }
    private val shippingLayout: AverageLayout by lazyValue { view.findViewById(SearchIdResources.shipping_types_layout) }
    private val resetText: TextView by lazyValue { view.findViewById(SearchIdResources.reset_text) }

    private val tvPayTypeTitle: TextView by lazyValue { view.findViewById(SearchIdResources.tv_search_filter_paytype) }
    private val tvShippingTypeTitle: TextView by lazyValue { view.findViewById(SearchIdResources.tv_search_filter_shipping) }

    /**
     * These sets hold the typeDef tags of the checked boxes. Being sets, a repeated check of the
     * same tag adds nothing.
     */
    val selectPayTypes: HashSet<String> by lazyValue { HashSet<String>() }
    val selectShippingTypes: HashSet<String> by lazyValue { HashSet<String>() }

    /**
     * Reading this before setQueryOptionsLiveData assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queryOptions: MutableNonNullLiveData<SearchOptions>

    private val preciseSearchCheckBox: AppCompatCheckBox by lazyValue {
        view.findViewById(SearchIdResources.cb_precise_search_enable)
    }

    init {
        // Decimal input is enabled only when the price format has decimal places. Otherwise the
        // fields keep the input type the layout gives them.
        if (PriceFormatHelper.getInstance().priceFormat.decimalPlaces > 0) {
            minPrice.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
            maxPrice.inputType = InputType.TYPE_CLASS_NUMBER or
                    InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        resetText.setOnClickListener { clearFilters() }

        // The initial state is set before the listener is attached, so this assignment does not
        // fire PreciseSearchCheckedListener.
        preciseSearchCheckBox.isChecked = AppSettings.enableFooterLinks
        preciseSearchCheckBox.setOnCheckedChangeListener(PreciseSearchCheckedListener(this))
    }

    // 付款或物流篩選產生的checkbox view
    private fun createFilterCheckBox(type: TypeForSearch): CheckBox {
        // The button drawable is made transparent, so only the background and text colour show the
        // checked state. The tag stores typeDef, which the listeners and the queryOptions observer
        // read back to match SearchOptions entries.
        val checkBox = AppCompatCheckBox(context)
        val paddingLeft = NavigationHelper.dpToPx(8f, resources.displayMetrics)
        val paddingTop = NavigationHelper.dpToPx(2f, resources.displayMetrics)
        val paddingRight = NavigationHelper.dpToPx(8f, resources.displayMetrics)
        val paddingBottom = NavigationHelper.dpToPx(2f, resources.displayMetrics)
        checkBox.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        checkBox.setCompoundDrawables(null, null, null, null)
        checkBox.setButtonDrawable(android.R.color.transparent)
        checkBox.gravity = Gravity.CENTER
        checkBox.maxLines = 2
        checkBox.ellipsize = TextUtils.TruncateAt.END
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        checkBox.text = type.typeDesc
        checkBox.tag = type.typeDef

        //update theme
        if (ButtonThemer.getInstance().isThemeEnabled()) {
            val bgDrawable = ButtonThemer.getInstance().getCheckBackground(context)
            val wrapDrawable = TextViewUtils.getFilterCheckDrawable(context, bgDrawable)
            checkBox.background = wrapDrawable
            // ColorStateList takes the first matching state: checked boxes get the checked text
            // colour, and the empty state array matches every other case.
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            val colors = intArrayOf(ButtonThemer.getInstance().getCheckedTextColor(), ButtonThemer.getInstance().getTextColor(Color.parseColor("#4A4E5C")))
            checkBox.setTextColor(ColorStateList(states, colors))
        } else {
            // If the drawable is null, the box keeps its default background.
            resources.getDrawable(AppResources.btn_filter_check_backgroung)?.let {
                val wrapDrawable = TextViewUtils.getFilterCheckDrawable(context, it)
                checkBox.background = wrapDrawable
            }
        }
        val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                NavigationHelper.dpToPx(42f, resources.displayMetrics))
        checkBox.layoutParams = layoutParams
        return checkBox
    }

    /**
     * One listener serves every pay checkbox. It also fires when clearFilters or the queryOptions
     * observer sets isChecked in code, which keeps selectPayTypes in step with the boxes.
     */
    private val payCheckedListener = CompoundButton.OnCheckedChangeListener { view, isChecked ->
        val tag = view.tag.toString()
        if (isChecked) selectPayTypes.add(tag) else selectPayTypes.remove(tag)
    }

    private val shippingCheckedListener = CompoundButton.OnCheckedChangeListener { view, isChecked ->
        val tag = view.tag.toString()
        if (isChecked) selectShippingTypes.add(tag) else selectShippingTypes.remove(tag)
    }

    /**
     * The set* methods observe LiveData through this, so creating the view with a context that is
     * not a LifecycleOwner makes them throw IllegalStateException.
     */
    private fun getLifecycleOwner() :LifecycleOwner {
        return if (context is LifecycleOwner) {
            context as LifecycleOwner
        } else {
            throw IllegalStateException("return context should always be LifecycleOwners in view")
        }
    }

    @VisibleForTesting
    fun clearFilters() {
        // filter layout UI update
        queryOptions.apply {
            // Only keyword, orderBy and scope are carried over, with isFilterApplied false; every
            // other constructor parameter takes its default. Assigning value runs the queryOptions
            // observer, which re-syncs the boxes before the explicit resets below.
            val options = value
            value = SearchOptions(options.keyword, options.orderBy, options.scope, isFilterApplied = false)
        }
        minPrice.setText("")
        maxPrice.setText("")
        selectPayTypes.clear()
        selectShippingTypes.clear()
        // Unlike the assignment in init, this one fires the listener attached there.
        preciseSearchCheckBox.isChecked = false
        // Unchecking each box fires the pay or shipping listener, which removes the tag from sets
        // that are already empty. The cast throws ClassCastException if a child is not a CheckBox.
        for (j in 0 until payLayout.childCount) {
            val payCheckBox = payLayout.getChildAt(j) as CheckBox
            payCheckBox.isChecked = false
        }
        for (j in 0 until shippingLayout.childCount) {
            val shippingCheckBox = shippingLayout.getChildAt(j) as CheckBox
            shippingCheckBox.isChecked = false
        }
    }

    fun updateQueryOptions(){
        // A blank field yields an empty string.
        val min = minPrice.text.toString()
        val max = maxPrice.text.toString()
        // The local name shadows the property, so the last line uses this to publish the edited
        // copy. Publishing also runs the observer registered in setQueryOptionsLiveData.
        val queryOptions = queryOptions.value.duplicate()
        queryOptions.minPrice = min
        queryOptions.maxPrice = max

        queryOptions.payTypes.clear()
        queryOptions.payTypes.addAll(selectPayTypes)
        queryOptions.shippingTypes.clear()
        queryOptions.shippingTypes.addAll(selectShippingTypes)
        this.queryOptions.value = queryOptions
    }

    fun setPayAndShippingLiveData(liveData: LiveData<FilterSelection>) {
        // The observer removes itself after its first call, so the checkboxes are built once and
        // later emissions are ignored.
        liveData.observe(getLifecycleOwner(), object : Observer<FilterSelection> {
            override fun onChanged(selection: FilterSelection) {
                payLayout.removeAllViews()
                shippingLayout.removeAllViews()
                if (selection.payTypes.isNotEmpty()) {
                    // Each entry gets a box only if its typeDef contains some PayType name as a
                    // substring. The break stops after the first match, so an entry yields at most
                    // one box even when several names match. Entries with a null typeDef or no
                    // match are skipped.
                    selection.payTypes.forEach { payType ->
                        for (type in PayType.values()) {
                            val typeDef = payType.typeDef
                            if (typeDef != null && typeDef.contains(type.name)) {
                                val payCheckBox = createFilterCheckBox(payType).apply {
                                    setOnCheckedChangeListener(payCheckedListener)
                                }
                                payLayout.addView(payCheckBox)
                                break
                            }
                        }
                    }
                } else {
                    // The title is hidden when no pay types arrive. Because the observer runs
                    // once, it is not shown again.
                    tvPayTypeTitle.visibility = View.GONE
                }
                if (selection.shippingTypes.isNotEmpty()) {
                    selection.shippingTypes.forEach { shippingType ->
                        for (type in ShippingProfileType.values()) {
                            val typeDef = shippingType.typeDef
                            // Only a typeDef exactly equal to the CashOnDelivery name is left out.
                            // A typeDef that merely contains that name, plus other text, still
                            // gets a box.
                            if (typeDef != null && typeDef.contains(type.name) && typeDef != ShippingProfileType.CashOnDelivery.name) {
                                val shippingCheckBox = createFilterCheckBox(shippingType).apply {
                                    setOnCheckedChangeListener(shippingCheckedListener)
                                }
                                shippingLayout.addView(shippingCheckBox)
                                break
                            }
                        }
                    }
                } else {
                    tvShippingTypeTitle.visibility = View.GONE
                }
                liveData.removeObserver(this)
            }
        })
    }

    fun setPriceRangeLiveData(liveData: LiveData<SearchPriceRange>) {
        liveData.observe(getLifecycleOwner(), object : Observer<SearchPriceRange> {
            override fun onChanged(priceRange: SearchPriceRange) {
                // The title is three separately coloured parts: a prefix, the formatted min and
                // max inserted into the range string, and a postfix.
                val titleString = resources.getString(SearchStrings.search_price_range_1)
                val ssb = SpannableString(titleString)
                val minString = PriceFormatHelper.formatter(priceRange.Min).apply {
                    compact = true }
                val maxString = PriceFormatHelper.formatter(priceRange.Max).apply {
                    compact = true }
                val rangeString = resources.getString(SearchStrings.search_price_range_2, minString.toString(), maxString.toString())
                val ssbRange = SpannableString(rangeString)
                val rangePostfixString = resources.getString(SearchStrings.search_price_range_3)
                val postFixRange = SpannableString(rangePostfixString)

                var color = ButtonThemer.getInstance().getTextColor(Color.parseColor("#999999"))
                // Each span covers its whole string, and TextUtils.concat keeps those spans in the
                // combined CharSequence.
                ssb.setSpan(ForegroundColorSpan(color), 0, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                color = ButtonThemer.getInstance().getHighlightColor(Color.parseColor("#ff5353"))
                ssbRange.setSpan(ForegroundColorSpan(color), 0, ssbRange.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                color = ButtonThemer.getInstance().getTextColor(Color.parseColor("#999999"))
                postFixRange.setSpan(ForegroundColorSpan(color), 0, postFixRange.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                priceTitle.text = TextUtils.concat(ssb, ssbRange, postFixRange)

                // Like the pay and shipping observer, this one runs for a single emission only.
                liveData.removeObserver(this)
            }
        })
    }

    /**
     * Boxes are matched to the options by their tag string, and setting isChecked fires the
     * listeners, so the selection sets end up mirroring searchOptions. If no boxes exist yet, the
     * loops do nothing. A null minPrice or maxPrice clears its field through orEmpty.
     */
    fun setQueryOptionsLiveData(queryOptions: MutableNonNullLiveData<SearchOptions>) {
        this.queryOptions = queryOptions
        queryOptions.observe(getLifecycleOwner(), Observer { searchOptions: SearchOptions ->
            for (j in 0 until payLayout.childCount) {
                val payCheckBox = payLayout.getChildAt(j) as CheckBox
                payCheckBox.isChecked = searchOptions.payTypes.contains(payCheckBox.tag.toString())
            }
            for (j in 0 until shippingLayout.childCount) {
                val shippingCheckBox = shippingLayout.getChildAt(j) as CheckBox
                shippingCheckBox.isChecked = searchOptions.shippingTypes.contains(shippingCheckBox.tag.toString())
            }
            minPrice.setText(searchOptions.minPrice.orEmpty())
            maxPrice.setText(searchOptions.maxPrice.orEmpty())
        })
    }

}
