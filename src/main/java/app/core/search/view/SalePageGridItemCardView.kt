package app.core.search.view

import android.content.Context
import com.torlanix.R

/** The list-row card: the picture at the start, the texts beside it. */
class SalePageGridItemCardView(context: Context) : SalePageBaseItemCardView(context, R.layout.salepage_item_card_row)
