/*
 * Adds one toolbar item, titled with the activity's title and always shown, whose action provider
 * is created during construction. A share from the provider goes through ShareListener to the
 * listener's onShareClick.
 */
package core.app.base.menu.share

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import app.core.common.menu.share.ShareListener
import com.torlanix.base.menu.shareview.ProductPageShareActionProvider
import core.app.salepage.OnShareClickListener

/**
 * Puts the product page's share action into the toolbar menu; a tap calls the listener.
 */
class ShareMenuHelper(activity: Activity, menu: Menu, listener: OnShareClickListener) {

    /**
     * init reads this value, so the provider always exists once construction ends, and later reads
     * return that same instance.
     */
    @JvmField
    val shareActionProvider: Lazy<ProductPageShareActionProvider> = lazy {
        ProductPageShareActionProvider(activity).also { provider ->
            provider.shareListener = object : ShareListener {
                override fun onShare() = listener.onShareClick()
            }
        }
    }

    init {
        // The item has no id, so callers reach it through shareActionProvider rather than by id.
        val item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, activity.title)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        MenuItemCompat.setActionProvider(item, shareActionProvider.value)
    }
}
