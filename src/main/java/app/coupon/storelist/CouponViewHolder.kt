/*
 * Binds rows of a coupon list. An abstract holder declares bind, StoreCouponViewHolder fills a
 * coupon ticket row from a PhpCouponItem, and the empty, loading and error holders bind nothing.
 * The store holder looks up its child views once, when it is built. On each bind it loads the
 * image through the passed CrashReporter, sets the texts, chooses a used, sold-out or cleared mask
 * state, and reformats the usage dates. The couponType given to the constructor decides whether
 * sold-out masking applies.
 */
package app.coupon.storelist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.coupon.filter.R
import app.coupon.storelist.CouponListAdapter.CouponClickListener
import app.download.CrashReporter
import app.startup.AppContextHolder
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import com.torlanix.data.model.php.PhpCouponElement
import com.torlanix.data.model.php.PhpCouponItem
import helper.LoginHelper
import java.text.ParseException
import java.text.SimpleDateFormat

internal abstract class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

  abstract fun bind(content: PhpCouponItem, imageLoader: CrashReporter, couponType: Int)

  class StoreCouponViewHolder(private val view: View, private val clickListener: CouponClickListener?, couponType: Int) :
    CouponViewHolder(view) {

    private val image: ImageView = view.findViewById<View>(R.id.store_coupon_ticket_img) as ImageView
    private val shopName: TextView = view.findViewById<View>(R.id.store_coupon_ticket_shop_name) as TextView
    private val title: TextView = view.findViewById<View>(R.id.store_coupon_ticket_title) as TextView
    private val qty: TextView = view.findViewById<View>(R.id.store_coupon_ticket_qty) as TextView
    private val disableMask: ImageView = view.findViewById<View>(R.id.store_coupon_ticket_disable_mask) as ImageView
    private val statusMask: TextView = view.findViewById<View>(R.id.store_coupon_ticket_status_mask) as TextView
    private val endTime: TextView = view.findViewById<View>(R.id.store_coupon_ticket_end_time) as TextView
    private val tagText: TextView = view.findViewById<View>(R.id.store_coupon_ticket_tag_text) as TextView

    // The type captured at construction, not the bind argument, is what bind tests; only type 0
    // enables the sold-out check.
    private val type = couponType
    override fun bind(content: PhpCouponItem, imageLoader: CrashReporter, couponType: Int) {
      imageLoader.load(LoginHelper.getImageUrl(content.content.uuid, ""), image)
      ButtonThemer.getInstance().applyTheme(tagText)
      title.setText(content.coupon.name)
      shopName.setText(content.shop.title)

      // The branches are tried in order, so a coupon the user already used shows the used mask
      // even when it would also count as sold out. Every branch sets both masks explicitly because
      // a recycled view may still show the previous row's mask.
      when {
        content.coupon.user_usage_status -> {
          disableMask.visibility = View.VISIBLE
          statusMask.visibility = View.VISIBLE
          statusMask.setText(R.string.coupon_list_alreadyuse)
          // The tick icon is placed on the left with a 3 dp gap converted to pixels. The sold-out
          // branch clears the drawable again so recycled rows lose the tick.
          statusMask.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_coupon_tick, 0, 0, 0)
          statusMask.setCompoundDrawablePadding(
            NavigationHelper.dpToPx(3.0f, AppContextHolder.getAppResources().displayMetrics)
          )
        }
        type == 0 -> {
          val coupon: PhpCouponElement = content.coupon
          // A disabled coupon or one without tickets left is masked as sold out
          if (!(coupon.isEnabled && coupon.count_limit > coupon.usage_limit)) {
            disableMask.visibility = View.VISIBLE
            statusMask.visibility = View.VISIBLE
            statusMask.setText(R.string.coupon_already_out_of_ticket)
            statusMask.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
          } else {
            disableMask.visibility = View.GONE
            statusMask.visibility = View.GONE
          }
        }
        else -> {
          disableMask.visibility = View.GONE
          statusMask.visibility = View.GONE
        }
      }

      // coupon.type is compared with a localized resource string. On a match the quantity becomes
      // INVISIBLE, which keeps its layout space, but its text is still set below.
      if (content.coupon.type == AppContextHolder.context.getString(R.string.coupon_type_unlimited)) {
        qty.visibility = View.INVISIBLE
      } else {
        qty.visibility = View.VISIBLE
      }

      qty.text = AppContextHolder.getAppResources().getString(R.string.coupon_total_count, content.coupon.count_limit)

      endTime.text = AppContextHolder.getAppResources().getString(R.string.coupon_list_use_time,
        formatDate(content.coupon.use_start_date),
        formatDate(content.coupon.use_end_date))
      // The listener is replaced on every bind so a recycled view reports the content of its
      // current row. A null clickListener makes taps do nothing.
      view.setOnClickListener {
        clickListener?.onCouponClick(content)
      }
    }

    // Builds fresh SimpleDateFormat instances on each call from two resource patterns in the
    // default locale and reformats from the first pattern to the second. On a ParseException the
    // input string is returned unchanged.
    private fun formatDate(date: String): String {
      var result = date
      try {
        val dateIn = SimpleDateFormat(AppContextHolder.getAppResources().getString(R.string.date_format_yyyy_mm_dd_hh_mm_ss))
        val dateOut = SimpleDateFormat(AppContextHolder.getAppResources().getString(R.string.date_format_yyyy_mm_dd))
        result = dateOut.format(dateIn.parse(date))
      } catch (e: ParseException) {
      }

      return result
    }
  }

  /**
   * The empty, loading and error holders only display their inflated layouts, and their bind
   * leaves the views untouched.
   */
  class EmptyViewHolder(view: View) : CouponViewHolder(view) {
    override fun bind(content: PhpCouponItem, imageLoader: CrashReporter, couponType: Int) {
    }
  }

  class LoadingViewHolder(view: View) : CouponViewHolder(view) {
    override fun bind(content: PhpCouponItem, imageLoader: CrashReporter, couponType: Int) {
    }
  }

  class ErrorViewHolder(view: View) : CouponViewHolder(view) {
    override fun bind(content: PhpCouponItem, imageLoader: CrashReporter, couponType: Int) {
    }
  }

}
