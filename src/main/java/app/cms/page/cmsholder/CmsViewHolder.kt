package app.cms.page.cmsholder

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cms.page.cmsmodel.CmsActivityAItem
import app.cms.page.cmsmodel.CmsBannerRowItem
import app.cms.page.cmsmodel.CmsItem
import app.startup.IntentTargetHelper
import app.startup.target.NotifyProvider
import app.ui.navigation.NavigationHelper

/**
 * A CMS row: shows its item's text, or (a header or banner row) one placeholder block per picture,
 * in the picture's proportions, that opens the picture's target; a countdown row refreshes its
 * time every tick.
 */
open class CmsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var item: CmsItem? = null

    open fun bind(item: CmsItem?) {
        this.item = item
        val pictures = itemView as? LinearLayout
        if (pictures == null) {
            (itemView as TextView).text = item?.text(itemView.context) ?: ""
            return
        }
        pictures.removeAllViews()
        val width = itemView.resources.displayMetrics.widthPixels
        (item as? CmsBannerRowItem)?.banners?.forEachIndexed { index, banner ->
            pictures.addView(View(itemView.context).apply {
                setBackgroundColor(if (index % 2 == 0) PLACEHOLDER else PLACEHOLDER_NEXT)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    if (banner.imgWidth > 0) width * banner.imgHeight / banner.imgWidth else width / 3)
                banner.naviTargetUrl?.let { url -> setOnClickListener { openLink(activityOf(it.context), url) } }
            })
        }
    }

    open fun updateTime(now: Long, force: Boolean) {
        (item as? CmsActivityAItem)?.let { (itemView as TextView).text = it.countdown(now) }
    }

    companion object {
        /** Two shades of the placeholder, so that pictures side by side are told apart. */
        const val PLACEHOLDER = 0xFF90A4AE.toInt()
        const val PLACEHOLDER_NEXT = 0xFF607D8B.toInt()

        private fun activityOf(context: Context): FragmentActivity =
            context as? FragmentActivity ?: activityOf((context as ContextWrapper).baseContext)

        /**
         * Opens a link as the app opens one it is handed: an app link (torlanix://TYPE/FIELD) through
         * the launch routing, a web link through the app's NotifyProvider, else as a web page.
         */
        private fun openLink(activity: FragmentActivity, url: String) {
            val uri = Uri.parse(url)
            if (uri.scheme != "http" && uri.scheme != "https") {
                IntentTargetHelper(activity).handleTarget(Intent(Intent.ACTION_VIEW, uri))
                return
            }
            val action = (NavigationHelper.getAppComponent(activity) as? NotifyProvider)?.resolveUri(url)
            if (action != null) action.run(activity) else NavigationHelper.openUrlPage(activity, url, false)
        }
    }
}
