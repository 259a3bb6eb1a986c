/*
 * Hosts the promotion detail screen. onCreate reads the promotion id and shopping-cart flag from
 * the intent, copies them into a PromotionDetailFragment's arguments under different keys and adds
 * that fragment to content_frame. It then sends tracking. As a ToolbarController it lets the
 * screen's content recolor the toolbar and change the app bar elevation. Back presses go first to
 * the fragment in content_frame when it implements BackPressHandler.
 */
package com.torlanix.module.promotion.ui.v3

import android.os.Bundle

import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.torlanix.ui.NYAppBarLayout

import app.core.PromotionDetailTracker
import app.core.activity.ToolbarActivity
import app.analytics.EventTracker
import app.rx.observers.CompositeDisposableHelper
import app.main.core.util.BackPressHandler
import app.main.core.util.route.FragmentNavigator
import app.ui.navigation.ElevationLevel
import app.core.module.promotion.R
import app.core.module.promotion.ui.detail.PromotionDetailInfoNavigationAction
import app.promotion.cart.PromotionDetailFragment
import app.promotion.toolbar.ToolbarController

import helper.LoginHelper

class PromoteActivity : ToolbarActivity(), ToolbarController {
    val toolbar: Toolbar by LoginHelper.bindView(this, app.core.R.id.toolbar)
    private val contentRoot: NYAppBarLayout by LoginHelper.bindView(this, R.id.promote_toolbar_root)
    private var promotionId: Int = 0
    private var isShoppingCart: Boolean = false
    private val disposables = CompositeDisposableHelper()

    override fun initialElevation(): ElevationLevel = ElevationLevel.DontChange

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
        // A BackPressHandler that returns true consumes the back press. Otherwise the default
        // handling applies.
        if (fragment is BackPressHandler && fragment.handleBackPressed()) {
            return
        }

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promote_activity)
        // Missing extras fall back to an empty Bundle, giving isShoppingCart false and promotionId
        // 0; tracking still runs with id 0.
        val extras = intent.extras ?: Bundle()
        isShoppingCart = extras.getBoolean("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.isShoppingCart", false)
        promotionId = extras.getInt("com.torlanix.base.utils.navigator.argument.provider.PromotionPageArgumentProvider.promotionId", 0)

        setSupportActionBar(toolbar)
        toolbar.setTitle("")
        // Only the shopping-cart entry gets the detail-info navigation action; otherwise none is
        // set here.
        if (isShoppingCart) {
            setNavigationAction(PromotionDetailInfoNavigationAction(this))
        }

        val bundle = Bundle()
        bundle.putBoolean("com.torlanix.promotedetail.isshoppingcart", isShoppingCart)
        bundle.putInt("com.torlanix.promotedetail.promotionid", promotionId)
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when content_frame is empty; this avoids a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.content_frame) == null) {
            val fragment = Fragment.instantiate(this, PromotionDetailFragment::class.java.name, bundle)
            val transactionBuilder = FragmentNavigator()
            transactionBuilder.fragment = fragment
            transactionBuilder.containerId = R.id.content_frame
            transactionBuilder.start(this)
        }
        EventTracker.trackPromotionId(promotionId)
        PromotionDetailTracker.track(this, isShoppingCart)
    }

    override fun onStop() {
        super.onStop()
        disposables.subscriptions.clear()
    }

    /**
     * Reached through ToolbarController and changes only the toolbar's background color.
     */
    override fun setToolbarColor(@ColorInt color: Int) {
        toolbar.setBackgroundColor(color)
    }

    override fun setElevation(elevation: ElevationLevel) {
        // Elevation is applied to the app bar root rather than to the toolbar itself.
        ElevationLevel.elevate(contentRoot, elevation)
    }
}
