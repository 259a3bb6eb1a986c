package coupon.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One row of an e-coupon list: the coupon's name and a line with its discount or state.
 */
class CouponRow(val couponId: Int, val title: String, val subtitle: String)

/**
 * The rows of an e-coupon list; tapping a row hands its coupon to [onClick].
 */
class CouponRowAdapter(private val onClick: (CouponRow) -> Unit) : RecyclerView.Adapter<CouponRowAdapter.Holder>() {

    var rows: List<CouponRow> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.title.text = row.title
        holder.subtitle.text = row.subtitle
        holder.itemView.setOnClickListener { onClick(row) }
    }

    override fun getItemCount(): Int = rows.size
}
