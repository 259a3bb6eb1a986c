/*
 * Renders one selectable shipping option row in a checkout list. bind takes a ShippingRadioWrapper
 * and an optional list of display-setting details. It clears the row's dynamic containers, then
 * fills in the name and icon for the shipping profile type string, the recommend badge, a
 * time-limited promote tag, any pay-shipping promotion tags, delivery lines grouped by
 * temperature, and the total fee. Rendering calls go through state.wrapper on a
 * ShippingRadioHolder built around this view, and the holder also keeps the position and type
 * string that the click lambdas read later. Clicks reach the owner only after
 * setOnCheckRadioClickListener has been called.
 */
package app.shipping.radio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.DrawableRes
import app.AppDrawableRes
import app.cart.v4.ResourceColorRes
import app.cart.v4.ResourceDrawableRes
import app.cart.v4.ResourceIdRes
import app.cart.v4.ResourceLayoutRes
import app.cart.v4.ResourceStringRes
import app.checkout.ShippingRadioWrapper
import app.checkout.deliveryoption.DeliveryFeeFormatter
import app.config.Defaults
import app.startup.AppResources
import app.download.IntentWrapper
import e.a.d.p.favorite.TagSpan
import e.a.d.n.price.PriceFormatHelper
import app.resource.drawable.ResourceSchemeRes
import app.shipping.ShippingProfileType
import app.time.TimeUtils
import app.startup.tint.AppCompatTintUtil
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.ui.navigation.ThemeUtils
import app.util.isNullOrEmptyText
import app.util.view
import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import com.torlanix.data.model.shoppingcart.v4.PayShippingPromotion
import com.torlanix.data.model.shoppingcart.v4.ShopShippingTypeDisplaySettingDetail
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef
import java.math.BigDecimal

