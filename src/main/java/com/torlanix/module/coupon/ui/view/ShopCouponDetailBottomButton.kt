/*
 * Styles the bottom button of a shop coupon detail screen from a PhpCouponItem. setupTakeState and
 * setupUseState compare today with the coupon's use_start_date, then either enable the button with
 * a click listener or disable it with a status label. Every disabled state goes through
 * setButtonDisable, which paints a gray rounded background, turns the button off and sets the
 * text. disableOutOfLimit and disableQualificationDenied are fixed shortcuts to it.
 */
package com.torlanix.module.coupon.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.Button
import androidx.annotation.StringRes
import app.startup.AppContextHolder
import app.startup.SearchStrings
import app.core.base.utils.color.CmsColor
import app.core.base.utils.color.DisplayUtils
import app.core.base.utils.date.TimeUtils
import com.torlanix.data.model.php.PhpCouponItem
import helper.LoginHelper
import java.text.ParseException
import java.text.SimpleDateFormat

class ShopCouponDetailBottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : Button(context, attrs, 0) {

    /**
     * A getter, not a stored field: each read builds a new rounded 320 by 44 dp drawable, so a
     * caller must keep the instance it read in order to color it.
     */
    private val baseBackgroundSetting: GradientDrawable
        get() {
            val displayMetrics = AppContextHolder.appContext.resources.displayMetrics
            return GradientDrawable().apply {
                cornerRadius = DisplayUtils.dpToPx(5.0f, displayMetrics).toFloat()
                setSize(
                    DisplayUtils.dpToPx(320.0f, displayMetrics),
                    DisplayUtils.dpToPx(44.0f, displayMetrics)
                )
            }
        }

    private fun setButtonDisable(@StringRes stringId: Int) {
        setButtonDisable(context.getString(stringId))
    }

    private fun setButtonDisable(text: String) {
        // also keeps one instance, so the gray color lands on the same drawable that becomes the
        // background.
        baseBackgroundSetting.also {
            it.setColor(
               CmsColor.getInstance().adjustColor(Color.parseColor("#cccccc"))
            )
            background = it
        }
        isEnabled = false
        setText(text)
    }

    fun disableOutOfLimit() {
        setButtonDisable(SearchStrings.btn_coupon_out_of_limit)
    }

    fun disableQualificationDenied() {
        setButtonDisable(SearchStrings.btn_coupon__qualification_denied)
    }

    /**
     * Take is offered only once today's date number reaches use_start_date and the origin type
     * does not normalize to "torlanix". Otherwise the used label is shown.
     */
    fun setupTakeState(item: PhpCouponItem, listener: OnClickListener) {
        try {
            val currTime = TimeUtils.millisToDateNumber(System.currentTimeMillis())
            val startDate = TimeUtils.dateStringToNumber(item.coupon.use_start_date)
            if (currTime >= startDate && LoginHelper.normalize(item.coupon.serial_number_origin_type) != "torlanix") {
                val normalColor = CmsColor.getInstance().getButtonBackground(context)
                val selectedColor = CmsColor.getInstance().getButtonTextColor()
                val buttonName = SearchStrings.btn_coupon_check
                background = normalColor
                setText(buttonName)
                setTextColor(selectedColor)
                isEnabled = true

                setOnClickListener(listener)
            } else {
                setButtonDisable(SearchStrings.btn_coupon_used)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Enables the use action once the start date is reached. Before that, the disabled label
     * counts the whole days between the current time truncated by TimeUtils and the parsed start
     * date.
     */
    fun setupUseState(item: PhpCouponItem, listener: OnClickListener) {
        try {
            val currTime = TimeUtils.truncateToDay(System.currentTimeMillis())
            val startDateInMillis = SimpleDateFormat(TimeUtils.getFormatPattern(TimeUtils.DATE_FORMAT)).parse(item.coupon.use_start_date).time
            // Integer division drops partial days: a start date 2.5 days after the truncated
            // current time gives days = 216000000 / 86400000 = 2.
            val days = ((startDateInMillis - currTime) / (24 * 60 * 60 * 1000)).toInt() // to days

            val currTimeInLong = TimeUtils.millisToDateNumber(System.currentTimeMillis())
            val startDate = TimeUtils.dateStringToNumber(item.coupon.use_start_date)
            // Enabling depends on the date numbers alone; days only chooses the disabled label.
            if (currTimeInLong >= startDate) {
                val buttonName = SearchStrings.btn_coupon_use
                CmsColor.getInstance().applyButtonStyle(this)
                setText(buttonName)
                isEnabled = true
                setOnClickListener(listener)
            } else if (days > 0) {
                // 剩餘 N天
                setButtonDisable(context.getString(SearchStrings.location_wizard_coupon_remain_day, days))
            } else if (days == 0) {
                setButtonDisable(SearchStrings.location_wizard_coupon_soon_use)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }
}
