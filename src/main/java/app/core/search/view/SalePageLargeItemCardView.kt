package app.core.search.view

import android.content.Context
import app.core.common.widget.card.SalePageImageCardView
import com.torlanix.R

/** The one-a-row card with a full-width picture (or all the page's pictures). */
class SalePageLargeItemCardView(context: Context) : SalePageImageCardView(context, R.layout.salepage_item_card)
