/*
 * A function object that looks up the host's precise-search checkbox by id on each call and casts
 * it.
 */
package app.search.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.R

class PreciseCheckBoxProvider(private val host: PriceFilterView) : (() -> AppCompatCheckBox) {
    override fun invoke () : AppCompatCheckBox = host.findViewById<View>(R.id.precise_search_checkbox) as AppCompatCheckBox
}
