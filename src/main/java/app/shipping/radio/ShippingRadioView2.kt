/*
 * ShippingRadioLayout subclass built from a ShippingListView, kept as listView, and a Context,
 * with default attributes passed to the parent. Both of its overrides return without changing the
 * view or storing the listener.
 */
package app.shipping.radio

import android.content.Context
import app.checkout.ShippingRadioWrapper
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shippinglist.ShippingListView

class ShippingRadioView2(val listView: ShippingListView,
                         context: Context): ShippingRadioLayout(context) {
    override fun bind(position: Int, wrapper: ShippingRadioWrapper, list: List<ShopShippingTypeDisplaySettingDetail>?) {
    }

    override fun setOnCheckRadioClickListener(listener: ShippingViewItemClickListener?) {
    }
}
