/*
 * ConstraintLayout subclass with no behavior of its own, built from layout attributes with default
 * style attribute zero.
 */
package com.torlanix.module.coupon.ui.o2ocoupon

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class CouponCodeBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0)
