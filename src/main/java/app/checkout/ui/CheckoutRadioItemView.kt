/*
 * Draws one payment method row for checkout: a radio button with the method name, an optional
 * installment price, bank count or free-of-charge line, a promotion date and wording, and stacked
 * tag rows. Callers register a CheckoutViewItemClickListener, then call bind with the row's
 * position, its PaymentTypeItem and the shop's pay type display settings. bind stores the position
 * in the shared holder and picks which sub-views to show from the item's statisticsTypeDef and
 * promotion fields. Row and bank clicks read holder.position and the listener when tapped, so they
 * report the values from the most recent bind.
 */
package app.checkout.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.R
import app.checkout.PaymentTypeItem
import app.startup.tint.AppCompatTintUtil
import app.ui.navigation.ThemeUtils
import app.download.time.DateRangeFormatter
import app.time.TimeUtils
import e.a.d.n.price.PriceFormatHelper
import app.util.findView
import app.util.isNullOrBlank
import app.util.normalized
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.data.model.shoppingcart.v4.PayShippingPromotion
import com.torlanix.data.model.shoppingcart.v4.ShopPayTypeDisplaySettingDetail
import java.math.BigDecimal

/**
 * 付款方式
 */
class CheckoutRadioItemView(context: Context,
                            set: AttributeSet? = null,
                            defStyle: Int = 0)
    : CheckoutRadioLayout(context, defStyle = defStyle) {

    /**
     * The holder wraps this same view; every bind rewrites its position field, and the click
     * lambdas read it.
     */
    private val holder: CheckoutRadioHolder = CheckoutRadioHolder(this)

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private val rootView: View = inflater.inflate(R.layout.checkout_radio_layout, this, true)

    /**
     * Shared by the installment price and the free-of-charge text. It stays public, as does
     * mPromotionWording, which bind hides directly.
     */
    val mEachInstallmentPrice: TextView by findView(R.id.checkout_radio_each_installmentprice)
    private val mBanks: TextView by findView(R.id.checkout_radio_banks)
    private val mRadioBtn: RadioButton by findView(R.id.checkout_radio_btn)
    private val mDisplayName: TextView by findView(R.id.checkout_radio_displayname)
    val mPromotionWording: TextView by findView(R.id.checkout_radio_promotion_wording)
    private val mPromotionDate: TextView by findView(R.id.checkout_radio_promotion_date)
    private val mPromoteTagLayout: LinearLayout by findView(R.id.checkout_radio_tag_layout)

    /**
     * Null until setOnCheckRadioClickListener is called; because of the safe calls, clicks before
     * then do nothing.
     */
    private var listener: CheckoutViewItemClickListener? = null

    /**
     * Appends one tag row built from a shipping promotion. Missing tag or title parts fall back to
     * empty strings, and a color is applied only when ThemeUtils.isColorValid accepts it,
     * otherwise the layout's own styling stays.
     */
    fun addShippingPromotion(promotion: PayShippingPromotion) {
        val itemView = inflater.inflate(R.layout.checkoutanddelivery_radio_tag_layout, null)
        val tag = itemView.findViewById<TextView>(R.id.radio_tag_text)
        val msg: TextView = itemView.findViewById(R.id.radio_tag_msg_text)
        // The shipping promotion message is limited to one line, while addPromoteTag allows two.
        msg.maxLines = 1;
        val tagText = promotion.tag?.text ?: ""
        val tagTextColor = promotion.tag?.color ?: ""
        val tagBackgroundColor = promotion.tag?.backgroundColor ?: ""

        tag.text = tagText
        if (ThemeUtils.isColorValid(tagTextColor)) {
            tag.setTextColor(Color.parseColor(tagTextColor))
        }
        if (ThemeUtils.isColorValid(tagBackgroundColor)) {
            // Tints the inflated tag's existing background, passing the same color for both tint
            // arguments, instead of loading a new drawable as addPromoteTag does.
            tag.background = AppCompatTintUtil.tintDrawable(tag.background,
                Color.parseColor(tagBackgroundColor), Color.parseColor(tagBackgroundColor))
        }

        val msgText = promotion.title?.text ?: ""
        val msgTextColor = promotion.title?.color ?: ""
        val msgBackgroundColor = promotion.title?.backgroundColor ?: ""
        msg.text = msgText
        if (ThemeUtils.isColorValid(msgTextColor)) {
            msg.setTextColor(Color.parseColor(msgTextColor))
        }
        if (ThemeUtils.isColorValid(msgBackgroundColor)) {
            msg.setBackgroundColor(Color.parseColor(msgBackgroundColor))
        }
        mPromoteTagLayout.addView(itemView)
    }

    /**
     * Appends the row built from a display setting. One valid color string both tints the
     * shipping_bg_radio_is_lowest background of the tag and sets the message text color. The row
     * is still added when the tag or message is empty.
     */
    fun addPromoteTag(promoteTag: String, promoteTagBackgroundColor: String, promoteMsg: String) {
        val itemView = inflater.inflate(R.layout.checkoutanddelivery_radio_tag_layout, null)
        val tag = itemView.findViewById<TextView>(R.id.radio_tag_text)
        val msg: TextView = itemView.findViewById(R.id.radio_tag_msg_text)
        tag.text = promoteTag
        msg.text = promoteMsg
        msg.maxLines = 2;
        if (ThemeUtils.isColorValid(promoteTagBackgroundColor)) {

            tag.background = AppCompatTintUtil.getTintedDrawable(R.drawable.shipping_bg_radio_is_lowest, Color.parseColor(promoteTagBackgroundColor), Color.parseColor(promoteTagBackgroundColor))
            msg.setTextColor(Color.parseColor(promoteTagBackgroundColor))
        }
        mPromoteTagLayout.addView(itemView)
    }

    fun hidePromotionDate() {
        mPromotionDate.visibility = View.GONE
    }

    /**
     * Used for rows that list banks without installments. It hides the installment price and
     * formats the bank count into a string resource, for example "3"; the bank click reports
     * holder.position as it is at tap time.
     */
    @SuppressLint("StringFormatInvalid")
    fun showBanks(hasBanks: Boolean, bankCount: String, item: PaymentTypeItem) {
        mEachInstallmentPrice.visibility = View.GONE
        if (hasBanks) {
            mBanks.text = context.getString(R.string.shoppingcart_checkout_radio_banks, bankCount)
            mBanks.visibility = View.VISIBLE
            mBanks.setOnClickListener {
                listener?.onBankClick(holder.position, item)
            }
        } else {
            mBanks.visibility = View.GONE
        }

    }

    /**
     * Shows the price per installment. When hasBanks is true it also shows the bank count and sets
     * its click handler; when it is false only the bank view's visibility changes.
     */
    @SuppressLint("StringFormatInvalid")
    fun showInstallmentPrice(eachPrice: String, hasBanks: Boolean, bankCount: String, item: PaymentTypeItem) {

        mEachInstallmentPrice.text = context.getString(
            R.string.shoppingcart_every_installment_price, eachPrice)

        if (hasBanks) {
            mBanks.text = context.getString(R.string.shoppingcart_checkout_radio_banks, bankCount)
            mBanks.setOnClickListener {
                listener?.onBankClick(holder.position, item)
            }
        }

        mEachInstallmentPrice.visibility = View.VISIBLE
        mBanks.visibility = if (hasBanks) View.VISIBLE else View.GONE
    }

    /**
     * Fallback for pay types that have no installment, bank or free line.
     */
    fun hideInstallmentInfo() {
        mEachInstallmentPrice.visibility = View.GONE
        mBanks.visibility = View.GONE
    }

    fun updateDisplayName(isChecked: Boolean, name: String) {
        // The radio button does not take touches itself, so taps reach the row's click listener
        // set in bind, and the checked state changes only through this method.
        mRadioBtn.isClickable = false
        mRadioBtn.isChecked = isChecked
        // Also selects the row itself; ViewGroup passes the selected state down to its children.
        isSelected = isChecked

        // A checked row shows the whole name in bold through a span from 0 to its length. An
        // unchecked row gets the plain string, which drops a bold span left from an earlier bind.
        if (isChecked) {
            val content = name
            val contentSpan = SpannableString(content)
            contentSpan.setSpan(
                StyleSpan(Typeface.BOLD), 0,
                contentSpan.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mDisplayName.text = contentSpan
        } else {
            mDisplayName.text = name
        }
    }

    /**
     * Formats BigDecimal.ZERO with the currency symbol into the free-of-charge hint, reusing the
     * installment price view and hiding the banks.
     */
    @SuppressLint("StringFormatInvalid")
    fun showFreeOfCharge() {
        val zero = BigDecimal.ZERO
        val freeText = PriceFormatHelper.parse(zero).also {
            it.showCurrencySymbol = true
        }.toString()

        mEachInstallmentPrice.text = context.getString(
            R.string.shoppingcart_checkout_radio_button_hint_free, freeText)
        mEachInstallmentPrice.visibility = View.VISIBLE
        mBanks.visibility = View.GONE
    }

    fun setOnCheckRadioClickListener(listener: CheckoutViewItemClickListener?) {
        this.listener = listener
    }

    fun setPromotionDate(wording: String) {
        mPromotionDate.text = wording
        mPromotionDate.visibility = View.VISIBLE
    }

    fun setPromotionWording(wording: String) {
        mPromotionWording.text = wording
        mPromotionWording.visibility = View.VISIBLE
    }

    /**
     * Every section gets an explicit shown or hidden state on each call, so a reused row keeps
     * nothing from an earlier item.
     */
    override fun bind(position: Int, wrapper: PaymentTypeItem, list: List<ShopPayTypeDisplaySettingDetail>?) {
        holder.position = position
        val view = holder.view

        val isChecked = wrapper.isSelected
        val displayPayType = wrapper.displayPayType
        val displayName = displayPayType?.displayName ?: ""

        // updateDisplayName
        view.updateDisplayName(isChecked, displayName)

        // update installment info
        val payTypeDef = displayPayType.statisticsTypeDef
        // statisticsTypeDef is compared with enum constant names. CreditCardInstallment shows the
        // price per installment and the banks, CathayPay shows only the banks, FreeOfCharge shows
        // the zero price, and any other value hides the section.
        if (payTypeDef == StatisticsTypeDef.CreditCardInstallment.name) {
            val installmentType = displayPayType.installmentType
            val eachPriceText = PriceFormatHelper.parse(
                installmentType.eachInstallmentPrice).also {
                it.showCurrencySymbol = true
            }.toString()

            // A bankList of three entries gives "3" and hasBanks true; a null or empty list gives
            // "0" and false.
            val bankCount = displayPayType?.installmentType?.bankList?.size?.toString() ?: "0"
            val hasBanks = displayPayType?.installmentType?.bankList?.isNotEmpty() ?: false

            view.showInstallmentPrice(eachPriceText, hasBanks, bankCount, wrapper)
        } else if (payTypeDef == StatisticsTypeDef.CathayPay.name) {
            // Same counting as for installments, but taken from limitedBanks.
            val bankCount = displayPayType?.limitedBanks?.size?.toString() ?: "0"
            val hasBanks = displayPayType?.limitedBanks?.isNotEmpty() ?: false
            view.showBanks(hasBanks, bankCount, wrapper)
        } else if (payTypeDef == StatisticsTypeDef.FreeOfCharge.name) {
            view.showFreeOfCharge()
        } else {
            view.hideInstallmentInfo()
        }

        // update promotion date
        if (displayPayType.payPromotionStartDateTime != null) {
            // The date range is shown only when both the start and end times exist; if either is
            // missing, the date is hidden.
            if (displayPayType.payPromotionEndDateTime != null) {
                val dateRange = DateRangeFormatter(
                    displayPayType.payPromotionStartDateTime,
                    displayPayType.payPromotionEndDateTime
                )
                dateRange.format()
                val promotionDate = dateRange.toString()
                view.setPromotionDate(promotionDate)
            } else {
                view.hidePromotionDate()
            }
        } else {
            view.hidePromotionDate()
        }

        // update promotion wording
        if (!displayPayType.payPromotionDisplayWording.isNullOrBlank()) {
            val wording = displayPayType.payPromotionDisplayWording
            view.setPromotionWording(wording)
        } else {
            // There is no hide method for the wording, so the field is hidden directly.
            view.mPromotionWording.visibility = View.GONE
        }

        // update promoteTag msg
        val payTypeDefString = displayPayType?.statisticsTypeDef ?: ""
        var payDisplaySettingDetail: ShopPayTypeDisplaySettingDetail? = null
        // Counts the settings whose normalized payTypeDef matches this item's, and keeps a detail
        // only when exactly one matches. For example, two matching entries give a count of 2 and
        // no promote tag, and zero matches leave the detail null.
        var dulplicationItemCounter = 0
        list?.forEach { item ->
            if (payTypeDefString.normalized() == item.payTypeDef.normalized()) {
                dulplicationItemCounter += 1
                if (dulplicationItemCounter == 1) {
                    payDisplaySettingDetail = item
                }
            }
        }
        if (dulplicationItemCounter.toInt() != 1) {
            payDisplaySettingDetail = null
        }

        // Clears the tags from the previous bind before new ones are added; otherwise a reused row
        // would stack them.
        mPromoteTagLayout.removeAllViews()
        payDisplaySettingDetail?.let { psd ->
            if (psd.displayEndDateTime.timeLong > TimeUtils.getCurrentTimeMillis()) {
                var promoteTag = ""
                var promoteTagBackgroundColor = psd.colorCode
                var promoteMsg = ""
                // displayText supplies the tag, then the message. ["A","B"] gives tag A and
                // message B, ["A"] gives tag A and an empty message, and an empty list adds a row
                // with both empty.
                if (psd.displayText.size >= 2) {
                    promoteTag = psd.displayText[0]
                    promoteMsg = psd.displayText[1]
                } else if (psd.displayText.size >= 1) {
                    promoteTag = psd.displayText[0]
                }
                view.addPromoteTag(promoteTag, promoteTagBackgroundColor, promoteMsg)
            }
        }

        // Shipping promotion rows are appended after the promote tag, one per list entry.
        displayPayType?.payShippingPromotionList?.forEach { promotion ->
            view.addShippingPromotion(promotion)
        }

        // Replaced on every bind. The lambda reads holder.position at tap time and passes the
        // wrapper captured here.
        setOnClickListener {
            listener?.onRadioClick(holder.position, wrapper)
        }
    }
}
