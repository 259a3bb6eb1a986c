package app.main.bottomnav

import app.main.R

/** The five tabs of the bottom bar; value is the item's view id, which is what the bar stores as the selection. */
enum class BottomNavItem(val value: Int) {
    HOME(R.id.navigation_home),
    TRACE(R.id.navigation_trace),
    SHOPPING_CART(R.id.navigation_shoppingcart),
    SEARCH(R.id.navigation_search),
    MEMBER_ZONE(R.id.navigation_memberzone)
}
