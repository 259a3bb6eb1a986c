package com.torlanix.ixrorix.viewholder

import androidx.recyclerview.widget.GridLayoutManager

/** The IxroRix grid (two columns): the count header in the first row takes the whole row, each work one cell. */
class IxroRixSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position == 0) 2 else 1
}
