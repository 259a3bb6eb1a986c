/*
 * Shows a dialog where the user types a whole amount of money to redeem. It converts that amount
 * to points with the ratio in LoyaltyPointFooterDataWrapper and reports the choice through
 * onConfirmed. A TextWatcher on the amount field calls refreshPointsInfo after every edit. That
 * method tidies the text, switches the hint and alarm lines, and enables or disables the confirm
 * button. convertInput is shared by that refresh and by the confirm click, and ButtonClickListener
 * routes each clickable view by an index fixed in onCreate.
 */
package shoppingcart.loyaltypoint.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import app.cart.v4.ResourceColorRes
import app.cart.v4.ResourceIdRes
import app.cart.v4.ResourceLayoutRes
import app.cart.v4.ResourceStringRes
import app.download.CurrencyUtils
import app.download.DecimalFormatter
import e.a.d.n.price.PriceFormatHelper
import app.startup.ColorResources
import app.core.common.ui.navigation.CmsColor
import com.torlanix.base.views.custom.IconTextView
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * onConfirmed receives true, the converted points and the entered amount, in that order. It is
 * called only from the confirm branch, right before the dialog dismisses.
 */
internal class LoyaltyPointDialog(
    context: Context,
    private val data: LoyaltyPointFooterDataWrapper,
    private val onConfirmed: (Boolean, BigDecimal, BigDecimal) -> Unit
) : Dialog(context) {

    private val container by lazy { findViewById<ConstraintLayout>(ResourceIdRes.container) }
    private val closeIcon by lazy { findViewById<IconTextView>(ResourceIdRes.closeIcon) }
    private val myPointText by lazy { findViewById<TextView>(ResourceIdRes.myPointText) }
    private val atMostText by lazy { findViewById<TextView>(ResourceIdRes.atMostText) }
    private val currencyText by lazy { findViewById<TextView>(ResourceIdRes.currencyText) }
    private val redeemPriceEditText by lazy { findViewById<EditText>(ResourceIdRes.redeemPriceEditText) }
    private val redeemPriceClearIcon by lazy { findViewById<IconTextView>(ResourceIdRes.redeemPriceClearIcon) }
    private val redeemHintText by lazy { findViewById<TextView>(ResourceIdRes.redeemHintText) }
    private val redeemAlarmText by lazy { findViewById<TextView>(ResourceIdRes.redeemAlarmText) }
    private val showDetailTitleText by lazy { findViewById<TextView>(ResourceIdRes.showDetailTitleText) }
    private val detailText by lazy { findViewById<TextView>(ResourceIdRes.detailText) }
    private val showDetailChevronIcon by lazy { findViewById<IconTextView>(ResourceIdRes.showDetailChevronIcon) }
    private val confirmButton by lazy { findViewById<TextView>(ResourceIdRes.confirmButton) }
    /**
     * A single instance is kept so refreshPointsInfo can switch it off while it rewrites the
     * field.
     */
    private val textWatcher = AmountTextWatcher()

    private var cancelable: Boolean = true

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ResourceLayoutRes.shoppingcart_loyalty_point_dialog)
        // Replaces the default dialog window background with transparency, so only the background
        // drawn by the layout is visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Index 0 dismisses, 1 and 2 both toggle the detail text, 3 clears the amount, and 4 falls
        // to the confirm branch of ButtonClickListener.
        closeIcon.setOnClickListener(
            ButtonClickListener(
                0,
                this
            )
        )
        showDetailTitleText.setOnClickListener(
            ButtonClickListener(
                1,
                this
            )
        )
        showDetailChevronIcon.setOnClickListener(
            ButtonClickListener(
                2,
                this
            )
        )
        // Done or Enter acts like a confirm tap only while the button is enabled. The action is
        // reported as handled either way, so an invalid amount still swallows the key.
        redeemPriceEditText.setOnEditorActionListener { v, actionId, event ->
            val shouldDone: Boolean
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                if (confirmButton.isEnabled) {
                    confirmButton.callOnClick()
                }
                shouldDone = true
            } else {
                shouldDone = false
            }
            shouldDone
        }
        // Must be added before the setText below, so the initial amount passes through
        // refreshPointsInfo and sets the hint, alarm, button state and clear icon on first
        // display.
        redeemPriceEditText.addTextChangedListener(textWatcher)
        redeemPriceClearIcon.setOnClickListener(
            ButtonClickListener(
                3,
                this
            )
        )
        confirmButton.setOnClickListener(
            ButtonClickListener(
                4,
                this
            )
        )

        // Remaining points are total minus already used, shown as an integer.
        myPointText.text = context.getString(
            ResourceStringRes.shoppingcart_loyalty_point_remaining_point,
            DecimalFormatter.formatInteger(data.totalPoints.subtract(data.usedPoints))
        )
        atMostText.text = context.getString(
            ResourceStringRes.shoppingcart_loyalty_point_atmost_point,
            PriceFormatHelper.formatPrice(data.maxDiscountPrice).apply { applyFormat = true }.toString()
        )
        // toInt drops any fraction, so 12.70 becomes "12". This keeps the field to whole numbers,
        // which convertInput can parse.
        redeemPriceEditText.setText("${data.editableDiscountPrice.toInt()}")
        currencyText.text = CurrencyUtils.getDefaultCurrency().symbol
        detailText.text = data.promptDescription

        // Runs once before the first draw, after measuring, and clamps the container height to
        // 30%–70% of the screen height. On a 2000 px screen, a measured 1600 becomes 1400 and a
        // measured 400 becomes 600; heights already in range keep their layout params.
        container.doOnPreDraw {
            // Handle HeightRatio
            val originHeight = container.measuredHeight
            val layoutParams = container.layoutParams
            val maxHeight =
                (Resources.getSystem().displayMetrics.heightPixels * 0.7).toInt()
            val minHeight =
                (Resources.getSystem().displayMetrics.heightPixels * 0.3).toInt()

            when {
                originHeight < minHeight -> layoutParams.height = minHeight
                originHeight > maxHeight -> layoutParams.height = maxHeight
            }
            container.layoutParams = layoutParams
        }

        container.setOnClickListener(
            ContainerClickListener.instance
        )
    }

    override fun setCancelable(flag: Boolean) {
        cancelable = flag
        super.setCancelable(flag)
    }

    /**
     * Returns points paired with amount. toInt rejects text that is empty, non-numeric, fractional
     * or beyond Int range, which gives an amount of -1 and therefore non-positive points for a
     * positive ratio. Points = amount × convertRatioPoint ÷ convertRatioDollar, rounded HALF_EVEN
     * at the scale of the product: with 1 point per 2 dollars, "5" gives 2.5 → 2 and "7" gives 3.5
     * → 4.
     */
    private fun convertInput(string: String): Pair<BigDecimal, BigDecimal> {
        val editableDollars = runCatching {
            string.toInt()
            string.toBigDecimal()
        }.getOrNull() ?: BigDecimal(-1) // 無法解析時給 -1，視為無效輸入。
        // 避免除以 0。
        val unitDollars = if (data.convertRatioDollar.signum() == 0)
            BigDecimal(1L)
        else
            data.convertRatioDollar
        val convertedPoints = editableDollars.multiply(data.convertRatioPoint).divide(
            unitDollars,
            RoundingMode.HALF_EVEN
        )
        return convertedPoints to editableDollars
    }

    /**
     * When enabled the button uses the CMS button colors; when disabled it uses the fixed non-use
     * background with white text.
     */
    private fun updateConfirmButton(enabled: Boolean) {
        confirmButton.isEnabled = enabled
        if (enabled) {
            confirmButton.setBackgroundColor(CmsColor.getInstance().getButtonBackgroundColor())
            confirmButton.setTextColor(CmsColor.getInstance().getButtonTextColor())
        } else {
            confirmButton.setBackgroundColor(ContextCompat.getColor(context, ColorResources.shoppingcart_non_use_next_step))
            confirmButton.setTextColor(
                ContextCompat.getColor(
                    context,
                    ResourceColorRes.cms_color_white
                )
            )
        }
    }

    @SuppressLint("StringFormatInvalid")
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun refreshPointsInfo(
        editableText: String,
        maxDiscountPrice: BigDecimal
    ) {
        val (convertedPoints, editableDollars) = convertInput(editableText)

        run {
            // Only positive amounts are rewritten, so empty or invalid text stays as typed.
            // Leading zeros go away this way: "007" parses to 7 and is written back as "7".
            if (editableDollars > BigDecimal.ZERO) {
                val balance = if (editableDollars > Int.MAX_VALUE.toBigDecimal()) {
                    Int.MAX_VALUE
                } else {
                    editableDollars.toInt()
                }
                // Turned off during the rewrite so setText does not re-enter this method through
                // afterTextChanged.
                textWatcher.enabled = false
                val originSelectionStart = redeemPriceEditText.selectionStart
                val originLength = redeemPriceEditText.text.length
                redeemPriceEditText.setText("$balance")
                val newLength = redeemPriceEditText.text.length
                var newSelectionStart = originSelectionStart
                // Moves the cursor left by the number of characters removed, with a floor of 0. A
                // cursor at 3 in "007" lands at 1 in "7".
                if (originLength > newLength) {
                    newSelectionStart -= (originLength - newLength)
                    if (newSelectionStart < 0) {
                        newSelectionStart = 0
                    }
                }
                redeemPriceEditText.setSelection(newSelectionStart)
                textWatcher.enabled = true
            }
        }

        when {
            // This over-the-cap branch must come before the plain positive one: the alarm shows
            // the maximum and confirm is disabled even though the points are positive.
            convertedPoints > BigDecimal.ZERO &&
                editableDollars > maxDiscountPrice -> {
                redeemHintText.visibility = View.GONE
                redeemAlarmText.visibility = View.VISIBLE
                redeemAlarmText.text = context.getString(
                    ResourceStringRes.shoppingcart_loyalty_point_atmost_point_alarm,
                    PriceFormatHelper.formatPrice(data.maxDiscountPrice).apply { applyFormat = true }.toString()
                )
                updateConfirmButton(false)
            }
            convertedPoints > BigDecimal.ZERO -> {
                redeemHintText.visibility = View.VISIBLE
                redeemHintText.text = context.getString(
                    ResourceStringRes.shoppingcart_loyalty_point_converted_point,
                    DecimalFormatter.formatInteger(convertedPoints)
                )

                // When the selected currency differs from the default one, the alarm line is
                // reused to show the amount converted to the selected currency.
                if (CurrencyUtils.getSelectedCurrencyCode(context) == CurrencyUtils.getDefaultCurrency().code) {
                    redeemAlarmText.visibility = View.GONE
                } else {
                    redeemAlarmText.visibility = View.VISIBLE
                    redeemAlarmText.text = context.getString(
                        ResourceStringRes.shoppingcart_loyalty_point_converted_currency,
                        PriceFormatHelper.formatConvertedPrice(editableDollars).apply { applyFormat = true }.toString()
                    )
                }
                updateConfirmButton(true)
            }
            // Covers empty or unparsable text (amount -1) and an amount of zero.
            convertedPoints <= BigDecimal.ZERO -> {
                redeemHintText.visibility = View.GONE
                redeemAlarmText.visibility = View.GONE
                updateConfirmButton(false)
            }
        }
    }

    /**
     * Only afterTextChanged does work; the other two callbacks exist because the interface
     * requires them.
     */
    private inner class AmountTextWatcher : TextWatcher {

        var enabled: Boolean = true

        override fun afterTextChanged(s: Editable) {
            if (enabled) {
                refreshPointsInfo(s.toString(), data.maxDiscountPrice)

                // 清除按鈕
                if (s.toString().isEmpty()) {
                    redeemPriceClearIcon.visibility = View.GONE
                } else {
                    redeemPriceClearIcon.visibility = View.VISIBLE
                }
            }
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * A nested class that holds the dialog, which lets it reach private members. The index chosen
     * in onCreate selects the action, and any index outside 0–3 confirms.
     */
    class ButtonClickListener(private val index: Int, private val dialog: LoyaltyPointDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            when (index) {
                0 -> dialog.dismiss()

                1, 2 -> dialog.toggleDetail()

                3 -> {
                    // Clearing fires the watcher, which disables confirm and hides the clear icon.
                    // Focus and the soft keyboard then let the user type again at once.
                    dialog.redeemPriceEditText.setText("")
                    dialog.redeemPriceEditText.requestFocus()
                    val mgr = dialog.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mgr.showSoftInput(dialog.redeemPriceEditText, InputMethodManager.SHOW_IMPLICIT)
                }

                else -> {
                    // Converts the current field text again rather than reusing an earlier result.
                    // It reports true with points and then amount before dismissing.
                    val result = dialog.convertInput(dialog.redeemPriceEditText.text.toString())
                    dialog.onConfirmed.invoke(true, result.first, result.second)
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * The chevron shows the top icon while the detail is open and the down icon while it is
     * closed.
     */
    private fun toggleDetail() {
        if (detailText.visibility == View.VISIBLE) {
            detailText.visibility = View.GONE
            showDetailChevronIcon.setText(ResourceStringRes.icon_common_down)
        } else {
            detailText.visibility = View.VISIBLE
            showDetailChevronIcon.setText(ResourceStringRes.icon_common_top)
        }
    }
}
