/*
 * Cart list item holding a gift coupon count. Its item type is fixed at 24 and its span size is 14
 * dp converted to pixels.
 */
package app.shoppingcart.viewholder

import app.startup.AppContextHolder
import app.core.list.ShoppingCartItem as CouponDetailView
import app.ui.navigation.NavigationHelper

class GiftCouponCount(val count: Int) : CouponDetailView {

    override fun getItemType(): Int {
        return 24
    }

    override fun getSpanSize(): Int {
        return NavigationHelper.dpToPx(14f, AppContextHolder.getAppResources().displayMetrics)
    }
}
