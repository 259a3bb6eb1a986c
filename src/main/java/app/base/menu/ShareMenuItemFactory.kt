package app.base.menu

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.MenuItemCompat
import com.torlanix.base.menu.shareview.ShareActionProvider

/** Adds a toolbar menu item of the given type, shown as an action. */
object ShareMenuItemFactory {
    @JvmStatic
    fun create(activity: Activity, menu: Menu, type: MenuType): ShareMenuItem {
        val item = menu.add(Menu.NONE, Menu.NONE, Menu.NONE, type.name)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        MenuItemCompat.setActionProvider(item, ShareActionProvider(activity))
        return ShareMenuItem(item)
    }
}
