package app.search

import app.R
import app.analytics.EventTracker
import app.analytics.listing.ItemClickListener
import app.salepage.ui.model.SalePage2 as SalePage

class SearchItemClickListener(val fragment: SearchResultFragment.SearchFragment) : ItemClickListener {
    override fun onItemClick(item: Any, position: Int) {
        // The cast allows null. A null item is still tracked, with the id sent as the string
        // "null".
        val salePage = item as SalePage?

        val resultFragment = fragment.resultFragment
        // The view-list event is sent only once per result fragment. The flag is set on the first
        // click, before tracking.
        if (!resultFragment.hasLoadedFirstPage) {
            resultFragment.hasLoadedFirstPage = true
            EventTracker.trackViewItemList(resultFragment.getString(R.string.fa_search), null, null)
        }

        EventTracker.trackViewItemListContent(position, salePage?.salePageId.toString(), salePage?.title)
    }
}
