/*
 * Tapping the attached view calls the host's clearFilters, whichever view fired.
 */
package app.search.ui

import android.view.View

class OptionsClickListener(private val host: PriceFilterView) : View.OnClickListener {
    override fun onClick(v: View?) {
        host.clearFilters()
    }

}
