/*
 * Writes each checked-state change into the precise flag of the host's current query options.
 */
package app.search.ui

import android.widget.CompoundButton

class PreciseSearchCheckedListener(private val host: PriceFilterView) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // 精準搜尋
        host.queryOptions.value.precise = isChecked
    }

}
