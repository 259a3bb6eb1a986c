/*
 * Reports search-result impressions to analytics, with every item logging its position, id and
 * title.
 */
package app.search

import app.R
import app.analytics.EventTracker
import app.analytics.SearchPagingData
import app.salepage.ui.model.SalePage2 as SalePage

class SearchItemImpressionCallback(val resultFragment: SearchResultFragment) : SearchPagingData.ItemClickListener<SalePage> {
    override fun trackItem(item: SalePage, position: Int) {
        val salePage = item as SalePage?

        if (!resultFragment.hasLoadedFirstPage) {
            // The flag is set once per fragment, so only the first tracked item also logs the
            // list-view event.
            resultFragment.hasLoadedFirstPage = true
            EventTracker.trackViewItemList(resultFragment.getString(R.string.fa_search), null, null)
        }

        EventTracker.trackViewItemListContent(position, salePage?.salePageId.toString(), salePage?.title)
    }
}
