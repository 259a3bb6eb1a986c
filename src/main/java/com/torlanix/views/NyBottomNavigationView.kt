/*
 * Inflates a five-item bottom navigation bar, restores the last selected item from a private
 * preferences file, and sets up each item's label, icon glyph, content description and click
 * handling. Three QBadgeView badges are bound to the trace, shopping cart and member zone items.
 * Coupon detail and cart count LiveData observers, tied to the hosting activity's lifecycle,
 * receive this view so they can update it. Clicks are throttled to one per second, logged as a tab
 * bar event, saved as the selected item for every tab but the cart, and routed to the matching
 * page unless that page's fragment is already current.
 */
package com.torlanix.views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import app.startup.AppContextHolder
import app.main.R
import app.main.action.ActionRoute
import app.analytics.EventTracker
import app.main.bottomnav.BottomNavItem
import app.main.bottomnav.CategoryTabSelectedListener
import app.main.bottomnav.CouponDetailView
import app.cache.CountRepository
import app.main.core.cache.CouponDetailPresenter
import app.config.AppSettings
import app.core.common.config.feature.FeatureKey
import app.ui.navigation.NavigationHelper
import app.main.core.ui.util.ViewUtils
import app.core.home.HomeFragment
import app.main.member.MemberType
import app.main.member.zone.MemberZoneFragment
import app.search2.SearchFragment
import app.main.util.findIconView
import app.main.wishlist.WishListFragment
import login.getCurrentFragment
import login.isLoggedIn
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView

/**
 * Bottom navigation bar; a tapped item is stored as the selected one and its page is opened.
 */
class NyBottomNavigationView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0), View.OnClickListener {

    /**
     * Each item is looked up on first access, which finds it only after init has inflated the
     * layout; the home, trace, shoppingCart, search and memberZone getters below read these.
     */
    private val homeItem = lazy { findViewById<View>(R.id.navigation_home) }
    private val traceItem = lazy { findViewById<View>(R.id.navigation_trace) }
    private val shoppingCartItem = lazy { findViewById<View>(R.id.navigation_shoppingcart) }
    private val searchItem = lazy { findViewById<View>(R.id.navigation_search) }
    private val memberZoneItem = lazy { findViewById<View>(R.id.navigation_memberzone) }
    lateinit var traceBadge: Badge
    lateinit var shoppingCartBadge: Badge
    lateinit var memberZoneBadge: Badge
    /**
     * Epoch milliseconds of the last accepted click; it starts at 0, so the first click always
     * passes the one-second check.
     */
    var lastClickTime = 0L
        private set

    init {
        // Inflation must come first, because setSelectedItem, setupItem and the badge bindings
        // look up views that exist only after this call attaches the layout to this view.
        inflate(context, R.layout.bottom_navigation_view, this)

        // Defaults to the home id when nothing is saved; the mapping below also falls back to HOME
        // for any id it does not recognise.
        val selectedId = context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE)
                .getInt(PREFERENCE_SELECTED_ID, R.id.navigation_home)

        setSelectedItem(
                when (selectedId) {
                    R.id.navigation_home -> BottomNavItem.HOME
                    R.id.navigation_trace -> BottomNavItem.TRACE
                    R.id.navigation_shoppingcart -> BottomNavItem.SHOPPING_CART
                    R.id.navigation_search -> BottomNavItem.SEARCH
                    R.id.navigation_memberzone -> BottomNavItem.MEMBER_ZONE
                    else -> BottomNavItem.HOME
                }
        )

        // setupItem picks each glyph from the icon's isSelected state, so it runs after
        // setSelectedItem has marked the restored item.
        setupItem(home, BottomNavItem.HOME)
        setupItem(trace, BottomNavItem.TRACE)
        setupItem(shoppingCart, BottomNavItem.SHOPPING_CART)
        setupItem(search, BottomNavItem.SEARCH)
        setupItem(memberZone, BottomNavItem.MEMBER_ZONE)

        // All three badges target the same badge view id within their own item, use an offset of
        // 11 flagged as dp, and draw no shadow.
        traceBadge = QBadgeView(context).apply {
            bindTarget(trace.findViewById(R.id.bottom_navigation_view_item_badge))
            setGravityOffset(11f, true)
            setShowShadow(false)
            invalidate()
        }