class ShippingRadioView(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ShippingRadioLayout(context, attrs, defStyle) {

    /**
     * Holds the bound position and type string that the click lambdas read at click time, plus the
     * wrapper that bind routes its rendering calls through.
     */
    private val state = ShippingRadioHolder(this)

    private val radioBtn: RadioButton by view(ResourceIdRes.shipping_radio_btn)
    private val displayName: TextView by view(ResourceIdRes.shipping_radio_displayname)
    private val otherOption: TextView by view(ResourceIdRes.shipping_radio_other_option)
    /**
     * Receives one inflated child per delivery line from addDeliveryTemperatureItem and is emptied
     * at the start of every bind.
     */
    val mShippingDes: LinearLayout by view(ResourceIdRes.shipping_radio_description)
    private val tagLayout: LinearLayout by view(ResourceIdRes.shipping_radio_tag_layout)
    private val storePickUp: TextView by view(ResourceIdRes.shipping_radio_store_pickup)
    private val totalFee: TextView by view(ResourceIdRes.shipping_radio_totalfee)
    private val recommendTag: TextView by view(ResourceIdRes.shipping_radio_recommend_tag)

    private val descriptionFormatter = DeliveryFeeFormatter()
    /**
     * Stays null until setOnCheckRadioClickListener is called; the safe calls in bind make clicks
     * do nothing until then.
     */
    private var listener: ShippingViewItemClickListener? = null

    private val inflater = LayoutInflater.from(context)
    private val rootView: View

    init {
        // With attachToRoot set to true, the layout's children become children of this view, which
        // the view-delegated fields above need in order to find them.
        rootView = inflater.inflate(ResourceLayoutRes.shipping_radio_layout, this, true)
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * The row can be bound again with new data, so the tag and description containers are emptied
     * and the store-list link is hidden before anything is added.
     */
    override fun bind(position: Int, wrapper: ShippingRadioWrapper, displayShippingTypeDetailList: List<ShopShippingTypeDisplaySettingDetail>?) {
        state.position = position
        mShippingDes.removeAllViews()
        tagLayout.removeAllViews()
        storePickUp.visibility = View.GONE
        wrapper.displayShippingType.let { display ->
            val shippingTypeDef = display.shippingProfileTypeDef!!
            state.text = shippingTypeDef
            // This runs before the delivery lines are added because setRadioCheckState in this
            // class also sets the view's isSelected flag, which addDeliveryTemperatureItem reads
            // to pick its text colors.
            state.wrapper.setRadioCheckState(wrapper.isSelected)
            var promoteMsg = ""
            var promoteTag = ""
            val displayShippingTypeName = display.name ?: ""
            // Matches on the type's name string; a string that matches no branch leaves the
            // display name and its icon as they were.
            when (shippingTypeDef) {
                // Store-brand branches put a brand icon left of the name, and resolveWording falls
                // back to the enum's own wording when the server name is null or empty.
                ShippingProfileType.Family.name -> state.wrapper.setDisplayNameIcon(
                    AppDrawableRes.icon_payment_family,
                    state.wrapper.decorateText(
                        resolveWording(displayShippingTypeName, ShippingProfileType.Family),
                        wrapper.isSelected
                    )
                )
                ShippingProfileType.SevenEleven.name -> state.wrapper.setDisplayNameIcon(
                    AppDrawableRes.icon_payment_711,
                    state.wrapper.decorateText(
                        resolveWording(displayShippingTypeName, ShippingProfileType.SevenEleven),
                        wrapper.isSelected
                    )
                )
                ShippingProfileType.Home.name -> state.wrapper.showHome(displayShippingTypeName, wrapper.isSelected)
                ShippingProfileType.LocationPickup.name -> state.wrapper.showLocationPickup(displayShippingTypeName, wrapper.isSelected)
                ShippingProfileType.FamilyPickup.name -> state.wrapper.setDisplayNameIcon(
                    AppDrawableRes.icon_payment_family,
                    state.wrapper.decorateText(
                        resolveWording(displayShippingTypeName, ShippingProfileType.FamilyPickup),
                        wrapper.isSelected
                    )
                )
                ShippingProfileType.SevenElevenPickup.name -> state.wrapper.setDisplayNameIcon(
                    AppDrawableRes.icon_payment_711,
                    state.wrapper.decorateText(
                        resolveWording(displayShippingTypeName, ShippingProfileType.SevenElevenPickup),
                        wrapper.isSelected
                    )
                )
                ShippingProfileType.CircleKPickup.name -> state.wrapper.setDisplayNameIcon(
                    AppDrawableRes.icon_shipping_ok_mart,
                    state.wrapper.decorateText(resolveWording(displayShippingTypeName, ShippingProfileType.CircleKPickup), wrapper.isSelected)
                )
                ShippingProfileType.CashOnDelivery.name -> state.wrapper.showCashOnDelivery(displayShippingTypeName, wrapper.isSelected)
                // Oversea shows the first delivery type's typeName instead of the display name; a
                // null list gives null wording, which decorateText turns into an empty string, and
                // an empty list gives an empty string.
                ShippingProfileType.Oversea.name -> {
                    val deliveryTypes = display.deliveryTypeList
                    var othersWording: String? = null
                    if (deliveryTypes != null) {
                        othersWording = if (deliveryTypes.size > 0) deliveryTypes[0].typeName ?: "" else ""
                    }
                    state.wrapper.showOversea(othersWording, wrapper.isSelected)
                }
                ShippingProfileType.PartialPickup.name -> {
                    state.wrapper.showPartialPickup(displayShippingTypeName, wrapper.isSelected)
                }
                ShippingProfileType.AlfredPickup.name -> {
                    state.wrapper.setDisplayNameIcon(
                        AppDrawableRes.icon_shipping_alfred_locker,
                        state.wrapper.decorateText(
                            resolveWording(displayShippingTypeName, ShippingProfileType.AlfredPickup),
                            wrapper.isSelected
                        )
                    )
                }
                ShippingProfileType.RetailStorePickup.name -> {
                    state.wrapper.showRetailStorePickup(displayShippingTypeName, wrapper.isSelected)
                }
                ShippingProfileType.RetailStoreDelivery.name -> {
                    state.wrapper.showRetailStoreDelivery(displayShippingTypeName, wrapper.isSelected)
                }
            }

            // A null recommend flag is treated as not recommended.
            state.wrapper.setRecommendTag(display.isRecommand ?: false)

            val deliveryTypes = display.deliveryTypeList ?: listOf<DeliveryType>()
            var displayShippingTypeDetail: ShopShippingTypeDisplaySettingDetail? = null

            // First display setting whose shop shipping type matches one of the delivery types
            displayShippingTypeDetailList?.apply {
                // The labeled break leaves both loops at the first match, so delivery type order
                // wins over detail order: for types [A, B] and details [dB, dA], dA is chosen
                // because A is checked first.
                out@ for (deliveryType in deliveryTypes) {
                    for (detail in this) {
                        if (deliveryType.id == detail.shopShippingTypeId) {
                            displayShippingTypeDetail = detail
                            break@out
                        }
                    }
                }
            }

            // The promote tag is shown only while its end time is still in the future; at or after
            // that moment nothing is added.
            if (displayShippingTypeDetail != null && displayShippingTypeDetail!!.displayEndDateTime.timeLong > TimeUtils.getCurrentTimeMillis()) {
                displayShippingTypeDetail?.apply {
                    // Index 0 is the tag and index 1 the message. ["Sale", "Free over 500"] fills
                    // both, ["Sale"] fills only the tag, and an empty list leaves both empty,
                    // though addPromoteTag is still called.
                    if (displayText.size >= 2) {
                        promoteTag = displayText[0]
                        promoteMsg = displayText[1]
                    } else if (displayText.size >= 1) {
                        promoteTag = displayText[0]
                    }
                    val promoteBackgroundColor = colorCode
                    state.wrapper.addPromoteTag(promoteTag, promoteBackgroundColor, promoteMsg)
                }
            }

            // Each promotion adds its own row to tagLayout, in list order.
            display.payShippingPromotionList?.apply {
                forEach {
                    state.wrapper.addPromotionTag(it)
                }
            }

            // Delivery types whose temperature string matches none of the three kinds go into no
            // group and are left out of the sorted list.
            val normalList: ArrayList<DeliveryType> = arrayListOf()
            val refrigeratorList: ArrayList<DeliveryType> = arrayListOf()
            val freezerList: ArrayList<DeliveryType> = arrayListOf()

            for (deliveryType in display.deliveryTypeList) {
                when {
                    deliveryType.temperatureTypeDef == TemperatureTypeDef.Normal.name -> normalList.add(deliveryType)
                    deliveryType.temperatureTypeDef == TemperatureTypeDef.Refrigerator.name -> refrigeratorList.add(deliveryType)
                    deliveryType.temperatureTypeDef == TemperatureTypeDef.Freezer.name -> freezerList.add(deliveryType)
                }
            }

            // Sorted order is always Normal, then Refrigerator, then Freezer, keeping the original
            // order inside each group.
            val temperatureSortList: ArrayList<DeliveryType> = arrayListOf()
            temperatureSortList.addAll(normalList)
            temperatureSortList.addAll(refrigeratorList)
            temperatureSortList.addAll(freezerList)

            // The "other option" link appears when any one temperature group has more than one
            // type. Two Normal types show it, while one Normal and one Freezer type hide it.
            state.wrapper.setOtherOption(normalList.size > 1 || refrigeratorList.size > 1 || freezerList.size > 1)
            // Becomes false if any delivery type is refrigerated or frozen; it is passed on as
            // isNormalType, and formatFee receives its negation.
            var singleTemperature = true

            for (deliveryType in display.deliveryTypeList) {
                if (deliveryType.temperatureTypeDef == TemperatureTypeDef.Refrigerator.name || deliveryType.temperatureTypeDef == TemperatureTypeDef.Freezer.name) {
                    singleTemperature = false
                }
            }

            // Oversea always shows just the first delivery type, whether or not it is selected;
            // other types show only selected delivery types, in temperature order.
            if (state.text == ShippingProfileType.Oversea.name) {
                display.deliveryTypeList.firstOrNull()?.let { state.wrapper.addDeliveryTemperatureItem(it, true, singleTemperature) }
            } else {
                for (deliveryType in temperatureSortList) {
                    if (deliveryType.isSelected) {
                        state.wrapper.addDeliveryTemperatureItem(deliveryType, false, singleTemperature)
                    }
                }
            }

            // A null total fee is passed as zero, which setTotalFee shows as free shipping.
            state.wrapper.setTotalFee(wrapper.isSelected, display.totalFee ?: BigDecimal.ZERO)

            // Both listeners are replaced on every bind and capture this bind's wrapper, while the
            // position is read from state when the click happens.
            otherOption.setOnClickListener {
                listener?.onOtherOptionClick(state.position, wrapper)
            }

            setOnClickListener {
                // For Oversea the row reports the first delivery type's id, and nothing is sent
                // when the list is empty; every other type reports the radio click.
                if (state.text == ShippingProfileType.Oversea.name) {
                    wrapper.displayShippingType.deliveryTypeList.firstOrNull()?.let { listener?.onOverseaClick(it.id) }
                } else {
                    listener?.onRadioClick(state.position, wrapper)
                }
            }

        }
    }

    @SuppressLint("StringFormatInvalid")
    fun addDeliveryTemperatureItem(item: DeliveryType, isOversea: Boolean, isNormalType: Boolean) {
        // Inflated without a parent; it is attached to mShippingDes only at the end, and only if
        // its text is non-empty.
        val deliveryTemperatureItem = inflater.inflate(ResourceLayoutRes.shoppingcart_delivery_temperature_item, null)
        val deliveryDescription = deliveryTemperatureItem.findViewById<TextView>(ResourceIdRes.shipping_delivery_description)

        // Oversea lines leave out the type name and show only the fee text.
        val typeName = if (isOversea) "" else item.typeName ?: ""
        // A non-empty fee is wrapped in the parentheses format string unless the line is Oversea;
        // an empty fee stays empty.
        val description = descriptionFormatter.formatFee(item, !isNormalType).toString().let {
            when {
                isOversea || it.isEmpty() -> it
                else -> context.getString(ResourceStringRes.shoppingcart_text_with_parentheses, it)
            }
        }

        // Reads this view's selected flag, which setRadioCheckState sets during bind.
        if (isSelected) {
            deliveryDescription.setTextColor(resources.getColor(ResourceColorRes.cms_color_black_20))
        } else {
            deliveryDescription.setTextColor(resources.getColor(ResourceColorRes.cms_color_black_40))
        }

        // When a pickup date can be booked, the booking label is put in front of the text, and the
        // span covers only the label, from 0 to tag.length. A four-character label spans 0 to 4,
        // leaving the name and fee unstyled.
        if (item.canBookingPickupDate()) {
            val primaryColor: Int
            val backgroundColor: Int
            // Selected rows use the yellow background for the label, and unselected rows use gray
            // tones.
            if (isSelected) {
                primaryColor = ResourceColorRes.cms_color_black_20
                backgroundColor = ResourceColorRes.cms_color_regularYellow
            } else {
                primaryColor = ResourceColorRes.cms_color_black_735
                backgroundColor = ResourceColorRes.cms_color_black_94
            }

            val tag = context.getString(ResourceStringRes.shoppingcart_can_book_pickup_date)
            val text = tag + typeName + description
            val spannableString = SpannableStringBuilder(text)
            spannableString.setSpan(
                TagSpan(
                    Paint.Style.FILL_AND_STROKE,
                    context.resources.getColor(primaryColor),
                    context.resources.getColor(backgroundColor),
                    NavigationHelper.dpToPx(10f, context.resources.displayMetrics).toFloat(),
                    NavigationHelper.dpToPx(5f, context.resources.displayMetrics),
                    NavigationHelper.dpToPx(2f, context.resources.displayMetrics)
                ),
                0,
                tag.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            deliveryDescription.text = spannableString
        } else {
            deliveryDescription.text = typeName + description
        }
        // An Oversea line with an empty fee and no booking label ends up with empty text and is
        // not added.
        if (deliveryDescription.text.isNotEmpty()) {
            mShippingDes.addView(deliveryTemperatureItem)
        }
    }

    /**
     * Builds one promotion row, with its message limited to one line. Each color string is parsed
     * only after ThemeUtils.isValidColor accepts it; otherwise the layout's default color or
     * background stays, and a null tag or title gives empty text.
     */
    fun addPromotionTag(item: PayShippingPromotion) {
        val promotionLayout = inflater.inflate(ResourceLayoutRes.checkoutanddelivery_radio_tag_layout, null)
        val promotionTagText = promotionLayout.findViewById<TextView>(ResourceIdRes.radio_tag_text)
        val promotionMsgText = promotionLayout.findViewById<TextView>(ResourceIdRes.radio_tag_msg_text)
        promotionMsgText.setMaxLines(1)

        val tagText = item.tag?.text ?: ""
        val tagTextColor = item.tag?.color ?: ""
        val tagTextBgColor = item.tag?.backgroundColor ?: ""
        promotionTagText.text = tagText

        if (ThemeUtils.isValidColor(tagTextColor)) {
            promotionTagText.setTextColor(Color.parseColor(tagTextColor))
        }

        if (ThemeUtils.isValidColor(tagTextBgColor)) {
            // Tints the tag's existing background drawable with the same color passed twice.
            val modifiedBg = AppCompatTintUtil.tintDrawable(
                promotionTagText.background,
                Color.parseColor(tagTextBgColor),
                Color.parseColor(tagTextBgColor)
            )
            promotionTagText.background = modifiedBg
        }

        val titleText = item.title?.text ?: ""
        val titleColor = item.title?.color ?: ""
        val titleBgColor = item.title?.backgroundColor ?: ""
        promotionMsgText.text = titleText

        if (ThemeUtils.isValidColor(titleColor)) {
            promotionMsgText.setTextColor(Color.parseColor(titleColor))
        }

        if (ThemeUtils.isValidColor(titleBgColor)) {
            promotionMsgText.setBackgroundColor(Color.parseColor(titleBgColor))
        }

        tagLayout.addView(promotionLayout)
    }

    /**
     * Builds the time-limited promote row, with its message allowed two lines. One color string
     * tints the shipping_bg_radio_is_lowest drawable used as the tag background and also colors
     * the message text; if the color fails validation, both keep their layout defaults.
     */
    fun addPromoteTag(promoteTag: String, promoteBgColor: String, promoteMsg: String) {
        val promoteLayout = inflater.inflate(ResourceLayoutRes.checkoutanddelivery_radio_tag_layout, null)
        val promoteTagText = promoteLayout.findViewById<TextView>(ResourceIdRes.radio_tag_text)
        val promoteMsgText = promoteLayout.findViewById<TextView>(ResourceIdRes.radio_tag_msg_text)

        promoteMsgText.setMaxLines(2)
        promoteTagText.text = promoteTag
        promoteMsgText.text = promoteMsg

        if (ThemeUtils.isValidColor(promoteBgColor)) {
            val modifiedBg = AppCompatTintUtil.getTintedDrawable(
                ResourceDrawableRes.shipping_bg_radio_is_lowest, Color.parseColor(promoteBgColor), Color.parseColor(promoteBgColor)
            )
            promoteTagText.background = modifiedBg
            promoteMsgText.setTextColor(Color.parseColor(promoteBgColor))
        }

        tagLayout.addView(promoteLayout)
    }

    /**
     * Uses the server name when it has text and otherwise falls back to the wording the shipping
     * type provides for this context.
     */
    fun resolveWording(name: String?, shippingType: ShippingProfileType): String {
        return when {
            isNullOrEmptyText(name) -> shippingType.getWording(context)
            else -> name ?: ""
        }
    }

    fun showCashOnDelivery(displayNameCashOnDelivery: String?, isSelected: Boolean) {
        displayName.text = state.wrapper.decorateText(resolveWording(displayNameCashOnDelivery, ShippingProfileType.CashOnDelivery), isSelected)
    }

    /**
     * Puts the drawable at the left of the name and clears the top, right and bottom compound
     * drawables.
     */
    fun setDisplayNameIcon(@DrawableRes drawableId: Int, cs: CharSequence) {
        val images: Array<Drawable?> = arrayOf(context.resources.getDrawable(drawableId, null), null, null, null)
        displayName.setCompoundDrawablesWithIntrinsicBounds(images[0], images[1], images[2], images[3])
        displayName.setText(cs)
    }

    /**
     * Returns an empty string for null; for a selected row it bolds the whole text with one span
     * from 0 to its length, and otherwise it returns the plain string.
     */
    fun decorateText(value: String?, isSelected: Boolean): CharSequence {
        if (value == null) return ""
        var title: CharSequence = value;
        if (isSelected) {
            val spannableString = SpannableString(value)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                0, spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            title = spannableString
        }
        return title
    }

    fun showHome(homeDisplayName: String?, isSelected: Boolean) {
        displayName.text = state.wrapper.decorateText(resolveWording(homeDisplayName, ShippingProfileType.Home), isSelected)
    }

    /**
     * Only this branch shows the store-list link, since bind hides it first. A click formats the
     * store-list scheme string through IntentWrapper.URL_FORMAT into an ACTION_VIEW intent and
     * starts it through IntentWrapper.
     */
    fun showLocationPickup(locationDisplayName: String?, isSelected: Boolean) {
        storePickUp.visibility = View.VISIBLE
        storePickUp.text = context.getString(ResourceStringRes.shoppingcart_store_list)
        storePickUp.setOnClickListener {
            val str = context.resources.getString(ResourceSchemeRes.scheme_shoppingcart_store_list)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(java.lang.String.format(IntentWrapper.URL_FORMAT, str))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            IntentWrapper(intent).start(context)
        }
        displayName.text = state.wrapper.decorateText(resolveWording(locationDisplayName, ShippingProfileType.LocationPickup), isSelected)
    }

    fun showOversea(othersWording: String?, isSelected: Boolean) {
        displayName.text = state.wrapper.decorateText(othersWording, isSelected)
    }

    /**
     * The parameter shadows the displayName field, so the field is reached through this.
     */
    fun showPartialPickup(displayName: String?, isSelected: Boolean) {
        this.displayName.text = state.wrapper.decorateText(state.wrapper.resolveWording(displayName, ShippingProfileType.PartialPickup), isSelected)
    }

    fun showRetailStoreDelivery(displayName: String?, isSelected: Boolean) {
        // Puts Defaults.default_name, or nothing if it is null, in front of the resolved wording
        // before bolding it.
        this.displayName.text = state.wrapper.decorateText(
            (Defaults.default_name ?: "") +
                state.wrapper.resolveWording(displayName, ShippingProfileType.RetailStoreDelivery), isSelected
        )
    }

    fun showRetailStorePickup(displayName: String?, isSelected: Boolean) {
        this.displayName.text = state.wrapper.decorateText(
            (Defaults.default_name ?: "") +
                state.wrapper.resolveWording(displayName, ShippingProfileType.RetailStorePickup), isSelected
        )
    }

    fun setTotalFee(isSelected: Boolean, fee: BigDecimal) {
        // compareTo ignores scale: 0.00 equals BigDecimal.ZERO under compareTo but not under
        // equals, so any zero amount shows the free shipping text.
        if (fee.compareTo(BigDecimal.ZERO) == 0) {
            this.totalFee.setText(ResourceStringRes.shoppingcart_free_shipping_fee)
        } else {
            val feeFormatter = PriceFormatHelper.format(fee)
            feeFormatter.showSymbol = true
            totalFee.text = feeFormatter.toString()
        }
        // A selected fee is bold and uses the theme color derived from regular red; an unselected
        // fee uses the gray color.
        if (isSelected) {
            totalFee.setTypeface(Typeface.DEFAULT_BOLD)
            val themer = ButtonThemer.create()
            totalFee.setTextColor(themer.getThemeColor(resources.getColor(ResourceColorRes.cms_color_regularRed)))
        } else {
            totalFee.setTypeface(Typeface.DEFAULT)
            totalFee.setTextColor(resources.getColor(ResourceColorRes.cms_color_black_40))
        }
    }

    override fun setOnCheckRadioClickListener(listener: ShippingViewItemClickListener?) {
        this.listener = listener
    }

    fun setOtherOption(hasOtherTemperature: Boolean) {
        if (hasOtherTemperature) {
            otherOption.visibility = View.VISIBLE
        } else {
            otherOption.visibility = View.GONE
        }
    }

    /**
     * The radio button is made non-clickable so taps go to the row's own click listener, and its
     * check state only mirrors the selection.
     */
    fun setRadioCheckState(isSelected: Boolean) {
        radioBtn.isClickable = false
        radioBtn.isChecked = isSelected
        this.isSelected = isSelected
    }

    fun setRecommendTag(isRecommend: Boolean) {
        if (isRecommend) {
            recommendTag.visibility = View.VISIBLE
        } else {
            recommendTag.visibility = View.GONE
        }
    }

}
