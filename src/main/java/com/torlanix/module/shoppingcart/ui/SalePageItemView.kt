/*
 * Renders one shopping-cart sale-page row: construction inflates a layout and looks up its child
 * views, and bindSalePage fills them from a ShoppingCartWrapper plus an integer status code. The
 * status picks the image mask and one branch that sets quantity, price, hint and quantity-button
 * colours. After that, wrapper fields decide the regular-purchase delivery dropdown, the gift
 * list, the promotion list and the click handlers. bindSalePage detaches its content first and
 * re-adds the inflated layout last, so the same row can be bound again.
 */
package com.torlanix.module.shoppingcart.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat

import app.startup.AppContextHolder
import app.shoppingcart.wrapper.ShoppingCartWrapper
import app.download.CrashReporter as ImageLoader
import e.a.d.n.price.PriceFormatHelper as CurrencyFormatter
import e.a.d.n.price.formatPointPrice
import app.ui.navigation.ButtonThemer
import com.torlanix.data.model.shoppingcart.v4.DeliveryPeriodList
import com.torlanix.data.model.shoppingcart.v4.SalePagePromotionList
import com.torlanix.data.model.shoppingcart.v4.SaleProductShippingTypeDef
import com.torlanix.module.shoppingcart.R
import app.shoppingcart.checkout.CartAdapter as ShoppingCartAdapter
import app.shoppingcart.deliveryperiod.DeliveryPeriodDropdownView
import app.shoppingcart.deliveryperiod.DeliveryPeriodPresenterImpl
import app.shoppingcart.deliveryperiod.OnPeriodSelectedListener
import app.cart.salepage.SalePageCartItemWithArea
import app.cart.salepage.SalePageCartItemWithShippingType
import com.torlanix.module.shoppingcart.ui.promotion.PromotionView
import com.torlanix.module.shoppingcart.ui.view.MaskImageViewV2
import com.torlanix.module.shoppingcart.ui.view.ShoppingCartActivitiesView
import com.torlanix.module.shoppingcart.ui.view.ShoppingCartSalePageGiftViewV2
import com.torlanix.product.firstscreen.ui.ProductTagView
import com.torlanix.ui.TextViewUtils

import e.a.a.a.clicks.SalePageFavoriteClick
import e.a.a.a.clicks.SalePageLimitClick
import e.a.a.a.clicks.SalePageRemoveClick
import extensions.layoutInflater

import java.math.BigDecimal

/**
 * The row's content is the separately inflated mView, which is added as this layout's child only
 * at the end of bindSalePage.
 */
class SalePageItemView constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {
    private val emptyShippingType = ""

