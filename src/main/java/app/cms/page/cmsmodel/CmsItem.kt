package app.cms.page.cmsmodel

import android.content.Context

/** One row (or cell) of the CMS page: its view type, its width on the 6-span grid and the text it shows. */
interface CmsItem {
    val viewType: Int
    val spanSize: Int
        get() = 6

    fun text(context: Context): CharSequence
}
