/*
 * Forwards a click on a work item row to its holder's listener, passing that item's itemId and
 * staffId.
 */
package ixrorix.list

import android.view.View
import app.ixrorix.model.IxroRixWorkItem

class ItemClickListener(
    private val holder: IxroRixItemViewHolder,
    private val item: IxroRixWorkItem
) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.listener.onItemClick(
            itemId = item.itemId,
            staffId = item.staffId,
        )
    }
}
