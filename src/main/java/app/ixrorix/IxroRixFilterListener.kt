package app.ixrorix

import app.ixrorix.model.IxroRixFilterItem

/** Told which option of a filter panel was chosen. */
interface IxroRixFilterListener {
    fun onFilterSelected(item: IxroRixFilterItem)
}

/** The list's view model under the name the list screen uses. */
typealias CouponDetailView = IxroRixListViewModel
