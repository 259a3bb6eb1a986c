/*
 * Builds the sidebar's top row of four tappable items (coupon, discount, announce, history) when
 * inflation finishes, and forwards each tap to a single OnTopAreaClickListener. onFinishInflate
 * looks the item views up through a small id cache, registers this view as their click listener,
 * fills each item's icon and label from string resources, and attaches QBadgeView badges to the
 * coupon and announce items. Those two badges start with number 1 and text "N". updateBadge either
 * reapplies these settings or clears the text. The item views are lateinit and are set in
 * onFinishInflate, so no code that reads them may run before inflation completes.
 */
package com.torlanix.sidebar.newsidebar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.startup.IdResources
import app.startup.SearchStrings
import app.ui.navigation.NavigationHelper
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

class SidebarTopAreaView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Maps view id to view, so each id goes through findViewById at most once.
     */
    private val viewCache = hashMapOf<Int, View>()

    private lateinit var couponView: View
    private lateinit var discountView: View
    private lateinit var announceView: View
    private lateinit var historyView: View

    var onTopAreaClickListener: OnTopAreaClickListener? = null

    private var couponBadge: Badge? = null
    private var announceBadge: Badge? = null

    /**
     * The badge must be a QBadgeView, or the cast throws ClassCastException. A true value applies the same
     * settings the badges are created with in onFinishInflate.
     */
    fun updateBadge(badge: Badge, showBadge: Boolean) {
        if (showBadge) {
            val maxNumber = 1

            (badge as QBadgeView).setBadgeNumber(maxNumber)
            badge.setBadgeText("N")
            badge.invalidate()
        } else {
            (badge as QBadgeView).setBadgeText(null)
        }
    }

    interface OnTopAreaClickListener {
        fun onCouponClick()
        fun onDiscountClick()
        fun onAnnounceClick()
        fun onHistoryClick()
    }

    /**
     * Clicks only arrive from views registered in onFinishInflate, so the lateinit fields are
     * already set here. A null listener drops the tap, and a view that is none of the four falls
     * through the when with no effect.
     */
    override fun onClick(view: View?) {
        if (null == onTopAreaClickListener) {
            return
        }

        when (view) {
            couponView -> onTopAreaClickListener!!.onCouponClick()
            discountView -> onTopAreaClickListener!!.onDiscountClick()
            announceView -> onTopAreaClickListener!!.onAnnounceClick()
            historyView -> onTopAreaClickListener!!.onHistoryClick()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        couponView = findCachedViewById(IdResources.sidebar_top_area_coupon).also {
            it.setOnClickListener(this)
            // Only the coupon and announce items get badges. Each badge is bound to its item view
            // with offset 20 by 9 and no shadow, then starts with number 1 and text "N".
            couponBadge = QBadgeView(it.context).also { badge ->
                badge.bindTarget(it)
                val badgeX = 20f
                val badgeY = 9f
                val paopoped = true
                badge.setGravityOffset(badgeX, badgeY, paopoped)
                badge.setShowShadow(false)
                badge.invalidate()

                val maxNumber = 1

                badge.setBadgeNumber(maxNumber)
                badge.setBadgeText("N")
                badge.invalidate()
            }
        }
        discountView = findCachedViewById(IdResources.sidebar_top_area_discount).also {
            it.setOnClickListener(this)
        }
        announceView = findCachedViewById(IdResources.sidebar_top_area_announce).also {
            it.setOnClickListener(this)
            announceBadge = QBadgeView(it.context).also { view ->
                view.bindTarget(it)
                val badgeX = 20f
                val badgeY = 9f
                val paopoped = true
                view.setGravityOffset(badgeX, badgeY, paopoped)
                view.setShowShadow(false)
                view.invalidate()

                val maxNumber = 1

                view.setBadgeNumber(maxNumber)
                view.setBadgeText("N")
                view.invalidate()
            }
        }
        historyView = findCachedViewById(IdResources.sidebar_top_area_history).also {
            it.setOnClickListener(this)
        }
        // Set data to views
        couponView.run {
            // The four items share one sub-layout, so the same icon and text ids are searched
            // inside each item view to reach that item's own children.
            val icon = findViewById<TextView>(IdResources.sidebar_top_area_item_icon)
            val text = findViewById<TextView>(IdResources.sidebar_top_area_item_text)
            // The SidebarTopAreaView context is named explicitly so the string lookups do not use
            // the context of the item view that run makes the receiver.
            val context = this@SidebarTopAreaView.context
            icon.text = context.getText(SearchStrings.icon_my_coupon)
            text.text = context.getText(SearchStrings.sidebar_item_ecoupon_v2)

            // Called after the icon text is set, on the same TextView.
            NavigationHelper.applyIconFont(icon)
        }
        discountView.run {
            val icon = findViewById<TextView>(IdResources.sidebar_top_area_item_icon)
            val text = findViewById<TextView>(IdResources.sidebar_top_area_item_text)
            val context = this@SidebarTopAreaView.context
            icon.text = context.getText(SearchStrings.icon_discount_event)
            text.text = context.getText(SearchStrings.sidebar_item_promotion_v2)

            NavigationHelper.applyIconFont(icon)
        }
        announceView.run {
            val icon = findViewById<TextView>(IdResources.sidebar_top_area_item_icon)
            val text = findViewById<TextView>(IdResources.sidebar_top_area_item_text)
            val context = this@SidebarTopAreaView.context
            icon.text = context.getText(SearchStrings.icon_announce)
            text.text = context.getText(SearchStrings.sidebar_item_announce_v2)

            NavigationHelper.applyIconFont(icon)
        }
        historyView.run {
            val icon = findViewById<TextView>(IdResources.sidebar_top_area_item_icon)
            val text = findViewById<TextView>(IdResources.sidebar_top_area_item_text)
            val context = this@SidebarTopAreaView.context
            icon.text = context.getText(SearchStrings.icon_record)
            text.text = context.getText(SearchStrings.sidebar_item_history)

            NavigationHelper.applyIconFont(icon)
        }
    }

    /**
     * The first lookup for an id stores its result, and later calls return the cached view without
     * searching the hierarchy again.
     */
    private fun findCachedViewById(id: Int): View {
        return viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }
    }
}
