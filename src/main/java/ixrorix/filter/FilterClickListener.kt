package ixrorix.filter

import android.view.View
import com.torlanix.searchview.ui.DropdownLayout
import com.torlanix.ixrorix.ui.IxroRixFilterLayout

class FilterClickListener(private val filterLayout: IxroRixFilterLayout) :
    View.OnClickListener {

    // passes the clicked filter to the listener, then closes the dropdown
    override fun onClick(v: View?) {
        // Only attach this to IxroRixRadioButton views whose setData has run; any other view,
        // or unset data, throws.
        filterLayout.itemClickListener?.onFilterSelected((v as IxroRixRadioButton).getData()!!)

        filterLayout.searchDropdownView?.let { (it as DropdownLayout).close(null) }
    }

}
