package app.ixrorix

import android.view.View
import android.view.ViewTreeObserver
import app.startup.R
import com.torlanix.ixrorix.ui.IxroRixFilterLayout
import com.torlanix.searchview.ui.DropdownLayout

private val DROPDOWNS = intArrayOf(R.id.dropdown_ixrorix_category, R.id.dropdown_ixrorix_brand, R.id.dropdown_ixrorix_height)

private fun IxroRixListFragment.dropdown(id: Int): DropdownLayout? = view?.findViewById(id)

/**
 * Opens one filter's drop-down under the tab bar (a second tap closes it); an open one of the
 * other filters closes first. The panel inside is handed its drop-down so a choice closes it.
 */
open class OpenDropdownListener(private val fragment: IxroRixListFragment, private val dropdownId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        DROPDOWNS.filter { it != dropdownId }.forEach { fragment.dropdown(it)?.close(null) }
        val dropdown = fragment.dropdown(dropdownId) ?: return
        (dropdown.content as? IxroRixFilterLayout)?.setISearchDropdownView(dropdown)
        dropdown.open(null)
    }
}

class OpenCategoryListener(fragment: IxroRixListFragment) : OpenDropdownListener(fragment, R.id.dropdown_ixrorix_category)

class OpenBrandListener(fragment: IxroRixListFragment) : OpenDropdownListener(fragment, R.id.dropdown_ixrorix_brand)

class OpenHeightListener(fragment: IxroRixListFragment) : OpenDropdownListener(fragment, R.id.dropdown_ixrorix_height)

/** Once the tab bar is laid out, the drop-downs open just below it. */
class TabBarPreDrawListener(private val fragment: IxroRixListFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val tabBar = fragment.view?.findViewById<View>(R.id.layout_ixrorix_list_tab) ?: return true
        DROPDOWNS.forEach { fragment.dropdown(it)?.setOffset(tabBar.height) }
        tabBar.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