        // The constructed presenter is not kept; only the shared liveData is observed afterwards,
        // with a CouponDetailView wrapping this bar as observer.
        CouponDetailPresenter(context)
        // The LifecycleOwner cast throws ClassCastException if the view is built with a context
        // that is not one, such as the application context; the Activity cast at the end of init
        // has the same requirement.
        CouponDetailPresenter.liveData.observe(
                context as LifecycleOwner,
                CouponDetailView(this)
        )

        shoppingCartBadge = QBadgeView(context).apply {
            bindTarget(shoppingCart.findViewById(R.id.bottom_navigation_view_item_badge))
            setGravityOffset(11f, true)
            setShowShadow(false)
            invalidate()
        }

        // Cart count changes reach a CategoryTabSelectedListener that wraps this bar, and
        // observation stops with the host's lifecycle.
        CountRepository.count.observe(
            context as LifecycleOwner,
            CategoryTabSelectedListener(this)
        )

        memberZoneBadge = QBadgeView(context).apply {
            bindTarget(memberZone.findViewById(R.id.bottom_navigation_view_item_badge))
            setGravityOffset(11f, true)
            setShowShadow(false)
            invalidate()
        }

        val pref = PreferenceManager.getDefaultSharedPreferences(context)

        // Always false when logged out. When logged in, it is true if the member module is on and
        // the stored type is empty; otherwise && binds tighter than ||, so it is (module on and
        // type equals Normal ignoring case) or (location membership on and type is not
        // LocationVip). Example: module off, location on, type "Normal" gives true.
        val isMemberTypeEmpty = if (isLoggedIn()) {
            if (AppSettings.instance.isFeatureEnabled(FeatureKey.MemberModule) &&
                pref.getString(MEMBER_TYPEDEF, "")!!.isEmpty()
            ) {
                true
            } else {
                AppSettings.instance.isFeatureEnabled(FeatureKey.MemberModule) &&
                    pref.getString(MEMBER_TYPEDEF, "").equals(MemberType.Normal.getName(), true)
                    || AppSettings.instance.isFeatureEnabled(FeatureKey.LocationMember)
                    && !pref.getString(MEMBER_TYPEDEF, "").equals(MemberType.LocationVip.getName(), true)
            }
        } else {
            false
        }

        // Show an "N" badge on the member zone item
        if (isMemberTypeEmpty) {
            (memberZoneBadge as QBadgeView).apply {
                setBadgeText("N")
                invalidate()
            }
        } else {
            (memberZoneBadge as QBadgeView).setBadgeText(null)
        }
        (context as Activity).window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Maps each item to the string resource of its unselected icon-font glyph; the when has no
     * else branch, so a new item value has to be added here and in selectedIconFor before it
     * compiles.
     */
    @StringRes
    fun iconFor(item: BottomNavItem): Int {
        return when (item) {
            BottomNavItem.HOME -> R.string.icon_home
            BottomNavItem.TRACE -> R.string.icon_common_fav
            BottomNavItem.SHOPPING_CART -> R.string.icon_cart
            BottomNavItem.SEARCH -> R.string.icon_common_search
            BottomNavItem.MEMBER_ZONE -> R.string.icon_account
        }
    }

    /**
     * Solid or active counterpart of iconFor, used for whichever item is marked selected.
     */
    @StringRes
    fun selectedIconFor(item: BottomNavItem): Int {
        return when (item) {
            BottomNavItem.HOME -> R.string.icon_home_solid
            BottomNavItem.TRACE -> R.string.icon_common_fav_active
            BottomNavItem.SHOPPING_CART -> R.string.icon_cart_solid
            BottomNavItem.SEARCH -> R.string.icon_search_solid
            BottomNavItem.MEMBER_ZONE -> R.string.icon_account_solid
        }
    }

