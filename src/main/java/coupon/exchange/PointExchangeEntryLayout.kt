/*
 * Shows or hides the point-exchange entry when told to through PointExchangeEntryView. It inflates
 * its own layout and wires the redeem text to PointExchangeClickListener.
 */
package coupon.exchange

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import app.coupon.filter.R
import helper.LoginHelper

class PointExchangeEntryLayout(context: Context) : LinearLayout(context, null, 0), PointExchangeEntryView {
    private val layout by LoginHelper.lazyView<LinearLayout>(this, R.id.coupon_exchange_entry_layout)
    private val gotoRedeemView by LoginHelper.lazyView<TextView>(this, R.id.coupon_exchange_entry_goto_redeem)

    init {
        orientation = VERTICAL
        inflate(context, R.layout.coupon_exchange_entry, this)
        gotoRedeemView.setOnClickListener(PointExchangeClickListener(context))
    }

    override fun setPresenter(presenter: PointExchangeEntryContract) {

    }

    /**
     * Changes the inner entry layout, not this LinearLayout itself.
     */
    override fun show() {
        layout.visibility = VISIBLE
    }

    /**
     * GONE takes the entry out of layout, so it also gives up its space instead of leaving a blank
     * area.
     */
    override fun hide() {
        layout.visibility = GONE
    }
}
