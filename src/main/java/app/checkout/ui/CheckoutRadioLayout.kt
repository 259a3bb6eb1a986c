/*
 * Abstract RelativeLayout base for payment rows. Subclasses implement bind to render one
 * PaymentTypeItem at a list position, with an optional, possibly null, list of pay type display
 * setting details.
 */
package app.checkout.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.checkout.PaymentTypeItem
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail

abstract class CheckoutRadioLayout(context: Context,
                                   set: AttributeSet? = null,
                                   defStyle: Int = 0)
    : RelativeLayout(context, set, defStyle) {

    abstract fun bind(
        position: Int,
        wrapper: PaymentTypeItem,
        list: List<ShopPayTypeDisplaySettingDetail>?
    )

}
