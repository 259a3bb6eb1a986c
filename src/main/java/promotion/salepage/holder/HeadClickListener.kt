/*
 * Forwards a header click to the holder's listener with its bound category item.
 */
package promotion.salepage.holder

import android.view.View

class HeadClickListener(val categoryHolder: CategoryHeaderViewHolder) : View.OnClickListener {
    override fun onClick(view: View?) {
        categoryHolder.listener?.onHeadClicked(categoryHolder.data)
    }
}
