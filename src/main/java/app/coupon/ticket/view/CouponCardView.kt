/*
 * Renders one coupon as a fixed-height card. bindCoupon fills the tag, title, image, member level
 * and end-time label, then calls the subclass hooks bindExchangeButton and applyStyle for the
 * button and styling. If a countdown manager was supplied and the end time is within one day, the
 * card registers through a weak reference and shows an hh : mm : ss countdown that updateCountdown
 * refreshes; otherwise it shows the end date. The two bind overloads wrap bindCoupon to keep the
 * caller's button visibility or to turn off the button and countdown.
 */
package app.coupon.ticket.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.coupon.filter.CouponContract
import app.coupon.filter.CouponStrings
import app.coupon.R
import app.coupon.exchange.ECouponModel
import app.download.CrashReporter
import app.download.countdown.CountdownListener
import app.download.countdown.CountdownManager
import app.download.navigation.PageNavigator
import app.download.time.TimeUtils
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import app.shophome.mapper.CouponDiscountUtils
import binding.bindView
import java.lang.ref.WeakReference
import java.util.Date

abstract class CouponCardView
constructor(context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int)
  : CardView(context, attrs, defStyleAttr), container, CountdownListener {

  // One instance is reused so that every register and unregister call passes the same reference.
  private val selfRef = WeakReference<CountdownListener>(this)

  private var countdownManager: CountdownManager? = null
  // End time of the coupon being counted down, in epoch milliseconds; set only on the countdown
  // branch of bindCoupon and read by updateCountdown.
  private var countdownEndMillis: Long = 0

  private val endTime by bindView<CouponCardView, TextView>(R.id.gift_ticket_end_time)
  private val giftImage by bindView<CouponCardView, ImageView>(R.id.gift_ticket_img)
  val couponTitle by bindView<CouponCardView, TextView>(R.id.gift_ticket_title)
  val exchangeButton by bindView<CouponCardView, Button>(R.id.gift_ticket_take_button)
  val memberLevel by bindView<CouponCardView, TextView>(R.id.gift_ticket_member_level)
  val tagText by bindView<CouponCardView, TextView>(R.id.gift_ticket_tag_text)

  // Set by bindCoupon; the click listeners read it at tap time, so a tap before the first bind
  // throws because the lateinit property is still unset.
  lateinit var coupon: ECouponModel

  init {
    inflate(context, R.layout.gift_ticket, this)
    // The card is 181 dp tall with 5 dp corners and 1 dp elevation, each converted to pixels for
    // the display density; the width matches the parent.
    val length = NavigationHelper.dpToPx(181, resources.displayMetrics)
    val cornerRadius = NavigationHelper.dpToPx(5, resources.displayMetrics)
    val zValue = NavigationHelper.dpToPx(1, resources.displayMetrics)
    val layoutParams =
        FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, length)
    setLayoutParams(layoutParams)
    setRadius(cornerRadius.toFloat())
    cardElevation = zValue.toFloat()
    setCardBackgroundColor(ContextCompat.getColor(context, CouponContract.cms_color_white))

    ButtonThemer.getInstance()
        .applyTagTheme(tagText)
  }

  // Must be set before bindCoupon for the countdown branch to run; with no manager every coupon
  // shows its end date.
  fun setCountdownManager(countdownManager: CountdownManager) {
    this.countdownManager = countdownManager
  }

  open fun setOnClickCouponListener(listener: OnClickCouponListener) {
    setOnClickListener { listener.onClickCoupon(coupon) }
  }

  abstract fun bindExchangeButton(points: Double)
  abstract fun applyStyle()

  override fun bindCoupon(coupon: ECouponModel) {
    this.coupon = coupon

    // Both flags give the combined label, one flag gives its own label, and neither gives an empty
    // tag.
    val tagStr: String =
        if (coupon.isOffline && coupon.isOnline) {
          resources.getString(
              CouponStrings.coupon_tag_offline_and_online)
        } else if (coupon.isOnline) {
          resources.getString(CouponStrings.coupon_tag_online)
        } else if (coupon.isOffline) {
          resources.getString(
              CouponStrings.coupon_tag_offline)
        } else {
          ""
        }
    tagText.text = tagStr

    couponTitle.text = coupon.title

    // The image loads only when the id is non-null, from the id prefixed with "https:".
    coupon.id?.let {
      CrashReporter.getInstance(context).displayImage("https:$it", giftImage)
    }
    bindExchangeButton(coupon.exchangePoint)
    endTime.visibility = View.VISIBLE
    endTime.translationX = 0F
    endTime.alpha = 1F
    // Drops the previous coupon's registration before deciding again, so a reused card never keeps
    // ticking toward an old end time.
    countdownManager?.unregister(selfRef)
    val endTimeMillis = coupon.endDateTime.timeLong

    if (TimeUtils.isWithinDays(endTimeMillis, 1) && countdownManager != null) {
      // Close to the end time: show a live countdown driven by the countdown manager
      countdownEndMillis = coupon.endDateTime.timeLong
      countdownManager?.register(selfRef)

      val currentMillis = System.currentTimeMillis()
      var hour = 0
      var minute = 0
      var second = 0
      // Example: 3,725,000 ms left is 3725 s, which gives 1 hour, 2 minutes and 5 seconds, shown
      // as "01 : 02 : 05". A past end time leaves all three at zero.
      if (countdownEndMillis >= currentMillis) {
        val remainingSeconds = (countdownEndMillis - currentMillis) / 1000L
        hour = (remainingSeconds / 60L / 60L).toInt()
        minute = (remainingSeconds / 60L % 60L).toInt()
        second = (remainingSeconds % 60L).toInt()
      }
      val formattedString = String.format("%02d : %02d : %02d", hour, minute, second)

      endTime.text = context.getString(
          CouponStrings.coupon_redemption_countdown, formattedString)

      endTime.setTextColor(ContextCompat.getColor(context, CouponContract.cms_color_regularRed))
    } else {
      val endTimeString = CouponDiscountUtils.formatDate(
          context, Date(coupon.endDateTime.timeLong))
      val endString = context.getString(
          CouponStrings.coupon_point_exchange_list_item_take_end_time, endTimeString)
      endTime.text = endString

      endTime.setTextColor(ContextCompat.getColor(context, CouponContract.cms_color_black_40))
    }

    if (coupon.memberLevelName.isNullOrEmpty()) {
      memberLevel.visibility = View.INVISIBLE
    } else {
      memberLevel.visibility = View.VISIBLE
      memberLevel.text = coupon.memberLevelName
    }

    applyStyle()
  }

  fun setGiftImageClickListener() {
    // Only a coupon with an id gets an image click. Call this after a bind, because coupon is read
    // here immediately.
    if (coupon.id != null) {
      giftImage.setOnClickListener {
        PageNavigator.openImage(context, coupon.id)
      }
    }
  }

  // Rebuilds only the label text from countdownEndMillis and the given time, so the red colour set
  // by bindCoupon stays.
  override fun updateCountdown(currentMillis: Long) {
    // Remaining time shown as "hh : mm : ss", zero once the end time has passed
    var hour = 0
    var minute = 0
    var second = 0
    if (countdownEndMillis >= currentMillis) {
      val remainingSeconds = (countdownEndMillis - currentMillis) / 1000L
      hour = (remainingSeconds / 60L / 60L).toInt()
      minute = (remainingSeconds / 60L % 60L).toInt()
      second = (remainingSeconds % 60L).toInt()
    }
    val formattedString = String.format("%02d : %02d : %02d", hour, minute, second)

    endTime.text = context.getString(
        CouponStrings.coupon_redemption_countdown, formattedString)

    // Once the end has passed, the label shows zeros one last time and the card then unregisters
    // itself.
    if (countdownEndMillis < currentMillis) {
      countdownManager?.unregister(selfRef)
    }
  }

  /** The card's button (the exchange button). */
  val actionButton: Button get() = exchangeButton

  /** Binds the coupon; the button stays as the caller set it (hidden unless set). */
  fun bind(coupon: ECouponModel) {
    // Each subclass's bindExchangeButton makes the button visible, so the earlier visibility is
    // saved here and restored after binding.
    val buttonVisibility = exchangeButton.visibility
    bindCoupon(coupon)
    exchangeButton.visibility = buttonVisibility
  }

  /** Binds the coupon; the button shows only when showButton, a countdown only when showCountdown. */
  fun bind(coupon: ECouponModel, showButton: Boolean, showCountdown: Boolean) {
    // Clearing the field makes bindCoupon take the end-date branch. The explicit unregister is
    // needed because bindCoupon skips its own unregister when the field is null. The manager is
    // restored afterwards for later binds.
    val manager = countdownManager
    if (!showCountdown) {
      manager?.unregister(selfRef)
      countdownManager = null
    }
    bindCoupon(coupon)
    countdownManager = manager
    if (!showButton) exchangeButton.visibility = GONE
  }
}
