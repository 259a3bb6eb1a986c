package app.salepagelist.scroll

import android.view.View

/**
 * How a result list scrolls under its tab bar: the bar, its height and the offset of the first
 * row below it.
 */
class SearchResultScrollConfig(val tabBar: View, val tabBarHeight: Int, val offset: Int)
