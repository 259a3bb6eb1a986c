package app.core.module.shoppingcart.ui.checksalepage.loyaltypoint.holder

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.torlanix.R
import shoppingcart.loyaltypoint.dialog.LoyaltyPointFooterDataWrapper
import shoppingcart.loyaltypoint.dialog.footer.LoyaltyPointFooterListener
import java.math.BigDecimal

/** One look of the cart's points footer, bound to the cart's points offer. */
abstract class LoyaltyPointViewHolder(val view: View, protected val listener: LoyaltyPointFooterListener) {
    abstract fun bind(data: LoyaltyPointFooterDataWrapper)

    /** The title's "?" opens the rules of the points offer. */
    protected fun bindTitle(data: LoyaltyPointFooterDataWrapper) {
        view.findViewById<TextView>(R.id.loyaltyPointTitle).setOnClickListener {
            listener.showDescriptionDialog(data.ruleDescription)
        }
        view.findViewById<TextView>(R.id.loyaltyPointDescription).text = data.customDescription
    }
}

/** Points already redeemed, or points that can't be used: the offer's prompt, no input. */
class LoyaltyPointFooterHolder(view: View, listener: LoyaltyPointFooterListener) : LoyaltyPointViewHolder(view, listener) {
    override fun bind(data: LoyaltyPointFooterDataWrapper) {
        bindTitle(data)
        view.findViewById<TextView>(R.id.loyaltyPointValue).text = data.promptDescription
    }
}

/**
 * Part or all of the points: shows the amount chosen (none yet: the prompt); a tap opens the dialog
 * where the member types the amount.
 */
class LoyaltyPointInputBoxHolder(view: View, listener: LoyaltyPointFooterListener) : LoyaltyPointViewHolder(view, listener) {
    override fun bind(data: LoyaltyPointFooterDataWrapper) {
        bindTitle(data)
        val value = view.findViewById<TextView>(R.id.loyaltyPointValue)
        value.text = if (data.isUsing && data.editableDiscountPrice.signum() > 0) {
            view.context.getString(R.string.shoppingcart_loyalty_point_using,
                data.editablePointsToBeUsed.toPlainString(), data.editableDiscountPrice.toPlainString())
        } else {
            data.promptDescription
        }
        value.setOnClickListener { listener.showLoyaltyPointDialog(data) }
    }
}

/** All the points or none: the box pays the offer's largest amount with points. */
class LoyaltyPointCheckBoxHolder(view: View, listener: LoyaltyPointFooterListener) : LoyaltyPointViewHolder(view, listener) {
    override fun bind(data: LoyaltyPointFooterDataWrapper) {
        bindTitle(data)
        val box = view.findViewById<CheckBox>(R.id.loyaltyPointCheckBox)
        box.text = data.promptDescription
        box.setOnCheckedChangeListener(null)
        box.isChecked = data.isUsing
        box.setOnCheckedChangeListener { _, checked ->
            val unit = if (data.convertRatioDollar.signum() == 0) BigDecimal.ONE else data.convertRatioDollar
            val price = if (checked) data.maxDiscountPrice else BigDecimal.ZERO
            val points = price.multiply(data.convertRatioPoint).divide(unit, 0, java.math.RoundingMode.HALF_EVEN)
            listener.notifyDataChanged(checked, points, price)
        }
    }
}
