package com.torlanix.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.activity.BaseFragmentActivity
import app.web.WebViewFragment
import e.a.share.PageType
import e.a.share.ShareUrlBuilder

/** One activity (campaign) of the shop: its web page, by the activityId extra. */
class ActivityDetailActivity : BaseFragmentActivity() {
    override fun createFragment(): Fragment = WebViewFragment().apply {
        arguments = Bundle().apply {
            putString("com.torlanix.extra.url", ShareUrlBuilder().buildUrl(PageType.ActivityDetail, intent.getIntExtra("activityId", 0)))
        }
    }
}
