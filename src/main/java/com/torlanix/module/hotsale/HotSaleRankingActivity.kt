/*
 * Shows HotSaleRankingFragment as this activity's content through the base class's createFragment
 * hook.
 */
package com.torlanix.module.hotsale

import androidx.fragment.app.Fragment

import app.core.activity.BaseFragmentActivity
import app.core.module.hotsale.HotSaleRankingFragment

class HotSaleRankingActivity : BaseFragmentActivity() {
    override fun createFragment(): Fragment = HotSaleRankingFragment()
}
