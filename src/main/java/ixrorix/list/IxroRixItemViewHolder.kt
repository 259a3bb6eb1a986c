/*
 * Holds the item click listener and the IxroRixItemView found by id inside the inflated row,
 * looked up once at construction.
 */
package ixrorix.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.startup.IdResources
import com.torlanix.ixrorix.IxroRixItemView

class IxroRixItemViewHolder(
    view: View,
    val listener: IxroRixAdapter.OnItemClickListener
) : RecyclerView.ViewHolder(view) {
    val ixroRixItemView: IxroRixItemView = itemView.findViewById(IdResources.staff_board_item_view)
}
