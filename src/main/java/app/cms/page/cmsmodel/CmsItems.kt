/*
 * Defines the CmsItem rows that CmsAdapter shows. Each one sets its viewType from CmsAdapter's
 * constants, and text gives what a TextView row displays. Banner and header items share
 * CmsBannerRowItem, whose banners CmsViewHolder turns into picture blocks. CmsActivityAItem's
 * countdown is also called by the holder on each tick with the current time.
 */
package app.cms.page.cmsmodel

import android.content.Context
import app.cms.page.CmsAdapter
import com.torlanix.data.model.cms.model.data.CmsActivityADetail
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsBannerMaterial
import com.torlanix.data.model.cms.model.data.CmsBlogBDetail
import com.torlanix.data.model.cms.model.data.CmsBlogItem
import com.torlanix.data.model.cms.model.data.CmsHeaderA
import com.torlanix.data.model.cms.model.data.CmsHeaderB
import com.torlanix.data.model.cms.model.data.CmsTitle

/** A module's title row. */
class CmsTitleItem(val title: CmsTitle) : CmsItem {
    override val viewType = CmsAdapter.TYPE_TITLE
    /**
     * A null title shows as an empty row.
     */
    override fun text(context: Context): CharSequence = title.title.orEmpty()
}

/** A row of banner pictures (shown as placeholders, no text); each picture opens its target. */
open class CmsBannerRowItem(val banners: List<CmsBannerMaterial>) : CmsItem {
    /**
     * Header rows differ from banner rows only in viewType, which onCreateViewHolder and
     * CmsItemDecoration read.
     */
    override val viewType = CmsAdapter.TYPE_BANNER
    override fun text(context: Context): CharSequence = ""
}

class CmsHeaderAItem(val data: CmsHeaderA) : CmsBannerRowItem(data.bannerList) {
    override val viewType = CmsAdapter.TYPE_HEADER
}

/**
 * Carousel pictures come before banner pictures, so they appear above them in the row.
 */
class CmsHeaderBItem(val data: CmsHeaderB) : CmsBannerRowItem(data.carouselList + data.bannerList) {
    override val viewType = CmsAdapter.TYPE_HEADER
}

class CmsBannerAItem(val data: CmsBanner) : CmsBannerRowItem(data.bannerList)

class CmsBannerBItem(val data: CmsBanner) : CmsBannerRowItem(data.bannerList)

class CmsBannerCItem(val data: CmsBanner) : CmsBannerRowItem(data.bannerList)

class CmsBannerDItem(val data: CmsBanner) : CmsBannerRowItem(data.bannerList)

/** One article of a blog list. */
class CmsBlogListItem(val item: CmsBlogItem, val cmsTitle: CmsTitle, val moduleKey: String?) : CmsItem {
    override val viewType = CmsAdapter.TYPE_BLOG
    /**
     * Joins the title and intro with a newline. The intro is dropped when it is disabled, and null
     * parts are dropped, so title "A" with the intro off gives "A".
     */
    override fun text(context: Context): CharSequence =
        listOfNotNull(item.articleTitle, item.articleIntro.takeIf { item.isEnableArticleIntro }).joinToString("\n")
}

/** A blog B block: its HTML text. */
class CmsBlogBItem(val detail: CmsBlogBDetail, val cmsTitle: CmsTitle, val moduleKey: String?) : CmsItem {
    override val viewType = CmsAdapter.TYPE_BLOG
    /**
     * Parses the HTML in compact mode; null content gives empty text.
     */
    override fun text(context: Context): CharSequence =
        androidx.core.text.HtmlCompat.fromHtml(detail.content.orEmpty(), androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/** Activity A: a countdown to the start, then to the end of the activity. */
class CmsActivityAItem(val detail: CmsActivityADetail) : CmsItem {
    override val viewType = CmsAdapter.TYPE_COUNTDOWN
    override fun text(context: Context): CharSequence = countdown(System.currentTimeMillis())

    fun countdown(now: Long): String {
        // Before startTime the countdown runs to the start, then to endTime; at or after endTime
        // the row reads "Ended".
        val (label, until) = when {
            now < detail.startTime -> "Starts in" to detail.startTime
            now < detail.endTime -> "Ends in" to detail.endTime
            else -> return "Ended"
        }
        // Integer division truncates, so a partial second is dropped. For example, 90061000 ms
        // left gives 90061 s, which is 1 day, 1 hour, 1 minute and 1 second: "Ends in 1d
        // 01:01:01".
        val seconds = (until - now) / 1000
        val days = seconds / 86400
        // Locale.ROOT keeps the digits and format the same whatever the device locale is.
        return String.format(java.util.Locale.ROOT, "%s %dd %02d:%02d:%02d", label, days, seconds / 3600 % 24,
            seconds / 60 % 60, seconds % 60)
    }
}