    /**
     * Sets the content description from the application context and makes this bar the click
     * listener, then fills in the icon and label; an item lacking the icon or text view simply
     * skips that step.
     */
    fun setupItem(item: View, id: BottomNavItem) {
        item.contentDescription = when (id) {
            BottomNavItem.HOME -> AppContextHolder.appContext.getString(R.string.content_des_bottom_navi_home)
            BottomNavItem.TRACE -> AppContextHolder.appContext.getString(R.string.content_des_bottom_navi_favorite)
            BottomNavItem.SHOPPING_CART -> AppContextHolder.appContext.getString(R.string.content_des_bottom_navi_cart)
            BottomNavItem.MEMBER_ZONE -> AppContextHolder.appContext
                    .getString(R.string.content_des_bottom_navi_member)
            BottomNavItem.SEARCH -> AppContextHolder.appContext
                    .getString(R.string.content_des_bottom_navi_search)
        }

        item.setOnClickListener(this)

        val navigationIcon = item.findViewById<TextView>(R.id.bottom_navigation_view_item_icon)
        if (navigationIcon != null) {
            ViewUtils.applyIconFont(navigationIcon)
            // The glyph follows the icon's current selected flag, so calling this after
            // setSelectedItem shows the solid glyph on the selected item.
            navigationIcon.text = if (navigationIcon.isSelected) {
                navigationIcon.context.getText(selectedIconFor(id))
            } else {
                navigationIcon.context.getText(iconFor(id))
            }
        }

        val navigationText = item.findViewById<TextView>(R.id.bottom_navigation_view_item_text)

        if (navigationText != null) {
            navigationText.text = when (id) {
                BottomNavItem.HOME -> context.getString(R.string.bottom_navigation_home)
                BottomNavItem.TRACE -> context.getString(R.string.bottom_navigation_trace)
                BottomNavItem.SHOPPING_CART -> context.getString(R.string.bottom_navigation_shopping_cart)
                BottomNavItem.SEARCH -> context.getString(R.string.bottom_navigation_search)
                BottomNavItem.MEMBER_ZONE -> {
                    PreferenceManager.getDefaultSharedPreferences(context)
                    // The member tab shows the member-zone action bar title when either member
                    // feature is enabled, and the other title otherwise.
                    val isMemberAppOrNovel: Boolean = AppSettings.instance.isFeatureEnabled(FeatureKey.LocationMember) ||
                        AppSettings.instance.isFeatureEnabled(FeatureKey.MemberModule)
                    if (isMemberAppOrNovel) {
                        context.getString(R.string.memberzone_actionbar_title)
                    } else {
                        context.getString(R.string.actionbar_title_memberzone)
                    }
                }
            }
        }
    }

    /**
     * findIconView locates the item's icon TextView; this clears its selected flag and restores
     * the outline glyph.
     */
    fun deselectItem(bottomNavItem: BottomNavItem) {
        val text = findIconView(this@NyBottomNavigationView, bottomNavItem)
        text.isSelected = false
        text.text = text.context.getText(iconFor(bottomNavItem))
    }

    override fun onClick(view: View?) {
        // Ignore clicks within a second of the previous one
        val currentClickTime = System.currentTimeMillis()
        val elapsedTime = currentClickTime - lastClickTime
        // Example: last accepted click at 10000 ms and a new one at 10800 gives 800, which is
        // dropped; at 11000 it is 1000 and accepted. Dropped clicks do not move lastClickTime.
        if (elapsedTime < 1000) {
            return
        } else {
            lastClickTime = System.currentTimeMillis()
        }

        // Stays null when the context is not an Activity, and since null is never an instance of a
        // fragment type, the checks below then always navigate.
        var currentFragment: Fragment? = null

        when (view?.id) {
            R.id.navigation_home -> {
                val fbScreenName = context.getString(R.string.fa_home)
                val event = context.getString(R.string.fa_tab_bar)
                EventTracker.trackSearchResultWay(fbScreenName, event, null, null)
                val context = context

                if (context is Activity)
                    currentFragment = (context).getCurrentFragment()

                // commit writes synchronously, so a bar constructed right after navigation reads
                // this choice in init.
                context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE).edit()
                        .putInt(PREFERENCE_SELECTED_ID, BottomNavItem.HOME.value).commit()

                // Skips navigation when the home page is already showing, so repeated taps do not
                // stack routes.
                if (currentFragment !is HomeFragment) {
                    NavigationHelper.buildHomeRoute(context)
                }
            }
            R.id.navigation_trace -> {
                val fbScreenName = context.getString(R.string.fa_wish_list)
                val event = context.getString(R.string.fa_tab_bar)
                EventTracker.trackSearchResultWay(fbScreenName, event, null, null)
                context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE).edit()
                        .putInt(PREFERENCE_SELECTED_ID, BottomNavItem.TRACE.value).commit()
                val context = context

                if (context is Activity)
                    currentFragment = (context).getCurrentFragment()

                if (currentFragment !is WishListFragment) {
                    // The wish list route carries KEY_USE_HOME set to false in its extras.
                    val extra = Bundle()
                    extra.putBoolean(KEY_USE_HOME, false)
                    val route = ActionRoute.create(WishListFragment::class.java)
                    route.extras = extra
                    route.start(context)
                }
            }
            // The cart is opened on every accepted click, with no saved selection and no
            // current-fragment check.
            R.id.navigation_shoppingcart -> {
                val fbScreenName = context.getString(R.string.fa_shopping_cart)
                val event = context.getString(R.string.fa_tab_bar)
                EventTracker.trackSearchResultWay(fbScreenName, event, null, null)
                NavigationHelper.openCart(context)
            }
            R.id.navigation_search -> {
                val fbScreenName = context.getString(R.string.fa_search)
                val event = context.getString(R.string.fa_tab_bar)
                EventTracker.trackSearchResultWay(fbScreenName, event, null, null)
                context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE).edit()
                        .putInt(PREFERENCE_SELECTED_ID, BottomNavItem.SEARCH.value).commit()

