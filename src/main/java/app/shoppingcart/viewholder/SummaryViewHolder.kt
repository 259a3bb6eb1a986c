/*
 * Fills the cart's price summary from a ShoppingCartDataItem: item total, membership, promotion,
 * e-coupon and loyalty point discount rows, sale page count, member card name and payable
 * subtotal. The currency note and the payment colour are set once in the constructor, and
 * everything else is recomputed on each bind. Holders are recycled, so each optional row has its
 * visibility set in both branches; otherwise a row shown for one cart would stay visible for the
 * next. Discount amounts go through bindDiscountRow, which makes the row visible and formats the
 * value.
 */
package app.shoppingcart.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.config.AppSettings
import app.core.list.ShoppingCartItem as CouponDetailView
import app.download.CurrencyUtils
import e.a.d.n.price.PriceFormatHelper as PriceFormatFactory
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.main.module.shoppingcart.R
import app.shoppingcart.checkout.ShoppingCartDataItem
import app.shoppingcart.base.BaseHolder
import java.math.BigDecimal

@SuppressLint("StringFormatInvalid")
class SummaryViewHolder(
        itemView: View
) : BaseHolder<CouponDetailView>(itemView) {

    private val totalPriceTextView: TextView = itemView.findViewById(R.id.sale_item_totalprice)

    private val discountSummaryTextView: TextView = itemView.findViewById(R.id.discount_summary)
    private val ecouponSummaryTextView: TextView = itemView.findViewById(R.id.ecoupon_summary)

    private val salePageCountTextView: TextView = itemView.findViewById(R.id.summary_salepage_count)
    private val totalPaymentTextView: TextView = itemView.findViewById(R.id.summary_totalpayment)
    private val memberLevelTextView: TextView = itemView.findViewById(R.id.member_level)
    private val memberLevelNameTextView: TextView = itemView.findViewById(R.id.member_level_name)
    private val memberDiscountSummaryTextView: TextView = itemView.findViewById(R.id.member_discount_summary)
    private val loyaltyPointSummaryTextView: TextView = itemView.findViewById(R.id.loyalty_point_summary)

    private val discountLayout: RelativeLayout = itemView.findViewById(R.id.discount_layout)
    private val ecouponLayout: RelativeLayout = itemView.findViewById(R.id.ecoupon_layout)
    private val loyaltyPointLayout: RelativeLayout = itemView.findViewById(R.id.loyalty_point_layout)
    private val memberDiscountLayout: RelativeLayout = itemView.findViewById(R.id.member_discount_layout)

    private val payNtdText: TextView = itemView.findViewById(R.id.check_salepage_summary_currency_desc)

    init {
        payNtdText.text = itemView.context.getString(R.string.shopping_cart_pay_use_ntd, CurrencyUtils.getCurrencyName())
        // Tapping the currency note opens an OK dialog with the longer currency explanation.
        payNtdText.setOnClickListener(DetailClickListener(itemView))

        // The colour is whatever ButtonThemer returns when given the regular red resource colour,
        // resolved once per holder.
        totalPaymentTextView.setTextColor(ButtonThemer.getInstance().getThemeColor(ContextCompat.getColor(itemView.context, R.color.cms_color_regularRed)))
    }

    override fun bind(entity: CouponDetailView) {

        val data = entity as ShoppingCartDataItem

        val totalPrice = PriceFormatFactory.create(data.shoppingCartData.totalPrice)
        totalPrice.showSymbol = true
        totalPriceTextView.text = totalPrice.toString()

        val cartData = data.shoppingCartData
        val memberTierPromotionDiscount = cartData.memberTierPromotionDiscount
        // A discount row appears only for an amount below zero: -50 shows it, and 0 or a positive
        // value hides it. This value has no null fallback, unlike the promotion discount below.
        if (memberTierPromotionDiscount < BigDecimal.ZERO) {

            bindDiscountRow(
                    memberDiscountLayout,
                    memberDiscountSummaryTextView,
                    memberTierPromotionDiscount)

            memberLevelNameTextView.text = itemView.context.getString(R.string.shopping_cart_summary_membership_discount)
        } else {
            memberDiscountLayout.visibility = View.GONE
        }

        // A null promotion discount counts as zero, so the row is hidden.
        val normalPromotionDiscount = cartData.normalPromotionDiscount ?: BigDecimal.ZERO
        if (normalPromotionDiscount < BigDecimal.ZERO) {

            bindDiscountRow(discountLayout, discountSummaryTextView, normalPromotionDiscount)

        } else {
            discountLayout.visibility = View.GONE
        }

        // && binds tighter than ||, so the row hides when there is no active code and the coupon
        // list is empty, or whenever selectedECouponSlaveId is 0. For example, an active code with
        // id 0 hides it, while no active code, one coupon and id 5 shows it.
        if (!cartData.hasActiveEcouponCode && cartData.eCouponCouponDetailList.size <= 0 || cartData.selectedECouponSlaveId == 0L) {
            ecouponLayout.visibility = View.GONE
        } else {
            bindDiscountRow(ecouponLayout, ecouponSummaryTextView, cartData.eCouponDiscount)
        }

        val loyaltyPoint = cartData.loyaltyPoint

        // The row appears if either flag reports points pay in use, and a null loyaltyPoint counts
        // as not using it. Unlike the rows above, the sign of the amount is not checked here.
        if (!data.isPointsPayUsed() && loyaltyPoint?.isUsingPointsPay != true) {
            loyaltyPointLayout.visibility = View.GONE

        } else {

            // Example: a totalDiscount of -30 and a checkoutDiscountPrice of -20 give -50 when
            // isPointsPayUsed() is true. When the row is shown through isUsingPointsPay alone, the
            // result is -30.
            var loyaltyPointDiscount: BigDecimal = loyaltyPoint?.totalPointsPay?.totalDiscount
                    ?: BigDecimal.ZERO

            if (data.isPointsPayUsed()) {
                val checkOutPriceDiscount: BigDecimal = loyaltyPoint?.checkoutDiscountPrice ?: BigDecimal.ZERO
                loyaltyPointDiscount = loyaltyPointDiscount.add(checkOutPriceDiscount)
            }

            bindDiscountRow(loyaltyPointLayout, loyaltyPointSummaryTextView, loyaltyPointDiscount)
        }

        val salePageCount = cartData.salePageCount
        // A count of zero keeps the label's space but hides it
        if (salePageCount != null && salePageCount.toInt() != 0) {
            salePageCountTextView.visibility = View.VISIBLE
            salePageCountTextView.text = itemView.context.getString(R.string.shoppingcart_shipping_qty_product, salePageCount.toString())
        } else {
            salePageCountTextView.visibility = View.INVISIBLE
        }

        // The member card name is read only when hasCrmShopContract() is true.
        if (cartData.hasCrmShopContract()) {
            memberLevelTextView.visibility = View.VISIBLE
            memberLevelTextView.text = cartData.crmMemberTier.crmShopMemberCardName
        } else {
            memberLevelTextView.visibility = View.GONE
        }

        /* set total payment */
        val totalPayment = PriceFormatFactory.create(cartData.subTotalPayment)
        totalPayment.showSymbol = true
        totalPaymentTextView.text = totalPayment.toString()

        // This only hides the note. No branch of bind sets it visible again, so the holder keeps
        // this state for later binds.
        if (AppSettings.enableGuestCheckout.value == true) {
            payNtdText.visibility = View.GONE
        }
    }

    private class DetailClickListener internal constructor(private val view: View) : View.OnClickListener {

        /**
         * Uses the context of the holder's root view, captured at construction, rather than the
         * clicked view.
         */
        override fun onClick(v: View) {
            NavigationHelper.showOkDialog(view.context, view.context.getString(R.string.shopping_cart_pay_use_ntd_detail, CurrencyUtils.getCurrencyName()), null)
        }
    }

    /**
     * Makes the row visible and writes the amount with sign display off and decimals and currency
     * symbol on, so callers handle only the hidden case themselves.
     */
    private fun bindDiscountRow(layout: RelativeLayout, view: TextView, decimal: BigDecimal) {
        layout.visibility = View.VISIBLE
        val priceFormatHelper = PriceFormatFactory.create(decimal)
        priceFormatHelper.showSign = false
        priceFormatHelper.showDecimal = true
        priceFormatHelper.showSymbol = true
        view.text = priceFormatHelper.toString()
    }
}
