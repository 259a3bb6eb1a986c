package com.torlanix.category.ui

import android.content.Context
import app.core.search.view.SalePageBaseItemCardView
import com.torlanix.R

/** The two-a-row card of a grid list: picture above the texts. */
class SalePageSmallItemCardView(context: Context) : SalePageBaseItemCardView(context, R.layout.salepage_item_card)
