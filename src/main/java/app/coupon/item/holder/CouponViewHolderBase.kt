/*
 * Common RecyclerView holder base for coupon rows, typed by their item data.
 */
package app.coupon.item.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class CouponViewHolderBase<out T>(view: View) : RecyclerView.ViewHolder(view)
