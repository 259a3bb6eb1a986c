/*
 * CheckoutRadioLayout subclass built from a CheckoutListView, kept as listView, and a Context. Its
 * bind override performs no work, so binding leaves the view as it is.
 */
package app.checkout.ui

import android.content.Context
import app.checkout.PaymentTypeItem
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutListView

class CheckoutRadioView(val listView: CheckoutListView,
                        context: Context)
    : CheckoutRadioLayout(context) {

    override fun bind(
        position: Int,
        wrapper: PaymentTypeItem,
        list: List<ShopPayTypeDisplaySettingDetail>?
    ) {

    }
}
