/*
 * Abstract RelativeLayout base for shipping option rows. Subclasses render a ShippingRadioWrapper
 * at a list position, with optional display setting details, and accept a click listener.
 */
package app.shipping.radio

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.checkout.ShippingRadioWrapper
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail

abstract class ShippingRadioLayout(context: Context, set: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, set, defStyle) {

    abstract fun bind(position: Int, wrapper: ShippingRadioWrapper, list: List<ShopShippingTypeDisplaySettingDetail>?)

    abstract fun setOnCheckRadioClickListener(listener: ShippingViewItemClickListener?)

}
