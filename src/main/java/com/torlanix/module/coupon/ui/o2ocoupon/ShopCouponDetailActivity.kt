/*
 * Hosts ShopCouponDetailFragment, copying the coupon id and the take-direct flag from the
 * navigator extras into the fragment's own argument keys.
 */
package com.torlanix.module.coupon.ui.o2ocoupon

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.activity.BaseFragmentActivity
import app.coupon.detail.ui.ShopCouponDetailFragment

public class ShopCouponDetailActivity : BaseFragmentActivity() {

    override fun createFragment(): Fragment {
        val bundle = intent.extras
        // With no extras, or without these keys, the id falls back to 0 and the flag to false.
        val couponId = bundle?.getInt("com.torlanix.base.utils.navigator.argument.provider.ShopCouponDetailArgumentProvider.couponId", 0) ?: 0
        val isTakeDirect = bundle?.getBoolean("com.torlanix.base.utils.navigator.argument.provider.ShopCouponDetailArgumentProvider.isTakeDirect", false) ?: false
        return ShopCouponDetailFragment().also {
            it.arguments = Bundle().apply {
                putInt("com.torlanix.coupon.couponId", couponId)
                putBoolean("com.torlanix.coupon.istakedirect", isTakeDirect)
            }
        }
    }
}