    /**
     * Holds the tags from the last updateProductTags call that found at least one tag; reading it
     * before such a call throws, because the property is lateinit.
     */
    @get:VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    lateinit var productTags: List<String>
        private set
    /**
     * Inflated with a null parent and not attached here, so nothing shows until bindSalePage calls
     * addView(mView). It must be declared above the init block, because Kotlin runs property
     * initializers and init blocks in source order and init calls findViewById on it.
     */
    private var mView: View = this.context.layoutInflater.inflate(R.layout.shoppingcart_saleitem_view_layout, null)
    private lateinit var picView: MaskImageViewV2
    private lateinit var titleView: TextView
    private lateinit var cancelButton: ImageButton
    private lateinit var skuView: TextView
    private lateinit var soldOutTextView: TextView
    private lateinit var skuReduceButton: ImageButton
    private lateinit var qtyNumberView: TextView
    private lateinit var skuIncreaseButton: ImageButton
    private lateinit var paymentView: TextView
    private lateinit var discountView: TextView
    private lateinit var paymentDiscountHintView: TextView
    private lateinit var regularPurchaseLayout: View
    private lateinit var activityView: ShoppingCartActivitiesView
    private lateinit var excludeEcouponView: TextView
    private lateinit var excludeEcouponIconView: TextView
    private lateinit var giftView: ShoppingCartSalePageGiftViewV2
    private lateinit var saleItemLayout: RelativeLayout
    private lateinit var productTagView: ProductTagView
    private lateinit var unPurchaseExtraLayout: LinearLayout
    private lateinit var unPurchaseExtraThresholdView: TextView
    /**
     * Assigned by bindSalePage; the reduce-button lambda reads it only when clicked, so a click
     * before any bind would throw.
     */
    internal lateinit var listener: ShoppingCartAdapter.PromotionListener

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun updateExcludeEcoupon(wrapper: ShoppingCartWrapper) {
        excludeEcouponView.visibility = View.VISIBLE
        excludeEcouponIconView.visibility = View.VISIBLE
        // Nothing is shown for items whose price is not locked, whatever the other flags say.
        if (wrapper.isPriceLocked) {
            if (wrapper.isPurchaseExtra || wrapper.isExcludeECouponDiscount || wrapper.isExcludeECouponByPromotion) {
                excludeEcouponView.text = resources.getString(R.string.product_plus_exclude_ecoupon_discount)
            } else if (wrapper.position > 0 && !wrapper.isApplicableSelectedECoupon) {
                excludeEcouponView.text = resources.getString(R.string.product_plus_exclude_ecoupon_discount_selected)
            } else {
                excludeEcouponView.visibility = View.GONE
                excludeEcouponIconView.visibility = View.GONE
            }
        } else {
            excludeEcouponView.visibility = View.GONE
            excludeEcouponIconView.visibility = View.GONE
        }
    }

