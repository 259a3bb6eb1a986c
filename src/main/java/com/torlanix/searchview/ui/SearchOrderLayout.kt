package com.torlanix.searchview.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import app.search3.SalePageOrderType
import app.search3.SearchOrderItem
import app.search3.SearchOrderItemClickListener
import app.search3.SearchOrderType

/**
 * The order panel of a result list: one row per sort order, the chosen one highlighted. A tap
 * chooses the order, tells the listener and closes the dropdown the panel sits in.
 */
class SearchOrderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var listener: SearchOrderItemClickListener? = null
    private val rows = ArrayList<Pair<String, TextView>>()

    init {
        orientation = VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    /**
     * Builds the rows: listType SEARCH_ORDERS (1) lists the search orders, SALE_PAGE_ORDERS the
     * sale-page orders, the curator order only when showCurator.
     */
    fun setup(context: Context?, listType: Int, showCurator: Boolean) {
        val ctx = context ?: getContext()
        removeAllViews()
        rows.clear()
        val items = if (listType == SEARCH_ORDERS) {
            SearchOrderType.values().map { Triple(it.name, it.orderType, it.orderTypeString) }
        } else {
            SalePageOrderType.values()
                .filter { showCurator || it != SalePageOrderType.CURATOR }
                .map { Triple(it.name, it.orderType, it.orderTypeString) }
        }
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, resources.displayMetrics).toInt()
        for ((name, orderType, text) in items) {
            val row = TextView(ctx).apply {
                this.text = text
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    setSelectedOrderType(orderType)
                    (parent.parent as? DropdownLayout)?.close(null)
                    listener?.onOrderItemClick(SearchOrderItem(name, text))
                }
            }
            rows.add(orderType to row)
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setOrderListItemClickListener(listener: SearchOrderItemClickListener?) {
        this.listener = listener
    }

    /** Highlights the row of the given order value. */
    fun setSelectedOrderType(orderType: String?) {
        for ((type, row) in rows) {
            row.isSelected = type == orderType
            row.setTextColor(if (type == orderType) Color.parseColor("#ff5353") else Color.parseColor("#333333"))
        }
    }

    companion object {
        const val SEARCH_ORDERS = 1
        const val SALE_PAGE_ORDERS = 2
    }
}