                if (context is Activity) {
                    currentFragment = (context as Activity).getCurrentFragment()
                }

                if (currentFragment !is SearchFragment) {
                    NavigationHelper.openSearch(context)
                }
            }
            R.id.navigation_memberzone -> {
                val fbScreenName = context.getString(R.string.fa_vip_member)
                val event = context.getString(R.string.fa_tab_bar)
                EventTracker.trackSearchResultWay(fbScreenName, event, null, null)
                context.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE).edit()
                        .putInt(PREFERENCE_SELECTED_ID, BottomNavItem.MEMBER_ZONE.value).commit()
                val localContext = context

                if (localContext is Activity) {
                    currentFragment = (localContext as Activity).getCurrentFragment()
                }

                // Navigation happens only when the member zone page is not already current, and
                // login state decides the route.
                if (currentFragment !is MemberZoneFragment) {
                    // Logged-in users get the plain route from ViewUtils; others are sent to the
                    // login page class that the app factory's page provider returns.
                    if (isLoggedIn()) {
                        ViewUtils.buildPlainRoute().start(context)
                    } else {
                        ActionRoute.create(AppContextHolder.appFactory.pageProvider().loginPageClass())
                                .start(context)
                    }
                }
            }
        }
    }

    /**
     * Deselects all five items first, so only selectedId ends up selected with its solid glyph; it
     * saves nothing, since onClick writes the preference separately.
     */
    fun setSelectedItem(selectedId: BottomNavItem) {
        deselectItem(BottomNavItem.HOME)
        deselectItem(BottomNavItem.TRACE)
        deselectItem(BottomNavItem.SHOPPING_CART)
        deselectItem(BottomNavItem.SEARCH)
        deselectItem(BottomNavItem.MEMBER_ZONE)

        val text = findIconView(this, selectedId)
        text.isSelected = true
        text.text = text.context.getText(selectedIconFor(selectedId))
    }

    /**
     * Public accessors over the lazy lookups; init uses them to set up items and bind the badges.
     */
    val home: View
        get() = homeItem.value

    val trace: View
        get() = traceItem.value

    val shoppingCart: View
        get() = shoppingCartItem.value

    val search: View
        get() = searchItem.value

    val memberZone: View
        get() = memberZoneItem.value

    companion object {
        /**
         * Names a private preferences file used only for the selected item id, separate from the
         * default preferences that hold MEMBER_TYPEDEF.
         */
        private const val PREFERENCE_KEY = "BOTTOM_NAVIGATION_PREFERENCE"
        private const val PREFERENCE_SELECTED_ID = "BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ID"
        /**
         * Key read from default shared preferences to get the stored member type compared against
         * MemberType names.
         */
        private const val MEMBER_TYPEDEF = "com.login.member.typedef"
        /**
         * Extra key placed in the wish list route's bundle.
         */
        private const val KEY_USE_HOME = "com.torlanix.extra.loadHomeBtn"
    }
}
