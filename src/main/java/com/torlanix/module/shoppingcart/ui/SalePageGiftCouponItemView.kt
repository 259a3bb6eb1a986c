/*
 * Shows one gift-coupon sale page row in the shopping cart, bound from one of two kinds of item.
 * setupUnMappingView binds an item with a shipping type: it shows a hint naming that type and a
 * mask over the image, and hides the price. setupView binds a regular item: it shows the formatted
 * price in red and makes the hint and mask INVISIBLE, so they keep their space and the row height
 * stays the same in both cases. Both methods load the image the same way and reset the delete and
 * row click listeners, which pass the item's salePageList to onItemClickListener.
 */
package com.torlanix.module.shoppingcart.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util.Helpers
import app.download.CrashReporter
import e.a.d.n.price.PriceFormatHelper
import app.ui.navigation.ButtonThemer
import com.torlanix.module.shoppingcart.R
import app.shoppingcart.checkout.CartAdapter.PromotionListener
import app.shoppingcart.checkout.SalePageItem
import app.cart.salepage.SalePageShippingTypeItem
import viewbinder.bindView

class SalePageGiftCouponItemView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {
    /**
     * Read at click time rather than at setup time, so it may be assigned before or after a setup
     * call; while it is null, clicks do nothing.
     */
    var onItemClickListener: PromotionListener? = null
    private val productImage: ImageView by bindView(R.id.productImage)
    private val productImageMask: View by bindView(R.id.productImageMask)
    private val productImageMaskText: TextView by bindView(R.id.productImageMaskText)
    private val qtyText: TextView by bindView(R.id.qtyText)
    private val titleText: TextView by bindView(R.id.titleText)
    private val hintText: TextView by bindView(R.id.hintText)
    private val cancelButton: ImageButton by bindView(R.id.cancelButton)
    private val paymentText: TextView by bindView(R.id.item_payment)

    init {
        inflate(context, R.layout.shoppingcart_salepage_giftcouponitem_view, this)
    }

    @SuppressLint("StringFormatInvalid")
    fun setupUnMappingView(wrapper: SalePageShippingTypeItem) {
        // qty is converted with toInt before it becomes a string, so the shown quantity has no
        // fractional part.
        qtyText.text = context.getString(R.string.shopping_cart_exchange_gift_coupon, wrapper.salePageList.qty.toInt().toString())
        titleText.text = wrapper.salePageList.title
        hintText.visibility = View.VISIBLE
        hintText.text = context.getString(R.string.shoppingcart_unmapping_salepage_hint, wrapper.shippingType)
        paymentText.visibility = View.GONE

        val imageUrl: String = wrapper.salePageList.picUrl

        // An empty picUrl shows the no-data drawable instead of requesting "https:" on its own.
        if (imageUrl.isEmpty()) {
            productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cms_nodata))
        } else {
            CrashReporter.getInstance(context).displayImage("https:$imageUrl", productImage)
        }

        productImageMask.visibility = View.VISIBLE
        productImageMaskText.visibility = View.VISIBLE
        productImageMaskText.text = context.getString(R.string.shoppingcart_unmappint_next_checkout)
        // Set again on every setup call, so the click reports the wrapper from the latest binding
        // and not from an earlier one.
        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onItemClickListener?.onDeleteRequested(wrapper.salePageList)
            }
        })
        this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onItemClickListener?.onSalePageClick(wrapper.salePageList)
            }
        })
    }

    @SuppressLint("StringFormatInvalid")
    fun setupView(wrapper: SalePageItem) {
        qtyText.text = context.getString(R.string.shopping_cart_exchange_gift_coupon, wrapper.salePageList.qty.toInt().toString())
        titleText.text = wrapper.salePageList.title
        // INVISIBLE rather than GONE keeps the hint's space in the layout.
        hintText.visibility = View.INVISIBLE

        // Currency is switched on before toString is read, so the text shown is the formatted
        // price with currency enabled.
        PriceFormatHelper.createFormatter(wrapper.salePageList.price).apply {
            isCurrencyEnabled = true
            paymentText.text = this.toString()
        }
        paymentText.visibility = View.VISIBLE
        ButtonThemer.getInstance().also {
            // Uses the shared ButtonThemer instance to apply the regular red colour to the price
            // text.
            Helpers.setTextColor(resources, R.color.cms_color_regularRed, it, paymentText)
        }

        val imageUrl: String = wrapper.salePageList.picUrl

        if (imageUrl.isEmpty()) {
            productImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cms_nodata))
        } else {
            CrashReporter.getInstance(context).displayImage("https:$imageUrl", productImage)
        }

        // Both mask views are hidden here because setupUnMappingView makes them visible.
        productImageMask.visibility = View.INVISIBLE
        productImageMaskText.visibility = View.INVISIBLE
        cancelButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onItemClickListener?.onDeleteRequested(wrapper.salePageList)
            }
        })
        // The whole row opens the sale page, while the cancel button has its own listener for the
        // delete request.
        this.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                onItemClickListener?.onSalePageClick(wrapper.salePageList)
            }
        })
    }
}