    /**
     * Walks depth-first and sets each child before its parent, so every nested control of the
     * subtree gets the same enabled state.
     */
    private fun setViewEnabledRecursive(view: View, enabled: Boolean) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setViewEnabledRecursive(view.getChildAt(i), enabled)
            }
        }
        view.isEnabled = enabled
    }

    private fun formatPoints(points: Int, pointPrice: BigDecimal?): String {
        val pointLabel = context.getString(R.string.points)
        // A null point price is treated as BigDecimal.ZERO, so the formatter never receives null.
        return formatPointPrice(points, pointLabel, pointPrice ?: BigDecimal.ZERO)
    }

    private fun hasDiscount(wrapper: ShoppingCartWrapper): Boolean {
        val totalDiscount = wrapper.totalDiscount
        // compareTo is used rather than equals because BigDecimal.equals also compares scale: a
        // totalDiscount of 0.00 is not equal to ZERO, but compareTo returns 0, so 0.00 counts as
        // no discount.
        return totalDiscount != null && totalDiscount.compareTo(BigDecimal.ZERO) != 0
    }

    @SuppressLint("StringFormatInvalid")
    fun bindSalePage(wrapper: ShoppingCartWrapper, listener: ShoppingCartAdapter.PromotionListener, status: Int) {
        // Removes the previously added mView so that repeated binds never stack copies of the row.
        removeAllViews()
        this.listener = listener
        // The overlay is detached here and re-added after the mask is set up, so the overlay
        // appears once in picView.
        picView.removeAllViews()
        // The image URL is formed by putting "https:" in front of wrapper.picUrl.
        ImageLoader.with(picView.overlayView.context).load("https:" + wrapper.picUrl, picView.imageView)
        // Image mask for the item's display status
        when (status) {
            3 -> {
                picView.maskLayout.visibility = View.GONE
                picView.maskActionLayout.visibility = View.GONE
            }

            4 -> {
                picView.maskLayout.visibility = View.VISIBLE
                picView.maskTextView.text = picView.overlayView.context.getString(R.string.shoppingcart_salepage_soldout)
            }

            5 -> {
                picView.maskLayout.visibility = View.GONE
                picView.maskActionLayout.visibility = View.VISIBLE
                picView.maskActionText.text = picView.overlayView.context.getString(R.string.shoppingcart_salepage_pre_order)
            }

            6 -> {
                picView.maskLayout.visibility = View.GONE
                picView.maskActionLayout.visibility = View.VISIBLE
                picView.maskActionText.text = picView.overlayView.context.getString(R.string.shoppingcart_salepage_custom_made)
            }

            17 -> {
                picView.maskLayout.visibility = View.VISIBLE
                picView.maskTextView.text = picView.overlayView.context.getString(R.string.shoppingcart_unpurchase_extra_mask_text)
            }

            22 -> {
                picView.maskLayout.visibility = View.GONE
                picView.maskActionLayout.visibility = View.VISIBLE
                picView.maskActionText.setText(R.string.shoppingcart_salepage_partial_pickup)
            }

            7 -> {
                picView.maskLayout.visibility = View.VISIBLE
                picView.maskTextView.text = picView.overlayView.context.getString(R.string.shoppingcart_unmappint_next_checkout)
            }

            20 -> {
                picView.maskLayout.visibility = View.GONE
                picView.maskActionLayout.visibility = View.VISIBLE
                picView.maskActionText.text = picView.overlayView.context.getString(R.string.shoppingcart_salepage_regular_order)
            }

            28 -> {
                picView.maskLayout.visibility = View.VISIBLE
                picView.maskTextView.text = picView.overlayView.context.getString(R.string.checkout_mask_cant_shipping)
            }

            25 -> {
                picView.maskLayout.visibility = View.VISIBLE
                picView.maskTextView.text = picView.overlayView.context.getString(R.string.checkout_mask_points_is_insufficient)
            }

            27 -> {
                picView.maskLayout.visibility = View.VISIBLE
                picView.maskTextView.text = picView.overlayView.context.getString(R.string.checkout_mask_no_available_checkout_period)
            }
        }
        picView.addView(picView.overlayView)
        titleView.text = wrapper.title
        skuView.text = wrapper.skuPropertyDisplay
        // Statuses 4, 7, 27 and 28 show a hint line instead of the SKU, use the sold-out title
        // colour and grey both quantity buttons. 17 and 25 show the extra line below the item. 3,
        // 5, 6, 20 and 22 show a live price and working quantity buttons. Any other status changes
        // none of these views.
        when (status) {
            // Items that cannot be checked out
            4, 7, 27, 28 -> {
                // Status 4 replaces the quantity with a fixed sold-out text; the other three show
                // wrapper.qty.
                if (status == 4) {
                    qtyNumberView.text = context.getString(R.string.shoppingcart_sold_out_qty_number)
                    soldOutTextView.text = context.getString(R.string.shoppingcart_soldout_salepage_hint)
                } else if (status == 7) {
                    qtyNumberView.text = wrapper.qty.toString()
                    // The cast requires that a status-7 wrapper is a
                    // SalePageCartItemWithShippingType; any other type throws ClassCastException
                    // here.
                    val itemWithShippingType = wrapper as SalePageCartItemWithShippingType
                    // The fixed hint is used when unmappedShippingType equals emptyShippingType;
                    // otherwise the type is put into the format string.
                    if (emptyShippingType == itemWithShippingType.unmappedShippingType) {
                        soldOutTextView.setText(R.string.un_mapping_shipping_type)
                    } else {
                        val hintFormat = context.getString(R.string.shoppingcart_unmapping_salepage_hint)
                        soldOutTextView.text = String.format(hintFormat, itemWithShippingType.unmappedShippingType)
                    }
                } else if (status == 27) {
                    qtyNumberView.text = wrapper.qty.toString()
                    soldOutTextView.setText(R.string.shoppingcart_no_available_checkout_period_salepage_hint)
                } else if (status == 28) {
                    qtyNumberView.text = wrapper.qty.toString()
                    // Likewise, a status-28 wrapper must be a SalePageCartItemWithArea, whose
                    // unmappedShippingAreaName fills the hint.
                    val stringWithArea = wrapper as SalePageCartItemWithArea
                    soldOutTextView.setText(context.getString(R.string.shoppingcart_unmapping_shipping_hint, stringWithArea.unmappedShippingAreaName))
                }
                TextViewUtils.setTitleColor(titleView, ContextCompat.getColor(context, R.color.shoppingcart_sold_out_salepage_title))
                // INVISIBLE rather than GONE keeps the SKU line's space, so the hint and the row
                // height stay in place.
                skuView.visibility = View.INVISIBLE
                soldOutTextView.visibility = View.VISIBLE
                updateProductTags(wrapper)
                disableQtyButtons()
                updateExcludeEcoupon(wrapper)
            }

            17 -> {
                skuView.visibility = View.VISIBLE
                excludeEcouponView.visibility = View.GONE
                excludeEcouponIconView.visibility = View.GONE
                soldOutTextView.visibility = View.INVISIBLE
                qtyNumberView.text = wrapper.qty.toString()
                disableQtyButtons()
                updateProductTags(wrapper)
                unPurchaseExtraLayout.visibility = View.VISIBLE
                val msgFormat = context.getString(R.string.shoppingcart_salepage_item_un_purchase_extra_text)
                val thresholdText = CurrencyFormatter.format(wrapper.purchaseExtraAmountThreshold)
                // The symbol flag is set on the formatted value before toString() is read for the
                // message.
                thresholdText.showCurrencySymbol = true
                unPurchaseExtraThresholdView.text = String.format(msgFormat, thresholdText.toString())
            }

            25 -> {
                // Status 25 shows the price in grey. The price text is written only for points-pay
                // pairs; otherwise paymentView keeps whatever text it had.
                paymentView.setTextColor(ContextCompat.getColor(context, R.color.cms_color_black_40))
                paymentView.visibility = View.VISIBLE
                if (wrapper.isPointsPayPair) {
                    paymentView.text = formatPoints(wrapper.pairsPoints, wrapper.pointsPayPrice)
                }
                skuView.visibility = View.VISIBLE
                excludeEcouponView.visibility = View.GONE
                excludeEcouponIconView.visibility = View.GONE
                soldOutTextView.visibility = View.INVISIBLE
                qtyNumberView.text = wrapper.qty.toString()
                bindSkuReduceListener(wrapper)
                // The increase button is both disabled and greyed. The reduce button stays
                // enabled, and only its colour follows qty: qty 3 gets the enable colour, qty 1
                // the disable colour.
                skuIncreaseButton.isEnabled = false
                TextViewUtils.setButtonColors(skuIncreaseButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor())
                if (wrapper.qty > 1) {
                    skuReduceButton.isEnabled = true
                    TextViewUtils.setButtonColors(skuReduceButton, getShoppingCartQtyBtnEnableColor(), getShoppingCartQtyBtnEnableColor())
                } else {
                    skuReduceButton.isEnabled = true
                    TextViewUtils.setButtonColors(skuReduceButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor())
                }
                updateProductTags(wrapper)
                unPurchaseExtraLayout.visibility = View.VISIBLE
                unPurchaseExtraThresholdView.text = context.getString(R.string.checkout_points_insufficient_wording)
            }

            // Items that can be checked out
            3, 5, 6, 20, 22 -> {
                skuView.visibility = View.VISIBLE
                // The price colour comes from ButtonThemer, given the regular red colour as its
                // argument.
                paymentView.setTextColor(ButtonThemer.getInstance().getThemeColor(ContextCompat.getColor(context, R.color.cms_color_regularRed)))
                setPaymentDiscountHint(wrapper)
                paymentView.visibility = View.VISIBLE
                soldOutTextView.visibility = View.INVISIBLE
                // Points-pay pairs show points plus point price; all other items show totalPayment
                // formatted with the currency symbol.
                if (wrapper.isPointsPayPair) {
                    paymentView.text = formatPoints(wrapper.pairsPoints, wrapper.pointsPayPrice)
                } else {
                    val paymentText = CurrencyFormatter.format(wrapper.totalPayment)
                    paymentText.showCurrencySymbol = true
                    paymentView.text = paymentText.toString()
                }
                qtyNumberView.text = wrapper.qty.toString()
                updateExcludeEcoupon(wrapper)
                // Only the colours signal the limit; the increase button keeps its click handler.
                // Example: qty 5 with qtyLimit 5 greys it, and qty 4 keeps it in the enable
                // colour.
                if (wrapper.qty == wrapper.qtyLimit) {
                    TextViewUtils.setButtonColors(skuIncreaseButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor())
                } else {
                    TextViewUtils.setButtonColors(skuIncreaseButton, getShoppingCartQtyBtnEnableColor(), getShoppingCartQtyBtnEnableColor())
                }
                // At qty 1 or below, the reduce button is greyed; from 2 up it uses the enable
                // colour.
                if (wrapper.qty > 1) {
                    TextViewUtils.setButtonColors(skuReduceButton, getShoppingCartQtyBtnEnableColor(), getShoppingCartQtyBtnEnableColor())
                } else {
                    TextViewUtils.setButtonColors(skuReduceButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor())
                }
                skuIncreaseButton.setOnClickListener(SalePageLimitClick(this, wrapper))
                bindSkuReduceListener(wrapper)
                updateProductTags(wrapper)
            }
        }
        // The dropdown area is shown only when the wrapper's shipping-type string equals the
        // RegularOrder enum name.
        if (SaleProductShippingTypeDef.RegularOrder.name == wrapper.saleProductShippingTypeDef) {
            regularPurchaseLayout.visibility = View.VISIBLE
            // An unrestricted item shows the area with all of its controls disabled; a restricted
            // one enables it and builds a live dropdown.
            if (!wrapper.isRestricted) {
                setViewEnabledRecursive(regularPurchaseLayout, false)
            } else {
                setViewEnabledRecursive(regularPurchaseLayout, true)

                // The presenter is built first, because the dropdown view needs it in its
                // constructor. The back-reference presenter.mView is then set so the two point at
                // each other. Selections go to NoOpDeliveryPeriodListener and are dropped.
                val presenter = DeliveryPeriodPresenterImpl(AppContextHolder.getInstance().shoppingCartDataManager, wrapper, NoOpDeliveryPeriodListener())
                val dropdownView = DeliveryPeriodDropdownView(presenter, regularPurchaseLayout)
                presenter.mView = dropdownView
                dropdownView.periodList = presenter.wrapper.getDeliveryPeriodList()

                val periodView = presenter.mView
                val periodList = presenter.wrapper.getDeliveryPeriodList()
                val selectedPeriod = presenter.wrapper.getSelectedDeliveryPeriod()
                // The shown period is the list entry whose periodValue equals the selected one's.
                // A missing selection, a missing list or no match gives null, and that null is
                // passed on to showSelectedPeriod.
                val matchedPeriod = if (selectedPeriod != null && periodList != null) {
                    periodList.firstOrNull { selectedPeriod.periodValue == it.periodValue }
                } else {
                    null
                }
                periodView.showSelectedPeriod(matchedPeriod)
            }
        } else {
            regularPurchaseLayout.visibility = View.GONE
        }

        val giftList = wrapper.getGiftList()
        // A null or empty gift list hides the gift view.
        if (giftList.isNullOrEmpty()) {
            giftView.visibility = View.GONE
        } else {
            giftView.visibility = View.VISIBLE
            giftView.setupGiftView(wrapper.getGiftList())
        }

        val promotionList = wrapper.getPromotionList()
        // A null or empty promotion list hides the activity view; otherwise its old children are
        // removed and rebuilt.
        if (promotionList.isNullOrEmpty()) {
            activityView.visibility = View.GONE
        } else {
            activityView.visibility = View.VISIBLE
            val isPromotionMutuallyExclusive = wrapper.isPromotionMutuallyExclusive
            val promotionListener = this.listener
            activityView.removeAllViews()
            // Promotions whose condition is met come first
            val matchedPromotions = ArrayList<SalePagePromotionList>()
            val unmatchedPromotions = ArrayList<SalePagePromotionList>()
            // Reset before the two addPromotions calls, so the loop below reads only this bind's
            // promotions.
            activityView.promotions = ArrayList()
            for (promotion in promotionList) {
                if (promotion.getIsConditionMatched()) {
                    matchedPromotions.add(promotion)
                    continue
                }
                unmatchedPromotions.add(promotion)
            }
            activityView.addPromotions(matchedPromotions)
            activityView.addPromotions(unmatchedPromotions)
            for (promotion in activityView.promotions) {
                val promotionView = PromotionView(activityView.context)
                // Every promotion view gets the same mutual-exclusion flag and the same listener.
                promotionView.bind(isPromotionMutuallyExclusive, promotion, promotionListener)
                activityView.addView(promotionView)
            }
        }

        // Handlers are attached on every bind, so they always hold the wrapper passed to this
        // call.
        cancelButton.setOnClickListener(SalePageRemoveClick(this, wrapper))
        saleItemLayout.setOnClickListener(SalePageFavoriteClick(this, wrapper))
        addView(mView)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun bindSkuReduceListener(wrapper: ShoppingCartWrapper) {
        // The lambda reads the listener field at click time, not when it is attached, so it uses
        // the listener from the latest bind.
        skuReduceButton.setOnClickListener { listener.onFavoriteRequested(wrapper) }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getActivityView(): ShoppingCartActivitiesView {
        return activityView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getDiscountView(): TextView {
        return discountView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getExcludeEcouponIconView(): TextView {
        return excludeEcouponIconView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getExcludeEcouponView(): TextView {
        return excludeEcouponView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getGiftView(): ShoppingCartSalePageGiftViewV2 {
        return giftView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPayment(): TextView {
        return paymentView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPaymentDiscountHint(): TextView {
        return paymentDiscountHintView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getProductTagView(): ProductTagView {
        return productTagView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getQtyNumber(): TextView {
        return qtyNumberView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getRegularPurchaseLayout(): View {
        return regularPurchaseLayout
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getShoppingCartQtyBtnDisableColor(): Int {
        return ContextCompat.getColor(context, R.color.shoppingcart_qty_btn_disable)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getShoppingCartQtyBtnEnableColor(): Int {
        return ContextCompat.getColor(context, R.color.shoppingcart_qty_btn_enable)
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getSkuIncreaseBtn(): ImageButton {
        return skuIncreaseButton
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getSkuReduceBtn(): ImageButton {
        return skuReduceButton
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getSoldOutTxt(): TextView {
        return soldOutTextView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getUnPurchaseExtraLayout(): LinearLayout {
        return unPurchaseExtraLayout
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getUnPurchaseExtraThresholdText(): TextView {
        return unPurchaseExtraThresholdView
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun updateProductTags(wrapper: ShoppingCartWrapper) {
        val tags = mutableListOf<String>()
        if (wrapper.isPointsPayPair) {
            tags.add(context.getString(R.string.product_tags_points_pay))
        }
        if (wrapper.isAppOnlyPromotion) {
            tags.add(context.getString(R.string.product_tags_app_only_promotion))
        }
        if (wrapper.isSalePageKindSpecial) {
            tags.add(context.getString(R.string.product_tag_exclusives))
        }
        if (wrapper.isPurchaseExtra) {
            tags.add(context.getString(R.string.product_tag_purchase_extra))
        }
        if (wrapper.isEnableBookingPickupDate && !wrapper.isRetailStoreSalePage) {
            tags.add(context.getString(R.string.product_tag_can_book_pickup_date))
        }
        // With no tags, the tag view is hidden and productTags keeps its previous value.
        if (tags.isEmpty()) {
            productTagView.visibility = View.GONE
        } else {
            productTags = tags
            productTagView.bindTags(tags)
            productTagView.visibility = View.VISIBLE
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun disableQtyButtons() {
        TextViewUtils.setButtonColors(skuReduceButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor())
        TextViewUtils.setButtonColors(skuIncreaseButton, getShoppingCartQtyBtnDisableColor(), getShoppingCartQtyBtnDisableColor())
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun setMaskView(mask: MaskImageViewV2) {
        picView = mask
    }

    @SuppressLint("StringFormatInvalid")
    @VisibleForTesting
    fun setPaymentDiscountHint(wrapper: ShoppingCartWrapper) {
        // A points-pay pair with a discount shows the saved amount but not the payment hint. Other
        // discounted items show both. No discount, including a zero such as 0.00, hides both.
        if (hasDiscount(wrapper) && wrapper.isPointsPayPair) {
            discountView.visibility = View.VISIBLE
            paymentDiscountHintView.visibility = View.GONE
            // normalize() is called before the symbol flag is set and the string is read.
            val discountText = CurrencyFormatter.format(wrapper.totalDiscount)
            discountText.normalize()
            discountText.showCurrencySymbol = true
            discountView.text = context.getString(R.string.shoppingcart_item_save_discount, discountText.toString())
        } else if (hasDiscount(wrapper)) {
            discountView.visibility = View.VISIBLE
            paymentDiscountHintView.visibility = View.VISIBLE
            val discountText = CurrencyFormatter.format(wrapper.totalDiscount)
            discountText.normalize()
            discountText.showCurrencySymbol = true
            discountView.text = context.getString(R.string.shoppingcart_item_save_discount, discountText.toString())
        } else {
            discountView.visibility = View.GONE
            paymentDiscountHintView.visibility = View.GONE
        }
    }

    init {
        // Every lateinit view field above is filled here from mView, so all of them are ready
        // before any bind or getter runs.
        picView = mView.findViewById(R.id.item_pic)
        titleView = mView.findViewById(R.id.item_title)
        cancelButton = mView.findViewById(R.id.item_cancel_btn)
        skuView = mView.findViewById(R.id.item_sku_level1)
        soldOutTextView = mView.findViewById(R.id.item_sold_out_hint)
        skuReduceButton = mView.findViewById(R.id.btn_sku_reduce)
        qtyNumberView = mView.findViewById(R.id.item_qty_number)
        skuIncreaseButton = mView.findViewById(R.id.btn_sku_increase)
        paymentView = mView.findViewById(R.id.item_payment)
        discountView = mView.findViewById(R.id.item_discount)
        paymentDiscountHintView = mView.findViewById(R.id.item_payment_discount_hint)
        regularPurchaseLayout = mView.findViewById(R.id.shoppingcart_regular_purchase_layout)
        activityView = mView.findViewById(R.id.item_activity_view)
        excludeEcouponView = mView.findViewById(R.id.exclude_ecoupon)
        excludeEcouponIconView = mView.findViewById(R.id.exclude_ecoupon_icon)
        giftView = mView.findViewById(R.id.item_gift_view)
        saleItemLayout = mView.findViewById(R.id.root_layout)
        productTagView = mView.findViewById(R.id.item_product_tag_view)
        unPurchaseExtraLayout = mView.findViewById(R.id.item_un_purchase_extra_layout)
        unPurchaseExtraThresholdView = mView.findViewById(R.id.un_purchase_extra_threshold_text)

        val themer = ButtonThemer.getInstance()
        // The hint colour is set once at construction, with the regular red colour passed through
        // ButtonThemer; binds change only its visibility.
        paymentDiscountHintView.setTextColor(themer.getThemeColor(this.context.resources.getColor(R.color.cms_color_regularRed)))
    }

    /**
     * Used for the regular-purchase dropdown, so choosing a period there reports nothing back to
     * this row.
     */
    class NoOpDeliveryPeriodListener : OnPeriodSelectedListener {
        override fun onPeriodSelected(deliveryPeriodList: DeliveryPeriodList) = Unit
    }
}
