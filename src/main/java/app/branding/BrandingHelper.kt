package app.branding

import android.view.LayoutInflater
import android.view.View
import app.ui.navigation.ThemeUtils

/**
 * Builds the shop-branded title view a page puts into its action bar: the layout with the shop's
 * title text; the layout's toggle button is not used by these pages and is hidden.
 */
class BrandingHelper {

    /** The ActionBar display options the page asks for with its title view (0: the title view only). */
    var displayOptions = 0
        private set

    fun createActionBarCustomView(layoutId: Int, toggleViewId: Int): View {
        val view = LayoutInflater.from(ThemeUtils.getContext()).inflate(layoutId, null, false)
        view.findViewById<View>(toggleViewId)?.visibility = View.GONE
        return view
    }

    fun createActionBarView(layoutId: Int, toggleViewId: Int): View = createActionBarCustomView(layoutId, toggleViewId)

    fun setDisplayMode(options: Int) {
        displayOptions = options
    }

    fun setActionBarFlags(options: Int) = setDisplayMode(options)
}
