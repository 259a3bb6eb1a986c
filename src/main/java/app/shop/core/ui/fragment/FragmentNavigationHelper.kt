package app.shop.core.ui.fragment

import android.app.Activity
import android.content.Intent
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity

/**
 * Opens the cart steps' screens that run in their own activity.
 */
object FragmentNavigationHelper {

    /** The other delivery options of the checkout's shipping row at this position (J33). */
    @JvmStatic
    fun openOtherOption(activity: Activity?, position: Int) {
        activity ?: return
        val intent = Intent(activity, ShoppingCartDeliveryOtherOptionActivity::class.java)
        intent.putExtra(
            "com.torlanix.base.utils.navigator.argument.provider.ShoppingCartDeliveryOtherOptionArgumentProvider.position",
            position
        )
        activity.startActivity(intent)
    }
}
