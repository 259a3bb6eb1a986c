/*
 * Opens the order dropdown on click. If the filter dropdown is open, it closes that first and
 * opens the order only after the close has finished, so both are never open together.
 */
package app.search

import android.view.View
import com.torlanix.searchview.ui.DropdownLayout

class OrderClickListener(val fragment: SearchResultFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.filterLayout.isOpen) {
            fragment.filterLayout.close(object : DropdownLayout.OnFinishListener {
                override fun onFinish() {
                    fragment.orderLayout.open(null)
                }
            })
        } else {
            fragment.orderLayout.open(null)
        }
    }
}
