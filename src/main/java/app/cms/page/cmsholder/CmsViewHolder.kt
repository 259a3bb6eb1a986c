package app.cms.page.cmsholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cms.page.cmsmodel.CmsActivityAItem
import app.cms.page.cmsmodel.CmsItem

/** A CMS row: shows its item's text; a countdown row refreshes its time every tick. */
open class CmsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var item: CmsItem? = null

    open fun bind(item: CmsItem?) {
        this.item = item
        (itemView as TextView).text = item?.text(itemView.context) ?: ""
    }

    open fun updateTime(now: Long, force: Boolean) {
        (item as? CmsActivityAItem)?.let { (itemView as TextView).text = it.countdown(now) }
    }
}
