/*
 * Hosts CouponProductFragment for one coupon and uses the From extra twice. createFragment
 * forwards it along with the coupon and slave ids. onCreate installs a back listener and tells
 * PromotionDetailTracker whether the screen was reached from the shopping cart.
 */
package com.torlanix.module.coupon.ui.product

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.PromotionDetailTracker
import app.core.activity.BaseFragmentActivity
import app.coupon.item.CouponProductFragment
import app.core.modules.coupon.ui.product.CouponProductNavigationListener

class CouponProductActivity : BaseFragmentActivity() {
    override fun createFragment(): Fragment {
        val bundle = this.intent.extras ?: Bundle()
        // Absent keys give 0 for the coupon and slave ids and null for From.
        val couponId = bundle.getInt("com.torlanix.base.utils.navigator.argument.provider.CouponProductArgumentProvider.CouponId")
        val slaveId = bundle.getLong("com.torlanix.base.utils.navigator.argument.provider.CouponProductArgumentProvider.SlaveId")
        val from = bundle.getString("com.torlanix.base.utils.navigator.argument.provider.CouponProductArgumentProvider.From")

        return CouponProductFragment().also {
            it.arguments = Bundle().apply {
                // Argument keys are read from the fragment instance itself, so the names written
                // here are the fragment's own.
                putLong(it.argKeySlaveId, slaveId)
                putInt(it.argKeyCouponId, couponId)
                putString(it.argKeyFrom, from)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = this.intent.extras ?: Bundle()
        // Here a missing From becomes an empty string, which never matches the cart value.
        val from = bundle.getString("com.torlanix.base.utils.navigator.argument.provider.CouponProductArgumentProvider.From") ?: ""

        if ("arg_from_shopping_cart" == from) {
            setOnBackListener(CouponProductNavigationListener(this))
        }

        PromotionDetailTracker.track(
            this, "arg_from_shopping_cart" == from
        )
    }
}
