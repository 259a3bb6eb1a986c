/*
 * Shows InfoModuleRecommendFragment as the activity's content by returning a new instance from the
 * createFragment hook.
 */
package com.torlanix.module.infomodule.ui.home

import androidx.fragment.app.Fragment

import app.core.activity.BaseFragmentActivity
import app.core.module.infomodule.ui.home.InfoModuleRecommendFragment

class InfoModuleRecommendActivity : BaseFragmentActivity() {

    override fun createFragment(): Fragment = InfoModuleRecommendFragment()
}
