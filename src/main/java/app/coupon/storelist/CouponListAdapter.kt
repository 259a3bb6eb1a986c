/*
 * Turns a list of CouponListItem rows into RecyclerView views, choosing the layout and holder from
 * each row's type: 0 is a coupon ticket, 1 a section row, 2 a More button and anything else an
 * unknown ticket. The owner fills items, sets couponType and clickListener, and then calls
 * notifyDataSetChanged itself.
 */
package app.coupon.storelist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.coupon.filter.R
import app.download.CrashReporter as ImageLoader
import app.ui.navigation.ButtonThemer
import com.torlanix.data.model.php.PhpCouponItem

class CouponListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once per adapter and handed to every bind call.
     */
    val imageLoader = ImageLoader.getInstance(context)
    val items = ArrayList<CouponListItem>()

    /**
     * couponType and clickListener are read only when a coupon holder is created, so later changes
     * do not reach holders that already exist.
     */
    var couponType = 0
    var clickListener: CouponClickListener? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as CouponViewHolder).bind(item.item, imageLoader, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.store_coupon_ticket, parent, false)
                return CouponViewHolder.StoreCouponViewHolder(view, clickListener, couponType)
            }
            1 -> {
                val view = inflater.inflate(R.layout.coupon_list_section_item, parent, false)
                return CouponViewHolder.EmptyViewHolder(view)
            }
            2 -> {
                val view = inflater.inflate(R.layout.my_coupon_more_layout, parent, false)
                (view.findViewById<View>(R.id.my_coupon_more_button) as Button).run {
                    ButtonThemer.getInstance().themeButton(this)
                    // The More button is themed here and always leads to the store, whatever
                    // clickListener is set.
                    setOnClickListener(MoreCouponClickListener)
                }
                return CouponViewHolder.LoadingViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.unknown_ticket, parent, false)
                return CouponViewHolder.ErrorViewHolder(view)
            }
        }

    }

    interface CouponClickListener {
        fun onCouponClick(item: PhpCouponItem)
    }
}
