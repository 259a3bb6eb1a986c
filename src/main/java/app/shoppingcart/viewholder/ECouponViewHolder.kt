/*
 * Fills one coupon row of the cart from an ECouponItem. Each bind first restores the default
 * colours, visibility and enabled state, then the item's group picks the texts, the colours and
 * whether the row can be tapped. Only the ENABLE_COUPON group formats amounts. It builds a
 * use-coupon line from either a percentage or a currency price, and a discount line from the
 * item's minAmount, with the coupon's maximum-discount text in front when the limit is not zero.
 * Every bind ends by attaching a click listener that calls back into this holder's
 * PromotionListener, and the row delivers that click only while it stays enabled.
 */
package app.shoppingcart.viewholder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import e.a.d.n.price.PriceFormatHelper
import app.shophome.mapper.CouponDiscountUtils
import app.shoppingcart.checkout.ECouponType as PromotionDetailGroup
import app.shoppingcart.base.BaseHolder
import app.shoppingcart.checkout.CartAdapter.PromotionListener
import com.torlanix.data.model.ecoupon.ECouponCouponDetail
import com.torlanix.module.shoppingcart.R
import java.math.BigDecimal

class ECouponViewHolder(itemView: View, listener: PromotionListener) :
    BaseHolder<ECouponItem>(itemView) {

    /**
     * Read by ECouponClickListener when a click happens, not when the listener is created, so
     * setting this to null stops callbacks from rows already bound.
     */
    internal var listener: PromotionListener? = listener
    private val useTitle: TextView = itemView.findViewById(R.id.ecoupon_use_title)
    private val discountTitle: TextView =
        itemView.findViewById(R.id.ecoupon_discount_title)
    private val rootLayout: RelativeLayout = itemView.findViewById(R.id.ecoupon_root_layout)


    override fun bind(wrapper: ECouponItem) {
        val coupon = wrapper.coupon
        // These defaults run before the group switch on every bind; without them a recycled holder
        // last bound as INVALID_COUPON would keep a hidden use title and a disabled row.
        discountTitle.setTextColor(Color.parseColor("#9b9b9b"))
        useTitle.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.cms_color_regularBlue
            )
        )
        useTitle.visibility = View.VISIBLE
        discountTitle.visibility = View.VISIBLE
        rootLayout.isEnabled = true

        // A null group is handled together with DISABLE_COUPON, so bind never fails on a missing
        // group.
        when (wrapper.group) {
            // Unlike INVALID_COUPON, which shows the same discount text, this group keeps the use
            // title visible and the row tappable.
            PromotionDetailGroup.CODE_COUPON -> {
                useTitle.text = itemView.context.getString(R.string.shoppingcart_code_ecoupon)
                discountTitle.visibility = View.VISIBLE
                discountTitle.text =
                    itemView.context.getString(R.string.shopping_cart_all_cannot_use_now)
                discountTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cms_color_black
                    )
                )
            }

            PromotionDetailGroup.INVALID_COUPON -> {
                discountTitle.visibility = View.VISIBLE
                discountTitle.text =
                    itemView.context.getString(R.string.shopping_cart_all_cannot_use_now)
                discountTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cms_color_black
                    )
                )
                useTitle.visibility = View.INVISIBLE
                rootLayout.isEnabled = false
            }

            // The use title keeps whatever text it had but is INVISIBLE, so it still takes up its
            // space in the layout.
            PromotionDetailGroup.COUPON_ALL_EXCLUDES_SALEPAGE -> {
                discountTitle.text =
                    itemView.context.getString(R.string.shopping_cart_all_products_exclude_ecoupon)
                discountTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.cms_color_black
                    )
                )
                discountTitle.visibility = View.VISIBLE
                useTitle.visibility = View.INVISIBLE
                rootLayout.isEnabled = false
            }

            PromotionDetailGroup.DISABLE_COUPON, null -> {
                //Clear text left over from a recycled row
                useTitle.text = ""
                discountTitle.text = ""
            }

            PromotionDetailGroup.ENABLE_COUPON -> {
                val discountTypeDef = coupon.DiscountTypeDef
                val useCopuon: String
                // A null DiscountTypeDef falls to the price branch, so DiscountPercent is shown
                // only for a non-null type that isPercentDiscount accepts; every other case shows
                // DiscountPrice with a currency symbol.
                if (discountTypeDef != null && CouponDiscountUtils.isPercentDiscount(discountTypeDef)) {
                    useCopuon = itemView.context.getString(
                        R.string.shoppingcart_use_ecoupon_percent,
                        CouponDiscountUtils.getDiscountPercentText(
                            itemView.context,
                            coupon.DiscountPercent
                        )
                    )
                } else {
                    val priceFormatter = PriceFormatHelper.format(coupon.DiscountPrice)
                    priceFormatter.withCurrencySymbol = true
                    useCopuon = itemView.context.getString(
                        R.string.shoppingcart_use_ecoupon,
                        priceFormatter.toString()
                    )
                }
                useTitle.text = useCopuon
                val format = itemView.context.getString(R.string.shoppingcart_ecoupon_discount)
                // Fills the cart's coupon discount into the discount template. With the currency symbol on,
                // it reads as a price rather than a bare number.
                val amountFormatter = PriceFormatHelper.format(wrapper.minAmount)
                amountFormatter.applyDefaultFormat()
                amountFormatter.withCurrencySymbol = true
                val amount = amountFormatter.toString()
                val discountText = String.format(format, amount)
                val discount = SpannableString(discountText)
                // The span runs from 0 to the text length, so the whole discount line is black,
                // overriding the grey default set at the top.
                val black = ContextCompat.getColor(itemView.context, R.color.cms_color_black)
                discount.setSpan(
                    ForegroundColorSpan(black),
                    0,
                    discountText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                discountTitle.visibility = View.VISIBLE
                // compareTo ignores scale where equals would not: a limit of 0.00 compares equal
                // to ZERO, so any zero limit skips the prefix and only a non-zero limit adds it.
                if (coupon.eCouponMaxDiscountLimit.compareTo(BigDecimal.ZERO) != 0) {

                    val discountLimit = String.format(
                        itemView.context.getString(R.string.shoppingcart_ecoupon_discount_max_limit_percent),
                        CouponDiscountUtils.getMaxDiscountLimitText(itemView.context, coupon)
                    )

                    // The maximum-limit text comes first, then the discount text.
                    // TextUtils.concat keeps the colour span on the second part.
                    discountTitle.text = TextUtils.concat(
                        discountLimit, discount
                    )
                } else {
                    discountTitle.text = discount
                }
            }

            // GONE rather than INVISIBLE, so the hidden discount line takes no space.
            PromotionDetailGroup.EMPTY_COUPON -> {
                discountTitle.visibility = View.GONE
                useTitle.text = itemView.context.getString(R.string.shoppingcart_code_ecoupon)
            }

            PromotionDetailGroup.GROUP_NOT_USE -> {
                discountTitle.visibility = View.GONE
                useTitle.text = itemView.context.getString(R.string.shoppingcart_not_use_ecoupon)
            }
        }

        // A fresh listener is attached on each bind; rows disabled above keep it but deliver no
        // clicks.
        rootLayout.setOnClickListener(ECouponClickListener(this))
    }
}
