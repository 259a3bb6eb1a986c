/*
 * Passes toolbar navigation taps to the activity's back navigation, but only if the activity is a
 * ToolbarHost.
 */
package app.search2

import android.view.View
import app.ui.toolbar.ToolbarHost

class ToolbarNavClickListener(private val fragment: SearchFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        (fragment.activity as? ToolbarHost)?.onBackNavigation()
    }
}
