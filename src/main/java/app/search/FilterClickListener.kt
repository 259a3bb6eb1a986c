/*
 * Opens the filter dropdown on click. If the order dropdown is open, it closes that first and
 * opens the filter only after the close has finished, so both are never open together.
 */
package app.search

import android.view.View
import com.torlanix.searchview.ui.DropdownLayout

class FilterClickListener(val fragment: SearchResultFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.orderLayout.isOpen) {
            fragment.orderLayout.close(object : DropdownLayout.OnFinishListener {
                override fun onFinish() {
                    fragment.filterLayout.open(null)
                }
            })
        } else {
            fragment.filterLayout.open(null)
        }
    }
}
