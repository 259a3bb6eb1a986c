package app.branding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * Puts a page's title view into its host's action bar; a host without an action bar shows the
 * title view's text as its title.
 */
class ActionBarDecor {

    fun setCustomView(view: View, host: Activity?) {
        val actionBar = (host as? AppCompatActivity)?.supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.customView = view
        } else if (host != null) {
            host.title = titleOf(view)
        }
    }

    fun attachTo(view: View, host: Activity?) = setCustomView(view, host)

    private fun titleOf(view: View): CharSequence? =
        (view as? TextView)?.text ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }.filterIsInstance<TextView>()
                .firstOrNull { it.visibility == View.VISIBLE }?.text
        }
}
